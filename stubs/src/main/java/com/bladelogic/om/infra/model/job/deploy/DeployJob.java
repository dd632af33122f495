/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.deploy;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.base.keys.JobDepotObjectKey;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.property.Property;
import com.bladelogic.om.infra.model.property.PropertySetInstance;

import java.util.List;

/**
 * A deploy job (type 30): the depot objects it deploys and how. Its simulate, staging and apply
 * phases have job ids of their own, which their schedules name.
 */
public interface DeployJob extends Job {
    int SIMULATE_TYPE = 201;
    int STAGE_TYPE = 202;
    int COMMIT_TYPE = 203;
    /** The job option that holds the deploy type: 0 basic, 1 advanced. */
    int DEPLOY_TYPE_OPTION = 80;

    int getSimulateJobId();

    int getStagingJobId();

    int getApplyJobId();

    boolean isBasicDeployJob();

    List<JobDepotObjectKey> getDepotObjectKeys();

    PropertySetInstance getAssociatedDeployedPackageInstance() throws BlException;

    List<Property> getBLPackageOverridableProperties() throws BlException;

    void removeComponentPropertyMapValue(Property property);

    int getDeployType();

    void setDeployType(int deployType);

    int getScheduleType();

    void setScheduleType(int scheduleType);

    int getLogLevel();

    void setLogLevel(Integer logLevel);

    int getConnectionTimeout();

    void setConnectionTimeout(Integer connectionTimeout);

    int getMWTimeoutTolerance();

    void setMWTimeoutTolerance(Integer mwTimeoutTolerance);

    String getMaxWaitTime();

    void setMaxWaitTime(String maxWaitTime);

    int getRebootSetting();

    void setRebootSetting(Integer rebootSetting);

    int getSingleUserModeSetting();

    void setSingleUserModeSetting(Integer singleUserModeSetting);

    int getItemReconfigureRebootModeSetting();

    void setItemReconfigureRebootModeSetting(Integer itemReconfigureRebootModeSetting);

    PackageStagingSelection getPackageStagingCheckPhase();

    void setPackageStagingCheckPhase(PackageStagingSelection packageStagingCheckPhase);

    boolean getReconfigureRebootJobSetting();

    void setReconfigureRebootJobSetting(boolean reconfigureRebootJobSetting);

    boolean isAllHostsMustCommit();

    void setAllHostsMustCommit(Boolean allHostsMustCommit);

    boolean isCommitAfterStaging();

    void setCommitAfterStaging(boolean commitAfterStaging);

    boolean isCommitEnabled();

    void setCommitEnabled(Boolean commitEnabled);

    boolean isCopyLockedFiles();

    void setCopyLockedFiles(Boolean copyLockedFiles);

    boolean isEnableSingleDeployMode();

    void setSingleDeployMode(Boolean singleDeployMode);

    boolean isExecuteByPhase();

    void setExecuteByPhase(boolean executeByPhase);

    boolean isIgnoreCopyOnBoot();

    void setIgnoreCopyOnBoot(Boolean ignoreCopyOnBoot);

    boolean isOverwriteReadOnlyFiles();

    void setOverwriteReadOnlyFiles(Boolean overwriteReadOnlyFiles);

    boolean isPackageStagingCheck();

    void setPackageStagingCheck(boolean packageStagingCheck);

    boolean isPreserveDeployStagingDirOnFailure();

    void setPreserveDeployStagingDirOnFailure(Boolean preserveDeployStagingDirOnFailure);

    boolean isRegisterComComponentsForCommit();

    void setRegisterComComponentsForCommit(boolean registerComComponentsForCommit);

    boolean isRegisterComComponentsForUndo();

    void setRegisterComComponentsForUndo(boolean registerComComponentsForUndo);

    boolean isUnregisterComComponentsForCommit();

    void setUnregisterComComponentsForCommit(boolean unregisterComComponentsForCommit);

    boolean isUnregisterComComponentsForUndo();

    void setUnregisterComComponentsForUndo(boolean unregisterComComponentsForUndo);

    boolean isResetOnFailure();

    void setResetOnFailure(Boolean resetOnFailure);

    boolean isRollbackAllowed();

    void setRollbackAllowed(Boolean rollbackAllowed);

    boolean isRollbackOnFailure();

    void setRollbackOnFailure(Boolean rollbackOnFailure);

    boolean isSimulateEnabled();

    void setSimulateEnabled(Boolean simulateEnabled);

    boolean isStagingAfterSimulate();

    void setStagingAfterSimulate(boolean stagingAfterSimulate);

    boolean isStagingIndirect();

    void setStagingIndirect(boolean stagingIndirect);

    boolean pauseOnMWTimeout();

    void setpauseOnMWTimeout(Boolean pauseOnMWTimeout);

    boolean isUseConnectionTimeout();

    void setUseConnectionTimeout(boolean useConnectionTimeout);

    boolean isUseMaxWaitTime();

    void setUseMaxWaitTime(boolean useMaxWaitTime);
}
