/*
 * Bean Validation annotation for a compliance remediation schedule field or getter; the validator
 * class linked in @Constraint holds all the checks, and this type only supplies the required
 * message, groups and payload members.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance.validator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

@Documented
@Constraint(validatedBy = ComplianceRemediationScehduleValidator.class)
@Target({ ElementType.METHOD, ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface ComplianceRemediationScehduleContraints {
    String message() default "Invalid compliance remediation schedule.";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
