/*
 * Performs the username/password login. It authenticates the user through RestSessionService and
 * picks a role. It encodes the service ticket with that role, encodes a freshly generated session
 * id with the auth type, and records the pair in the service's session map. The result is a
 * BLAuthentication holding a SessionsResponse with expiry, roles, default role and user name, and
 * it is placed in the security context. Any failure in these steps is rethrown as
 * BLRestAuthenticationException.
 */
package com.zaldetra.bladelogic.rest.auth;

import com.bladelogic.sso.session.SessionCredential;
import com.zaldetra.bladelogic.rest.beans.sessions.SessionsResponse;
import com.zaldetra.bladelogic.rest.service.RestSessionService;
import com.zaldetra.bladelogic.rest.util.DateUtils;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;

@Component
public class BLAuthenticationProvider implements AuthenticationProvider {

    @Autowired
    private RestSessionService sessionService;

    private Logger log = RestLoggerUtil.getLogger(BLAuthenticationProvider.class);

    @Override
    public Authentication authenticate(Authentication authentication) throws AuthenticationException {
        Authentication auth = null;
        // The cast holds because supports admits only BLUsernamePasswordToken.
        BLUsernamePasswordToken authenticationToken = (BLUsernamePasswordToken) authentication;
        String mappedSessionID = null;
        String defaultRoleName = null;
        String assignedRoleName = authenticationToken.getRoleName();
        SessionCredential sessionCredential = null;
        // A new random UUID becomes the raw session id, which is later combined with the
        // authentication method.
        String sessionId = UUID.randomUUID().toString();
        SessionsResponse sessionResponse = null;
        try {
            sessionCredential = sessionService.authenticateUser((String) authenticationToken.getPrincipal(),
                    (String) authenticationToken.getCredentials(), authenticationToken.getPkiSharedSecret(),
                    assignedRoleName, authenticationToken.getAuthenticationMethod(), authenticationToken.getRemoteAddress());

            // A non-empty requested role wins; otherwise the first authorized role is used.
            // Example: a role of null or "" with authorized roles [A, B] gives A. With no
            // authorized roles the array index fails, and the catch turns that into an
            // authentication error.
            defaultRoleName = (assignedRoleName != null && !assignedRoleName.isEmpty()) ? assignedRoleName
                    : sessionCredential.getAuthorizedRoles()[0].getName();
            // The mapped id pairs the service ticket with the chosen role. It is stored against
            // the client-facing session id so that later requests can find it.
            mappedSessionID = sessionService.encodeServiceTicketAndRole(sessionCredential.getServiceTicket(), defaultRoleName);

            sessionId = sessionService.encodeSessionIdAndAuthType(sessionId, authenticationToken.getAuthenticationMethod());
            sessionResponse = new SessionsResponse(sessionId);
            // The expiry is rendered as text in the yyyy-MM-dd HH:mm:ss pattern.
            String dateString = DateUtils.formatDateInDesiredFormat(sessionCredential.getExpirationTime(), "yyyy-MM-dd HH:mm:ss");
            sessionResponse.setExpirationTime(dateString);
            sessionResponse.setRoles(sessionService.getAssociatedRoles(sessionCredential));
            sessionResponse.setDefaultRole(defaultRoleName);
            sessionResponse.setUserName(sessionCredential.getUsername());
            sessionResponse.setServiceTickets(mappedSessionID);
            // Recorded last, so the map gets an entry only when every earlier step has succeeded.
            sessionService.updateSessionMap(sessionId, mappedSessionID);
        } catch (Exception e) {
            // Every exception, checked or unchecked, is wrapped, so callers see one
            // AuthenticationException type that carries the cause's message.
            log.error("Error occurred while creating the session: " + e.getMessage());
            throw new BLRestAuthenticationException(e.getMessage(), e);
        }
        // Exactly one authority is granted: the chosen role.
        List<GrantedAuthority> grantedAuthorities = new ArrayList<>();
        grantedAuthorities.add(new SimpleGrantedAuthority(defaultRoleName));
        sessionId = sessionResponse.getSessionID();
        auth = new BLAuthentication((String) authenticationToken.getPrincipal(), sessionResponse, grantedAuthorities);
        // isAuthenticated also requires the session id set on the response above. The result is
        // stored in the current thread's security context as well as being returned.
        auth.setAuthenticated(true);
        SecurityContextHolder.getContext().setAuthentication(auth);
        return auth;
    }

    @Override
    public boolean supports(Class<?> authentication) {
        // An exact class match, so subclasses of BLUsernamePasswordToken are not supported.
        return (authentication.equals(BLUsernamePasswordToken.class));
    }
}
