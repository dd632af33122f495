/*
 * Serves smart group data to REST callers in two ways: it lists all groups of one type through
 * named, paged queries, and it lists one group's members through the platform's namespace and
 * generic object services. The listing path switches on the type's numeric id, runs the matching
 * Query with the caller's paging and filter settings, builds one bean per row and returns the
 * beans with a total count. One type id instead sends its rows through a catalog filter that asks
 * the patch catalog service for each catalog's latest update job. The children path loads the
 * group, counts all of its members by condition, fetches an optionally paged slice, and converts
 * each member to a generic object bean, picking the converter by the same type id. The class keeps
 * no state between calls beyond one constant, so its calls need no particular order.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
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
import com.bladelogic.om.infra.model.base.keys.SPmDeviceModelKeyImpl;
import com.bladelogic.om.infra.model.base.keys.STemplateModelKeyImpl;
import com.bladelogic.om.infra.model.condition.expression.Condition;
import com.bladelogic.om.infra.model.generic.FormatSpecFactory;
import com.bladelogic.om.infra.model.generic.GenericObjectService;
import com.bladelogic.om.infra.model.generic.PagingSpec;
import com.bladelogic.om.infra.model.group.smartgroup.SmartGroup;
import com.bladelogic.om.infra.model.namespace.NamespaceService;
import com.bladelogic.om.infra.model.property.Property;
import com.bladelogic.om.infra.model.typesystem.value.ClassInstance;
import com.bladelogic.om.patch.model.job.catalogUpdate.CatalogUpdateJob;
import com.bladelogic.om.patch.service.PatchCatalogService;
import com.zaldetra.bladelogic.rest.beans.GenericObjectBean;
import com.zaldetra.bladelogic.rest.beans.IGenericObject;
import com.zaldetra.bladelogic.rest.beans.smartgroups.AIXPatchSmartGroupBean;
import com.zaldetra.bladelogic.rest.beans.smartgroups.ComponentSmartGroupBean;
import com.zaldetra.bladelogic.rest.beans.smartgroups.DebianPatchSmartGroupBean;
import com.zaldetra.bladelogic.rest.beans.smartgroups.DepotSmartGroupBean;
import com.zaldetra.bladelogic.rest.beans.smartgroups.DeviceSmartGroupBean;
import com.zaldetra.bladelogic.rest.beans.smartgroups.ISmartGroupBean;
import com.zaldetra.bladelogic.rest.beans.smartgroups.ISmartGroupChildren;
import com.zaldetra.bladelogic.rest.beans.smartgroups.JobSmartGroupBean;
import com.zaldetra.bladelogic.rest.beans.smartgroups.RPMLinuxPatchSmartGroupBean;
import com.zaldetra.bladelogic.rest.beans.smartgroups.RedhatPatchSmartGroupBean;
import com.zaldetra.bladelogic.rest.beans.smartgroups.ServerSmartGroupBean;
import com.zaldetra.bladelogic.rest.beans.smartgroups.SmartGroupChildrenBean;
import com.zaldetra.bladelogic.rest.beans.smartgroups.SmartGroupListResponseBean;
import com.zaldetra.bladelogic.rest.beans.smartgroups.SolarisPatchSmartGroupBean;
import com.zaldetra.bladelogic.rest.beans.smartgroups.SusePatchSmartGroupBean;
import com.zaldetra.bladelogic.rest.beans.smartgroups.TemplateSmartGroupBean;
import com.zaldetra.bladelogic.rest.beans.smartgroups.WindowsPatchSmartGroupBean;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.configuration.Query;
import com.zaldetra.bladelogic.rest.types.SmartGroupTypeEnum;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

/**
 * This class provides service for all SmartGroups.
 */
@Service
public class RestSmartGroupsService {

	public static final String GROUP_NAME = "name";

