/*
 * Adds the execute_now flag to the compliance job request for the create call. JSON bound to this
 * interface becomes a ComplianceJobBean, and a null execute_now is left out of output.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = ComplianceJobBean.class)
@JsonPropertyOrder({ "execute_now" })
@ApiModel(value = "Compliance Job Create Request", description = "Information about the\u00a0details required to create a compliance job.")
public interface IComplianceJobCreateRequest extends IComplianceJobRequest {

	// Nullable Boolean, so a request that omits execute_now leaves ComplianceJobBean's field null
	// rather than true or false.
	@ApiModelProperty(name = "execute_now", required = false, position = 14, allowEmptyValue = true, value = "Default : true, Specifies whether you want to execute the job immediately. Select false if you want to execute the job later at a scheduled time.", example = "true")
	@JsonProperty(value = "execute_now", index = 14)
	public Boolean getExecuteNow();

	public void setExecuteNow(Boolean executeNow);
}
