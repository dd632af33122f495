/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.generic.rest;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.property.PropertySetInstance;

import java.util.ArrayList;
import java.util.List;

public class RESTUtils {
    /** The property set instances a URI names; the stand-in keeps none that a URI reaches. */
    public static List<PropertySetInstance> getInstancesFromURI(String uri) throws BlException {
        return new ArrayList<>();
    }

    public static void checkPSIIfDeleted(PropertySetInstance instance, String uri) throws BlException {
    }
}
