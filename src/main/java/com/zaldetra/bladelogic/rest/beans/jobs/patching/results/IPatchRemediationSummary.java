/*
 * Summarises one remediation job run by its ID, together with optional download and deploy
 * summaries. Jackson reads it into PatchRemediationResultSummaryBean and omits null parts on
 * output, so a summary whose download or deploy part is null yields JSON with that key missing.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=PatchRemediationResultSummaryBean.class)

@JsonPropertyOrder({"id","download","deploy"})
@ApiModel(value = "Patch remediation result summary", description = "Information about\u00a0the summary of remediation results for a specific patching job run.")
public interface IPatchRemediationSummary {

	// id is the only required property; download and deploy are marked optional in both Swagger
	// and Jackson metadata.
	@ApiModelProperty(name = "id", required = true, value = "Specifies the remediation job run ID.", position = 1)
	@JsonProperty(value = "id", required = true)
	public Integer getId();
	public void setId(Integer id);

	
	// The JSON order is id, download, deploy, as set by JsonPropertyOrder.
	@ApiModelProperty(name = "download", required = false, value = "Patch download summary.", position = 1)
	@JsonProperty(value = "download", required = false)
	public IDownloadSummary getDownloadSummary();
	public void setDownloadSummary(IDownloadSummary downloadSummary);

	// Independent of download: either summary may be set without the other, and each is written
	// only when non-null.
	@ApiModelProperty(name = "deploy", required = false, value = "Patch deploy summary.", position = 1)
	@JsonProperty(value = "deploy", required = false)
	public IDeploySummary getDeploySummary();
	public void setDeploySummary(IDeploySummary deploySummary);	
	
}
