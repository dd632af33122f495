/*
 * Rejects a patch remediation request whose deploy job options set all-host-commit while flow
 * control is either left unset or set to by_server. isValid walks the chain of remediation deploy
 * options, deploy job options and job options, checking each link for null. Every branch returns
 * at once, so the first case that matches decides the result. A missing link anywhere in the chain
 * counts as valid.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator;

import com.zaldetra.bladelogic.rest.beans.jobs.patching.IPatchRemediationArtifacts;
import com.zaldetra.bladelogic.rest.types.FlowControl;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class DeployFlowControlValidator implements ConstraintValidator<DeployJobFlowControlConstraint, IPatchRemediationArtifacts> {

	@Override
	public boolean isValid(IPatchRemediationArtifacts remediationArtifacts, ConstraintValidatorContext context) {
		// A null value passes. Absent remediation deploy options also pass, because every branch
		// below then fails its first test and the final else returns true.
		if (remediationArtifacts == null) {
			return true;
		}
		// Deploy options are present but carry no deploy job options, so there is nothing to
		// check.
		if(remediationArtifacts.getRemediationDeployJobOptions()!= null 
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions() == null) {
			return true;
		}
		else if (remediationArtifacts.getRemediationDeployJobOptions()!= null
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions() != null 
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getJobOptions() != null
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getJobOptions().getFlowControl() == null
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getJobOptions().allHostCommit() != null) {
			// No custom violation is built here, so the annotation's default message is reported.
			// Example: flow_control omitted with all_host_commit given returns false, while
			// flow_control by_phase with all_host_commit given returns true.
			return false;
		} else if (remediationArtifacts.getRemediationDeployJobOptions()!= null
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions() != null 
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getJobOptions() != null
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getJobOptions().getFlowControl()!= null
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getJobOptions().getFlowControl() == FlowControl.by_server
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getJobOptions().allHostCommit() != null) {
			// Disabling the default violation leaves the by_server message below as the only one
			// reported for this failure.
			context.disableDefaultConstraintViolation();
			context
					.buildConstraintViolationWithTemplate(
							"if remediation.options.job_options.flow_control is defined as by_server then remediation.options.job_options.all_host_commit should not be defined.")
							.addConstraintViolation();
			return false;
		} else
			return true;
	}

}
