/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.mfw.util;

public class BlException extends Exception {
    public BlException() { super(); }
    public BlException(String message) { super(message); }
    public BlException(Throwable cause) { super(cause); }
    public BlException(String message, Throwable cause) { super(message, cause); }
}
