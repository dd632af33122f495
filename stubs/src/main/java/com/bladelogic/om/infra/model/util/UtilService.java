/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.util;

import com.bladelogic.om.infra.app.db.DBServiceImpl;

/** The host's system properties: rows of its system_property table. */
public class UtilService {
    public String getSystemProperty(String name, boolean useCache) {
        return DBServiceImpl.getSystemProperty(name);
    }
}
