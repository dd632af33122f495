package com.zaldetra.bladelogic.rest.beans.metrics;

import com.bladelogic.om.infra.app.bladmin.BlAdminException;
import com.bladelogic.om.infra.app.service.ServiceManager;
import com.bladelogic.om.infra.app.service.ServiceNotAvailableException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.env.Environment;
import org.springframework.core.type.AnnotatedTypeMetadata;

/**
 * Spring condition that matches only when this appserver's profile type is the maintenance server
 * profile. The static helpers reuse the same check, so beans and scheduling agree on where metrics
 * run.
 */
public class DeployOps implements Condition {

	private static Environment env;

	private static final Logger logger = LogManager.getLogger(DeployOps.class);

	/**
	 * Profile type reported by getServerProfileType() for the maintenance server.
	 */
	private static final int MAINTENANCE_SERVER_PROFILE_ID = 64;

	/**
	 * {@inheritDoc} This condition checks whether current appserver is maintenance
	 * server.
	 */
	@Override
	public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
		env = context.getEnvironment();
		return isMaintenanceServer();
	}

	/**
	 * Checks whether the current appserver is the maintenance server.
	 *
	 * @return boolean.
	 */
	public static boolean isdeployOps() {
		return isMaintenanceServer();
	}

	/**
	 * This is the internal function to check whether the server profile type of
	 * the current appserver is the maintenance server profile.
	 *
	 * @return boolean.
	 */
	private static boolean isMaintenanceServer() {
		// An unavailable service counts as "not the maintenance server" instead of failing
		// startup, so guarded beans are simply not created.
		try {
			int type = ServiceManager.getInstance().getAppServerService().getThisAppServer().getServerProfileType();
			logger.debug("[DeployOps] check against ServerProfileType(should be 64 for maintenance server): " + type);
			if (type != MAINTENANCE_SERVER_PROFILE_ID) {
				return false;
			}
			return true;
		} catch (ServiceNotAvailableException e) {
			logger.error("[DeployOps] Failed while checking condition whether to deploy Ops Enabled. ERROR : "
					+ e.getMessage());
			return false;
		}
	}

	/**
	 * Checks the Maintenance Server EnableOpsDashboard flag on the maintenance
	 * server.
	 *
	 * @return boolean.
	 */
	public static boolean startMetricsDataCollection() {
		// Stays false on a non-maintenance server, on a lookup failure, or when the option is
		// anything but "true" in any case, including null.
		boolean state = false;
		try {
			if (DeployOps.isMaintenanceServer()) {
				String value = ServiceManager.getInstance().getConfigurationService().getConfigOption("Maintenance",
						"EnableOpsDashboard");
				logger.debug("[DeployOps] EnableOpsDashboard flag under maintenance server found: " + value);
				state = Boolean.parseBoolean(value);
			}
		} catch (ServiceNotAvailableException | BlAdminException e) {
			logger.error("Failed to retrieve value of EnableOpsDashboard of Maintenance Server. ERROR : "
					+ e.getMessage());
		}
		return state;
	}

	/**
	 * Returns the Maintenance Server OpsDataRetentionPeriod option.
	 *
	 * @return String.
	 * @throws BlAdminException
	 * @throws ServiceNotAvailableException
	 */
	public static String getOpsDataRetentionPeriod() throws ServiceNotAvailableException, BlAdminException {
		String value = env.getProperty("data.rentaintion.period");
		// The configuration option is what is returned; lookup errors propagate to the caller,
		// unlike the interval getter below.
		value = ServiceManager.getInstance().getConfigurationService().getConfigOption("Maintenance",
				"OpsDataRetentionPeriod");
		return value;
	}

	/**
	 * Returns the Maintenance Server OpsDataCollectionInterval option, or the
	 * default interval when it is not set or cannot be read.
	 *
	 * @return String.
	 */
	public static String getOpsDataCollectionInterval() {
		// The environment property is the fallback, kept when the option is null, empty or cannot
		// be read.
		String schedule = env.getProperty("scheduled.data.fetch.interval");
		try {
			String value = ServiceManager.getInstance().getConfigurationService().getConfigOption("Maintenance",
					"OpsDataCollectionInterval");
			if ((null != value && !value.isEmpty())) {
				schedule = value;
			}
		} catch (ServiceNotAvailableException | BlAdminException e) {
			logger.error(
					"Failed to retrieve value of OpsDataCollectionInterval of Maintenance Server. Using the default value. ERROR : "
							+ e.getMessage());
		}
		return schedule;
	}
}
