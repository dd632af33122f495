/*
 * Holds the result of a session login or validation in the security context: the user name, the
 * granted roles and the session response. It counts as authenticated only when the flag has been
 * set and the session response carries a session id.
 */
package com.zaldetra.bladelogic.rest.auth;

import com.zaldetra.bladelogic.rest.beans.sessions.SessionsResponse;

import java.util.Collection;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;

/**
 * BL spring security context authentication.
 */
public class BLAuthentication implements Authentication {

	private static final long serialVersionUID = 79749827437970147L;


	private final String username;

	private final Collection<? extends GrantedAuthority> authorities;

	/**
	 * Must be non-null before isAuthenticated is called, because that method reads its session id.
	 */
	private final SessionsResponse sessionResponse;

	/**
	 * Declared volatile so that a flag set on one thread is seen by another thread reading the
	 * same object.
	 */
	private volatile boolean authenticated;

	/**
	 * 
	 * @param username 
	 * @param sessionResponse
	 * @param authorities 
	 */
	public BLAuthentication(String username, SessionsResponse sessionResponse,
			Collection<? extends GrantedAuthority> authorities) {
		this.username = username;
		this.sessionResponse = sessionResponse;
		this.authorities = authorities;
	}

	@Override
	public String getName() {
		return this.username;
	}

	@Override
	public Collection<? extends GrantedAuthority> getAuthorities() {
		return this.authorities;
	}

	/**
	 * Credentials, details and principal all return null. The user is identified through getName
	 * or getUsername, and the session through getSessionResponse.
	 */
	@Override
	public Object getCredentials() {
		return null;
	}

	public String getUsername() {
		return username;
	}

	@Override
	public Object getDetails() {
		return null;
	}

	@Override
	public Object getPrincipal() {
		return null;
	}

	@Override
	public boolean isAuthenticated() {
		// Both conditions must hold. A session response without an id reports false even after
		// setAuthenticated(true).
		return this.authenticated && this.sessionResponse.getSessionID() != null;
	}

	@Override
	public void setAuthenticated(boolean authenticated) throws IllegalArgumentException {
		this.authenticated = authenticated;
	}

	public SessionsResponse getSessionResponse() {
		return sessionResponse;
	}

}
