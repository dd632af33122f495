/*
 * Describes the status of one patch on one server, filled either through setters or from the
 * current row of a JDBC result set. The row constructor turns the numeric status column into a
 * string through RestPatchStatusEnum. It also wraps the object type id in an ObjectTypeBean
 * together with that type's display string.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeDepotSoftwareBean;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;
import com.zaldetra.bladelogic.rest.types.RestPatchStatusEnum;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ServerPatchStatus implements IServerPatchStatus {

	

	Integer deviceId;
	
	String deviceName;
	
 	Integer patchId;
 	
 	IObjectTypeDepotSoftwareBean patchType;
	
 	String patchName;
	
	String patchStatus;
	
	Integer containerId;
	

	
	public ServerPatchStatus(){
		
	}
	
	/**
	 * Reads only the current row; moving the cursor is left to the caller.
	 */
	public ServerPatchStatus(ResultSet rs) throws SQLException{
		
		// JDBC getInt returns 0 for SQL NULL, so a missing device, patch or container id becomes 0
		// rather than null.
		this.deviceId = rs.getInt("device_id");
		this.deviceName = rs.getString("device_name");
		this.patchId = rs.getInt("bl_patch_id");
		this.patchName = rs.getString("patch_name");
		// The status is stored as the enum's toString text, not as the raw pstatus number.
		this.patchStatus = RestPatchStatusEnum.fromValue(rs.getInt("pstatus")).toString();
		this.containerId = rs.getInt("container_id");
		// object_type_id is read twice, once as the type id and once to look up its display string
		// through ModelTypeEnum.
		this.patchType = new ObjectTypeBean(rs.getInt("object_type_id"),ModelTypeEnum.id2DisplayString(rs.getInt("object_type_id")));
		
		
	}
	@Override
	public Integer getDeviceId() {
		return this.deviceId;
	}

	@Override
	public String getDeviceName() {
		return this.deviceName;
	}

	@Override
	public Integer getPatchId() {
		return this.patchId;
	}

	@Override
	public IObjectTypeDepotSoftwareBean getPatchType() {
		return this.patchType;
	}

	@Override
	public String getPatchName() {
		return this.patchName;
	}

	/**
	 * Exposes containerId under the parent container name used by the interface.
	 */
	@Override
	public Integer getParentContainerId() {
		return this.containerId;
	}
	
	@Override
	public String getPatchStatus() {
		return this.patchStatus;
	}
	
	@Override
	public void setDeviceId(Integer id) {
		this.deviceId = id;
	}

	@Override
	public void setDeviceName(String name) {
		this.deviceName = name;
	}

	@Override
	public void setPatchId(Integer patchId) {
		this.patchId = patchId;
	}

	@Override
	public void setPatchType(IObjectTypeDepotSoftwareBean patchType) {
		this.patchType = patchType;
	}

	@Override
	public void setPatchName(String patchName) {
		this.patchName = patchName;
	}

	@Override
	public void setParentContainerId(Integer containerId) {
		this.containerId = containerId;
	}
	
	

	@Override
	public void setPatchStatus(String patchStatus) {

		this.patchStatus = patchStatus;

	}

	

}
