/*
 * Serves server records to a REST layer. Listing runs the named query get_all_servers, filtered
 * and scoped to the caller's role; detail views pair one listed row with that server's overridden
 * property values. Creation checks the request, then enrolls the server, refreshes it from its
 * agent and applies request values, all inside one transactional operation. Search builds type and
 * storage metadata for every server property, reads native values from the server rows, then runs
 * a second query for extended values keyed by bl_value_id. The static nativeProperties table,
 * loaded once from a classpath JSON resource, drives both search steps.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.db.DBException;
import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.app.db.TransactionType;
import com.bladelogic.om.infra.app.db.TransactionalOperation;
import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.app.service.ServiceManager;
import com.bladelogic.om.infra.app.service.session.SecurityContext;
import com.bladelogic.om.infra.app.service.session.Session;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.keys.SDataTypeKey;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.ServerGroup;
import com.bladelogic.om.infra.model.property.Property;
import com.bladelogic.om.infra.model.property.PropertySetClass;
import com.bladelogic.om.infra.model.property.PropertySetClassConstants;
import com.bladelogic.om.infra.model.property.metadata.PersistenceType;
import com.bladelogic.om.infra.model.server.AgentStateEnum;
import com.bladelogic.om.infra.model.server.AgentlessManagedObject;
import com.bladelogic.om.infra.model.server.HostInfoException;
import com.bladelogic.om.infra.model.server.Server;
import com.bladelogic.om.infra.model.server.ServerFactory;
import com.bladelogic.om.infra.model.server.ServerService;
import com.bladelogic.om.infra.model.typesystem.type.EnumeratedDataType;
import com.bladelogic.om.infra.model.typesystem.type.PrimitiveDataType;
import com.bladelogic.om.infra.model.typesystem.value.BlValue;
import com.bladelogic.om.infra.model.typesystem.value.BlValueService;
import com.zaldetra.bladelogic.rest.beans.servers.IProperty;
import com.zaldetra.bladelogic.rest.beans.servers.IServerDecommissionResponse;
import com.zaldetra.bladelogic.rest.beans.servers.IServerDetailsProperties;
import com.zaldetra.bladelogic.rest.beans.servers.PropertyBean;
import com.zaldetra.bladelogic.rest.beans.servers.ServerBean;
import com.zaldetra.bladelogic.rest.beans.servers.ServerDecommissionResponseBean;
import com.zaldetra.bladelogic.rest.beans.servers.ServerDetailsListBean;
import com.zaldetra.bladelogic.rest.beans.servers.ServerDetailsPropertiesBean;
import com.zaldetra.bladelogic.rest.beans.servers.ServerDetailsResponseBean;
import com.zaldetra.bladelogic.rest.beans.servers.ServerListResponseBean;
import com.zaldetra.bladelogic.rest.beans.servers.ServerRequestBean;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.configuration.Query;
import com.zaldetra.bladelogic.rest.configuration.QueryUtils;
import com.zaldetra.bladelogic.rest.configuration.property.PropertyDataTypes;
import com.zaldetra.bladelogic.rest.configuration.property.PropertyInfo;
import com.zaldetra.bladelogic.rest.controllers.smartgroups.conditions.ConditionBean;
import com.zaldetra.bladelogic.rest.controllers.smartgroups.conditions.ICondition;
import com.zaldetra.bladelogic.rest.controllers.util.RestControllerUtils;
import com.zaldetra.bladelogic.rest.util.DateUtils;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.Logger;
import org.springframework.core.io.ClassPathResource;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.web.server.ResponseStatusException;

/**
 * Spring-managed service whose only instance field is the injected wrapper; several methods still
 * reach services through ServiceService.getInstance() instead.
 */
@Service
public class RestServerService {
	
	/**
	 * Source of the server, session, group, agent-connection and property-set-class services used
	 * by getServerDetails, getAllServers, create and the save helpers.
	 */
	private RestServiceServiceWrapper serviceServiceWrapper;
	
	/**
	 * Constants defining type Integer to pass as a parameter
	 */
	 private static final int INTEGER = 1;
	
	/**
	 * Constant defining type String to pass as a parameter
	 */
	 private static final int STRING = 2;
	
