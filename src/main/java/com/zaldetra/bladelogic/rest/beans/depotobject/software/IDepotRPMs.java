/*
 * Defines the JSON and Swagger contract for an RPM package in the depot, adding RPM fields to
 * IDepotSoftware. Jackson omits any property whose value is null and writes the listed keys in the
 * order given by JsonPropertyOrder. Each getter's JsonProperty sets its key and index, while the
 * ApiModelProperty position sets where it appears in the generated API model, next to the
 * inherited properties. Examples in the annotations show the expected text format of each value.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.software;

import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeDepotSoftwareRPM;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(value = {"os_arch", "channel", "errata", "summary", "rpm_group", "build_date", "vendor_name",
        "license", "size", "package", "rpm_arch", "rpm_release", "rpm_version"})
@ApiModel(value = "Depot Software RPMs", description = "Information about\u00a0RPMs type of depot software.")
public interface IDepotRPMs extends IDepotSoftware {

    // Overrides the inherited getter with the RPM-specific object type, so the serialized
    // object_type carries the narrower type.
    @ApiModelProperty(name="object_type", value="Specifies type ID of the depot object.", position=15)
    @JsonProperty(value = "object_type", index=15)
    @Override
    public IObjectTypeDepotSoftwareRPM getObjectType();

    // The os_arch value combines an operating system and architecture in one identifier, as the
    // example shows.
    @ApiModelProperty(name="os_arch", example="RHES6x86_64", value="Specifies the Operating System and Architecture identifier name for the RPM.", position=81)
    @JsonProperty(value = "os_arch", index=81)
    public String getOSArch();

    // The example is empty, so an empty string is a documented value for channel; errata uses the
    // same convention.
    @ApiModelProperty(name="channel", example="", value="Specifies the name of the redhat channel.", position=85)
    @JsonProperty(value = "channel", index=85)
    public String getChannel();

    @ApiModelProperty(name="errata", example="", value="Specifies the Red Hat errata ID associated with the RPM.", position=90)
    @JsonProperty(value = "errata", index=90)
    public String getErrata();

    @ApiModelProperty(name="summary", example="Implements the server side of the SPICE protocol", value="Specifies the summary of the RPM.", position=95)
    @JsonProperty(value = "summary", index=95)
    public String getSummary();

    @ApiModelProperty(name="rpm_group", example="System Environment/Libraries", value="Specifies the group associated with the RPM.", position=100)
    @JsonProperty(value = "rpm_group", index=100)
    public String getRpmGroup();

    // Returned as text, so the timestamp format seen in JSON is the one the data source produced.
    @ApiModelProperty(name="build_date", example="2016-01-26 00:00:00.0", value="Specifies the build date of the RPM.", position=105)
    @JsonProperty(value = "build_date", index=105)
    public String getBuildDate();

    @ApiModelProperty(name="vendor_name", example="Red Hat, Inc.", value="Specifies the name of the vendor.", position=110)
    @JsonProperty(value = "vendor_name", index=110)
    public String getVendorName();

    @ApiModelProperty(name="license", example="LGPLv2+", value="Specifies licence id associated with the RPM.", position=115)
    @JsonProperty(value = "license", index=115)
    public String getLicense();

    // Declared as a String, so the size is written as quoted text, e.g. "1193716", not a JSON
    // number.
    @ApiModelProperty(name="size", example="1193716", value="Specifies the size of the RPM.", position=120)
    @JsonProperty(value = "size", index=120)
    public String getSize();

    @ApiModelProperty(name="package", example="spice-server", value="Specifies the package name.", position=125)
    @JsonProperty(value = "package", index=125)
    public String getPackage();

    // rpm_arch names only the package architecture, unlike os_arch, which also names the operating
    // system.
    @ApiModelProperty(name="rpm_arch", example="x86_64", value="Specifies the architecture of the RPM.", position=130)
    @JsonProperty(value = "rpm_arch", index=130)
    public String getRpmArch();

    @ApiModelProperty(name="rpm_release", example="13.el6", value="Specifies the release date of the RPM.", position=135)
    @JsonProperty(value = "rpm_release", index=135)
    public String getRpmRelease();

    // The version string is kept apart from rpm_release; together they identify the build, e.g.
    // 0.12.4 with 13.el6.
    @ApiModelProperty(name="rpm_version", example="0.12.4", value="Specifies the version of the RPM.", position=135)
    @JsonProperty(value = "rpm_version", index=135)
    public String getRpmVersion();
}
