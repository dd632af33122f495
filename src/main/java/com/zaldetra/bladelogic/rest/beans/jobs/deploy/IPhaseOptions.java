/*
 * Collects the per-phase switches of a deploy job: the disk space check phase, rollback handling,
 * staging retention, read-only and locked file handling, and COM object settings for Windows
 * targets. Every flag is a boxed Boolean, so null stands for not specified, and NON_NULL removes
 * those fields from the JSON. Jackson builds incoming blocks as PhaseOptionsBean. The nested com
 * block is another interface, IComSettings, serialized inside this one.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.zaldetra.bladelogic.rest.types.DiskSpaceCheckOptions;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The property order matches the indices 1 to 35 in steps of 5. When a field is added, both must
 * be updated so the JSON sequence stays consistent.
 */
@JsonInclude(value = Include.NON_NULL)
@JsonDeserialize(as = PhaseOptionsBean.class)
@JsonPropertyOrder({ "disk_space_check", "auto_rollback", "allow_rollback", "preserve_staging_on_failure",
        "overwrite_read_only_files", "ignore_copy_on_boot", "copy_locked_files", "com" })
@ApiModel(value = "Phase options", description = "Information about different phases for deploy job.")
public interface IPhaseOptions {
    
    // The selected phase is a DiskSpaceCheckOptions value, and its choices are defined in the
    // types package.
    @ApiModelProperty(name = "disk_space_check", value = "Default : stage, Instructs the deploy job to check if sufficient disk space exists on a target server in the selected phase.", position = 1)
    @JsonProperty(value = "disk_space_check", index = 1)
    DiskSpaceCheckOptions getDiskSpaceCheckOptions();
    void setDiskSpaceCheckOptions(DiskSpaceCheckOptions diskSpaceCheckOptions);

    // A null here means the request did not set the flag. The interface returns it unchanged and
    // does not substitute the documented default.
    @ApiModelProperty(name = "auto_rollback", value = "Default : true or value set in DeployOptions.IS_AUTO_ROLLBACK property. When you set this option to True and the Commit phase fails for any reason, the deploy job is automatically rolled back, leaving the destination host unchanged. If you set this option to false and the Commit phase fails, the deployment aborts and does not roll back any transactions that are part of the deployment.", position = 5)
    @JsonProperty(value = "auto_rollback", index = 5)
    Boolean isAutoRollBack();
    void setAutoRollBack(Boolean autoRollBack);
    
    // This flag is independent of auto_rollback, so all four true and false combinations of the
    // two can be expressed.
    @ApiModelProperty(name = "allow_rollback", value = " Default : true or value set in DeployOptions.IS_ALLOW_ROLLBACK property. Set this option to true to instruct the deploy job to leave rollback files on the target server so they can be used later. In some situations, the rollback files left on the target server can be very large.", position = 10)
    @JsonProperty(value = "allow_rollback", index = 10)
    Boolean isAllowRollBack();
    void setAllowRollBack(Boolean allowRollBack);


    // preserveStagingOnFailure lacks a get or is prefix, as do overwriteReadOnlyFiles,
    // ignoreCopyOnBoot and copyLockedFiles below. Their JSON names therefore come solely from the
    // JsonProperty annotations.
    @ApiModelProperty(name = "preserve_staging_on_failure", value = "Default : false or value set in DeployOptions.PRESERVE_STAGING_DIR_ON_FAILURE property. Set this option to true to retain data copied to a staging area on a target server even though the deploy job fails. By default, a deploy job deletes the staging directory on a target server when a failure occurs during any phase of the job. Preserving a staging area can potentially leave large files on a target directory after job failure. This option is useful for debugging the failure.", position = 15)
    @JsonProperty(value = "preserve_staging_on_failure", index = 15)
    Boolean preserveStagingOnFailure();
    void setPreserveStagingOnFailure(Boolean preserveStagingOnFailure);

    
    @ApiModelProperty(name = "overwrite_read_only_files", value = " Default : false, or value set in DeployOptions.OVERWRITE_READONLY_FILES property.", position = 20)
    @JsonProperty(value = "overwrite_read_only_files", index = 20)
    Boolean overwriteReadOnlyFiles();
    void setOverwriteReadOnlyFiles(Boolean overwriteReadOnlyFiles);


    // ignore_copy_on_boot and copy_locked_files both concern locked files during commit.
    // copy_locked_files lets copy-on-boot files be created, while this flag decides whether commit
    // may start while such files are pending.
    @ApiModelProperty(name = "ignore_copy_on_boot", value = "Default : true or value set in DeployOptions.IGNORE_COPY_ON_BOOT_FILES property. Set this option to true to instruct a server to begin the Commit phase of the deploy job even though a server requires a reboot to copy over existing locked files. Entering false means the Commit phase does not begin if locked files requiring a reboot exist.", position = 25)
    @JsonProperty(value = "ignore_copy_on_boot", index = 25)
    Boolean ignoreCopyOnBoot();
    void setIgnoreCopyOnBoot(Boolean ignoreCopyOnBoot);


    @ApiModelProperty(name = "copy_locked_files", value = "(Applicable to Microsoft Windows target systems only.) Default : false or value set in DeployOptions.COPY_LOCKED_FILES property. Set this option to true to instruct a target server to create \"copy on boot\" files when locked files are encountered during the Commit phase of a deploy job. Entering False means the job generates an error and fails if it encounters locked files.", position = 30)
    @JsonProperty(value = "copy_locked_files", index = 30)
    Boolean copyLockedFiles();
    void setCopyLockedFiles(Boolean copyLockedFiles);

    
    // The com block is a nested IComSettings object. It is written inside this one and left out
    // entirely when null.
    @ApiModelProperty(name = "com", value = "(Applicable to Microsoft Windows target systems only.) Depending on the extension of the file (DLL, EXE, or OCX), the job determines whether the file is a COM object.", position = 35)
    @JsonProperty(value = "com", index = 35)
    IComSettings getComSettings();
    void setComSettings(IComSettings comSettings);

}
