/*
 * Builds the Windows analysis part of a patching job's REST view as a group of category flags, an
 * include/exclude list, or both. The job constructor decides which to build from the job's
 * include/exclude options, and the no-argument constructor with the setters lets callers assemble
 * the bean directly.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching;

import com.bladelogic.om.patch.model.job.patching.PatchingJob;

public class WindowsPatchAnalysisOptionsBean implements IWindowsPatchAnalysisOptions {

	private IWindowsGroup group;
	private IIncludeExcludePatchAndPatchGroupList list;
	
	public WindowsPatchAnalysisOptionsBean() {
		
	}
	
	public WindowsPatchAnalysisOptionsBean(PatchingJob patchingJob) {
		
		
		// The flag group is built only when neither include list is set; exclude lists alone do
		// not suppress it.
		if(patchingJob.getInclExclOptions().getIncludeDepotObjectList()== null &&
				patchingJob.getInclExclOptions().getIncludeDepotGroupList()== null) {
			this.group = new WindowsGroupBean(patchingJob);
		}
			// This check is independent of the first, so a job with only an exclude object list
			// gets both a group and a list.
			if(patchingJob.getInclExclOptions().getIncludeDepotObjectList()!=null ||
					patchingJob.getInclExclOptions().getIncludeDepotGroupList()!= null||
					patchingJob.getInclExclOptions().getExcludeDepotObjectList()!=null||
					patchingJob.getInclExclOptions().getExcludeDepotGroupList()!=null) {
				this.list = new IncludeExcludePatchAndPatchGroupList(patchingJob);
			}
		
	}

	@Override
	public IWindowsGroup getGroup() {
		
		return this.group;
	}

	@Override
	public IIncludeExcludePatchAndPatchGroupList getList() {
		
		return this.list;
	}

	@Override
	public void setGroup(IWindowsGroup group) {
		this.group = group;
		
	}

	@Override
	public void setList(IIncludeExcludePatchAndPatchGroupList list) {
		this.list = list;
		
	}
}
