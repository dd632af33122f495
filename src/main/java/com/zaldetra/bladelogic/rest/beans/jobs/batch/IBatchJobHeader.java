/*
 * Defines the JSON shape of one entry in a batch job listing: identifier, name, description,
 * group, member jobs, object type, the creating and modifying user and role, the ACL and the two
 * dates. Null properties are left out and the order list fixes output order. Input is read into
 * BatchJobHeaderBean, which adds only the member list to the shared job header it extends. Name
 * and group are marked required in both the Jackson and Swagger annotations, while the other
 * properties are not.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.batch;

import com.zaldetra.bladelogic.rest.beans.group.IJobGroup;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobId;
import com.zaldetra.bladelogic.rest.beans.rbac.BLRoleBean;
import com.zaldetra.bladelogic.rest.beans.rbac.BLUserBean;
import com.zaldetra.bladelogic.rest.beans.rbac.IBlAcl;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeJobBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = BatchJobHeaderBean.class)
@JsonPropertyOrder({ "id", "name", "description", "group", "members", "type", "user_created", "role_created", "user_modified", "role_modified", "acl", "date_created", "date_modified" })
@ApiModel(value="Batch Job Details", description="Detailed information about the batch jobs.")
public interface IBatchJobHeader {

	// The JSON name id maps to getJobIdentifier, a separate accessor from the getJobId that
	// BatchJobBean exposes.
	@ApiModelProperty (name="id", required = false, value = "Batch Job Id.", example="1234", position=1)
	@JsonProperty (value = "id", required = false, index = 1)
	IJobId getJobIdentifier();

	void setJobIdentifier(IJobId jobIdentifier);

	@ApiModelProperty (name = "name", required = true, value = "Name of the batch job.", example = "BatchJob", position = 2)
	@JsonProperty (value = "name", required = true, index = 2)
	String getName();

	void setName(String name);

	@ApiModelProperty (name = "description", required = false, value = "Description of the batch job.", example = "Batch Job Description", position = 3)
	@JsonProperty (value = "description", required = false, index = 3)
	String getDescription();

	void setDescription(String description);

	@ApiModelProperty (name = "group", required = true, value = " Specifies the job group details where the new job needs to be created.", position = 4)
	@JsonProperty (value = "group", required = true, index = 4)
	IJobGroup getGroup();

	void setGroup(IJobGroup group);

	// BatchJobHeaderBean fills this only through setMemberJobs, so a header built from a
	// result-set row omits members until that call.
	@ApiModelProperty (name = "members", value = "List of member jobs.", position = 5)
	@JsonProperty (value = "members", index = 2)
	List<IMemberJob> getMemberJobs();

	void setMemberJobs(List<IMemberJob> memberJobs);

	@ApiModelProperty (name="type", value="Specifies the object type.", position = 7)
	@JsonProperty (value = "type", required = false, index = 7)
	IObjectTypeJobBean getObjectTypeJobBean();

	void setObjectTypeJobBean(IObjectTypeJobBean objectTypeJobBean);

	// The four audit properties use concrete BLUserBean and BLRoleBean types rather than
	// interfaces, so Jackson reads them into those classes directly.
	@ApiModelProperty (name="user_created", required = false, position = 9)
	@JsonProperty (value = "user_created", required = false, index = 9)
	BLUserBean getUserCreated();

	void setUserCreated(BLUserBean userCreated);

	@ApiModelProperty (name="role_created", required = false, position = 11)
	@JsonProperty (value ="role_created", required = false, index = 11)
	BLRoleBean getRoleCreated();

	void setRoleCreated(BLRoleBean roleCreated);

	@ApiModelProperty (name="user_modified", required = false, position = 13)
	@JsonProperty (value = "user_modified", required = false, index = 13)
	BLUserBean getUserModified();

	void setUserModified(BLUserBean userModified);

	@ApiModelProperty (name = "role_modified", required = false, position = 15)
	@JsonProperty (value = "role_modified", required = false, index = 15)
	BLRoleBean getRoleModified();

	void setRoleModified(BLRoleBean roleModified);

	// Carries the RBAC access control list of the job.
	@ApiModelProperty (name="acl", value="RBAC Access Control List", position = 17)
	@JsonProperty (value="acl", index = 17)
	IBlAcl getBlAcl();

	void setBlAcl(IBlAcl blAcl);

        // Both dates travel as strings in the form the example shows, so no date parsing or
        // formatting happens in this interface.
        @ApiModelProperty (name = "date_created", example="2019-01-24 15:55:45.107", value="Specifies the creation date of the batch job", position = 19)
        @JsonProperty (value = "date_created", index = 19)
	String getDateCreated();

	void setDateCreated(String dateCreated);

        @ApiModelProperty (name = "date_modified", example="2019-01-24 15:55:45.14", value="Specifies the modified date of the batch job", position = 21)
        @JsonProperty (value = "date_modified", index = 21)
	String getDateModified();

	void setDateModified(String dateModified);

}
