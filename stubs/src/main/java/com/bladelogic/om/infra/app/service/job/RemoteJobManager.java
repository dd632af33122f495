/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.service.job;

import com.bladelogic.om.infra.shared.status.StatusElement;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RemoteJobManager extends Remote {
    StatusElement getStatusReport() throws RemoteException;
}
