/*
 * Wraps a list of ChannelFilterBean entries as the Red Hat patch filter response under a single
 * "channels" property. Entries are added one at a time through addChannel, or the whole list is
 * replaced through setChannels.
 */
package com.zaldetra.bladelogic.rest.beans.patchfilters;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(value = "Patch Filter Response for RedHat", description = "Definition of the response for patch filter for RedHat")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"channels"})
public class PatchFilterResponse {

	private List<ChannelFilterBean> channels;

	public PatchFilterResponse() {
		// Starting with an empty list lets addChannel be called right after construction and makes
		// an untouched response serialize as "channels": [] rather than dropping the property.
		channels = new ArrayList<ChannelFilterBean>();
	}

	@ApiModelProperty(name = "channels", allowEmptyValue = true)
	public List<ChannelFilterBean> getChannels() {
		return channels;
	}
	public void setChannels(List<ChannelFilterBean> channels) {
		this.channels = channels;
	}

	// Appends to whichever list is current, including one installed by setChannels, so that list
	// must be non-null and modifiable.
	public void addChannel(ChannelFilterBean channel) {
		getChannels().add(channel);
	}

}
