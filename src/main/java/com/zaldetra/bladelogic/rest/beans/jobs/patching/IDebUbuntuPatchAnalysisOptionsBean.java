/*
 * Holds Debian/Ubuntu analysis options as plain fields. Jackson fills them through the no-argument
 * constructor and the setters, or the other constructor copies them from an existing PatchingJob
 * for output.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching;

import com.bladelogic.om.patch.model.job.analysis.DebianPatchAnalysisOptions;
import com.bladelogic.om.patch.model.job.patching.PatchingJob;
import com.zaldetra.bladelogic.rest.util.DebianPatchAnalysisMode;

import java.util.List;

/**
 * Class representing the REST model for Debian Ubuntu patch analysis options
 */
public class IDebUbuntuPatchAnalysisOptionsBean implements IDebUbuntuPatchAnalysisOptions {
	private DebianPatchAnalysisMode mode;
	private IIncludeExcludePatchAndPatchGroupList list;
	/**
	 * The PatchingJob constructor does not fill this, so there it stays null unless setFilterIds
	 * is called.
	 */
	private List<Integer> filterIds;

	/**
	 * Constructor to create an instance of IDebUbuntuPatchAnalysisOptionsBean from PatchingJob API.
	 * 
	 * @param patchingJob
	 */
	public IDebUbuntuPatchAnalysisOptionsBean(PatchingJob patchingJob) {
		// The job's analysis options must be DebianPatchAnalysisOptions; any other type makes this
		// cast throw ClassCastException.
		DebianPatchAnalysisOptions opts = (DebianPatchAnalysisOptions) patchingJob.getAnalysisJob().getAnalysisOptions();
		// DebianPatchAnalysisMode.fromId turns the stored numeric mode id into the REST enum.
		this.mode = DebianPatchAnalysisMode.fromId(opts.getAnalysisMode());

		// The include/exclude list is built only when at least one of the four depot object or
		// group lists is present. When all four are null, list stays null and is left out of the
		// JSON.
		if (patchingJob.getInclExclOptions().getIncludeDepotObjectList() != null
				|| patchingJob.getInclExclOptions().getIncludeDepotGroupList() != null
				|| patchingJob.getInclExclOptions().getExcludeDepotObjectList() != null
				|| patchingJob.getInclExclOptions().getExcludeDepotGroupList() != null) {
			this.list = new IncludeExcludePatchAndPatchGroupList(patchingJob);
		}
	}

	/**
	 * Constructor for IDebUbuntuPatchAnalysisOptionsBean
	 */
	public IDebUbuntuPatchAnalysisOptionsBean() {
		//no impl
	}

	@Override
	public DebianPatchAnalysisMode getMode() {
		return mode;
	}

	@Override
	public IIncludeExcludePatchAndPatchGroupList getList() {
		return list;
	}

	@Override
	public void setList(IIncludeExcludePatchAndPatchGroupList bean) {
		this.list = bean;
	}

	@Override
	public List<Integer> getFilterIds() {
		return filterIds;
	}

	@Override
	public void setFilterIds(List<Integer> filterIds) {
		this.filterIds = filterIds;
	}

	@Override
	public void setMode(DebianPatchAnalysisMode mode) {
		this.mode = mode;
	}
}
