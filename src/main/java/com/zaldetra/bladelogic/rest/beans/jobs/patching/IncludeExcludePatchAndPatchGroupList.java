/*
 * Holds two include/exclude id lists for patch analysis, one for individual patches and one for
 * patch groups. The PatchingJob constructor copies the job's include/exclude options into fresh
 * lists and hands them to IncludeExcludeListBean. That bean keeps Integer group ids as they are
 * and turns DBKey patch entries into depot object ids. The no-argument constructor leaves both
 * fields null for Jackson to fill through the setters.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching;

import com.bladelogic.om.infra.model.base.keys.DBKey;
import com.bladelogic.om.patch.model.job.patching.PatchingJob;

import java.util.ArrayList;
import java.util.List;

/**
 *	 Wrapper class for patch and patch grouplist.
 *
 */
public class IncludeExcludePatchAndPatchGroupList implements IIncludeExcludePatchAndPatchGroupList {

	IIncludeExcludeList patchIncludeExcludeList;
	IIncludeExcludeGroupList patchGroupIncludeExcludeList;
	
	public IncludeExcludePatchAndPatchGroupList() {
		
	}
	
	/**
	 * Calls getInclExclOptions on the job repeatedly, so the job must return non-null options. A
	 * null sub-list becomes an empty list, so the beans built here never hold null lists.
	 */
	public IncludeExcludePatchAndPatchGroupList(PatchingJob patchJobData) {
		List<Integer> includePatchGroupList = new ArrayList<Integer>();
		if(patchJobData.getInclExclOptions().getIncludeDepotGroupList()!=null) {
			includePatchGroupList.addAll(patchJobData.getInclExclOptions().getIncludeDepotGroupList());
		}
		List<Integer> excludePatchGroupList = new ArrayList<Integer>();
		if(patchJobData.getInclExclOptions().getExcludeDepotGroupList()!=null) {
			excludePatchGroupList.addAll(patchJobData.getInclExclOptions().getExcludeDepotGroupList());
		}
		// Example: group ids [12, 40] to include and none to exclude give includeList [12, 40] and
		// an empty excludeList. The list is kept because its first element is an Integer.
		this.patchGroupIncludeExcludeList = new IncludeExcludeListBean(includePatchGroupList,excludePatchGroupList);
		
		List<DBKey> includePatchList = new ArrayList<DBKey>();
		// The size check only skips addAll on empty input. IncludeExcludeListBean casts each DBKey
		// here to SDepotObjectKey, so every key must be of that kind or the constructor throws.
		if(patchJobData.getInclExclOptions().getIncludeDepotObjectList()!=null && patchJobData.getInclExclOptions().getIncludeDepotObjectList().size()>0) {			
			includePatchList.addAll(patchJobData.getInclExclOptions().getIncludeDepotObjectList());
		}
		List<DBKey> excludePatchList = new ArrayList<DBKey>();
		if(patchJobData.getInclExclOptions().getExcludeDepotObjectList()!=null && patchJobData.getInclExclOptions().getExcludeDepotObjectList().size()>0) {			
			excludePatchList.addAll(patchJobData.getInclExclOptions().getExcludeDepotObjectList());
		}
		this.patchIncludeExcludeList = new IncludeExcludeListBean(includePatchList,excludePatchList);
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public IIncludeExcludeList getPatchIncludeExcludeList() {
		return this.patchIncludeExcludeList;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IIncludeExcludeGroupList getPatchGroupIncludeExcludeList() {
		return this.patchGroupIncludeExcludeList;
	}

	/**
	 * @param patchIncludeExcludeList the patchIncludeExcludeList to set
	 */
	@Override
	public void setPatchIncludeExcludeList(IIncludeExcludeList patchIncludeExcludeList) {
		this.patchIncludeExcludeList = patchIncludeExcludeList;
	}

	/**
	 * @param patchGroupIncludeExcludeList the patchGroupIncludeExcludeList to set
	 */
	@Override
	public void setPatchGroupIncludeExcludeList(IIncludeExcludeGroupList patchGroupIncludeExcludeList) {
		this.patchGroupIncludeExcludeList = patchGroupIncludeExcludeList;
	}
}
