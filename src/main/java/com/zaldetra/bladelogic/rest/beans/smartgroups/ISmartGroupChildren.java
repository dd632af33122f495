/*
 * Contract for the children listing of a smart group. It is serialized as children, then
 * total_records, plus a links property, with nulls left out. Deserializing the interface produces
 * a SmartGroupChildrenBean, which gets getLinks from the Spring HATEOAS RepresentationModel it
 * extends.
 */
package com.zaldetra.bladelogic.rest.beans.smartgroups;

import com.zaldetra.bladelogic.rest.beans.IGenericObject;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.springframework.hateoas.Links;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"children","total_records"})
@JsonDeserialize(as = SmartGroupChildrenBean.class)
@ApiModel(value = "Smart group children", description = "Information about\u00a0the list of children under smart group")
public interface ISmartGroupChildren {

	@ApiModelProperty(value="Specifies the immediate children of the smart group.", name="children", position=1)
	@JsonProperty(value = "children", index = 1)
	public List<IGenericObject> getChildrenList();
	
	// The count is whatever setTotalRecords stored. Nothing here ties it to the size of the
	// children list.
	@ApiModelProperty(value="The number of immediate children under the smart group ", name="total_records", position=2, example="12")
	@JsonProperty(value = "total_records", index = 2)
	public Integer getTotalRecords();
	
	@JsonProperty(value = "links")
	public Links getLinks();
	
	public void setChildrenList(List<IGenericObject> childrenList);
	
	public void setTotalRecords(Integer totalRecords);
}
