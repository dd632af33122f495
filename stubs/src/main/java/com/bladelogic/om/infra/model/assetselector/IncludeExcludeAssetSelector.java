/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.assetselector;

/** Which assets of a class to read below a path; only an agent reads them. */
public class IncludeExcludeAssetSelector {
}
