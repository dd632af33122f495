/*
 * Holds the common header of a job (identifier, name, description, group, type, creating and
 * modifying role and user, access list and formatted dates) as an abstract base that implements
 * IJobHeader. The row constructor reads one job row from a JDBC ResultSet and builds the nested
 * beans from paired id and name columns. It then fetches the access list through RestAclService
 * and reformats both date columns, so the result set must carry every column it names. The
 * no-argument constructor leaves every field null for filling through the setters, and subclasses
 * inherit the protected fields and the accessors.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.zaldetra.bladelogic.rest.beans.group.IJobGroup;
import com.zaldetra.bladelogic.rest.beans.group.JobGroupBean;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobId;
import com.zaldetra.bladelogic.rest.beans.jobs.JobId;
import com.zaldetra.bladelogic.rest.beans.rbac.BLRoleBean;
import com.zaldetra.bladelogic.rest.beans.rbac.BLUserBean;
import com.zaldetra.bladelogic.rest.beans.rbac.IBlAcl;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeJobBean;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;
import com.zaldetra.bladelogic.rest.service.RestAclService;
import com.zaldetra.bladelogic.rest.util.DateUtils;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;

public abstract class JobHeaderBean implements IJobHeader {
	protected IJobId id;
	protected String name;
	protected String description;
	protected IJobGroup group;
	protected IObjectTypeJobBean objectTypeJobBean;
	private BLRoleBean role_created;
	private BLUserBean user_created;
	private BLRoleBean role_modified;
	private BLUserBean user_modified;
	private IBlAcl blAcl;
	private String dateCreated;
	private String dateModified;
	
	
	/**
	 * Leaves all fields null; the caller must set each one, since no getter supplies a default.
	 */
	public JobHeaderBean () {
	}
	
	/**
	 * Reads only the current row, so the caller must already have moved the cursor onto it.
	 * groupName comes from the caller because the row supplies only the group id. A missing
	 * column, a failed ACL lookup or a failed date parse ends construction with an exception.
	 */
	public JobHeaderBean (ResultSet rs, String groupName) throws SQLException, BlException {
		
		// The job id and the version id together form the identifier; getInt returns 0 for SQL
		// NULL, so a NULL version reads as version 0.
		this.id = new JobId (rs.getInt("job_id"), rs.getInt("job_version_id"));
		this.name = rs.getString("name");
		this.description = rs.getString("description");
		
		// The type id is read once and reused for the display name and later for the ACL lookup,
		// so it must be read before that lookup.
		int jobType = rs.getInt("object_type_id");
		this.objectTypeJobBean = new ObjectTypeBean(jobType, ModelTypeEnum.id2DisplayNonLocalizedString(jobType));
		
		int grpId = rs.getInt("group_id");
		JobGroupBean jobGrpBean = new JobGroupBean(grpId, groupName);
		this.group = jobGrpBean;
		
		// Each role and user bean pairs an id column with a name column from the same row; a NULL
		// id becomes 0 while a NULL name stays null.
		this.role_created = new BLRoleBean (rs.getInt("created_by_role_id"), rs.getString("role_created_name"));
		this.role_modified = new BLRoleBean (rs.getInt("modified_by_role_id"), rs.getString("role_modified_name"));
		this.user_created = new BLUserBean (rs.getInt("created_by_user_id"), rs.getString("user_created_name"));
		this.user_modified = new BLUserBean (rs.getInt("modified_by_user_id"), rs.getString("user_modified_name"));
		
		int blAclId = rs.getInt("bl_acl_id");
		// A new RestAclService is created for every row, and the ACL is resolved from both its own
		// id and the job type read above.
		this.blAcl = new RestAclService().getAclFromId(blAclId, jobType);
		
		String str_date_created = rs.getString("date_created");
		// Both date columns go through the same pattern. A ParseException is rewrapped as a
		// BlException whose message names the column that failed, so callers see only BlException
		// or SQLException.
		try {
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
	public IJobId getJobIdentifier() {
		return this.id;
	}

	@Override
	public void setJobIdentifier(IJobId jobId) {
		this.id = jobId;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getDescription() {
		return this.description;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public IJobGroup getGroup() {
		return this.group;
	}

	@Override
	public void setGroup(IJobGroup group) {
		this.group = group;
	}

	@Override
	public IObjectTypeJobBean getObjectTypeJobBean() {
		return this.objectTypeJobBean;
	}

	@Override
	public void setObjectTypeJobBean(IObjectTypeJobBean objectTypeJobBean) {
		this.objectTypeJobBean = objectTypeJobBean;
	}

	@Override
	public BLRoleBean getRoleCreated() {
		return this.role_created;
	}

	@Override
	public void setRoleCreated(BLRoleBean role_created) {
		this.role_created = role_created;
	}

	@Override
	public BLUserBean getUserCreated() {
		return this.user_created;
	}

	@Override
	public void setUserCreated(BLUserBean user_created) {
		this.user_created = user_created;
	}

	@Override
	public BLRoleBean getRoleModified() {
		return this.role_modified;
	}

	@Override
	public void setRoleModified(BLRoleBean role_modified) {
		this.role_modified = role_modified;
	}

	@Override
	public BLUserBean getUserModified() {
		return this.user_modified;
	}

	@Override
	public void setUserModified(BLUserBean user_modified) {
		this.user_modified = user_modified;
	}
	
	@Override
	public IBlAcl getBlAcl() {
		return this.blAcl;
	}
	
	@Override
	public void setBlAcl(IBlAcl pBLAcl) {
		this.blAcl = pBLAcl;
	}
	
	@Override
	public String getDateCreated() {
		return this.dateCreated;
	}
	
	@Override
	public void setDateCreated(String dateCreated) {
		this.dateCreated = dateCreated;
	}
	
	@Override
	public String getDateModified() {
		return this.dateModified;
	}
	
	@Override
	public void setDateModified(String dateModified) {
		this.dateModified = dateModified;
	}
	

}
