/*
 * Holds one process-wide map from session UUID to service ticket, created lazily through
 * getInstance. Creating it starts a Timer whose task walks the map once a day. The walk drops
 * every entry whose ticket RestSessionService reports as expired. Reads and writes may run at the
 * same time as that sweep, because the map is a ConcurrentHashMap.
 */
package com.zaldetra.bladelogic.rest.beans.sessions;

import com.bladelogic.om.infra.session.client.SessionRejectedException;
import com.bladelogic.webservices.rest.RESTAuthenticationException;
import com.zaldetra.bladelogic.rest.service.RestSessionService;

import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class SessionMap {

	private ConcurrentHashMap<String, String> sessionMap;
	/**
	 * Declared volatile so the double-checked locking in getInstance hands a fully built instance
	 * to other threads.
	 */
	private static volatile SessionMap instance;
	Timer sessionCleanupScheduler;
	
	private SessionMap() {
		sessionMap = new ConcurrentHashMap<String, String>();
		// The first sweep comes one full day after creation, not at once.
		sessionCleanupScheduler = new Timer();
		// Clean up expired sessions once a day.
		sessionCleanupScheduler.schedule(new SessionMapCleanupReminder(), 86400000L, 86400000L);
	}
	
	class SessionMapCleanupReminder extends TimerTask {
		public void run()
		{
			// The two checked exceptions are dropped, so a failed check only ends this run and the
			// timer keeps its schedule. Entries removed before the failure stay removed.
			try {
				clearExipredSessionsFromMap();
			} catch (SessionRejectedException | RESTAuthenticationException e) {
			}
		}
	}

	// Ensures thread safety and lazy loading.
	public static SessionMap getInstance() {
		if(instance == null) {
			synchronized (SessionMap.class) {
				if(instance == null) {
					instance = new SessionMap();
				}
			}
		}
		return instance;
	}

	public String remove(String sessionUUID) {
	return this.sessionMap.remove(sessionUUID);
	}

	public String put(String sessionUUID, String serviceTicket) {
	return this.sessionMap.put(sessionUUID, serviceTicket);
	}

	public String get(String sessionUUID) {
	return this.sessionMap.get(sessionUUID);
	}
	
	public void clearExipredSessionsFromMap() throws SessionRejectedException, RESTAuthenticationException {
		Iterator<Map.Entry<String, String>> iter = sessionMap.entrySet().iterator();
    	while (iter.hasNext()) {
        Map.Entry<String, String> entry = iter.next();
        if(RestSessionService.isSessionCredentialExpired(entry.getValue()) ) {
        	iter.remove();
        }     
      }
	}
}
