/*
 * Converts a patching job's SUSE analysis settings, read as OtherLinuxPatchAnalysisOptions, into a
 * REST bean with a mode, a patching tool and an optional include/exclude list. The job constructor
 * first checks the tool and mode pair, then sets mode, list and tool in that order. An unsupported
 * pair aborts with an HTTP 400 ResponseStatusException before any field is assigned. The
 * no-argument constructor leaves the fields null for the setters.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching;

import com.bladelogic.om.patch.model.job.PatchAnalysisModeEnum;
import com.bladelogic.om.patch.model.job.PatchingToolEnum;
import com.bladelogic.om.patch.model.job.analysis.OtherLinuxPatchAnalysisOptions;
import com.bladelogic.om.patch.model.job.patching.PatchingJob;
import com.zaldetra.bladelogic.rest.types.PatchAnalysisToolsOptionEnum;
import com.zaldetra.bladelogic.rest.types.RestPatchAnalysisModeEnum;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

public class SusePatchAnalysisOptionsBean implements ISusePatchAnalysisOptions {

	private RestPatchAnalysisModeEnum mode;
	private IIncludeExcludePatchAndPatchGroupList list;
	/**
	 * Null unless the job's tool is ZYPPER or YUM.
	 */
	private PatchAnalysisToolsOptionEnum toolsOption;
	
	public SusePatchAnalysisOptionsBean() {
		
	}
	
	public SusePatchAnalysisOptionsBean(PatchingJob patchingJob) {
		// The cast assumes the analysis options are OtherLinuxPatchAnalysisOptions; any other
		// subtype throws ClassCastException.
		OtherLinuxPatchAnalysisOptions analysisOptions = (OtherLinuxPatchAnalysisOptions) patchingJob.getAnalysisJob()
				.getAnalysisOptions();

		// With yum, DIST_UPGRADE is rejected as a bad request carrying the message below; the
		// check runs before the mode mapping, so no partly filled bean is produced.
		if (analysisOptions.getPatchingTool() == PatchingToolEnum.YUM) {
			if (analysisOptions.getPatchAnalysisMode() == PatchAnalysisModeEnum.DIST_UPGRADE)
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
						"For patching_tool : 'yum' , supported mode is 'install' or 'update'.");

			// For yum, INSTALL maps to install and UPDATE to update; any other mode leaves mode
			// null.
			this.mode = analysisOptions.getPatchAnalysisMode() == PatchAnalysisModeEnum.INSTALL
					? RestPatchAnalysisModeEnum.install
					: analysisOptions.getPatchAnalysisMode() == PatchAnalysisModeEnum.UPDATE
							? RestPatchAnalysisModeEnum.update
							: null;
		} else {

			// Every tool other than yum, zypper or a null tool, also accepts DIST_UPGRADE and maps
			// it to dist_upgrade; for example, zypper with DIST_UPGRADE yields dist_upgrade, while
			// any unmapped mode yields null.
			this.mode = analysisOptions.getPatchAnalysisMode() == PatchAnalysisModeEnum.INSTALL
					? RestPatchAnalysisModeEnum.install
					: analysisOptions.getPatchAnalysisMode() == PatchAnalysisModeEnum.UPDATE
							? RestPatchAnalysisModeEnum.update
							: analysisOptions.getPatchAnalysisMode() == PatchAnalysisModeEnum.DIST_UPGRADE
									? RestPatchAnalysisModeEnum.dist_upgrade
									: null;
		}

		// The list bean is built when any of the four depot lists is non-null; otherwise list
		// stays null.
		if (patchingJob.getInclExclOptions().getIncludeDepotObjectList() != null
				|| patchingJob.getInclExclOptions().getIncludeDepotGroupList() != null
				|| patchingJob.getInclExclOptions().getExcludeDepotObjectList() != null
				|| patchingJob.getInclExclOptions().getExcludeDepotGroupList() != null) {
			this.list = new IncludeExcludePatchAndPatchGroupList(patchingJob);
		}

		// The tool is read again from the same options used for the check above; a tool other than
		// ZYPPER or YUM leaves toolsOption null.
		this.toolsOption = analysisOptions.getPatchingTool() == PatchingToolEnum.ZYPPER
				? PatchAnalysisToolsOptionEnum.zypper
				: analysisOptions.getPatchingTool() == PatchingToolEnum.YUM ? PatchAnalysisToolsOptionEnum.yum
						: null;

	}

	@Override
	public RestPatchAnalysisModeEnum getMode() {
		return mode;
	}

	@Override
	public IIncludeExcludePatchAndPatchGroupList getList() {
		return list;
	}

	@Override
	public void setList(IIncludeExcludePatchAndPatchGroupList list) {
		this.list = list;
		
	}

	@Override
	public void setMode(RestPatchAnalysisModeEnum mode) {
		this.mode = mode;
		
	}

	@Override
	public PatchAnalysisToolsOptionEnum getToolOptions() {
		return toolsOption;
	}

	@Override
	public void setToolOptions(PatchAnalysisToolsOptionEnum toolOptions) {
		this.toolsOption = toolOptions;
		
	}

}
