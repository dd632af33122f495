package com.zaldetra.bladelogic.rest.beans.smartgroups;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.group.IGroupTypeBean;
import com.zaldetra.bladelogic.rest.beans.group.JobGroupBean;

import java.sql.ResultSet;
import java.sql.SQLException;

public class JobSmartGroupBean extends SmartGroupBean {

	/**
	 * Builds the bean from the attributes of a SQL ResultSet row.
	 * 
	 * @param rs
	 * @throws SQLException
	 * @throws BlException
	 */
	public JobSmartGroupBean(ResultSet rs) throws SQLException, BlException {
		super(rs);
	}

	/**
	 * @param parentGroupId
	 * @param typeId
	 * @param displayName
	 *            
	 * @throws SQLException
	 * @throws BlException
	 */
	public JobSmartGroupBean(Integer parentGroupId, Integer typeId, String displayName) throws BlException, SQLException {
		super(parentGroupId, typeId, displayName);
	}

	/**
	 * returns the path of the group based on the id and type.
	 * 
	 * @throws BlException
	 * */
	@Override
	protected String getGroupPath(int groupId) throws BlException {
		return GroupFactory.getInstance().getQualifiedGroupName(5006, groupId);		
	}

	@Override
	protected IGroupTypeBean getParentPath(Integer parentGroupId, Integer parentGroupTypeId)
			throws BlException, SQLException {
		IGroupTypeBean groupBean = null;
		// Type 4 maps to a job group (5005), and type 9 maps to a job smart group (5006, the id
		// getGroupPath uses). This runs from SmartGroupBean's constructor before this class's
		// constructor body, so it may rely only on its arguments. Other types give null.
		if(parentGroupTypeId.intValue() == 4){
			groupBean = new JobGroupBean(parentGroupId, 5005,ModelTypeEnum.getModelTypeByValue(5005).getDisplayName());
		} else if(parentGroupTypeId.intValue() == 9){
			groupBean = new JobSmartGroupBean(parentGroupId, 5006,ModelTypeEnum.getModelTypeByValue(5006).getDisplayName());
		}
		return groupBean;
	}
}
