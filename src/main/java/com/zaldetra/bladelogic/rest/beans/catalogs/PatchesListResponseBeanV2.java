/*
 * Same shape as PatchesListResponseBean, a list of patches then total_records, but holding
 * PatchBeanV2 items and not extending RepresentationModel, so it carries no links.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"patches", "total_records"})
@ApiModel(value = "Patches List",description="Information about the\u00a0list of all patches in the catalog.")
public class PatchesListResponseBeanV2  {
    List<PatchBeanV2> patches;
    Integer total;
    // Both arguments are stored as given; a null list or total drops that key, and total is not
    // checked against the list's size.
    public PatchesListResponseBeanV2(List<PatchBeanV2> list, Integer total) {
        
        this.patches = list;
        this.total = total;
    }
    
    // Published as patches even though the getter is named getCatalogs.
    @ApiModelProperty(name = "patches", position = 1, value = "List of patches matching current criteria")
    @JsonProperty(value = "patches", index = 1)
    public List<PatchBeanV2> getCatalogs() {
        return patches;
    }
    
    @ApiModelProperty(name = "total_records", example = "12", position = 2, value = "Number of patches in the catalog matching current criteria")
    @JsonProperty(value = "total_records", index = 2)
    public Integer getTotalRecords() {
        return total;
    }
}
