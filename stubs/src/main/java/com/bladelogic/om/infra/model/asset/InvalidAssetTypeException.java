/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.asset;

import com.bladelogic.om.infra.mfw.util.BlException;

public class InvalidAssetTypeException extends BlException {
    public InvalidAssetTypeException(String message) { super(message); }
}
