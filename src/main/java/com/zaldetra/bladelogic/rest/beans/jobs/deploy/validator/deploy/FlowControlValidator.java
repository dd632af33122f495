/*
 * Rejects deploy job options whose all_host_commit is given while flow control is by_server; if
 * any piece is missing, the options pass.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator.deploy;

import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployJobOptions;
import com.zaldetra.bladelogic.rest.types.FlowControl;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class FlowControlValidator implements ConstraintValidator<FlowControlConstraint, IDeployJobOptions> {
	@Override
	public boolean isValid(IDeployJobOptions value, ConstraintValidatorContext context) {
		// If the object is null, return true, not our job to check for null.
		if (value == null) {
			return true;
		}
		// Any non-null all_host_commit counts, so flow control by_server with all_host_commit
		// false still fails. Flow control by_phase, or no flow control at all, passes whatever
		// all_host_commit holds.
		if (value.getJobOptions() != null && value.getJobOptions().getFlowControl() != null
				&& value.getJobOptions().allHostCommit() != null
				&& value.getJobOptions().getFlowControl() == FlowControl.by_server) {
			return false;
		} else {
			return true;
		}

	}
}
