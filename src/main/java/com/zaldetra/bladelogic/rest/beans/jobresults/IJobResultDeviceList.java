/*
 * Describes one page of device results together with a total count. The list comes first, then
 * total_records, with nulls omitted, and incoming JSON is read into JobResultDeviceListBean.
 */
package com.zaldetra.bladelogic.rest.beans.jobresults;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonDeserialize(as = JobResultDeviceListBean.class)
@JsonPropertyOrder({ "list", "total_records"})
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel("TSSA Job Results Device list")
public interface IJobResultDeviceList
{
    @JsonProperty(value = "list", index = 1)
    @ApiModelProperty(name = "list", value = "List of all job results of target server that match the search criteria.", position = 1)
    List<IJobResultDevice> getJobResultDevices();

    // total_records is whatever count the bean was built with. The shown bean does not derive it
    // from the size of the list.
    @JsonProperty(value = "total_records", index = 2)
    @ApiModelProperty(name = "total_records", example = "1", position = 2, value = "Number of job results of target servers that match current search criteria.")
    Integer getTotalRecords();
}
