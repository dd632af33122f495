/*
 * Declares the two optional flags applied when remediation produces a batch job. Jackson
 * deserializes it into ComplianceRemediationBatchJobOptionsBean.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Because of NON_NULL, an instance with neither flag set serializes as an empty object.
 */
@JsonDeserialize (as= ComplianceRemediationBatchJobOptionsBean.class)
@JsonInclude (value = JsonInclude.Include.NON_NULL)
@ApiModel (value="Compliance Remediation Batch Job Options", description = "Apply Batch job options if batch job gets created by remediate action.")
public interface IComplianceRemediationBatchJobOptions
{

    // An optional Boolean that is omitted when null; index and position start at 42, not 1.
    @JsonProperty (value = "continue_on_errors", required = false, index = 42)
    @ApiModelProperty (name = "continue_on_errors", required = false, example = "true", value = "Specify it to true if local property names needs to be unique in remediation package.", position = 42)
    public Boolean getContinueOnErrors ();

    public void setContinueOnErrors (Boolean continueOnErrors);

    // Handled the same way as the previous flag, with index 43 directly after continue_on_errors.
    @JsonProperty (value = "parallel", required = false, index = 43)
    @ApiModelProperty (name = "parallel", required = false, example = "true", value = "Specify it to true if server needs to be used as remediation target.", position = 43)
    public Boolean getParallel ();

    public void setParallel (Boolean parallel);
}
