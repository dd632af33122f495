/*
 * Describes the JSON for a page of job run events: the event list, a total count and hypermedia
 * links, with null members left out of the output. Jackson reads incoming JSON for this type into
 * JobRunEventListResponseBean, whose base class RepresentationModel supplies the links.
 */
package com.zaldetra.bladelogic.rest.beans.jobruns.events;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.springframework.hateoas.Links;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = JobRunEventListResponseBean.class)
@JsonPropertyOrder({ "job_run_events" })
@ApiModel(value = "Job Run Events", description = "Information about job run events.")
public interface IJobRunEventListRespone {

	@JsonProperty(value = "job_run_events", index = 1)
	@ApiModelProperty(name = "job_run_events", value = "List of all job run events that match the search criteria."
			+ "", position = 1)
	public List<IJobRunEventResponse> getJobRunEvents();

	@JsonProperty(value = "total_records", index = 2)
	@ApiModelProperty(name = "total_records", example = "1", position = 2, value = "The number of job runs that match the search criteria.")
	public Integer getTotalRecords();

	// Has no index and is not named in the property order; the bean does not declare this getter
	// itself but inherits it from RepresentationModel.
	@JsonProperty(value = "links")
	public Links getLinks();
}
