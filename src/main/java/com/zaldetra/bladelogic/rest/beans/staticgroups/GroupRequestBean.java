/*
 * Request body for creating a group or subgroup, carrying a name, an optional parent group id and
 * a description. Jackson fills it through the setters, matched by the JSON names on the getters.
 * Bean Validation annotations on the fields are checked where the request is validated.
 */
package com.zaldetra.bladelogic.rest.beans.staticgroups;

import com.zaldetra.bladelogic.rest.beans.group.validator.InvalidCharacterCheckConstraint;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.PositiveOrZero;

import org.springframework.boot.autoconfigure.domain.EntityScan;

/*
  Request bean to take inputs for group/subgroup creation
 */
@EntityScan
@JsonInclude( JsonInclude.Include.NON_NULL )
@JsonPropertyOrder( {"name", "parent_group_id", "description"})
@ApiModel(value = "Group Request", description = "Information about the group name, parent group ID, and the description for the new group." )
public class GroupRequestBean
{
    // NotBlank rejects null, empty and whitespace-only names, and the custom constraint adds its
    // own character check on top.
    @InvalidCharacterCheckConstraint(message = "Invalid characters in group name.")
    @NotBlank( message = "Name must not be null/empty/blank." )
    private String name;
    // Unconstrained, so it may be null or empty.
    private String description;
    // PositiveOrZero accepts null, so an omitted parent passes validation; a negative id such as
    // -1 fails.
    @PositiveOrZero
    private Integer parentGroupId;

    // The JSON key is name, and Jackson binds it to setName.
    @JsonProperty(value = "name", index = 1)
    @ApiModelProperty(name = "group_name", position = 1, example = "New group Name", value = "Specifies the group name to be created.", required = true )
    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    // Read as parent_group_id in JSON, while the field and setter keep the Java name
    // parentGroupId.
    @JsonProperty(value = "parent_group_id", index = 2)
    @ApiModelProperty(name = "parent_group_id", position = 2,  example = "1000002", value = "Specifies the parent group ID for the new group to be created." +
                      " If not provided, it assumes root as parent." +
                      " API supports following root groups - Component Template, Components, Depot, Jobs and Servers.", required = false )
    public Integer getParentGroupId()
    {
        return parentGroupId;
    }

    // A null description is left out of serialized output because of the NON_NULL inclusion rule.
    @JsonProperty(value = "description", index = 3)
    @ApiModelProperty(name = "description", position = 3, example = "New group description", value = "Specifies the description for the group to be created.")
    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setParentGroupId(Integer parentGroupId)
    {
        this.parentGroupId = parentGroupId;
    }
}