	/**
	 * This REST service is used to get all SmartGroups based on their type.
	 * 
	 * @param pagingParams
	 *            <b>Optional</b> It is is used for pagination, if not passed a
	 *            default value is applied.
	 * @param smartGroupType
	 *            <b>Mandatory</b> Type of  SmartGroup to be listed.
	 * @param filterParams
	 *            <b>Optional</b> It is used to filter out SmartGoups name based
	 *            on search operator and value. If not passed, default value
	 *            will be applied accordingly.
	 * @return List of SmartGroupss. Total record count. Generally, same as the
	 *         page size, unless the actual records are less than the page size.
	 * @throws BlRemoteException
	 * @throws BlException
	 */
	public SmartGroupListResponseBean getAllSmartGroupsByType(PagingParams pagingParams,
			SmartGroupTypeEnum smartGroupType, FilterParams filterParams)
			throws BlRemoteException, BlException {
		// Stays 0 when the query yields no rows. Each row read overwrites it with that row's
		// total_records column, so the value returned is the last row's. Example: three rows that
		// each carry 57 give a list of three beans and a total of 57.
		int totalRecords = 0;
	    // Declared outside the try so the finally block can release whichever result set the
	    // chosen case opened. It is still null if the type id falls to the default case.
	    ResultSet rs = null;
		List<ISmartGroupBean> smartGroupBeans = new ArrayList<ISmartGroupBean>();
		
		/* Check for Smart Group Type, if missing throw exception */
		if(null == smartGroupType){
			// A missing type is rejected with HTTP 400 before any query runs, so there is nothing
			// to clean up yet.
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Group Type missing ");
		}	
		/* Get the SmartGroups based on their type */
		try {
			// Each case id picks one named query and one bean class. An id with no case reaches
			// the default and fails with 400, and the children switch further down uses the same
			// ids, so a new type needs a case in both places.
			switch (smartGroupType.getSmartGroupTypeId()) {
			case 41:
				// Paging and filter settings are set on the query before execute, because they
				// shape the statement it runs. The same three steps repeat in every case below.
				Query query7 = new Query("get_all_device_smart_groups");
				query7.setPagingParams(pagingParams);
				query7.setFilterParams(filterParams);
				rs = query7.execute();
				// Each bean is built straight from the cursor, so it reads the current row's
				// columns and must be constructed before next() moves the cursor on.
				while (rs.next()) {
					totalRecords = rs.getInt("total_records");
					ISmartGroupBean bean = null;
					bean = new DeviceSmartGroupBean(rs);
					smartGroupBeans.add(bean);
				}
				break;
				
			// Server groups follow the same row-to-bean pattern with ServerSmartGroupBean. The
			// job, depot, component and template cases that follow do the same with their own
			// classes.
			case 6:
				Query query = new Query("get_all_server_smart_groups");
				query.setPagingParams(pagingParams);
				query.setFilterParams(filterParams);
				rs = query.execute();

				while (rs.next()) {
					totalRecords = rs.getInt("total_records");
					ISmartGroupBean bean = null;
					bean = new ServerSmartGroupBean(rs);
					smartGroupBeans.add(bean);
				}
				break;
			case 9:
				Query query2 = new Query("get_all_job_smart_groups");
				query2.setPagingParams(pagingParams);
				query2.setFilterParams(filterParams);
				rs = query2.execute();
				while (rs.next()) {
					totalRecords = rs.getInt("total_records");
					ISmartGroupBean bean = null;
					bean = new JobSmartGroupBean(rs);
					smartGroupBeans.add(bean);
				}
				break;
			case 10:
				Query query3 = new Query("get_all_depot_smart_groups");
				query3.setPagingParams(pagingParams);
				query3.setFilterParams(filterParams);
				rs = query3.execute();
				while (rs.next()) {
					totalRecords = rs.getInt("total_records");
					ISmartGroupBean bean = null;
					bean = new DepotSmartGroupBean(rs);
					smartGroupBeans.add(bean);
				}
				break;
			case 12:
				Query query4 = new Query("get_all_component_smart_groups");
				query4.setPagingParams(pagingParams);
				query4.setFilterParams(filterParams);
				rs = query4.execute();
				while (rs.next()) {
					totalRecords = rs.getInt("total_records");
					ISmartGroupBean bean = null;
					bean = new ComponentSmartGroupBean(rs);
					smartGroupBeans.add(bean);
				}
				break;
			case 13:
				Query query5 = new Query("get_all_template_smart_groups");
				query5.setPagingParams(pagingParams);
				query5.setFilterParams(filterParams);
				rs = query5.execute();
				while (rs.next()) {
					totalRecords = rs.getInt("total_records");
					ISmartGroupBean bean = null;
					bean = new TemplateSmartGroupBean(rs);
					smartGroupBeans.add(bean);
				}
				break;

			// The patch group cases each keep the same pattern with their own query and bean
			// class, except for id 33.
			case 30:
				Query query6 = new Query("get_all_windowspatch_smart_groups");
				query6.setPagingParams(pagingParams);
				query6.setFilterParams(filterParams);
				rs = query6.execute();
				while (rs.next()) {
					totalRecords = rs.getInt("total_records");
					ISmartGroupBean bean = null;
					bean = new WindowsPatchSmartGroupBean(rs);
					smartGroupBeans.add(bean);
				}
				break;
			case 31:
				Query query8 = new Query("get_all_redhatpatch_smart_groups");
				query8.setPagingParams(pagingParams);
				query8.setFilterParams(filterParams);
				rs = query8.execute();
				while (rs.next()) {
					totalRecords = rs.getInt("total_records");
					ISmartGroupBean bean = null;
					bean = new RedhatPatchSmartGroupBean(rs);
					smartGroupBeans.add(bean);
				}
				break;
			case 33:
				Query query9 = new Query("get_all_susepatch_smart_groups");
				query9.setPagingParams(pagingParams);
				query9.setFilterParams(filterParams);
				rs = query9.execute();
				// Unlike the other cases, the rows are not turned into beans here. The helper
				// groups them by catalog and keeps only the groups whose catalog's latest update
				// job matches the requested type.
				smartGroupBeans.addAll(getOtherLinuxSmartGroupsByType(rs, smartGroupType));
				// The total here is the size of the kept list, not a total_records column, so it
				// counts only the rows on this page that passed the catalog check.
				totalRecords = smartGroupBeans.size();
				break;
			case 32:
				Query query10 = new Query("get_all_solarispatch_smart_groups");
				query10.setPagingParams(pagingParams);
				query10.setFilterParams(filterParams);
				rs = query10.execute();
				while (rs.next()) {
					totalRecords = rs.getInt("total_records");
					ISmartGroupBean bean = null;
					bean = new SolarisPatchSmartGroupBean(rs);
					smartGroupBeans.add(bean);
				}
				break;	
			case 34:
				Query query11 = new Query("get_all_aixpatch_smart_groups");
				query11.setPagingParams(pagingParams);
				query11.setFilterParams(filterParams);
				rs = query11.execute();
				while (rs.next()) {
					totalRecords = rs.getInt("total_records");
					ISmartGroupBean bean = null;
					bean = new AIXPatchSmartGroupBean(rs);
					smartGroupBeans.add(bean);
				}
				break;	
			case 35:
				Query query12 = new Query("get_all_debianpatch_smart_groups");
				query12.setPagingParams(pagingParams);
				query12.setFilterParams(filterParams);
				rs = query12.execute();
				while (rs.next()) {
					totalRecords = rs.getInt("total_records");
					ISmartGroupBean bean = null;
					bean = new DebianPatchSmartGroupBean(rs);
					smartGroupBeans.add(bean);
				}
				break;	
			case 36:
				Query query13 = new Query("get_all_rpmlinuxpatch_smart_groups");
				query13.setPagingParams(pagingParams);
				query13.setFilterParams(filterParams);
				rs = query13.execute();
				while (rs.next()) {
					totalRecords = rs.getInt("total_records");
					ISmartGroupBean bean = null;
					bean = new RPMLinuxPatchSmartGroupBean(rs);
					smartGroupBeans.add(bean);
				}
				break;
			default:
				// Thrown inside the try but not caught by the SQL/IO handler, so it reaches the
				// caller as HTTP 400 after the finally block runs with rs still null.
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Group Type is invalid");
			}

		} catch (SQLException | IOException e) {
			// SQL and I/O failures from building, running or reading the query are wrapped in
			// BlException, the checked type this method declares.
			throw new BlException(e);
		} finally {
			// Runs on success and on every exception path, so the cursor of whichever case ran is
			// released before the method returns or throws.
			DBServiceImpl.cleanupResources(rs);
		}
		// An empty page produces an empty list and a total of 0.
		return new SmartGroupListResponseBean(smartGroupBeans, totalRecords);
	}
	
