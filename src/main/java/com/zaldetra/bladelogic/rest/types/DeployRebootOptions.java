/*
 * Reboot handling choices for a deploy, each mapped to an integer code from 0 to 4.
 */
package com.zaldetra.bladelogic.rest.types;

import io.swagger.annotations.ApiModel;

@ApiModel
public enum DeployRebootOptions {

	use_item_defined(0),
	ignore_item_defined(1),
	use_item_defined_reboot_end_of_job(2),
	ignore_item_defined_reboot_end_of_job(3),
	consolidate_reboots(4);

	private DeployRebootOptions(Integer rebootOptions) {
		this.rebootOptions = rebootOptions;
	}

	private Integer rebootOptions;

	public static DeployRebootOptions getById(Integer id) {
		for(DeployRebootOptions option : DeployRebootOptions.values()) {
			// Compares the boxed codes by reference; a null id matches no option, so the method
			// returns null.
			if (option.getRebootOptions() == id) {
				return option;	
			}
		}
		return null;
	}

	/**
	 * @return the rebootOptions
	 */
	public Integer getRebootOptions() {
		return rebootOptions;
	}

}
