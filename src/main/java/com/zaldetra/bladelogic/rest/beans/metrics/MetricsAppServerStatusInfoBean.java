/*
 * Mutable holder for one app server's status: UID, names, liveness and leader flags, hosted
 * services, host and profile type, collected errors, and the auth and app service ports. The
 * constructor fills every field, and each getter and setter pair reads or replaces one field, with
 * the UID as the only converted value. The service and error sets are stored by reference, so
 * later changes to the caller's sets show through this bean.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import java.util.Set;

public class MetricsAppServerStatusInfoBean implements IAppServerStatusInfo {

	/**
	 * Declared as Object, so the constructor accepts any UID value unchecked; both UID accessors
	 * below convert it with an Integer cast.
	 */
	private Object appServerUID;
	private String name;
	private String displayName;
	private boolean isAlive;
	private boolean isLeader;
	private Set<String> services;
	private String hostName;
	private String serverProfileType;
	private Set<Exception> errors;
	/**
	 * The ports are primitive int, so a port is never null. Unlike the String and Set fields,
	 * there is no unset marker other than whatever value the constructor is given.
	 */
	private int authSvcPort;
	private String appSvcHost;
	private int appSvcPort;

	public MetricsAppServerStatusInfoBean(Object appServerUID, String name, String displayName, boolean isAlive,
			boolean isLeader, Set<String> services, String hostName, String serverProfileType, Set<Exception> errors,
			int authSvcPort, String appSvcHost, int appSvcPort) {
		super();
		this.appServerUID = appServerUID;
		this.name = name;
		this.displayName = displayName;
		this.isAlive = isAlive;
		this.isLeader = isLeader;
		this.services = services;
		this.hostName = hostName;
		this.serverProfileType = serverProfileType;
		this.errors = errors;
		this.authSvcPort = authSvcPort;
		this.appSvcHost = appSvcHost;
		this.appSvcPort = appSvcPort;
	}

	@Override
	public Integer getAppServerUID() {
		return (Integer) appServerUID;
	}

	@Override
	public void setAppServerUID(Object appServerUID) {
		this.appServerUID = (Integer) appServerUID;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	@Override
	public boolean isIsAlive() {
		return isAlive;
	}

	@Override
	public void setisAlive(boolean isAlive) {
		this.isAlive = isAlive;
	}

	@Override
	public boolean isIsLeader() {
		return isLeader;
	}

	@Override
	public void setIsLeader(boolean isLeader) {
		this.isLeader = isLeader;
	}

	@Override
	public Set<String> getServices() {
		return services;
	}

	@Override
	public void setServices(Set<String> services) {
		this.services = services;
	}

	@Override
	public String getHostName() {
		return hostName;
	}

	@Override
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	@Override
	public String getServerProfilerType() {
		return serverProfileType;
	}

	@Override
	public void setServerProfilerType(String serverProfileType) {
		this.serverProfileType = serverProfileType;
	}

	@Override
	public Set<Exception> getErrors() {
		return errors;
	}

	@Override
	public void setErrors(Set<Exception> errors) {
		this.errors = errors;
	}

	@Override
	public int getAuthSvcPort() {
		return authSvcPort;
	}

	@Override
	public void setAuthSvcPort(int authSvcPort) {
		this.authSvcPort = authSvcPort;
	}

	@Override
	public String getAppSvcHost() {
		return appSvcHost;
	}

	@Override
	public void setAppSvcHost(String appSvcHost) {
		this.appSvcHost = appSvcHost;
	}

	@Override
	public int getAppSvcPort() {
		return appSvcPort;
	}

	@Override
	public void setppSvcPort(int appSvcPort) {
		this.appSvcPort = appSvcPort;
	}

}
