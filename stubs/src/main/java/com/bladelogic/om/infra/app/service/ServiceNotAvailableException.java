/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.service;

public class ServiceNotAvailableException extends RuntimeException {
    public ServiceNotAvailableException(String message) { super(message); }
}
