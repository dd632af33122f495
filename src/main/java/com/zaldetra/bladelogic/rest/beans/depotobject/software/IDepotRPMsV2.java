/*
 * Declares the JSON and Swagger shape of an RPM entry in the depot. Each getter gets a snake_case
 * key from @JsonProperty and a place in the generated API docs from the @ApiModelProperty
 * position. Jackson writes the keys named in @JsonPropertyOrder first, in that order, and leaves
 * out any getter that returns null.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.software;

import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeDepotSoftwareRPM;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * NON_NULL drops absent fields instead of writing null, so an RPM with no vendor has no
 * vendor_name key at all. object_type is not in the order list, so it follows the listed keys.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "os_arch", "summary", "rpm_group", "build_date", "vendor_name", "license", "size", "package",
    "rpm_arch", "rpm_release", "rpm_version" })
@ApiModel(value = "Depot Software RPM", description = "Information about\u00a0RPMs type of depot software.")
public interface IDepotRPMsV2 extends IDepotSoftwareV2 {

  // Narrows the inherited return type with a covariant override, so code holding an IDepotRPMsV2
  // gets an IObjectTypeDepotSoftwareRPM without a cast.
  @Override
  @ApiModelProperty(name = "object_type", value = "Specifies type ID of the depot object.", position = 15)
  @JsonProperty(value = "object_type", index = 15)
  IObjectTypeDepotSoftwareRPM getObjectType();

  // The JSON key comes from @JsonProperty, not from the method name, so renaming getOSArch would
  // not change the wire format.
  @ApiModelProperty(name = "os_arch", example = "RHES6x86_64", value = "Specifies the Operating System and Architecture identifier name for the RPM.", position = 81)
  @JsonProperty(value = "os_arch", index = 81)
  String getOSArch();

  @ApiModelProperty(name = "summary", example = "Implements the server side of the SPICE protocol", value = "Specifies the summary of the RPM.", position = 95)
  @JsonProperty(value = "summary", index = 95)
  String getSummary();

  @ApiModelProperty(name = "rpm_group", example = "System Environment/Libraries", value = "Specifies the group associated with the RPM.", position = 100)
  @JsonProperty(value = "rpm_group", index = 100)
  String getRpmGroup();

  @ApiModelProperty(name = "build_date", example = "2016-01-26 00:00:00.0", value = "Specifies the build date of the RPM.", position = 105)
  @JsonProperty(value = "build_date", index = 105)
  String getBuildDate();

  @ApiModelProperty(name = "vendor_name", example = "Red Hat, Inc.", value = "Specifies the name of the vendor.", position = 110)
  @JsonProperty(value = "vendor_name", index = 110)
  String getVendorName();

  @ApiModelProperty(name = "license", example = "LGPLv2+", value = "Specifies licence id associated with the RPM.", position = 115)
  @JsonProperty(value = "license", index = 115)
  String getLicense();

  // Size is a String here, so it is written quoted, for example "1193716", unlike the numeric
  // Integer size of the hotfix interfaces below.
  @ApiModelProperty(name = "size", example = "1193716", value = "Specifies the size of the RPM.", position = 120)
  @JsonProperty(value = "size", index = 120)
  String getSize();

  @ApiModelProperty(name = "package", example = "spice-server", value = "Specifies the package name.", position = 125)
  @JsonProperty(value = "package", index = 125)
  String getPackage();

  @ApiModelProperty(name = "rpm_arch", example = "x86_64", value = "Specifies the architecture of the RPM.", position = 130)
  @JsonProperty(value = "rpm_arch", index = 130)
  String getRpmArch();

  @ApiModelProperty(name = "rpm_release", example = "13.el6", value = "Specifies the release date of the RPM.", position = 135)
  @JsonProperty(value = "rpm_release", index = 135)
  String getRpmRelease();

  @ApiModelProperty(name = "rpm_version", example = "0.12.4", value = "Specifies the version of the RPM.", position = 135)
  @JsonProperty(value = "rpm_version", index = 135)
  String getRpmVersion();
}
