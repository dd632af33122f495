/*
 * Describes the JSON and Swagger shape of one Red Hat channel filter entry: a channel name,
 * operating system, architecture and a list of child channel names, written in that fixed order.
 * The Jackson names sit on the getters, and Jackson pairs each setter with its getter's property,
 * so the same snake_case names are used when reading. Implementations supply the storage.
 */
package com.zaldetra.bladelogic.rest.beans.patchfilters;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * NON_NULL leaves out any property whose getter returns null, for example a null child list; an
 * empty list is still written as [].
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "channel_name", "os", "architecture", "child_channels" })
@ApiModel(value = "Response for RedHat filters", description = "Response for RedHat filters")
public interface IPatchFilterResponse {

	@ApiModelProperty(name = "channel_name", value = "RedHat channel name", position = 1, allowEmptyValue = false, example = "Red Hat Enterprise Linux (v. 5 64-bit IBM System z)")
	@JsonProperty(value = "channel_name", required = true, index = 1)
	public String getChannelName();
	public void setChannelName(String name);

	@ApiModelProperty(name = "os", value = "Operating system name", position = 2, allowEmptyValue = false, example = "RedHat")
	@JsonProperty(value = "os", required = true, index = 2)
	public String getOs();
	public void setOs(String os);

	@ApiModelProperty(name = "architecture", value = "Name of opeating system architecture", position = 3, allowEmptyValue = false, example = "channels architecture")
	@JsonProperty(value = "architecture", required = true, index = 3)
	public String getArchitecture();
	public void setArchitecture(String architecture);

	// Only this property is marked as allowing an empty value in the Swagger model, so a channel
	// with no child channels is a documented case.
	@ApiModelProperty(name = "child_channels", value = "List of child channels", position = 4, allowEmptyValue = true, example = "[RHEL Supplementary (v. 5 for 64-bit IBM System z) Beta, Red Hat Enterprise Linux 5 for System Z (Kickstart)]")
	@JsonProperty(value = "child_channels", required = true, index = 4)
	public List<String>getChildChannels();
	// The list is taken as given; no copying or checking happens at this level.
	public void setChildChannels(List<String> channels);
}
