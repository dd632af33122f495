/*
 * Declares the constraint that DeployStageSettingValidator checks on a method or field, retained
 * at runtime so Bean Validation can read it.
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
@Constraint(validatedBy = { DeployStageSettingValidator.class })
@Target({ ElementType.METHOD, ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface DeployStagingConstraints {

	// The only message reported on failure, because the bound validator builds no custom
	// violation.
	String message() default "If schedule_options.simulate is set to true and staging / commit stage is scheduled, it is necessary to set schedule on simulate stage also";

	Class<?>[] groups() default {};

	Class<? extends Payload>[] payload() default {};
}
