/*
 * Wraps a list of patching job headers and a total record count as a Spring HATEOAS
 * representation, so links can be attached to it. Jackson writes patching_job_list first, then
 * total_records, and leaves out any field that is null. The Swagger annotations describe the same
 * two properties in the same order.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import org.springframework.hateoas.RepresentationModel;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"patching_job_list","total_records"})
@ApiModel(value = "List Of Patching Jobs", description = "Information about the list of all patching jobs.")
public class PatchingJobsListResponseBean extends RepresentationModel {

	
	private List<IPatchingJobHeader> lstPatchingJobHeaders;
	
	private Integer total_records;
	
	
	// Defaults to an empty list and zero, so an empty result still serializes both properties
	// instead of dropping them as null.
	public PatchingJobsListResponseBean() {
		this.lstPatchingJobHeaders = new ArrayList<IPatchingJobHeader>();
		this.total_records = 0;
	}
	
	// Stores the given list reference as is; passing null makes patching_job_list disappear from
	// the JSON output because of NON_NULL.
	public PatchingJobsListResponseBean(List<IPatchingJobHeader> pLstPatchingJobHeaders, Integer pTotalRecords)
	{
		this.lstPatchingJobHeaders = pLstPatchingJobHeaders;
		this.total_records = pTotalRecords;
	}
	
	
	// The JSON name comes from this getter's annotation, not from the field or method name, so
	// renaming the getter does not change the payload.
	@ApiModelProperty(name = "patching_job_list", example="", position = 1, value ="List of patching jobs", required =  false )
	@JsonProperty(value="patching_job_list",index = 1)
	public List<IPatchingJobHeader> getLstPatchingJobHeaders() {
		return lstPatchingJobHeaders;
	}
	public void setLstPatchingJobHeaders(List<IPatchingJobHeader> lstPatchingJobHeaders) {
		this.lstPatchingJobHeaders = lstPatchingJobHeaders;
	}
	
	// Serialized as total_records by the same getter-level annotation; the documented example
	// value is 10.
	@ApiModelProperty(name = "total_records", example="10", position = 2, value ="The number of records that match the search criteria.", required =  false)
	@JsonProperty(value="total_records",index = 2)
	public Integer getTotalRecords() {
		return total_records;
	}
	public void setTotalRecords(Integer total_records) {
		this.total_records = total_records;
	}
	
}
