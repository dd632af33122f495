/*
 * Forms the base of depot object views, built either from a database result row or from a
 * DepotObject model object. Both constructors turn the group id into a path through the group
 * service and fetch the ACL through RestAclService. The row constructor takes user and role names
 * from columns in the row; the model constructor looks them up by running a named query twice.
 * Subclasses must implement getObjectType, and both constructors fill the protected objectType
 * field for them to return.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.depot.DepotObject;
import com.zaldetra.bladelogic.rest.beans.rbac.BLRoleBean;
import com.zaldetra.bladelogic.rest.beans.rbac.BLUserBean;
import com.zaldetra.bladelogic.rest.beans.rbac.IBlAcl;
import com.zaldetra.bladelogic.rest.beans.types.IObjectType;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;
import com.zaldetra.bladelogic.rest.configuration.Query;
import com.zaldetra.bladelogic.rest.configuration.QueryUtils;
import com.zaldetra.bladelogic.rest.service.RestAclService;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

public abstract class DepotObjectBean implements IDepotObject {

	private Integer id;
	private Integer versionId;
	private Integer blValueId;

	private Integer groupId;
	private String saveIn;
	/**
	 * Protected so that subclasses can return it from getObjectType; both constructors assign it.
	 */
	protected IObjectType objectType;

	private BLUserBean createdBy;
	private BLUserBean modifiedBy;
	private BLRoleBean createdByRole;
	private BLRoleBean modifiedByRole;
	private Integer blacl;

	private String name;
	private String description;
	private String fileLocation;

	private String dateCreated;
	private String dateModified;
	private Boolean isExternalRepository;
	private IBlAcl blAcl;

	/**
	 * The row must contain every column read here without a check. Only the location columns are
	 * tested with checkIfColumnExists first. Numeric columns use getInt, so an SQL NULL becomes 0
	 * rather than null.
	 */
	public DepotObjectBean(ResultSet rs) throws SQLException, BlRemoteException, BlException {

		id = rs.getInt("depot_object_id");
		versionId = rs.getInt("depot_object_version_id");

		blValueId = rs.getInt("bl_value_id");
		groupId = rs.getInt("group_id");

		// Turns the group id into the path string reported as save_in.
		saveIn = ServiceService.getInstance().getGroupService().getStringPathToGroup(rs.getInt("group_id"));

		if (QueryUtils.checkIfColumnExists("remote_path", rs))
			fileLocation = rs.getString("remote_path");

		// When host, root_path and relative_path all exist, they replace any remote_path value.
		// For example, host "h", root "/C" and relative "/tmp" give "//h/C/tmp". If neither set of
		// columns exists, fileLocation stays null and is left out of the JSON.
		if ((QueryUtils.checkIfColumnExists("host", rs)) && (QueryUtils.checkIfColumnExists("root_path", rs)) && (QueryUtils.checkIfColumnExists("relative_path", rs)))
			fileLocation = "//" + rs.getString("host") + rs.getString("root_path") + rs.getString("relative_path");

		objectType = new ObjectTypeBean(rs.getInt("object_type_id"), rs.getString("object_type_name"));

		createdBy = new BLUserBean(rs.getInt("created_by_user_id"), rs.getString("created_by_user"));
		modifiedBy = new BLUserBean(rs.getInt("modified_by_user_id"), rs.getString("modified_by_user"));
		createdByRole = new BLRoleBean(rs.getInt("created_by_role_id"), rs.getString("created_role_name"));
		modifiedByRole = new BLRoleBean(rs.getInt("modified_by_role_id"), rs.getString("modified_role_name"));
		blacl = rs.getInt("bl_acl_id");
		name = rs.getString("name");
		// A null description column leaves description null. Newlines are removed and
		// carriage returns become spaces, so "a\r\nb" becomes "a b".
		description = rs.getString("description");
		if (description != null)
			description = description.replaceAll("\\n", "").replaceAll("\\r", " ");
		// getBoolean yields false for an SQL NULL, so this value is never null after this
		// constructor.
		isExternalRepository = rs.getBoolean("is_external_repository");
		dateCreated = rs.getString("date_created");
		dateModified = rs.getString("date_modified");
		// blacl was filled from getInt, so it is non-null here and the ACL is fetched for every
		// row; a NULL bl_acl_id is passed as 0.
		if (this.blacl != null)
			blAcl = new RestAclService().getAclFromId(rs.getInt("bl_acl_id"), rs.getInt("object_type_id"));
	}

	/**
	 * This constructor is used to set values using com.bladelogic.om.infra.model.depot.DepotObject MBean object
	 * 
	 * @param depotObject
	 * @throws BlException
	 */
	public DepotObjectBean(DepotObject depotObject) throws BlException {
		// Unlike the row constructor, this one does not strip newlines from the description. The
		// dates are stored through toString, so their text format follows the model's date
		// objects.
		id = depotObject.getDepotObjectId();
		versionId = depotObject.getDepotObjectVersionId();
		blValueId = depotObject.getBlValueKey().getBlValueId();
		groupId = depotObject.getGroupId();
		saveIn = ServiceService.getInstance().getGroupService().getStringPathToGroup(depotObject.getGroupId());
		objectType = new ObjectTypeBean(depotObject.getObjectTypeId(), ModelTypeEnum.id2DisplayNonLocalizedString(depotObject.getObjectTypeId()));

		// This step runs two database queries to fill the creator and modifier users and roles,
		// rather than reading names from the model object.
		setUserAndRoleDetails(depotObject);

		blacl = depotObject.getBlAclId();
		name = depotObject.getName();
		description = depotObject.getDescription();
		fileLocation = depotObject.getLocation();
		dateCreated = depotObject.getDateCreated().toString();
		dateModified = depotObject.getDateModified().toString();
		isExternalRepository = depotObject.isExternalRepository();

		// The ACL is fetched only when the model has one; otherwise blAcl stays null and "acl" is
		// left out of the JSON.
		if(depotObject.getBlAcl()!=null)
			blAcl = new RestAclService().getAclFromId(depotObject.getBlAcl().getBlAclId(), depotObject.getObjectTypeId());
	}


	/**
	 * Runs the named query "get_user_and_role_name" first with the creator's ids, then with the
	 * modifier's ids. If a query returns several rows, the last row wins; if it returns none, the
	 * matching fields stay null. SQL and IO errors are wrapped in BlException, and the finally
	 * block releases both result sets even when the second query was never reached.
	 */
	private void setUserAndRoleDetails(DepotObject depotObject) throws BlException {
		ResultSet resultSet = null;
		ResultSet resultSetMod = null;
		String queryStringKey = null;
		SPrimitiveHashMap params = new SPrimitiveHashMap();

		params.put("ROLE_ID", depotObject.getCreatedByRoleId());
		params.put("USER_ID", depotObject.getCreatedByUserId());
		try {
			queryStringKey = "get_user_and_role_name";
			Query query = new Query(queryStringKey , params);
			resultSet = query.execute();
			while (resultSet.next()) {
				createdBy = new BLUserBean(resultSet.getInt("user_id"), resultSet.getString("user_name"));
				createdByRole = new BLRoleBean(resultSet.getInt("role_id"), resultSet.getString("role_name"));
			}

			// Clearing the map leaves only the modifier's role and user ids for the second query.
			params.clear();
			queryStringKey = "get_user_and_role_name";
			params.put("ROLE_ID", depotObject.getModifiedByRoleId());
			params.put("USER_ID", depotObject.getModifiedByUserId());
			query = new Query(queryStringKey , params);
			resultSetMod = query.execute();
			while (resultSetMod.next()) {
				modifiedBy = new BLUserBean(resultSetMod.getInt("user_id"), resultSetMod.getString("user_name"));
				modifiedByRole = new BLRoleBean(resultSetMod.getInt("role_id"), resultSetMod.getString("role_name"));
			}


		} catch (SQLException | IOException e) {
			throw new BlException(e);
		} finally {
			DBServiceImpl.cleanupResources(resultSet);
			DBServiceImpl.cleanupResources(resultSetMod);
		}

	}
	@Override
	public Integer getId() {
		return id;
	}

	@Override
	public Integer getVersionId() {
		return versionId;
	}

	@Override
	public Integer getGroupId() {
		return groupId;
	}

	/**
	 * Each subclass decides which object type to report; both constructors have already filled
	 * objectType.
	 */
	@Override
	public abstract IObjectType getObjectType();

	@Override
	public BLUserBean getCreatedByUser() {
		return createdBy;
	}

	@Override
	public BLUserBean getModifiedByUser() {
		return modifiedBy;
	}

	@Override
	public Integer getBLAcl() {
		return blacl;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public String getDateCreated() {
		return dateCreated;
	}

	@Override
	public String getDateModified() {
		return dateModified;
	}

	@Override
	public Boolean isExternalRepository() { return isExternalRepository;}

	@Override
	public BLRoleBean getCreatedByRole() {
		return createdByRole;
	}

	@Override
	public BLRoleBean getModifiedByRole() {
		return modifiedByRole;
	}

	@Override
	public Integer getBlValueId() { return blValueId; }

	@Override
	public String getFileLocation(){
		return fileLocation;
	}

	@Override
	public String getSaveIn() {
		return saveIn;
	}

	@Override
	public IBlAcl getBlAcl() {
		return blAcl;
	}

}
