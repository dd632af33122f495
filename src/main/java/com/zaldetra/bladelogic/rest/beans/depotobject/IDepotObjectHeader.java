/*
 * Declares the read-only JSON shape of a depot object reference: Jackson writes id at index 1 and
 * path at index 5, and the Swagger model uses the same positions. Only getters are declared, so
 * reading this shape from JSON relies on a subtype that adds setters, such as
 * IDepotSoftwareHeader.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

public interface IDepotObjectHeader {

	@ApiModelProperty(name = "id", value = "Specifies the depot object ID.", example = "1", position = 1)
	@JsonProperty(value = "id", index = 1)
	Integer getId();

	
	@ApiModelProperty(name = "path", value = "Specifies path of the depot object. (If depot object ID is also specified, path value will be ignored).", example = "/MSI/Notepad MSI", position = 5)
	@JsonProperty(value = "path", index = 5)
	String getPath();
}
