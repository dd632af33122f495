/*
 * Wraps deploy job device results for JSON as a result list, a total count and hypermedia links
 * from Spring HATEOAS. It exposes getters only, so reading JSON into it depends on the concrete
 * DeployJobResultDeviceListBean named in the deserialize annotation.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.springframework.hateoas.Links;

@JsonInclude(value = Include.NON_NULL)
@JsonDeserialize(as = DeployJobResultDeviceListBean.class)
@JsonPropertyOrder( {"list", "total_records" })
@ApiModel(value = "Deploy job results", description = "TSSA deploy job results device list.")
public interface IDeployJobResultDeviceList {
	
    @ApiModelProperty(name = "list", value = "List of all deploy job results of target server that match the search criteria.", position = 1)
    @JsonProperty(value = "list", index = 1)
	List<IDeployJobResultDevice> getJobResultDevices();

    @ApiModelProperty(name = "total_records", example = "1", position = 2 , value= "Number of deploy job results of target servers that match current search criteria.")
    @JsonProperty(value = "total_records", index = 2)
    public Integer getTotalRecords(); 	

    // Because links is not in the property order, Jackson writes it after list and total_records,
    // and omits it when null.
    @JsonProperty(value = "links")
    Links getLinks();
    
}
