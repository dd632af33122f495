/*
 * Pairs a REST choice of how to match RPM package names, either by the short name or by the full
 * name, with the PatchAnalysisPackageNamesOption value it stands for.
 */
package com.zaldetra.bladelogic.rest.types;

import com.bladelogic.om.patch.shared.PatchAnalysisPackageNamesOption;

public enum PatchAnalysisPackageNamesOptionEnum {
	By_Package_Name_only(0,PatchAnalysisPackageNamesOption.RPM_PACKAGE_NAME),
	By_Complete_Package_Name(1,PatchAnalysisPackageNamesOption.COMPLETE_RPM_PACKAGE_NAME);

	private int id;
	private PatchAnalysisPackageNamesOption option;

	private PatchAnalysisPackageNamesOptionEnum(
			final int id, final PatchAnalysisPackageNamesOption option) {
		this.id = id;
		this.setOption(option);
	}

	public PatchAnalysisPackageNamesOption getOption() {
		return option;
	}

	/**
	 * Constants are shared singletons, so replacing the option here changes it for every user of
	 * that constant.
	 */
	public void setOption(final PatchAnalysisPackageNamesOption option) {
		this.option = option;
	}
}
