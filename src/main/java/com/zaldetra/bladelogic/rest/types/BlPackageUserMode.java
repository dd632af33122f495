/*
 * Single-user-mode choices for a package deploy, each tied to an integer code from 0 to 3.
 */
package com.zaldetra.bladelogic.rest.types;

import io.swagger.annotations.ApiModel;

@ApiModel
public enum BlPackageUserMode {

	use_item_defined(0),
	ignore_item_defined(1),
	single_user_mode_no_reboot(2),
	single_user_mode_with_reboot(3);

	BlPackageUserMode(Integer singleUserMode) {
		this.singleUserMode = singleUserMode;
	}

	Integer singleUserMode;

	public static BlPackageUserMode getById(Integer id) {
		for(BlPackageUserMode mode : BlPackageUserMode.values()) {
			// Compares boxed Integers with ==; a null id matches nothing and yields null.
			if (mode.singleUserMode == id) {
				return mode;	
			}
		}
		return null;
	}

	/**
	 * @return the singleUserMode
	 */
	public Integer getSingleUserMode() {
		return singleUserMode;
	}

}
