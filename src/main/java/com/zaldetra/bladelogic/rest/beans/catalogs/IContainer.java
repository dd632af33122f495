/*
 * Describes a container by its numeric id and its name. The setters let Jackson, which is directed
 * to build ContainerBean, fill in values read from JSON.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=ContainerBean.class)
@JsonPropertyOrder({"id","name"})
@ApiModel(value = "Container", description = "Represents container details.")
public interface IContainer {
    // A primitive int can never be null, so the NON_NULL rule never drops it and id is written
    // even when it is 0.
    @ApiModelProperty(name = "id", value = "Specifies the container ID in TrueSight Server Automation.", example = "2374", position = 1)
    int getId();
    @ApiModelProperty(name = "name", value = "Specifies the container name in TrueSight Server Automation.", example="windows8.1-2012-R2-kb3031044-x64.msu", position = 2)
    String getName();
    void setId(int id);
    void setName(String name);
}
