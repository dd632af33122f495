/*
 * Represents a job group for the REST layer, adding a description and a parent to GroupBean's id,
 * name and path. Because IJobGroup names this class for deserialization, Jackson uses the no-arg
 * constructor and the setters. The other constructors take values from a JDBC row, a Group object,
 * or an id with or without a name.
 */
package com.zaldetra.bladelogic.rest.beans.group;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;

import java.sql.ResultSet;
import java.sql.SQLException;

public class JobGroupBean extends GroupBean implements IGroupParentBean,IJobGroup {

	private String description;
	private IGroupParentBean parent;
	/**
	 * Leaves all fields null and makes no lookups, so the id and path must be set afterwards.
	 */
	public JobGroupBean(){
		super();
	}
	
	public JobGroupBean( Integer group_id) throws SQLException, BlException {		
		super(group_id);
	}

	public JobGroupBean(ResultSet aRIDbRow) throws SQLException, BlException {
		super(aRIDbRow);
		this.description = aRIDbRow.getString("description");
		// Builds the parent with the id-only constructor, so it carries only id, name and path and
		// triggers its own name and path lookups.
		this.parent = new JobGroupBean(aRIDbRow.getInt("parent_group_id"));
	}

	public JobGroupBean( Group aGroup) throws BlException, SQLException {
		super(aGroup.getGroupId(), aGroup.getName());
		this.description = aGroup.getDescription();
		this.parent = new JobGroupBean(aGroup.getParentGroupId());
	}
	
	public JobGroupBean( Integer group_id, int typeId, String displayName) throws BlException, SQLException {
		super(group_id, new ObjectTypeBean(typeId, displayName));
	}
	
	/**
	 * The int id is boxed for GroupBean, and the given name is used without asking the group
	 * service, though the path is still looked up.
	 */
	public JobGroupBean( int group_id, String groupName) throws BlException, SQLException {
		super(group_id, groupName);
		
	}
	@Override
	protected String getGroupPath(int group_id) throws BlException {
		// object type of job groups
		return GroupFactory.getInstance().getQualifiedGroupName(
				5005, group_id);
	}
	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public IGroupBean getParent() {
		return parent;
	}
}
