/*
 * Enforces two rules on a deploy job's maintenance window options, and only when those options are
 * present. First, pause_before may not be set unless pause is true, and this failure builds its
 * own message. Otherwise, the window options are rejected when flow control is set to anything but
 * by_server or when reset_job_on_failure is true. That second failure leaves the context
 * untouched, so it reports the DeployMaintenanceWindowConstraint default message.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator.deploy;

import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployJobOptions;
import com.zaldetra.bladelogic.rest.types.FlowControl;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class DeployJobMaintenanceWindowsSettingsValidator implements ConstraintValidator<DeployMaintenanceWindowConstraint, IDeployJobOptions> {

    @Override
    public boolean isValid(IDeployJobOptions value, ConstraintValidatorContext context) {
        // If the object is null, return true, not our job to check for null.
        if (value == null) {
            return true;
        }
        boolean prevCondition = true; // Condition which determines if there needs to be further validation;

        if (value != null && value.getMaintenanceWindowOptions() != null) {
            // A null pause counts as false. With pause absent and pause_before set, the check
            // fails here. With pause true and flow control by_phase, it falls through to the next
            // branch and fails there.
            if ((value.getMaintenanceWindowOptions().pauseOnMaintenanceWindow() == null
                    || !value.getMaintenanceWindowOptions().pauseOnMaintenanceWindow())
                    && value.getMaintenanceWindowOptions().getPauseBefore() != null) {

                context.disableDefaultConstraintViolation();
                context.buildConstraintViolationWithTemplate(
                        "maintenance_window_options.pause should be 'true' if maintenance_window_options.pause_before is set.")
                        .addConstraintViolation();

                prevCondition = false;
                return false;
            } else if (prevCondition && value.getJobOptions() != null
                    && ((value.getJobOptions().getFlowControl() != null
                    && value.getJobOptions().getFlowControl() != FlowControl.by_server)
                    || (value.getJobOptions().isResetJobOnFailure() != null
                    && value.getJobOptions().isResetJobOnFailure()))) {
                {
                    return false;
                }
            }
        }
        return true;
    }
}
