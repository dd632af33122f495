/*
 * Declares the annotation that attaches DeployJobMaintenanceWindowsSettingsValidator to a method
 * or field. Runtime retention lets the validation provider find it when the object is validated.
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
@Constraint(validatedBy = DeployJobMaintenanceWindowsSettingsValidator.class)
@Target({ ElementType.METHOD, ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface DeployMaintenanceWindowConstraint {

    // This text is shown only for the flow-control branch, since the pause_before check
    // substitutes its own message.
    String message() default "Maintenance window settings cannot be set if job_options.flow_control is set to 'by_phase' or 'reset_job_on_failure' is set to true.";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

}
