/*
 * Wraps one patch entry that holds a hotfix, an RPM definition or a DEB definition, chosen by
 * which of three constructors is called. Only the field of the chosen kind becomes non-null, so
 * the NON_NULL rule leaves exactly one key in the JSON: hotfix, rpms or deb. A null argument to
 * any constructor gives an object with no keys at all.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs;

import com.zaldetra.bladelogic.rest.beans.depotobject.software.IDepotDEBs;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.IDepotRPMsV2;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.IDepotSoftwareHotfixV2;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "hotfix","rpms" })
@ApiModel(value ="Patch Details", description = "Information about\u00a0the response containing list of patches.")
public class PatchBeanV2 {
    private IDepotSoftwareHotfixV2 hotfix;
    private IDepotRPMsV2 rpm;
    private IDepotDEBs deb;

    public PatchBeanV2(IDepotSoftwareHotfixV2 patch) {
        super();
        this.hotfix=patch;
        this.rpm=null;
        this.deb = null;
    }
    
    // deb is not assigned here, but as a field it already starts null, so the output carries only
    // the rpms key.
    public PatchBeanV2(IDepotRPMsV2 rpm) {
        super();
        this.rpm=rpm;
        this.hotfix=null;
        
    }

    // DEB form, which sets deb and clears the other two fields so that only the deb key is
    // written.
    public PatchBeanV2(IDepotDEBs deb) {
        super();
        this.hotfix = null;
        this.rpm = null;
        this.deb = deb;
    }

    @ApiModelProperty(name = "hotfix", value = "Hotfix definition will be returned in case of windows patch catalog", position = 1)
    @JsonProperty(value="hotfix",index=1)
    public IDepotSoftwareHotfixV2 getHotfix() {
        return hotfix;
    }
    
    @ApiModelProperty(name = "rpms", value = "RPM definition will be returned in case of redhat patch catalog", position = 1)
    @JsonProperty(value="rpms",index=1)
    public IDepotRPMsV2 getRPMs() {
        return rpm;
    }

    // The key clients receive is deb, taken from @JsonProperty rather than from the Swagger name.
    @ApiModelProperty(name = "debs", value = "DEB definition will be returned in case of ubuntu patch catalog", position = 1)
    @JsonProperty(value="deb")
    public IDepotDEBs getDeb() {
        return deb;
    }
}
