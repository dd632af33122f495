/*
 * Spring service that creates, edits and lists groups of five kinds (server, depot, job, template,
 * component) through the platform's group, namespace and generic object services, and lists one
 * group's children. createGroup and updateGroup load the parent or target group, check that its
 * type matches, persist the change, then turn the group into a type-specific bean through
 * getGroupBean's switch on the DB group type id. getAllGroupsByType turns request filters into
 * query filters, picks a named SQL query by model type id and reads each row into a bean.
 * getAllGroupChildrenByType pages through a group's children and maps each one to a generic object
 * with a helper for that group kind, which reads the id and version from the child's DB key.
 * Besides the logger and key constants the service keeps no fields, so calls share no request
 * state.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.db.DBException;
import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.app.db.TransactionType;
import com.bladelogic.om.infra.app.db.TransactionalOperation;
import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.BlModelObjectImpl;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.ServiceFactory;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.keys.DBKey;
import com.bladelogic.om.infra.model.base.keys.SBLGroupModelKeyImpl;
import com.bladelogic.om.infra.model.base.keys.SComponentModelKeyImpl;
import com.bladelogic.om.infra.model.base.keys.SDepotObjectModelKeyImpl;
import com.bladelogic.om.infra.model.base.keys.SDeviceModelKeyImpl;
import com.bladelogic.om.infra.model.base.keys.SJobModelKeyImpl;
import com.bladelogic.om.infra.model.base.keys.STemplateModelKeyImpl;
import com.bladelogic.om.infra.model.condition.expression.Condition;
import com.bladelogic.om.infra.model.generic.FormatSpecFactory;
import com.bladelogic.om.infra.model.generic.GenericObjectService;
import com.bladelogic.om.infra.model.generic.PagingSpec;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.bladelogic.om.infra.model.group.GroupImpl;
import com.bladelogic.om.infra.model.namespace.NamespaceService;
import com.bladelogic.om.infra.model.property.Property;
import com.bladelogic.om.infra.model.typesystem.value.ClassInstance;
import com.zaldetra.bladelogic.rest.beans.GenericObjectBean;
import com.zaldetra.bladelogic.rest.beans.IGenericObject;
import com.zaldetra.bladelogic.rest.beans.group.ComponentGroupBean;
import com.zaldetra.bladelogic.rest.beans.group.DepotGroupBean;
import com.zaldetra.bladelogic.rest.beans.group.IGroupParentBean;
import com.zaldetra.bladelogic.rest.beans.group.JobGroupBean;
import com.zaldetra.bladelogic.rest.beans.group.ServerGroupBean;
import com.zaldetra.bladelogic.rest.beans.group.TemplateGroupBean;
import com.zaldetra.bladelogic.rest.beans.staticgroups.GroupChildrenBean;
import com.zaldetra.bladelogic.rest.beans.staticgroups.GroupListResponseBean;
import com.zaldetra.bladelogic.rest.beans.staticgroups.GroupRequestBean;
import com.zaldetra.bladelogic.rest.beans.staticgroups.GroupResponseBean;
import com.zaldetra.bladelogic.rest.beans.staticgroups.IGroupChildren;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.configuration.Query;
import com.zaldetra.bladelogic.rest.types.GroupTypeEnum;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.logging.log4j.Logger;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

/**
 * Creates, updates and lists groups.
 *
 */
@Service
public class RestGroupService {


	/**
	 * Key of the filters map that getAllGroupsByType reads; it is also used as the filter name
	 * passed to FilterParams, including when the id comes from a resolved group path.
	 */
	public static final String GROUP_ID = "group_id";

	/**
	 * Filters key holding a qualified group path; getAllGroupsByType uses it only when no GROUP_ID
	 * filter is present.
	 */
	public static final String GROUP_PATH = "group_path";

	/**
	 * Filters key for a name filter; the value is passed on as a string under the same key.
	 */
	public static final String GROUP_NAME = "name";

