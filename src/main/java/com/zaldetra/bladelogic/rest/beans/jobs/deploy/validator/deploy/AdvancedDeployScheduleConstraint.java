/*
 * Constraint for an advanced deploy job schedule field or getter, checked by its own validator
 * class; it reports the same execute_at exclusion message as the general deploy schedule
 * constraint, so a violation's text alone does not tell which constraint fired.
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
@Constraint(validatedBy = AdvancedDeployScheduleValidator.class)
@Target({
ElementType.METHOD, ElementType.FIELD
})
@Retention(RetentionPolicy.RUNTIME)
public @interface AdvancedDeployScheduleConstraint {
    String message() default
        "execute_at schedule cannot be defined with simulate_at, stage_at or commit_at schedules.";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
