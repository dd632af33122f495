/*
 * Turns catalog object type ids into patch or container. It also picks the catalog object type id
 * that a patching job should use for a given patch type. The second lookup reads the type code of
 * the job. When a container is requested with code 7011, it also reads the analysis options of the
 * job. The two lookups agree: patch with a 7009 job gives 114, and getStatusById(114) gives patch.
 */
package com.zaldetra.bladelogic.rest.types;

import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.patch.model.job.analysis.OtherLinuxPatchAnalysisOptions;
import com.bladelogic.om.patch.model.job.analysis.PatchAnalysisJob;
import com.bladelogic.om.patch.model.job.patching.PatchingJob;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

public enum PatchTypes {
	patch,
	container;
	
	// Maps a catalog object type id to patch or container
	public static PatchTypes getStatusById(final int id) {
		switch (id) {
		case 114 :
		case 68 :
			return patch ;
		case 308 :
		case 305 :
		case 331 :
			return container;
		}
		return null;
	}

	// Maps the patching job type code to the catalog object type id for the requested patch type
	public static Integer getObjectTypeByPatchTypeAndPatchingJobType(final PatchTypes patchType, final Job job) {
		// The job must be non-null, and so must its type, since the Integer is unboxed for the
		// switch.
		final Integer patchingJobType  =  job.getType();
		// A patch type other than patch or container, including null, falls through and returns
		// null.
		if (patchType == patch) {
			switch (patchingJobType) {
			// Codes not listed here, such as 60105, which PatchingJobType gives ubuntu, return
			// null.
			case 7004:
				return 68;
			case 7009:
				return 114;
			case 7015:
				return 68;
			case 7011:
				return 68;
			default:
				return null;
			}
		} else if (patchType == container ) {
			switch (patchingJobType) {
			case 7004:
				return 305;
			case 7009:
				return 308;
			case 7015:
				// This stops the request with HTTP 405 rather than returning null, so the caller
				// never receives an object type for this pair.
				throw new ResponseStatusException(HttpStatus.METHOD_NOT_ALLOWED, "Containers are not supported for CentOS. Please provide correct patch type.");
			case 7011:
				// The job must be a PatchingJob; any other type throws ClassCastException at the
				// cast.
				final PatchingJob patchingJob = (PatchingJob) job;
				if (patchingJob != null) {
					final PatchAnalysisJob analysisJob = patchingJob.getAnalysisJob();
					if (analysisJob != null) {
						final OtherLinuxPatchAnalysisOptions options = (OtherLinuxPatchAnalysisOptions) analysisJob.getAnalysisOptions();
						if (options != null) {
							// Only analysis type 1 gives 331. Any other type gives null, as do a
							// missing analysis job and missing options.
							if (options.getAnalysisType() == 1) {
								return 331;
							} else
								return null;
						} else
							return null;
					} else
						return null;
				} else
					return null;
			default:
				return null;
			}
		}
		return null;
	}
}
