/*
 * Wraps a single maintenance settings object so that it can be returned through
 * getMaintenanceBlasSettings.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

public class MetricsListMServerBlasSettings implements IMetricsListMServerBlasSettingsBean {

	IMetricsMaintenanceBlasInfo maintenance_module;

	/**
	 * Accepts only the concrete MetricsMaintenanceBlasInfoBean, though the field and the getter
	 * use its interface type.
	 */
	public MetricsListMServerBlasSettings(MetricsMaintenanceBlasInfoBean maintenance_module) {
		this.maintenance_module = maintenance_module;
	}

	@Override
	public IMetricsMaintenanceBlasInfo getMaintenanceBlasSettings() {
		return maintenance_module;
	}
}
