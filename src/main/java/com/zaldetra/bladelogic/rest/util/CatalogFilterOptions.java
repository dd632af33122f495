/*
 * Maps numeric catalog filter option type ids to fixed constants with short text labels, and
 * fromId resolves an id back to its constant. The ids do not follow declaration order and leave
 * gaps: 25 to 31 and 48 have no constant. RestPatchingUtil.getUbuntuSKU switches on the raw
 * numbers of the Debian entries and the arch entry, so renumbering one of those changes which
 * Ubuntu SKU setting that filter value reaches.
 */
package com.zaldetra.bladelogic.rest.util;

public enum CatalogFilterOptions {
    O_CUJ_OS(1, "os"),
    O_CUJ_AIX_APAR(21, "aix apar"),
    O_CUJ_AIX_CURRENT_LEVEL(19, "aix current level"),
    O_CUJ_AIX_FILESET(23, "aix fileset"),
    O_CUJ_AIX_PTF(22, "aix ptf"),
    O_CUJ_AIX_SERVICE_PACK(20, "aix service pack"),
    O_CUJ_AIX_TECHNOLOGY_LEVEL(18, "aix technology level"),
    O_CUJ_ARCH(2, "arch"),
    /**
     * The Debian ids 32 to 38, plus 49 at the end of the list and 2 for arch, are the option type
     * ids getUbuntuSKU applies; any other id is ignored there.
     */
    O_CUJ_DEBIAN_BASEURL(34, "debian baseurl"),
    O_CUJ_DEBIAN_COMPONENT(36, "debian component"),
    O_CUJ_DEBIAN_DISTRIBUTION(35, "debian disribution"),
    O_CUJ_DEBIAN_FLAVOR(32, "Debian flavor"),
    O_CUJ_DEBIAN_METADATA_URL(37, "debian metadata url"),
    O_CUJ_DEBIAN_OSVERSION(33, "debian os version"),
    O_CUJ_DEBIAN_PAYLOAD_URL(38, "debian payload url"),
    O_CUJ_LIST_FILTER(3, "list filter"),
    O_CUJ_OEL_CHANNEL_NAME(17, "oel channel name"),
    O_CUJ_REDHAT_CHANNEL_LABEL(13, "redhat channel lable"),
    O_CUJ_REDHAT_CHANNEL_NAME(7, "redhat channel name"),
    O_CUJ_REDHAT_CHANNEL_URL(40, "redhat channel url"),
    O_CUJ_REDHAT_ERRATA_SEVERITY(6, "redhat errata severity"),
    O_CUJ_REDHAT_ERRATA_TYPE(5, "redhat errata type"),
    O_CUJ_REDHAT_ISO_URL(43, "redhat iso url"),
    O_CUJ_REDHAT_REPO_TYPE(39, "redhat repo type"),
    O_CUJ_REDHAT_UPDATE_LEVEL(16, "redhat update level"),
    O_CUJ_RPM_LINUX_CHANNEL_LABEL(45, "rpm linux channel lable"),
    O_CUJ_RPM_LINUX_CHANNEL_NAME(44, "rpm linux channel name"),
    O_CUJ_RPM_LINUX_CHANNEL_URL(47, "rpm linux channel url"),
    O_CUJ_RPM_LINUX_REPO_TYPE(46, "rpm linux repo type"),
    O_CUJ_SOLARIS_CLUSTER_NAME(4, "solaris cluster name"),
    O_CUJ_SOLARIS_CLUSTER_PAYLOAD_LOCATION(11, "solaris cluster payload location"),
    O_CUJ_SUSE_CHANNEL_NAME(15, "suse channel name"),
    O_CUJ_SUSE_ONLINE_REPO(42, "suse online repo"),
    O_CUJ_SUSE_SMT_REPO(41, "suse smt repo"),
    O_CUJ_SUSE_SP_LEVEL(24, "suse sp level"),
    O_CUJ_WINDOWS_LANGUAGE(10, "windows language"),
    O_CUJ_WINDOWS_PRODUCT_BIT_NAME(12, "windows prodcut bit name"),
    O_CUJ_WINDOWS_PRODUCT_CATEGORY_NAME(14, "windows prodcut catagory name"),
    O_CUJ_WINDOWS_PRODUCT_NAME(9, "windows prodcut name"),
    O_CUJ_WINDOWS_SERVICE_PACK(8, "windows service pack"),
    O_CUJ_DEBIAN_METADATA_URL_CNF(49, "debian metadata url cnf");

    /**
     * Unique across all 41 constants, which is what lets fromId return the first match without
     * ambiguity.
     */
    private final Integer id;

    private final String description;

    public Integer getId() {
        return this.id;
    }

    private CatalogFilterOptions(Integer id, String description) {
        this.id = id;
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose id matches; an id
     * with no constant, such as 25 or 48, ends in IllegalArgumentException rather than null.
     */
    public static CatalogFilterOptions fromId(Integer id) {
        CatalogFilterOptions[] options = values();
        int length = options.length;

        for(int i = 0; i < length; ++i) {
            CatalogFilterOptions catalogFilterOptions = options[i];
            if (catalogFilterOptions.id == id) {
                return catalogFilterOptions;
            }
        }

        throw new IllegalArgumentException("Unable to find catalog filter id: " + id);
    }
}
