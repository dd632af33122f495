/*
 * Pairs each REST name of a patch analysis tool with its PatchingToolEnum value.
 */
package com.zaldetra.bladelogic.rest.types;

import com.bladelogic.om.patch.model.job.PatchingToolEnum;

public enum PatchAnalysisToolsOptionEnum {
	zypper(0,PatchingToolEnum.ZYPPER),
	yum(1,PatchingToolEnum.YUM);

	private int id;
	private PatchingToolEnum option;

	private PatchAnalysisToolsOptionEnum(
			final int id, final PatchingToolEnum option) {
		this.id = id;
		this.setOption(option);
	}

	public PatchingToolEnum getOption() {
		return option;
	}

	/**
	 * Changes the tool held by a shared constant for all callers.
	 */
	public void setOption(final PatchingToolEnum option) {
		this.option = option;
	}
}
