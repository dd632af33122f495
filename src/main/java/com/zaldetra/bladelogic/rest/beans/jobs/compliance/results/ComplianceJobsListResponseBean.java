/*
 * Response body for a list of compliance job headers with a total record count, written with
 * compliance_job_list before total_records and with null properties left out. The no-argument
 * constructor gives an empty list and a zero total; the two-argument constructor stores the list
 * and total exactly as given.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance.results;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import org.springframework.hateoas.RepresentationModel;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "compliance_job_list", "total_records" })
@ApiModel(value = "List Of Compliance Jobs", description = "Information about the list of all compliance jobs.")
public class ComplianceJobsListResponseBean extends RepresentationModel {

	private List<IComplianceJobHeader> complianceJobHeaders;
	private Integer totalRecords;

	// Starting from an empty list and 0 means an empty result still serializes as [] and 0, rather
	// than both properties being dropped under NON_NULL.
	public ComplianceJobsListResponseBean() {
		this.complianceJobHeaders = new ArrayList<IComplianceJobHeader>();
		this.totalRecords = 0;
	}

	public ComplianceJobsListResponseBean(List<IComplianceJobHeader> lstComplianceJobHeaders, Integer totalRecords) {
		// The total is not checked against the list, so it can report more matches than the
		// headers passed in.
		this.complianceJobHeaders = lstComplianceJobHeaders;
		this.totalRecords = totalRecords;
	}

	/**
	 * @return complianceJobHeaders
	 */
	@ApiModelProperty(name = "compliance_job_list", example = "", value = "List of compliance jobs", position = 1)
	@JsonProperty(value = "compliance_job_list", index = 1)
	public List<IComplianceJobHeader> getComplianceJobHeaders() {
		return this.complianceJobHeaders;
	}

	/**
	 * @param lstComplianceJobHeaders the complianceJobHeaders to set
	 */
	public void setComplianceJobHeaders(List<IComplianceJobHeader> lstComplianceJobHeaders) {
		this.complianceJobHeaders = lstComplianceJobHeaders;
	}

	/**
	 * @return totalRecords
	 */
	@ApiModelProperty(name = "total_records", example = "10", value = "The number of records that match the search criteria.", position = 2)
	@JsonProperty(value = "total_records", index = 2)
	public Integer getTotalRecords() {
		return this.totalRecords;
	}

	/**
	 * @param total_records the total_records to set
	 */
	public void setTotalRecords(Integer total_records) {
		this.totalRecords = total_records;
	}

}
