/*
 * Field or getter constraint for deploy job options checked by the linked validator. The default
 * message names the rule reported on failure, that defining all_host_commit requires flow_control
 * set to by_phase, and spells out the full request path of both fields.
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
@Constraint(validatedBy = DeployFlowControlValidator.class)
@Target({
ElementType.METHOD, ElementType.FIELD
})
@Retention(RetentionPolicy.RUNTIME)
public @interface DeployJobFlowControlConstraint {
    String message() default
        "if remediation.options.job_options.all_host_commit is defined then remediation.options.job_options.flow_control should be defined as by_phase.";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
