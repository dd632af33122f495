/*
 * Read-only JSON model holding the four numeric parts of an agent version. Jackson writes them as
 * major, minor, patch, build under snake_case keys that differ from the Java field names. Each
 * part is a boxed Integer, so a missing part can be held as null, and no combined version string
 * is built here.
 */
package com.zaldetra.bladelogic.rest.beans.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonPropertyOrder({
    "major_version",
    "minor_version",
    "patch_version",
    "build_version"
}) @ApiModel(value = "RSCD Agent Version Detail", description = "Information about\u00a0the RSCD agent version of " + " TrueSight Server Automation.")
public class AgentVersionBean {

	// Set only through the constructor, in parameter order major, minor, patch, build. Passing
	// them in another order would swap parts in the JSON without any error, since all four are
	// Integer.
	private Integer agentMajorVersion;
	private Integer agentMinorVersion;
	private Integer agentPatchVersion;	
	private Integer agentBuildVersion;	
	
	public AgentVersionBean(Integer agentMajorVersion, Integer agentMinorVersion, Integer agentPatchVersion, Integer agentBuildVersion) {
		this.agentMajorVersion = agentMajorVersion;
		this.agentMinorVersion = agentMinorVersion;
		this.agentPatchVersion = agentPatchVersion;
		this.agentBuildVersion = agentBuildVersion;
	}

	@ApiModelProperty(name = "major_version", example = "8", value = "Specifies RSCD agent major version.", position = 1)
	@JsonProperty(value="major_version", index = 1)
	public Integer getAgentMajorVersion() {
		return agentMajorVersion;
	}

	@ApiModelProperty(name = "minor_version", example = "9", value = "Specifies RSCD agent minor version.", position = 2)
	@JsonProperty(value="minor_version", index = 2)
	public Integer getAgentMinorVersion() {
		return agentMinorVersion;
	}

	@ApiModelProperty(name = "patch_version", example = "04", value = "Specifies RSCD agent patch version.", position = 3)
	@JsonProperty(value="patch_version", index = 3)
	public Integer getAgentPatchVersion() {
		return agentPatchVersion;
	}

	@ApiModelProperty(name = "build_version", example = "112", value = "Specifies RSCD agent build version.", position = 4)
	@JsonProperty(value="build_version", index = 4)
	public Integer getAgentBuildVersion() {
		return agentBuildVersion;
	}

}
