/*
 * Exposes the session endpoints. Two POST routes log a caller on: one uses a JSON body of
 * credentials and the other uses the client certificate. GET and DELETE act on the session already
 * bound to the request. Both log-on routes build a BLUsernamePasswordToken, tag the thread's
 * logging context with the client IP, pass the token to the AuthenticationManager and return the
 * SessionsResponse held by the resulting BLAuthentication. GET and DELETE read that
 * BLAuthentication back from SecurityContextHolder, so an earlier authentication step must have
 * stored it, and they use RestSessionService to describe or remove the session.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.bladelogic.om.infra.auth.service.AuthenticationServiceConfiguration;
import com.bladelogic.om.infra.session.client.SessionRejectedException;
import com.bladelogic.sso.session.SessionCredential;
import com.bladelogic.sso.util.PasswordUtil;
import com.zaldetra.bladelogic.rest.auth.BLAuthentication;
import com.zaldetra.bladelogic.rest.auth.BLRestAuthenticationException;
import com.zaldetra.bladelogic.rest.auth.BLUsernamePasswordToken;
import com.zaldetra.bladelogic.rest.beans.sessions.SessionsRequest;
import com.zaldetra.bladelogic.rest.beans.sessions.SessionsResponse;
import com.zaldetra.bladelogic.rest.service.RestSessionService;
import com.zaldetra.bladelogic.rest.util.DateUtils;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import java.security.cert.X509Certificate;
import java.text.ParseException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.logging.log4j.Logger;
import org.jboss.logging.MDC;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

/**
 * Controller for the rest end points /sessions.
 */
@CrossOrigin
@RestController
@RequestMapping(path = "//api/v1/sessions")
@Api(value = "Session Manager", description = "APIs for session management")
public class Sessions {

    /**
     * Logger from RestLoggerUtil; the info lines in the POST routes are written after the MDC is
     * set, so they carry the client IP under the key ip.
     */
    private Logger log = RestLoggerUtil.getLogger(Sessions.class);

    /**
     * Used by GET and DELETE to resolve, describe and remove sessions, and by the PKI route to
     * read the client certificate from the request.
     */
    @Autowired
    private RestSessionService sessionService;

    /**
     * Validates the tokens built by both POST routes; its result must be a BLAuthentication,
     * because each caller casts it to that type to reach the session response.
     */
    @Autowired
    private AuthenticationManager authenticationManager;

    /**
     * Read from the include_service_ticket property, with false when the property is absent; when
     * false, createSession strips service tickets from its response.
     */
    @Value("${include_service_ticket:false}")
    private Boolean includeServiceTicket;

    /**
     * POST invocation to get the token.
     *
     * @param sessionRequest
     *            the Session Request Object
     * @param request
     *            the Http/Servlet Request
     *
     * @return SessionsResponse the Resultant Session Response
     *
     * @throws ResponseStatusException when the authentication type is missing
     */
    @ApiOperation(value = "Creates an authentication token that contains the credentials and permissions for the user, and is required for all subsequent operations.")
    @RequestMapping(method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiResponse(code = HttpServletResponse.SC_OK, message = "Session created successfully")
    @ResponseBody
    public SessionsResponse createSession(
            @ApiParam(value = "Specifies the username, password, role name, and the authentication type used to log on to the application.", required = true) @RequestBody SessionsRequest sessionRequest,
            HttpServletRequest request) throws ResponseStatusException {

        // Check if Authentication Type specified.
        if (sessionRequest.getAuthenticationType() == null) {
            // Rejected as 401 before any token is built, so a body without an authentication type
            // never reaches the authentication manager.
            throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "Invalid authentication_type specified");
        }

        // The token carries the whole request body plus the caller's remote address as reported by
        // the servlet container.
        BLUsernamePasswordToken token = new BLUsernamePasswordToken(sessionRequest, request.getRemoteAddr());

        // The MDC is per thread and servlet threads are reused, so it is cleared first to drop
        // keys left by an earlier request before this request's IP is added.
        MDC.clear();
        MDC.put("ip", request.getRemoteAddr());
        log.info("About to authenticate request...");

        Authentication auth = this.authenticationManager.authenticate(token);
        SessionsResponse sessionResponse = ((BLAuthentication) auth).getSessionResponse();
        if (log.isDebugEnabled()) {
            log.debug("[Response] session created");
        }

        log.info("includeServiceTicket:" + includeServiceTicket);
        // With the default false, service tickets are set to null before the response is
        // serialized; only an explicit true keeps them.
        if (!includeServiceTicket) {
            sessionResponse.setServiceTickets(null);
        }

        return sessionResponse;
    }

