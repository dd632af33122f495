/*
 * Describes the shared header of a patching job for JSON and Swagger. It covers identity, group,
 * object type, the user and role that created and last modified the job, its access control list,
 * and its creation and change times. Every property is a getter and setter pair, with the key and
 * index set on the getter. Unlike the summary interfaces in this package, it has no
 * JsonDeserialize annotation naming a class to build.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import com.zaldetra.bladelogic.rest.beans.group.IJobGroup;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobId;
import com.zaldetra.bladelogic.rest.beans.rbac.BLRoleBean;
import com.zaldetra.bladelogic.rest.beans.rbac.BLUserBean;
import com.zaldetra.bladelogic.rest.beans.rbac.IBlAcl;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeJobBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

/**
 * NON_NULL omits any part left unset, such as the ACL or the modifying user, instead of sending
 * null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "name", "description", "group", "type", "user_created", "role_created", "user_modified","role_modified", "acl","date_created", "date_modified" })
public interface IJobHeader {

	// The value is an IJobId object rather than a bare Integer, so the JSON shape of id follows
	// how IJobId serializes. The example shows only a number.
	@JsonProperty(value = "id",required=false,index=1)
	@ApiModelProperty(name = "id",required=false,value = "Patching Job Id.", example = "1234", position = 1)
	public IJobId getJobIdentifier();
	public void setJobIdentifier(IJobId jobId);

	// Only name and group are marked required. For properties set through setters, Jackson treats
	// this flag as metadata, not as a check.
	@JsonProperty(value = "name",required=true, index = 2)
	@ApiModelProperty(name = "name",required=true,value = "Name of the patching job.", example = "WindowsPatchingJob", position = 2)
	public String getName();
	public void setName(String name);

	@JsonProperty(value = "description",required=false, index = 3)
	@ApiModelProperty(name = "description", required=false,value = "Description of the patching job.", example = "Winzip Patching Job Description", position = 3)
	public String getDescription();
	public void setDescription(String description);

	@JsonProperty(value = "group",required=true, index = 4)
	@ApiModelProperty(name = "group",required=true,value = " Specifies the job group details where the new job needs to be created.", position = 4)	
	public IJobGroup getGroup();
	public void setGroup(IJobGroup group);

	// Indexes jump from 4 to 7 and then rise in steps of two, leaving gaps for new properties.
	@JsonProperty(value = "type", required=false, index = 7)
	@ApiModelProperty(name = "type",value = "Specifies the object type.", position = 7)	
	public IObjectTypeJobBean getObjectTypeJobBean();
	public void setObjectTypeJobBean(IObjectTypeJobBean objectTypeJobBean) ;


	// The creator and the last modifier are each split into a user bean and a role bean. The four
	// pairs use indexes 9, 11, 13 and 15.
	@JsonProperty(value = "user_created", required=false, index = 9)
	@ApiModelProperty(name = "user_created", required=false, position = 9)		
	public BLUserBean getUserCreated();
	public void setUserCreated(BLUserBean blUserBean);


	@JsonProperty(value = "role_created", required=false, index = 11)
	@ApiModelProperty(name = "role_created", required=false, position = 11)		
	public BLRoleBean getRoleCreated();
	public void setRoleCreated(BLRoleBean blRoleBean) ;

	@JsonProperty(value = "user_modified", required=false, index = 13)
	@ApiModelProperty(name = "user_modified", required=false, position = 13)	
	public BLUserBean getUserModified();
	public void setUserModified(BLUserBean blUserBean);

	@JsonProperty(value = "role_modified", required=false, index = 15)
	@ApiModelProperty(name = "role_modified", required=false, position = 15)		
	public BLRoleBean getRoleModified();
	public void setRoleModified(BLRoleBean blRoleBean);	

	// acl sets no required flag and so defaults to not required.
	@JsonProperty(value = "acl", index = 17)
	@ApiModelProperty(name = "acl",value="RBAC Access Control List", position = 17)
	public IBlAcl getBlAcl();
	public void setBlAcl(IBlAcl iBlAcl);
	
	// Times travel as plain strings, so this layer does no parsing or format checking.
	@JsonProperty(value = "date_created", index = 19)
	@ApiModelProperty(name = "date_created", example="2019-01-24 15:55:45.107", value = "Specifies the creation date of the patching job", position = 19)		
	public String getDateCreated();
	public void setDateCreated(String dateCreated);

	@JsonProperty(value = "date_modified", index = 21)
	@ApiModelProperty(name = "date_modified", example="2019-01-24 15:55:45.14", value = "Specifies the modified date of the patching job", position = 21)		
	public String getDateModified();
	public void setDateModified(String dateModified);

}
