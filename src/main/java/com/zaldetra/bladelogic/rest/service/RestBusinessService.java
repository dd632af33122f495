/*
 * Models business services as groups under a "Business Services" root group and enrolls their
 * servers and applications. Listing reads each direct child group of the root and turns each child
 * smart group of type code 5007 into an application bean through RestApplicationService. Enrolling
 * creates the service group path, finds or enrolls each server named by the request's applications
 * through RestServerService, assigns the servers to the group in one bulk call, and then enrolls
 * each application. Deleting resolves the group by its qualified path and removes it. Platform
 * services are fetched from the ServiceService singleton on each call instead of being kept in
 * fields.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.api.DeleteService;
import com.bladelogic.om.infra.app.api.GroupService;
import com.bladelogic.om.infra.app.api.ServerGroupService;
import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.keys.SBLGroupKey;
import com.bladelogic.om.infra.model.base.keys.SDeviceKey;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.smartgroup.SmartGroup;
import com.bladelogic.om.infra.model.property.Property;
import com.bladelogic.om.infra.model.property.PropertySetClass;
import com.bladelogic.om.infra.model.property.PropertySetClassService;
import com.bladelogic.om.infra.model.server.Server;
import com.bladelogic.om.infra.model.server.ServerService;
import com.zaldetra.bladelogic.rest.beans.RestApplicationBean;
import com.zaldetra.bladelogic.rest.beans.servers.ServerEnrollRequestBean;
import com.zaldetra.bladelogic.rest.beans.service.BusinessServiceRequestBean;
import com.zaldetra.bladelogic.rest.configuration.BSAProperySystemUtils;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RestBusinessService {
	/**
	 * Root group name; every path built here starts with "/" plus this value, e.g. "/Business
	 * Services/Payroll".
	 */
	public static final String businessServiceRoot = "Business Services";
	@Autowired
	RestServerService restServerService;
	@Autowired
	RestApplicationService restApplicationService;
	/**
	 * Created directly rather than injected by Spring, so each instance of this service holds its
	 * own utils object.
	 */
	BSAProperySystemUtils propertySystemUtils=new BSAProperySystemUtils();

	/**
	 * Builds one bean per direct child group of the root, copying its id, name and description.
	 * Returns an empty list when the root path lookup throws NotFoundException.
	 */
	public List<BusinessServiceRequestBean> getBusinessServices() throws NotFoundException, BlException {
		List<BusinessServiceRequestBean> services = new ArrayList<BusinessServiceRequestBean>();
		GroupService groupService = ServiceService.getInstance().getGroupService();
        Group businessServiceGroup =null;
        try {
        	businessServiceGroup = groupService.createGroupPath(5003,	"/"+businessServiceRoot);
        }
        catch(NotFoundException nfe) {
        	return services;
        }
        // Only direct children of type code 5003 are read, so groups nested deeper under a service
        // are not listed.
        List<Group> serviceGroups = groupService.findAllByParentGroup(5003, businessServiceGroup.getGroupId());
        for(Group serviceGroup: serviceGroups) {
        	BusinessServiceRequestBean serviceBean = new BusinessServiceRequestBean();
        	serviceBean.setId(serviceGroup.getGroupId());
        	serviceBean.setName(serviceGroup.getName());
        	serviceBean.setDescription(serviceGroup.getDescription());
        	// The cast below needs every child group of type code 5007 to be a SmartGroup; any
        	// other Group subtype raises ClassCastException.
        	List<Group> applicationSGroups = groupService.findAllByParentGroup(5007, serviceGroup.getGroupId());
        	List<RestApplicationBean> applicationBeans = new ArrayList<RestApplicationBean>();
        	for(Group applicationGroup:applicationSGroups) {
        		applicationBeans.add(restApplicationService.getApplication((SmartGroup)applicationGroup));
        	}
        	serviceBean.setApplications(applicationBeans);
        	services.add(serviceBean);
        }
        return services;
	}
	
	/**
	 * Resolves "/Business Services/<name>" and deletes that group as type code 5003. It always
	 * returns true, and every failure reaches the caller as an exception.
	 */
	public boolean deleteBusinessService(String businessServiceName) throws BlRemoteException, NotFoundException, BlException {
		DeleteService deleteService = ServiceService.getInstance().getDeleteService();
		ServerGroupService serverGroupService = ServiceService.getInstance().getServerGroupService();
		Group businessService = serverGroupService.getGroupByQualifiedName("/"+businessServiceRoot+"/"+businessServiceName);
		deleteService.deleteModelObject(5003, businessService.getDBKey(), false);
		return true;
	}
	
	/**
	 * The group path is created before any server work so that the group key exists for the bulk
	 * assignment. Applications are enrolled only after their servers have been assigned, using the
	 * service name as the parent. A null application list throws NullPointerException in the first
	 * loop.
	 */
	public boolean enrollBusinessService(BusinessServiceRequestBean businessService) throws BlRemoteException,BlException {
		GroupService groupService = ServiceService.getInstance().getGroupService();
		ServerService serverService = ServiceService.getInstance().getServerService();
		ServerGroupService serverGroupService = ServiceService.getInstance().getServerGroupService();
		//create the root and leaf service group
		Group businessServiceGroup = groupService.createGroupPath(5003, 
				"/"+businessServiceRoot+"/"+businessService.getName());
		List<ServerEnrollRequestBean> serverBeans = new ArrayList<ServerEnrollRequestBean>();
		List<SDeviceKey> servers = new ArrayList<SDeviceKey>();
		//for each application list the servers associated and enroll
		for(RestApplicationBean application:businessService.getApplications()) {
			// Server lists from all applications are merged without de-duplication, so a server
			// named in two applications is resolved twice.
			serverBeans.addAll(application.getServers());
		}
		if(serverBeans!=null) {
			for(ServerEnrollRequestBean serverBean:serverBeans) {
				Server server = null;
				try {
					// Lookup is by name. On NotFoundException the server is enrolled with its IP
					// address and name and then looked up again; if that second lookup fails, its
					// NotFoundException propagates.
					server = serverService.findByName(serverBean.getName());
				}
				catch(NotFoundException nfe) {
					restServerService.enrollServers(serverBean.getIpAddress(),serverBean.getName());
					server = serverService.findByName(serverBean.getName());
				}
				// bulkAssignServersToGroup takes device keys, so each found server's DB key is
				// cast to SDeviceKey.
				servers.add((SDeviceKey) server.getDBKey());
			}
		}
		serverGroupService.bulkAssignServersToGroup((SBLGroupKey)businessServiceGroup.getDBKey(), servers, true);
		for(RestApplicationBean application:businessService.getApplications()) {
			restApplicationService.enrollApplication(businessService.getName(), application);		
		}
		return true;
	}
	
	/**
	 * Finds the property class at classPath and returns its property named "IS_SERVICE*". If that
	 * property is missing, it creates a non-required String property with an empty description,
	 * adds it as a local property and persists the class through update(). When the class already
	 * has the property locally, the new property is returned without being saved.
	 */
	private Property addPropertyIfDoesNotExists(String classPath) throws BlRemoteException, NotFoundException, BlException {
		String businessPropertyName="IS_SERVICE*";
		PropertySetClassService service = ServiceService.getInstance().getPropertySetClassService();
		PropertySetClass serverStaticGroupClass = service.findVisibleClassByFullyQualifiedName(classPath);
		Property property = serverStaticGroupClass.getPropertyByName(businessPropertyName);
		if(property==null) {
			property = propertySystemUtils.createSimpleProperty(businessPropertyName, "", "Primitive:/String", false,false,false);
			if(!serverStaticGroupClass.hasLocalPropertyCheckByName(property)) {
				serverStaticGroupClass.addLocalProperty(property);
				service.update(serverStaticGroupClass);	
			}
		}
		return property;
	}
}
