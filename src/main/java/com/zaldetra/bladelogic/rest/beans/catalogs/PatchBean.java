/*
 * Wraps a single patch entry that holds either a hotfix definition or an RPM definition, chosen by
 * which constructor is called. Each constructor sets one field and explicitly nulls the other, so
 * under NON_NULL only the matching key, hotfix or rpms, appears in the JSON.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs;

import com.zaldetra.bladelogic.rest.beans.depotobject.software.IDepotRPMs;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.IDepotSoftwareHotfix;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "hotfix","rpms" })
@ApiModel(value ="Patch List", description = "Information about\u00a0the response containing list of patches.")
public class PatchBean {
    private IDepotSoftwareHotfix hotfix;
    private IDepotRPMs rpm;

    // Hotfix form, which writes a hotfix key and no rpms key. Passing null gives an object with
    // neither key, which serializes as an empty object.
    public PatchBean(IDepotSoftwareHotfix patch) {
        super();
        this.hotfix=patch;
        this.rpm=null;
    }
    
    // RPM form, which writes an rpms key and no hotfix key; a null argument likewise yields an
    // empty object.
    public PatchBean(IDepotRPMs rpm) {
        super();
        this.rpm=rpm;
        this.hotfix=null;
    }

    @ApiModelProperty(name = "hotfix", value = "Hotfix definition will be returned in case of windows patch catalog", position = 1)
    @JsonProperty(value="hotfix",index=1)
    public IDepotSoftwareHotfix getHotfix() {
        return hotfix;
    }
    
    // The annotation maps the getter name getRPMs to the key rpms.
    @ApiModelProperty(name = "rpms", value = "RPM definition will be returned in case of redhat patch catalog", position = 1)
    @JsonProperty(value="rpms",index=1)
    public IDepotRPMs getRPMs() {
        return rpm;
    }
}
