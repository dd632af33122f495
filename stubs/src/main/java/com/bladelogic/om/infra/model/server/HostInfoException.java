/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.server;

import com.bladelogic.om.infra.mfw.util.BlException;

public class HostInfoException extends BlException {
    public HostInfoException(String message) { super(message); }
}
