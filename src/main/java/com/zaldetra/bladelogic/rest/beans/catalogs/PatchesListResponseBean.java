/*
 * Response body pairing a list of patch beans with a total count, written as patches and then
 * total_records; it extends RepresentationModel so links can be added to it. The constructor
 * stores both arguments as given, and null values are left out of the JSON.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.springframework.hateoas.RepresentationModel;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"patches", "total_records"})
@ApiModel(value = "List Of Patches",description="Information about the\u00a0list of all patches in the catalog.")
public class PatchesListResponseBean extends RepresentationModel {
    List<PatchBean> patches; 
    // Boxed, so a caller may pass null, which drops total_records from the output; it is not
    // derived from the list's size.
    Integer total;
    public PatchesListResponseBean(List<PatchBean> list, Integer total) {
        
        this.patches = list;
        this.total = total;
    }
    
    @ApiModelProperty(name = "patches", position = 1, value = "List of patches matching current criteria")
    @JsonProperty(value = "patches", index = 1)
    public List<PatchBean> getCatalogs() {
        return patches;
    }
    
    @ApiModelProperty(name = "total_records", example = "12", position = 2, value = "Number of patches in the catalog matching current criteria")
    @JsonProperty(value = "total_records", index = 2)
    public Integer getTotalRecords() {
        return total;
    }
}
