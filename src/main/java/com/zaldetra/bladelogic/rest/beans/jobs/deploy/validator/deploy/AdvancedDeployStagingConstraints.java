/*
 * Declares the constraint that AdvancedDeployStageSettingValidator enforces; it can sit on methods
 * and fields and is kept at runtime. Its default message is the only text ever reported, because
 * that validator builds no custom message.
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
@Constraint(validatedBy = AdvancedDeployStageSettingValidator.class)
@Target( { ElementType.METHOD, ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface AdvancedDeployStagingConstraints {
String message() default "If schedule_options.simulate is set to true and staging / commit stage is scheduled, it is necessary to set schedule on simulate stage also";

Class<?>[] groups() default {};

Class<? extends Payload>[] payload() default {};
}
