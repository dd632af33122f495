/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.remote;

import com.bladelogic.om.infra.mfw.util.BlException;

public class BlRemoteException extends BlException {
    public BlRemoteException(String message) { super(message); }

    public BlRemoteException(String message, Throwable cause) { super(message, cause); }
}
