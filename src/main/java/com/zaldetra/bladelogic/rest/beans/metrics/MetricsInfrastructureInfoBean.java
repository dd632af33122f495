/*
 * Carries a description of one infrastructure host: job and thread counts, configuration strings,
 * operating system and JRE facts, memory sizes and a file descriptor count. The constructor fills
 * every field except serverProfileType and deploymentName, which stay null until their setters
 * run. The six memory fields are stored unscaled and scaled only on the way out. Each memory
 * getter multiplies by one millionth and truncates to a long, while the matching setter stores its
 * argument unchanged. Every other getter returns its field as stored.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

public class MetricsInfrastructureInfoBean implements IMetricsInfrastructureInfo
{
	 /**
	  * Scale factor used by the memory getters: a stored 2,147,483,648 becomes 2147.483648, then
	  * 2147 after the cast; any stored value below 1,000,000 reads back as 0.
	  */
	 private static final double multipierForMB=  0.000001;
	 
	 
	 private String infraIndentifier ;
	 private String blManagerVersion ;
	 private String asyncIntegration ;
	 /**
	  * Job and thread counts are plain ints, stored and returned without any scaling.
	  */
	 private  int  maxConcurrentJobs ;
	 private  int noOfJobsCurrentlyRunning;
	 private  int noOfWIT ;
	 private int availableWIT ;
	 private  int  usedWIT ;
	 private String fileServerLocation ;
	 private String groupLeader ;
	 private String blastUsage ;
	 private String propertySync ;
	 private String hostName ;
	 /**
	  * Has no constructor parameter, so it is null in a freshly built bean until
	  * setServerProfileType is called.
	  */
	 private String serverProfileType ;
	 private String osName ;
	 private String version ;
	 private String architecture ;
	 private int noOfProcessors ;
	 private String jreVersion ;
	 private String jreDataModel ;
	 private String jreVMName ;
	 /**
	  * Whatever their suffix says, these six long fields hold the value handed to the constructor
	  * or setter; only the getters divide it by one million.
	  */
	 private long maxJVMemInMB ;
	 private long totalJVMemInMB ;
	 private long freeJVMemInMB ;
	 private long usedJVMemInMB ;
	 private int usedFileDescriptors ;
	 private String fips140_2Mode;
	 private long totalOSMemInMB;
	 private long availableOSMemInMB;
	 /**
	  * Like serverProfileType, this is not set by the constructor and remains null until
	  * setDeploymentName runs.
	  */
	 private String deploymentName ;

	
	
	/**
	 * Takes 28 positional arguments, with several String and long runs side by side, so a swapped
	 * pair compiles silently; serverProfileType and deploymentName are absent from the list.
	 */
	public  MetricsInfrastructureInfoBean(
			 String infraIndentifier ,
			 String blManagerVersion ,
			 String asyncIntegration ,
			 int maxConcurrentJobs ,
			 int noOfJobsCurrentlyRunning,
			 int noOfWIT ,
			 int availableWIT ,
			 int usedWIT ,
			 String fileServerLocation ,
			 String groupLeader ,
			 String blastUsage ,
			 String propertySync ,
			 String hostName ,
			String osName ,
			 String version ,
			 String architecture ,
			 int noOfProcessors ,
			 String jreVersion ,
			 String jreDataModel ,
			String jreVMName ,
			 long maxJVMemInMB ,
			 long totalJVMemInMB ,
			 long freeJVMemInMB ,
			 long usedJVMemInMB ,
			 int usedFileDescriptors ,
			 String fips140_2Mode,
			 long totalOSMemInMB,
			 long availableOSMemInMB
			){
		this.infraIndentifier = infraIndentifier;
		this.blManagerVersion = blManagerVersion;
		this.asyncIntegration = asyncIntegration;
		this.maxConcurrentJobs = maxConcurrentJobs;
		this.noOfJobsCurrentlyRunning = noOfJobsCurrentlyRunning;
		this.noOfWIT = noOfWIT;
		this.availableWIT = availableWIT;
		this.usedWIT = usedWIT;
		this.fileServerLocation = fileServerLocation;
		this.groupLeader = groupLeader;
		this.blastUsage = blastUsage;
		this.propertySync = propertySync;
		this.hostName = hostName;
		this.osName = osName;
		this.version = version;
		this.architecture = architecture;
		this.noOfProcessors = noOfProcessors;
		this.jreVersion = jreVersion;
		this.jreDataModel = jreDataModel;
		this.jreVMName = jreVMName;
		// Memory arguments are kept unscaled here, and scaling happens only when a getter reads
		// them.
		this.maxJVMemInMB = maxJVMemInMB;
		this.totalJVMemInMB = totalJVMemInMB;
		this.freeJVMemInMB = freeJVMemInMB;
		this.usedJVMemInMB = usedJVMemInMB;
		this.usedFileDescriptors = usedFileDescriptors;
		this.fips140_2Mode = fips140_2Mode;
		this.totalOSMemInMB=totalOSMemInMB;
		  this.availableOSMemInMB=availableOSMemInMB;
		 
	}
	/**
	 * The interface names spell the identifier differently from the field, but this pair reads and
	 * writes infraIndentifier.
	 */
	@Override
	public String getInfrastructureIndentifier() {
		return this.infraIndentifier;
	}
	@Override
	public void setInfrastructureIndentifier(String infraIndentifier) {
		this.infraIndentifier=infraIndentifier;
		
	}
	
	
	@Override
	public String getBlManagerVersion() {
		return this.blManagerVersion;
	}
	
	@Override
	public void setBlManagerVersion(String blManagerVersion) {
		this.blManagerVersion=blManagerVersion;
		
	}
	
	@Override
	public String getAsyncIntegration() {
		return this.asyncIntegration;
	}
	
	@Override
	public void setAsyncIntegration(String asyncIntegration) {
		this.asyncIntegration = asyncIntegration;
		
	}
	@Override
	public int getMaxConcurrentJobs() {
	 
		return this.maxConcurrentJobs;
	}
	


	@Override
	public void setMaxConcurrentJobs(int maxConcurrentJobs) {
		this.maxConcurrentJobs = maxConcurrentJobs;
		
	}
	@Override
	public int getNoOfJobsCurrentlyRunning() {
		return this.noOfJobsCurrentlyRunning;
	}
	
	@Override
	public void setNoOfJobsCurrentlyRunning(int noOfJobsCurrentlyRunning) {
		this.noOfJobsCurrentlyRunning = noOfJobsCurrentlyRunning;
		
	}
	@Override
	public int getNoOfWIT() {
		return this.noOfWIT;
		
	}
	
	@Override
	public void setNoOfWIT(int noOfWIT) {
		this.noOfWIT = noOfWIT;
		
	}
	@Override
	public int getAvailableWIT() {
		return this.availableWIT;
	}
	
	@Override
	public void setAvailableWIT(int availableWIT) {
		this.availableWIT=availableWIT;
	}
	@Override
	public int getUsedWIT() {
		return this.usedWIT;
	}
	
	
	@Override
	public void setUsedWIT(int usedWIT) {
		this.usedWIT=usedWIT;
	}
	@Override
	public String getFileServerLocation() {
		return this.fileServerLocation;
	}
	
	@Override
	public void setFileServerLocation(String fileServerLocation) {
		this.fileServerLocation = fileServerLocation;
	}
	
	@Override
	public String getGroupLeader() {
		return this.groupLeader;
	}
	
	@Override
	public void setGroupLeader(String groupLeader) {
		this.groupLeader = groupLeader;
	}
	@Override
	public String getBlastUsage() {
		return this.blastUsage;
	}
	
	@Override
	public void setBlastUsage(String blastUsage) {
		this.blastUsage = blastUsage;
	}
	
	@Override
	public String getPropertySync() {
		return this.propertySync;
	}
	
	@Override
	public void setPropertySync(String propertySync) {
		this.propertySync = propertySync;
	}
	
	@Override
	public String getHostName() {
		return this.hostName;
	}
	
	@Override
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}
	
	@Override
	public String getServerProfileType() {
		return this.serverProfileType;
	}
	
	@Override
	public void setServerProfileType(String serverProfileType) {
		this.serverProfileType = serverProfileType;
	}
	
	@Override
	public String getOsName() {
		return this.osName;
	}
	
	@Override
	public void setOsName(String osName) {
		this.osName = osName;
	}
	
	@Override
	public String getVersion() {
		return this.version;
	}
	
	@Override
	public void setVersion(String version) {
		this.version = version;
	}
	
	@Override
	public String getArchitecture() {
		return this.architecture;
	}
	
	@Override
	public void setArchitecture(String architecture) {
		this.architecture = architecture;
	}
	
	@Override
	public int getNoOfProcessors() {
		return this.noOfProcessors;
	}
	
	@Override
	public void setNoOfProcessors(int noOfProcessors) {
		this.noOfProcessors = noOfProcessors;
	}
	
	@Override
	public String getJreVersion() {
		return this.jreVersion;
	}
	
	@Override
	public void setJreVersion(String jreVersion) {
		this.jreVersion = jreVersion;
	}
	
	@Override
	public String getJreDataModel() {
		return this.jreDataModel;
	}
	
	@Override
	public void setJreDataModel(String jreDataModel) {
		this.jreDataModel = jreDataModel;
	}
	
	@Override
	public String getJreVMName() {
		return this.jreVMName;
	}
	
	@Override
	public void setJreVMName(String jreVMName) {
		this.jreVMName = jreVMName;
	}
	
	/**
	 * Returns the scaled value, but the setter below stores its argument as is, so feeding this
	 * result back into setmaxJVMemInMB makes the next read a further million times smaller.
	 */
	@Override
	public long getmaxJVMemInMB() {
		// The cast truncates toward zero: 1,999,999 gives 1, and -1,500,000 gives -1 rather than
		// -2.
		long valueInMB= (long)(this.maxJVMemInMB*multipierForMB);
		return valueInMB;
	}
	
	@Override
	public void setmaxJVMemInMB(long maxJVMemInMB) {
		this.maxJVMemInMB = maxJVMemInMB;
	}
	
	@Override
	public long getTotalJVMemInMB() {
		long valueInMB= (long)(this.totalJVMemInMB*multipierForMB);
		return valueInMB;
	}
	
	@Override
	public void setTotalJVMemInMB(long totalJVMemInMB) {
		this.totalJVMemInMB = totalJVMemInMB; 
	}
	
	@Override
	public long getFreeJVMemInMB() {
		long valueInMB= (long)(this.freeJVMemInMB*multipierForMB);
		return valueInMB;
	}
	
	@Override
	public void setFreeJVMemInMB(long freeJVMemInMB) {
		this.freeJVMemInMB = freeJVMemInMB;
	}
	
	@Override
	public long getUsedJVMemInMB() {
		long valueInMB= (long)(this.usedJVMemInMB*multipierForMB);
		return valueInMB;
	}
	
	@Override
	public void setUsedJVMemInMB(long usedJVMemInMB) {
		this.usedJVMemInMB = usedJVMemInMB;
	}
	
	@Override
	public int getUsedFileDescriptors() {
		return this.usedFileDescriptors;
	}
	
	@Override
	public void setUsedFileDescriptors(int usedFileDescriptors) {
		this.usedFileDescriptors = usedFileDescriptors;
	}
	
	/**
	 * Despite the different spelling, this getter and its setter read and write the fips140_2Mode
	 * field.
	 */
	@Override
	public String getFips1402Mode() {
		return this.fips140_2Mode;
	}
	
	@Override
	public void setFips1402Mode(String fips140_2Mode) {
		this.fips140_2Mode = fips140_2Mode;
	}
	/**
	 * Named without the InMB suffix, but it reads totalOSMemInMB and scales it like the other
	 * memory getters.
	 */
	@Override
	public long getTotalOSMem() {
		long valueInMB= (long)(this.totalOSMemInMB*multipierForMB);
		return valueInMB;
	}
	/**
	 * Stores into totalOSMemInMB unscaled, the same way the constructor treats its totalOSMemInMB
	 * argument.
	 */
	@Override
	public void setTotalOSMem(long totalOSMem) {
		this.totalOSMemInMB = totalOSMem;
	}
	
	@Override
	public long getAvailableOSMemInMB() {
		long valueInMB= (long)(this.availableOSMemInMB*multipierForMB);
		return valueInMB;
	}
	
	@Override
	public void setAvailableOSMemInMB( long availableOSMemInMB) {
		this.availableOSMemInMB = availableOSMemInMB;
	}
	@Override
	public String getDeploymentName() {
	return this.deploymentName;	
	}
	@Override
	public void setDeploymentName(String deploymentName) {
		this.deploymentName=deploymentName;
		
	}
	
	

}
