/*
 * Ties a patching job run ID to its analysis summary and a list of IPatchRemediationSummary
 * entries, each carrying its own remediation run ID. Jackson builds PatchResultSummaryBean from
 * JSON, and null parts are dropped when writing.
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
@JsonDeserialize(as=PatchResultSummaryBean.class)

@JsonPropertyOrder({"id","analysis", "remediation"})
@ApiModel(value = "Patching job result summary", description = "Information about\u00a0the summary of a specific patching job run result.")
public interface IPatchResultSummary {

	@ApiModelProperty(name = "id", required = true, value = " Specifies the job run ID for the job.", position = 1)
	@JsonProperty(value = "id", required = true)
	public Integer getId();
	public void setId(Integer id);

	
	// Analysis is required and remediation is not, so a run result is valid JSON without a
	// remediation key.
	@ApiModelProperty(name = "analysis", required = true, value = "Patching analysis summary", position = 2)
	@JsonProperty(value = "analysis", required = true)
	public IPatchAnalysisSummary getAnalysisSummary();
	public void setAnalysisSummary(IPatchAnalysisSummary analysisSummary);

	// A list, so several remediation summaries, each with its own id, can hang off one job run; a
	// null list is omitted, while an empty list is still written as [].
	@ApiModelProperty(name = "remediation", required = false, value = "Patching remediation summary", position = 5)
	@JsonProperty(value = "remediation", required = false)
	public List<IPatchRemediationSummary> getRemediationSummary();
	public void setRemediationSummary(List<IPatchRemediationSummary> patchRemediationSummary);	
	
}
