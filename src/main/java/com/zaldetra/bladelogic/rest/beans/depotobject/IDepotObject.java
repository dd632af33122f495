/*
 * Defines the JSON and Swagger shape of a depot object, implemented by DepotObjectBean. NON_NULL
 * drops null fields, so a missing file location, description or ACL leaves its key out rather than
 * writing null. Key order comes from the class-level @JsonPropertyOrder list together with the
 * index on each property. The JSON names differ from several getter names, so renaming a getter
 * must keep its @JsonProperty value.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject;

import com.zaldetra.bladelogic.rest.beans.rbac.BLRoleBean;
import com.zaldetra.bladelogic.rest.beans.rbac.BLUserBean;
import com.zaldetra.bladelogic.rest.beans.rbac.IBlAcl;
import com.zaldetra.bladelogic.rest.beans.types.IObjectType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "version_id", "bl_value_id", "group", "object_type", "bl_acl", "name", "description", "save_in","file_location", "date_created",
		"user_created", "role_created", "user_modified", "role_modified", "date_modified", "is_external_repository", "acl" })
@ApiModel(value = "Depot Object", description = "Specifies the TrueSight Server Automation depot object details.")

public interface IDepotObject {

  // Filled from depot_object_id in a row, or from getDepotObjectId on a model object.
  @ApiModelProperty(position = 1, name = "id", value = "Specifies the depot object ID.", example = "1")
  @JsonProperty(value = "id", index = 1)
  Integer getId();

  @ApiModelProperty(position = 5, name = "version_id", value = "Specifies version of the depot object.", example = "1")
  @JsonProperty(value = "version_id", index = 5)
  Integer getVersionId();

  @ApiModelProperty(position = 6, name = "bl_value_id", value = "Specifies the property set instance ID associated with the depot object.", example = "1")
  @JsonProperty(value = "bl_value_id", index = 6)
  Integer getBlValueId();

    @ApiModelProperty(position = 7, name = "name", example = "Name of depot object", value = "Specifies name of the depot object.")
    @JsonProperty(value = "name", index = 7)
    String getName();
    
    @ApiModelProperty(position = 8, name = "description", example = "Description of depot object", value = "Specifies description of the depot object.")
    @JsonProperty(value = "description", index = 8)
    String getDescription();

	// Built either from remote_path or as "//" plus host, root_path and relative_path, which gives
	// the form shown in the example.
	@ApiModelProperty(position = 9, name = "file_location", example = "//localhost/C/tmp", value = "Specifies file location of the depot object.")
	@JsonProperty(value = "file_location", index = 9)
	String getFileLocation();

	// Written as "parent_group_id" even though the getter is named getGroupId.
	@ApiModelProperty(position = 10, name = "parent_group_id", example = "20004", value = "Specifies the depot object parent group ID.")
	@JsonProperty(value = "parent_group_id", index = 10)
	Integer getGroupId();

	// Holds the path string of the group identified by parent_group_id, as resolved by the group
	// service.
	@ApiModelProperty(position = 12, name = "save_in", value = "Specifies the saved depot path.",
			example = "Depot/TSSAObject")
	@JsonProperty(value = "save_in", index = 12)
	String getSaveIn();

  @ApiModelProperty(position = 15, name = "object_type", value = "Specifies type ID of the depot object.")
  @JsonProperty(value = "object_type", index = 15)
  IObjectType getObjectType();

  // This property and the other user and role properties are nested objects built from an id and a
  // name, not plain strings.
  @ApiModelProperty(position = 20, name = "user_created", value = "Specifies TrueSight Server Automation user information that created the depot object.")
  @JsonProperty(value = "user_created", index = 20)
  BLUserBean getCreatedByUser();

  @ApiModelProperty(position = 25, name = "role_created", value = "Specifies TrueSight Server Automation role information that created the depot object.")
  @JsonProperty(value = "role_created", index = 25)
  BLRoleBean getCreatedByRole();

    @ApiModelProperty(position = 30, name = "user_modified", value = "Specifies TrueSight Server Automation user information that last modified the depot object.")
    @JsonProperty(value = "user_modified", index = 30)
    BLUserBean getModifiedByUser();

    @ApiModelProperty(position = 35, name = "role_modified", value = "Specifies TrueSight Server Automation role information that last modified the depot object.")
    @JsonProperty(value = "role_modified", index = 35)
    BLRoleBean getModifiedByRole();

    // Carries only the ACL's numeric id; the full access control list appears under "acl".
    @ApiModelProperty(position = 40, name = "bl_acl", example = "120001", value = "Specifies the access control list ID of the depot object.")
    @JsonProperty(value = "bl_acl", index = 40)
    Integer getBLAcl();

	// Both dates are plain strings, so their format is whatever the row or the model's toString
	// produced.
	@ApiModelProperty(position = 50, name = "date_created", example = "2019-01-24 15:55:45.107", value = "Specifies the creation date of the depot object.")
	@JsonProperty(value = "date_created", index = 50)
	String getDateCreated();

	@ApiModelProperty(position = 55, name = "date_modified", example = "2019-01-24 15:55:45.14", value = "Specifies the last modified date of the depot object.")
	@JsonProperty(value = "date_modified", index = 55)
	String getDateModified();

	// For row-built objects this comes from getBoolean, so an SQL NULL reports false.
	@ApiModelProperty(position = 60, name = "is_external_repository", example = "false", value = "Specifies whether the depot object payload is stored in an external GIT repository.")
	@JsonProperty(value = "is_external_repository", index = 60)
	Boolean isExternalRepository();

    // Omitted when no ACL was fetched, since blAcl stays null in that case.
    @ApiModelProperty(position = 65, name = "acl", value = "RBAC Access Control List")
    @JsonProperty(value = "acl", index = 65)
    IBlAcl getBlAcl();

}
