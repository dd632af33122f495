/*
 * Turns plain-text status reports into metrics beans by finding each "Label = " and reading the
 * text after it up to the end of the line. parseDBConnectionInfo works on its argument alone.
 * parseInfrastructureDetails and parseJobManagerDetails first store their input in a field, and
 * extractValue then reads that field, choosing it through DetailsOf. Each of these two parses
 * keeps its latest bean in a field and returns it, so a later call replaces the earlier result.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ServiceService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @constructor: formats and parses data from infrastructure and job manager
 */
public class MetricsDataManipulator {
	
	/**
	 * Hold the bean built by the latest call to the matching parse method, and stay null until
	 * that method has run.
	 */
	IMetricsInfrastructureInfo metricsInfrastructureInfoBean;
	IMetricsJobManagerInfo metricsJobManagerInfoBean;
	
	
	/**
	 * Name of the system property whose value becomes the infrastructure bean's identifier; the
	 * identifier is never read from the report text.
	 */
	private static final String INFRA_ID = "InfraId";
	
	/**
	 * These fields belong to each instance. extractValue reads them, so each parse
	 * method stores its input here before extracting anything; the parse methods are
	 * synchronized, as the scheduled collection and the requests share one instance.
	 */
	private String infraDetails;
	private String jobMgrDetails;
	
	/**
	 * Tells extractValue which stored report to search: INFRA picks infraDetails and JOB_MANAGER
	 * picks jobMgrDetails.
	 */
	enum DetailsOf {
		INFRA,
		JOB_MANAGER;
	}

	
	/**
	 * Each value starts right after its label, ends at the next newline and then goes through
	 * Integer.parseInt. For "Used connections = 7\n" the result is 7. Unlike extractValue, this
	 * method does not strip commas, so "1,000" or any other text that is not plain digits throws
	 * NumberFormatException.
	 */
	public MetricsConnectionInfoBean parseDBConnectionInfo(String input){
		
		String number = "Number of connections = ";
		String available = "Available connections = ";
		String used = "Used connections = ";
		String max = "Maximum connections = ";
		String primary = "Maximum idle connections (primary pool) = ";
		String secondary = "Maximum idle connections (secondary pool) = ";
		
		int numConnectIndex = input.indexOf(number);
		int numConnect = Integer.parseInt(input.substring(numConnectIndex+number.length(),
				input.indexOf('\n',numConnectIndex)));

		int availConnectIndex = input.indexOf(available);
		int availConnect = Integer.parseInt(input.substring(availConnectIndex+available.length(),
				input.indexOf('\n',availConnectIndex)));

		int usedConnectIndex = input.indexOf(used);
		int usedConnect = Integer.parseInt(input.substring(usedConnectIndex+used.length(),
				input.indexOf('\n',usedConnectIndex)));

		int maxConnectIndex = input.indexOf(max);
		int maxConnect = Integer.parseInt(input.substring(maxConnectIndex+max.length(),
				input.indexOf('\n',maxConnectIndex)));

		int primaryIndex = input.indexOf(primary);
		int primaryConnect = Integer.parseInt(input.substring(primaryIndex+primary.length(),
				input.indexOf('\n',primaryIndex)));

		int secondaryIndex = input.indexOf(secondary);
		int secondaryConnect = Integer.parseInt(input.substring(secondaryIndex+secondary.length(),
				input.indexOf('\n',secondaryIndex)));

		return new MetricsConnectionInfoBean(numConnect, availConnect, usedConnect, maxConnect, 
											 primaryConnect, secondaryConnect);
	}
	