	/* Groups the SmartGroups by catalog and keeps those whose latest catalog update job matches the requested type */
	private List<ISmartGroupBean> getOtherLinuxSmartGroupsByType(ResultSet rs, SmartGroupTypeEnum smartGroupType) throws BlException, SQLException {
		// Collects the groups kept after the catalog check, in catalog order.
		List<ISmartGroupBean> smartGroupBeans = new ArrayList<ISmartGroupBean>();
		// A LinkedHashMap keeps the catalogs in the order the rows first name them. Within a
		// catalog's list, the rows stay in cursor order.
		Map<Integer, List<ISmartGroupBean>> catalogToSmartGroupMap = new LinkedHashMap<Integer, List<ISmartGroupBean>>();
		while (rs.next()) {				
			ISmartGroupBean bean = null;
			// Every row is read as a SusePatchSmartGroupBean whatever type was requested, and the
			// bean's parent group id is used as the catalog id.
			bean = new SusePatchSmartGroupBean(rs);		
			Integer catalogId = bean.getParent().getGroupId();
			// The first row for a catalog starts that catalog's list and later rows append to it.
			// Example: rows for catalogs 5, 8, 5 give 5 → [row 1, row 3] and 8 → [row 2].
			if(catalogToSmartGroupMap.get(catalogId) == null) {
				List<ISmartGroupBean> smartGroupBeanList = new ArrayList<ISmartGroupBean>();
				smartGroupBeanList.add(bean);
				catalogToSmartGroupMap.put(catalogId, smartGroupBeanList);
			} else {
				catalogToSmartGroupMap.get(catalogId).add(bean);
			}
		}
		// Fetched once, outside the loop, and cast to PatchCatalogService to reach the latest-job
		// lookup.
		PatchCatalogService catalogService = (PatchCatalogService) ServiceService.getInstance().getPatchCatalogService();
		// One catalog update job lookup is made per distinct catalog, not per row, in the order
		// the query's rows first name each catalog.
		for (Map.Entry<Integer, List<ISmartGroupBean>> entry : catalogToSmartGroupMap.entrySet()) {
			CatalogUpdateJob job = catalogService.findLatestCatalogUpdateJobByCatalogId(entry.getKey());
			// A catalog with no update job maps to 0, which matches neither branch below, so its
			// groups are dropped. Otherwise the job's integer option 1016 is read.
			int jobOptionTypeId = job == null ? 0 : job.getOptionIntValue(1016);
			// Value 1 keeps the catalog's groups only for a susepatch request, and value 2 keeps
			// them only for olpublicpatch; any other pairing drops them. Example: catalog 5 has
			// value 1 and catalog 8 has value 2, and susepatch is requested, so only catalog 5's
			// two groups are returned.
			if(jobOptionTypeId == 1 && smartGroupType == SmartGroupTypeEnum.susepatch) {
				smartGroupBeans.addAll(entry.getValue());
			} else if(jobOptionTypeId == 2 && smartGroupType == SmartGroupTypeEnum.olpublicpatch) {
				smartGroupBeans.addAll(entry.getValue());
			}
		}
		// An empty cursor yields an empty list, and no catalog lookup is made.
		return smartGroupBeans;
	}
	
	

