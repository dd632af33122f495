/*
 * Rejects patch remediation job options that pair a reconfigure-reboot option with a reboot option
 * of ignore_item_defined or use_item_defined. Each branch checks the chain from remediation deploy
 * options down to job options for null. Any missing link counts as valid, including absent
 * remediation deploy options, which reach the final else.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator;

import com.zaldetra.bladelogic.rest.beans.jobs.patching.IPatchRemediationArtifacts;
import com.zaldetra.bladelogic.rest.types.DeployRebootOptions;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class DeployReconfigureRebootConstraintValidator
		implements ConstraintValidator<ReconfigureRebootConstraint, IPatchRemediationArtifacts> {

	@Override
	public boolean isValid(IPatchRemediationArtifacts patchArtifacts, ConstraintValidatorContext context) {
		if (patchArtifacts == null) {
			return true;
		} else if (patchArtifacts.getRemediationDeployJobOptions() != null 
				&& patchArtifacts.getRemediationDeployJobOptions().getDeployJobOptions() == null) {
			return true;
		} else if (patchArtifacts.getRemediationDeployJobOptions() != null
				&& patchArtifacts.getRemediationDeployJobOptions().getDeployJobOptions() != null
				&& patchArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getJobOptions() != null
				&& patchArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getJobOptions()
						.getRebootOption() != null
				&& (patchArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getJobOptions()
						.getRebootOption() == DeployRebootOptions.ignore_item_defined
						|| patchArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getJobOptions()
								.getRebootOption() == DeployRebootOptions.use_item_defined)
				&& patchArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getJobOptions()
						.getReconfigureRebootOption() != null) {
			// Fails with the ReconfigureRebootConstraint default message, since no custom
			// violation is built. Example: reboot use_item_defined together with a
			// reconfigure-reboot option fails; any other reboot option, or none, passes.
			return false;
		} else
			return true;
	}

}
