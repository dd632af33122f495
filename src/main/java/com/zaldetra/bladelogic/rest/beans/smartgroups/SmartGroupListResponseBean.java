/*
 * Response wrapper for a list of smart groups. It is serialized as smart_groups and total_records,
 * plus the links from RepresentationModel, with null properties left out.
 */
package com.zaldetra.bladelogic.rest.beans.smartgroups;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.springframework.hateoas.RepresentationModel;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(value={"smart_groups","total_records"})
@ApiModel(value = "Smart Group List", description = "Information about\u00a0list of all smart groups.")
public class SmartGroupListResponseBean extends RepresentationModel {

	List<ISmartGroupBean> smart_groups;
	// Holds the caller's total exactly as passed. It is not derived from the list size, and
	// getTotalRecords writes it out under total_records.
	Integer total;

	// The list is stored by reference, not copied, so any later change the caller makes to it
	// shows up in the response.
	public SmartGroupListResponseBean(List<ISmartGroupBean> smartGroupBeans, Integer total){
		this.smart_groups = smartGroupBeans;
		this.total = total;
	}

	@ApiModelProperty(value="Specifies the smart group details.", name="smart_groups", position=1)
	@JsonProperty(value = "smart_groups", index = 1)
	public List<ISmartGroupBean> getSmartGroups() {
		return smart_groups;
	}

	@ApiModelProperty(value="The number of records that match the search criteria.", name="total_records", position=2, example="12")
	@JsonProperty(value = "total_records", index = 2)
	public Integer getTotalRecords() {
		return total;
	}
}
