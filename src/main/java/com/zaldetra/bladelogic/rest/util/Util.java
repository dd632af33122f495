/*
 * Static helpers that Base64-encode a byte array and set a job's number of parallel targets,
 * either from the caller's value or from the server-wide configured default.
 */
package com.zaldetra.bladelogic.rest.util;

import com.bladelogic.om.infra.app.bladmin.BlAdminException;
import com.bladelogic.om.infra.app.service.ServiceManager;
import com.bladelogic.om.infra.model.job.Job;

import java.util.Base64;

import org.apache.logging.log4j.Logger;

public class Util {

	private static final Integer JOBFACTORY__GLOBAL_DEFAULT_JOB_PARALLELISM = Integer.valueOf(60);
	private static Logger log = RestLoggerUtil.getLogger(Util.class);

	public static byte[] encode(byte[] derCert) {
		Base64.Encoder encoder = Base64.getEncoder();
		byte[] encodedString = encoder.encode(derCert);
		return encodedString;
	}

	/**
	 * A non-negative value is applied as given. A null or negative value leaves an existing job
	 * untouched, but a new job gets the JobFactory GlobalDefaultJobParallelism configuration
	 * option.
	 */
	public static void setMaxParallelTargets(Job job, Integer maxParallelTargets, boolean isNew) {
		try {
			if (maxParallelTargets != null && maxParallelTargets >= 0) {
				job.setParallelProcs(maxParallelTargets);
			} else if (isNew) {
				job.setParallelProcs(Integer.valueOf(ServiceManager.getInstance().getConfigurationService()
						.getConfigOption("JobFactory", "GlobalDefaultJobParallelism")));
			}
		} catch (BlAdminException e) {
			log.error("Error while fetching golbal default targets {}", e.getMessage());
			// When BlAdminException is raised, the job is set to the built-in 60, whether or not
			// it is new.
			job.setParallelProcs(JOBFACTORY__GLOBAL_DEFAULT_JOB_PARALLELISM);
		}
	}

}
