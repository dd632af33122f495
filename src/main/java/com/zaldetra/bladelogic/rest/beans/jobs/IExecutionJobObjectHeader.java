/*
 * Names a job to execute, either by numeric ID or by path. Jackson reads it into
 * JobOjectHeaderBean, and null members are left out of the output. The model text says an ID given
 * with a path wins, but nothing in this type makes that choice.
 */
package com.zaldetra.bladelogic.rest.beans.jobs;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Shares JobOjectHeaderBean and the same id and path members with IJobObjectHeader; only the model
 * name differs.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "path" })
@JsonDeserialize(as = JobOjectHeaderBean.class)
@ApiModel(value = "Execution Job Header", description = "Specifies identifier of Job.")
public interface IExecutionJobObjectHeader {

	/**
	 * @return id
	 */
	@ApiModelProperty(name = "id", value = "Specifies ID of the TSSA job. (If this is specified along with path,"
			+ " path value will be ignored).", example = "1", position = 1)
	@JsonProperty(value = "id", index = 1)
	public Integer getId();

	/**
	 * @param id the id to set
	 */
	public void setId(Integer id);

	/**
	 * @return path
	 */
	@ApiModelProperty(name = "path", value = "Specifies path of the job. (If this is specified along"
			+ " with ID, this value will be ignored).", example = "/NSHScript/TestNSHScript", position = 5)
	@JsonProperty(value = "path", index = 5)
	public String getPath();

	/**
	 * @param path the path to set
	 */
	public void setPath(String path);

}
