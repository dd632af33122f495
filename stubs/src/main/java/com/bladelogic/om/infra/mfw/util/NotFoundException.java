/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.mfw.util;

public class NotFoundException extends RuntimeException {
    public NotFoundException() { super(); }

    public NotFoundException(String message) { super(message); }

    public NotFoundException(String message, Throwable cause) { super(message, cause); }
}
