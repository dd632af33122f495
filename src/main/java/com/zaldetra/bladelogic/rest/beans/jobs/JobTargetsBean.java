/*
 * Builds the REST view of a job's targets from server-side job records, turning each job device
 * into a ServerBean and each job device group into a group bean of the matching type. One
 * constructor works from the job's device and device-group lists. The other takes a list of device
 * ids and looks each one up to its header. A list field is left null when its input is null or
 * empty, which keeps it out of the JSON.
 */
package com.zaldetra.bladelogic.rest.beans.jobs;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.SJobDevice;
import com.bladelogic.om.infra.model.base.SJobDeviceGroup;
import com.bladelogic.om.infra.model.base.header.SDeviceHeader;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.bladelogic.om.infra.model.primitive.SIntList;
import com.zaldetra.bladelogic.rest.beans.group.GroupBeanFactory;
import com.zaldetra.bladelogic.rest.beans.group.IServerGroup;
import com.zaldetra.bladelogic.rest.beans.servers.IServerIdentifier;
import com.zaldetra.bladelogic.rest.beans.servers.ServerBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JobTargetsBean implements IJobTargets {
	private List<IServerGroup> serverGroups;
	private List<IServerIdentifier> servers;
	private Boolean skipOnFailure;

	public JobTargetsBean() {
	}

	public JobTargetsBean(List<SJobDevice> jobDevices, List<SJobDeviceGroup> jobDeviceGroups)
			throws BlException, SQLException {
		if (jobDevices != null && jobDevices.size() > 0) {
			this.servers = new ArrayList<IServerIdentifier>();
			for (SJobDevice jobDevice:jobDevices){
				this.servers.add((IServerIdentifier) new ServerBean(jobDevice));
			}

		}
		if (jobDeviceGroups != null && jobDeviceGroups.size() > 0) {
			this.serverGroups = new ArrayList<IServerGroup>();
			for (SJobDeviceGroup jobDeviceGroup:jobDeviceGroups){
				// The group is loaded only to learn its type, which chooses the bean class the
				// factory builds; the bean itself is built from the group id.
				Group serverGroup = GroupFactory.getInstance().findById(jobDeviceGroup.getGroupId());
				this.serverGroups.add((IServerGroup)GroupBeanFactory.buildGroupBean(serverGroup.getType(), jobDeviceGroup.getGroupId()));
			}
		}

	}
	
	/**
	 * Unlike the other constructor, servers is assigned before the loop, so an empty id list
	 * yields an empty list rather than null; the skip flag and server groups stay null.
	 */
	public JobTargetsBean(SIntList deviceIds) throws NotFoundException, BlException {
		Iterator itr = deviceIds.iterator();
		this.servers = new ArrayList<IServerIdentifier>();
		while(itr.hasNext()){
			Integer id = (Integer) itr.next();
			SDeviceHeader deviceHeader = ServiceService.getInstance().getServerService().findHeaderById(id);
			this.servers.add((IServerIdentifier) new ServerBean(deviceHeader));
		}
	}
	
	@Override
	public List<IServerGroup> getServerGroups() {
		return this.serverGroups;
	}

	@Override
	public List<IServerIdentifier> getServers() {
		return this.servers;
	}

	@Override
	public void setServerGroups(List<IServerGroup> serverGroup) {
		this.serverGroups = serverGroup;
	}

	@Override
	public void setServers(List<IServerIdentifier> servers) {
		this.servers = servers;
	}

	@Override
	public Boolean getSkipTargetFlag() {
		return this.skipOnFailure;
	}

	@Override
	public void setSkipTargetFlag(Boolean skipOnFailure) {
		this.skipOnFailure = skipOnFailure;
	}

}
