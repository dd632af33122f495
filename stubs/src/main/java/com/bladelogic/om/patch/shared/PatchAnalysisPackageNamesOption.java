/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.shared;

public enum PatchAnalysisPackageNamesOption {
    RPM_PACKAGE_NAME, COMPLETE_RPM_PACKAGE_NAME
}
