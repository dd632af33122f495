/*
 * Declares the constraint that DeployOptionsFlowControlSettingValidator checks on a method or
 * field holding remediation deploy options. It is retained at runtime so Bean Validation can find
 * it.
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
@Constraint(validatedBy = {DeployOptionsFlowControlSettingValidator.class})
@Target({ ElementType.METHOD, ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface DeployOptionsFlowControlConstraint {

	// Reported for every failure, because the bound validator never builds a message of its own.
	String message() default "remediation.options.all_host_commit can be set or reset only when remediation.options.flow_control value is set to 'by_phase'";
	
	Class<?>[] groups() default {};
	
	Class<? extends Payload>[] payload() default {};
}
