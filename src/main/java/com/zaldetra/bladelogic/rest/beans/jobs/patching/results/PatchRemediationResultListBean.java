/*
 * Carries a list of remediation results and a total record count, extending Spring HATEOAS
 * RepresentationModel so links can be added to the response.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import java.util.List;

import org.springframework.hateoas.RepresentationModel;

public class PatchRemediationResultListBean extends RepresentationModel implements IPatchRemediationResults {

	
	private List<IPatchRemediationResult> resultList;
	/**
	 * Set separately from resultList, so it need not equal the list's size.
	 */
	private Integer totalRecords;
	
	@Override
	public List<IPatchRemediationResult> getResultList() {
		return this.resultList;
	}

	@Override
	public void setResultList(List<IPatchRemediationResult> resultList) {
		this.resultList = resultList;
	}

	@Override
	public Integer getTotalRecords() {
		return this.totalRecords;
	}

	@Override
	public void setTotalRecords(Integer totalrecords) {
		this.totalRecords = totalrecords;
	}

	

}
