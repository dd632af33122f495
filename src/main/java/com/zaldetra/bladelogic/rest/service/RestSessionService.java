/*
 * Manages REST sessions on top of the BladeLogic app server. It signs users in through
 * WSAuthenticationFactory, or through a Remedy SSO token, and sets the thread's app server session
 * to the chosen role. It then keeps a map from the client's session ID to a mapped ID. The mapped
 * ID is two space-separated fields: the service ticket and the role name, each deflated,
 * Base64-encoded and stripped of newlines. Later requests decode that mapped ID back into a
 * SessionCredential and re-check role and expiry. Any RBAC lookup of role or user IDs runs inside
 * a temporary anonymous session, and the caller's session is recreated afterwards.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.service.ServiceManager;
import com.bladelogic.om.infra.app.service.remedy.sso.RemedySsoService;
import com.bladelogic.om.infra.app.service.session.SecurityContext;
import com.bladelogic.om.infra.app.service.session.Session;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.rbac.RBACRoleFactory;
import com.bladelogic.om.infra.model.rbac.RBACRoleSvr;
import com.bladelogic.om.infra.model.rbac.RBACUserFactory;
import com.bladelogic.om.infra.model.rbac.RBACUserSvr;
import com.bladelogic.om.infra.session.client.SessionCredentialExpiredException;
import com.bladelogic.om.infra.session.client.SessionRejectedException;
import com.bladelogic.om.infra.shared.util.Base64;
import com.bladelogic.om.infra.shared.util.BlMDC;
import com.bladelogic.sso.protocol.common.AuthenticationType;
import com.bladelogic.sso.protocol.common.BlRoleId;
import com.bladelogic.sso.protocol.remedysso.RemedySsoClient;
import com.bladelogic.sso.session.SessionCredential;
import com.bladelogic.webservices.framework.WSAuthenticationFactory;
import com.bladelogic.webservices.framework.WSSoapTransactionId;
import com.zaldetra.bladelogic.rest.auth.BLAuthentication;
import com.zaldetra.bladelogic.rest.auth.BLRestAuthenticationException;
import com.zaldetra.bladelogic.rest.beans.sessions.SessionMap;
import com.zaldetra.bladelogic.rest.beans.sessions.SessionsResponse;
import com.zaldetra.bladelogic.rest.types.AuthType;
import com.zaldetra.bladelogic.rest.util.DateUtils;
import com.zaldetra.bladelogic.rest.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.servlet.http.HttpServletRequest;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.slf4j.MDC;
import org.springframework.http.HttpStatus;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

@Service
public class RestSessionService
{

	/**
	 * Used only by the Remedy SSO branch and the certificate-extraction debug output.
	 */
	private static Logger LOGGER = LogManager.getLogger(RestSessionService.class);

	/**
	 * Obtained once from SessionMap.getInstance() and keyed by the session ID the client presents;
	 * values are the mapped "ticket role" IDs built by encodeServiceTicketAndRole.
	 */
	private SessionMap sessionMap = SessionMap.getInstance();

	/**
	 * Returns one name per authorized role, in the credential's order; used to fill the roles list
	 * of the SessionsResponse.
	 */
	public String[] getAssociatedRoles(SessionCredential session)
	{
		BlRoleId[] rolesAssociated = session.getAuthorizedRoles();
		String[] roleNames = new String[rolesAssociated.length];
		for (int i = 0; i < rolesAssociated.length; i++)
		{
			roleNames[i] = rolesAssociated[i].getName();
		}
		return roleNames;
	}

	/**
	 * Overwrites any earlier mapping for the same client ID, which is how a role switch replaces
	 * the stored role.
	 */
	public void updateSessionMap(final String sessionID, final String mappedSessionID)
	{
		sessionMap.put(sessionID, mappedSessionID);
	}

	public String getMappedSessionID(final String sessionId)
	{
		return sessionMap.get(sessionId);
	}

	/**
	 * The mapping is removed before any check runs, so it is gone even when a later check throws.
	 * Signing out still has to pass the same checks as a normal request: decodable ticket,
	 * authorized role, unexpired credential, and role and user known to RBAC. Only then is the
	 * current app server session dropped.
	 */
	public Boolean removeSession(final String sessionId) throws BLRestAuthenticationException
	{
		String mappedSessionID = null;
		if (sessionMap != null)
			mappedSessionID = sessionMap.remove(sessionId);  

		// A null mapped ID, for an unknown client ID, is rejected here by validateSessionId with
		// the "Please login" error.
		byte[] serviceTicket = getServiceTicket(mappedSessionID);
		SessionCredential sessionCredential = null;
		try
		{
			sessionCredential = WSAuthenticationFactory.convertToAuthServiceSessionCredential(serviceTicket);
		}
		catch (SessionRejectedException e)
		{
			throw new BLRestAuthenticationException("Invalid sessionId: active session was not found. Please login");
		}
		if (sessionCredential == null)
		{
			throw new BLRestAuthenticationException("Invalid sessionId: active session was not found. Please login");
		}
		// The role comes from the mapped ID's second field, not from the credential, so it must
		// still be among the credential's authorized roles.
		String roleName = getRole(mappedSessionID);
		String userName = sessionCredential.getUsername();
		BlRoleId[] roles = sessionCredential.getAuthorizedRoles();

		boolean authorized = false;
		for (BlRoleId role : roles)
		{
			if (role.getName().equals(roleName))
			{
				authorized = true;
			}
		}
		if (! authorized )
			throw new BLRestAuthenticationException("User is not authorized for the selected role");

		if(sessionCredential.getExpirationTime().before(new Date()))
			throw new BLRestAuthenticationException("Session Credential has expired. Please login again");

		// The role and user IDs are looked up only to prove they exist; their values are
		// discarded.
		Session originalSession = switchToAnonymousSession();
		try {
			findRoleIdByRoleName(roleName);
			findUserIdByUserName(userName);
		} catch (SessionRejectedException e) {
			throw new BLRestAuthenticationException("Invalid Role ID or User ID");
		} finally {
			restoreSession(originalSession);
		}
		if (ServiceManager.getInstance().getSessionService().isSessionAvailable())
			ServiceManager.getInstance().getSessionService().removeCurrentSession();

		return true;
	}

	/**
	 * The order matters. The credentials are authenticated first, then the app server session is
	 * authenticated. Next the role is chosen and checked against the credential, then the thread's
	 * session is switched to it, and validateRole makes a final check. Each
	 * SessionRejectedException is turned into a BLRestAuthenticationException carrying the user
	 * name.
	 */
	public SessionCredential authenticateUser(String username, String password, String pkiSharedSecret, String rolename, String authType, String clientAddress) throws AuthenticationException
	{
		SessionCredential sessionCredential = null;
		WSSoapTransactionId soapTransactionId = new WSSoapTransactionId();
		soapTransactionId.setTransactionId(null);
		String defaultRoleName = null;
		try {
			try {
				sessionCredential = WSAuthenticationFactory.authenticateUser(clientAddress, username, password, authType, pkiSharedSecret, soapTransactionId);
			} catch (SessionRejectedException e) {
				throw new BLRestAuthenticationException("Credentials or authentication type is invalid.", e);
			}
			// Replaces the caller's user name with the one the credential reports, so all later
			// messages and MDC entries use the authenticated name.
			username = sessionCredential.getUsername();
			// A null role array passes this check, but an empty one is rejected before the first
			// role is indexed below.
			if (sessionCredential.getAuthorizedRoles()!=null && sessionCredential.getAuthorizedRoles().length == 0){
				throw new BLRestAuthenticationException("There are no roles specified for user " + username);
			}
			WSAuthenticationFactory.authenticateApplicationServerSession(sessionCredential,soapTransactionId);
			// With no requested role, the first authorized role becomes the default. For example,
			// roles [BLAdmins, Operators] with rolename "" give BLAdmins.
			defaultRoleName = ((rolename != null) && (!rolename.isEmpty())) ? rolename
					: sessionCredential.getAuthorizedRoles()[0].getName();

			BlRoleId[] roles = sessionCredential.getAuthorizedRoles();

			boolean authorized=false;
			for(BlRoleId role:roles){
				if(role.getName().equals(defaultRoleName))
					authorized = true;
			}
			if(!authorized)
				throw new BLRestAuthenticationException("User '" + username + "' is not authorized");

			// Throws SessionRejectedException when the role name is not in RBAC; the outer catch
			// reports this as "not authorized".
			setAppServerSessionRole(defaultRoleName, clientAddress); 
		} catch (SessionRejectedException e) {
			throw new BLRestAuthenticationException("User '" + username + "' is not authorized", e);
		} catch (SessionCredentialExpiredException e) {
			throw new BLRestAuthenticationException("User '" + username + "' session is expired", e);
		}  

		try {
			WSAuthenticationFactory.validateRole(username, defaultRoleName);
		} catch (SessionRejectedException e) {
			throw new BLRestAuthenticationException("User '" + username + "' does not have access to the '" + defaultRoleName +"' role.", e);
		} 

		// The MDC is cleared first so that values from an earlier request on the same thread do
		// not stay in log context.
		MDC.clear();
		MDC.put("user", username);
		MDC.put("role", defaultRoleName);

		return sessionCredential;
	}

	/**
	 * Sets the specified role for the current thread.
	 * 
	 * @param roleName name of the role to assume
	 * @exception SessionRejectedException if the role cannot be found
	 */
	private static void setAppServerSessionRole(String roleName, String clientAddress) throws SessionRejectedException
	{
		// The role ID lookup needs a session, so it runs as anonymous. The finally block recreates
		// the caller's session even when the lookup throws.
		Session originalSession = switchToAnonymousSession();
		int roleId;
		try {
			roleId = findRoleIdByRoleName(roleName);
		} finally {
			restoreSession(originalSession);
		}
		// This overload does nothing when the current session already holds this role. Otherwise
		// it replaces the session and keeps the current user.
		setAppServerSessionRole(roleName, roleId, clientAddress);
	}

	/**
	 * Sets the specified role for the current thread.
	 * 
	 * @param roleToAssume name of the role to assume
	 * @param roleIdToAssume internal ID of the role to assume
	 */
	private static void setAppServerSessionRole(String roleToAssume, int roleIdToAssume, String clientAddress)
	{
		// Save off the current application user and update the current role,
		// but only if the current role is actually being changed.
		Session curSess = ServiceManager.getInstance().getSessionService().getCurrentSession();
		// Requires a current session with a security context; both are dereferenced without null
		// checks.
		SecurityContext secCtx = curSess.getSecurityContext();
		if (!secCtx.getRole().equals(roleToAssume))
		{
			// Get rid of the old context (which is a valid user, but not the required role)
			ServiceManager.getInstance().getSessionService().removeCurrentSession();
			// Create a new context for this user and go
			setAppServerSessionRole(roleToAssume, roleIdToAssume, secCtx.getUser(), secCtx.getUserId(), clientAddress);
		}
	}

	/**
	 * Sets the specified user and role for this thread.
	 * 
	 * @param roleToAssume name of the role to assume
	 * @param roleIdToAssume internal ID of the role to assume
	 * @param user name of the user to use for this new security context
	 * @param userId user ID to use for this new security context
	 */
	private static void setAppServerSessionRole(String roleToAssume, int roleIdToAssume, String user, int userId, String clientAddress)
	{
		// Create a new session with the specified role and user
		SecurityContext newSecCtx = ServiceManager.getInstance().getSessionService().createSecurityContext(roleToAssume, roleIdToAssume, user, userId);
		// BlMDC is reset and refilled with the new role, user and client address before the
		// session is created.
		BlMDC.clear();
		BlMDC.setRole(newSecCtx.getRole());
		BlMDC.setUser(newSecCtx.getUser());
		BlMDC.setIPAddress(clientAddress);
		// Callers must have removed the previous current session first; both call paths do so
		// before reaching here.
		ServiceManager.getInstance().getSessionService().createSession(newSecCtx);
	}

	/**
	 * Switches to an anonymous app server session and returns the original Session object. 
	 * 
	 * @return the original session or null if no session existed.
	 */
	private static Session switchToAnonymousSession()
	{
		// If no session exists, null is returned and restoreSession will then only remove the
		// anonymous session.
		boolean sessionExists = ServiceManager.getInstance().getSessionService().isSessionAvailable();
		Session session = null;
		if(sessionExists)
			session = ServiceManager.getInstance().getSessionService().removeCurrentSession();

		ServiceManager.getInstance().getSessionService().createAnonymousSession();
		return session;
	}

	/**
	 * Restores the specified Session.
	 * 
	 * @param session the Session to restore. 
	 */
	private static void restoreSession(Session session) {
		// Always removes the current, anonymous, session. The original is not reinstated as the
		// same object: a new session is created from its security context.
		ServiceManager.getInstance().getSessionService().removeCurrentSession();
		if(session!=null)
			ServiceManager.getInstance().getSessionService().createSession(session.getSecurityContext());
	}
	/**
	 * Finds the user with the given name in the RBAC user repository.
	 * 
	 * @param userName name of the user to search for
	 * @return the internal ID of the user
	 * @exception SessionRejectedException if no such user exists
	 */
	protected static int findUserIdByUserName(String userName) throws SessionRejectedException
	{
		int userId;
		// The user name "Anonymous" bypasses the RBAC repository and returns the fixed ID 1000011.
		if(userName.equals("Anonymous"))
			userId = 1000011;
		else
		{
			try
			{
				RBACUserSvr user = RBACUserFactory.getInstance().findByName(userName);
				userId = user.getUserId();
			}
			catch (Exception e)
			{
				// Any failure, including an unknown name, is reported as a bare
				// SessionRejectedException.
				throw new SessionRejectedException();
			}
		}
		return userId;
	}

	/**
	 * Finds the role with the given name in the RBAC role repository.
	 * 
	 * @param roleName name of the role to search for
	 * @return the internal ID of the role
	 * @throws SessionRejectedException if no such role exists
	 */
	protected static int findRoleIdByRoleName(String roleName) throws SessionRejectedException
	{
		int roleId;
		// The role name "Anonymous" bypasses the RBAC repository and returns the fixed ID 1000011.
		if(roleName.equals("Anonymous"))
			roleId = 1000011;
		else
		{
			try
			{
				RBACRoleSvr role = RBACRoleFactory.getInstance().findByName(roleName);
				roleId = role.getRoleId();
			}
			catch (Exception e)
			{
				// Any lookup failure is reported the same way, so callers cannot tell a missing
				// role from a repository error.
				throw new SessionRejectedException();
			}
		}
		return roleId;
	}

	/**
	 * Builds the mapped ID read back by getServiceTicket (first field) and getRole (second field).
	 * The role is encoded with the platform default charset and must not be null.
	 */
	public String encodeServiceTicketAndRole(final byte[] serviceTicket, final String preferredRole)
	{
		final String encodedRole = encodeBytes(preferredRole.getBytes());

		final String encodedServiceTicket = encodeBytes(serviceTicket);
		// A single space is the separator; validateSessionId later requires exactly two
		// space-separated fields.
		final String sessionId = encodedServiceTicket + " " + encodedRole;
		return sessionId;
	}

	private static String encodeBytes(final byte[] bytes)
	{

		final byte[] compressedBytes = compressBytes(bytes); 
		// Base64 output holds no spaces or dots, so the space and dot separators used in session
		// IDs cannot collide with encoded data.
		String string  = Base64.encodeBytes(compressedBytes);

		// Remove the newline characters added by the encoder.
		string = string.replace("\n", "");

		return string;
	}

	/**
	 * Deflates the whole input at BEST_COMPRESSION into a growable buffer; an empty array still
	 * yields a valid, non-empty compressed stream.
	 */
	private static byte[] compressBytes(final byte[] bytes) throws ResponseStatusException
	{
		Deflater compressor = new Deflater();
		compressor.setLevel(Deflater.BEST_COMPRESSION);
		// Give the compressor the data to compress
		compressor.setInput(bytes);
		// finish() must come before the loop, or deflate would keep waiting for more input and
		// finished() would never become true.
		compressor.finish();

		// Create an expandable byte array to hold the compressed data.
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

		// Compress the data
		byte[] buffer = new byte[1024];
		while (!compressor.finished()) {
			int count = compressor.deflate(buffer);
			outputStream.write(buffer, 0, count);
		}
		// end() releases the native zlib resources held by the Deflater.
		compressor.end();
		try {
			outputStream.close();
		} catch (IOException e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "Failed to create a SessionId", e);
		}
		return outputStream.toByteArray();
	}


	/**
	 * Resolves the client ID to a mapped ID. An unknown ID with no auth-type suffix is treated as
	 * a Remedy SSO token, which is exchanged for a user name and a new credential and stored. The
	 * service ticket is then decoded and the role and expiry checked. The thread's session is
	 * rebuilt for the chosen role, and a BLAuthentication with that single authority is returned.
	 */
	public Authentication validateUserAndSwitchRole(final String sessionId, String switchRole,
			final String remoteAddress) throws AuthenticationException {
		String mappedSessionID = null;

		BLAuthentication auth = null;
		String defaultRoleName = null, userName = null; 
		SessionCredential sessionCredential = null;
		String roleName;
		if (sessionMap != null)
			mappedSessionID = sessionMap.get(sessionId); 

		// If the ID carries an auth-type suffix but has no mapping, this branch is skipped and
		// getServiceTicket below rejects the null mapped ID.
		if(mappedSessionID == null && !isAuthTypeInSessionId(sessionId))
		{
			try
			{
				RemedySsoService remedySsoService = ServiceManager.getInstance().getRemedySsoService();
				if(!remedySsoService.isEnabled()) {
					final String errorMsg = "Invalid credentials: Provide the valid credentials."
							+ "If the problem persists, contact your system administrator to confirm whether the selected authentication "
							+ "type is configured correctly.";
					LOGGER.error(errorMsg);							
					throw new BLRestAuthenticationException(errorMsg);
				}
				RemedySsoClient	m_remedySsohttpClient = new RemedySsoClient(remedySsoService.getRemedySsoServerUrl()
						.toString(), remedySsoService.getTrustStore(),
						remedySsoService.getTruststorePassword().toCharArray(),
						remedySsoService.isSecureConnection(),
						remedySsoService.getDefaultRealm());

				// A null user name means the SSO server did not accept the token.
				userName = m_remedySsohttpClient.authenticateWithToken(sessionId);

				if (userName == null) {
					throw new BLRestAuthenticationException("Invalid sessionId: active session was not found. Please login");
				}

				// The SSO token itself is passed as the password, with the Remedy SSO
				// authentication type.
				sessionCredential = authenticateUser(userName, sessionId, null, switchRole, AuthenticationType.REMEDY_SSO.getName(), remoteAddress);

				if (sessionCredential == null)
				{
					throw new BLRestAuthenticationException("Invalid sessionId: active session was not found. Please login");
				}

				defaultRoleName = ((switchRole != null) && (!switchRole.isEmpty())) ? switchRole
						: sessionCredential.getAuthorizedRoles()[0].getName();

				mappedSessionID = encodeServiceTicketAndRole(sessionCredential.getServiceTicket(), defaultRoleName);

				// From now on, the SSO token is a mapped client ID, so later requests with it skip
				// the SSO exchange.
				updateSessionMap(sessionId, mappedSessionID);
			}
			catch(BlException b){
				throw new BLRestAuthenticationException(b.getMessage(), b);
			}
		}
		try
		{
			byte[] serviceTicket = getServiceTicket(mappedSessionID);
			sessionCredential = WSAuthenticationFactory.convertToAuthServiceSessionCredential(serviceTicket);

			if (sessionCredential == null)
			{
				throw new BLRestAuthenticationException("Invalid sessionId: active session was not found. Please login");
			}

			// An explicit switchRole wins over the role stored in the mapped ID.
			roleName = ((switchRole != null) && (!switchRole.isEmpty())) ? switchRole
					: getRole(mappedSessionID);
					userName = sessionCredential.getUsername();
					BlRoleId[] roles = sessionCredential.getAuthorizedRoles();
					boolean authorized=false;
					for(BlRoleId role:roles){
						if(role.getName().equals(roleName))
							authorized = true;
					}
					if(!authorized)
						throw new BLRestAuthenticationException("User is not authorized for the selected role");

					// An expired credential also removes the mapping, so the next request with
					// this ID fails at lookup rather than at decoding.
					if(sessionCredential.getExpirationTime().before(new Date()))
					{
						sessionMap.remove(sessionId); 
						throw new BLRestAuthenticationException("Session Credential has expired. Please login again");
					}

					// Go anonymous while we get the user and role information.
					Session originalSession = switchToAnonymousSession();
					int roleId;
					int userId;
					try {
						roleId = findRoleIdByRoleName(roleName);
						userId = findUserIdByUserName(userName);
					} finally {
						restoreSession(originalSession);
					}					

					// restoreSession may have recreated the caller's session; it is dropped so the
					// overload below can create the session for the resolved role.
					if (ServiceManager.getInstance().getSessionService().isSessionAvailable())
						ServiceManager.getInstance().getSessionService().removeCurrentSession();

					setAppServerSessionRole(roleName, roleId, userName, userId, sessionCredential.getClientAddress().toString());

					// Persists the switched role in the mapped ID, so that later requests without
					// switchRole keep using it.
					if((switchRole != null) && (!switchRole.isEmpty()))
					{
						mappedSessionID = encodeServiceTicketAndRole(serviceTicket, switchRole);
						updateSessionMap(sessionId, mappedSessionID);
					}
					SessionsResponse sessionResponse = new SessionsResponse(sessionId);

					// Converts the credential expiry, for example into "2030-01-31 17:05:00" form.
					String dateString = DateUtils.formatDateInDesiredFormat(sessionCredential.getExpirationTime(), "yyyy-MM-dd HH:mm:ss");
					sessionResponse.setExpirationTime(dateString);
					sessionResponse.setRoles(this.getAssociatedRoles(sessionCredential)); 
					sessionResponse.setDefaultRole(roleName);
					// The response exposes the mapped ID, the encoded ticket and role, through the
					// service-tickets field.
					sessionResponse.setServiceTickets(mappedSessionID);
					sessionResponse.setUserName(userName);

					List<GrantedAuthority> grantedAuthorities = new ArrayList<GrantedAuthority>();
					grantedAuthorities.add(new SimpleGrantedAuthority(roleName));

					auth = new BLAuthentication(userName, sessionResponse, grantedAuthorities);

					MDC.clear();
					MDC.put("user", userName);
					MDC.put("role", roleName);
		}
		catch(SessionRejectedException | ParseException e)
		{
			throw new BLRestAuthenticationException (e.getMessage(), e);
		}

		return auth;
	}

	/**
	 * Unlike validateUserAndSwitchRole, this checks neither role nor expiry; it only maps the
	 * client ID and decodes the credential.
	 */
	public SessionCredential getSessionCredential(final String sessionId) throws BLRestAuthenticationException, SessionRejectedException
	{

		String mappedSessionID = null;

		if(sessionMap != null)
			mappedSessionID = sessionMap.get(sessionId);

		byte[] serviceTicket = getServiceTicket(mappedSessionID);
		SessionCredential sessionCredential = WSAuthenticationFactory.convertToAuthServiceSessionCredential(serviceTicket);
		if(sessionCredential == null)
			throw new BLRestAuthenticationException("Invalid sessionId: active session was not found. Please login");

		return sessionCredential;
	}	

	/**
	 * Expects an already mapped "ticket role" ID, not the client's session ID. It returns true
	 * when the expiry time is strictly before now.
	 */
	public static boolean isSessionCredentialExpired(final String mappedSessionID) throws SessionRejectedException, BLRestAuthenticationException{

		byte[] serviceTicket = getServiceTicket(mappedSessionID);
		SessionCredential sessionCredential = WSAuthenticationFactory.convertToAuthServiceSessionCredential(serviceTicket);
		if(sessionCredential == null)
			throw new BLRestAuthenticationException("Invalid sessionId: active session was not found. Please login");

		if(sessionCredential.getExpirationTime().before(new Date()))
			return true;
		return false;
	}

	/**
	 * Only the first field is used. The role field is validated for presence but not decoded here.
	 */
	public static byte[] getServiceTicket(final String sessionId) throws BLRestAuthenticationException
	{
		validateSessionId(sessionId);

		final String[] tokens = sessionId.split(" ");
		final String encodedServiceTicket = tokens[0];

		return decodeString(encodedServiceTicket);
	}

	/**
	 * Recognises IDs built by encodeSessionIdAndAuthType. It needs exactly two dot-separated
	 * parts, and the second must decode to a value AuthType.fromValue accepts. For example
	 * "abc.<encoded>" gives true only if the decoded text is a known auth type. Null or empty
	 * input throws instead of returning false.
	 */
	public static boolean isAuthTypeInSessionId(final String sessionId) throws BLRestAuthenticationException 
	{
		if(sessionId  == null || sessionId.length() == 0)
			throw new BLRestAuthenticationException("Invalid sessionId: active session was not found. Please login");

		final String[] authTypeToken = sessionId.split("\\."); 
		if (authTypeToken.length != 2)
			return false;

		final String[] tokens = sessionId.split("\\.");
		final String encodedServiceTicket = tokens[1];
		// A second part that is not valid compressed Base64 makes decodeString throw rather than
		// return false.
		AuthType authType = AuthType.fromValue(new String(decodeString(encodedServiceTicket)));
		if(authType == null)
			return false;
		return true;
	}

	private static void validateSessionId(final String sessionId) throws ResponseStatusException
	{
		// Requires exactly one space-separated pair. For example "A B" passes, while "A" and "A B
		// C" are rejected. A trailing space, as in "A ", splits into one token and is rejected.
		if(sessionId  == null || sessionId.length() == 0 || sessionId.split(" ").length != 2)
			throw new BLRestAuthenticationException("Invalid sessionId: active session was not found. Please login");
	}	

	/**
	 * Reverses encodeBytes: Base64 decoding followed by inflating.
	 */
	private static byte[] decodeString(final String string) throws BLRestAuthenticationException
	{
		final byte[] compressedBytes = Base64.decode(string);
		final byte[] decompressedBytes = decompressBytes(compressedBytes);
		return decompressedBytes;
	}

	private static byte[] decompressBytes(final byte[] bytes) throws BLRestAuthenticationException
	{
		// Decompress the bytes
		Inflater decompressor = new Inflater();
		decompressor.setInput(bytes);
		// Create an expandable byte array to hold the decompressed data
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream(bytes.length);
		// Decompress the data
		byte[] buffer = new byte[1024];
		// Counts inflate calls, each yielding at most 1024 bytes. The cap bounds output near 50 KB
		// and also ends the loop when truncated input makes inflate return 0 without ever
		// finishing.
		int steps = 0;
		try {
		while (!decompressor.finished()) {
			if (++steps > 50) {
				throw new BLRestAuthenticationException("Authentication failed: invalid SessionId.");
			}

			try {
				int count = decompressor.inflate(buffer);
				outputStream.write(buffer, 0, count);
			} catch (DataFormatException e) {
				throw new BLRestAuthenticationException("Authentication failed: invalid SessionId.", e);
			}
		}
		} finally {
			// Runs whether inflation succeeds or throws, so the native Inflater resources are
			// always released.
			decompressor.end();
		}
		try {
			outputStream.close();
		} catch (IOException e) {
			throw new BLRestAuthenticationException("Failed to authenticate user", e);
		}
		return outputStream.toByteArray();
	}

	/**
	 * The role is the second field of a mapped ID, decoded with the platform default charset. For
	 * example, a field encoding "Operators" returns "Operators".
	 */
	public String getRole(final String sessionId) throws BLRestAuthenticationException
	{
		validateSessionId(sessionId);

		final String[] tokens = sessionId.split(" ");
		final String encodedRole = tokens[1];

		return new String(decodeString(encodedRole));
	}
	/**
	 * @return encoded sessionId.authType
	 */
	public String encodeSessionIdAndAuthType(final String sessionId,final String authenticationMethod) {
		// The dot separator and encoded suffix are what isAuthTypeInSessionId later detects; the
		// method name must not be null.
		final String encodedAuthType = encodeBytes(authenticationMethod.getBytes());
		return new String(sessionId+"."+encodedAuthType);
	}

	public X509Certificate extractClientCertificate(final HttpServletRequest request) {
		// The servlet container stores the TLS client chain under this standard attribute. The
		// client's own certificate comes first.
		X509Certificate[] certs = (X509Certificate[]) request.getAttribute("javax.servlet.request.X509Certificate");
		if (certs != null && certs.length > 0) {
			if(LOGGER.isDebugEnabled())
				LOGGER.debug("X.509 client authentication certificate:" + certs[0]);

			return certs[0];
		} else {
			if(LOGGER.isDebugEnabled())
				LOGGER.debug("No client certificate found in request.");

			return null;
		}
	}

	/**
	 * @param cert
	 *            the X.509 client certificate
	 * @return the certificate in PEM format
	 */
	public static String convertToPem(final X509Certificate cert) {
		// PEM framing with CRLF line endings; the encoded body is inserted between these markers
		// as returned by Util.encode.
		String cert_begin = "-----BEGIN CERTIFICATE-----\r\n";
		String end_cert = "\r\n-----END CERTIFICATE-----\r\n";
		byte[] derCert;
		try {
			derCert = cert.getEncoded();
		} catch (CertificateEncodingException e) {
			// An unencodable certificate is reported as 401 with the encoder's message.
			throw new ResponseStatusException(HttpStatus.UNAUTHORIZED,
					 "Client Certificate is invalid :"
					 + e.getMessage());
		}
		String pemCertPre = new String(Util.encode(derCert));
		String pemCert = cert_begin + pemCertPre + end_cert;
		return pemCert;
	}

}
