/*
 * Wraps a single group so it serializes under a group key, with hypermedia links inherited from
 * RepresentationModel. The NON_NULL rule drops the group key when the wrapped bean is null.
 */
package com.zaldetra.bladelogic.rest.beans.staticgroups;

import com.zaldetra.bladelogic.rest.beans.group.IGroupParentBean;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;

import org.springframework.hateoas.RepresentationModel;

/*
  Bean class for group response
 */
@JsonInclude( JsonInclude.Include.NON_NULL )
@JsonPropertyOrder( {"group: "})
@ApiModel(value = "Group Details", description = "Detailed information about\u00a0the group." )
public class GroupResponseBean extends RepresentationModel
{
    private IGroupParentBean groupBean = null;
    // Marked as the JSON creator so Jackson can build the wrapper through this one-argument
    // constructor.
    @JsonCreator
    public GroupResponseBean(IGroupParentBean groupBean)
    {
        this.groupBean = groupBean;
    }

    // Exposed as group even though the method is named getGroups.
    @JsonProperty("group")
    public IGroupParentBean getGroups()
    {
        return groupBean;
    }

}
