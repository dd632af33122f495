/*
 * Defines the JSON and Swagger shape of a generic object reference: its ID, name, version ID and
 * object type. The getters carry the property names, order and API documentation, and Jackson
 * deserialization builds a GenericObjectBean.
 */
package com.zaldetra.bladelogic.rest.beans;

import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyDescription;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * NON_NULL drops null properties from output, so an object with no version serializes without
 * version_id.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = GenericObjectBean.class)
@JsonPropertyOrder({
        "id",
        "name",
        "version_id",
        "object_type"
})
@ApiModel(value = "Generic Object Type", description = "Generic Object Type in TSSA like job, group, smartGroup etc.")
public interface IGenericObject {

    // The class-level JsonPropertyOrder and the index values both give the order id, name,
    // version_id, object_type, so they must be kept in step when adding a property.
    @JsonProperty(value = "id", index = 1)
    @JsonPropertyDescription("Specifies the ID of the Object.")
    @ApiModelProperty(name = "id", example = "1000001", position = 1, value = "Specifies the Object ID.")
    public Integer getId();

    @ApiModelProperty(name = "name", example = "TestGroup", position = 2, value = "Specifies the Object name.")
    @JsonProperty(value ="name", index = 2)
    public String getName();

    @ApiModelProperty(name = "version_id", example = "100001", position = 3, value = "Specifies version id of the object. This is not applicable for object like server,folders and smartGroups")
    @JsonProperty(value ="version_id", index = 3)
    public Integer getVersionId();

    @ApiModelProperty(name = "object_type", value = "Specifies type ID of the depot object.", position = 4)
    @JsonProperty(value = "object_type", index = 4)
    public ObjectTypeBean getObjectType();

    // The setters carry no annotations; Jackson pairs each one with the getter of the same
    // implicit name, so setVersionId receives version_id.
    public void setId(Integer id);
    public void setName(String name);
    public void setVersionId(Integer versionId);
    public void setObjectType(ObjectTypeBean objectType);

}
