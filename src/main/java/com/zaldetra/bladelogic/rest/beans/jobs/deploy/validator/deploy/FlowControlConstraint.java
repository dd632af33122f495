/*
 * Declares the annotation that binds FlowControlValidator to a method or field holding deploy job
 * options, kept at runtime so the validation provider can read it.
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
@Constraint(validatedBy = FlowControlValidator.class)
@Target({ ElementType.METHOD, ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface FlowControlConstraint {
	// This is always the reported text, because FlowControlValidator never builds a custom
	// violation.
	String message() default "'all_host_commit' can be set or reset only when 'flow_control' value is set to 'by_phase'";

	Class<?>[] groups() default {};

	Class<? extends Payload>[] payload() default {};
}
