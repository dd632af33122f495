/*
 * Class-level constraint: the TYPE target puts it on the options type itself, so the linked
 * validator receives the whole object and can compare several of its fields together when judging
 * compliance remediation deploy options.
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
@Constraint(validatedBy = ComplianceRemediationJobDeployOptionsValidator.class)
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface ComplianceRemediationJobDeployOptionsConstraint {
    String message() default "Invalid deploy job options for compliance remediation.";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
