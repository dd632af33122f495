/*
 * Field or getter constraint on remediation options, checked by the linked validator. The default
 * message states that template_job and options are mutually exclusive under
 * remediation.remediation_options, and names that request path so the error points at the fields
 * involved.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patchremediation.validators;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

@Documented
@Constraint(validatedBy = RemediationTemplateDeployJobSettingsValidator.class)
@Target({
ElementType.METHOD, ElementType.FIELD
})
@Retention(RetentionPolicy.RUNTIME)
public @interface RemediationTemplateDeployJobConstraint {
    String message() default
        "template_job and options cannot be specified together under remediation.remediation_options.";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
