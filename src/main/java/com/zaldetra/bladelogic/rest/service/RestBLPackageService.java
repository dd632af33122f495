/*
 * Serves BlPackage depot objects to REST callers in two ways. The first is a paged, filtered
 * listing read through the "get_all_bl_packages" named query. The second is a detail view by depot
 * id that describes each property of the package's local parameters class. For each property it
 * records where the definition and the default value come from, the default value as text, whether
 * it is built in, and a data type label. A missing id, or an object that is not a BlPackage,
 * becomes an HTTP 404 ResponseStatusException.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.api.DepotObjectService;
import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.depot.DepotObject;
import com.bladelogic.om.infra.model.depot.blpackage.BlPackage;
import com.bladelogic.om.infra.model.property.Property;
import com.bladelogic.om.infra.model.property.PropertySetClass;
import com.bladelogic.om.infra.model.property.PropertySetInstance;
import com.bladelogic.om.infra.model.typesystem.type.DataType;
import com.bladelogic.om.infra.model.typesystem.type.EnumeratedDataType;
import com.bladelogic.om.infra.model.typesystem.type.ListDataType;
import com.bladelogic.om.infra.model.typesystem.type.PrimitiveDataType;
import com.bladelogic.om.infra.model.typesystem.value.BlValue;
import com.bladelogic.om.infra.shared.typesystem.value.BlValueFormat;
import com.zaldetra.bladelogic.rest.beans.depotobject.blpackage.BLPackageBean;
import com.zaldetra.bladelogic.rest.beans.depotobject.blpackage.BLPackageDetailsBean;
import com.zaldetra.bladelogic.rest.beans.depotobject.blpackage.BLPackageListBean;
import com.zaldetra.bladelogic.rest.beans.depotobject.blpackage.IBLPackage;
import com.zaldetra.bladelogic.rest.beans.depotobject.blpackage.IBLPackageDetails;
import com.zaldetra.bladelogic.rest.beans.depotobject.blpackage.IBLPackageList;
import com.zaldetra.bladelogic.rest.beans.depotobject.blpackage.ILocalProperties;
import com.zaldetra.bladelogic.rest.beans.depotobject.blpackage.LocalPropertiesBean;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.configuration.Query;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.logging.log4j.Logger;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

@Service
public class RestBLPackageService {
	
	private Logger log = RestLoggerUtil.getLogger(RestBLPackageService.class);
	
	public static final String FILTER_NAME = "name";
	public static final String FILTER_DEPOT_ID = "id";

	/**
	 * Paging and filtering are applied by the Query object; this method only maps rows to beans
	 * and wraps failures in BlException.
	 */
	public IBLPackageList getAllBLPackages(PagingParams pagingParams, FilterParams filterParams) throws BlException {
		log.debug("Entering getAllBLPackages");
		int totalRecords = 0;
		ResultSet rs = null;
		String queryStringKey = null;
		List<IBLPackage> blPackagesBean = new ArrayList<IBLPackage>();

		try {
			queryStringKey = "get_all_bl_packages";
			Query query = new Query(queryStringKey);
			query.setPagingParams(pagingParams);
			query.setFilterParams(filterParams);
			rs = query.execute();
			while (rs.next()) {
				// Every row carries total_records, so the last row's value is kept. When no rows
				// come back, for example on a page past the end, the total stays 0.
				totalRecords = rs.getInt("total_records");
				BLPackageBean bean = new BLPackageBean(rs);
				blPackagesBean.add(bean);
			}
		} catch (SQLException | IOException e) {
			throw new BlException(e);
		} finally {
			DBServiceImpl.cleanupResources(rs);
		}
		IBLPackageList BlPackageList = new BLPackageListBean(blPackagesBean, totalRecords);
		return BlPackageList;
	}
	
	
	/**
	 * A NotFoundException becomes a 404 with the lookup's message. A null result also fails the
	 * instanceof check, so it too gets a 404 rather than reaching the property loop.
	 */
	public IBLPackageDetails getBLPackageById(Integer depotId) throws BlException {
		
		log.debug("Entering getBLPackageById");
		// Display labels: "<local>" marks a default defined on the package class itself, and "<not
		// inherited>" marks a property defined there.
		final String lOCAL_LABEL =  "<local>";
		final String nOT_INHERATED_LABEL = "<not inherited>";
		final String INumber = "Integer enumeration";
		final String SNumber = "String enumeration";
		List<ILocalProperties> localProperties = new ArrayList<ILocalProperties>();
		DepotObject depotObject = null;
		DepotObjectService depotObjectService = ServiceService.getInstance().getDepotObjectService();
		try {
		depotObject = depotObjectService.findLatestById(depotId);
		} catch(NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND,e.getMessage());
		}
		if(!(depotObject instanceof BlPackage))
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No BlPackage found with id : "+depotId);
			
		if(depotObject != null) {	
			PropertySetClass  packageClass = depotObject.getLocalParametersClass();
			depotObject.getAssociatedInstance();
			if(packageClass != null ) {	
				Collection<Property> localProperty = packageClass.getProperties();
				for(Property property : localProperty) {
					if(property != null) {
						 ILocalProperties blLocalProperty = new LocalPropertiesBean(property);
						 // inheritedFrom is "<not inherited>" when the defining class is the
						 // package class, the defining class's name when it differs, and empty
						 // when no source is returned.
						 PropertySetClass propertyClass = packageClass.getPropertyDefinitionSource(property);
						if(propertyClass != null) {
							if (propertyClass.equals(packageClass)) {
								blLocalProperty.setInheritedFrom(nOT_INHERATED_LABEL);
							} else {
								blLocalProperty.setInheritedFrom(propertyClass.getName());
							} 
						} else if (propertyClass == null)
							blLocalProperty.setInheritedFrom("");
						// The value text depends on its kind. A PropertySetInstance gives its
						// name, a DATE value uses getValueAsString, and any other value goes
						// through BlValueFormat. A null default gives an empty string.
						BlValue value  = packageClass.getDefaultBlValue(property);
						if(value != null) {
							if (value instanceof PropertySetInstance) {
								blLocalProperty.setValue(((PropertySetInstance) value).getName());							
							}
							else if(PrimitiveDataType.DATE.equals(value.getValueType())) {
								blLocalProperty.setValue(value.getValueAsString());	
	                                                      }
							else {
								 BlValueFormat ValueFormater = new BlValueFormat();
								 blLocalProperty.setValue(ValueFormater.format(value));
							    }
						}else
							blLocalProperty.setValue("");
						
						// Mirrors the inheritance label: empty without a source, "<local>" for the
						// package class, otherwise the source class's name.
						PropertySetClass source = packageClass.getDefaultBlValueSource(property);	
						if (source == null) {
							blLocalProperty.setDefaultValueSource("");
						} else if (source.equals(packageClass)) {
							blLocalProperty.setDefaultValueSource(lOCAL_LABEL);
						} else {
							blLocalProperty.setDefaultValueSource(source.getName());
						}
						
						// The flag comes from the defining class, so a property with no defining
						// class is reported as not built in.
						blLocalProperty.setIsBuiltIn(propertyClass != null && propertyClass.isBuiltIn());						
						localProperties.add(blLocalProperty);
						
						
						// The data type is set after the bean is added to the list, so the label
						// shows up in the result. Lists become "List of " plus the element type
						// name. Non-built-in enums of INTEGER or STRING elements get the
						// enumeration labels, other non-built-in enums use the type name, and
						// built-in enums use the display name. A null type leaves the label unset.
						DataType type = property.getPropertyType();
						if(type != null) {
							if (type instanceof ListDataType) {
								ListDataType listType = (ListDataType) type;
								blLocalProperty.setDataType("List of " + listType.getElementType().getName());
							} else if (type instanceof EnumeratedDataType) {
								if(!type.isBuiltIn()) {
									EnumeratedDataType enumType = (EnumeratedDataType) type;
									if (enumType.getElementType().equals(PrimitiveDataType.INTEGER)) {
										blLocalProperty.setDataType(INumber);
									} else if (enumType.getElementType().equals(PrimitiveDataType.STRING)) {
										blLocalProperty.setDataType(SNumber);
									}else {
										blLocalProperty.setDataType(type.getName());
									}
								}else { 
									blLocalProperty.setDataType(type.getDisplayName());
								}
							} else {
								blLocalProperty.setDataType(type.getName());
							}
						}
					}
				}
			}
			
			
		}
		// The list is empty when the package has no local parameters class or that class has no
		// properties.
		return new BLPackageDetailsBean(depotObject, localProperties);
	}

	

}
