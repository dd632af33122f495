/*
 * Declares the runtime Bean Validation constraint that runs DeployCommitSettingValidator on
 * annotated fields and getter methods.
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
@Constraint(validatedBy = DeployCommitSettingValidator.class)
@Target({
ElementType.METHOD, ElementType.FIELD
})
@Retention(RetentionPolicy.RUNTIME)
public @interface DeployCommitSettingsConstraint {
    // Reported when the validator returns false without building its own message, which happens
    // for the staging rule.
    String message() default
        "if schedule_options.commit is not defined or is set to 'false', staging mode (schedule_options.staging) cannot be defined.";
    
    Class<?>[] groups() default {};
    
    Class<? extends Payload>[] payload() default {};
}
