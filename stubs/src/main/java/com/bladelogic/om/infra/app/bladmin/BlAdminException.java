/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.bladmin;

import com.bladelogic.om.infra.mfw.util.BlException;

public class BlAdminException extends BlException {
    public BlAdminException(String message) { super(message); }
}
