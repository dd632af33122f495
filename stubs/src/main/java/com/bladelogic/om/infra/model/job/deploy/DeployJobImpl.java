/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.deploy;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.keys.JobDepotObjectKey;
import com.bladelogic.om.infra.model.base.keys.SDepotObjectKeyImpl;
import com.bladelogic.om.infra.model.depot.DepotObject;
import com.bladelogic.om.infra.model.job.JobImpl;
import com.bladelogic.om.infra.model.property.Property;
import com.bladelogic.om.infra.model.property.PropertySetClass;
import com.bladelogic.om.infra.model.property.PropertySetInstance;
import com.bladelogic.om.infra.model.typesystem.value.BlValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DeployJobImpl extends JobImpl implements DeployJobTemplate {
    private int simulateJobId;
    private int stagingJobId;
    private int applyJobId;
    private final List<JobDepotObjectKey> depotObjectKeys = new ArrayList<>();
    /** The BL package's local property class and the values the job overrides in it, by property id. */
    private Integer packageClassId;
    private final Map<Integer, String> packageValues = new HashMap<>();
    private int scheduleType = 0;
    private int logLevel = 0;
    private int connectionTimeout = 0;
    private int mwTimeoutTolerance = 0;
    private String maxWaitTime = null;
    private int rebootSetting = 0;
    private int singleUserModeSetting = 0;
    private int itemReconfigureRebootModeSetting = 0;
    private PackageStagingSelection packageStagingCheckPhase = PackageStagingSelection.STAGING;
    private boolean reconfigureRebootJobSetting = false;
    private boolean allHostsMustCommit = false;
    private boolean commitAfterStaging = false;
    private boolean commitEnabled = true;
    private boolean copyLockedFiles = false;
    private boolean singleDeployMode = false;
    private boolean executeByPhase = false;
    private boolean ignoreCopyOnBoot = false;
    private boolean overwriteReadOnlyFiles = false;
    private boolean packageStagingCheck = false;
    private boolean preserveDeployStagingDirOnFailure = false;
    private boolean registerComComponentsForCommit = false;
    private boolean registerComComponentsForUndo = false;
    private boolean unregisterComComponentsForCommit = false;
    private boolean unregisterComComponentsForUndo = false;
    private boolean resetOnFailure = false;
    private boolean rollbackAllowed = true;
    private boolean rollbackOnFailure = true;
    private boolean simulateEnabled = true;
    private boolean stagingAfterSimulate = false;
    private boolean stagingIndirect = false;
    private boolean pauseOnMWTimeout = false;
    private boolean useConnectionTimeout = false;
    private boolean useMaxWaitTime = false;
    public int getType() { return ModelTypeEnum.DEPLOY_JOB.getIntValue(); }

    public int getSimulateJobId() { return simulateJobId; }

    public int getStagingJobId() { return stagingJobId; }

    public int getApplyJobId() { return applyJobId; }

    /** Set by JobService when it first stores the job. */
    public void setPhaseJobIds(int simulateJobId, int stagingJobId, int applyJobId) {
        this.simulateJobId = simulateJobId;
        this.stagingJobId = stagingJobId;
        this.applyJobId = applyJobId;
    }

    public boolean isBasicDeployJob() { return getDeployType() == 0; }

    public List<JobDepotObjectKey> getDepotObjectKeys() { return depotObjectKeys; }

    public void setDepotObject(List<DepotObject> depotObjects) throws BlException {
        depotObjectKeys.clear();
        Integer classId = null;
        for (DepotObject o : depotObjects) {
            depotObjectKeys.add(new JobDepotObjectKey(new SDepotObjectKeyImpl(o.getDepotObjectId(), o.getDepotObjectVersionId())));
            PropertySetClass local = o.getType() == ModelTypeEnum.BLPACKAGE.getIntValue() ? o.getLocalParametersClass() : null;
            if (local != null) {
                classId = local.getDataTypeId();
            }
        }
        if (!Objects.equals(classId, packageClassId)) {
            packageValues.clear();
        }
        packageClassId = classId;
    }

    /** The package's property values as this job deploys them; values set on it are kept by the job. */
    public PropertySetInstance getAssociatedDeployedPackageInstance() throws BlException {
        if (packageClassId == null) {
            return null;
        }
        PropertySetClass packageClass = ServiceService.getInstance().getPropertySetClassService().getCurrentPropertySetClass(packageClassId);
        PropertySetInstance instance = new PropertySetInstance(packageClass, getName()) {
            @Override
            public void setOverriddenValue(Property property, BlValue value) {
                super.setOverriddenValue(property, value);
                packageValues.put(property.getId(), value == null ? null : value.getValueAsString());
            }
        };
        for (Property property : packageClass.getProperties()) {
            if (packageValues.containsKey(property.getId())) {
                String value = packageValues.get(property.getId());
                instance.setOverriddenValue(property, value == null ? null : new BlValue(property.getDataType(), value));
            }
        }
        return instance;
    }

    public List<Property> getBLPackageOverridableProperties() throws BlException {
        List<Property> overridable = new ArrayList<>();
        PropertySetInstance instance = getAssociatedDeployedPackageInstance();
        if (instance != null) {
            for (Property property : instance.getClassType().getProperties()) {
                if (property.isEditable() && !property.isIntrinsic()) {
                    overridable.add(property);
                }
            }
        }
        return overridable;
    }

    public void removeComponentPropertyMapValue(Property property) { packageValues.remove(property.getId()); }

    public int getDeployType() { return getOptionIntValue(DEPLOY_TYPE_OPTION); }

    public void setDeployType(int deployType) { setOptionValue(DEPLOY_TYPE_OPTION, deployType); }

    public int getScheduleType() { return scheduleType; }

    public void setScheduleType(int scheduleType) { this.scheduleType = scheduleType; }

    public int getLogLevel() { return logLevel; }

    public void setLogLevel(Integer logLevel) { this.logLevel = logLevel; }

    public int getConnectionTimeout() { return connectionTimeout; }

    public void setConnectionTimeout(Integer connectionTimeout) { this.connectionTimeout = connectionTimeout; }

    public int getMWTimeoutTolerance() { return mwTimeoutTolerance; }

    public void setMWTimeoutTolerance(Integer mwTimeoutTolerance) { this.mwTimeoutTolerance = mwTimeoutTolerance; }

    public String getMaxWaitTime() { return maxWaitTime; }

    public void setMaxWaitTime(String maxWaitTime) { this.maxWaitTime = maxWaitTime; }

    public int getRebootSetting() { return rebootSetting; }

    public void setRebootSetting(Integer rebootSetting) { this.rebootSetting = rebootSetting; }

    public int getSingleUserModeSetting() { return singleUserModeSetting; }

    public void setSingleUserModeSetting(Integer singleUserModeSetting) { this.singleUserModeSetting = singleUserModeSetting; }

    public int getItemReconfigureRebootModeSetting() { return itemReconfigureRebootModeSetting; }

    public void setItemReconfigureRebootModeSetting(Integer itemReconfigureRebootModeSetting) { this.itemReconfigureRebootModeSetting = itemReconfigureRebootModeSetting; }

    public PackageStagingSelection getPackageStagingCheckPhase() { return packageStagingCheckPhase; }

    public void setPackageStagingCheckPhase(PackageStagingSelection packageStagingCheckPhase) { this.packageStagingCheckPhase = packageStagingCheckPhase; }

    public boolean getReconfigureRebootJobSetting() { return reconfigureRebootJobSetting; }

    public void setReconfigureRebootJobSetting(boolean reconfigureRebootJobSetting) { this.reconfigureRebootJobSetting = reconfigureRebootJobSetting; }

    public boolean isAllHostsMustCommit() { return allHostsMustCommit; }

    public void setAllHostsMustCommit(Boolean allHostsMustCommit) { this.allHostsMustCommit = allHostsMustCommit; }

    public boolean isCommitAfterStaging() { return commitAfterStaging; }

    public void setCommitAfterStaging(boolean commitAfterStaging) { this.commitAfterStaging = commitAfterStaging; }

    public boolean isCommitEnabled() { return commitEnabled; }

    public void setCommitEnabled(Boolean commitEnabled) { this.commitEnabled = commitEnabled; }

    public boolean isCopyLockedFiles() { return copyLockedFiles; }

    public void setCopyLockedFiles(Boolean copyLockedFiles) { this.copyLockedFiles = copyLockedFiles; }

    public boolean isEnableSingleDeployMode() { return singleDeployMode; }

    public void setSingleDeployMode(Boolean singleDeployMode) { this.singleDeployMode = singleDeployMode; }

    public boolean isExecuteByPhase() { return executeByPhase; }

    public void setExecuteByPhase(boolean executeByPhase) { this.executeByPhase = executeByPhase; }

    public boolean isIgnoreCopyOnBoot() { return ignoreCopyOnBoot; }

    public void setIgnoreCopyOnBoot(Boolean ignoreCopyOnBoot) { this.ignoreCopyOnBoot = ignoreCopyOnBoot; }

    public boolean isOverwriteReadOnlyFiles() { return overwriteReadOnlyFiles; }

    public void setOverwriteReadOnlyFiles(Boolean overwriteReadOnlyFiles) { this.overwriteReadOnlyFiles = overwriteReadOnlyFiles; }

    public boolean isPackageStagingCheck() { return packageStagingCheck; }

    public void setPackageStagingCheck(boolean packageStagingCheck) { this.packageStagingCheck = packageStagingCheck; }

    public boolean isPreserveDeployStagingDirOnFailure() { return preserveDeployStagingDirOnFailure; }

    public void setPreserveDeployStagingDirOnFailure(Boolean preserveDeployStagingDirOnFailure) { this.preserveDeployStagingDirOnFailure = preserveDeployStagingDirOnFailure; }

    public boolean isRegisterComComponentsForCommit() { return registerComComponentsForCommit; }

    public void setRegisterComComponentsForCommit(boolean registerComComponentsForCommit) { this.registerComComponentsForCommit = registerComComponentsForCommit; }

    public boolean isRegisterComComponentsForUndo() { return registerComComponentsForUndo; }

    public void setRegisterComComponentsForUndo(boolean registerComComponentsForUndo) { this.registerComComponentsForUndo = registerComComponentsForUndo; }

    public boolean isUnregisterComComponentsForCommit() { return unregisterComComponentsForCommit; }

    public void setUnregisterComComponentsForCommit(boolean unregisterComComponentsForCommit) { this.unregisterComComponentsForCommit = unregisterComComponentsForCommit; }

    public boolean isUnregisterComComponentsForUndo() { return unregisterComComponentsForUndo; }

    public void setUnregisterComComponentsForUndo(boolean unregisterComComponentsForUndo) { this.unregisterComComponentsForUndo = unregisterComComponentsForUndo; }

    public boolean isResetOnFailure() { return resetOnFailure; }

    public void setResetOnFailure(Boolean resetOnFailure) { this.resetOnFailure = resetOnFailure; }

    public boolean isRollbackAllowed() { return rollbackAllowed; }

    public void setRollbackAllowed(Boolean rollbackAllowed) { this.rollbackAllowed = rollbackAllowed; }

    public boolean isRollbackOnFailure() { return rollbackOnFailure; }

    public void setRollbackOnFailure(Boolean rollbackOnFailure) { this.rollbackOnFailure = rollbackOnFailure; }

    public boolean isSimulateEnabled() { return simulateEnabled; }

    public void setSimulateEnabled(Boolean simulateEnabled) { this.simulateEnabled = simulateEnabled; }

    public boolean isStagingAfterSimulate() { return stagingAfterSimulate; }

    public void setStagingAfterSimulate(boolean stagingAfterSimulate) { this.stagingAfterSimulate = stagingAfterSimulate; }

    public boolean isStagingIndirect() { return stagingIndirect; }

    public void setStagingIndirect(boolean stagingIndirect) { this.stagingIndirect = stagingIndirect; }

    public boolean pauseOnMWTimeout() { return pauseOnMWTimeout; }

    public void setpauseOnMWTimeout(Boolean pauseOnMWTimeout) { this.pauseOnMWTimeout = pauseOnMWTimeout; }

    public boolean isUseConnectionTimeout() { return useConnectionTimeout; }

    public void setUseConnectionTimeout(boolean useConnectionTimeout) { this.useConnectionTimeout = useConnectionTimeout; }

    public boolean isUseMaxWaitTime() { return useMaxWaitTime; }

    public void setUseMaxWaitTime(boolean useMaxWaitTime) { this.useMaxWaitTime = useMaxWaitTime; }
}
