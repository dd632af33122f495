/*
 * Declares the reconfigure reboot constraint for advanced deploy settings; it can sit on methods
 * and fields and is kept at runtime. AdvancedDeployJobReconfigureRebootValidator does the check
 * and builds no custom message, so a failure reports the default text below.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator.deploy;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

@Documented
@Constraint(validatedBy = AdvancedDeployJobReconfigureRebootValidator.class)
@Target( { ElementType.METHOD, ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface AdvancedDeployJobReconfigureRebootConstraint {
	String message() default "Reconfigure reboot (advanced.job_options.reconfigure_reboot)" +
			" can only be selected if Reboot options (advanced.job_options.reboot_options) is selected" +
			" to one of the following - 'use_item_defined_reboot_end_of_job','ignore_item_defined_reboot_end_of_job' or 'consolidate_reboots' ";

	Class<?>[] groups() default {};

	Class<? extends Payload>[] payload() default {};
}
