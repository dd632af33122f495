/*
 * JSON contract for the server version, read into VersionBean. It is written with the full version
 * string first, then major, minor, service pack and build number, and null parts are left out. The
 * string and the numeric parts are separate properties, so changing one numeric part through its
 * setter leaves version as it was.
 */
package com.zaldetra.bladelogic.rest.beans.common;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = VersionBean.class)
@JsonPropertyOrder({
    "version",
    "major_version",
    "minor_version",
    "service_pack",
    "build_number"
})
@ApiModel(value = "TSSA VersionBean", description = "TSSA VersionBean")
public interface IVersion {

	@ApiModelProperty(name = "version", value = "Specifies TSSA version.", example="8.9.04.00", position=1)
	@JsonProperty(value = "version", index = 1)
	public String getVersion();

	public void setVersion(String version);

	@ApiModelProperty(name = "major_version", value = "Specifies TSSA major version.", example="8", position=2)
	@JsonProperty(value = "major_version", index =2)
	public Integer getMajorVersion();

	public void setMajorVersion(Integer majorVersion);

	@ApiModelProperty(name = "minor_version", value = "Specifies TSSA minor version.", example="9", position=3)
	@JsonProperty(value = "minor_version", index =3)
	public Integer getMinorVersion();

	public void setMinorVersion(Integer minorVersion);

	@ApiModelProperty(name = "service_pack", value = "Specifies TSSA service pack.", example="4", position=4)
	@JsonProperty(value = "service_pack", index =4)
	public Integer getServicePack();

	public void setServicePack(Integer servicePack);

	// The Integer parts lose leading zeros when set from text, so the version string is the only
	// place the padded form survives.
	@ApiModelProperty(name = "build_number", value = "Specifies TSSA build number.", example="1", position=5)
	@JsonProperty(value = "build_number", index =5)
	public Integer getBuildNumber();

	public void setBuildNumber(Integer buildNumber);

}
