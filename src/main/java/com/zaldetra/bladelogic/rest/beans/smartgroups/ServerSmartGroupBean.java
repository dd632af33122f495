/*
 * Server variant of the smart group bean, also typed as IServerGroup. It can be built in three
 * ways: from a result row, which fills description and parent; from a group id alone; or from a
 * parent id with a type and name. GroupFactory resolves its path under type 5007, and
 * getParentPath maps the parent's type id to a server group or a server smart group.
 */
package com.zaldetra.bladelogic.rest.beans.smartgroups;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.group.IGroupTypeBean;
import com.zaldetra.bladelogic.rest.beans.group.IServerGroup;
import com.zaldetra.bladelogic.rest.beans.group.ServerGroupBean;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ServerSmartGroupBean extends SmartGroupBean implements
		IServerGroup {

	/**
	 * Builds the bean from the attributes of a SQL ResultSet row.
	 * 
	 * @param rs
	 * @throws SQLException
	 * @throws BlException
	 */
	public ServerSmartGroupBean(ResultSet rs) throws BlException, SQLException {
		super(rs);
	}

	/**
	 * @param groupId
	 * @throws BlException
	 * @throws SQLException
	 */
	public ServerSmartGroupBean(Integer groupId) throws BlException,
			SQLException {
		// SmartGroupBean's id constructor sets neither description nor parent itself, so both stay
		// unset unless the setters are called later.
		super(groupId);
	}

	/**
	 * @param parentGroupId
	 * @param typeId
	 * @param name
	 * @throws BlException
	 * @throws SQLException
	 */
	public ServerSmartGroupBean(Integer parentGroupId, Integer typeId,
			String name) throws BlException, SQLException {
		super(parentGroupId, typeId, name);
	}

	@Override
	protected String getGroupPath(int groupId) throws BlException {
		return GroupFactory.getInstance().getQualifiedGroupName(5007, groupId);
	}

	@Override
	protected IGroupTypeBean getParentPath(Integer parentGroupId,
			Integer parentGroupTypeId) throws BlException, SQLException {
		IGroupTypeBean groupBean = null;
		// For example, a row with parent_group_type_id 6 and parent_group_id 2000001 yields a
		// ServerSmartGroupBean for 2000001. That bean has type 5007 and the display name of that
		// model type.
		if(parentGroupTypeId.intValue() == 1){
			groupBean = new ServerGroupBean(parentGroupId, 5003,ModelTypeEnum.getModelTypeByValue(5003).getDisplayName());
		} else if(parentGroupTypeId.intValue() == 6){
			groupBean = new ServerSmartGroupBean(parentGroupId, 5007,ModelTypeEnum.getModelTypeByValue(5007).getDisplayName());
		}
		return groupBean;
	}

}
