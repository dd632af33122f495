/*
 * Declares the maintenance window constraint that DeployMaintenanceWindowsSettingValidator checks
 * on a method or field, retained at runtime.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

@Documented
@Constraint(validatedBy = DeployMaintenanceWindowsSettingValidator.class)
@Target({ ElementType.METHOD, ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface MaintenanceWindowConstraints {
	// Reported for the flow control and reset-on-failure failure; for the pause-before failure,
	// the validator replaces it with its own message.
	String message() default "Maintenance window settings cannot be set if remediation_options.options.job_options.flow_control is set to 'by_phase' or 'reset_job_on_failure' is set to true.";

	Class<?>[] groups() default {};

	Class<? extends Payload>[] payload() default {};
}
