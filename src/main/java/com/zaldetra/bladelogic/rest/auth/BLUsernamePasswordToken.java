/*
 * Carries login input to BLAuthenticationProvider. The user name and password go in the standard
 * token fields, alongside the authentication method, requested role, client address and a PKI
 * shared secret. One constructor builds the token from a SessionsRequest and leaves the shared
 * secret null. The other takes explicit values and leaves the role null, so the provider then
 * falls back to the user's first authorized role.
 */
package com.zaldetra.bladelogic.rest.auth;

import com.zaldetra.bladelogic.rest.beans.sessions.SessionsRequest;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;

public class BLUsernamePasswordToken extends UsernamePasswordAuthenticationToken {

	private static final long serialVersionUID = 327936230963309350L;

	private String authenticationMethod;
	
	private String roleName;
	
	private String remoteAddress;
	
	private String pkiSharedSecret;

	/**
	 * @param sessionRequest
	 * @param remoteAddress 
	 */
	public BLUsernamePasswordToken(SessionsRequest sessionRequest, String remoteAddress) {
		// The two-argument parent constructor yields an unauthenticated token. The provider is
		// what marks the result authenticated.
		super(sessionRequest.getUserName(), sessionRequest.getPassword());
		// The request's authentication type is stored as its toString text, which the provider
		// passes on to the session service when authenticating and encoding the session id.
		this.authenticationMethod = sessionRequest.getAuthenticationType().toString();
		this.roleName = sessionRequest.getRoleName();
		this.setRemoteAddress(remoteAddress);
	}
	
	/**
	 * @param userName
	 * @param password
	 * @param pkiSharedSecret
	 * @param authType
	 * @param remoteAddress 
	 */
	public BLUsernamePasswordToken(String userName, String password, String pkiSharedSecret, String authType, String remoteAddress) {
		super(userName, password);
		this.pkiSharedSecret = pkiSharedSecret;
		this.authenticationMethod = authType;
		this.remoteAddress = remoteAddress;
	}

	public String getAuthenticationMethod() {
		return authenticationMethod;
	}

	public void setAuthenticationMethod(String authenticationMethod) {
		this.authenticationMethod = authenticationMethod;
	}
	

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRemoteAddress() {
		return remoteAddress;
	}

	public void setRemoteAddress(String remoteAddress) {
		this.remoteAddress = remoteAddress;
	}

	public String getPkiSharedSecret() {
		return pkiSharedSecret;
	}

	public void setPkiSharedSecret(String pkiSharedSecret) {
		this.pkiSharedSecret = pkiSharedSecret;
	}
		
}
