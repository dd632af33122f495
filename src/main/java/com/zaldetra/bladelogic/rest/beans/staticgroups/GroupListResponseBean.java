/*
 * Immutable response wrapping a list of groups and a record count, with hypermedia links from
 * RepresentationModel. JSON exposes them as groups then total_records, and a null value leaves its
 * key out.
 */
package com.zaldetra.bladelogic.rest.beans.staticgroups;

import com.zaldetra.bladelogic.rest.beans.group.IGroupParentBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.springframework.hateoas.RepresentationModel;

/*
  Bean class for group list response
 */
@JsonInclude( JsonInclude.Include.NON_NULL )
@JsonPropertyOrder( {"groups", "total_records"})
@ApiModel(value = "Group List", description = "Information about\u00a0list of all groups.")
public class GroupListResponseBean extends RepresentationModel
{
    // Package-private fields with no setters; Jackson writes them through the annotated getters.
    List<IGroupParentBean> groups;
    Integer totalRecords;

    // Stores both arguments as given; a null totalRecords drops total_records from the output.
    public GroupListResponseBean(List<IGroupParentBean> staticGroupBeans, Integer totalRecords)
    {
        this.groups = staticGroupBeans;
        this.totalRecords = totalRecords;
    }
    @ApiModelProperty(name = "groups", position = 1, value = "Specifies the group details." )
    @JsonProperty(value = "groups", index = 1)
    public List<IGroupParentBean> getGroups()
    {
        return groups;
    }

    // Can exceed the size of groups when the list holds only part of the matching records.
    @ApiModelProperty(name = "total_records", example = "12", position = 2, value = "The number of records that match the search criteria." )
    @JsonProperty(value = "total_records", index = 2)
    public Integer getTotalRecords()
    {
        return totalRecords;
    }

}
