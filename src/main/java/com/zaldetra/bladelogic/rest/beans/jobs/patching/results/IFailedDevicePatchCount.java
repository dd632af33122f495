/*
 * Defines the JSON and Swagger shape of a server whose analysis ended with errors or warnings: its
 * id, name and two flags. DevicePatchCountBean fills this view through its flag constructor and is
 * the type Jackson builds when reading it.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = DevicePatchCountBean.class)
@JsonPropertyOrder({ "id", "name", "has_errors", "has_warnings" })
@ApiModel(value = "Failed servers", description = "Details for server for analysis failed with errors or warnings.")

public interface IFailedDevicePatchCount {

	// The index values and JsonPropertyOrder give the same sequence: id, name, has_errors,
	// has_warnings.
	@JsonProperty(value = "id", index = 1)
	@ApiModelProperty(name = "id", example = "1", value = "Specifies server identifer.", position = 1)
	public Integer getDeviceId();

	@JsonProperty(value = "name", index = 5)
	@ApiModelProperty(name = "name", example = "localhost", value = "Specifies server name.", position = 5)
	public String getDeviceName();

	// The Java getter name and the key differ, so JSON clients must use has_errors.
	@JsonProperty(value = "has_errors", index = 10)
	@ApiModelProperty(name = "has_errors", example = "true", value = "Specifies if analysis was completed with errors.", position = 10)
	public Boolean geHasErrors();

	// The bean forces this flag to false whenever has_errors is true. For objects built by its
	// flag constructor, at most one of the two flags is therefore true.
	@JsonProperty(value = "has_warnings", index = 15)
	@ApiModelProperty(name = "has_warnings", example = "false", value = "Specifies if analysis was completed with warnings.", position = 15)
	public Boolean getHasWarnings();
}