	/**
	 * This REST service is used to get all SmartGroup Children.
	 * 
	 * @param firstIndex
	 *            <b>Optional</b> It is the starting position of objects fetched
	 *            to be returned.
	 * @param lastIndex
	 *            <b>Optional</b> It is the last index of required result set.
	 * @param type
	 *            <b>Mandatory</b> It specifies type of the unique id of given
	 *            SmartGroup object.
	 * @param id
	 *            <b>Mandatory</b> It specifies unique id of the SmartGroup
	 *            which children are to be fetched.
	 * 
	 * @return List of children list and total records of children.
	 * 
	 * @throws BlRemoteException
	 * @throws NotFoundException
	 * @throws BlException
	 */

	public ISmartGroupChildren getAllSmartGroupChildrenByType(Integer firstIndex, Integer lastIndex,
			SmartGroupTypeEnum type, Integer id) throws BlRemoteException, NotFoundException, BlException {

		// Filled with one converted bean per returned member, in the order getChildren returns
		// them.
		List<IGenericObject> genericObjectList = new ArrayList<IGenericObject>();
		ISmartGroupChildren smartGroupChildren = new SmartGroupChildrenBean();
		// Loaded by the type's model type id and the caller's id. The result is cast to SmartGroup
		// and later to ClassInstance for the namespace calls.
		SmartGroup smartGroup = (SmartGroup) ServiceFactory.getInstance().getGroupService()
				.findByTypeAndId(type.getSmartGroupModelTypeId(), id);

		// When either index is missing, the spec stays null and getChildren is called without
		// paging.
		PagingSpec pagingSpec = null;
		if (firstIndex != null && lastIndex != null) {
			pagingSpec = FormatSpecFactory.createPagingSpecInstance();
			// The page size is the difference of the two indexes and the start is firstIndex.
			// Example: firstIndex 20 and lastIndex 30 set maxResults 10 and firstResult 20.
			pagingSpec.setMaxResults(lastIndex - firstIndex);
			pagingSpec.setFirstResult(firstIndex);
		}

		NamespaceService service = ServiceService.getInstance().getNamespaceService();
		// This condition is used only for the count, so the count covers all members whatever
		// paging is applied.
		Condition childrenCondition = service.getChildrenCondition((ClassInstance<Property>) smartGroup, null);
		GenericObjectService g = ServiceFactory.getInstance().getGenericObjectService();
		// The total is taken independently of the page fetch and is returned as totalRecords even
		// when the page holds fewer members.
		int count = g.getTotalResultCountByCondition(childrenCondition);
		List<? extends ClassInstance<Property>> l_children = service.getChildren((ClassInstance<Property>) smartGroup, null, null, pagingSpec,
				null);
		for (ClassInstance<Property> child : l_children) {
			BlModelObjectImpl modelObject = (BlModelObjectImpl) child;
			IGenericObject genericObject = null;
			// The converter is chosen by the group's type id, not by the member's own key, and all
			// patch ids share one converter. An unmatched id fails with 400 on the first member.
			// An empty group never enters the loop, so it returns an empty list instead of an
			// error.
			switch (type.getSmartGroupTypeId()) {
			case 6:
				genericObject = getServerSmartGroupGenericObjectBean(modelObject);
				break;
			case 9:
				genericObject = getJobSmartGroupGenericBean(modelObject);
				break;
			case 10:
				genericObject = getDepotSmartGroupGenericBean(modelObject);
				break;
			case 12:
				genericObject = getComponentSmartGroupGenericObjectBean(modelObject);
				break;
			case 13:
				genericObject = getTemplateSmartGroupGenericObjectBean(modelObject);
				break;
			case 41:
				genericObject = getDeviceSmartGroupGenericObjectBean(modelObject);
				break;
			case 30:
			case 31:
			case 33:
			case 32:
			case 34:
			case 35:
			case 36:
				genericObject = getPatchSmartGroupGenericObjectBean(modelObject);
				break;
			default:
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Group Type is invalid");
			}
			genericObjectList.add(genericObject);
		}
		// The list and the full count go into the SmartGroupChildrenBean created at the start.
		smartGroupChildren.setChildrenList(genericObjectList);
		smartGroupChildren.setTotalRecords(count);
		return smartGroupChildren;
	}

