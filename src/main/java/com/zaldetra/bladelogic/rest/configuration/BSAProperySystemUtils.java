/*
 * Creates a property definition through service singletons from ServiceService. The type argument
 * is looked up as a fully qualified data type name, and the resulting DataType goes to the
 * property service together with the caller's flags.
 */
package com.zaldetra.bladelogic.rest.configuration;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.property.Property;
import com.bladelogic.om.infra.model.property.PropertyService;
import com.bladelogic.om.infra.model.typesystem.type.DataType;
import com.bladelogic.om.infra.model.typesystem.type.DataTypeService;

public class BSAProperySystemUtils {

	public Property createSimpleProperty(String name, String description, String type, boolean isEditable,
			boolean isRequired, boolean isUsedInReports) throws BlRemoteException, NotFoundException, BlException {
		DataTypeService dataTypeService = 
				ServiceService.getInstance().getDataTypeService();
		DataType dataType = dataTypeService.findDataTypeByFullyQualifiedName(type);

		PropertyService propertyService = ServiceService.getInstance().getPropertyService();

		// The fourth and seventh arguments are fixed at false here, so only the editable, required
		// and used-in-reports flags vary with the caller.
		Property property = propertyService.createProperty(name, description, dataType, false, isEditable, isRequired,
				false, isUsedInReports);

		return property;
	}

}
