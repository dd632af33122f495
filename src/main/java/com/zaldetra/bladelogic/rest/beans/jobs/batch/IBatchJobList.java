/*
 * Defines the JSON shape of a batch job listing, with the headers under batch_job_list followed by
 * the count under total_records. Null properties are omitted, and input is read into
 * BatchJobListBean.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.batch;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = BatchJobListBean.class)
@JsonPropertyOrder({"batch_job_list", "total_records"})
@ApiModel(value="List Of Batch Jobs", description="Information about the list of all batch jobs.")
public interface IBatchJobList {

	@ApiModelProperty (name ="batch_job_list", example="", value = "List of batch jobs", position=1)
        @JsonProperty (value = "batch_job_list", index=1)
	List<IBatchJobHeader> getBatchJobs();

	// The count is a separate value set by whoever builds the list; BatchJobListBean stores it as
	// given.
	@ApiModelProperty (name="total_records", example="10", value="The number of records that match the search criteria.", position=2)
        @JsonProperty (value ="total_records", index=2)
	Integer getTotalRecords();

	void setBatchJobs(List<IBatchJobHeader> batchJobs);

	void setTotalRecords(Integer totalRecords);

}