	/**
	 * Filter keys read by FilterParams and the query layer; in this class getServerDetails sets
	 * FILTER_ID and validateDateFormate checks the four date keys.
	 */
	public static final String	FILTER_NAME 						= "name";
	public static final String	FILTER_ID 							= "id";
	public static final String	FILTER_OSNAME						= "os_name";
	public static final String	FILTER_OSRELEASE 					= "os_release";
	public static final String	FILTER_OSVERSION 					= "os_version";
	public static final String	FILTER_OSVENDOR 					= "os_vendor";
	public static final String	FILTER_PLATFORM 					= "platform";
	public static final String	FILTER_DEVICE_STATE 				= "device_state";
	public static final String	FILTER_DEVICE_TYPE 					= "device_type";
	public static final String	FILTER_AGENT_STATE 					= "agent_state";
	public static final String	FILTER_SMART_AGENT_STATE 			= "smart_agent_state";
	public static final String	FILTER_IP_ADDRESS 					= "ip_address";
	public static final String	FILTER_AGENT_MAJOR_VERSION 			= "agent_major_version";
	public static final String	FILTER_AGENT_MINOR_VERSION 			= "agent_minor_version";
	public static final String	FILTER_AGENT_PATCH_VERSION 			= "agent_patch_version";
	public static final String	FILTER_AGENT_BUILD_VERSION 			= "agent_build_version";
	public static final String	FILTER_AGENT_VERSION_COMPARATOR		= "agent_version_comparator";
	public static final String	FILTER_FROM_DATE_CREATED 			= "from_date_created";
	public static final String	FILTER_TO_DATE_CREATED 				= "to_date_created";
	public static final String	FILTER_FROM_DATE_MODIFIED 			= "from_date_modified";
	public static final String	FILTER_TO_DATE_MODIFIED 			= "to_date_modified";
	/**
	 * search maps this key to the list of requested property names and FILTER_BL_VALUES to the
	 * list of matched bl_value_ids, both sent to the list_all_properties query.
	 */
	public static final String  FILTER_PROPERTIES					= "property_name";
	public static final String  FILTER_BL_VALUES					= "bl_value_id";
	public static final String  CONCAT_AGENT_MAJOR_MINOR_VERSION    = "concat_agent_major_minor_version"; 
	
	/**
	 * Property name mapped to its attribute map; the keys read here are persistance_type,
	 * native_column_name, alias_column_name, data_type and property_id. It stays null if the
	 * resource could not be loaded.
	 */
	private static Map<String,HashMap<String,String>> nativeProperties;
	
	private static Logger log = RestLoggerUtil.getLogger(RestServerService.class);

	static {
		// Runs once when the class loads, so every instance shares the same table.
		Gson gson = new Gson();
		try {
			// Read as a stream, so the resource also resolves inside a jar. A missing resource
			// throws an IOException, caught below.
			ClassPathResource resource = new ClassPathResource("server_native_properties.json");
			// The anonymous TypeToken subclass keeps the generic type at runtime, so Gson builds
			// maps of String to HashMap<String,String> rather than untyped maps.
			Type recordType = new TypeToken<Map<String,HashMap<String,String>>>(){
                private static final long serialVersionUID = 5233353582851117618L;
            }.getType();
            // try-with-resources closes the reader, and with it the resource stream, even when
            // parsing throws.
            try (JsonReader reader = new JsonReader(new InputStreamReader(resource.getInputStream()))) {
                nativeProperties = gson.fromJson(reader,recordType);
            }
		} catch (IOException e) {
			// Only logs, so class loading still succeeds while nativeProperties stays null.
			log.error("Failed to load server_native_properties.json file.");
		}
	}
	
	/**
	 * Constructor injection; the wrapper is held for the lifetime of the service.
	 */
	public RestServerService(RestServiceServiceWrapper serviceServiceWrapper) {
		this.serviceServiceWrapper = serviceServiceWrapper;
	}
	
