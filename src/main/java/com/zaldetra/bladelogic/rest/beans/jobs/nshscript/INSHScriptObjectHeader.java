/*
 * Declares the JSON and Swagger contract for the header that names the NSH script a job runs, by
 * numeric id or depot path. Incoming JSON for this type is bound to DepotObjectHeaderBean, null
 * fields are left out of output, and id is written before path.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.nshscript;

import com.zaldetra.bladelogic.rest.beans.depotobject.IDepotObjectHeader;
import com.zaldetra.bladelogic.rest.beans.depotobject.blpackage.DepotObjectHeaderBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "NSH Script Header", description = "Specifies identifier of nsh script that is to be set on nsh script job.")
@JsonDeserialize(as = DepotObjectHeaderBean.class)
@JsonPropertyOrder({"id", "path"})
@JsonInclude(JsonInclude.Include.NON_NULL)
public interface INSHScriptObjectHeader extends IDepotObjectHeader {
	
    // Overrides the parent header getter only to attach the id JSON name, the Swagger text and
    // position 1.
    @Override
    @ApiModelProperty(name = "id", value = "Specifies ID of the nsh script. (If this is specified along with path, path value will be ignored).", example = "1", position = 1)
    @JsonProperty(value = "id", index = 1)
    public Integer getId();

    public void setId(Integer objectID);

    // Re-annotates the parent path getter the same way, at position 5.
    @Override
    @ApiModelProperty(name = "path", value = "Specifies path of the nsh script. (If this is specified along with ID, this value will be ignored).", example = "/NSHScript/TestNSHScript", position = 5)
    @JsonProperty(value = "path", index = 5)
    public String getPath();

    public void setPath(String path);

}
