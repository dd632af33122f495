/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.service;

import com.bladelogic.om.infra.app.bladmin.BlAdminException;
import com.bladelogic.om.infra.mfw.fw.BlManager;

/** Configuration options, read from the stand-in's settings as host.config.SECTION/OPTION. */
public class ConfigurationService {

    public String getConfigOption(String section, String option) throws BlAdminException {
        String value = BlManager.getInstance().getSetting("host.config." + section + "/" + option, null);
        if (value == null) {
            throw new BlAdminException("No configuration option " + section + "/" + option);
        }
        return value;
    }

    public boolean getConfigOption(String section, String option, boolean defaultValue) {
        String value = BlManager.getInstance().getSetting("host.config." + section + "/" + option, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}
