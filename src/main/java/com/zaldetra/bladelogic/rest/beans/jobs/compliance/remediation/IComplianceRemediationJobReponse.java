/*
 * Extends the common job response with an object type and a single deploy schedule, and
 * deserializes into ComplianceRemediationJobReponseBean.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation;

import com.zaldetra.bladelogic.rest.beans.jobs.IJobSReponse;
import com.zaldetra.bladelogic.rest.beans.schedules.IDeploySchedule;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeJobBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonDeserialize (as = ComplianceRemediationJobReponseBean.class)
@JsonInclude(value=JsonInclude.Include.NON_NULL)
@ApiModel  (value="Compliance Job Response Schedule",description = "TSSA Job")
public interface IComplianceRemediationJobReponse extends IJobSReponse
{   
    // Filled from the job's numeric type by the bean's Job constructor; because required is false,
    // it may be absent.
    @ApiModelProperty (name = "type", value="Specifies the object type.", position = 7)
    @JsonProperty (value="type", required=false, index = 7)
    public IObjectTypeJobBean getObjectTypeJobBean ();
    public void setObjectTypeJobBean (IObjectTypeJobBean objectTypeJobBean);
    
    // Uses the same JSON key, schedules, as IComplianceJobRequest, but here it holds one
    // IDeploySchedule object rather than a list, so clients cannot parse both the same way.
    @ApiModelProperty  (name = "schedules", value="Specifies the date and time when the job or phase of a job should run."
    		, position = 47, allowEmptyValue = true)
    @JsonProperty (value="schedules", index = 47)
    public IDeploySchedule getSchedule ();
    public void    setSchedule (IDeploySchedule schedule);

}
