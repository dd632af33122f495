/*
 * Defines the JSON and API-doc shape of an NSH script job header, with a getter and setter pair
 * for each property. Jackson builds instances as NshscriptJobHeaderBean and writes only non-null
 * values. Properties are emitted in the explicit order list, so that list, not the index values,
 * decides output order. The Swagger annotations describe the same fields for generated
 * documentation and are read separately from the Jackson ones, so a renamed property must be
 * changed in both annotations.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.nshscript;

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

/*******************************************************************************************************
 * INSHScriptJobHeader - defines the header details of an NSH script job
 *******************************************************************************************************/
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=NshscriptJobHeaderBean.class)
@JsonPropertyOrder(value = { "id", "name", "description", "nshscript", "group", "type", "user_created","role_created",
        "user_modified", "role_modified", "acl", "date_created", "date_modified" })
@ApiModel(value = "NSHScript Job Details", description = "Detailed information about the nshscript jobs.")
public interface INSHScriptJobHeader {

    // The job's identifier is exposed under the plain key id, even though the accessor is named
    // getJobIdentifier.
    @ApiModelProperty(name = "id", required = false, value = "NSHScript job ID.", example = "1234", position=1)
	@JsonProperty(value = "id", required = false, index = 1)
    public IJobId getJobIdentifier();
    public void setJobIdentifier(IJobId jobIdentifier);

    // Jackson marks name as required while the Swagger model lists it as optional. The same split
    // applies to nshscript and group, so read the two annotations separately when deciding what a
    // client has to send.
    @ApiModelProperty(name = "name", required = false, value = "Name of the nshscript job.", example = "TSSAJob", position=2)
	@JsonProperty(value = "name", required = true, index = 2)
    public String getName();
    public void setName(String n);

    @ApiModelProperty(name = "description", required = false, value = "Description of the nshscript job.", example = "TSSA Job Description", position=3)
    @JsonProperty(value = "description", required = false, index = 3)
    public String getDescription();
    public void setDescription(String d);
    
    @ApiModelProperty(name = "nshscript", required = false, value = "Specifies the nshscript of the nshscript job searched.", position=4)
	@JsonProperty(value = "nshscript", required = true, index = 4)
    public INSHScriptObjectHeader getNshScript();
    public void setNshScript(INSHScriptObjectHeader nshScript);
    
    @ApiModelProperty(name = "group", required = false, value = " Specifies the job group details where the job is present.", position=5)
	@JsonProperty(value = "group", required = true, index = 5)
	public IJobGroup getGroup();
	public void setGroup(IJobGroup group);

    // From here on, indexes and positions skip the even numbers. The order list, not these
    // numbers, is what places type after group.
    @ApiModelProperty(name = "type", value = "Specifies the object type.", position= 7)
	@JsonProperty(value = "type", required = false, index = 7)
	public IObjectTypeJobBean getObjectTypeJobBean();
	public void setObjectTypeJobBean(IObjectTypeJobBean objectTypeJobBean);

    // Creation and modification are each recorded as a separate user and role, giving four
    // properties that are set independently.
    @ApiModelProperty(name = "user_created", required = false, position=9)
    @JsonProperty(value = "user_created", required = false, index = 9)
    public BLUserBean getUserCreated();
    public void setUserCreated(BLUserBean user);

	@ApiModelProperty(name = "role_created", required = false, position=11)
    @JsonProperty(value = "role_created", required = false, index = 11)
    public BLRoleBean getRoleCreated();
    public void setRoleCreated(BLRoleBean role);

    @ApiModelProperty(name = "user_modified", required = false, position=13)
    @JsonProperty(value = "user_modified", required = false, index = 13)
    public BLUserBean getUserModified();
    public void setUserModified(BLUserBean user);
    
    @ApiModelProperty(name = "role_modified", required = false, position=15)
    @JsonProperty(value = "role_modified", required = false, index = 15)
    public BLRoleBean getRoleModified();
    public void setRoleModified(BLRoleBean role);
    
    // The access control list is exposed under acl. Unlike most fields here, it has no required
    // flag on either annotation, so both annotations take their default.
    @ApiModelProperty(name = "acl", value = "RBAC Access Control List.", position=17)
	@JsonProperty(value = "acl", index = 17)
    public IBlAcl getBlAcl();
    public void setBlAcl(IBlAcl blAcl);

    // Dates travel as plain strings, so no date parsing or format check happens at this layer; the
    // example shows millisecond precision.
    @ApiModelProperty(name = "date_created", example = "2019-01-24 15:55:45.107", value = "Specifies the creation date of the nshscript job.", position=19)
	@JsonProperty(value = "date_created", index = 19)
    public String getDateCreated();
    public void setDateCreated(String dateCreated);

    @ApiModelProperty(name = "date_modified", example = "2019-01-24 15:55:45.14", value = "Specifies the modified date of the nshscript job.", position=21)
	@JsonProperty(value = "date_modified", index = 21)
    public String getDateModified();
    public void setDateModified(String dateModified);
    
}
