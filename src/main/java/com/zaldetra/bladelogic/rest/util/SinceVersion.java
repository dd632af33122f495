/*
 * Kept at run time, so reflection can read it from types, methods and parameters; an element
 * annotated without an explicit value reports the default below.
 */
package com.zaldetra.bladelogic.rest.util;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the version an annotated element is relevant from.
 */
@Documented
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface SinceVersion {
    String value() default "8.9.04";
}
