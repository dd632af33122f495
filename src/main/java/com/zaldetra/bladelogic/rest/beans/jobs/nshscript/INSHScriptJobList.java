/*
 * Wraps a page of NSH script job headers together with a record count for JSON output. Jackson
 * builds instances as NSHScriptJobListBean and omits a null list or count.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.nshscript;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=NSHScriptJobListBean.class)
@JsonPropertyOrder(value = { "nshscript_job_list", "total_records" })
@ApiModel(value = "List Of NSHScript Jobs", description = "Information about the list of all nshscript jobs.")
public interface INSHScriptJobList {

    @ApiModelProperty(name = "nshscript_job_list", position=1, value = "List of nshscript jobs.")
    @JsonProperty(value = "nshscript_job_list", index = 1)
    public List<INSHScriptJobHeader> getNSHScriptjobs();
    // The setters are named differently from their getters and carry no annotations here; the JSON
    // names are declared on the getters only.
    public void setNSHcriptjobs(List<INSHScriptJobHeader> nshScriptjobs);

    // A null total is left out of the output, so clients cannot rely on this key being present.
    @ApiModelProperty(name = "total_records", example = "12", position=2, value = "The number of records that match the search criteria.")
	@JsonProperty(value = "total_records", index = 2)
    public Integer getTotalRecords();
    public void setTotal(Integer total);

}
