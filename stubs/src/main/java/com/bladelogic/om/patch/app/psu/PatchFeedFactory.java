/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.app.psu;

import com.zaldetra.sa.patchfeed.intf.ISKU;
import com.zaldetra.sa.patchfeed.ubuntu.metadata.UbuntuOsArchSKU;

/** Makes an empty feed selection of a SKU type; the stand-in knows the Ubuntu type (24). */
public class PatchFeedFactory {
    public static final int UBUNTU_OS_ARCH_SKU = 24;

    public static ISKU createSKU(int skuType) {
        if (skuType == UBUNTU_OS_ARCH_SKU) {
            return new UbuntuOsArchSKU();
        }
        throw new IllegalArgumentException("Unknown SKU type: " + skuType);
    }
}
