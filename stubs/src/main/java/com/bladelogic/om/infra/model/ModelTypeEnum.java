/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model;

/** The host's object types: each has its id, its name and its display name. */
public enum ModelTypeEnum {
    NSHSCRIPT(1, "NSH Script"),
    BLPACKAGE(28, "BLPackage"),
    DEPLOY_JOB(30, "Deploy Job"),
    FILE_DEPLOY_JOB(40, "File Deploy Job"),
    ACL_PUSH_JOB(41, "ACL Push Job"),
    AGENT_INSTALLER_JOB(42, "Agent Installer Job"),
    SNAPSHOT_JOB(43, "Snapshot Job"),
    UPDATE_SERVER_PROPERTY_JOB(44, "Update Server Property Job"),
    AIX_FILESET_INSTALLABLE(67, "AIX Fileset"),
    RPM_INSTALLABLE(68, "RPM"),
    SOLARIS_PACKAGE_INSTALLABLE(69, "Solaris Package"),
    HP_PRODUCT_INSTALLABLE(71, "HP-UX Product"),
    HP_BUNDLE_INSTALLABLE(83, "HP-UX Bundle"),
    HP_PATCH_INSTALLABLE(84, "HP-UX Patch"),
    SOLARIS_PATCH_INSTALLABLE(88, "Solaris Patch"),
    CUSTOM_SOFTWARE_INSTALLABLE(95, "Custom Software"),
    MSI_WINDOWS_INSTALLABLE(103, "Microsoft Installer Package"),
    INSTALLSHIELD_WINDOWS_INSTALLABLE(104, "InstallShield Package"),
    NSHSCRIPT_JOB(111, "NSH Script Job"),
    HOTFIX_WINDOWS_INSTALLABLE(114, "Windows Hotfix"),
    SERVICEPACK_WINDOWS_INSTALLABLE(117, "Windows Service Pack"),
    SOLARIS_PATCH_CLUSTER_INSTALLABLE(118, "Solaris Patch Cluster"),
    AIX_PATCH_INSTALLABLE(119, "AIX Patch"),
    AIX_PACKAGE_INSTALLABLE(120, "AIX Package"),
    AIX_CONTAINER_INSTALLABLE(121, "AIX Container"),
    SOLARIS_PATCH_TCLUSTER_INSTALLABLE(122, "Solaris Patch TCluster"),
    DEPOT_FILE_OBJECT(123, "Depot File"),
    SYSTEM_PACKAGE(124, "System Package"),
    AGENT_BUNDLE(125, "Agent Bundle"),
    CPE_DICTIONARY_FILE(126, "CPE Dictionary File"),
    OVAL_FILE(127, "OVAL File"),
    SCAP_COLLECTION(128, "SCAP Collection"),
    SCAP_DATA_STREAM(129, "SCAP Data Stream"),
    SCAP_TAILORED_FILE(130, "SCAP Tailored File"),
    XCCDF_BENCHMARK(131, "XCCDF Benchmark"),
    NIMBUS_TEMPLATE(132, "UCS Template"),
    NIMBUS_MAC_POOL(133, "UCS MAC Pool"),
    NIMBUS_UUID_POOL(134, "UCS UUID Pool"),
    UCS_STORAGE_POOL(135, "UCS Storage Pool"),
    UCS_BOOTABLE_STORAGE_POOL(136, "UCS Bootable Storage Pool"),
    SOLARIS_IPS_PACKAGE_INSTALLABLE(138, "Solaris IPS Package"),
    VIRTUAL_GUEST_PACKAGE_HYPERV(140, "Hyper-V Virtual Guest Package"),
    VIRTUAL_GUEST_PACKAGE_RHEV(141, "RHEV Virtual Guest Package"),
    VIRTUAL_GUEST_PACKAGE_CITRIX_XEN(142, "Citrix Xen Virtual Guest Package"),
    VIRTUAL_GUEST_PACKAGE_LPAR(143, "LPAR Virtual Guest Package"),
    VIRTUAL_GUEST_PACKAGE_RHEL_KVM(144, "RHEL KVM Virtual Guest Package"),
    VIRTUAL_GUEST_PACKAGE_SOLARIS(145, "Solaris Virtual Guest Package"),
    BATCH_JOB(200, "Batch Job"),
    DEPLOY_JOB_SIMULATE(201, "Deploy Job Simulate"),
    DEPLOY_JOB_STAGE(202, "Deploy Job Stage"),
    DEPLOY_JOB_COMMIT(203, "Deploy Job Commit"),
    ERRATA_INSTALLABLE(305, "Errata"),
    WINDOWS_BULLETIN_INSTALLABLE(308, "Windows Bulletin"),
    SUSE_PATCH_INSTALLABLE(331, "SUSE Patch"),
    DEPOT_GROUP(5001, "Depot Group"),
    STATIC_SERVER_GROUP(5003, "Static Server Group"),
    SERVER(5004, "Server"),
    JOB_GROUP(5005, "Job Group"),
    SMART_JOB_GROUP(5006, "Smart Job Group"),
    SMART_SERVER_GROUP(5007, "Smart Server Group"),
    TEMPLATE_GROUP(5008, "Component Template Group"),
    TEMPLATE(5009, "Component Template"),
    COMPONENT(5011, "Component"),
    SMART_DEPOT_GROUP(5012, "Smart Depot Group"),
    STATIC_COMPONENT_GROUP(5014, "Static Component Group"),
    SMART_COMPONENT_GROUP(5015, "Smart Component Group"),
    SMART_TEMPLATE_GROUP(5016, "Smart Component Template Group"),
    SMART_WINDOWS_PATCH_CATALOG_GROUP(5017, "Smart Windows Patch Catalog Group"),
    SMART_REDHAT_PATCH_CATALOG_GROUP(5018, "Smart Red Hat Patch Catalog Group"),
    SMART_SOLARIS_PATCH_CATALOG_GROUP(5019, "Smart Solaris Patch Catalog Group"),
    REDHAT_PATCH_CATALOG_GROUP(5020, "Red Hat Linux Patch Catalog"),
    SOLARIS_PATCH_CATALOG_GROUP(5021, "Solaris Patch Catalog"),
    WINDOWS_PATCH_CATALOG_GROUP(5022, "Windows Patch Catalog"),
    SMART_OTHER_LINUX_PATCH_CATALOG_GROUP(5024, "Smart Other Linux Patch Catalog Group"),
    PM_DEVICE(5042, "Device"),
    PM_DEVICE_GROUP(5043, "Device Group"),
    SMART_PM_DEVICE_GROUP(5044, "Smart Device Group"),
    SMART_AIX_PATCH_CATALOG_GROUP(5046, "Smart AIX Patch Catalog Group"),
    SMART_UBUNTU_PATCH_CATALOG_GROUP(5049, "Smart Ubuntu Patch Catalog Group"),
    SMART_RPM_LINUX_PATCH_CATALOG_GROUP(5065, "Smart RPM Linux Patch Catalog Group"),
    COMPLIANCE_JOB(5106, "Compliance Job"),
    EXECUTION_TASK(5200, "Execution Task"),
    OTHER_LINUX_PATCH_ANALYSIS_JOB(7000, "Other Linux Patch Analysis Job"),
    WINDOWS_PATCH_ANALYSIS_JOB(7001, "Windows Patch Analysis Job"),
    REDHAT_PATCH_ANALYSIS_JOB(7003, "Red Hat Patch Analysis Job"),
    REDHAT_PATCHING_JOB(7004, "Red Hat Patching Job"),
    WINDOWS_PATCHING_JOB(7009, "Windows Patching Job"),
    OTHER_LINUX_PATCHING_JOB(7011, "Other Linux Patching Job"),
    RPM_LINUX_PATCHING_JOB(7015, "RPM Linux Patching Job"),
    RPM_LINUX_PATCH_ANALYSIS_JOB(7016, "RPM Linux Patch Analysis Job"),
    WINDOWS_PATCH_ANALYSIS_JOB_RUN(7021, "Windows Patch Analysis Job Run"),
    REDHAT_PATCH_ANALYSIS_JOB_RUN(7023, "Red Hat Patch Analysis Job Run"),
    OTHER_LINUX_PATCH_ANALYSIS_JOB_RUN(7024, "Other Linux Patch Analysis Job Run"),
    RPM_LINUX_PATCH_ANALYSIS_JOB_RUN(7026, "RPM Linux Patch Analysis Job Run"),
    PATCH_DOWNLOAD_JOB(7030, "Patch Download Job"),
    PATCH_REMEDIATION_JOB(7032, "Patch Remediation Job"),
    PATCH_REMEDIATION_JOB_RUN(7033, "Patch Remediation Job Run"),
    OTHER_LINUX_PATCH_CATALOG_GROUP(7035, "Other Linux Patch Catalog"),
    AIX_PATCH_CATALOG_GROUP(7037, "AIX Patch Catalog"),
    UBUNTU_PATCH_CATALOG_GROUP(7042, "Ubuntu Patch Catalog"),
    RPM_LINUX_PATCH_CATALOG_GROUP(7045, "RPM Linux Patch Catalog"),
    PATCH_CATALOG_UPDATE_JOB(7050, "Patch Catalog Update Job"),
    DEBIAN_PACKAGE_INSTALLABLE(60102, "Debian Package"),
    UBUNTU_PATCH_ANALYSIS_JOB(60104, "Ubuntu Patch Analysis Job"),
    UBUNTU_PATCHING_JOB(60105, "Ubuntu Patching Job"),
    UBUNTU_PATCH_ANALYSIS_JOB_RUN(60107, "Ubuntu Patch Analysis Job Run");

    private final int id;
    private final String displayName;

    ModelTypeEnum(int id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public int getIntValue() { return id; }

    public String getName() { return name(); }

    public String getDisplayName() { return displayName; }

    /** The type of the id, or null when the host has none. */
    public static ModelTypeEnum getModelTypeByValue(int id) {
        for (ModelTypeEnum type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return null;
    }

    public static String id2DisplayString(int id) {
        return id2DisplayNonLocalizedString(id);
    }

    public static String id2DisplayNonLocalizedString(int id) {
        ModelTypeEnum type = getModelTypeByValue(id);
        return type == null ? null : type.displayName;
    }
}
