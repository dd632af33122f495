/*
 * Only declares the members every Bean Validation constraint needs, message, groups and payload;
 * the actual character check lives entirely in the linked validator.
 */
package com.zaldetra.bladelogic.rest.beans.group.validator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * Field or getter constraint checked by InvalidCharacterCheckValidator.
 */
@Documented
@Constraint(validatedBy = InvalidCharacterCheckValidator.class)
@Target({ ElementType.METHOD, ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface InvalidCharacterCheckConstraint {

	// Message reported on failure unless the annotation use sets its own; it speaks of group
	// names, so reusing the constraint on other fields keeps this wording.
	String message() default "Invalid characters in group name.";

	Class<?>[] groups() default {};

	Class<? extends Payload>[] payload() default {};
}
