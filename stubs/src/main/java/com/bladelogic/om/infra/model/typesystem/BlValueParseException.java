/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.typesystem;

import com.bladelogic.om.infra.mfw.util.BlException;

public class BlValueParseException extends BlException {
    public BlValueParseException(String message) { super(message); }

    public BlValueParseException(String message, Throwable cause) { super(message, cause); }
}
