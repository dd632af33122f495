/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.asset;

import com.bladelogic.om.infra.model.base.keys.SBlAssetClassKeyImpl;

/** A class of the assets an agent reports (files, directories, Windows users). */
public class BlAssetClass {
    public static final SBlAssetClassKeyImpl FILE = new SBlAssetClassKeyImpl(1, 1);
    public static final SBlAssetClassKeyImpl DIRECTORY = new SBlAssetClassKeyImpl(2, 1);
    public static final SBlAssetClassKeyImpl WINDOWS_USER = new SBlAssetClassKeyImpl(3, 1);

    private final SBlAssetClassKeyImpl key;
    private final String displayName;

    BlAssetClass(SBlAssetClassKeyImpl key, String displayName) {
        this.key = key;
        this.displayName = displayName;
    }

    public String getDisplayName() { return displayName; }

    /** Directories are read with their children. */
    public boolean isPrefetchChildren() { return DIRECTORY.equals(key); }
}
