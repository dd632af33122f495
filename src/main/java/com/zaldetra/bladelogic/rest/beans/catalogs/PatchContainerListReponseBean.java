/*
 * Response body for a list of patch containers plus a total count, serialized as patch_containers
 * and then total_records. Extending the HATEOAS RepresentationModel lets links be added to the
 * response alongside these two properties.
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
@JsonPropertyOrder({"patch_containers", "total_records"})
@ApiModel(value = "Patch Containers",description="Information about\u00a0the list of all containers in the catalog.")
public class PatchContainerListReponseBean extends RepresentationModel {
    private List<PatchContainerBean> patchConainers;
    private Integer total;
    
    // The int count is boxed, so total_records is always present; a null list is allowed and then
    // patch_containers is omitted. The count is stored as given and is not checked against the
    // list's size.
    public PatchContainerListReponseBean(List<PatchContainerBean> patchList, int totalRecords) {
       patchConainers = patchList;
       total = totalRecords;
    }

    @ApiModelProperty(name = "patch_containers", position = 1, value = "List of patch containers matching current criteria.")
    @JsonProperty(value = "patch_containers", index = 1)
    public List<PatchContainerBean> getContainers() {
        return patchConainers;
    }
    
    @ApiModelProperty(name = "total_records", example = "12", position = 2, value = "Number of patch containers in the catalog matching current criteria.")
    @JsonProperty(value = "total_records", index = 2)
    public Integer getTotalRecords() {
        return total;
    }
}
