/*
 * Holds one page of job run events and their total count. Jackson creates it through the annotated
 * constructor from job_run_events and total_records. The links come from RepresentationModel,
 * which the class extends.
 */
package com.zaldetra.bladelogic.rest.beans.jobruns.events;

import java.util.List;

import org.springframework.hateoas.RepresentationModel;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class JobRunEventListResponseBean extends RepresentationModel implements IJobRunEventListRespone {

	private List<IJobRunEventResponse> events;
	/**
	 * May be null; the NON_NULL rule on the interface then leaves total_records out of the JSON.
	 */
	private Integer total;

	/**
	 * @param events the job run events
	 * @param total the total number of matching records
	 */
	@JsonCreator
	public JobRunEventListResponseBean(@JsonProperty("job_run_events") List<IJobRunEventResponse> events,
			@JsonProperty("total_records") Integer total) {
		// Stores the caller's list reference as given, so later changes to that list show up in
		// this response.
		this.events = events;
		this.total = total;
	}

	@Override
	public List<IJobRunEventResponse> getJobRunEvents() {
		return this.events;
	}

	@Override
	public Integer getTotalRecords() {
		return this.total;
	}
}
