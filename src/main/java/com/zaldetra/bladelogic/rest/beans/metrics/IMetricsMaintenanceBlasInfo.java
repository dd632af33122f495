/*
 * Describes, as a read-only JSON and Swagger contract, the maintenance-server settings named by
 * MaintenanceBLASOptionsEnum, with one String getter per setting bound to a lowercase JSON key.
 * Jackson writes the keys in the fixed order of @JsonPropertyOrder and drops any whose value is
 * null. Whenever this interface is the target type of deserialization, Jackson builds a
 * MetricsMaintenanceBlasInfoBean instead. Every value travels as text, including flags, hours,
 * days, minutes and durations, so nothing in this contract checks that a retention is really a
 * number or a flag is really true or false.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = MetricsMaintenanceBlasInfoBean.class)
@JsonPropertyOrder({ "autocleanupaudittrailretention", "autocleanupdailystarttime", "autocleanupdailywindowinhours",
		"autocleanupdaysoftheweektorun", "autocleanupenableupdateglobalindex", "autocleanupenableweeklytask",
		"autocleanupjobruneventretention", "autocleanupjobscheduleretention", "autocleanupjobscountthreshold",
		"autocleanupjobscountwindowinhours", "autocleanupmaxdurationpercleanupcallinminutes",
		"autocleanuprunintervalinminutes", "autocleanupstatusreportfrequency", "autocleanupstatusreportrecipients",
		"autocleanupweeklytaskcleanupdatabaseduration", "autocleanupweeklytaskdaysoftheweek",
		"autocleanupweeklytaskexecretentionpolicyduration", "autocleanupweeklytaskharddeletesharedobjectsduration",
		"autocleanupweeklytaskstarttime", "enableautocleanup",
		 "enableopsdashboard", "opsdatacollectioninterval", "opsdataretentionperiod" })
@ApiModel(value = "Metrics fetching Maintenance module BLAS settings.", description = "List out all the BLAS paramerts of maintenance module.")
public interface IMetricsMaintenanceBlasInfo {
	// Retention and count settings such as this one are declared as String, not as a number, so
	// Jackson writes them as quoted JSON strings like "30", and a client sending a bare number
	// relies on Jackson's coercion into the bean.
	@ApiModelProperty(name = "autocleanupaudittrailretention", example = "30", value = "The retention time in days to use for the Audit Trail cleanup task. The default is 30 days.", position = 1)
	@JsonProperty(value = "autocleanupaudittrailretention", index = 1)
	public String getAutocleanupaudittrailretention();

	@ApiModelProperty(name = "autocleanupdailystarttime", example = "20", value = "The time of the day that AutoCleanup can run in hh:mm format. The default is 00:00", position = 2)
	@JsonProperty(value = "autocleanupdailystarttime", index = 2)
	public String getAutocleanupdailystarttime();

	@ApiModelProperty(name = "autocleanupdailywindowinhours", example = "3", value = "The number of hours that AutoCleanup can run. The default is 4 hours", position = 3)
	@JsonProperty(value = "autocleanupdailywindowinhours", index = 3)
	public String getAutocleanupdailywindowinhours();

	@ApiModelProperty(name = "autocleanupdaysoftheweektorun", example = "Mo", value = "The days of the week AutoCleanup can run comma separated format.  Only first 2 letters of each day is necessary i.e Mo,Tu,We,Th,Fr would only run weekdays while Sa,Su would only run weekends.  Blank is the same as all days", position = 4)
	@JsonProperty(value = "autocleanupdaysoftheweektorun", index = 4)
	public String getAutocleanupdaysoftheweektorun();

	// Returns String despite the is prefix. Jackson only auto-detects is-getters that return
	// boolean, so it is the explicit @JsonProperty that makes this serialize as
	// autocleanupenableupdateglobalindex; removing the annotation would silently drop the key.
	@ApiModelProperty(name = "autocleanupenableupdateglobalindex", example = "true", value = "True to enable the Update Global Index operation, false to disable. Update Global Index is enabled by default for Oracle based environments.", position = 5)
	@JsonProperty(value = "autocleanupenableupdateglobalindex", index = 5)
	public String isAutocleanupenableupdateglobalindex();

	// Same pattern as the flag above: a String-returning is-getter kept as a property only by its
	// explicit @JsonProperty. The text is expected to read true or false but is not constrained
	// here.
	@ApiModelProperty(name = "autocleanupenableweeklytask", example = "true", value = "True to enable the Weekly Cleanup operation, false to disable. Weekly cleanup executes some of the longer running cleanup operations. Weekly Cleanup is disabled by default.", position = 6)
	@JsonProperty(value = "autocleanupenableweeklytask", index = 6)
	public String isAutocleanupenableweeklytask();

	@ApiModelProperty(name = "autocleanupjobruneventretention", example = "15", value = "The retention time in days to use for the Job Run Event cleanup task. The default is 30 days.", position = 7)
	@JsonProperty(value = "autocleanupjobruneventretention", index = 7)
	public String getAutocleanupjobruneventretention();

	@ApiModelProperty(name = "autocleanupjobscheduleretention", example = "25", value = "The retention time in days to use for the Job Schedule cleanup task. The default is 30 days.", position = 8)
	@JsonProperty(value = "autocleanupjobscheduleretention", index = 8)
	public String getAutocleanupjobscheduleretention();

	@ApiModelProperty(name = "autocleanupjobscountthreshold", example = "50", value = "Threshold of number of jobs running during the time window before AutoCleanup will run a task", position = 9)
	@JsonProperty(value = "autocleanupjobscountthreshold", index = 9)
	public String getAutocleanupjobscountthreshold();

	@ApiModelProperty(name = "autocleanupjobscountwindowinhours", example = "3", value = "Size of the time window to consider job load for AutoCleanup", position = 10)
	@JsonProperty(value = "autocleanupjobscountwindowinhours", index = 10)
	public String getAutocleanupjobscountwindowinhours();

	// Measured in minutes, unlike the hour-based window and duration settings and the day-based
	// retentions. The unit is carried only by the key name and the description, never by the
	// String value itself.
	@ApiModelProperty(name = "autocleanupmaxdurationpercleanupcallinminutes", example = "45", value = "The max duration in minutes of how often we can spend in an individual call to the cleanup service. Default is 30 minutes.", position = 11)
	@JsonProperty(value = "autocleanupmaxdurationpercleanupcallinminutes", index = 11)
	public String getAutocleanupmaxdurationpercleanupcallinminutes();

	@ApiModelProperty(name = "autocleanuprunintervalinminutes", example = "120", value = "The interval in minutes of how often we check to see if daily auto cleanup can run. Default is 15 minutes.", position = 12)
	@JsonProperty(value = "autocleanuprunintervalinminutes", index = 12)
	public String getAutocleanuprunintervalinminutes();

	@ApiModelProperty(name = "autocleanupstatusreportfrequency", example = "1", value = "The number of hours between emailed status reports. The default is 24.", position = 13)
	@JsonProperty(value = "autocleanupstatusreportfrequency", index = 13)
	public String getAutocleanupstatusreportfrequency();

	@ApiModelProperty(name = "autocleanupstatusreportrecipients", example = "abc@domain.com,xyz@domain.com", value = "The list of email addresses that will receive the status reports for AutoCleanup separated by semicolons.", position = 14)
	@JsonProperty(value = "autocleanupstatusreportrecipients", index = 14)
	public String getAutocleanupstatusreportrecipients();

	// The three weekly task duration keys, at indexes 15, 17 and 18, are all in hours, so a value
	// of "2" here means two hours, not two minutes or days.
	@ApiModelProperty(name = "autocleanupweeklytaskcleanupdatabaseduration", example = "2", value = "The max amount of time in hours that the Cleanup Database operation will be allowed to run. Default is 8 hours", position = 15)
	@JsonProperty(value = "autocleanupweeklytaskcleanupdatabaseduration", index = 15)
	public String getAutocleanupweeklytaskcleanupdatabaseduration();

	@ApiModelProperty(name = "autocleanupweeklytaskdaysoftheweek", example = "Sunday", value = "The days of the week that the Weekly Cleanup operation will run separated by commas.  Only the first two letters are considered i.e Mo,We would be Monday and Wednesday. Weekly cleanup will only run two days a week max with the two earliest days given in the string being used.  Default is just Sunday.", position = 16)
	@JsonProperty(value = "autocleanupweeklytaskdaysoftheweek", index = 16)
	public String getAutocleanupweeklytaskdaysoftheweek();

	@ApiModelProperty(name = "autocleanupweeklytaskexecretentionpolicyduration", example = "1", value = "The max amount of time in hours that the Execute Retention Policy operation will be allowed to run. Default is 1 hour", position = 17)
	@JsonProperty(value = "autocleanupweeklytaskexecretentionpolicyduration", index = 17)
	public String getAutocleanupweeklytaskexecretentionpolicyduration();

	@ApiModelProperty(name = "autocleanupweeklytaskharddeletesharedobjectsduration", example = "2", value = "The max amount of time in hours that the Hard Delete Shared Objects operation will be allowed to run. Default is 2 hours", position = 18)
	@JsonProperty(value = "autocleanupweeklytaskharddeletesharedobjectsduration", index = 18)
	public String getAutocleanupweeklytaskharddeletesharedobjectsduration();

	@ApiModelProperty(name = "autocleanupweeklytaskstarttime", example = "13.00", value = "The time of the day that Weekly Cleanup will start to run in hh:mm format. The default is 00:00", position = 19)
	@JsonProperty(value = "autocleanupweeklytaskstarttime", index = 19)
	public String getAutocleanupweeklytaskstarttime();

	// Its index of 20 follows from the alphabetical key order: enableautocleanup sorts after every
	// autocleanup key, so it is written after all of them in the JSON even though it is the switch
	// for the whole feature.
	@ApiModelProperty(name = "enableautocleanup", example = "true", value = "True to enable AutoCleanup, false to disable. AutoCleanup is disabled by default on a maintenance server", position = 20)
	@JsonProperty(value = "enableautocleanup", index = 20)
	public String isEnableautocleanup();

	// The three keys that close the list concern the ops dashboard rather than AutoCleanup. They
	// sit at indexes 21 to 23 purely because of the alphabetical order, and this flag follows the
	// same String is-getter pattern as the others.
	@ApiModelProperty(name = "enableopsdashboard", example = "true", value = "To deploy ops dashboard and start collecting ops metrics data for analytics [true,false]. Default value is false", position = 21)
	@JsonProperty(value = "enableopsdashboard", index = 21)
	public String isEnableopsdashboard();

	// The value is an ISO-8601 duration string, as the PT30S example shows: PT opens the time part
	// and 30S is thirty seconds. The type stays String, so the text is passed through unchanged
	// rather than converted to a duration object.
	@ApiModelProperty(name = "opsdatacollectioninterval", example = "PT30S", value = "Interval to collect ops metrics data continuously as per this specified interval. Ex: [P4Y6M4DT12H40M5S]. Default value is 30Sec: PT30S", position = 22)
	@JsonProperty(value = "opsdatacollectioninterval", index = 22)
	public String getOpsdatacollectioninterval();

	// Unlike the interval above, this retention is a bare count of days such as "30", not an
	// ISO-8601 duration, so the two ops settings use different formats although both describe
	// spans of time.
	@ApiModelProperty(name = "opsdataretentionperiod", example = "30", value = "Number of day for which data will be retained [10,20,30 Days]. Default value is 10 Days", position = 23)
	@JsonProperty(value = "opsdataretentionperiod", index = 23)
	public String getOpsdataretentionperiod();

}
