/*
 * Checks the maintenance window settings in a patch remediation request's deploy job options. A
 * template deploy job id makes the request valid at once; otherwise the rules apply only when
 * maintenance window options are present. Pausing must be on whenever a pause-before value is
 * given. Job options that set a flow control other than by_server, or turn on reset-on-failure,
 * fail with the MaintenanceWindowConstraints default message.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator;

import com.zaldetra.bladelogic.rest.beans.jobs.patching.IPatchRemediationArtifacts;
import com.zaldetra.bladelogic.rest.types.FlowControl;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class DeployMaintenanceWindowsSettingValidator implements ConstraintValidator<MaintenanceWindowConstraints, IPatchRemediationArtifacts> {

	@Override
	public boolean isValid(IPatchRemediationArtifacts patchArtifacts, ConstraintValidatorContext context) {
		boolean prevCondition = true;
		if (patchArtifacts == null) {
			return true;
		}

		// When a template deploy job id is given, the deploy job options are not examined at all.
		if(patchArtifacts.getRemediationDeployJobOptions() != null && patchArtifacts.getRemediationDeployJobOptions().getTemplateDeployJobId() != null ) {
			return true;
		}
		else if (patchArtifacts.getRemediationDeployJobOptions() != null && patchArtifacts.getRemediationDeployJobOptions().getDeployJobOptions() != null 
				&& patchArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getMaintenanceWindowOptions() != null) {
			 // pauseOnMaintenanceWindow is a Boolean, and null and false both count as off. The
			 // null test comes first, so the comparison with false never unboxes null. Example:
			 // pause unset with pause_before given fails, while pause true with pause_before given
			 // passes.
			 if ((patchArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getMaintenanceWindowOptions().pauseOnMaintenanceWindow() == null 
							 || patchArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getMaintenanceWindowOptions().pauseOnMaintenanceWindow() == false ) 
					&& patchArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getMaintenanceWindowOptions().getPauseBefore() != null) {
				context.disableDefaultConstraintViolation();
				context.buildConstraintViolationWithTemplate("maintenance_window_options.pause should be 'true' if maintenance_window_options.pause_before is set.")
				.addConstraintViolation();
			prevCondition = false;
			return prevCondition;
		} else if (prevCondition == true &&
				patchArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getJobOptions() != null
				&& ((patchArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getJobOptions().getFlowControl() != null
				&& patchArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getJobOptions().getFlowControl() != FlowControl.by_server)
				||(patchArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getJobOptions().isResetJobOnFailure() != null 
				&& patchArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getJobOptions().isResetJobOnFailure()))) 
			
					return false;
			}
		return true;
	}
}
