/*
 * Describes the JSON shape of a static group's children with a total count: children first, then
 * total_records, with null values omitted. JsonDeserialize makes Jackson build a GroupChildrenBean
 * whenever this interface is the target type.
 */
package com.zaldetra.bladelogic.rest.beans.staticgroups;

import com.zaldetra.bladelogic.rest.beans.IGenericObject;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/*
  Bean interface for Children of a static group with count
 */
@JsonInclude( JsonInclude.Include.NON_NULL )
@JsonDeserialize( as = GroupChildrenBean.class)
@JsonPropertyOrder( {"children", "total_records"})
@ApiModel(value = "Static group children", description = "Information about\u00a0the list of children under static group")
public interface IGroupChildren
{
    // Holds only the immediate children, not deeper descendants.
    @ApiModelProperty(name = "children", position = 1, value = "Specifies the immediate children of the static group." )
    @JsonProperty(value = "children", index = 1)
    public List<IGenericObject> getChildrenList();

    // Jackson uses this setter when it deserializes into GroupChildrenBean.
    void setChildrenList(List<IGenericObject> childrenList);

    void setTotalRecords(Integer totalRecords);

    // Counts immediate children, so it can differ from the size of a paged children list.
    @ApiModelProperty(name = "total_records", example = "12", position = 2, value = "The number of immediate children under the static group " )
    @JsonProperty(value = "total_records", index = 2)
    public Integer getTotalRecords();
}
