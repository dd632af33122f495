/*
 * Bean Validation annotation for fields or getters holding job run notification settings; the
 * validator named in @Constraint does the check, and runtime retention is what lets the validation
 * provider see the annotation.
 */
package com.zaldetra.bladelogic.rest.beans.job.validator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

@Documented
@Constraint(validatedBy = GenericJobRunBaseNotificationValidator.class)
@Target({
ElementType.METHOD, ElementType.FIELD
})
@Retention(RetentionPolicy.RUNTIME)
public @interface GenericJobRunBaseNotificationConstraint {
    String message() default
        "Invalid job run notification.";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
