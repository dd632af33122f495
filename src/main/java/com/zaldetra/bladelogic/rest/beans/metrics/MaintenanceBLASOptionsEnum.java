/*
 * Lists the twenty-three maintenance settings, each constant carrying a mixed-case setting name
 * returned by getName. Lowercasing that name gives the matching JSON key of
 * IMetricsMaintenanceBlasInfo, and the constants are declared in the same alphabetical order as
 * that interface's keys.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import io.swagger.annotations.ApiModel;

@ApiModel
public enum MaintenanceBLASOptionsEnum {
	AUTOCLEANUPAUDITTRAILRETENTION("AutoCleanupAuditTrailRetention"),
	AUTOCLEANUPDAILYSTARTTIME("AutoCleanupDailyStartTime"),
	AUTOCLEANUPDAILYWINDOWINHOURS("AutoCleanupDailyWindowInHours"),
	AUTOCLEANUPDAYSOFTHEWEEKTORUN("AutoCleanupDaysOfTheWeekToRun"),
	AUTOCLEANUPENABLEUPDATEGLOBALINDEX("AutoCleanupEnableUpdateGlobalIndex"),
	AUTOCLEANUPENABLEWEEKLYTASK("AutoCleanupEnableWeeklyTask"),
	AUTOCLEANUPJOBRUNEVENTRETENTION("AutoCleanupJobRunEventRetention"),
	AUTOCLEANUPJOBSCHEDULERETENTION("AutoCleanupJobScheduleRetention"),
	AUTOCLEANUPJOBSCOUNTTHRESHOLD("AutoCleanupJobsCountThreshold"),
	AUTOCLEANUPJOBSCOUNTWINDOWINHOURS("AutoCleanupJobsCountWindowInHours"),
	AUTOCLEANUPMAXDURATIONPERCLEANUPCALLINMINUTES("AutoCleanupMaxDurationPerCleanupCallInMinutes"),
	AUTOCLEANUPRUNINTERVALINMINUTES("AutoCleanupRunIntervalInMinutes"),
	AUTOCLEANUPSTATUSREPORTFREQUENCY("AutoCleanupStatusReportFrequency"),
	AUTOCLEANUPSTATUSREPORTRECIPIENTS("AutoCleanupStatusReportRecipients"),
	AUTOCLEANUPWEEKLYTASKCLEANUPDATABASEDURATION("AutoCleanupWeeklyTaskCleanupDatabaseDuration"),
	AUTOCLEANUPWEEKLYTASKDAYSOFTHEWEEK("AutoCleanupWeeklyTaskDaysOfTheWeek"),
	AUTOCLEANUPWEEKLYTASKEXECRETENTIONPOLICYDURATION("AutoCleanupWeeklyTaskExecRetentionPolicyDuration"),
	AUTOCLEANUPWEEKLYTASKHARDDELETESHAREDOBJECTSDURATION("AutoCleanupWeeklyTaskHardDeleteSharedObjectsDuration"),
	AUTOCLEANUPWEEKLYTASKSTARTTIME("AutoCleanupWeeklyTaskStartTime"),
	ENABLEAUTOCLEANUP("EnableAutoCleanup"),
	ENABLEOPSDASHBOARD("EnableOpsDashboard"),
	OPSDATACOLLECTIONINTERVAL("OpsDataCollectionInterval"),
	OPSDATARETENTIONPERIOD("OpsDataRetentionPeriod");

	/**
	 * Set only by the constructor. It does not affect the final Enum.name() method, which keeps
	 * returning the constant identifier.
	 */
	private String name;

	MaintenanceBLASOptionsEnum(String name) {
		this.name = name;
	}

	/**
	 * Returns the mixed-case label, not the identifier: ENABLEAUTOCLEANUP.getName() is
	 * EnableAutoCleanup while the inherited name() gives ENABLEAUTOCLEANUP. For that reason
	 * valueOf accepts only the identifier, never this label.
	 */
	public String getName() {
		return name;
	}

}
