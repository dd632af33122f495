/*
 * Mutable holder for one patch channel with its operating system, architecture and child channel
 * names, filled and read through the IPatchFilterResponse accessors.
 */
package com.zaldetra.bladelogic.rest.beans.patchfilters;

import java.util.List;

/**
 * A channel of the patch filters' answer.
 */
public class ChannelFilterBean implements IPatchFilterResponse {
	private String channelName;
	private String os;
	private String architecture;
	private List<String> childChannels;

	@Override
	public String getChannelName() {
		return channelName;
	}

	@Override
	public void setChannelName(String name) {
		this.channelName = name;
	}

	@Override
	public String getOs() {
		return os;
	}

	@Override
	public void setOs(String os) {
		this.os = os;
	}

	@Override
	public String getArchitecture() {
		return architecture;
	}

	@Override
	public void setArchitecture(String architecture) {
		this.architecture = architecture;
	}

	@Override
	public List<String> getChildChannels() {
		return childChannels;
	}

	/**
	 * Keeps the given list itself, not a copy, so later changes to it show in getChildChannels;
	 * passing null leaves the field null.
	 */
	@Override
	public void setChildChannels(List<String> channels) {
		this.childChannels = channels;
	}
}
