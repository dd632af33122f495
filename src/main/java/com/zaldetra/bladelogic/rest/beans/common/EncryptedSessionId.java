/*
 * Holds one session id string behind the IEncryptedSessionId getter and setter; it stays null
 * until set.
 */
package com.zaldetra.bladelogic.rest.beans.common;

public class EncryptedSessionId implements IEncryptedSessionId {

	private String sessionId;

	@Override
	public String getSessionId() {
		return sessionId;
	}

	@Override
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
}
