/*
 * Describes the download counts of one patching job run (skipped, failed and successful) as JSON
 * and Swagger model fields. Getters carry the keys, and setters pair with them by property name.
 * Jackson builds PatchDownloadResultSummaryBean when reading this interface, and null counts are
 * omitted.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=PatchDownloadResultSummaryBean.class)
@JsonPropertyOrder({ "skipped", "failed", "successful" })
@ApiModel(value = "Patch download summary", description = "Information about\u00a0the summary of patch download for a specific patching job run.")
public interface IDownloadSummary {
	// According to the model text, a skipped download is one not attempted because of an invalid
	// URL, which keeps it apart from the failed count.
	@ApiModelProperty(name = "skipped",required=false,value = "Total number of downloads skipped due to an invalid URL.", position = 1)
    @JsonProperty(value = "skipped",required=false)
	public Integer getSkipped();	
	public void setSkipped(Integer skipped);
    
	@ApiModelProperty(name = "failed",required=false, value = "Total number of failed downloads.", position = 5)
    @JsonProperty(value = "failed",required=false)
	public Integer getFailed();	
	public void setFailed(Integer failed);

	@ApiModelProperty(name = "successful",required=false, value = "Total number of successful downloads.", position = 10)
    @JsonProperty(value = "successful",required=false)
	public Integer getSuccessful();	
	public void setSuccessful(Integer successful);

}
