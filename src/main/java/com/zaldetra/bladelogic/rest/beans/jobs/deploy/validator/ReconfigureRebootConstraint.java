/*
 * Declares a Bean Validation constraint annotation that can sit on methods and fields. It is kept
 * at runtime so the validation provider can read it. The check is handed to
 * DeployReconfigureRebootConstraintValidator, and the default message below is what that check
 * reports when it fails.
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
@Constraint(validatedBy = DeployReconfigureRebootConstraintValidator.class)
@Target( { ElementType.METHOD, ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface ReconfigureRebootConstraint {
	String message() default "Reconfigure reboot (remediation.options.job_options.reconfigure_reboot)" +
			" can only be selected if Reboot options (remediation.options.job_options.reboot_options) is selected" +
			" to one of the following - 'use_item_defined_reboot_end_of_job','ignore_item_defined_reboot_end_of_job' or 'consolidate_reboots' ";

	Class<?>[] groups() default {};

	Class<? extends Payload>[] payload() default {};
}
