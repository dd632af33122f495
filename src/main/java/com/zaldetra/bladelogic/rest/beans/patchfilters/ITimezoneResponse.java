/*
 * Describes one available timezone as a pair of ID and display name for both JSON output and the
 * Swagger model. Reading JSON into this interface produces a TimezoneBean, and null fields are
 * left out when writing.
 */
package com.zaldetra.bladelogic.rest.beans.patchfilters;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * An interface cannot be instantiated, so without this mapping Jackson would have no concrete type
 * to build when a request or response body is read into ITimezoneResponse.
 */
@JsonDeserialize(as = TimezoneBean.class)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id","display_name" })
@ApiModel(value = "Available timezone",description = "Information about available timezone ID and display name.")
public interface ITimezoneResponse {
	// Both properties are flagged required and non-empty in the Swagger model.
	@ApiModelProperty(name = "id", required = true, example = "Asia/Calcutta",  position=1, value = "Specifies ID of the timezone.", allowEmptyValue = false)
	@JsonProperty(value = "id", required = true, index = 1)
	String getId();
	void setId(String id);
	
	@ApiModelProperty(name = "display_name", required = true, example = "India Standard Time",  position = 2, value = "Spcifies display name of the timezone.", allowEmptyValue = false)
	@JsonProperty(value = "display_name", required = true, index = 2)
	String getDisplayName();
	void setDisplayName(String displayName);

}
