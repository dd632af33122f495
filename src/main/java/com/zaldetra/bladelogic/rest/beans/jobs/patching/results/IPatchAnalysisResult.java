/*
 * Defines a list of per-server patch status entries for one patching job run, together with the
 * total number of matching records. Jackson builds PatchAnalysisResultBean when reading it, and
 * both keys are marked required.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=PatchAnalysisResultBean.class)
@JsonPropertyOrder({"patch_list", "total_records"})
@ApiModel(value = "Patch Analysis Results", description = "Information about\u00a0the list of patch status for the specific job run of a patching job.")
public interface IPatchAnalysisResult {

    @JsonProperty(value = "patch_list",required=true, index = 1)
    @ApiModelProperty(name = "patch_list", required=true,value = "List of patch status for provided job run of patching job.", position = 1)
    public List<IServerPatchStatus> getPatchList();
    public void setPatchList(List<IServerPatchStatus> patchList);


    // The total is a separate settable value, not worked out from the list, so it can differ from
    // the list's size. The example is 1203.
    @JsonProperty(value = "total_records",required=true, index = 2)
    @ApiModelProperty(name = "total_records", required=true, example= "1203", value = "The number of records that match the search criteria.", position = 2)
    public Integer getTotalRecords();
    public void setTotalRecords(Integer totalRecords);

}
