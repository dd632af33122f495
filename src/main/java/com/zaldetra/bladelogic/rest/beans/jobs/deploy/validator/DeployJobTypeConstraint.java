/*
 * Constraint whose failure message says basic and advanced deploy settings cannot both be given;
 * the check itself sits in the linked validator.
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
@Constraint(validatedBy = DeployJobTypeValidator.class)
@Target({
// Unlike the other constraints in this package, this one may also sit on a method parameter, so it
// can be applied to a request argument directly.
ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER
})
@Retention(RetentionPolicy.RUNTIME)
public @interface DeployJobTypeConstraint {
    String message() default
        "'basic' and 'advanced' are mutually exclusive. Either define basic deploy job settings or advanced deploy job settings.";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
