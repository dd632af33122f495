/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.db;

import com.bladelogic.om.infra.mfw.util.BlException;

public class DBException extends BlException {
    public DBException(String message, Throwable cause) { super(message, cause); }
}
