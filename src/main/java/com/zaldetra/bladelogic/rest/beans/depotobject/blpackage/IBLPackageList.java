/*
 * Defines the JSON envelope for a list of blpackages, with bl_packages first, total_records
 * second, then links, and null fields omitted. Jackson reads it into BLPackageListBean, whose
 * RepresentationModel superclass supplies getLinks.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.blpackage;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.springframework.hateoas.Links;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = BLPackageListBean.class)
@ApiModel(value = "BLPackages", description = "Information about the"
		+ "\u00a0list of all blpackages.")
@JsonPropertyOrder({ "bl_packages", "total_records" })
public interface IBLPackageList {

	@ApiModelProperty(name = "bl_packages", position = 1, value = "List of blpackages.")
	@JsonProperty(value = "bl_packages", index = 1)
	List<IBLPackage> getBLPackages();
	
	@ApiModelProperty(name = "total_records", example = "12", position = 2, value = "Number of blpackages"
			+ " that match current search criteria.")
	@JsonProperty(value = "total_records", index = 2)
	Integer getTotalRecords();
	
	// BLPackageListBean satisfies this through RepresentationModel.getLinks. The
	// @JsonPropertyOrder list does not name links, so it is written after the two ordered fields.
	@JsonProperty("links")
	Links getLinks();
	
	// Shares its implicit name with getBLPackages, so the bl_packages name from the getter applies
	// to this setter as well.
	void setBLPackages(List<IBLPackage> blPackages);
	void setTotal(Integer total);
}
