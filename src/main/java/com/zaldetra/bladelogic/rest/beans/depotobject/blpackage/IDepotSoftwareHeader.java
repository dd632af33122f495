/*
 * Narrows the depot object header to the software or blpackage reference that is set on a deploy
 * job. It adds setters so Jackson can read the header into DepotObjectHeaderBean. The output lists
 * id and then path, and null fields are skipped.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.blpackage;

import com.zaldetra.bladelogic.rest.beans.depotobject.IDepotObjectHeader;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "path" })
@JsonDeserialize(as = DepotObjectHeaderBean.class)
@ApiModel(value = "Depot Software Header", description = "Specifies Identifier of Depot software or BlPackage that is to be set on Deploy Job.")
public interface IDepotSoftwareHeader extends IDepotObjectHeader {

	// Overridden only to change the Swagger text; the JSON name and index repeat the inherited id
	// mapping.
	@Override
	@ApiModelProperty(name = "id", value = "Specifies id of the BLPackage or DepotSoftware. "
			+ "(If this is specified along with path, path value will be ignored).", example = "1", position = 1)
	@JsonProperty(value = "id", index = 1)
	Integer getId();

	// Pairs with getId by implicit name, so an incoming id is written through this setter.
	void setId(Integer id);

	// The rule in this description that id wins over path is documentation only; the code that
	// reads the bean has to choose between the two.
	@Override
	@ApiModelProperty(name = "path", value = "Specifies path of the BLPackage or DepotSoftware."
			+ " (If this is specified along with id, this value will be ignored).", example = "/Packages/Custom Package", position = 5)
	@JsonProperty(value = "path", index = 5)
	String getPath();

	void setPath(String path);
}
