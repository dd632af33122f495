/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.webservices.framework;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.service.ServiceManager;
import com.bladelogic.om.infra.auth.service.AuthenticationServiceConfiguration;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.session.client.SessionCredentialExpiredException;
import com.bladelogic.om.infra.session.client.SessionRejectedException;
import com.bladelogic.sso.protocol.common.BlRoleId;
import com.bladelogic.sso.session.SessionCredential;

import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

/**
 * Logs users in against the stand-in's users: by name and password, or, when PKI is enabled, by a
 * certificate whose subject names a user. A login is kept as a ticket in the auth_session table.
 */
public class WSAuthenticationFactory {
    private static final long SESSION_MILLIS = 12L * 60 * 60 * 1000;

    public static SessionCredential authenticateUser(String clientAddress, String user, String password, String authType,
            String pkiSecret, WSSoapTransactionId transactionId) throws SessionRejectedException {
        String userName = "PKI".equals(authType) ? pkiUser(user) : passwordUser(user, password);
        String ticket = UUID.randomUUID().toString();
        try {
            DBServiceImpl.update("INSERT INTO auth_session (ticket, user_name, expiration_time, client_address) VALUES (?, ?, ?, ?)", ticket, userName,
                    new Timestamp(System.currentTimeMillis() + SESSION_MILLIS), clientAddress == null ? "" : clientAddress);
        } catch (BlException e) {
            throw new SessionRejectedException(e.getMessage());
        }
        return convertToAuthServiceSessionCredential(ticket.getBytes(StandardCharsets.UTF_8));
    }

    /** Makes the credential's user, in its first role, the session of the current thread. */
    public static void authenticateApplicationServerSession(SessionCredential credential, WSSoapTransactionId transactionId)
            throws SessionRejectedException, SessionCredentialExpiredException {
        if (credential.getExpirationTime().before(new Date())) {
            throw new SessionCredentialExpiredException("Session credential has expired");
        }
        String role = credential.getAuthorizedRoles()[0].getName();
        int[] ids = ids(credential.getUsername(), role);
        ServiceManager.getInstance().getSessionService().createSession(ServiceManager.getInstance().getSessionService()
                .createSecurityContext(role, ids[1], credential.getUsername(), ids[0]));
    }

    public static void validateRole(String user, String role) throws SessionRejectedException {
        for (BlRoleId id : roles(user)) {
            if (id.getName().equals(role)) {
                return;
            }
        }
        throw new SessionRejectedException("User " + user + " does not have the role " + role);
    }

    /** The credential that a ticket stands for, or null for an unknown ticket. */
    public static SessionCredential convertToAuthServiceSessionCredential(byte[] serviceTicket) throws SessionRejectedException {
        List<Object[]> found = query("SELECT user_name, expiration_time, client_address FROM auth_session WHERE ticket = ?",
                rs -> new Object[] {rs.getString(1), rs.getTimestamp(2), rs.getString(3)}, new String(serviceTicket, StandardCharsets.UTF_8));
        if (found.isEmpty()) {
            return null;
        }
        String user = (String) found.get(0)[0];
        return new SessionCredential(user, roles(user), serviceTicket, new Date(((Date) found.get(0)[1]).getTime()), (String) found.get(0)[2]);
    }

    private static String passwordUser(String user, String password) throws SessionRejectedException {
        List<String> found = query("SELECT name FROM bluser WHERE name = ? AND password = ? AND is_enabled = 1", rs -> rs.getString(1), user, password);
        if (found.isEmpty()) {
            throw new SessionRejectedException("Invalid user name or password");
        }
        return found.get(0);
    }

    private static String pkiUser(String subject) throws SessionRejectedException {
        if (!AuthenticationServiceConfiguration.isPkiIdAuthEnabled()) {
            throw new SessionRejectedException("PKI authentication is not enabled");
        }
        try {
            for (Rdn rdn : new LdapName(subject).getRdns()) {
                List<String> found = query("SELECT name FROM bluser WHERE name = ? AND is_enabled = 1", rs -> rs.getString(1), String.valueOf(rdn.getValue()));
                if (!found.isEmpty()) {
                    return found.get(0);
                }
            }
        } catch (InvalidNameException e) {
            throw new SessionRejectedException(e.getMessage());
        }
        throw new SessionRejectedException("No user for certificate subject " + subject);
    }

    private static BlRoleId[] roles(String user) throws SessionRejectedException {
        return query("SELECT r.name FROM bluser u JOIN bluser_blrole ur ON ur.user_id = u.user_id JOIN blrole r ON r.role_id = ur.role_id"
                + " WHERE u.name = ? ORDER BY ur.ordinal", rs -> new BlRoleId(rs.getString(1)), user).toArray(new BlRoleId[0]);
    }

    private static int[] ids(String user, String role) throws SessionRejectedException {
        List<int[]> found = query("SELECT u.user_id, r.role_id FROM bluser u, blrole r WHERE u.name = ? AND r.name = ?",
                rs -> new int[] {rs.getInt(1), rs.getInt(2)}, user, role);
        if (found.isEmpty()) {
            throw new SessionRejectedException("Unknown user or role");
        }
        return found.get(0);
    }

    private static <T> List<T> query(String sql, DBServiceImpl.RowMapper<T> mapper, Object... values) throws SessionRejectedException {
        try {
            return DBServiceImpl.query(sql, mapper, values);
        } catch (BlException e) {
            throw new SessionRejectedException(e.getMessage());
        }
    }
}
