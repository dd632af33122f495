/*
 * Maps lower-case REST analysis mode names to PatchAnalysisModeEnum constants; the two security
 * names map to UPDATE_SECURITY and UPDATE_MIN_SECURITY, so the REST and platform names differ
 * there.
 */
package com.zaldetra.bladelogic.rest.types;

import com.bladelogic.om.patch.model.job.PatchAnalysisModeEnum;

public enum RestPatchAnalysisModeEnum {
	update(0,PatchAnalysisModeEnum.UPDATE),
	install(1,PatchAnalysisModeEnum.INSTALL),
	dist_upgrade(2,PatchAnalysisModeEnum.DIST_UPGRADE),
	security_update(3,PatchAnalysisModeEnum.UPDATE_SECURITY),
	security_update_minimal(4,PatchAnalysisModeEnum.UPDATE_MIN_SECURITY);

	private PatchAnalysisModeEnum modeEnum;

	private int id;

	RestPatchAnalysisModeEnum(int id, PatchAnalysisModeEnum mode){
		this.id = id;
		this.modeEnum = mode;
	}

	public PatchAnalysisModeEnum getModeEnum() {
		return modeEnum;
	}

	/**
	 * Changes the shared constant, so later reads by any caller see the new mode.
	 */
	public void setModeEnum(PatchAnalysisModeEnum mode) {
		this.modeEnum = mode;
	}
}
