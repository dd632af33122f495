package com.zaldetra.bladelogic.rest.beans.jobs.compliance.results;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * A null list or total is left out of the JSON. Reading JSON always creates a
 * ComplianceJobResultDeviceListBean, because this interface declares getters only. total_records
 * counts every result matching the search criteria, not just the entries in list.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = ComplianceJobResultDeviceListBean.class)
@JsonPropertyOrder( { "list", "total_records" })
@ApiModel(value = "TSSA Compliance Job Results Device list")
public interface IComplianceJobResultDeviceList {

    /**
     * <p>
     * <b>GET</b> Get all job results of target servers that match the search criteria.
     * </p>
     * 
     * @return the complianceJobResultDevices
     */
    @ApiModelProperty(name = "list", value = "List of all job results of target server that match the search criteria.", position = 1)
    @JsonProperty(value = "list", index = 1)
    List<IComplianceJobResultDevice> getComplianceJobResultDevices();

    /**
     * <p>
     * <b>GET</b> Get the number of job results of target servers that match current search criteria.
     * </p>
     * 
     * @return the totalRecords
     */
    @ApiModelProperty(name = "total_records", example = "1", position = 2, value = "Number of job results of target servers that match current search criteria.")
    @JsonProperty(value = "total_records", index = 2)
    Integer getTotalRecords();
}
