/*
 * Links the two choices for a reconfigure reboot to the codes 0 and 1, and turns a code back into
 * a choice.
 */
package com.zaldetra.bladelogic.rest.types;

import io.swagger.annotations.ApiModel;

@ApiModel(value = "Reconfigure reboot options.", description = "Reconfigure reboot options. Valid only for Solaris target agent.")
public enum ReconfigureRebootOptions {
	use_item_defined(0),
	ignore_item_defined(1);
	
	private Integer reconfigureRebootOption;
	
	ReconfigureRebootOptions(final Integer reconfigureRebootOption){
		this.reconfigureRebootOption = reconfigureRebootOption;
	}

	/**
	 * Returns the first constant whose code matches in declaration order, or null when none
	 * matches, for example for 2.
	 */
	public static ReconfigureRebootOptions getById(final Integer id) {
		for (final ReconfigureRebootOptions option : values()) {
			if (option.getReconfigureRebootOption() == id)
				return option;
		}
		return null;
	}

	public Integer getReconfigureRebootOption() {
		return reconfigureRebootOption;
	}
}
