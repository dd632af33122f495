/*
 * Describes the compliance job returned after creation: everything the request carries, plus the
 * job identifier, the execute-now schedule id and the access control list. Both interfaces
 * deserialize into ComplianceJobBean, so one bean class serves request and response.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance;

import com.zaldetra.bladelogic.rest.beans.jobs.IJobId;
import com.zaldetra.bladelogic.rest.beans.rbac.IBlAcl;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The order annotation names only the keys this interface adds. Null values, such as a missing
 * schedule id, are left out of the output.
 */
@JsonDeserialize (as=com.zaldetra.bladelogic.rest.beans.jobs.compliance.ComplianceJobBean.class)
@JsonInclude(value=JsonInclude.Include.NON_NULL)
@JsonPropertyOrder ({"id", "execute_now_schedule_id", "acl"})
@ApiModel  (value="Compliance Job Response", description = "Information about\u00a0a compliance job created.")
public interface IComplianceJobResponse extends IComplianceJobRequest
{   
    // Index and position 1 place the identifier ahead of the request's properties, which start at
    // 2.
    @ApiModelProperty  (name = "id", value="Job Identifier"              , required=true, position = 1)
    @JsonProperty (value="id", index = 1, required=true)    
    public IJobId getJobIdentifier ();
    public void  setJobIdentifier (IJobId jobIdentifier);
      
    // An Integer, so a response without a schedule id simply omits this key.
    @ApiModelProperty  (name = "execute_now_schedule_id", value="Specifies the schedule ID for execute now."  
                        ,  position = 16)
    @JsonProperty (value="execute_now_schedule_id", index = 16)
    public Integer getScheduleId ();
    public void    setSechduleId (Integer scheduleId);
    
    @ApiModelProperty  (name = "acl", value="RBAC Access Control List"
                        , position = 17)
    @JsonProperty (value="acl", index = 17)    
    public IBlAcl getBlAcl ();
    public void    setBlAcl (IBlAcl blAcl);
}