	/**
	 * API to get details of a given server using server id.
	 *
	 * @param id - server id
	 * @return - ServerDetailsResponseBean containing details of the server
	 * @throws BlRemoteException - error accessing the server
	 * @throws NotFoundException - cannot find server with given ID
	 * @throws BlException		 - error accesing properties
	 * @throws IOException		 - an IO error occurred
	 */
	public ServerDetailsResponseBean getServerDetails(Integer id) throws BlRemoteException, NotFoundException, BlException, IOException {
		HashMap<String, BlValue> propertiesFilterParam = new HashMap<String, BlValue>();
		FilterParams filterParams = new FilterParams();
		ServerListResponseBean servers;
		Map<String, String> properties = new HashMap<String, String>();
		// Narrows the list query to this id; only the first row returned is used below.
		filterParams.addFilter(FILTER_ID, id);  // Set filter params to id
		Server server = serviceServiceWrapper.getServerService().findById(id);

		try {
			// No paging is passed, so the query returns every row that matches the id filter.
			servers = this.getAllServers(null, filterParams);
			ServerBean server1 = null;
			// With no matching row, the response carries a null server and an empty property map
			// instead of failing.
			if (!servers.getServers().isEmpty()) {
				server1 = servers.getServers().get(0);
				
				if (server1.getAclId() != null) {
					
					// The numeric ACL id is swapped for the resolved ACL object and then cleared,
					// so the response carries only the resolved form.
					server1.setBlAcl(new RestAclService().getAclFromId(server1.getAclId(), 5004));
					server1.setAclId(null);
				}

				// Only overridden properties are included, as getServerProperties reads nothing
				// else.
				properties = this.getServerProperties(servers.getServers().get(0).getId());
				return new ServerDetailsResponseBean(servers.getServers().get(0), properties);
			}
			else {
				return new ServerDetailsResponseBean(server1, properties);
			}
		} catch (SQLException e) {
			// SQL failures become an HTTP 500 that keeps the driver message and the cause.
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		}

	}
	
	/**
	 * this function returns the list of all existing servers
	 * @param pagingParams paging of the result, may be null
	 * @param filterParams filters applied to the query
	 * @return ServerListResponseBean with the servers and the total record count
	 * @throws SQLException 
	 * @throws IOException 
	 * @throws BlException 
	 */
	public ServerListResponseBean getAllServers(PagingParams pagingParams, FilterParams filterParams) throws SQLException, IOException, BlException {
		
		// filterParams must not be null, since validation calls containsFilter on it before any
		// query is built.
		validateDateFormate(filterParams);
		
		List<ServerBean> serverList = new ArrayList<ServerBean>();
		SPrimitiveHashMap params = new SPrimitiveHashMap();
		// Display servers based on the user's permissions
		Session session = serviceServiceWrapper.getSessionService().getCurrentSession();
		if (session != null) {
			SecurityContext securityContext = session.getSecurityContext();
			params.put("ROLE_ID", securityContext.getRoleId());
		}
		int totalRecords = 0;
		ResultSet rs = null;
		try {
			// The named query receives the role id, the filters and the paging; a null
			// pagingParams is passed through unchanged.
			Query query = new Query("get_all_servers",params);
			query.setFilterParams(filterParams);
			query.setPagingParams(pagingParams);
			rs = query.execute();
			while (rs.next()) {
				// Read on every row and overwritten, so the last row's count is kept; with no rows
				// the total stays 0.
				totalRecords = rs.getInt("total_records");
				serverList.add(new ServerBean(rs));
			}
		} finally {
			// Runs even when ServerBean construction throws, so the result set is always released.
			DBServiceImpl.cleanupResources(rs);
		}
		return new ServerListResponseBean(serverList,totalRecords);
	}
	
	/**
	 * Each of the four date filters that is present is validated through its toString form; absent
	 * filters are skipped, so an empty FilterParams passes.
	 */
	private void validateDateFormate(FilterParams filterParams) {
		if(filterParams.containsFilter(RestServerService.FILTER_FROM_DATE_CREATED)) {
			DateUtils.validateDate(filterParams.getFilterValue(RestServerService.FILTER_FROM_DATE_CREATED).toString());
		}
		if(filterParams.containsFilter(RestServerService.FILTER_TO_DATE_CREATED)) {
			DateUtils.validateDate(filterParams.getFilterValue(RestServerService.FILTER_TO_DATE_CREATED).toString());
		}
		if(filterParams.containsFilter(RestServerService.FILTER_FROM_DATE_MODIFIED)) {
			DateUtils.validateDate(filterParams.getFilterValue(RestServerService.FILTER_FROM_DATE_MODIFIED).toString());
		}
		if(filterParams.containsFilter(RestServerService.FILTER_TO_DATE_MODIFIED)) {
			DateUtils.validateDate(filterParams.getFilterValue(RestServerService.FILTER_TO_DATE_MODIFIED).toString());
		}
	}
	
