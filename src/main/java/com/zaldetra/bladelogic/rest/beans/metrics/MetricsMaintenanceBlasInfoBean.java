/*
 * Holds a snapshot of 23 maintenance settings covering automatic cleanup, the weekly cleanup task,
 * status reports and operations data collection. The constructor takes them positionally in the
 * same order as the field declarations and the getters, and each getter returns its field
 * unchanged. Every value is a String, including the flags read through is-prefixed getters, so
 * callers must parse numbers, times, day lists and flags themselves.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

public class MetricsMaintenanceBlasInfoBean implements IMetricsMaintenanceBlasInfo {

	/**
	 * No value is parsed, validated or defaulted, so a null or malformed setting passes straight
	 * through to its getter.
	 */
	String autocleanupaudittrailretention;
	/**
	 * The daily start time and window in hours are separate strings, and nothing here checks that
	 * they form a sensible window.
	 */
	String autocleanupdailystarttime;
	String autocleanupdailywindowinhours;
	String autocleanupdaysoftheweektorun;
	/**
	 * This flag and the one below are held as text and returned by is-prefixed getters that still
	 * return String, not boolean.
	 */
	String autocleanupenableupdateglobalindex;
	String autocleanupenableweeklytask;
	String autocleanupjobruneventretention;
	String autocleanupjobscheduleretention;
	/**
	 * The count threshold and its window in hours are kept as independent strings, and neither is
	 * checked against the other.
	 */
	String autocleanupjobscountthreshold;
	String autocleanupjobscountwindowinhours;
	/**
	 * The unit appears only in the name, minutes here and in the run interval below. The stored
	 * text carries no unit, so callers must not assume another one.
	 */
	String autocleanupmaxdurationpercleanupcallinminutes;
	String autocleanuprunintervalinminutes;
	/**
	 * The report frequency and recipients stay as raw text. Any separator inside the recipients
	 * string is left for the caller to interpret.
	 */
	String autocleanupstatusreportfrequency;
	String autocleanupstatusreportrecipients;
	/**
	 * The weekly task settings run through the start time below. The day list is a single string
	 * and is not split into separate days.
	 */
	String autocleanupweeklytaskcleanupdatabaseduration;
	String autocleanupweeklytaskdaysoftheweek;
	String autocleanupweeklytaskexecretentionpolicyduration;
	String autocleanupweeklytaskharddeletesharedobjectsduration;
	String autocleanupweeklytaskstarttime;
	/**
	 * These two master flags are stored as text like the others, so nothing here stops the cleanup
	 * settings above from being read when cleanup is disabled.
	 */
	String enableautocleanup;
	String enableopsdashboard;
	/**
	 * The collection interval and retention period have no unit in the type, and callers must
	 * interpret their text consistently.
	 */
	String opsdatacollectioninterval;
	String opsdataretentionperiod;

	/**
	 * All 23 parameters are Strings, so the compiler cannot catch two swapped arguments. For
	 * example, passing the window in hours second and the start time third compiles but stores
	 * each value under the other's name.
	 */
	public MetricsMaintenanceBlasInfoBean(String autocleanupaudittrailretention, String autocleanupdailystarttime, String autocleanupdailywindowinhours,
			String autocleanupdaysoftheweektorun, String autocleanupenableupdateglobalindex, String autocleanupenableweeklytask,
			String autocleanupjobruneventretention, String autocleanupjobscheduleretention, String autocleanupjobscountthreshold, String autocleanupjobscountwindowinhours,
			String autocleanupmaxdurationpercleanupcallinminutes, String autocleanuprunintervalinminutes, String autocleanupstatusreportfrequency,
			String autocleanupstatusreportrecipients, String autocleanupweeklytaskcleanupdatabaseduration, String autocleanupweeklytaskdaysoftheweek,
			String autocleanupweeklytaskexecretentionpolicyduration, String autocleanupweeklytaskharddeletesharedobjectsduration, String autocleanupweeklytaskstarttime,
			String enableautocleanup, String enableopsdashboard, String opsdatacollectioninterval, String opsdataretentionperiod) {

		// Each assignment keeps the argument reference as is, with no trimming and no replacement
		// of null by a default.
		this.autocleanupaudittrailretention = autocleanupaudittrailretention;
		this.autocleanupdailystarttime = autocleanupdailystarttime;
		this.autocleanupdailywindowinhours = autocleanupdailywindowinhours;
		this.autocleanupdaysoftheweektorun = autocleanupdaysoftheweektorun;
		this.autocleanupenableupdateglobalindex = autocleanupenableupdateglobalindex;
		this.autocleanupenableweeklytask = autocleanupenableweeklytask;
		this.autocleanupjobruneventretention = autocleanupjobruneventretention;
		this.autocleanupjobscheduleretention = autocleanupjobscheduleretention;
		this.autocleanupjobscountthreshold = autocleanupjobscountthreshold;
		this.autocleanupjobscountwindowinhours = autocleanupjobscountwindowinhours;
		this.autocleanupmaxdurationpercleanupcallinminutes = autocleanupmaxdurationpercleanupcallinminutes;
		this.autocleanuprunintervalinminutes = autocleanuprunintervalinminutes;
		this.autocleanupstatusreportfrequency = autocleanupstatusreportfrequency;
		this.autocleanupstatusreportrecipients = autocleanupstatusreportrecipients;
		this.autocleanupweeklytaskcleanupdatabaseduration = autocleanupweeklytaskcleanupdatabaseduration;
		this.autocleanupweeklytaskdaysoftheweek = autocleanupweeklytaskdaysoftheweek;
		this.autocleanupweeklytaskexecretentionpolicyduration = autocleanupweeklytaskexecretentionpolicyduration;
		this.autocleanupweeklytaskharddeletesharedobjectsduration = autocleanupweeklytaskharddeletesharedobjectsduration;
		this.autocleanupweeklytaskstarttime = autocleanupweeklytaskstarttime;
		this.enableautocleanup = enableautocleanup;
		this.enableopsdashboard = enableopsdashboard;
		this.opsdatacollectioninterval = opsdatacollectioninterval;
		this.opsdataretentionperiod = opsdataretentionperiod;
	}

	@Override
	public String getAutocleanupaudittrailretention() {
		return this.autocleanupaudittrailretention;
	}

	@Override
	public String getAutocleanupdailystarttime() {
		return this.autocleanupdailystarttime;
	}

	@Override
	public String getAutocleanupdailywindowinhours() {
		return this.autocleanupdailywindowinhours;
	}

	@Override
	public String getAutocleanupdaysoftheweektorun() {
		return this.autocleanupdaysoftheweektorun;
	}

	/**
	 * Despite the is prefix, this returns the raw String rather than a boolean, so a value such as
	 * "true" or "1" is left for the caller to interpret.
	 */
	@Override
	public String isAutocleanupenableupdateglobalindex() {
		return this.autocleanupenableupdateglobalindex;
	}

	/**
	 * Returns the weekly task flag as stored text, which may be null if the constructor received
	 * null.
	 */
	@Override
	public String isAutocleanupenableweeklytask() {
		return this.autocleanupenableweeklytask;
	}

	@Override
	public String getAutocleanupjobruneventretention() {
		return this.autocleanupjobruneventretention;
	}

	@Override
	public String getAutocleanupjobscheduleretention() {
		return this.autocleanupjobscheduleretention;
	}

	@Override
	public String getAutocleanupjobscountthreshold() {
		return this.autocleanupjobscountthreshold;
	}

	@Override
	public String getAutocleanupjobscountwindowinhours() {
		return this.autocleanupjobscountwindowinhours;
	}

	@Override
	public String getAutocleanupmaxdurationpercleanupcallinminutes() {
		return this.autocleanupmaxdurationpercleanupcallinminutes;
	}

	@Override
	public String getAutocleanuprunintervalinminutes() {
		return this.autocleanuprunintervalinminutes;
	}

	@Override
	public String getAutocleanupstatusreportfrequency() {
		return this.autocleanupstatusreportfrequency;
	}

	@Override
	public String getAutocleanupstatusreportrecipients() {
		return this.autocleanupstatusreportrecipients;
	}

	@Override
	public String getAutocleanupweeklytaskcleanupdatabaseduration() {
		return this.autocleanupweeklytaskcleanupdatabaseduration;
	}

	@Override
	public String getAutocleanupweeklytaskdaysoftheweek() {
		return this.autocleanupweeklytaskdaysoftheweek;
	}

	@Override
	public String getAutocleanupweeklytaskexecretentionpolicyduration() {
		return this.autocleanupweeklytaskexecretentionpolicyduration;
	}

	@Override
	public String getAutocleanupweeklytaskharddeletesharedobjectsduration() {
		return this.autocleanupweeklytaskharddeletesharedobjectsduration;
	}

	@Override
	public String getAutocleanupweeklytaskstarttime() {
		return this.autocleanupweeklytaskstarttime;
	}

	/**
	 * Returns the master cleanup flag as stored text. No other getter consults it before returning
	 * its own setting.
	 */
	@Override
	public String isEnableautocleanup() {
		return this.enableautocleanup;
	}

	/**
	 * Returns the dashboard flag as a String, following the same is-prefixed convention as the
	 * other flags.
	 */
	@Override
	public String isEnableopsdashboard() {
		return this.enableopsdashboard;
	}

	/**
	 * Returns the collection interval exactly as supplied. Converting it to a number, and handling
	 * failure, is up to the caller.
	 */
	@Override
	public String getOpsdatacollectioninterval() {
		return this.opsdatacollectioninterval;
	}

	/**
	 * Returns the retention period exactly as supplied, with no unit attached.
	 */
	@Override
	public String getOpsdataretentionperiod() {
		return this.opsdataretentionperiod;
	}

}
