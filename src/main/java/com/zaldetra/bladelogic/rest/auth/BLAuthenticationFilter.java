/*
 * Authenticates each request from a session id before it reaches the controllers. The id comes
 * from the session-id header or, when present, from a Bearer token in the Authorization header.
 * The id and the role header go to RestSessionService, and the returned authentication is stored
 * in the security context. Requests with no id pass on unchanged, and a failed validation ends in
 * a 401. A POST to the sessions endpoint skips the filter, so a login can be made without an
 * existing session.
 */
package com.zaldetra.bladelogic.rest.auth;

import com.zaldetra.bladelogic.rest.service.RestSessionService;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.logging.log4j.Logger;
import org.slf4j.MDC;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;
import org.springframework.http.HttpStatus;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;
import org.springframework.util.AntPathMatcher;
import org.springframework.web.filter.OncePerRequestFilter;

@Component
@Order(1)
public class BLAuthenticationFilter extends OncePerRequestFilter {

    private Logger log = RestLoggerUtil.getLogger(BLAuthenticationFilter.class);

    /**
     * Paths checked by shouldNotFilter. Only a POST to one of them bypasses authentication.
     */
    public static final List<String> NON_AUTH_END_POINTS = Collections.unmodifiableList(
            Arrays.asList("/api/v1/sessions")
    );

    public static final String TOKEN_PREFIX = "Bearer ";

    AntPathMatcher pathMatcher = new AntPathMatcher();

    @Autowired
    private RestSessionService sessionService;

    @Override
    protected void doFilterInternal(HttpServletRequest req, HttpServletResponse res, FilterChain chain)
            throws IOException, ServletException, AuthenticationException {

        String sessionId = req.getHeader("session-id");
        String role = req.getHeader("role");

        // Check if a bearer token exists in the Authorization header
        String authorization = req.getHeader("Authorization");

        // Clears the logging context on this thread, which a pooled servlet thread may still hold
        // from an earlier request.
        MDC.clear();

        // A Bearer token takes precedence over the session-id header. Example: "Bearer abc" gives
        // the id "abc". replace removes every occurrence of the prefix, not only the leading one.
        if (authorization != null && authorization.startsWith(TOKEN_PREFIX)) {
            // In such a scenario, the bearer token is used as the session id for the authentication
            sessionId = authorization.replace(TOKEN_PREFIX, "");
        }

        // With no id, the chain continues without any authentication being set here.
        if (sessionId != null) {
            try {
                Authentication auth = authenticate(sessionId, role, req.getRemoteAddr());
                auth.setAuthenticated(true);
                SecurityContextHolder.getContext().setAuthentication(auth);
            } catch (AuthenticationException e) {
                // Sends 401 with the exception message and returns without calling the chain, so
                // no controller runs.
                log.error("Error occurred while authenticating api keys" + e.getMessage());
                res.sendError(HttpStatus.UNAUTHORIZED.value(), e.getMessage());
                return;
            }
        }
        chain.doFilter(req, res);
    }

    @Override
    protected boolean shouldNotFilter(HttpServletRequest request) throws ServletException {
        // Example: a POST to /api/v1/sessions skips the filter, while a GET or DELETE on the same
        // path is still filtered.
        return NON_AUTH_END_POINTS.stream().anyMatch(
                p -> pathMatcher.match(p, request.getServletPath()) && request.getMethod().equals("POST")
        );
    }

    /**
     * Delegates to the session service, which validates the session and switches to the given
     * role. doFilterInternal catches only AuthenticationException; any other exception thrown here
     * propagates out of the filter.
     */
    private Authentication authenticate(String sessionId, String role, String remoteAddress) throws AuthenticationException {
        return sessionService.validateUserAndSwitchRole(sessionId, role, remoteAddress);
    }

}