	/**
	 * API to create a new server
	 *
	 * @param serverRequest request bean containing details of the server to be created
	 * @return ServerDetailsResponseBean   created server
	 * @throws BlException if failed to create server
	 * @throws IOException if an IO error occurred
	 */
	public ServerDetailsResponseBean create(ServerRequestBean serverRequest) throws BlException, IOException {
		// Spring Assert throws IllegalArgumentException for a null request or for a name that is
		// null, empty or only whitespace.
		Assert.notNull(serverRequest, "Server Request cannot be null");
		Assert.hasText(serverRequest.getName(),
					"'name' cannot be null. Please specify the server name");
		
		// Check if server already exists
		if(serviceServiceWrapper.getServerService().serverExists_api(serverRequest.getName())) {
			String errorString = String.format("Server %s already exists", serverRequest.getName());
			throw new ResponseStatusException(HttpStatus.CONFLICT, errorString);
		}
		
		
		Group group = null;
		// The group is resolved before the server is built, so an unknown group fails the call
		// before anything is saved.
		if (serverRequest.getGroup() != null)
			group = RestControllerUtils.getGroupbyType(serverRequest.getGroup().getGroupId(),
						serverRequest.getGroup().getPath(), 5003, true);
		
		// create new server
		Server server = ServerFactory.createInstance();		
		
		//verify properties are available on  the server
		if(serverRequest.getProperties() != null) {
			// Validation runs before the transaction, so a bad property name yields 400 with
			// nothing saved.
			checkProperties(serverRequest.getProperties());
		}
		
		// true selects the create path inside the transaction.
		saveServer(serverRequest, server, true);

		// add to  server group
		if (group != null)
			serviceServiceWrapper.getServerGroupService().addServerToGroup((ServerGroup)group, server.getDeviceId(), server.getName());
		
		// The response is rebuilt through the list query, so it has the same shape as a detail
		// lookup.
		return getServerDetails(server.getDeviceId());
	}
	
	/**
	 * 
	 * @param serverRequest 'name' of server and optional description is read from server request
	 * @param server server to be saved
	 * @param isNew true to create the server, false to update an existing one
	 * @throws BlException if failed to save server
	 * 
	 */
	private void saveServer(ServerRequestBean serverRequest, Server server, boolean isNew) throws BlException {
		// The server is handed in as the operation's work object; the steps in doDBOperation run
		// only when execute is called.
		TransactionalOperation operation = new TransactionalOperation(server) {
			protected void doDBOperation() throws BlException, DBException, ResponseStatusException {
				
				//set properties 
				server.setName(serverRequest.getName());
				server.setDescription(serverRequest.getDescription());
				// Enrollment happens before the agent refresh and before request values are
				// applied.
				server.enroll();
				
				// update all properties from Agent
				updateServerPropetyValuesFromAgent(true,server);
				
				// update custom properties from request
				if(serverRequest.getProperties() != null) {
					// Request values are applied after the agent refresh, so a value from the
					// request replaces one read from the agent.
					updateServerPropertyValues(serverRequest.getProperties(), server);
				}
				
				// Save the server
				if(isNew) {
					// The work object is cast back to Server for the create or update call chosen
					// by isNew.
					serviceServiceWrapper.getServerService().create((Server)getWorkObject());
				}
				else {
					serviceServiceWrapper.getServerService().update((Server)getWorkObject());
				}
			}
		};
		// Nothing is created or updated until this call runs the operation.
		operation.execute(TransactionType.REQUIRED);
	}
	
	
	/**
	 * A HostInfoException does not fail the save: an agentless object is marked NOT_INSTALLED, any
	 * other server UNAVAILABLE with a warning, and the save continues.
	 */
	private void updateServerPropetyValuesFromAgent(boolean isNew, Server server) throws BlRemoteException, BlException {
		if(isNew) { 
			// clear cached results if its new server
			serviceServiceWrapper.getAgentConnectionService().clearCachedResultsForServer(server.getName());
		}
		
		try {
			// Pulls current property values from the server's agent; the 300L argument is passed
			// through as given.
			serviceServiceWrapper.getServerService().updatePropertyValuesFromAgent(server, true, 300L);
		} catch (HostInfoException hie) {
			if(server instanceof AgentlessManagedObject) {
				server.setAgentState(AgentStateEnum.NOT_INSTALLED);	
			}
			else {
				server.setAgentState(AgentStateEnum.UNAVAILABLE);
				log.warn("Setting agent state as unavaliable, message : {} ", hie.getMessage());
			}				
		}
	}
	
