/*
 * Implements HandlerInterceptor with no overrides, so only the interface's default behaviour
 * applies.
 */
package com.zaldetra.bladelogic.rest;

import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerInterceptor;

@Component
public class BSARestInterceptor implements HandlerInterceptor {
}
