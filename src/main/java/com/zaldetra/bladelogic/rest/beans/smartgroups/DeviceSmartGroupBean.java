package com.zaldetra.bladelogic.rest.beans.smartgroups;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.group.DeviceGroupBean;
import com.zaldetra.bladelogic.rest.beans.group.IGroupTypeBean;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DeviceSmartGroupBean extends SmartGroupBean {

	/**
	 * Builds the bean from the attributes of a SQL ResultSet row.
	 * 
	 * @param rs
	 * @throws SQLException
	 * @throws BlException
	 */
	public DeviceSmartGroupBean(ResultSet rs) throws SQLException, BlException {
		super(rs);
	}

	/**
	 * @param parentGroupId
	 * @param typeId
	 * @param displayName
	 * @throws BlException
	 * @throws SQLException
	 */
	public DeviceSmartGroupBean(Integer parentGroupId, Integer typeId,
			String displayName) throws BlException, SQLException {
		super(parentGroupId, typeId, displayName);
	}

	/**
	 * returns the path of the group based on the id and type.
	 * 
	 * @throws BlException
	 * */
	@Override
	protected String getGroupPath(int groupId) throws BlException {
		return GroupFactory.getInstance().getQualifiedGroupName(5044, groupId);
	}
	
	@Override
	protected IGroupTypeBean getParentPath(Integer parentGroupId, Integer parentGroupTypeId) throws BlException, SQLException{
		// Type 40 maps to a device group (5043), and 41 maps to a device smart group (5044,
		// matching getGroupPath). Parent beans come from the three-argument constructor, which
		// never calls this method, so the lookup stops at the immediate parent. Other types return
		// null.
		IGroupTypeBean groupBean = null;
		if(parentGroupTypeId.intValue() == 40){
			groupBean = new DeviceGroupBean(parentGroupId, 5043,ModelTypeEnum.getModelTypeByValue(5043).getDisplayName());
		}else if(parentGroupTypeId.intValue() == 41){
			groupBean = new DeviceSmartGroupBean(parentGroupId, 5044,ModelTypeEnum.getModelTypeByValue(5044).getDisplayName());
		}
		
		
		
		return groupBean;
	}
}