	/** 
	 * Save the editable properties from the request on the server
	 */
	private void updateServerPropertyValues(Map<String, String> data, Server server) throws BlException, NotFoundException {
		// Only keys naming an editable property of the current server property set class are
		// converted; unknown or read-only keys and values that convert to null are skipped. For
		// {"A":"1","B":"x"} where only A exists and is editable, only A is set on the server.
		Map<Property, BlValue> propertyValueMap = new HashMap<Property,BlValue>();
		
		PropertySetClass psc = serviceServiceWrapper.getPropertySetClassService().getCurrentPropertySetClass(PropertySetClassConstants.SERVER.getSDataTypeKey().getDataTypeId());
		Map<String, Property> propertyMetaDataMap = psc.getPropertiesMap();
		
		Set<String> dataKey = data.keySet();
		
		BlValueService blvalueService = ServiceService.getInstance().getBlValueService();
		
		for (String key : dataKey) {
			
			Property p = propertyMetaDataMap.get(key);
			if (p != null && p.isEditable()) {
				BlValue value =  blvalueService.createBlValue(psc, p.getDataType(), data.get(key));
				if (value == null) {
					continue;
				}
				propertyValueMap.put(p, value);
			}
			propertyValueMap.keySet().stream().forEach(property -> server.setOverriddenValue(property, propertyValueMap.get(property)));
		}
		// The factory cache is refreshed after the overrides so later reads see the new values.
		ServerFactory.updateCache(server);
	}
	
