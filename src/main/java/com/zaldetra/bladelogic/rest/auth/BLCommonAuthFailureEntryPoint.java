/*
 * Answers requests that fail authentication with status 401. For BLRestAuthenticationException and
 * AuthenticationServiceException it sends an error that carries the exception message. For any
 * other authentication exception it only sets the status.
 */
package com.zaldetra.bladelogic.rest.auth;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.security.authentication.AuthenticationServiceException;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.web.AuthenticationEntryPoint;
import org.springframework.stereotype.Component;

@Component
@ComponentScan
public class BLCommonAuthFailureEntryPoint implements AuthenticationEntryPoint {

    @Override

    public void commence(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, AuthenticationException authException)
            throws IOException, ServletException {
        // sendError has the container produce an error response with the message. setStatus only
        // sets the code and leaves the body to whatever else writes it.
        if ((authException instanceof BLRestAuthenticationException) || (authException instanceof AuthenticationServiceException)) {
            httpServletResponse.sendError(HttpServletResponse.SC_UNAUTHORIZED, authException.getMessage());
        } else {
            httpServletResponse.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
        }
    }
}