	public synchronized IMetricsInfrastructureInfo parseInfrastructureDetails(String infraDetails) throws BlRemoteException, BlException {
		
		this.infraDetails = infraDetails;
		// This value is fetched before any parsing. If the lookup throws, the report text is never
		// read and metricsInfrastructureInfoBean keeps its earlier value.
		String infraIdentifierValue = ServiceService.getInstance().getUtilService().getSystemProperty(MetricsDataManipulator.INFRA_ID, true);
		
		String blManagerVersion = "BLManager Version = ";
		String asyncIntegration = "Async integration = ";
		String maxConcurrentJobs = "Maximum concurrent jobs = ";
		String noOfJobsCurrentlyRunning = "Number of jobs currently running = ";
		String noOfWIT = "Number of work item threads = ";
		String availableWIT = "Available work item threads = ";
		String usedWIT = "Used work item threads = ";		
		String groupLeader = "Group Leader = ";
		String fileServerLocation = "File server root location = ";
		String blastUsage = "BLAST usage = ";
		String propertySync = "PropertySync = ";
		String hostName = "Hostname = ";
		String osName = "OS Name = ";
		String version = "Version = ";
		String architecture = "Architecture = ";
		String noOfProcessors = "Number of Processors Available to JVM = ";
		String jreVersion = "JRE Version = ";
		String jreDataModel = "JRE Data Model = ";
		String jreVMName = "JRE VM Name = ";
		// The memory labels report bytes and are parsed with Long.parseLong, because a byte count
		// such as 8589934592 for 8 GiB exceeds the int limit of 2147483647.
		String maxJVMemInMB = "Maximum JVM Memory (B) = ";
		String totalJVMemInMB = "Total JVM Memory (B) = ";
		String freeJVMemInMB = "Free JVM Memory (B) = ";
		String usedJVMemInMB = "Used JVM Memory (B) = ";
		String usedFileDescriptors = "Used File Descriptors = ";
		String fips140_2Mode = "FIPS 140-2 Mode = ";
		String totalOSMemInMB = "Total OS Memory (B) = ";
		String availableOSMemInMB = "Available OS Memory (B) = " ;
			
		// Arguments are positional and are mostly Strings or ints, so their order must match the
		// MetricsInfrastructureInfoBean constructor; fileServerLocation comes before groupLeader
		// here, the reverse of their declaration order above. A numeric field whose label is
		// missing parses "0" to 0. Any other non-numeric text makes parseInt or parseLong throw,
		// and then no new bean is stored.
		metricsInfrastructureInfoBean =  new MetricsInfrastructureInfoBean(infraIdentifierValue,
				this.extractValue(blManagerVersion,DetailsOf.INFRA),
				this.extractValue(asyncIntegration,DetailsOf.INFRA),
				Integer.parseInt(this.extractValue(maxConcurrentJobs,DetailsOf.INFRA)),
				Integer.parseInt(this.extractValue(noOfJobsCurrentlyRunning,DetailsOf.INFRA)),
				Integer.parseInt(this.extractValue(noOfWIT,DetailsOf.INFRA)),
				Integer.parseInt(this.extractValue(availableWIT,DetailsOf.INFRA)),
				Integer.parseInt(this.extractValue(usedWIT,DetailsOf.INFRA)),
				this.extractValue(fileServerLocation,DetailsOf.INFRA),
				this.extractValue(groupLeader,DetailsOf.INFRA),
				this.extractValue(blastUsage,DetailsOf.INFRA),
				this.extractValue(propertySync,DetailsOf.INFRA),
				this.extractValue(hostName,DetailsOf.INFRA),
				this.extractValue(osName,DetailsOf.INFRA),
				this.extractValue(version,DetailsOf.INFRA),						
				this.extractValue(architecture,DetailsOf.INFRA),
				Integer.parseInt(this.extractValue(noOfProcessors,DetailsOf.INFRA)),
				this.extractValue(jreVersion,DetailsOf.INFRA),
				this.extractValue(jreDataModel,DetailsOf.INFRA),
				this.extractValue(jreVMName,DetailsOf.INFRA),
				Long.parseLong(this.extractValue(maxJVMemInMB,DetailsOf.INFRA)),
				Long.parseLong(this.extractValue(totalJVMemInMB,DetailsOf.INFRA)),
				Long.parseLong(this.extractValue(freeJVMemInMB,DetailsOf.INFRA)),
				Long.parseLong(this.extractValue(usedJVMemInMB,DetailsOf.INFRA)),
				Integer.parseInt(this.extractValue(usedFileDescriptors,DetailsOf.INFRA)),
				this.extractValue(fips140_2Mode,DetailsOf.INFRA),
				Long.parseLong(this.extractValue(totalOSMemInMB,DetailsOf.INFRA)),
				Long.parseLong(this.extractValue(availableOSMemInMB,DetailsOf.INFRA)));
				
		return metricsInfrastructureInfoBean;
	}

