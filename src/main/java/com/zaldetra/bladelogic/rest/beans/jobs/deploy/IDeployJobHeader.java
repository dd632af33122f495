package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as= DeployJobHeaderBean.class)
@JsonPropertyOrder({"id", "name", "description", "group", "software_list", "type", "user_created", "role_created", "user_modified", "role_modified", "acl", "date_created", "date_modified"})
@ApiModel(value = "Deploy Job Details",description = "Detailed information about the deploy jobs.")
public interface IDeployJobHeader {

    /**
     * This method returns the job ID
     * @return job ID
     */
    @ApiModelProperty(name= "id", required = false, value = "Deploy job ID.", example = "1234", position = 1)
    @JsonProperty(value = "id", required = false, index = 1)
    IJobId getJobIdentifier();

    /**
     * This method sets the job ID
     *
     * @param jobIdentifier job ID
     */
    void setJobIdentifier(IJobId jobIdentifier);

    /**
     * This method returns the job name
     *
     * @return job name
     */

    @ApiModelProperty(name= "name", required = false, value = "Name of the deploy job.", example = "TSSAJob", position = 2)
    @JsonProperty(value = "name", required = true, index = 2)
    String getName();

    /**
     * This method sets the job name
     *
     * @param jobName job name
     */
    void setName(String jobName);

    /**
     * This method returns the job description, if present
     *
     * @return job description
     */
    @ApiModelProperty(name= "description", required = false, value = "Description of the deploy job.", example = "TSSA Job Description", position = 3)
    @JsonProperty(value = "description", required = false, index = 3)
    String getDescription();

    /**
     * This method sets the job description
     *
     * @param description job description
     */
    void setDescription(String description);

    /**
     * This method returns the job group detail
     *
     * @return job group detail
     */
    @ApiModelProperty(name= "group",required = false, value = " Specifies the job group details where the job is present.", position = 5)
    @JsonProperty(value = "group", required = true, index = 5)
    IJobGroup getGroup();

    /**
     * This method sets the job group
     *
     * @param jobGroup job group detail
     */
    void setGroup(IJobGroup jobGroup);

    /**
     * This method returns the list of BlPackages associated with the deploy job
     *
     * @return list of BlPackages
     */

    @ApiModelProperty(name= "software_list", value = "Specifies identifier of the blpackage or depot software.", position = 6)
    @JsonProperty(value = "software_list", index = 6)
    List<IDeployableObject> getDeployableObjectList();

    /**
     * This method sets the list of BlPackages associated with the deploy job
     *
     * @param deployableObjectList list of BlPackages
     */
    void setDeployableObjectList(List<IDeployableObject> deployableObjectList);

    /**
     * This method returns the object type job bean
     * @return object type job bean
     */
    @ApiModelProperty(name="type", value = "Specifies the object type.", position = 7)
    @JsonProperty(value = "type", required = false, index = 7)
    IObjectTypeJobBean getObjectTypeJobBean();

    /**
     * This method sets the object type job bean
     * @param objectTypeJobBean object type job bean
     */
    void setObjectTypeJobBean(IObjectTypeJobBean objectTypeJobBean);

    /**
     * This method returns the user that created the job
     *
     * @return user created job
     */

    @ApiModelProperty(name="user_created", required = false, position = 9)
    @JsonProperty(value = "user_created", required = false, index = 9)
    BLUserBean getUserCreated();

    /**
     * This method sets the job created by the user detail
     *
     * @param userCreated job created by the user
     */
    void setUserCreated(BLUserBean userCreated);

    /**
     * This method returns the role that created the job
     *
     * @return role job created
     */
    @ApiModelProperty(name="role_created",required = false, position = 11)
    @JsonProperty(value = "role_created", required = false, index = 11)
    BLRoleBean getRoleCreated();

    /**
     * This method sets the role that created the job
     *
     * @param roleCreated role job created
     */
    void setRoleCreated(BLRoleBean roleCreated);

    /**
     * This method returns the user who last modified the job
     *
     * @return user who last modified the job
     */
    @ApiModelProperty(name="user_modified", required=false, position = 13)
    @JsonProperty(value = "user_modified", required=false, index = 13)
    BLUserBean getUserModified();

    /**
     * This method sets the job modified by the user detail
     *
     * @param userModified job modified the user detail
     */
    void setUserModified(BLUserBean userModified);

    /**
     * This method returns the role last modified the job
     *
     * @return role last modified the job
     */

    @ApiModelProperty(name="role_modified", required=false, position = 15)
    @JsonProperty(value = "role_modified", required=false, index = 15)
    BLRoleBean getRoleModified();

    /**
     * This method sets the role who last modified the job detail
     *
     * @param roleModified role who last modified the job detail
     */
    void setRoleModified(BLRoleBean roleModified);

    /**
     * This method returns the object ACL, Access Control List
     *
     * @return object ACL
     */
    @ApiModelProperty(name="acl",value = "RBAC Access Control List.", position = 17)
    @JsonProperty(value = "acl", index = 17)
    IBlAcl getBlAcl();

    /**
     * This method sets the Access Control List
     *
     * @param blAcl list ACL
     */
    void setBlAcl(IBlAcl blAcl);

    /**
     * This method returns the creation date of the deploy job
     *
     * @return date created
     */
    @ApiModelProperty(name= "date_created", example = "2019-01-24 15:55:45.107", value = "Specifies the creation date of the deploy job.", position = 19)
    @JsonProperty(value = "date_created", index = 19)
    String getDateCreated();

    /**
     * This method sets the creation date
     *
     * @param dateCreated date created
     */
    void setDateCreated(String dateCreated);

    /**
     * This method returns the modified date of the deploy job
     *
     * @return date modified
     */
    @ApiModelProperty(name= "date_modified", example = "2019-01-24 15:55:45.14", value = "Specifies the modified date of the deploy job.", position = 21)
    @JsonProperty(value="date_modified", index = 21)
    String getDateModified();

    /**
     * This method sets the modified date
     *
     * @param dateModified date modified
     */
    void setDateModified(String dateModified);
}
