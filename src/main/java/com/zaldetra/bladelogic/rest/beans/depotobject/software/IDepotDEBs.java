/*
 * Declares the JSON and Swagger shape of a DEB package in the depot, built on IDepotSoftwareV2.
 * Jackson leaves null values out of the output and writes the six deb_ keys in the listed order.
 * On each getter, JsonProperty sets the JSON key and ApiModelProperty sets the documented name.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.software;

import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeDepotSoftwareDEB;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(value = {"deb_os", "deb_arch", "deb_size", "deb_version", "deb_distribution", "deb_installed_size"})
@ApiModel(value = "Depot Software DEB", description = "Information about\u00a0Debs type of depot software.")
public interface IDepotDEBs extends IDepotSoftwareV2 {

    // Narrows the inherited return type to the DEB object type, so implementations must return
    // that type and callers need no cast.
    @ApiModelProperty(name="object_type", value="Specifies type ID of the depot object.")
    @JsonProperty("object_type")
    @Override
    public IObjectTypeDepotSoftwareDEB getObjectType();

    // Serialized under the key deb_os, even though the getter is named getOSArch.
    @ApiModelProperty(name="deb OS")
    @JsonProperty("deb_os")
    public String getOSArch();

    @ApiModelProperty(name="deb arch")
    @JsonProperty("deb_arch")
    public String getDebArch();

    // Exposed as a string, so JSON shows the size as quoted text rather than a number.
    @ApiModelProperty(name="deb size")
    @JsonProperty("deb_size")
    public String getDebSize();

    @ApiModelProperty(name="deb version")
    @JsonProperty("deb_version")
    public String getDebVersion();

    @ApiModelProperty(name="deb distribution")
    @JsonProperty("deb_distribution")
    public String getDebDistribution();

    @ApiModelProperty(name="deb_installed_size")
    @JsonProperty("deb_installed_size")
    public String getDebInstalledSize();


}
