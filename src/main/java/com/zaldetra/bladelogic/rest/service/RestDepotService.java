/*
 * Answers depot object searches for the current session's role, returning each matching object
 * with its property values and the total match count. A static block first loads a JSON map of
 * native properties from the classpath. search builds a PropertyInfo for every depot object
 * property, runs the search query, and turns each row into a details bean. While reading each row,
 * populateNativeProperties reads the native property values straight from that row. A second query
 * then appends the extended property values to the same per-object lists.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.app.service.ServiceManager;
import com.bladelogic.om.infra.app.service.session.SecurityContext;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.keys.SDataTypeKey;
import com.bladelogic.om.infra.model.property.Property;
import com.bladelogic.om.infra.model.property.PropertySetClassConstants;
import com.bladelogic.om.infra.model.property.metadata.PersistenceType;
import com.bladelogic.om.infra.model.typesystem.type.EnumeratedDataType;
import com.bladelogic.om.infra.model.typesystem.type.PrimitiveDataType;
import com.zaldetra.bladelogic.rest.beans.depotobject.DepotObjectDetailsListBean;
import com.zaldetra.bladelogic.rest.beans.depotobject.DepotObjectDetailsPropertiesBean;
import com.zaldetra.bladelogic.rest.beans.depotobject.DepotObjectSearchBean;
import com.zaldetra.bladelogic.rest.beans.depotobject.IDepotObject;
import com.zaldetra.bladelogic.rest.beans.depotobject.IDepotObjectDetailsList;
import com.zaldetra.bladelogic.rest.beans.depotobject.IDepotObjectDetailsProperties;
import com.zaldetra.bladelogic.rest.beans.servers.IProperty;
import com.zaldetra.bladelogic.rest.beans.servers.PropertyBean;
import com.zaldetra.bladelogic.rest.configuration.QueryUtils;
import com.zaldetra.bladelogic.rest.configuration.property.PropertyDataTypes;
import com.zaldetra.bladelogic.rest.configuration.property.PropertyInfo;
import com.zaldetra.bladelogic.rest.controllers.smartgroups.conditions.ICondition;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Logger;
import org.springframework.core.io.ClassPathResource;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

/**
 * A service class to support Depot related objects
 * ie. getting a list of depot objects
 *
 */

@Service
public class RestDepotService {
	
	public static final String FILTER_PROPERTIES = "property_name";
	public static final String FILTER_BL_VALUES = "bl_value_id";
	/**
	 * Maps a property name to its attributes, such as persistance_type, native_column_name,
	 * alias_column_name, data_type and property_id; it stays null if the resource cannot be read.
	 */
	private static Map<String, HashMap<String, String>>  nativeProperties = null;
	private static Logger log = RestLoggerUtil.getLogger(RestDepotService.class);
	
	
	static {
		 Gson gson = new Gson();
		 try	{
			InputStream in = (new ClassPathResource("depot_native_properties.json")).getInputStream();
			// The anonymous TypeToken subclass captures the full generic map type, so Gson builds
			// nested string maps rather than untyped ones.
			Type recordType = new TypeToken<Map<String, HashMap<String, String>>>(){
			private static final long serialVersionUID = 5233353582851117618L;
			}.getType();
			try (JsonReader reader = new JsonReader(new InputStreamReader(in))) {
				nativeProperties = gson.fromJson(reader, recordType);
			}
		} catch (IOException e) {
			log.error("Failed to load depot_object_native_properties.json file.");
		}
	}
	
