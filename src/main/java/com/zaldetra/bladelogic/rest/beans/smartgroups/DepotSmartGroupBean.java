/*
 * Depot variant of the smart group bean. It resolves its path through GroupFactory with type 5012.
 * It turns the parent's type id into a depot group bean or a depot smart group bean for the parent
 * field.
 */
package com.zaldetra.bladelogic.rest.beans.smartgroups;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.group.DepotGroupBean;
import com.zaldetra.bladelogic.rest.beans.group.IGroupTypeBean;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DepotSmartGroupBean extends SmartGroupBean {

	public DepotSmartGroupBean(ResultSet rs) throws SQLException, BlException {
		super(rs);
	}

	public DepotSmartGroupBean(Integer parentGroupId, Integer typeId, String displayName)
			throws BlException, SQLException {
		super(parentGroupId, typeId, displayName);
	}

	@Override
	protected String getGroupPath(int groupId) throws BlException {
		return GroupFactory.getInstance().getQualifiedGroupName(5012, groupId);
	}
	
	@Override
	protected IGroupTypeBean getParentPath(Integer parentGroupId, Integer parentGroupTypeId) throws BlException, SQLException{
		IGroupTypeBean groupBean = null;
		// Type 2 maps to a DepotGroupBean with 5001, and type 10 maps to a DepotSmartGroupBean
		// with 5012. Any other id leaves the result null, including the 0 that JDBC getInt returns
		// for SQL NULL.
		if(parentGroupTypeId.intValue() == 2){
			groupBean = new DepotGroupBean(parentGroupId, 5001,ModelTypeEnum.getModelTypeByValue(5001).getDisplayName());
		} else if(parentGroupTypeId.intValue() == 10){
			groupBean = new DepotSmartGroupBean(parentGroupId, 5012,ModelTypeEnum.getModelTypeByValue(5012).getDisplayName());
		}
		return groupBean;
	}

}
