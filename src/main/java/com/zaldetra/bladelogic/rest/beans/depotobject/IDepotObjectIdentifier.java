/*
 * Exposes a depot object's id and version as the JSON fields id and version_id, at Jackson indexes
 * 1 and 5, with no setters and no deserialization target of its own.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

public interface IDepotObjectIdentifier {
	
	@ApiModelProperty(name = "id", value = "Specifies the depot object ID.", example = "1", position = 1)
	@JsonProperty(value = "id", index = 1)
	Integer getId();

	@ApiModelProperty(name = "version_id", value = "Specifies version of the depot object.", example = "1", position = 5)
	@JsonProperty(value = "version_id", index = 5)
	Integer getVersionId();

}
