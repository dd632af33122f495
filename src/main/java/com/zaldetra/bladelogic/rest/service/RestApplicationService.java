/*
 * Manages applications as smart groups placed under "/Business Services/<service name>". Enrolling
 * an application creates that group path and makes sure three string properties exist on the
 * Server class. It then finds each listed server, enrolling unknown ones through
 * RestServerService, stamps each server with the service name, application name and owner, and
 * assigns the servers to the business service group. Last, it saves a smart group whose condition
 * matches servers carrying both the service and application values. Reading an application
 * evaluates that smart group, and deleting looks the group up by its qualified path and deletes it
 * under the same type id 5007 used at creation.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.api.DeleteService;
import com.bladelogic.om.infra.app.api.GroupService;
import com.bladelogic.om.infra.app.api.ServerGroupService;
import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ListContainer;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.keys.SBLGroupKey;
import com.bladelogic.om.infra.model.base.keys.SDeviceKey;
import com.bladelogic.om.infra.model.condition.Operator;
import com.bladelogic.om.infra.model.condition.expression.Condition;
import com.bladelogic.om.infra.model.condition.expression.ConditionService;
import com.bladelogic.om.infra.model.condition.expression.PropertyCondition;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.smartgroup.SmartGroup;
import com.bladelogic.om.infra.model.group.smartgroup.SmartGroupService;
import com.bladelogic.om.infra.model.property.Property;
import com.bladelogic.om.infra.model.property.PropertySetClass;
import com.bladelogic.om.infra.model.property.PropertySetClassService;
import com.bladelogic.om.infra.model.server.Server;
import com.bladelogic.om.infra.model.server.ServerFactory;
import com.bladelogic.om.infra.model.server.ServerService;
import com.bladelogic.om.infra.model.typesystem.value.BlValueService;
import com.zaldetra.bladelogic.rest.beans.RestApplicationBean;
import com.zaldetra.bladelogic.rest.beans.servers.ServerEnrollRequestBean;
import com.zaldetra.bladelogic.rest.configuration.BSAProperySystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RestApplicationService {

	/**
	 * Used only to build a property definition when one of the three server properties is missing
	 * from the Server class.
	 */
	BSAProperySystemUtils propertySystemUtils = new BSAProperySystemUtils();

	@Autowired
	RestBusinessService restBusinessService;

	@Autowired
	RestServerService restServerService;

	/**
	 * These strings serve both as property names on the Server class and as keys of the map
	 * returned by ensureServicePropertiesDefined.
	 */
	private static final String businessServiceProperty = "BUSINESS_SERVICE";
	private static final String applicationProperty = "APPLICATION_NAME";
	private static final String applicationServiceOwner = "APPLICATION_OWNER";

	/**
	 * The path is built from both names; for example, service "Billing" and application "Api"
	 * resolve "/Business Services/Billing/Api". Returns true on success, and every failure arrives
	 * as an exception.
	 */
	public boolean deleteApplication(String businessServiceName, String applicationName)
			throws BlRemoteException, NotFoundException, BlException {

		ServerGroupService serverGroupService = ServiceService.getInstance().getServerGroupService();
		DeleteService deleteService = ServiceService.getInstance().getDeleteService();

		Group application = serverGroupService
				.getGroupByQualifiedName("/Business Services/" + businessServiceName + "/" + applicationName);
		deleteService.deleteModelObject(5007, application.getDBKey(), false);

		return true;
	}

	public RestApplicationBean getApplication(SmartGroup applicationGroup) throws BlException {
		RestApplicationBean applicationBean = new RestApplicationBean();
		applicationBean.setId(applicationGroup.getGroupId());
		applicationBean.setDescription(applicationGroup.getDescription());
		List<ServerEnrollRequestBean> serverBeans = new ArrayList<ServerEnrollRequestBean>();
		// The owner comes only from the first matching server. When the smart group matches no
		// servers, the owner stays unset and the server list is empty.
		List<Server> servers = evaluateServerSmartGroup(applicationGroup);
		if (!servers.isEmpty()) {
			applicationBean.setApplicationOwner(servers.get(0).getPropertyValueAsString(applicationServiceOwner));
			for (Server server : servers) {
				ServerEnrollRequestBean serverBean = new ServerEnrollRequestBean();
				serverBean.setName(server.getName());
				serverBean.setIpAddress(server.getIPAddress());
				serverBeans.add(serverBean);
			}
		}
		applicationBean.setServers(serverBeans);
		return applicationBean;
	}

	/**
	 * Order matters: the properties must exist before values can be overridden on servers, and
	 * servers must carry those values for the smart group condition created at the end to match
	 * them.
	 */
	public boolean enrollApplication(String businessServiceName, RestApplicationBean application)
			throws BlRemoteException, NotFoundException, BlException {
		BlValueService blValueService = ServiceService.getInstance().getBlValueService();
		ServerService serverService = ServiceService.getInstance().getServerService();
		GroupService groupService = ServiceService.getInstance().getGroupService();
		ServerGroupService serverGroupService = ServiceService.getInstance().getServerGroupService();

		Group businessServiceGroup = groupService.createGroupPath(5003,
				"/Business Services/" + businessServiceName);

		// Creates any of the three properties missing from the Server class and returns all three
		// keyed by name for the value overrides below.
		Map<String, Property> propertyMap = ensureServicePropertiesDefined();

		List<SDeviceKey> enrolledServerKeys = new ArrayList<SDeviceKey>();
		Server server = null;
		for (ServerEnrollRequestBean serverBean : application.getServers()) {
			server = null;
			// A NotFoundException triggers enrollment by IP address and name, then a second
			// lookup. If that lookup also fails, its exception propagates and stops the loop.
			try {
				server = serverService.findByName(serverBean.getName());
			} catch (NotFoundException nfe) {
				// unknown server: enroll it first
				restServerService.enrollServers(serverBean.getIpAddress(), serverBean.getName());
				server = serverService.findByName(serverBean.getName());
			}
			// The key is collected before the property values are written; all keys are assigned
			// to the group in one bulk call after the loop.
			enrolledServerKeys.add((SDeviceKey) server.getDBKey());
			server = serverService.findByName(serverBean.getName());
			server.setOverriddenValue(propertyMap.get(businessServiceProperty),
					blValueService.createStringBlValue(businessServiceName));
			server.setOverriddenValue(propertyMap.get(applicationProperty),
					blValueService.createStringBlValue(application.getName()));
			server.setOverriddenValue(propertyMap.get(applicationServiceOwner),
					blValueService.createStringBlValue(application.getApplicationOwner()));
			// Persists the three overridden values, which the smart group condition relies on.
			serverService.update(server);
		}
		// With an empty server list, bulk assignment is skipped, but the smart group is still
		// created.
		if (!enrolledServerKeys.isEmpty()) {
			serverGroupService.bulkAssignServersToGroup((SBLGroupKey) businessServiceGroup.getDBKey(),
					enrolledServerKeys, true);
		}

		ConditionService conditionService = ServiceService.getInstance().getConditionService();
		SmartGroupService smartGroupService = ServiceService.getInstance().getSmartGroupService();

		// Both conditions are ANDed. For example, a server with BUSINESS_SERVICE "Billing" and
		// APPLICATION_NAME "Api" becomes a member of smart group "Api".
		PropertyCondition condition = conditionService.createPropertyCondition("Class://SystemObject/Server",
				businessServiceProperty, Operator.EQUALS.toString(), businessServiceName);
		PropertyCondition condition1 = conditionService.createPropertyCondition("Class://SystemObject/Server",
				applicationProperty, Operator.EQUALS.toString(), application.getName());

		List<Condition> subConditions = new ArrayList<Condition>();
		subConditions.add(condition);
		subConditions.add(condition1);

		Condition masterCondition = conditionService.createNAryCondition(Operator.BOOLEAN_AND, subConditions);

		// Type id 5007 is the same value deleteApplication passes when deleting, and the group's
		// parent is the business service group.
		SmartGroup applicationSmartGroup = smartGroupService.createSmartGroupWithTypeId(5007, application.getName(),
				application.getDescription(), businessServiceGroup, masterCondition);

		smartGroupService.save(applicationSmartGroup);

		return true;

	}

	private Map<String, Property> ensureServicePropertiesDefined()
			throws BlRemoteException, NotFoundException, BlException {
		Map<String, Property> propertyMap = new HashMap<>();
		propertyMap.put(businessServiceProperty, addPropertyIfDoesNotExists(businessServiceProperty));
		propertyMap.put(applicationProperty, addPropertyIfDoesNotExists(applicationProperty));
		propertyMap.put(applicationServiceOwner, addPropertyIfDoesNotExists(applicationServiceOwner)); 
		return propertyMap;
	}

	/**
	 * Looks the property up on the Server class. When it is absent, builds a String property with
	 * an empty default and adds it locally, then saves the class, unless a local property of that
	 * name already exists. Returns the existing or the newly built property.
	 */
	private Property addPropertyIfDoesNotExists(String propertyName)
			throws BlRemoteException, NotFoundException, BlException {
		PropertySetClassService service = ServiceService.getInstance().getPropertySetClassService();
		PropertySetClass serverClassPath = service
				.findVisibleClassByFullyQualifiedName("Class://SystemObject/Server");
		Property property = serverClassPath.getPropertyByName(propertyName);
		if (property == null) {
			property = propertySystemUtils.createSimpleProperty(propertyName, "",
					"Primitive:/String", true, false, false);
			if (!serverClassPath.hasLocalPropertyCheckByName(property)) {
				serverClassPath.addLocalProperty(property);
				service.update(serverClassPath);
			}
		}
		return property;
	}

	private List<Server> evaluateServerSmartGroup(SmartGroup serverSmartGroup) throws BlException {
		// Membership comes from the platform's evaluation of the smart group, not from the
		// properties read here.
		ListContainer servers = ServerFactory.findAllByServerGroup(serverSmartGroup.getDBKey(), true);
		return servers.getList();
	}

}
