/*
 * Adds the job type at index 8 and the hypermedia links to the generic job run, forming a full
 * job-run response; incoming JSON is read into JobRunBean. Beans derived from GenericJobRunBean
 * get getLinks from the Spring HATEOAS RepresentationModel they extend.
 */
package com.zaldetra.bladelogic.rest.beans.jobruns;

import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeJobBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.springframework.hateoas.Links;

/**
 * Bean class that represent  job run
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = JobRunBean.class)
@JsonPropertyOrder({"object_type"})
@ApiModel(value = "Job Run Details",
        description = "Detailed information about\u00a0the job runs.")
public interface IJobRun extends IGenericJobRun {

    //Job run specific information
    @ApiModelProperty(position = 8, name = "object_type",
            value = "Type of job executed.")
    @JsonProperty(value = "object_type", index = 8)
    IObjectTypeJobBean getJobType();

    void setJobType(IObjectTypeJobBean objectTypeJobBL);

    @JsonProperty("links")
    Links getLinks();

}
