/*
 * Same base for software depot objects as DepotSoftwareBean, built from the same columns, but it
 * tracks IContainer objects instead of integer IDs and implements IDepotSoftwareV2. The container
 * set starts empty, only grows through addContainer or setContainers, and is handed out as a list
 * copy. DepotSoftwareDEB builds on this class.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.software;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.catalogs.IContainer;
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

public abstract class DepotSoftwareBeanV2 extends DepotObjectBean implements IDepotSoftwareV2{

	private String installCommand;
	private String uninstallCommand;
	private OSBean os;
	private IDepotSoftwareTypeBean depotSoftwareType;
	/**
	 * Duplicate detection depends on the equals and hashCode methods of whichever IContainer
	 * implementation is added.
	 */
	private Set<IContainer> container; 
	
	/**
	 * The row must contain install_command, uninstall_command, os_id, osname, software_default_id,
	 * software_name and location besides the columns DepotObjectBean reads; a missing column label
	 * makes the JDBC getter throw SQLException.
	 */
	public DepotSoftwareBeanV2(ResultSet rs) throws SQLException, BlRemoteException, BlException {
		super(rs);
		installCommand = rs.getString("install_command");
		uninstallCommand = rs.getString("uninstall_command");
		// A NULL os_id or software_default_id is read as 0 by getInt.
		os = new OSBean(rs.getInt("os_id"), rs.getString("osname"), null);
		depotSoftwareType = new DepotSoftwareTypeBean(rs.getInt("software_default_id"), rs.getString("software_name"), rs.getString("location"));
		// Containers are not part of the row; the set starts empty and is filled later by callers.
		container = new HashSet<IContainer>();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.depotobject.software.IDepotSoftwareV2#getSoftwareType()
	 */
	@Override
	public IDepotSoftwareTypeBean getSoftwareType() {
		return this.depotSoftwareType;
	}

	/*
	 * (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.depotobject.software.IDepotSoftwareV2#getOS()
	 */
	@Override
	public OSBean getOS() {
		return this.os;
	}

	/*
	 * (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.depotobject.software.IDepotSoftwareV2#getInstallCommand()
	 */
	@Override
	public String getInstallCommand() {
		return this.installCommand;
	}

	/*
	 * (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.depotobject.software.IDepotSoftwareV2#getUninstallCommand()
	 */
	@Override
	public String getUninstallCommand() {
		return this.uninstallCommand;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.depotobject.software.IDepotSoftwareV2#addContainer(com.zaldetra.bladelogic.rest.beans.catalogs.IContainer)
	 */
	@Override
	public void addContainer(IContainer container){
		this.container.add(container);
	}

	/*
	 * (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.depotobject.software.IDepotSoftwareV2#getContainers()
	 */
	@Override
	public List<IContainer> getContainers() {
		// Each call copies the set into a fresh list, in no defined order; changes made to the
		// returned list are not reflected in the bean.
		return new ArrayList<IContainer>(container);
	}

	/*
	 * (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.depotobject.software.IDepotSoftwareV2#setContainers(java.util.List)
	 */
	@Override
	public void setContainers(List<IContainer> containerList) {
		// Adds to whatever containers are already held instead of replacing them; a null list
		// throws NullPointerException.
		this.container.addAll(containerList);
	}

}