	/**
	 * This method is used to generate GenericObjectBean for Patch SmartGroups
	 * 
	 * @param modelObject
	 *            Object of BlModelObjectImpl class
	 * @return GenericObjectBean object
	 */
	private IGenericObject getPatchSmartGroupGenericObjectBean(BlModelObjectImpl modelObject) {
		// Reads the id and version from a depot object key. Any other key leaves the id and
		// version at 0 and the object type null, so only the name is filled.
		IGenericObject genericObject = new GenericObjectBean();
		DBKey dbKey = modelObject.getDBKey();
		ObjectTypeBean objectType = null;
		int objectId = 0;
		int versionId = 0;
		if (dbKey instanceof SDepotObjectModelKeyImpl) {
			objectId = ((SDepotObjectModelKeyImpl) dbKey).getDepotObjectId();
			versionId = ((SDepotObjectModelKeyImpl) dbKey).getDepotObjectVersionId();
			// Pairs the model's numeric type with the display name that ModelTypeEnum holds for
			// that value; every converter builds its object type this way.
			objectType = new ObjectTypeBean(modelObject.getType(), ModelTypeEnum
					.getModelTypeByValue(modelObject.getType()).getDisplayName());
		}
		genericObject.setId(objectId);
		genericObject.setVersionId(versionId);
		genericObject.setName(modelObject.getName());
		genericObject.setObjectType(objectType);
		return genericObject;
	}

