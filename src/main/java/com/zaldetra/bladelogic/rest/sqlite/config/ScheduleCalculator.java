/*
 * Supplies schedule interval strings as Spring bean methods. The ops data collection interval
 * prefers a value from the configuration service over an environment property. Two methods return
 * fixed ISO-8601 durations, and the daily cleanup interval takes an environment value only when it
 * looks like a duration.
 */
package com.zaldetra.bladelogic.rest.sqlite.config;

import com.bladelogic.om.infra.app.bladmin.BlAdminException;
import com.bladelogic.om.infra.app.service.ServiceManager;
import com.bladelogic.om.infra.app.service.ServiceNotAvailableException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
class ScheduleCalculator {
	
	private static final Logger logger = LogManager.getLogger(ScheduleCalculator.class);
	@Autowired
	private Environment env;
	
	/**
	 * Starts from the environment property so that a failed lookup or a null or empty service
	 * value returns the property value, which may be null; any non-empty service value wins.
	 */
	public String getOpsDataCollectionInterval() {
		String schedule = env.getProperty("scheduled.data.fetch.interval");
		try {
			String value = ServiceManager.getInstance().getConfigurationService().getConfigOption("Maintenance", "OpsDataCollectionInterval");
			if(null != value && !value.isEmpty()) {
				schedule = value;
			}
		} catch (ServiceNotAvailableException | BlAdminException e) {
			logger.error(
					"Failed to retrieve value of OpsDataCollectionInterval of Maintenance Server. Using the default value. ERROR : " + e.getMessage());
		}
		return schedule;
	}
	
	public String get12hoursInterval() {
		return "PT12H";
	}
	
	public String get1hourInterval() {
		return "PT1H";
	}
	
	/**
	 * Defaults to four hours. The PT prefix check rejects values that are clearly not ISO-8601
	 * durations, so "PT30M" is used while "30m" or a missing property falls back to "PT4H".
	 */
	public String getDailCleanupStageInterval(){
		String sh = "PT4H";
		String env_val = env.getProperty("scheduled.daily.cleanup.recs.fetch.interval");
		//verify if the schedule is properly set.
		if(null != env_val && env_val.startsWith("PT"))
			sh = env_val;
		return sh;
	}
}
