package com.zaldetra.bladelogic.rest.beans.smartgroups;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.group.AIXPatchGroupBean;
import com.zaldetra.bladelogic.rest.beans.group.IGroupTypeBean;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Smart group whose path and smart-group parent both use type id 5046. The parent is resolved once
 * per row by the ResultSet constructor in SmartGroupBean.
 */
public class AIXPatchSmartGroupBean extends SmartGroupBean {

	/**
	 * Builds the bean from the attributes of a SQL ResultSet row.
	 * 
	 * @param rs
	 * @throws SQLException
	 * @throws BlException
	 */
	public AIXPatchSmartGroupBean(ResultSet rs) throws SQLException, BlException {
		super(rs);
	}

	public AIXPatchSmartGroupBean(Integer parentGroupId, Integer typeId,
			String displayName) throws BlException, SQLException {
		super(parentGroupId, typeId, displayName);
	}

	/**
	 * returns the path of the group based on the id and type.
	 * 
	 * */
	@Override
	protected String getGroupPath(int groupId) throws BlException {
		return GroupFactory.getInstance().getQualifiedGroupName(5046, groupId);
	}
	
	/**
	 * returns the type of parent for the group
	 * 
	 * */
	@Override
	protected IGroupTypeBean getParentPath(Integer parentGroupId, Integer parentGroupTypeId) throws BlException, SQLException{
		IGroupTypeBean groupBean = null;
		// A parent type of 34 gives a smart-group parent bean. Any other value, including 0 read
		// from a SQL NULL column, leaves the parent null.
		if(parentGroupTypeId.intValue() == 34){
			groupBean = new AIXPatchSmartGroupBean(parentGroupId, 5046,ModelTypeEnum.getModelTypeByValue(5046).getDisplayName());
		} else if(parentGroupTypeId.intValue() == 34){
			groupBean = new AIXPatchGroupBean(parentGroupId, 5046,ModelTypeEnum.getModelTypeByValue(5046).getDisplayName());
		}
		return groupBean;
	}

}
