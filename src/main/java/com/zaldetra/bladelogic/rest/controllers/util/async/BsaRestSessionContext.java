/*
 * Keeps one Session per thread in a static ThreadLocal, so code on a thread reads the session that
 * was set on that same thread.
 */
package com.zaldetra.bladelogic.rest.controllers.util.async;

import com.bladelogic.om.infra.app.service.session.Session;

public class BsaRestSessionContext {

	private static ThreadLocal<Session> currentSession = new ThreadLocal<Session>();

	private BsaRestSessionContext() {
	}

	public static void setSession(Session trueSightSession) {
		currentSession.set(trueSightSession);
	}

	public static Session getSession() {
		return currentSession.get();
	}

	/**
	 * Removing the entry keeps a pooled thread from carrying this session into its next task.
	 */
	public static void clear() {
		currentSession.remove();
	}

}
