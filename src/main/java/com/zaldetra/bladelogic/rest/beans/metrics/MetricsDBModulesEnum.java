/*
 * Lists the eleven cleanup modules, each with a display name and an id from 2 to 12, and offers
 * checks over those display names.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import io.swagger.annotations.ApiModel;

import java.util.ArrayList;
import java.util.List;

/**
 * An enum representing the database cleanup modules with their names and ids
 */

@ApiModel
public enum MetricsDBModulesEnum {
	AUDITRESULT("AuditResult", 2),
	AUDITTRAIL("AuditTrail", 3),
	COMPLIANCERESULT("ComplianceResult", 4),
	DEPLOY("Deploy", 5),
	JOBRUNEVENT("JobRunEvent", 6),
	JOBSCHEDULE("JobSchedule", 7),
	OLDVERSIONCOMPONENT("OldVersionComponent", 8),
	OLDVERSIONJOB("OldVersionJob", 9),
	PATCHRESULT("PatchResult", 10),
	SHAREDDATA("SharedData", 11),
	SNAPSHOTRESULT("SnapshotResult", 12);
		
	private String name;
	private int id;

	private MetricsDBModulesEnum(String name, int id){
        this.name = name;
        this.id = id;
	}

	public String getName(){
        return this.name;
	}
        
    public int getId(){
        return this.id;
	}
    
	/**
	 * Builds a new list on each call, with the names in declaration order, so "AuditResult" comes
	 * first and "SnapshotResult" last.
	 */
	public static List<String> getAllParams(){
		List<String> lst = new ArrayList<String>();
        for(MetricsDBModulesEnum metricsParametersEnum : MetricsDBModulesEnum.values()){
        	lst.add(metricsParametersEnum.getName());
        }
        return lst;
	}
    
	/**
	 * Compares the argument case-insensitively against display names only, never against ids.
	 * "auditresult" gives true and "2" gives false. A null or empty param also gives false, since
	 * equalsIgnoreCase(null) is false.
	 */
	public static boolean isParamPresent(String param){
        MetricsDBModulesEnum[] lst = MetricsDBModulesEnum.values();
        for(MetricsDBModulesEnum metricsParametersEnum : lst){
        	if(metricsParametersEnum.getName().equalsIgnoreCase(param))
        		return true;
        }
        return false;
    }
}
