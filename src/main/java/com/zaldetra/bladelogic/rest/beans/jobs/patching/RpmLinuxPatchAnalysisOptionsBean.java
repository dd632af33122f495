/*
 * Converts a patching job's RPM Linux analysis settings into a REST bean with a mode, a
 * package-naming option and an optional include/exclude list. The job constructor reads the
 * analysis options and maps mode and naming option. It builds the list bean only when the job
 * carries include or exclude depot lists. The no-argument constructor leaves all fields null for
 * the setters, and the accessors simply read and replace them.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching;

import com.bladelogic.om.patch.model.job.PatchAnalysisModeEnum;
import com.bladelogic.om.patch.model.job.analysis.RpmLinuxPatchAnalysisOptions;
import com.bladelogic.om.patch.model.job.patching.PatchingJob;
import com.bladelogic.om.patch.shared.PatchAnalysisPackageNamesOption;
import com.zaldetra.bladelogic.rest.types.PatchAnalysisPackageNamesOptionEnum;
import com.zaldetra.bladelogic.rest.types.RestPatchAnalysisModeEnum;

public class RpmLinuxPatchAnalysisOptionsBean implements IRpmLinuxPatchAnalysisOptions {
	
	/**
	 * Null for any platform mode other than UPDATE or INSTALL.
	 */
	private RestPatchAnalysisModeEnum mode;
	private IIncludeExcludePatchAndPatchGroupList list;
	private PatchAnalysisPackageNamesOptionEnum packageNameOptions;
	public RpmLinuxPatchAnalysisOptionsBean() {
		
	}
	public RpmLinuxPatchAnalysisOptionsBean(PatchingJob patchingJob) {
		// The cast assumes RPM Linux options; another options subtype throws ClassCastException.
		RpmLinuxPatchAnalysisOptions analysisOptions = (RpmLinuxPatchAnalysisOptions) patchingJob.getAnalysisJob()
				.getAnalysisOptions();

		// Only UPDATE and INSTALL are mapped, unlike the Red Hat bean, which also maps the
		// security modes; any other mode, such as UPDATE_SECURITY, leaves mode null.
		this.mode = analysisOptions.getPatchAnalysisMode() == PatchAnalysisModeEnum.UPDATE
				? RestPatchAnalysisModeEnum.update
				: analysisOptions.getPatchAnalysisMode() == PatchAnalysisModeEnum.INSTALL
						? RestPatchAnalysisModeEnum.install
						: null;

		// Only RPM_PACKAGE_NAME gives By_Package_Name_only; every other value, null included,
		// falls to By_Complete_Package_Name.
		this.packageNameOptions = analysisOptions.getLinuxPackageNamesOptions() == PatchAnalysisPackageNamesOption.RPM_PACKAGE_NAME
				? PatchAnalysisPackageNamesOptionEnum.By_Package_Name_only
				: PatchAnalysisPackageNamesOptionEnum.By_Complete_Package_Name;

		// The list bean is created when any one of the four depot lists is non-null; otherwise
		// list stays null.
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
	public void setMode(RestPatchAnalysisModeEnum mode) {
		this.mode = mode;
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
	public PatchAnalysisPackageNamesOptionEnum getPackageNameOptions() {
		return packageNameOptions;
	}

	@Override
	public void setPackageNameOptions(PatchAnalysisPackageNamesOptionEnum packageNameOptions) {
		this.packageNameOptions = packageNameOptions;
	}

}
