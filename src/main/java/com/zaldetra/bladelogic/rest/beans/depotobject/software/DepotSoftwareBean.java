/*
 * Common base for software depot objects built from one result-set row. After DepotObjectBean
 * reads the shared columns, this class reads the install and uninstall commands, the operating
 * system and the software type. It also keeps a set of container IDs that starts empty and only
 * ever grows, through addContainerId or setContainers; getContainers returns a copy of it as a
 * list.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.software;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.common.OSBean;
import com.zaldetra.bladelogic.rest.beans.depotobject.DepotObjectBean;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.hotfix.DepotSoftwareTypeBean;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.hotfix.IDepotSoftwareTypeBean;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 *         Base Class of Software Depot Objects.
 */
public abstract class DepotSoftwareBean extends DepotObjectBean implements IDepotSoftware {

	private String installCommand;
	private String uninstallCommand;
	private OSBean os;
	private IDepotSoftwareTypeBean depotSoftwareType;
	/**
	 * A HashSet, so repeated IDs collapse into one entry and iteration order is not defined.
	 */
	private Set<Integer> containerId; 
	
	public DepotSoftwareBean(ResultSet rs) throws SQLException, BlRemoteException, BlException {
		super(rs);
		installCommand = rs.getString("install_command");
		uninstallCommand = rs.getString("uninstall_command");
		// The OS bean is built from the row's ID and name only; its third argument is always null
		// here.
		os = new OSBean(rs.getInt("os_id"), rs.getString("osname"), null);
		depotSoftwareType = new DepotSoftwareTypeBean(rs.getInt("software_default_id"), rs.getString("software_name"), rs.getString("location"));
		// Every bean starts with no containers; container IDs never come from the row itself.
		containerId = new HashSet<Integer>();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.depotobject.software.IDepotSoftware#getSoftwareType()
	 */
	@Override
	public IDepotSoftwareTypeBean getSoftwareType() {
		return this.depotSoftwareType;
	}

	/*
	 * (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.depotobject.software.IDepotSoftware#getOS()
	 */
	@Override
	public OSBean getOS() {
		return this.os;
	}

	/*
	 * (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.depotobject.software.IDepotSoftware#getInstallCommand()
	 */
	@Override
	public String getInstallCommand() {
		return this.installCommand;
	}

	/*
	 * (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.depotobject.software.IDepotSoftware#getUninstallCommand()
	 */
	@Override
	public String getUninstallCommand() {
		return this.uninstallCommand;
	}
	
	@Override
	public void addContainerId(Integer containerId){
		this.containerId.add(containerId);
	}

	@Override
	public List<Integer> getContainers() {
		// Returns a new list on each call, so changes to it do not reach the set. Adding 7, 3 and
		// 7 yields a list of two elements in HashSet order.
		return new ArrayList<Integer>(containerId);
	}

	@Override
	public void setContainers(List<Integer> containerList) {
		// Merges rather than replaces: with {1, 2} already stored, setContainers([2, 5]) leaves
		// {1, 2, 5}. A null list makes addAll throw NullPointerException.
		this.containerId.addAll(containerList);
	}

}
