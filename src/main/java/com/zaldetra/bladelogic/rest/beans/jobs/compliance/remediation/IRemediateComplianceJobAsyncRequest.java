/*
 * Adds a callback URL to the compliance remediation request for the asynchronous variant. Jackson
 * deserializes it into RemediateComplianceJobRequestAsyncBean.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonDeserialize (as = RemediateComplianceJobRequestAsyncBean.class)
@JsonInclude(value=JsonInclude.Include.NON_NULL)
@ApiModel  (value="Async compliance remediation request", description = "Request to creates compliance remediation operation asynchronously.")
public interface IRemediateComplianceJobAsyncRequest extends IRemediateComplianceJobRequest
{
    
    
    // An optional String that is omitted when null; the value is stored as given, with no format
    // check here.
    @JsonProperty (value="callback_url", required = false, index = 1)
    @ApiModelProperty (name = "callback_url", required = false, value = "Callback url to post result back.", example = "https://notifyme.com", position = 1)
    public String getCallbackUrl ();
    public void setCallbackUrl (String callbackUrl);
}
