/*
 * Gathers a deploy job's phase options into one bean: the disk space check, the rollback and
 * staging flags, the file-copy flags and the COM register and unregister modes. The DeployJob
 * constructor reads every value from the job once. It turns the staging-check flag and phase into
 * a DiskSpaceCheckOptions value, and the four COM commit and undo flags into two ComRegisterModes
 * wrapped in a ComSettingsBean. The no-arg constructor leaves every field null for the setters to
 * fill.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.bladelogic.om.infra.model.job.deploy.DeployJob;
import com.zaldetra.bladelogic.rest.types.ComRegisterModes;
import com.zaldetra.bladelogic.rest.types.DiskSpaceCheckOptions;

public class PhaseOptionsBean implements IPhaseOptions 
{
	private DiskSpaceCheckOptions diskSpaceCheckOptions;
	/**
	 * isAutoRollback and allowRollback are copied from separate job flags, and this class enforces
	 * no relation between them.
	 */
	private Boolean isAutoRollback;
	private Boolean allowRollback;
	private Boolean preserveStagingAreaOnFailure;
	private Boolean overwriteReadOnlyFiles;
	private Boolean ignoreCopyOnBoot;
	private Boolean copyLockedFiles;
	private IComSettings comSettings;
	
	public PhaseOptionsBean() {
		super();
	}
	
	public PhaseOptionsBean(DeployJob job)
	{
		// When the staging check is off, the phase is ignored and no_check is used; otherwise the
		// phase's numeric value() is boxed and looked up through getById.
		this.diskSpaceCheckOptions = (job.isPackageStagingCheck())
									? DiskSpaceCheckOptions.getById(Integer.valueOf(job.getPackageStagingCheckPhase().value()))
									: DiskSpaceCheckOptions.no_check;
		this.isAutoRollback			= job.isRollbackOnFailure();
		this.allowRollback			= job.isRollbackAllowed();
		this.preserveStagingAreaOnFailure = job.isPreserveDeployStagingDirOnFailure();
		this.overwriteReadOnlyFiles	= job.isOverwriteReadOnlyFiles();
		this.ignoreCopyOnBoot		= job.isIgnoreCopyOnBoot();
		this.copyLockedFiles		= job.isCopyLockedFiles();
		
		// Each mode combines the commit flag and the undo flag for one action: registration here,
		// unregistration on the next statement.
		ComRegisterModes registerModes = ComRegisterModes.getByCommitAndUndoSettings(job.isRegisterComComponentsForCommit(),
				 																	 job.isRegisterComComponentsForUndo());
		ComRegisterModes unregisterModes = ComRegisterModes.getByCommitAndUndoSettings(job.isUnregisterComComponentsForCommit(),
				 																	   job.isUnregisterComComponentsForUndo());
		
		this.comSettings = new ComSettingsBean(registerModes, unregisterModes);
	}
	
	@Override
	public DiskSpaceCheckOptions getDiskSpaceCheckOptions() {
		return diskSpaceCheckOptions;
	}

	@Override
	public void setDiskSpaceCheckOptions(
			DiskSpaceCheckOptions diskSpaceCheckOptions) {
		this.diskSpaceCheckOptions = diskSpaceCheckOptions;
	}

	@Override
	public Boolean isAutoRollBack() {
		return isAutoRollback;
	}

	@Override
	public void setAutoRollBack(Boolean autoRollBack) {
		this.isAutoRollback = autoRollBack;
	}

	@Override
	public Boolean isAllowRollBack() {
		return allowRollback;
	}

	@Override
	public void setAllowRollBack(Boolean allowRollback) {
		this.allowRollback = allowRollback;
	}

	@Override
	public Boolean preserveStagingOnFailure() {
		return preserveStagingAreaOnFailure;
	}

	@Override
	public void setPreserveStagingOnFailure(Boolean stagingAreaOnFailure) {
		this.preserveStagingAreaOnFailure = stagingAreaOnFailure;
	}

	@Override
	public Boolean overwriteReadOnlyFiles() {
		return overwriteReadOnlyFiles;
	}

	@Override
	public void setOverwriteReadOnlyFiles(Boolean overwriteReadOnlyFiles) {
		this.overwriteReadOnlyFiles= overwriteReadOnlyFiles;
	}

	@Override
	public Boolean ignoreCopyOnBoot() {
		return ignoreCopyOnBoot;
	}

	@Override
	public void setIgnoreCopyOnBoot(Boolean ignoreCopyOnBoot) {
		this.ignoreCopyOnBoot = ignoreCopyOnBoot;
	}

	@Override
	public Boolean copyLockedFiles()
	{
		return copyLockedFiles;
	}

	@Override
	public void setCopyLockedFiles(Boolean copyLockedFiles)
	{
		this.copyLockedFiles = copyLockedFiles;
	}

	@Override
	public IComSettings getComSettings() {
		return comSettings;
	}

	/**
	 * Replaces the whole COM settings object and keeps the reference passed in, so changes made
	 * through that reference show here.
	 */
	@Override
	public void setComSettings(IComSettings comSettings) {
		this.comSettings = comSettings;
	}

}
