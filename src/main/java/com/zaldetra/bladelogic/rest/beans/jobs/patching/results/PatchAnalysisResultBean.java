/*
 * Carries a list of server patch statuses and a total record count, extending Spring HATEOAS
 * RepresentationModel so links can be added to the response.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import java.util.List;

import org.springframework.hateoas.RepresentationModel;

public class PatchAnalysisResultBean extends RepresentationModel implements IPatchAnalysisResult {

	private List<IServerPatchStatus> patchList;
	/**
	 * Set independently of patchList, so it need not equal the list's size.
	 */
	private Integer totalRecords;
	
	@Override
	public List<IServerPatchStatus> getPatchList() {
		return this.patchList;
	}

	@Override
	public void setPatchList(List<IServerPatchStatus> patchList) {
		this.patchList = patchList;
	}

	@Override
	public Integer getTotalRecords() {
		return this.totalRecords;
	}

	@Override
	public void setTotalRecords(Integer totalRecords) {
		this.totalRecords = totalRecords;
	}

	
	

}
