/*
 * Wraps a set of per-server remediation results together with a total count; total_records counts
 * every record matching the search, which is why it is kept apart from the list's own size.
 * Jackson reads it as PatchRemediationResultListBean.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = PatchRemediationResultListBean.class)
@JsonPropertyOrder( { "list", "total_records" })
@ApiModel(value = "Patch Remediation Results", description = "Information about\u00a0the patch remediation status categorized per server.")
public interface IPatchRemediationResults {

	// Both JsonPropertyOrder and the index values put list before total_records.
	@ApiModelProperty(name = "list", required = true, value = "List of patch remediation status.", position = 1)
	@JsonProperty(value = "list", required = true, index = 1)
	public List<IPatchRemediationResult> getResultList();
	public void setResultList(List<IPatchRemediationResult> resultList);

	// Integer, so an unset count is left out of the JSON rather than written as 0.
	@ApiModelProperty(name = "total_records", required = true, example = "1203", value = "The number of records that match the search criteria.", position = 2)
	@JsonProperty(value = "total_records", required = true, index = 2)
	public Integer getTotalRecords();
	public void setTotalRecords(final Integer totalRecords);
}
