/*
 * Binds text to a DeviceState through the java.beans PropertyEditor mechanism, leaving parsing and
 * any rejection to DeviceState.fromValue.
 */
package com.zaldetra.bladelogic.rest.configuration;

import com.zaldetra.bladelogic.rest.types.DeviceState;

import java.beans.PropertyEditorSupport;

public class DeviceStateConverter extends PropertyEditorSupport {
	@Override
	public void setAsText(final String text) throws IllegalArgumentException {
		setValue(DeviceState.fromValue(text));
	}
}