	/**
	 * This method is used to generate GenericObjectBean for Template
	 * SmartGroups
	 * 
	 * @param modelObject
	 *            Object of BlModelObjectImpl class
	 * @return GenericObjectBean object
	 */
	private IGenericObject getTemplateSmartGroupGenericObjectBean(BlModelObjectImpl modelObject) {
		// Same shape as the patch converter, but takes the id and version from a template key.
		IGenericObject genericObject = new GenericObjectBean();
		DBKey dbKey = modelObject.getDBKey();
		ObjectTypeBean objectType = null;
		int objectId = 0;
		int versionId = 0;
		if (dbKey instanceof STemplateModelKeyImpl) {
			objectId = ((STemplateModelKeyImpl) dbKey).getTemplateId();
			versionId = ((STemplateModelKeyImpl) dbKey).getTemplateVersionId();
			objectType = new ObjectTypeBean(modelObject.getType(), ModelTypeEnum
					.getModelTypeByValue(modelObject.getType()).getDisplayName());
		}
		genericObject.setId(objectId);
		genericObject.setVersionId(versionId);
		genericObject.setName(modelObject.getName());
		genericObject.setObjectType(objectType);
		return genericObject;
	}
	
	/**
	 * This method is used to generate GenericObjectBean for Device
	 * SmartGroups
	 * 
	 * @param modelObject
	 *            Object of BlModelObjectImpl class
	 * @return GenericObjectBean object
	 */
	private IGenericObject getDeviceSmartGroupGenericObjectBean(BlModelObjectImpl modelObject) {
		// Only the device id comes from the key, so versionId stays 0 in every case.
		IGenericObject genericObject = new GenericObjectBean();
		DBKey dbKey = modelObject.getDBKey();
		ObjectTypeBean objectType = null;
		int objectId = 0;
		int versionId = 0;
		if (dbKey instanceof SPmDeviceModelKeyImpl) {
			objectId = ((SPmDeviceModelKeyImpl) dbKey).getPmDeviceId();
			objectType = new ObjectTypeBean(modelObject.getType(), ModelTypeEnum
					.getModelTypeByValue(modelObject.getType()).getDisplayName());
		}
		genericObject.setId(objectId);
		genericObject.setVersionId(versionId);
		genericObject.setName(modelObject.getName());
		genericObject.setObjectType(objectType);
		return genericObject;
	}

	/**
	 * This method is used to generate GenericObjectBean for Component
	 * SmartGroups
	 * 
	 * @param modelObject
	 *            Object of BlModelObjectImpl class
	 * @return GenericObjectBean object
	 */
	private IGenericObject getComponentSmartGroupGenericObjectBean(BlModelObjectImpl modelObject) {
		// Takes the component id and version from a component key; any other key leaves zeros and
		// a null type.
		IGenericObject genericObject = new GenericObjectBean();
		DBKey dbKey = modelObject.getDBKey();
		ObjectTypeBean objectType = null;
		int objectId = 0;
		int versionId = 0;
		if (dbKey instanceof SComponentModelKeyImpl) {
			objectId = ((SComponentModelKeyImpl) dbKey).getComponentId();
			versionId = ((SComponentModelKeyImpl) dbKey).getComponentVersionId();
			objectType = new ObjectTypeBean(modelObject.getType(), ModelTypeEnum
					.getModelTypeByValue(modelObject.getType()).getDisplayName());
		}
		genericObject.setId(objectId);
		genericObject.setVersionId(versionId);
		genericObject.setName(modelObject.getName());
		genericObject.setObjectType(objectType);
		return genericObject;
	}

