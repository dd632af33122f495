/*
 * Builds an execution-task header from one row of a JDBC ResultSet. It reads the row's own columns
 * and calls the job service, the group factory and the ACL service to fill in the job header,
 * object type and access list. The row constructor needs the cursor already placed on the wanted
 * row. The no-argument constructor and the setters let callers assemble a header without a row.
 * All other methods are plain accessors over the fields.
 */
package com.zaldetra.bladelogic.rest.beans.executiontasks;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.bladelogic.om.infra.model.job.Job;
import com.zaldetra.bladelogic.rest.beans.group.IJobGroup;
import com.zaldetra.bladelogic.rest.beans.group.JobGroupBean;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobObjectHeader;
import com.zaldetra.bladelogic.rest.beans.jobs.JobOjectHeaderBean;
import com.zaldetra.bladelogic.rest.beans.rbac.BLRoleBean;
import com.zaldetra.bladelogic.rest.beans.rbac.BLUserBean;
import com.zaldetra.bladelogic.rest.beans.rbac.IBlAcl;
import com.zaldetra.bladelogic.rest.beans.types.IObjectType;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;
import com.zaldetra.bladelogic.rest.service.RestAclService;
import com.zaldetra.bladelogic.rest.util.DateUtils;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;

public class ExecutionTaskHeaderBean implements IExecutionTaskHeader {

	private Integer id;
	private String name;
	private String description;
	private IJobObjectHeader jobHeader;
	private IJobGroup group;
	/**
	 * Not filled by the row constructor, so it stays null unless setUseJobTargets is called.
	 */
	private Boolean useJobTargets;
	private BLRoleBean role_created;
	private BLUserBean user_created;
	private BLRoleBean role_modified;
	private BLUserBean user_modified;
	private IBlAcl blAcl;
	private String dateCreated;
	private String dateModified;
	private IObjectType objectTypeBean;

	public ExecutionTaskHeaderBean() {
	}

	/**
	 * Columns are read by label, so the query must alias them exactly as listed below. Under JDBC
	 * rules a SQL NULL in any getInt column comes back as 0 and is passed on as id 0.
	 */
	public ExecutionTaskHeaderBean(ResultSet rs) throws SQLException, BlException {
		// execution_task_id, name, description, job_id, object_type_id, group_id,
		// created_by_user_id, created_by_role_id, modified_by_user_id,
		// modified_by_role_id, date_created, date_modified, role_created_name,
		// role_modified_name, user_created_name, user_modified_name, bl_acl_id

		this.id = rs.getInt("execution_task_id");
		this.name = rs.getString("name");
		this.description = rs.getString("description");

		int jobId = rs.getInt("job_id");
		// The row holds only the job id, so the job is fetched to get its name and group, which
		// costs one service lookup per row.
		Job job = ServiceService.getInstance().getJobService().findLatestById(jobId);

		// qualified job name: the job's group path followed by the job name
		String jobQualifiedName = GroupFactory
				.getInstance()
				.getQualifiedGroupName(5005,
						job.getGroupId());
		// For example, a group path Apps and a job named Deploy give Apps/Deploy.
		jobQualifiedName += "/" + job.getName();
		jobHeader = new JobOjectHeaderBean(jobId, jobQualifiedName);

		int objectType = rs.getInt("object_type_id");
		// The raw object_type_id is kept together with its non-localized display name from
		// ModelTypeEnum, and the same id is reused below for the ACL lookup.
		objectTypeBean = new ObjectTypeBean(objectType, ModelTypeEnum.id2DisplayNonLocalizedString(objectType));

		int grpId = rs.getInt("group_id");
		// Only the id is passed, so this group bean carries no name.
		IJobGroup jobGrpBean = new JobGroupBean(grpId);
		this.group = jobGrpBean;
		this.role_created = new BLRoleBean(rs.getInt("created_by_role_id"), rs.getString("role_created_name"));
		this.role_modified = new BLRoleBean(rs.getInt("modified_by_role_id"), rs.getString("role_modified_name"));
		this.user_created = new BLUserBean(rs.getInt("created_by_user_id"), rs.getString("user_created_name"));
		this.user_modified = new BLUserBean(rs.getInt("modified_by_user_id"), rs.getString("user_modified_name"));
		int blAclId = rs.getInt("bl_acl_id");

		// A new RestAclService is created for each row, and the ACL is resolved from its id
		// together with the row's object type.
		this.blAcl = new RestAclService().getAclFromId(blAclId, objectType);
		String str_date_created = rs.getString("date_created");
		try {
			// Both dates are reformatted into yyyy-MM-dd HH:mm:ss strings. A ParseException is
			// printed and turned into a BlException naming the column, so a bad date_created stops
			// construction before date_modified is read.
			this.dateCreated = DateUtils.formatDateInDesiredFormat(str_date_created, "yyyy-MM-dd HH:mm:ss");
		} catch (ParseException e) {
			e.printStackTrace();
			throw new BlException("Exception in parsing date_created");
		}
		String str_date_modified = rs.getString("date_modified");
		try {
			this.dateModified = DateUtils.formatDateInDesiredFormat(str_date_modified, "yyyy-MM-dd HH:mm:ss");
		} catch (ParseException e) {
			e.printStackTrace();
			throw new BlException("Exception in parsing date_modified");
		}
	}

	@Override
	public Integer getExecutionTaskIdentifier() {
		return id;
	}

	@Override
	public void setExecutionTaskIdentifier(Integer id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public IJobGroup getGroup() {
		return group;
	}

	@Override
	public void setGroup(IJobGroup group) {
		this.group = group;
	}

	@Override
	public BLRoleBean getRole_created() {
		return role_created;
	}

	@Override
	public void setRole_created(BLRoleBean role_created) {
		this.role_created = role_created;
	}

	@Override
	public BLUserBean getUser_created() {
		return user_created;
	}

	@Override
	public void setUser_created(BLUserBean user_created) {
		this.user_created = user_created;
	}

	@Override
	public BLRoleBean getRole_modified() {
		return role_modified;
	}

	@Override
	public void setRole_modified(BLRoleBean role_modified) {
		this.role_modified = role_modified;
	}

	@Override
	public BLUserBean getUser_modified() {
		return user_modified;
	}

	@Override
	public void setUser_modified(BLUserBean user_modified) {
		this.user_modified = user_modified;
	}

	@Override
	public IBlAcl getBlAcl() {
		return blAcl;
	}

	@Override
	public void setBlAcl(IBlAcl pBLAcl) {
		this.blAcl = pBLAcl;
	}

	@Override
	public String getDateCreated() {
		return dateCreated;
	}

	@Override
	public void setDateCreated(String dateCreated) {
		this.dateCreated = dateCreated;
	}

	@Override
	public String getDateModified() {
		return dateModified;
	}

	@Override
	public void setDateModified(String dateModified) {
		this.dateModified = dateModified;
	}

	@Override
	public IJobObjectHeader getJob() {
		return this.jobHeader;
	}

	@Override
	public void setJob(IJobObjectHeader job) {
		this.jobHeader = job;
	}

	@Override
	public Boolean getUseJobTargets() {
		return useJobTargets;
	}

	@Override
	public void setUseJobTargets(Boolean useJobTargets) {
		this.useJobTargets = useJobTargets;
	}

	@Override
	public IObjectType getObjectTypeBean() {
		return objectTypeBean;
	}

	@Override
	public void setObjectTypeBean(IObjectType objectTypeBean) {
		this.objectTypeBean = objectTypeBean;
	}


}
