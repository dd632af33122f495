/*
 * Holds one snapshot of thread, memory, connection and job counts, together with three
 * connection-pool detail objects. All of it is supplied through a single constructor and read back
 * through getters. The twelve numeric values can be changed later through setters. The three pool
 * objects have getters only, so they stay the references handed to the constructor. Nothing is
 * computed here: used counts and the percentage are kept exactly as passed, so callers must keep
 * them consistent with the totals themselves.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

public class MetricsInfoBean implements IMetricsInfo{

	/**
	 * Boxed Integer fields may hold null, and each getter returns that null unchanged; unboxing
	 * such a result into an int throws NullPointerException.
	 */
	private Integer numWIThreads;
	private Integer numIdleWIThreads;
	/**
	 * Stored as given, not derived from the total and idle counts: 10 total and 4 idle does not
	 * make this 6 unless the caller passes 6.
	 */
	private Integer usedWIThreads;
	private Integer totalMem;
	private Integer freeMem;
	private Integer usedMem;
	/**
	 * A whole number set by the caller; nothing here checks that it lies between 0 and 100 or that
	 * it agrees with usedMem and totalMem.
	 */
	private Integer usedMemInPersentage;
	private Integer numOpenConnections;
	private Integer maxConcurrentConnections;	
	private Integer numIdleNSHProxyThreads;
	private Integer numNSHProxyThreads;
	private Integer numOfRunningJobs;
	/**
	 * The three pool details are set only by the constructor and have no setters, so replacing one
	 * means building a new bean.
	 */
	private IMetricsConnectionInfo clientConPoolDetails;
	private IMetricsConnectionInfo jobConPoolDetails;
	private IMetricsConnectionInfo generalConPoolDetails;
	
	/**
	 * The first twelve arguments are all Integer and positional, so swapping two of them still
	 * compiles; their order must match the assignments below exactly.
	 */
	public MetricsInfoBean( Integer numWIThreads, 
							Integer numIdleWIThreads, 
							Integer usedWIThreads, 
							Integer totalMem, 
							Integer freeMem, 
							Integer usedMem, 
							Integer usedMemInPersentage,
							Integer numOpenConnections,
							Integer maxConcurrentConnections,
							Integer numIdleNSHProxyThreads, 
							Integer numNSHProxyThreads, 
							Integer numOfRunningJobs,
							IMetricsConnectionInfo clientConPoolDetails, 
							IMetricsConnectionInfo jobConPoolDetails,
							IMetricsConnectionInfo generalConPoolDetails
							) {
		super();
		this.numWIThreads = numWIThreads;
		this.numIdleWIThreads = numIdleWIThreads;
		this.usedWIThreads = usedWIThreads;
		this.totalMem = totalMem;
		this.freeMem = freeMem;
		this.usedMem = usedMem;
		this.usedMemInPersentage = usedMemInPersentage;
		this.numOpenConnections=numOpenConnections;
		this.maxConcurrentConnections=maxConcurrentConnections;
		this.numIdleNSHProxyThreads = numIdleNSHProxyThreads;
		this.numNSHProxyThreads = numNSHProxyThreads;
		this.numOfRunningJobs = numOfRunningJobs;
		this.clientConPoolDetails=clientConPoolDetails;
		this.jobConPoolDetails=jobConPoolDetails;
		this.generalConPoolDetails=generalConPoolDetails;
	}
	
	public Integer getNumWIThreads() {
		return numWIThreads;
	}

	public void setNumWIThreads(Integer numWITs) {
		this.numWIThreads = numWITs;
	}

	public Integer getNumIdleWIThreads() {
		return numIdleWIThreads;
	}

	public void setNumIdleWIThreads(Integer numIdleWITs) {
		this.numIdleWIThreads = numIdleWITs;
	}

	public Integer getUsedWIThreads() {
		return usedWIThreads;
	}

	public void setUsedWIThreads(Integer usedWIThreads) {
		this.usedWIThreads = usedWIThreads;
	}

	public Integer getTotalMem() {
		return totalMem;
	}

	public void setTotalMem(Integer totalMem) {
		this.totalMem = totalMem;
	}

	public Integer getFreeMem() {
		return freeMem;
	}

	public void setFreeMem(Integer freeMem) {
		this.freeMem = freeMem;
	}

	public Integer getUsedMem() {
		return usedMem;
	}

	public void setUsedMem(Integer usedMem) {
		this.usedMem = usedMem;
	}

	public Integer getUsedMemInPersentage() {
		return usedMemInPersentage;
	}

	public void setUsedMemInPersentage(Integer usedMemInPersentage) {
		this.usedMemInPersentage = usedMemInPersentage;
	}
	
	public Integer getNumOpenConnections() {
		return numOpenConnections;
	}

	public void setNumOpenConnections(Integer numOpenConnections) {
		this.numOpenConnections = numOpenConnections;
	}
	
	public Integer getMaxConcurrentConnections() {
		return maxConcurrentConnections;
	}
	
	public void setMaxConcurrentConnections(Integer maxConcurrentConnections) {
		this.maxConcurrentConnections = maxConcurrentConnections;
	}
	
	public Integer getNumIdleNSHProxyThreads() {
		return numIdleNSHProxyThreads;
	}

	public void setNumIdleNSHProxyThreads(Integer numIdleNSHProxyThreads) {
		this.numIdleNSHProxyThreads = numIdleNSHProxyThreads;
	}

	public Integer getNumNSHProxyThreads() {
		return numNSHProxyThreads;
	}

	public void setNumNSHProxyThreads(Integer numNSHProxyThreads) {
		this.numNSHProxyThreads = numNSHProxyThreads;
	}
		
	public Integer getNumOfRunningJobs() {
		return numOfRunningJobs;
	}

	public void setNumOfRunningJobs(Integer numOfRunningJobs) {
		this.numOfRunningJobs = numOfRunningJobs;
	}
	
	/**
	 * Returns the reference passed to the constructor, which may be null; the getter names say
	 * client, job and general rather than repeating the field names.
	 */
	public IMetricsConnectionInfo getClientConnectionPool(){
		return clientConPoolDetails;
	}
	
	public IMetricsConnectionInfo getJobConnectionPool(){
		return jobConPoolDetails;
	}
	
	public IMetricsConnectionInfo getGeneralConnectionPool(){
		return generalConPoolDetails;
	}

}
