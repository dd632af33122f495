/*
 * Narrows IPatchingJobRequest for job creation by restating execute_now with its own Swagger text
 * and adding its setter; Jackson reads it as PatchingJobBean.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=PatchingJobBean.class)
@JsonPropertyOrder({"execute_now"})
@ApiModel(value = "Patching Job Create Request", description = "Information about the\u00a0details required to create a patching job." )
public interface IPatchingJobCreateRequest extends IPatchingJobRequest{
	// Overrides the parent getter to attach this type's own Swagger description and example; the
	// JSON name execute_now and index 12 stay as in IPatchingJobRequest.
	@Override
	@ApiModelProperty(name = "execute_now", value = "Default: False , A boolean value that indicates whether you want to execute a job immediately.", example = "true", position = 12)
	@JsonProperty(value = "execute_now", index = 12)
	public Boolean getExecuteNow();
	// Declared here because IPatchingJobRequest has the execute_now getter but no matching setter.
	public void setExecuteNow(Boolean executeNow);

}