	private Logger log = RestLoggerUtil.getLogger(RestGroupService.class);

	/**
	 * Gets the group by group path.
	 *
	 * @param modelTypeId the model type id
	 * @param filters     the filters
	 * @return the group
	 * @throws BlRemoteException     the bl remote exception
	 * @throws NotFoundException         the not found exception
	 * @throws BlException the bl exception
	 */
	private Group searchGroup(int modelTypeId, Map<String, Object> filters) throws BlRemoteException, NotFoundException, BlException {
		// Expects the path under GROUP_PATH to be a String, because the value is cast before
		// validation; callers invoke this only when that entry is non-null.
		Group searchedGroup = null;
		// The path format is checked before the group service is asked, so a malformed path ends
		// as HTTP 400 rather than a lookup failure.
		if (GroupFactory.getInstance().verifyQualifiedGroupName((String) filters.get(GROUP_PATH)))
			searchedGroup = ServiceService.getInstance().getGroupService().getGroupByQualifiedName(modelTypeId, (String) filters.get(GROUP_PATH));
		else
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Invalid group path : " + filters.get(GROUP_PATH));
		return searchedGroup;
	}

	/**
	 * Service method to create groups across all types
	 *
	 * @param groupName      name of the new group
	 * @param description    new group description
	 * @param parentGroupId  parent group's numeric id
	 * @param modelTypeId    model type id, derived from the group type.
	 * @return               a group object with the details of created group
	 * @throws BlRemoteException         base class for all exceptions in om
	 * @throws NotFoundException        thrown if supplied groupId does not exist
	 * @throws BlException     generic exception thrown during data retrieval
	 * @throws IOException               input output exception
	 */
	public GroupResponseBean createGroup(String groupName, String description, Integer parentGroupId, int modelTypeId)
			throws BlRemoteException, NotFoundException, BlException, IOException {
		// Holds the parent (or root) group first and is later replaced by the newly created group.
		Group group = null;
		// if no parent id is supplied, create a root group of that type
		if (parentGroupId == null) {
			// With no parent id the root group of the requested model type becomes the parent, and
			// its id is stored for the new group.
			group = ServiceService.getInstance().getGroupService().findRootGroup(modelTypeId);
			parentGroupId = group.getGroupId();
		} else
			group = ServiceService.getInstance().getGroupService().findById(parentGroupId);
		// The parent's DB group type id is turned into a model type id so it can be compared with
		// the requested modelTypeId; for example, a depot parent for a server group request goes
		// to the 400 branch.
		int modelType = GroupImpl.dbType2ModelType(group.getGroupTypeId());
		IGroupParentBean bean = null;
		if (modelTypeId == modelType) {
			// The instance is built from the parent's model type, which equals modelTypeId in this
			// branch.
			group = GroupFactory.getInstance().createInstance(modelType);
			group.setName(groupName);
			group.setDescription(description);
			group.setParentGroupId(parentGroupId);

			// The persisted group returned by create replaces the local one, so the bean is built
			// from what the group service stored.
			group = ServiceService.getInstance().getGroupService().create(group);
			// The model type is mapped back to the DB group type id, the code getGroupBean
			// switches on.
			bean = getGroupBean(group, GroupImpl.modelType2DBTypeIfOneExists(group.getType()));
		} else {
			// The message shows a type name got by converting modelTypeId to a DB type and then to
			// its model type name.
			log.error("Invalid ParentId : " + parentGroupId + " for ModelType :  "
					+ GroupImpl.dbType2ModelTypeName(GroupImpl.modelType2DBType(modelTypeId)));
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"Invalid ParentId : " + parentGroupId + " for ModelType :  " + GroupImpl.dbType2ModelTypeName(GroupImpl.modelType2DBType(modelTypeId)));
		}
		return new GroupResponseBean(bean);
	}


	/**
	 * Modify a group to edit it's parent id, name or description
	 *
	 * @param groupId           numeric id of the group to edit
	 * @param groupBean         contains the new name/parent/description
	 * @return                  a group response object
	 * @throws BlRemoteException         base class for all exceptions in om
	 * @throws NotFoundException        thrown if supplied groupId does not exist
	 * @throws BlException     generic exception thrown during data retrieval
	 */
	public GroupResponseBean updateGroup(Integer groupId, GroupRequestBean groupBean)
			throws BlRemoteException, NotFoundException, BlException {

		Group group = null;
		IGroupParentBean bean = null;
		// The group is loaded first so saveGroup can compare the requested parent with the current
		// one.
		group = ServiceService.getInstance().getGroupService().findById(groupId);
		// saveGroup changes this same Group object inside its transaction, so the bean built next
		// reflects the new name, parent and description.
		saveGroup(group, groupBean);
		bean = getGroupBean(group, GroupImpl.modelType2DBTypeIfOneExists(group.getType()));
		return new GroupResponseBean(bean);
	}

	/**
	 * Gets the group bean.
	 *
	 * @param group            the group
	 * @param groupTypeId      the group type id
	 *
	 * @return                 the group bean.
	 */
	private IGroupParentBean getGroupBean(Group group, Integer groupTypeId) throws BlException {
		IGroupParentBean bean = null;
		try {
			// DB group type ids 1, 2, 4, 7 and 11 pick the server, depot, job, template and
			// component beans; the same codes are used in getAllGroupChildrenByType. Any other id
			// gives HTTP 400.
			switch (groupTypeId) {
				case 1 :
					bean = new ServerGroupBean(group);
					break;
				case 2 :
					bean = new DepotGroupBean(group);
					break;
				case 4 :
					bean = new JobGroupBean(group);
					break;
				case 7 :
					bean = new TemplateGroupBean(group);
					break;
				case 11 :
					bean = new ComponentGroupBean(group);
					break;
				default :
					log.error("Invalid group type.");
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Invalid group type.");
			}
		} catch (SQLException e) {
			// Bean constructors can throw SQLException; it is wrapped so callers see only the
			// platform's BlException.
			throw new BlException(e);
		}

			return bean;
	}

	/**
	 * Returns one page of a group's direct children together with the number of all its children.
	 * Children are read through the namespace service, and each one is converted by the helper
	 * chosen from the requested group type, not from the child's own type.
	 */
	public IGroupChildren getAllGroupChildrenByType(Integer firstIndex, Integer lastIndex, GroupTypeEnum type, Integer id)
			throws BlRemoteException, NotFoundException, BlException {
		List<IGenericObject> genericObjectList = new ArrayList <>();
		IGroupChildren groupChildren = new GroupChildrenBean();
		Group group = ServiceFactory.getInstance().getGroupService().findByTypeAndId(type.getModelTypeId(), id);
		PagingSpec pagingSpec = null;
		// Paging applies only when both indexes are given; otherwise pagingSpec stays null and it
		// is passed to getChildren as such.
		if (firstIndex != null && lastIndex != null) {
			pagingSpec = FormatSpecFactory.createPagingSpecInstance();
			// The page size is lastIndex minus firstIndex, so lastIndex is exclusive: firstIndex
			// 10 and lastIndex 30 ask for 20 children starting at offset 10.
			pagingSpec.setMaxResults(lastIndex - firstIndex);
			pagingSpec.setFirstResult(firstIndex);
		}
		NamespaceService service = ServiceService.getInstance().getNamespaceService();
		// This children condition is used only for counting, so the total covers every child, not
		// just the returned page.
		Condition childrenCondition = service.getChildrenCondition((ClassInstance) group, null);

		GenericObjectService g = ServiceFactory.getInstance().getGenericObjectService();
		int count = g.getTotalResultCountByCondition(childrenCondition);
		List<? extends ClassInstance<Property>> l_children = service.getChildren((ClassInstance) group, null, null, pagingSpec, null);

		for (ClassInstance<Property> child : l_children) {
			// Each child is cast to BlModelObjectImpl to reach its DB key, name and type.
			BlModelObjectImpl modelObject = (BlModelObjectImpl) child;
			IGenericObject genericObject = null;
			// The type check happens per child, so a group with no children returns an empty list
			// and the count without reaching the default branch.
			switch (type.getGroupTypeId()) {
				case 1 : // server
					genericObject = getServerGroupGenericObjectBean(modelObject);
					break;
				case 2 : // depot
					genericObject = getDepotGroupGenericBean(modelObject);
					break;
				case 4 : // job
					genericObject = getJobGroupGenericBean(modelObject);
					break;
				case 7 : // template
					genericObject = getTemplateGroupGenericObjectBean(modelObject);
					break;
				case 11 : // component
					genericObject = getComponentGroupGenericObjectBean(modelObject);
					break;
				default :
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Group Type is invalid");
			}
			genericObjectList.add(genericObject);
		}
		groupChildren.setChildrenList(genericObjectList);
		groupChildren.setTotalRecords(count);

		return groupChildren;
	}

	/**
	 * Maps a child of a template group: a template key supplies the template id and version, while
	 * a group key (a nested group) supplies only the group id and leaves the version unset.
	 */
	private IGenericObject getTemplateGroupGenericObjectBean(BlModelObjectImpl modelObject) {
		IGenericObject genericObject = new GenericObjectBean();
		DBKey dbKey = modelObject.getDBKey();
		ObjectTypeBean objectType = null;
		// If the key matches neither type, the id stays 0 and the object type stays null, while
		// the name is still copied.
		int objectId = 0;
		int versionId = 0;

		if (dbKey instanceof STemplateModelKeyImpl) {
			objectId = ((STemplateModelKeyImpl) dbKey).getTemplateId();
			versionId = ((STemplateModelKeyImpl) dbKey).getTemplateVersionId();
			objectType =
					new ObjectTypeBean(modelObject.getType(), ModelTypeEnum.getModelTypeByValue(modelObject.getType()).getDisplayName());
			genericObject.setVersionId(versionId);
		} else if (dbKey instanceof SBLGroupModelKeyImpl) {
			objectId = ((SBLGroupModelKeyImpl) dbKey).getGroupId();
			objectType =
					new ObjectTypeBean(modelObject.getType(), ModelTypeEnum.getModelTypeByValue(modelObject.getType()).getDisplayName());
		}
		genericObject.setId(objectId);
		genericObject.setName(modelObject.getName());
		genericObject.setObjectType(objectType);

		return genericObject;
	}

	/**
	 * Same mapping as the template helper but for component keys, whose component id and version
	 * id fill the bean; nested groups get only their group id.
	 */
	private IGenericObject getComponentGroupGenericObjectBean(BlModelObjectImpl modelObject) {
		IGenericObject genericObject = new GenericObjectBean();
		DBKey dbKey = modelObject.getDBKey();
		ObjectTypeBean objectType = null;
		int objectId = 0;
		int versionId = 0;

		if (dbKey instanceof SComponentModelKeyImpl) {
			objectId = ((SComponentModelKeyImpl) dbKey).getComponentId();
			versionId = ((SComponentModelKeyImpl) dbKey).getComponentVersionId();
			objectType =
					new ObjectTypeBean(modelObject.getType(), ModelTypeEnum.getModelTypeByValue(modelObject.getType()).getDisplayName());
			genericObject.setVersionId(versionId);
		} else if (dbKey instanceof SBLGroupModelKeyImpl) {
			objectId = ((SBLGroupModelKeyImpl) dbKey).getGroupId();
			objectType =
					new ObjectTypeBean(modelObject.getType(), ModelTypeEnum.getModelTypeByValue(modelObject.getType()).getDisplayName());
		}
		genericObject.setId(objectId);
		genericObject.setName(modelObject.getName());
		genericObject.setObjectType(objectType);

		return genericObject;
	}

	/**
	 * Depot children take the depot object id and version from their key; a nested group
	 * contributes its group id and no version.
	 */
	private IGenericObject getDepotGroupGenericBean(BlModelObjectImpl modelObject) {
		IGenericObject genericObject = new GenericObjectBean();
		DBKey dbKey = modelObject.getDBKey();
		ObjectTypeBean objectType = null;
		int objectId = 0;
		int versionId = 0;

		if (dbKey instanceof SDepotObjectModelKeyImpl) {
			objectId = ((SDepotObjectModelKeyImpl) dbKey).getDepotObjectId();
			versionId = ((SDepotObjectModelKeyImpl) dbKey).getDepotObjectVersionId();
			objectType =
					new ObjectTypeBean(modelObject.getType(), ModelTypeEnum.getModelTypeByValue(modelObject.getType()).getDisplayName());
			genericObject.setVersionId(versionId);
		} else if (dbKey instanceof SBLGroupModelKeyImpl) {
			objectId = ((SBLGroupModelKeyImpl) dbKey).getGroupId();
			objectType =
					new ObjectTypeBean(modelObject.getType(), ModelTypeEnum.getModelTypeByValue(modelObject.getType()).getDisplayName());
		}
		genericObject.setId(objectId);
		genericObject.setName(modelObject.getName());
		genericObject.setObjectType(objectType);

		return genericObject;
	}

	/**
	 * Job children take the job id and version from their key; nested groups take only the group
	 * id, and other key types leave id 0 and a null object type.
	 */
	private IGenericObject getJobGroupGenericBean(BlModelObjectImpl modelObject) {
		IGenericObject genericObject = new GenericObjectBean();
		DBKey dbKey = modelObject.getDBKey();
		ObjectTypeBean objectType = null;
		int objectId = 0;
		int versionId = 0;

		if (dbKey instanceof SJobModelKeyImpl) {
			objectId = ((SJobModelKeyImpl) dbKey).getJobId();
			versionId = ((SJobModelKeyImpl) dbKey).getJobVersionId();
			objectType =
					new ObjectTypeBean(modelObject.getType(), ModelTypeEnum.getModelTypeByValue(modelObject.getType()).getDisplayName());
			genericObject.setVersionId(versionId);
		} else if (dbKey instanceof SBLGroupModelKeyImpl) {
			objectId = ((SBLGroupModelKeyImpl) dbKey).getGroupId();
			objectType =
					new ObjectTypeBean(modelObject.getType(), ModelTypeEnum.getModelTypeByValue(modelObject.getType()).getDisplayName());
		}
		genericObject.setId(objectId);
		genericObject.setName(modelObject.getName());
		genericObject.setObjectType(objectType);

		return genericObject;
	}

	/**
	 * Device keys carry no version here, so server group children never get a version id; nested
	 * groups are identified by group id.
	 */
	private IGenericObject getServerGroupGenericObjectBean(BlModelObjectImpl modelObject) {
		IGenericObject genericObject = new GenericObjectBean();
		DBKey dbKey = modelObject.getDBKey();
		ObjectTypeBean objectType = null;
		int objectId = 0;
		if (dbKey instanceof SDeviceModelKeyImpl) {
			objectId = ((SDeviceModelKeyImpl) dbKey).getDeviceId();
			objectType =
					new ObjectTypeBean(modelObject.getType(), ModelTypeEnum.getModelTypeByValue(modelObject.getType()).getDisplayName());
		} else if (dbKey instanceof SBLGroupModelKeyImpl) {
			objectId = ((SBLGroupModelKeyImpl) dbKey).getGroupId();
			objectType =
					new ObjectTypeBean(modelObject.getType(), ModelTypeEnum.getModelTypeByValue(modelObject.getType()).getDisplayName());
		}
		genericObject.setId(objectId);
		genericObject.setName(modelObject.getName());
		genericObject.setObjectType(objectType);
		return genericObject;
	}

	/**
	 * Gets all the static groups by specified modelTypeId and groupTypeId.
	 * @param pagingParams
	 *            the paging properties for the list of groups
	 * @param modelTypeId
	 *            the model type id
	 * @param filters
	 *            the filters
	 * @return the list of static groups for specified modelTypeId and
	 *         groupTypeId.
	 * @throws BlRemoteException
	 *             the bl remote exception
	 * @throws NotFoundException
	 *             the not found exception
	 * @throws BlException
	 *             the bl exception
	 */
	public GroupListResponseBean getAllGroupsByType(
		PagingParams pagingParams,
		Integer modelTypeId,
		Integer groupTypeId,
		Map<String, Object> filters) throws BlRemoteException, NotFoundException, BlException {
		FilterParams filterParams = new FilterParams();
		int totalRecords = 0;
		Group searchedGroup = null;
		IGroupParentBean bean = null;
		List<IGroupParentBean> staticGroupBeans = new ArrayList<>();
		ResultSet rs = null;
		SPrimitiveHashMap params = new SPrimitiveHashMap();

		// An explicit group id wins: when both GROUP_ID and GROUP_PATH are given, the path is
		// ignored.
		if (filters.get(GROUP_ID) != null)
			filterParams.addFilter(GROUP_ID, filters.get(GROUP_ID));
		else if (filters.get(GROUP_PATH) != null) {
			// The path is turned into a group id so both filter styles reach the query as the same
			// GROUP_ID filter; an invalid path ends as HTTP 400 inside searchGroup.
			searchedGroup = searchGroup(modelTypeId, filters);
			// If the lookup returns null, no id filter is added and the list is not narrowed by
			// the path.
			if (searchedGroup != null)
				filterParams.addFilter(GROUP_ID, searchedGroup.getGroupId());
		}
		if (filters.get(GROUP_NAME) != null)
			filterParams.addFilter(GROUP_NAME, filters.get(GROUP_NAME).toString());

		// The group type id is required; it is checked before any query runs and passed to the
		// query as the GROUP_TYPE_ID parameter.
		if (groupTypeId != null)
			params.put("GROUP_TYPE_ID", groupTypeId);
		else
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Group type missing.");
		try {
			// Model type ids pick the named query and the row bean: 5001 depot, 5003 server, 5005
			// job, 5008 template, 5014 component; any other id gives HTTP 400.
			switch (modelTypeId) {
				case 5001 :
					// Paging and filter parameters have to be attached before execute, since the
					// query is built when it runs.
					Query query = new Query("get_all_static_depot_groups_by_type", params);
					query.setPagingParams(pagingParams);
					query.setFilterParams(filterParams);
					rs = query.execute();
					while (rs.next()) {
						bean = null;
						// total_records is read on every row, so after the loop it holds the last
						// row's value, and it stays 0 when no row matches.
						totalRecords = rs.getInt("total_records");
						bean = new DepotGroupBean(rs);
						staticGroupBeans.add(bean);
					}
					break;
				case 5003 :
					// Same read loop as the depot case, with the server group query and bean.
					query = new Query("get_all_static_server_groups_by_type", params);
					query.setPagingParams(pagingParams);
					query.setFilterParams(filterParams);
					rs = query.execute();
					while (rs.next()) {
						bean = null;
						totalRecords = rs.getInt("total_records");
						bean = new ServerGroupBean(rs);
						staticGroupBeans.add(bean);
					}
					break;
				case 5005 :
					// Job groups use the same read pattern with their own named query.
					query = new Query("get_all_static_job_groups_by_type", params);
					query.setPagingParams(pagingParams);
					query.setFilterParams(filterParams);
					rs = query.execute();
					while (rs.next()) {
						bean = null;
						totalRecords = rs.getInt("total_records");
						bean = new JobGroupBean(rs);
						staticGroupBeans.add(bean);
					}
					break;
				case 5008 :
					// Model type 5008 lists template groups through the component template query.
					query = new Query("get_all_static_component_template_groups_by_type", params);
					query.setPagingParams(pagingParams);
					query.setFilterParams(filterParams);
					rs = query.execute();
					while (rs.next()) {
						bean = null;
						totalRecords = rs.getInt("total_records");
						bean = new TemplateGroupBean(rs);
						staticGroupBeans.add(bean);
					}
					break;
				case 5014 :
					// Component groups, model type 5014, follow the same read loop.
					query = new Query("get_all_static_component_groups_by_type", params);
					query.setPagingParams(pagingParams);
					query.setFilterParams(filterParams);
					rs = query.execute();
					while (rs.next()) {
						bean = null;
						totalRecords = rs.getInt("total_records");
						bean = new ComponentGroupBean(rs);
						staticGroupBeans.add(bean);
					}
					break;
				default :
					log.error("Group type is invalid.");
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Group type is invalid.");
			}
		} catch (SQLException | IOException e) {
			// A SQLException from reading rows or an IOException from executing the query is
			// wrapped as BlException; the result set is still released by the finally block.
			throw new BlException(e);
		} finally {
			// Runs both on normal exit and on any exception, so the result set is released even
			// when a row fails to map.
			DBServiceImpl.cleanupResources(rs);
		}
		return new GroupListResponseBean(staticGroupBeans, totalRecords);
	}

	/**
	 * saves group detail
	 *
	 * @param group
	 *            the Group object to be edited
	 * @param groupBean
	 *            the new name/parent/description
	 * @throws BlException        the bl exception
	 */
	private void saveGroup(Group group, GroupRequestBean groupBean) throws BlException {
		// The parent change, rename, description change and update all run inside doDBOperation,
		// so they happen within one transactional operation on this group.
		TransactionalOperation operation = new TransactionalOperation(group) {
			@Override
			protected void doDBOperation() throws BlException, DBException, ResponseStatusException {

				Group parentGroup = null;
				// Request fields that are null leave the matching group property unchanged.
				Integer parentGroupId = groupBean.getParentGroupId();
				String name = groupBean.getName();
				String description = groupBean.getDescription();

				// The parent is looked up only when the requested id differs from the current one;
				// sending the current parent id does nothing.
				if (parentGroupId != null && parentGroupId.intValue() != group.getParentGroupId()) {
					try {
						parentGroup = ServiceService.getInstance().getGroupService().findById(parentGroupId);
						// Parent and child must share a DB group type id; for example, moving a
						// server group under a depot group is rejected with HTTP 400.
						if (parentGroup.getGroupTypeId() != group.getGroupTypeId()) {
							log.error("Group ID and parent group ID should be of same type.");
							throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Group ID and parent group ID should be of same type.");
						}
						group.setParentGroupId(parentGroupId.intValue());
					} catch (NotFoundException e) {
						log.error(ExceptionUtils.getStackTrace(e));
						throw new ResponseStatusException(
								HttpStatus.NOT_FOUND, "Parent group ID " + groupBean.getParentGroupId() + " not found.", e);
					}
				}

				if (name != null) {
					// Names that are empty after trimming are rejected; "   " trims to "" and
					// gives 400, while accepted names are stored untrimmed.
					if (name.trim().equals("")) {
						throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Instance name cannot be empty or just spaces.");
					}
					group.setName(name);
				}
				// An empty description is accepted and stored, so a description can be cleared but
				// not set to null.
				if (description != null)
					group.setDescription(description);

				// The group service persists the changed object; all earlier checks must pass
				// before this runs.
				ServiceService.getInstance().getGroupService().update(group);
			}
		};
		try {
			// REQUIRED is the transaction type the operation runs under.
			operation.execute(TransactionType.REQUIRED);
		} catch (BlException ble) {
			// When the operation reports a failure as a BlException whose cause is a
			// ResponseStatusException, that cause is rethrown so the 400 or 404 status chosen
			// inside doDBOperation reaches the caller; other failures are rethrown unchanged.
			if (ble.getCause() instanceof ResponseStatusException)
				throw (ResponseStatusException) ble.getCause();
			else
				throw ble;
		}
	}
}