	public synchronized IMetricsJobManagerInfo parseJobManagerDetails(String appserverName,String jobMgrDetails) throws BlRemoteException, BlException {
		
		this.jobMgrDetails = jobMgrDetails;
		
		String totalWITs = "Total Work Item Threads = ";
		String idleWITS = "Idle Work Item Threads = ";
		String usedWITS = "In Use Work Item Threads = ";
		// The label text, apostrophe included, must match the report exactly, because extractValue
		// matches it literally through contains and Pattern.quote. A different spelling yields the
		// "0" default.
		String noOfJobsRunning = "Number of Job's Running = ";
		String totalLWWITs = "Total Light Weight Work Item Threads = ";
		String idleLWWITs = "Idle Light Weight Work Item Threads = ";
		String usedLWWITs = "In Use Light Weight Work Item Threads = ";

		// All seven counts are parsed as int. appserverName is passed through unchanged as the
		// bean's identifier and is never read from the text.
		metricsJobManagerInfoBean = new MetricsJobManagerInfoBean(appserverName,
				Integer.parseInt(this.extractValue(totalWITs,DetailsOf.JOB_MANAGER)),
				Integer.parseInt(this.extractValue(idleWITS,DetailsOf.JOB_MANAGER)),
				Integer.parseInt(this.extractValue(usedWITS,DetailsOf.JOB_MANAGER)),
				Integer.parseInt(this.extractValue(noOfJobsRunning,DetailsOf.JOB_MANAGER)),
				Integer.parseInt(this.extractValue(totalLWWITs,DetailsOf.JOB_MANAGER)),
				Integer.parseInt(this.extractValue(idleLWWITs,DetailsOf.JOB_MANAGER)),
				Integer.parseInt(this.extractValue(usedLWWITs,DetailsOf.JOB_MANAGER)));
		
		return metricsJobManagerInfoBean;
	}
	
	/**
	 * Returns the text after the label, up to the next newline, with
	 * commas removed. For example, "Used JVM Memory (B) = 1,048,576\n" gives "1048576". A missing
	 * label gives "0", so numeric fields become 0 and string fields the text "0". If the matching
	 * parse has not run yet, the stored text is null and this throws.
	 */
	private String extractValue(String str, DetailsOf detailsOf){
		
		String dataSet = null;
		switch(detailsOf){
			case INFRA: dataSet = infraDetails;
						break;
			case JOB_MANAGER: dataSet = jobMgrDetails;
						break;
		}
		
		// An occurrence at the start of a line, ignoring leading whitespace, is preferred, so
		// "Version = " does not match inside "BLManager Version = "; otherwise the first
		// occurrence is used. A matched value on the last line with no newline makes
		// substring throw.
		if(dataSet.contains(str)){
			// Leading whitespace is what trim removes: any character up to the space, bar the newline.
			Matcher atLineStart = Pattern.compile("(?md)^[\\x00-\\x20&&[^\\n]]*" + Pattern.quote(str)).matcher(dataSet);
			// The pattern's match ends just after the label, so subtracting the label length gives
			// the label's start. For "  Version = 7.1\n", the match spans the two spaces and the
			// label, so index lands on the "V".
			int index = atLineStart.find() ? atLineStart.end() - str.length() : dataSet.indexOf(str);
			String value = dataSet.substring(index+str.length(),
										dataSet.indexOf('\n',index));
			// Removes every comma, not only thousands separators, so a string value such as a path
			// that contains commas loses them too.
			if(value.contains(",")){
				return value.replaceAll(",","");
			}else
				return value;
		}else{
			return "0";
		}
	}
}
