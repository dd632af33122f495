/*
 * Converts a patching job's Red Hat analysis settings into a REST bean holding a mode, a
 * package-naming option and an optional include/exclude list. The constructor that takes a
 * PatchingJob reads the job's analysis options and maps each platform enum to its REST
 * counterpart. The no-argument constructor leaves every field null so the setters can fill it. The
 * getters and setters only read and replace the three fields.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching;

import com.bladelogic.om.patch.model.job.analysis.RedhatPatchAnalysisOptions;
import com.bladelogic.om.patch.model.job.patching.PatchingJob;
import com.bladelogic.om.patch.shared.PatchAnalysisPackageNamesOption;
import com.zaldetra.bladelogic.rest.types.PatchAnalysisPackageNamesOptionEnum;
import com.zaldetra.bladelogic.rest.types.RestPatchAnalysisModeEnum;

public class RedhatPatchAnalysisOptionsBean implements IRedhatPatchAnalysisOptions {

	/**
	 * Null when the job's mode is not one of the four values the switch maps.
	 */
	private RestPatchAnalysisModeEnum mode;
	/**
	 * Stays null unless at least one of the job's four include/exclude depot lists is non-null.
	 */
	private IIncludeExcludePatchAndPatchGroupList list;
	private PatchAnalysisPackageNamesOptionEnum packageNameOptions;
	public RedhatPatchAnalysisOptionsBean() {
		
	}
	public RedhatPatchAnalysisOptionsBean(PatchingJob patchingJob) {
		// The cast assumes the job's analysis options are Red Hat options; any other subtype
		// throws ClassCastException here.
		RedhatPatchAnalysisOptions analysisOptions = (RedhatPatchAnalysisOptions) patchingJob.getAnalysisJob()
				.getAnalysisOptions();

		
		
		// Maps each platform mode to its REST name, for example UPDATE_MIN_SECURITY becomes
		// security_update_minimal; any other mode reaches default and leaves mode null instead of
		// failing.
		switch (analysisOptions.getPatchAnalysisMode()) {
		case INSTALL:
			this.mode = RestPatchAnalysisModeEnum.install;
			break;
		case UPDATE:
			this.mode = RestPatchAnalysisModeEnum.update;
			break;
		case UPDATE_SECURITY:
			this.mode = RestPatchAnalysisModeEnum.security_update;
			break;
		case UPDATE_MIN_SECURITY:
			this.mode = RestPatchAnalysisModeEnum.security_update_minimal;
			break;
		default:
			this.mode = null;
		}
		
		// Only RPM_PACKAGE_NAME yields By_Package_Name_only; every other value, null included,
		// becomes By_Complete_Package_Name.
		this.packageNameOptions = analysisOptions.getLinuxPackageNamesOptions() == PatchAnalysisPackageNamesOption.RPM_PACKAGE_NAME
				? PatchAnalysisPackageNamesOptionEnum.By_Package_Name_only
				: PatchAnalysisPackageNamesOptionEnum.By_Complete_Package_Name;

		// One non-null list among the four is enough to build the include/exclude bean, which is
		// handed the whole job rather than just the lists.
		if (patchingJob.getInclExclOptions().getIncludeDepotObjectList() != null
				|| patchingJob.getInclExclOptions().getIncludeDepotGroupList() != null
				|| patchingJob.getInclExclOptions().getExcludeDepotObjectList() != null
				|| patchingJob.getInclExclOptions().getExcludeDepotGroupList() != null) {
			this.list = new IncludeExcludePatchAndPatchGroupList(patchingJob);
		}

	}

	@Override
	public RestPatchAnalysisModeEnum getMode() {
		return mode;
	}
	

	@Override
	public PatchAnalysisPackageNamesOptionEnum getPackageNameOptions() {
		return packageNameOptions;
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
	public void setPackageNameOptions(PatchAnalysisPackageNamesOptionEnum packageNameOptions) {
		this.packageNameOptions = packageNameOptions;
		
	}

}
