/*
 * Id and display name pair for one time zone in the patch filter answer; the no-argument
 * constructor leaves both null for setter filling, the other sets both at once.
 */
package com.zaldetra.bladelogic.rest.beans.patchfilters;

public class TimezoneBean implements ITimezoneResponse {

	private String id;
	private String displayName;

	public TimezoneBean() {
	}

	public TimezoneBean(String id, String displayName) {
		this.id = id;
		this.displayName = displayName;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
}
