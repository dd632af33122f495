/*
 * Lists the choices for checking disk space before a deploy, each tied to an integer code. The
 * codes come from PackageStagingSelection, except no_check, which carries -1. getById turns a code
 * back into a constant.
 */
package com.zaldetra.bladelogic.rest.types;

import com.bladelogic.om.infra.model.job.deploy.PackageStagingSelection;

import io.swagger.annotations.ApiModel;

@ApiModel
public enum DiskSpaceCheckOptions {
	no_check(-1),
	stage(PackageStagingSelection.STAGING.value()),
	simulate(PackageStagingSelection.SIMULATE.value()),
	both(PackageStagingSelection.SIMULATEANDSTAGING.value());

	Integer diskSpaceCheckOption;
	
	DiskSpaceCheckOptions(final Integer diskspaceCheckOption) {
		this.diskSpaceCheckOption = diskspaceCheckOption;
	}

	/**
	 * Scans values() in declaration order and returns the first constant whose code matches id;
	 * with no match the result is null.
	 */
	public static DiskSpaceCheckOptions getById(final Integer id) {
		for (final DiskSpaceCheckOptions option : values()) {
			if (option.getDiskSpaceCheckOption() == id)
				return option;
		}
		return null;
	}

	public Integer getDiskSpaceCheckOption() {
		return diskSpaceCheckOption;
	}
}