	/**
	 * This method is used to generate GenericObjectBean for Depot
	 * SmartGroups
	 * 
	 * @param modelObject
	 *            Object of BlModelObjectImpl class
	 * @return GenericObjectBean object
	 */
	private IGenericObject getDepotSmartGroupGenericBean(BlModelObjectImpl modelObject) {
		// Same key handling as the patch converter: depot object id and version, or zeros and a
		// null type for any other key.
		IGenericObject genericObject = new GenericObjectBean();
		DBKey dbKey = modelObject.getDBKey();
		ObjectTypeBean objectType = null;
		int objectId = 0;
		int versionId = 0;
		if (dbKey instanceof SDepotObjectModelKeyImpl) {
			objectId = ((SDepotObjectModelKeyImpl) dbKey).getDepotObjectId();
			versionId = ((SDepotObjectModelKeyImpl) dbKey).getDepotObjectVersionId();
			objectType = new ObjectTypeBean(modelObject.getType(), ModelTypeEnum
					.getModelTypeByValue(modelObject.getType()).getDisplayName());
		}
		genericObject.setId(objectId);
		genericObject.setVersionId(versionId);
		genericObject.setName(modelObject.getName());
		genericObject.setObjectType(objectType);
		return genericObject;
	}

	/**
	 * This method is used to generate GenericObjectBean for Job SmartGroups
	 * 
	 * @param modelObject
	 *            Object of BlModelObjectImpl class
	 * @return GenericObjectBean object
	 */
	private IGenericObject getJobSmartGroupGenericBean(BlModelObjectImpl modelObject) {
		// Takes the job id and version from a job key; any other key leaves zeros and a null type.
		IGenericObject genericObject = new GenericObjectBean();
		DBKey dbKey = modelObject.getDBKey();
		ObjectTypeBean objectType = null;
		int objectId = 0;
		int versionId = 0;
		if (dbKey instanceof SJobModelKeyImpl) {
			objectId = ((SJobModelKeyImpl) dbKey).getJobId();
			versionId = ((SJobModelKeyImpl) dbKey).getJobVersionId();
			objectType = new ObjectTypeBean(modelObject.getType(), ModelTypeEnum
					.getModelTypeByValue(modelObject.getType()).getDisplayName());
		}
		genericObject.setId(objectId);
		genericObject.setVersionId(versionId);
		genericObject.setName(modelObject.getName());
		genericObject.setObjectType(objectType);
		return genericObject;
	}

	/**
	 * This method is used to generate GenericObjectBean for Server SmartGroups
	 * 
	 * @param modelObject
	 *            Object of BlModelObjectImpl class
	 * @return GenericObjectBean object
	 */
	private IGenericObject getServerSmartGroupGenericObjectBean(BlModelObjectImpl modelObject) {
		// Accepts two key kinds: a device key supplies the device id and a group key supplies the
		// group id. No version id is set on this bean, and any other key leaves the id at 0 and
		// the type null.
		IGenericObject genericObject = new GenericObjectBean();
		DBKey dbKey = modelObject.getDBKey();
		ObjectTypeBean objectType = null;
		int objectId = 0;
		if (dbKey instanceof SDeviceModelKeyImpl) {
			objectId = ((SDeviceModelKeyImpl) dbKey).getDeviceId();
			objectType = new ObjectTypeBean(modelObject.getType(), ModelTypeEnum
					.getModelTypeByValue(modelObject.getType()).getDisplayName());
		} else if (dbKey instanceof SBLGroupModelKeyImpl) {
			objectId = ((SBLGroupModelKeyImpl) dbKey).getGroupId();
			objectType = new ObjectTypeBean(modelObject.getType(), ModelTypeEnum
					.getModelTypeByValue(modelObject.getType()).getDisplayName());
		}
		genericObject.setId(objectId);
		genericObject.setName(modelObject.getName());
		genericObject.setObjectType(objectType);
		return genericObject;
	}

}
