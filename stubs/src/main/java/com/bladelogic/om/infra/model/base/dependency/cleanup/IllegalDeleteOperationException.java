/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base.dependency.cleanup;

public class IllegalDeleteOperationException extends Exception {
    public IllegalDeleteOperationException(String message) { super(message); }
}
