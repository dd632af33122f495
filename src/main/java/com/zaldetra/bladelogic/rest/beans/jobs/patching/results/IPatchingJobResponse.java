/*
 * Extends the create request with a job identifier, OS type, execute-now schedule ID, access
 * control list and job properties. Jackson reads it into PatchingJobBean, the same class used for
 * the request types. Its JsonPropertyOrder puts id and os_type ahead of the rest.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import com.zaldetra.bladelogic.rest.beans.depotobject.blpackage.IJobProperties;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobId;
import com.zaldetra.bladelogic.rest.beans.rbac.IBlAcl;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=PatchingJobBean.class)
@JsonPropertyOrder({ "id", "os_type" })

@ApiModel(value = "Patching Job Response", description = "Information about\u00a0patching job response.")
public interface IPatchingJobResponse extends IPatchingJobCreateRequest {
	// The id here is an IJobId object, not the plain Integer used by the result summaries.
	@ApiModelProperty(name = "id", required = true, value = "Job Identifier", position = 1)
	@JsonProperty(value = "id", required = true, index = 1)
	public IJobId getJobIdentifier();
	public void setJobIdentifier(IJobId id);
	
	@ApiModelProperty(name = "os_type", position = 2,  value = "Specifies the type of Operating System.")
	@JsonProperty(value = "os_type", index = 2)
	public String getOsType();
	
	// The getter is getScheduleId and the setter setSechduleId; the JSON key
	// execute_now_schedule_id is declared only on the getter.
	@ApiModelProperty(name = "execute_now_schedule_id", value = "Specifies the schedule ID for execute now.", position = 14)
	@JsonProperty(value = "execute_now_schedule_id", index = 14)
	public Integer getScheduleId();
	public void setSechduleId(Integer id);
	
	// The access control list is written only when non-null, under the acl key at index 18.
	@ApiModelProperty(name = "acl", value = "RBAC Access Control List", position = 18)
	@JsonProperty(value = "acl", index = 18)
	public IBlAcl getBlAcl();
	public void setBlAcl(IBlAcl blAcl);
	
	// A list of IJobProperties; a null list is omitted, and allowEmptyValue lets Swagger accept an
	// empty value.
	@ApiModelProperty(name = "properties", value = "Specifies all the properties for the job.", position = 36, allowEmptyValue = true)
	@JsonProperty(value = "properties", index = 36)
	public List<IJobProperties> getProperties();
	public void setProperties(List<IJobProperties> properties);
	// os_type has no required flag, so it may be absent from the JSON.
	public void setOsType(String osType);
}
