/*
 * Rejects remediation deploy options that set all-host-commit while flow control is by_server,
 * unless a template deploy job id is given. Null options, missing job options and an unset flow
 * control all pass.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator;

import com.zaldetra.bladelogic.rest.beans.jobs.patching.IPatchRemediationDeployOptions;
import com.zaldetra.bladelogic.rest.types.FlowControl;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class DeployOptionsFlowControlSettingValidator implements
		ConstraintValidator<DeployOptionsFlowControlConstraint, IPatchRemediationDeployOptions> {

	@Override
	public boolean isValid(IPatchRemediationDeployOptions deployOptions, ConstraintValidatorContext context) {
		if (deployOptions== null) {
			return true;
		}

		if(deployOptions.getTemplateDeployJobId() != null) {
			return true;
		} else if(deployOptions.getDeployJobOptions() != null && deployOptions.getDeployJobOptions().getJobOptions() != null
				&& deployOptions.getDeployJobOptions().getJobOptions().getFlowControl() != null
				&& deployOptions.getDeployJobOptions().getJobOptions().allHostCommit() != null
				&& deployOptions.getDeployJobOptions().getJobOptions().getFlowControl() == FlowControl.by_server) {
			// Fails with the annotation's default message. Example: flow_control by_server with
			// all_host_commit set returns false, while by_phase with the same value returns true.
			return false;
		} else
			return true;
	}

}
