/*
 * Declares the constraint that BasicDeployJobDeployCommitSettingValidator enforces; it can sit on
 * methods and fields and is kept at runtime. Its default message appears only for the
 * stage-settings failure, since the validator uses its own text when commit and simulate are both
 * off.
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
@Constraint(validatedBy = BasicDeployJobDeployCommitSettingValidator.class)
@Target( { ElementType.METHOD, ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface BasicDeployJobDeployCommitSettingsConstraint {
	String message() default "if schedule_options.commit is not defined or is set to 'false', staging mode (schedule_options.staging) cannot be defined.";

	Class<?>[] groups() default {};

	Class<? extends Payload>[] payload() default {};
}