	 /**
	 * Fetches list of depot objects corresponding to specified filter objecttype and search condition
	 * @param  firstIndex
	 * @param  lastIndex
	 * @param  searchCondition
	 * @param  objectTypeId
	 * @return eligible list of depot objects
	 * @throws Exception
	 */
	public IDepotObjectDetailsList search(Integer firstIndex, Integer lastIndex, ICondition searchCondition, Integer objectTypeId) throws Exception {
	 	String modelTypeTableName = "depot_object";
	    IDepotObjectDetailsList depotObjectDetailsList = new DepotObjectDetailsListBean();
	    
	    // Keyed by property name; it gives the query builder the type and persistence metadata it
	    // needs to turn the search condition into SQL.
	    Map<String, PropertyInfo> propertyMap = new HashMap<String, PropertyInfo>();
	    
	    List<Integer> blValueIds = new ArrayList<Integer>();
		// Each list is created for a row by populateNativeProperties and then extended by the
		// second query, so native values come before extended ones.
		Map<Integer, List<IProperty>> blValuePropertiesMap = new HashMap<Integer, List<IProperty>>();
		// Insertion-ordered; if a bl_value_id appears twice, it keeps its first position but holds
		// the bean from the later row.
		Map<Integer, IDepotObjectDetailsProperties> blValueDepotObjectDetailsMap = new LinkedHashMap<Integer, IDepotObjectDetailsProperties>();
		
		// true only when both paging indexes were supplied
		boolean pagingEnabled = true;
		
		ResultSet depotObjectRS = null, propertiesRS = null;
		int totalRecords = 0;
		
		SecurityContext securityContext = ServiceManager.getInstance().getSessionService().getCurrentSession()
				.getSecurityContext();
		int sRoleId = securityContext.getRoleId();
		
		SPrimitiveHashMap params = new SPrimitiveHashMap();
	
		// The same parameter map is passed to both queries, so the type and role filters apply to
		// each.
		params.put("OBJECT_TYPE_ID", objectTypeId);
		params.put("ROLE_ID", sRoleId);
		
		if(firstIndex == null || lastIndex == null)
			pagingEnabled = false;

		// Property definitions of the depot object property set class, keyed by property name;
		// they are both the whitelist for requested properties and the source of the metadata
		// below.
		Map<String, Property> tssaPropertyMap = ServiceService.getInstance()
                .getPropertySetClassService()
                .findPropertySetClassByConstant(PropertySetClassConstants.DEPOT_OBJECT)
                .getPropertiesMap();
        
		Map<String, Object> propertiesFilterParam = new HashMap<String, Object>();
		// Reject requested properties that the depot object does not define
        searchCondition.getProperties().forEach(property -> {
			if (!tssaPropertyMap.containsKey(property)) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,"Property "+property+" does not exist for the object." + 
						" Valid properties are "+tssaPropertyMap.keySet().toString());
			}
		});
       
        if(searchCondition.getProperties() != null && !searchCondition.getProperties().isEmpty())
        	propertiesFilterParam.put(FILTER_PROPERTIES, searchCondition.getProperties());
        
        for (String propertyName : tssaPropertyMap.keySet()) {
        	Property property = tssaPropertyMap.get(propertyName);
        	
        	PropertyInfo propInfo = new PropertyInfo();
        	propInfo.setName(property.getName());
        	// Enumerated properties also record the type id of their elements.
        	if(property.getPropertyType() instanceof EnumeratedDataType)
        		propInfo.setElementTypeId(((SDataTypeKey) ((EnumeratedDataType) property.getPropertyType()).getElementType().getDBKey()).getDataTypeId());
        	propInfo.setTypeId(((SDataTypeKey) property.getDataType().getDBKey()).getDataTypeId());
        	propInfo.setTypeName(property.getDataType().getName());
        	propInfo.setPrimitive(property.getPropertyType() instanceof PrimitiveDataType);
        	// A property listed in the JSON takes its persistence type and column from there;
        	// PersistenceType.valueOf throws IllegalArgumentException if the stored text names no
        	// constant. Every unlisted property is treated as EXTENDED.
        	if(nativeProperties.containsKey(propertyName)) {
        		propInfo.setPersistenceType(PersistenceType.valueOf(nativeProperties.get(propertyName).get("persistance_type")));
        		propInfo.setNativeColoumn(nativeProperties.get(propertyName).get("native_column_name"));
        	} else {
        		propInfo.setPersistenceType(PersistenceType.EXTENDED);
        	}
        	propertyMap.put(propertyName, propInfo);
        }
        
        // Without both indexes, no paging bounds are passed and the query builder gets no
        // FIRST_INDEX or LAST_INDEX.
        if (pagingEnabled) {
			params.put("FIRST_INDEX", firstIndex);
			params.put("LAST_INDEX", lastIndex);
		}
        
        try {
        	
        	QueryUtils utils = QueryUtils.getInstance();
            String sqlQuery = utils.getSearchQuery("search_depot_objects", params, searchCondition.getCondition(), propertyMap, objectTypeId);
	        depotObjectRS = DBServiceImpl.executeSQLString(sqlQuery, params);
	        while(depotObjectRS.next()) {
	        	// Overwritten on every row, so the count reported is the value on the last row, or
	        	// 0 when no rows match.
	        	totalRecords = depotObjectRS.getInt("total_records");
	        	blValueIds.add(depotObjectRS.getInt("bl_value_id"));
	        	IDepotObject depotObject = new DepotObjectSearchBean(depotObjectRS);
                // Must run while the cursor is on this row, because it reads this row's columns
                // and files the list under this row's bl_value_id.
                populateNativeProperties(depotObjectRS, propertyMap, blValuePropertiesMap, searchCondition.getProperties());
	        	// The properties start as null and are filled in after the second query.
	        	IDepotObjectDetailsProperties depotObjectDetails = new DepotObjectDetailsPropertiesBean(depotObject, null);
	        	blValueDepotObjectDetailsMap.put(depotObjectRS.getInt("bl_value_id"), depotObjectDetails);
	        }
	        
	        // The second query is narrowed to the objects found; with no matches the filter map
	        // has no bl_value_id entry.
	        if (!blValueIds.isEmpty())
	        	propertiesFilterParam.put(FILTER_BL_VALUES, blValueIds);
	        sqlQuery = utils.getPagedQuery("list_all_properties", null, propertiesFilterParam);
			// The list_all_properties template holds the table name as the placeholder %mo_table%;
			// here it is filled with depot_object.
			sqlQuery = sqlQuery.replaceAll("%mo_table%", modelTypeTableName);
            propertiesRS = DBServiceImpl.executeSQLString(sqlQuery, params);
            
            while(propertiesRS.next()) {
        		Integer blvalueId = propertiesRS.getInt("bl_value_id");
        		Integer propertyId = propertiesRS.getInt("property_id");
        		String propertyName = propertiesRS.getString("name");
        		String type = propertiesRS.getString("data_type_name");
        		String value = propertiesRS.getString("value");
        		IProperty property = new PropertyBean(propertyId, propertyName, type, value);
        		// Normally the list already exists from populateNativeProperties; a new list is
        		// needed only for a bl_value_id that the search rows did not contain.
        		if(!blValuePropertiesMap.containsKey(blvalueId)) {
					List<IProperty> propertylist = new ArrayList<IProperty>();
					blValuePropertiesMap.put(blvalueId, propertylist);
				}
				blValuePropertiesMap.get(blvalueId).add(property);
			}
	        
	        // Results follow the row order of the search query.
	        for (Integer blvalueId : blValueDepotObjectDetailsMap.keySet()) {
   			 // Every search row stored a list, possibly empty, under its id, so each returned
   			 // object gets a non-null property list.
   			 blValueDepotObjectDetailsMap.get(blvalueId).setProperties(blValuePropertiesMap.get(blvalueId));
   			 depotObjectDetailsList.add(blValueDepotObjectDetailsMap.get(blvalueId));
   		 }
	        
	        depotObjectDetailsList.setTotalRecords(totalRecords);
	        
        } catch (SQLException | IOException | BlException e) {
        	// Only the message is logged; the original exception is rethrown unchanged to the
        	// caller.
        	log.error(e.getMessage());
        	throw e;
        } finally {
        	// Both result sets are released whether the queries succeed or throw.
        	DBServiceImpl.cleanupResources(depotObjectRS);
        	DBServiceImpl.cleanupResources(propertiesRS);
        }
	        
	    return depotObjectDetailsList;
	}
	
	/**
	 * Populate list of native properties for the depot object and construct property list
	 * @param depotObjectRS
	 * @param propertyMap
	 * @param blValuePropertyMap
	 * @param filterProperties
	 * @throws SQLException
	 */
	private void populateNativeProperties(
			ResultSet depotObjectRS, Map<String, PropertyInfo> propertyMap,
			Map<Integer, List<IProperty>> blValuePropertyMap, List<String> filterProperties) 
					throws SQLException {

			// Holds one PropertyBean per native property kept for this row.
			List<IProperty> properties = new ArrayList<>();

			for (PropertyInfo property : propertyMap.values()) {
			
				// Extended properties are skipped here because their values come from the second
				// query.
				if (property.getPersistanceType() == PersistenceType.NATIVE) {
					String type = "undefined";

					// An empty filter list keeps every native property; otherwise only the
					// requested names are read. For example, with filter [NAME], a native
					// DESCRIPTION property is skipped.
					if (filterProperties.size() > 0 && !filterProperties.contains(property.getName())) {
						continue;
					}
					
					String columnName = "";
					// When the JSON entry names an alias column, the value is read under that
					// label instead of the native column name.
					if(nativeProperties.get(property.getName()).containsKey("alias_column_name")) 
						columnName = nativeProperties.get(property.getName()).get("alias_column_name");
					else 
						columnName = nativeProperties.get(property.getName()).get("native_column_name");
					
					String value = "";
					// The JSON data_type is compared as text with each PropertyDataTypes id. If
					// none matches, the bean is built with type "undefined" and value "".
					if(nativeProperties.get(property.getName()).get("data_type").equals(PropertyDataTypes.String.getDataTypeId().toString())) {
						value = depotObjectRS.getString(columnName);
						type = PropertyDataTypes.String.toString();
					} else if(nativeProperties.get(property.getName()).get("data_type").equals(PropertyDataTypes.Integer.getDataTypeId().toString())) {
						// Under JDBC, getInt returns 0 for SQL NULL, so a null integer column is
						// reported as "0"; likewise a null boolean column is reported as "false".
						value = Integer.toString(depotObjectRS.getInt(columnName));
						type = PropertyDataTypes.Integer.toString();
					} else if(nativeProperties.get(property.getName()).get("data_type").equals(PropertyDataTypes.Boolean.getDataTypeId().toString())) {
						value = Boolean.toString(depotObjectRS.getBoolean(columnName));
						type = PropertyDataTypes.Boolean.toString();
					} else if(nativeProperties.get(property.getName()).get("data_type").equals(PropertyDataTypes.Date.getDataTypeId().toString())) {
						// Dates are passed through as whatever text the driver gives for the
						// column.
						value = depotObjectRS.getString(columnName);
						type = PropertyDataTypes.Date.toString();
					}
					
					// The property id comes from the JSON entry, not from the database, and
					// Integer.parseInt throws NumberFormatException if it is not numeric.
					Integer propertyId = Integer.parseInt(nativeProperties.get(property.getName()).get("property_id"));
					String propertyName = property.getName();
					IProperty resProperty = new PropertyBean(propertyId, propertyName, type, value);
					properties.add(resProperty);
				}
			}
			// Uses put, so a repeated bl_value_id replaces the earlier row's list.
			blValuePropertyMap.put(depotObjectRS.getInt("bl_value_id"), properties);
	}
}
