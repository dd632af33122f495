/*
 * getId supplies the number handed to other code, and fromId is a linear scan over values() in
 * declaration order. Any id outside 1 to 26, null included, matches no constant and ends in
 * IllegalArgumentException.
 */
package com.zaldetra.bladelogic.rest.util;

/**
 * SKU type ids, numbered 1 to 26 in declaration order. This is not the
 * com.zaldetra.sa.patchfeed.intf.ISKU type. RestPatchingUtil passes UBUNTU_OS_ARCH_SKU's id to
 * PatchFeedFactory.createSKU and casts the result to UbuntuOsArchSKU, so that id must keep
 * selecting that SKU type.
 */
public enum ISKU {
    WINDOWS_SKU(1, "Windows"),
    SOLARIS_OS_ARCH_SKU(2, "Solaris os arch"),
    SOLARIS_PATCH_IDS_SKU(3, "Solaris patch ids"),
    SOLARIS_CLUSTER_SKU(4, "Solaris cluster"),
    REDHAT_OS_ARCH_SKU(5, "Redhat os arch"),
    REDHAT_ERRATA_TYPE_SKU(6, "Redhat errata type"),
    REDHAT_ERRATA_LIST_SKU(7, "Redhat errata list"),
    WINDOW_PRODUCT_BIT_SKU(8, "Windows product bit"),
    REDHAT_CHANNEL_SKU(9, "Redhat channel"),
    WINDOW_PRODUCT_CATEGORY_SKU(10, "Windows product category"),
    SUSE_OS_ARCH_SKU(11, "Suse os arch"),
    SUSE_ONLINE_SKU(12, "Suse online"),
    REDHAT_UPDATE_LEVEL_SKU(13, "Redhat update level"),
    OEL_OS_ARCH_SKU(14, "Oel os arch"),
    OEL_ONLINE_SKU(15, "Oel online"),
    AIX_TECHNOLOGY_LEVEL_SKU(16, "Aix technology level"),
    AIX_SERVICE_PACK_SKU(17, "Aix service pack"),
    AIX_FILESET_SKU(18, "Aix fileset"),
    AIX_LATEST_SKU(19, "Aix latest"),
    AIX_SECURITY_SKU(20, "Aix security"),
    AIX_CRITICAL_SKU(21, "Aix critical"),
    AIX_APAR_SKU(22, "Aix apar"),
    AIX_PTF_SKU(23, "Aix ptf"),
    UBUNTU_OS_ARCH_SKU(24, "Ubuntu os arch"),
    SUSE_SMT_SKU(25, "Suse smt"),
    RPMLINUX_OS_ARCH_SKU(26, "Rpm linux os arch");

    /**
     * Must stay unique per constant, because fromId returns the first match it meets.
     */
    private final Integer id;

    private final String description;

    public Integer getId() {
        return this.id;
    }

    private ISKU(Integer id, String description) {
        this.id = id;
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Since ids run 1 to 26 in declaration order, id n is found at array position n - 1, for
     * example 24 at position 23.
     */
    public static ISKU fromId(Integer id) {
        ISKU[] skus = values();
        int length = skus.length;

        for(int i = 0; i < length; ++i) {
            ISKU isku = skus[i];
            if (isku.id == id) {
                return isku;
            }
        }

        throw new IllegalArgumentException("Unable to find isku id: " + id);
    }
}