    /**
     * GET invocation to get the session credentials.
     *
     * @return SessionsResponse the Resultant Session Response
     *
     * @throws ResponseStatusException when the session cannot be resolved
     */
    @ApiOperation(value = "Retrieves details for a specific session ID.")
    @RequestMapping(method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiResponse(code = HttpServletResponse.SC_OK, message = "Session details fetched successfully")
    @ResponseBody
    public SessionsResponse getSession() throws ResponseStatusException {
        SessionsResponse sessionResponse = null;
        String sessionId = null;
        try {
            // Relies on an earlier step in the request chain having stored a BLAuthentication in
            // the security context; its session response supplies the session ID for every lookup
            // below.
            BLAuthentication token = (BLAuthentication) SecurityContextHolder.getContext().getAuthentication();
            sessionId = token.getSessionResponse().getSessionID();
            SessionCredential sessionCredential = sessionService.getSessionCredential(sessionId);
            // The preferred role is looked up by the mapped session ID rather than the raw one;
            // the same mapped ID is fetched again below to fill the service tickets field.
            String preferredRole = sessionService.getRole(sessionService.getMappedSessionID(sessionId));
            sessionResponse = new SessionsResponse(sessionId);
            // The credential's expiration time is rendered as year-month-day plus 24-hour time to
            // the second; a ParseException from this formatting is reported as 401 like the
            // session errors.
            String dateString = DateUtils.formatDateInDesiredFormat(sessionCredential.getExpirationTime(), "yyyy-MM-dd HH:mm:ss");

            sessionResponse.setExpirationTime(dateString);
            sessionResponse.setRoles(sessionService.getAssociatedRoles(sessionCredential));
            sessionResponse.setDefaultRole(preferredRole);
            sessionResponse.setServiceTickets(sessionService.getMappedSessionID(sessionId));
            sessionResponse.setUserName(sessionCredential.getUsername());
        }

        catch (SessionRejectedException | BLRestAuthenticationException | ParseException e) {
            // Rejected sessions, authentication failures and unformattable expiry times all become
            // 401, with the original exception kept as the cause.
            throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, e.getMessage(), e);
        }
        return sessionResponse;
    }

    /**
     * POST invocation (for PKI) to get the token.
     *
     * @param request
     *            the Http/Servlet Request
     *
     * @return SessionsResponse the Resultant Session Response
     *
     * @throws ResponseStatusException when PKI is disabled or no client certificate is present
     */
    @ApiOperation(value = "Creates an authentication token for PKI that contains the credentials and permissions for the user, and is required for all subsequent operations.")
    @RequestMapping(value = "/pki", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiResponse(code = HttpServletResponse.SC_OK, message = "Session created successfully")
    @ResponseBody
    public SessionsResponse createSessionPKI(HttpServletRequest request) throws ResponseStatusException {

        // Certificate log-on is refused with 401 when PKI identity authentication is not enabled
        // in the authentication service configuration, before the request is examined.
        if (AuthenticationServiceConfiguration.isPkiIdAuthEnabled() != true) {
            throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "Client Certificate does not exist");
        }

        SessionsResponse sessionResponse = null;
        // The session service extracts the certificate; a null result is reported as 401 with a
        // hint to supply a certificate.
        final X509Certificate cert = sessionService.extractClientCertificate(request);
        if (cert == null) {
            throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "PKI is enabled but client certificate does not exist."
                    + "Add a valid certificate and try again.");
        }
        // The certificate's PEM text serves as the password and its subject distinguished name as
        // the username, so the whole identity comes from the certificate.
        String password = RestSessionService.convertToPem(cert);

        String username = cert.getSubjectDN().getName();
        // The shared secret is derived by wrapping the PEM text in a fixed marker on each side and
        // encoding the result with PasswordUtil.
        String pkiShareSecret = PasswordUtil.encodePassword("$$$" + password + "$$$");

        // The authentication type is fixed to PKI and the remote address is attached, matching the
        // address handling in createSession.
        BLUsernamePasswordToken token = new BLUsernamePasswordToken(username, password, pkiShareSecret, "PKI", request.getRemoteAddr());

        MDC.clear();
        MDC.put("ip", request.getRemoteAddr());
        log.info("About to authenticate request...");

        Authentication auth = this.authenticationManager.authenticate(token);
        sessionResponse = ((BLAuthentication) auth).getSessionResponse();
        if (log.isDebugEnabled()) {
            log.debug("[Response] session created");
        }

        return sessionResponse;
    }

    /**
     * DELETE invocation to delete the session credentials.
     *
     * @return Boolean the status of the operation
     *
     * @throws ResponseStatusException when the session cannot be resolved
     */
    @ApiOperation(value = "Terminates the validity of a session token and the user is logged off from the application.")
    @RequestMapping(method = RequestMethod.DELETE)
    @ApiResponse(code = HttpServletResponse.SC_OK, message = "Session deleted successfully")
    @ResponseBody
    public Boolean logout() throws ResponseStatusException {
        String sessionId = null;
        try {
            // Same precondition as getSession: the request's security context must hold a
            // BLAuthentication whose session ID names the session to remove.
            BLAuthentication token = (BLAuthentication) SecurityContextHolder.getContext().getAuthentication();
            sessionId = token.getSessionResponse().getSessionID();
            // The Boolean from removeSession becomes the response body as is; only
            // BLRestAuthenticationException is turned into 401.
            return sessionService.removeSession(sessionId);
        }

        catch (BLRestAuthenticationException e) {
            throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, e.getMessage(), e);
        }
    }

}
