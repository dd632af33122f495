/*
 * Requires a simulate schedule whenever simulate is enabled and a stage or commit schedule is set
 * in a patch remediation request's deploy job options. Null input, a template deploy job id, or
 * any missing link in the chain passes.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator;

import com.zaldetra.bladelogic.rest.beans.jobs.patching.IPatchRemediationArtifacts;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class DeployStageSettingValidator implements ConstraintValidator<DeployStagingConstraints, IPatchRemediationArtifacts> {

	@Override
	public boolean isValid(IPatchRemediationArtifacts remediationArtifacts, ConstraintValidatorContext context) {

		if (remediationArtifacts == null) {
			return true;
		}
		// isSimulateEnabled returns a Boolean that is checked for null before the following
		// condition unboxes it, so null counts as not enabled.
		if (remediationArtifacts.getRemediationDeployJobOptions() != null
				&& remediationArtifacts.getRemediationDeployJobOptions().getTemplateDeployJobId() != null) {
			return true;
		} else if (remediationArtifacts.getRemediationDeployJobOptions() != null
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions() != null
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getSchedulesOptions() != null
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getSchedulesOptions()
						.isSimulateEnabled() != null
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getSchedulesOptions()
						.isSimulateEnabled()
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getSchedulesOptions()
						.getDeployScheduleSettings() != null
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getSchedulesOptions()
						.getDeployScheduleSettings().getSimulateSchedule() == null
				&& (remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getSchedulesOptions()
						.getDeployScheduleSettings().getStageSchedule() != null
						|| remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getSchedulesOptions()
								.getDeployScheduleSettings().getCommitSchedule() != null)) {
			// Fails with the DeployStagingConstraints default message. Example: simulate true, no
			// simulate schedule and a commit schedule set returns false; adding a simulate
			// schedule, or setting simulate to false, passes.
			return false;
		}
		return true;
	}

}