	/**
	 * Collects every unknown or non-editable key before failing, so one 400 response lists all of
	 * them; for keys OS and FOO where only OS is editable, the message ends with [FOO].
	 */
	private void checkProperties(Map<String, String> data) throws BlException, NotFoundException {
		PropertySetClass psc = serviceServiceWrapper.getPropertySetClassService().getCurrentPropertySetClass(PropertySetClassConstants.SERVER.getSDataTypeKey().getDataTypeId());
		
		Map<String, Property> propertyMetaDataMap = psc.getPropertiesMap();
		
		Set<String> dataKey = data.keySet();
		
		List<String> name = new ArrayList<String>();
		
		for (String key : dataKey) {
			
			Property p = propertyMetaDataMap.get(key);
			if(p != null && p.isEditable()) {
				continue;
			}else {
				name.add(key);
			}
		}
		
		if(!name.isEmpty()) {
			String s = String.format("Test The specified properties are not available on application server or is not editable. Properties: %s", name.toString() );
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, s);
		}
	}
	
	
	/**
	 * API to enroll a new server
	 *
	 * @param ipAddress - ip address of server to be enrolled
	 * @param serverName - name of the server to be enrolled
	 * @return True if server is enrolled successfully
	 * @throws BlRemoteException
	 * @throws NotFoundException
	 * @throws BlException
	 */
	public boolean enrollServers(String ipAddress, String serverName) throws BlRemoteException, NotFoundException, BlException{
	     
		// The result is the boolean returned by addServerWithUniqueIP, which gets the name, the
		// address and the flag true.
		ServerService serverService = ServiceService.getInstance().getServerService();       
		return serverService.addServerWithUniqueIP(serverName, ipAddress, true);
	}
	
	/**
	 * API to update properties of a server
	 *
	 * @param name - name of the server
	 * @param propertiesToUpdate - property names mapped to their new values
	 * @return True once the server is updated
	 * @throws BlRemoteException
	 * @throws NotFoundException
	 * @throws BlException
	 */
	public boolean updateServerProperties(String name, Map<String, String> propertiesToUpdate) throws BlRemoteException, NotFoundException, BlException{
		// Walks the map from getLocalPropertiesMap, so request keys missing from it are ignored.
		// Editable properties with type id INTEGER go through Long.parseLong, which throws
		// NumberFormatException on text such as "abc"; STRING values are stored as given, and any
		// other type id is skipped. For {"COUNT":"12"} with COUNT an integer property, an integer
		// BlValue of 12 is set.
		Map <Property, BlValue> propertyValueMap = new HashMap<Property, BlValue>();		
		
		PropertySetClass serverClass = ServiceService.getInstance().getPropertySetClassService().findPropertySetClassByConstant(PropertySetClassConstants.SERVER);
		BlValueService blvalueService = ServiceService.getInstance().getBlValueService();
		
		Map<String, Property> localProperties = serverClass.getLocalPropertiesMap();
		for (String property : localProperties.keySet()) {
			if (propertiesToUpdate.containsKey(property) && localProperties.get(property).isEditable()) {
				switch (((SDataTypeKey) localProperties.get(property).getDataType().getDBKey()).getDataTypeId()) {
					case RestServerService.INTEGER:
						propertyValueMap.put(localProperties.get(property), blvalueService.createIntegerBlValue(Long.parseLong(propertiesToUpdate.get(property))));
						break;
					case RestServerService.STRING:
						propertyValueMap.put(localProperties.get(property), blvalueService.createStringBlValue(PrimitiveDataType.STRING, propertiesToUpdate.get(property)));
						break;
				}
			}
		}
		
		ServerService serverService = ServiceService.getInstance().getServerService();
		// The server is found by name only after all values are converted, so a parse failure
		// leaves it untouched.
		Server server = serverService.findByName(name);
		
		for (Property property : propertyValueMap.keySet()) {
			server.setOverriddenValue(property, propertyValueMap.get(property));
		}
		
		// Saved directly through the server service, without a TransactionalOperation; the method
		// returns true whenever this call does not throw.
		serverService.update(server);
		
		return true;
	}
	
	/**
	 * API to get properties of a server
	 *
	 * @param serverId - server id of the server
	 * @return A map of properties of the server
	 * @throws BlRemoteException
	 * @throws NotFoundException
	 * @throws BlException
	 */
	public Map<String, String> getServerProperties(Integer serverId) throws BlRemoteException, NotFoundException, BlException{
		// Only overridden properties are returned, keyed by property name, with each value in its
		// string form.
		Map<String, String> properties = new HashMap<String, String>();
		
		ServerService serverService = ServiceService.getInstance().getServerService();
		Server server = serverService.findById(serverId);
		List<Property> propertyList = server.getOverriddenProperties();
		for(Property property : propertyList) {
			properties.put(property.getName(),  server.getPropertyValueAsString(property.getName()));
		}
		
		return properties;
	}
	
	/**
	 * A server that is already decommissioned raises NotFoundException, so a repeated call for the
	 * same id fails. The response pairs the given id with the name read before decommissioning.
	 */
	public IServerDecommissionResponse decommisionServer(int deviceId) throws BlRemoteException, NotFoundException, BlException{
		
		ServerService serverService = ServiceService.getInstance().getServerService();
		Server server = serverService.findById(deviceId);
		
		if (server.isDecommisioned())
			throw new NotFoundException();
		serverService.decommission(server.getDeviceId());
		
		IServerDecommissionResponse response = new ServerDecommissionResponseBean(deviceId, server.getName(), true);
		return response;
		
	}
	
	/**
	 * API to search servers matching a condition, with their properties
	 *
	 * @param firstIndex - index of the first record to return
	 * @param lastIndex - index of the last record to return
	 * @param searchCondition - condition for searching
	 * @return ServerDetailsListBean containing details of the matching servers
	 * @throws Exception - error searching the servers
	 */
	public ServerDetailsListBean search(Integer firstIndex, Integer lastIndex, ICondition searchCondition) throws Exception {
		// Substituted for the %mo_table% placeholder in the property query text.
		String modelTypeTableName = "device";

		ServerDetailsListBean serverDetailsList = new ServerDetailsListBean();
		Map<String, PropertyInfo> propertyMap = new HashMap<String, PropertyInfo>();
		List<Integer> blValueIds = new ArrayList<Integer>();
		Map<Integer, List<IProperty>> blValuePropertiesMap = new HashMap<Integer, List<IProperty>>();
		// A LinkedHashMap keeps server entries in the order rows are read.
		Map<Integer, IServerDetailsProperties> blValueServerDetailsMap = new LinkedHashMap<Integer, IServerDetailsProperties>();
		boolean pagingEnabled = true;
		ResultSet serverRS = null;
		ResultSet propertiesRS = null;
		int totalRecords = 0;
		SecurityContext securityContext = ServiceManager.getInstance().getSessionService().getCurrentSession().getSecurityContext();
		int sRoleId = securityContext.getRoleId();
		SPrimitiveHashMap params = new SPrimitiveHashMap();
		// The role id is always added to the search parameters.
		params.put("ROLE_ID", sRoleId);

		// Paging is on only when both indexes are given; otherwise FIRST_INDEX and LAST_INDEX are
		// never added.
		if (firstIndex == null || lastIndex == null) {
			pagingEnabled = false;
		} 
		Map<String, Property> tssaPropertyMap = ServiceService.getInstance().getPropertySetClassService()
		.findPropertySetClassByConstant(PropertySetClassConstants.SERVER).getPropertiesMap();

		Map<String, Object> propertiesFilterParam = new HashMap<String, Object>();
		// A null condition is replaced by an empty ConditionBean before its properties are read.
		if (searchCondition == null) {
			searchCondition = new ConditionBean();
		}
		List<String> properties = searchCondition.getProperties();
		// Each requested name must exist in the server property set class; the first unknown name
		// gives a 400 that lists every valid name.
		properties.forEach(property -> {
			if(!tssaPropertyMap.containsKey(property)) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
						"Property "+property+" does not exist for the server. Valid properties are "+tssaPropertyMap.keySet().toString()
					);
			}
		});
		// A non-empty list restricts the property query to those names; with no names no such
		// filter is added.
		if (properties != null && !properties.isEmpty()) {
			propertiesFilterParam.put(RestServerService.FILTER_PROPERTIES, properties);
		}				
		
		// Builds type and storage metadata for every server property. Enumerated properties also
		// record their element type id, and the primitive flag is true only for a
		// PrimitiveDataType.
		for (String propertyName : tssaPropertyMap.keySet()) {						
			Property property = tssaPropertyMap.get(propertyName);
			PropertyInfo propInfo=new PropertyInfo();
			propInfo.setName(property.getName());	
			if(property.getPropertyType() instanceof EnumeratedDataType) {
				propInfo.setElementTypeId(
						((SDataTypeKey)((EnumeratedDataType)property.getPropertyType()).getElementType().getDBKey()).getDataTypeId());
			}
			propInfo.setTypeId(((SDataTypeKey)property.getDataType().getDBKey()).getDataTypeId());
			propInfo.setTypeName(property.getDataType().getName());
			propInfo.setPrimitive(property.getPropertyType() instanceof PrimitiveDataType ? true : false);
			// PersistenceType.valueOf throws IllegalArgumentException if the JSON holds a name
			// that is not a constant; names absent from the table are EXTENDED.
			if(nativeProperties.containsKey(propertyName)) {
				propInfo.setPersistenceType(PersistenceType.valueOf(nativeProperties.get(propertyName).get("persistance_type")));
				propInfo.setNativeColoumn(nativeProperties.get(propertyName).get("native_column_name"));
			} else {
				propInfo.setPersistenceType(PersistenceType.EXTENDED);
			}
			propertyMap.put(propertyName, propInfo);
		}	
		if (pagingEnabled) {
			params.put("FIRST_INDEX", firstIndex);
			params.put("LAST_INDEX", lastIndex);
		}
		JsonNode condition = searchCondition.getCondition();							

		try {
			QueryUtils utils = QueryUtils.getInstance();
			// The SQL is generated from the search_servers template, the role and paging
			// parameters, the JSON condition and the property metadata; the same parameters are
			// passed again when it runs.
			String sqlQuery = utils.getSearchQuery("search_servers", params, condition, propertyMap, null);

			serverRS = DBServiceImpl.executeSQLString(sqlQuery, params);
			while (serverRS.next()) {
				totalRecords = serverRS.getInt("total_records");
				// bl_value_id links each server row to its property rows in the second query.
				blValueIds.add(serverRS.getInt("bl_value_id"));	
				ServerBean server = new ServerBean(serverRS);	
				// Native values must be read now, while the cursor is still on this row.
				populateNativeProperties(serverRS,propertyMap,blValuePropertiesMap,properties);
				// Properties start as null and are filled in once the property query has run.
				IServerDetailsProperties serverDetails =  new ServerDetailsPropertiesBean(server,null);
				blValueServerDetailsMap.put(serverRS.getInt("bl_value_id"), serverDetails);
			}
			
			if (!blValueIds.isEmpty()) {
				// Limits the property query to the bl_value_ids of the servers just read.
				propertiesFilterParam.put(RestServerService.FILTER_BL_VALUES, blValueIds);
			}

			sqlQuery = utils.getPagedQuery("list_all_properties",null,propertiesFilterParam);
			// replaceAll treats the pattern as a regular expression; %mo_table% has no special
			// characters, so it matches literally.
			sqlQuery = sqlQuery.replaceAll("%mo_table%", modelTypeTableName);

			propertiesRS = DBServiceImpl.executeSQLString(sqlQuery,params);

			while(propertiesRS.next()) {

				Integer blvalueId = propertiesRS.getInt("bl_value_id");
				Integer propertyId = propertiesRS.getInt("property_id");
				String propertyName = propertiesRS.getString("name");
				String type = propertiesRS.getString("data_type_name");
				String value = propertiesRS.getString("value");


				IProperty property = new PropertyBean(propertyId, propertyName, type, value);

				// Rows are grouped by bl_value_id and appended to the list
				// populateNativeProperties created, so each server lists native properties first,
				// then extended ones.
				if (!blValuePropertiesMap.containsKey(blvalueId)) {
					List<IProperty> propertylist = new ArrayList<IProperty>();
					blValuePropertiesMap.put(blvalueId, propertylist);
				}
				blValuePropertiesMap.get(blvalueId).add(property);
			}

			// The output order follows the row order and paging order of the server query.
			for (Integer blvalueId:blValueServerDetailsMap.keySet()) {
				// Each server receives its grouped list, in the order of the server query.
				blValueServerDetailsMap.get(blvalueId).setProperties(blValuePropertiesMap.get(blvalueId));
				serverDetailsList.add(blValueServerDetailsMap.get(blvalueId));
			}

			serverDetailsList.setTotalRecords(totalRecords);
		} catch (SQLException | IOException | BlException e) {
			// The exception is logged and rethrown unchanged; the finally block still closes both
			// result sets.
			log.error(e.getMessage());
			throw e;
		} finally {			
			DBServiceImpl.cleanupResources(serverRS);
			DBServiceImpl.cleanupResources(propertiesRS);
		}	
		return serverDetailsList;
	}
	
	/**
	 * For each NATIVE property, filtered by the requested names when any were given, reads the
	 * value from the current row. The alias column is used when present, otherwise the native
	 * column. The JSON data_type is compared with each PropertyDataTypes id as text; no match
	 * gives value "" and type "undefined". Under JDBC, SQL NULL reads as 0 for getInt and false
	 * for getBoolean.
	 */
	private void populateNativeProperties(ResultSet serverRS, Map<String, PropertyInfo> propertyMap,Map<Integer, List<IProperty>> blValuePropertyMap, List<String> filterProperties) throws SQLException {
		List<IProperty>properties = new ArrayList<IProperty>();
		
		
		for(PropertyInfo property: propertyMap.values()) {
			if(property.getPersistanceType() == PersistenceType.NATIVE) {
				String value;
				String type = "undefined";
				if(filterProperties.size()>0 && !filterProperties.contains(property.getName())) {
					continue;
				}
			
				String columnName;
				
				if(nativeProperties.get(property.getName()).containsKey("alias_column_name")) {
					columnName = nativeProperties.get(property.getName()).get("alias_column_name");
				} else {
					columnName = nativeProperties.get(property.getName()).get("native_column_name");
				}
				if(nativeProperties.get(property.getName()).get("data_type").equals(PropertyDataTypes.String.getDataTypeId().toString())) {
					value = serverRS.getString(columnName);
					type = PropertyDataTypes.String.toString();
				} else if(nativeProperties.get(property.getName()).get("data_type").equals(PropertyDataTypes.Integer.getDataTypeId().toString())) {
					// If the column holds 7, the value is "7" and the type is
					// PropertyDataTypes.Integer.toString().
					value = Integer.toString(serverRS.getInt(columnName));	
					type = PropertyDataTypes.Integer.toString();
				} else if(nativeProperties.get(property.getName()).get("data_type").equals(PropertyDataTypes.Boolean.getDataTypeId().toString())) {
					value = Boolean.toString(serverRS.getBoolean(columnName));
					type = PropertyDataTypes.Boolean.toString();
				} else if(nativeProperties.get(property.getName()).get("data_type").equals(PropertyDataTypes.Date.getDataTypeId().toString())){
					value = serverRS.getDate(columnName).toString();
					type = PropertyDataTypes.Date.toString();
				} else {
					value = "";	
				}
				
				// property_id is stored as text in the JSON and parsed here; a non-numeric value
				// throws NumberFormatException.
				Integer propertyId = Integer.parseInt(nativeProperties.get(property.getName()).get("property_id"));
				String propertyName = property.getName();
				 
				IProperty resProperty = new PropertyBean(propertyId,propertyName,type,value);
				properties.add(resProperty);
			}
		}
		// A fresh list is stored under the row's bl_value_id, replacing any list already stored
		// for that id.
		blValuePropertyMap.put(serverRS.getInt("bl_value_id"), properties);
	}

}
