/*
 * Lists the patches in one patch catalog, choosing the named query by the catalog group's type,
 * and attaches to each patch the depot objects that refer to it. getAllPatchesByCatalogId looks up
 * the group, strips filter keys that do not apply to that type from the caller's FilterParams in
 * place, then fills two parallel lists: PatchBeanV2 wrappers for the response and the underlying
 * software beans. The RPM and DEB helpers and the inline hotfix branch all append to those shared
 * lists and report a total record count; addContainers then runs one referrer query for the group
 * and sets containers on the software beans. Unknown group types and unmatched job options end in
 * 400 Bad Request.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.api.GroupService;
import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.patch.model.job.catalogUpdate.CatalogUpdateJob;
import com.bladelogic.om.patch.service.PatchCatalogService;
import com.zaldetra.bladelogic.rest.beans.catalogs.ContainerBean;
import com.zaldetra.bladelogic.rest.beans.catalogs.IContainer;
import com.zaldetra.bladelogic.rest.beans.catalogs.PatchBeanV2;
import com.zaldetra.bladelogic.rest.beans.catalogs.PatchesListResponseBeanV2;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.DepotSoftwareDEB;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.DepotSoftwareHotfixBeanV2;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.DepotSoftwareRpmV2;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.IDepotDEBs;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.IDepotRPMsV2;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.IDepotSoftwareHotfixV2;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.IDepotSoftwareV2;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.configuration.Query;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Logger;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

@Service
public class RestPatchCatalogServiceV2 {

	/**
	 * Several constants share one key string, such as "cve_id" three times and "patch_type",
	 * "name", "q_number" and "bulletin_id" twice each, so removing any one of them removes the
	 * filter for all of its aliases.
	 */
	public static final String FILTER_PATCH_HOTFIX_CVE_ID = "cve_id";
	public static final String FILTER_PATCH_BULLITEN_CVE_ID = "cve_id";
	public static final String FILTER_PATCH_ERRATA_CVE_ID = "cve_id";
	public static final String FILTER_PATCH_HOTFIX_PATCH_TYPE = "patch_type";
	public static final String FILTER_PATCH_BULLETIN_ID = "bulletin_id";
	public static final String FILTER_PATCH_BULLETIN_QNUMBERS = "q_number";
	public static final String FILTER_PATCH_BULLETIN_OBSOLETE = "obsolete";
	public static final String FILTER_PATCH_BULLETIN_VENDOR_IMPACT = "vendor_impact";
	public static final String FILTER_PATCH_BULLETIN_IAVA_ID = "iava_id";
	public static final String FILTER_PATCH_BULLETIN_PATCH_TYPE = "patch_type";
	public static final String FILTER_PATCH_CONTAINER_NAME = "name";
	public static final String FILTER_PATCH_NAME = "name";
	
	public static final String FILTER_PATCH_HOTFIX_SOFTWARE_TYPE = "software_type";
	public static final String FILTER_PATCH_HOTFIX_LANGUAGE = "language";
	public static final String FILTER_PATCH_HOTFIX_TYPE = "hotfix_type";
	public static final String FILTER_PATCH_HOTFIX_PATCH_NAME = "patch_name";
	public static final String FILTER_PATCH_HOTFIX_QNUMBERS = "q_number";
	public static final String FILTER_PATCH_HOTFIX_BULLETIN_ID = "bulletin_id";
	public static final String FILTER_PATCH_HOTFIX_PATCH_IMPACT = "patch_impact";
	public static final String FILTER_PATCH_HOTFIX_REBOOT_REQUIRED = "is_reboot_required";
	
	public static final String FILTER_PATCH_ERRATA_ADVISORY = "errata_advisory";
	public static final String FILTER_PATCH_ERRATA_TYPE = "errata_type";
	public static final String FILTER_PATCH_SUSE_PATCH_TYPE = "suse_patch_type";
	public static final String FILTER_PATCH_SUSE_PATCH_ID = "patch_id";
	
	/**
	 * Compared with an option read from the catalog's latest update job; SUSE and OEL are told
	 * apart by one option and CentOS and OEL ULN by another, so the value 1 shared by
	 * SUSE_CATALOG_TYPE and OELULN_CATALOG_TYPE never meets both in the same test.
	 */
	public static final int SUSE_CATALOG_TYPE = 1;
	public static final int OEL_CATALOG_TYPE = 2;
	public static final int CENTOS_CATALOG_TYPE = 0;
	public static final int OELULN_CATALOG_TYPE = 1;


	/**
	 * Set by the constructor and used here only to get the GroupService that resolves the
	 * catalog's type.
	 */
	public RestServiceServiceWrapper serviceServiceWrapper;
	
	private Logger log = RestLoggerUtil.getLogger(RestPatchCatalogServiceV2.class);
   
	/**
	 * The caller's FilterParams is changed in place by removeInvalidFilters, so after the call it
	 * no longer holds the removed keys. The GROUP_ID parameter map is built once and handed to
	 * whichever query runs. The returned count is the total_records value of the last row read, or
	 * 0 when the page is empty.
	 */
	public PatchesListResponseBeanV2 getAllPatchesByCatalogId(PagingParams pagingParams, Integer catalogId, FilterParams filters)
			throws BlRemoteException, NotFoundException, BlException, IOException, SQLException {
		int totalRecords = 0;
		List<PatchBeanV2> patchList = new ArrayList<PatchBeanV2>();
		List<IDepotSoftwareV2> patchSoftwares = new ArrayList<IDepotSoftwareV2>();
		GroupService groupService = serviceServiceWrapper.getGroupService();
		ResultSet rs = null;
		SPrimitiveHashMap params = new SPrimitiveHashMap();
		params.put("GROUP_ID", catalogId);
		try {
			// The group type picks the branch, and each branch removes unusable filters before its
			// query receives them.
			switch (groupService.findById(catalogId).getType()) {
			case 5020: {
				removeInvalidFilters(5020, 68, filters);
				log.debug("Found Red Hat Catalog Type");
				totalRecords = getAllRpms(pagingParams, filters, patchList, patchSoftwares, params);
				addContainers(patchSoftwares);
				log.debug("Result set list created.");
				break;
			}
			// This type covers two kinds of catalog, told apart by integer option 1016 of the
			// latest catalog update job: values 1 and 2 both run the RPM query, while null or any
			// other value is rejected with 400 Bad Request.
			case 7035: {
				removeInvalidFilters(7035, 68, filters);
				Integer jobOptionTypeId =null;
				CatalogUpdateJob job = ((PatchCatalogService) ServiceService.getInstance().getPatchCatalogService())
						.findLatestCatalogUpdateJobByCatalogId(catalogId);
				jobOptionTypeId = job.getOptionIntValue(1016);
				if(jobOptionTypeId != null && jobOptionTypeId == SUSE_CATALOG_TYPE){
				log.debug("Found Suse Catalog Type.");
				totalRecords = getAllRpms(pagingParams, filters, patchList, patchSoftwares, params);
				addContainers(patchSoftwares);
				}else if (jobOptionTypeId != null && jobOptionTypeId == OEL_CATALOG_TYPE){
					log.debug("Found OLPublic Catalog Type.");
					totalRecords = getAllRpms(pagingParams, filters, patchList, patchSoftwares, params);
					addContainers(patchSoftwares);
				}
				else {
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
							"The specified ID is not of Windows or Red Hat or SUSE or OelULN type patch catalog.");
				}
				log.debug("Result set list created.");
				break;
			}
			case 7042: {
				removeInvalidFilters(7042, 60102, filters);
				log.debug("found ubuntu catalog Type");
				totalRecords = getAllDebs(pagingParams, filters, patchList, patchSoftwares, params);
				addContainers(patchSoftwares);
				log.debug("Result set list created.");
				break;
			}
			case 5022: {
				log.debug("Found Windows Catalog Type");
				log.debug("Executing Query.");
				// Hotfixes are read inline rather than through a helper. The filter cleanup runs
				// after the Query is created but before setFilterParams, so the query still
				// receives the reduced filters. This is the only branch that assigns rs; the
				// helpers close their own ResultSets.
				Query query = new Query("get_all_hotfixes_by_catalog_id", params);
				removeInvalidFilters(5022, 114, filters);
				query.setFilterParams(filters);
				query.setPagingParams(pagingParams);
				rs = query.execute();
				log.debug("Query Executed Successfully.");
				log.debug("Started creating result sets list.");
				while (rs.next()) {
					IDepotSoftwareHotfixV2 hotfixBean = new DepotSoftwareHotfixBeanV2(rs);
					totalRecords = rs.getInt("total_records");
					patchList.add(new PatchBeanV2(hotfixBean));
					patchSoftwares.add(hotfixBean);
				}
				addContainers(patchSoftwares);
				log.debug("Result set list created.");
				break;
			}
			// Same pattern as the 7035 case but reading option 2019: value 0 and value 1 run the
			// RPM query, and anything else, null included, gives 400 Bad Request.
			case 7045: {
				removeInvalidFilters(7045, 68, filters);
				Integer jobOptionTypeId =null;
				CatalogUpdateJob job = ((PatchCatalogService) ServiceService.getInstance().getPatchCatalogService())
						.findLatestCatalogUpdateJobByCatalogId(catalogId);
				jobOptionTypeId = job.getOptionIntValue(2019);
				if(jobOptionTypeId != null && jobOptionTypeId == CENTOS_CATALOG_TYPE){
				log.debug("Found Centos Catalog Type.");
				totalRecords = getAllRpms(pagingParams, filters, patchList, patchSoftwares, params);
				addContainers(patchSoftwares);
				}
				else if (jobOptionTypeId != null && jobOptionTypeId == OELULN_CATALOG_TYPE){
					log.debug("Found OlULN Catalog Type.");
					totalRecords = getAllRpms(pagingParams, filters, patchList, patchSoftwares, params);
					addContainers(patchSoftwares);
				}
				else {
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
							"The specified ID is not of Windows or Red Hat or SUSE or Centos or OelULN type patch catalog.");
				}
				log.debug("Result set list created.");
				break;				
			}
			default: {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
						"The specified ID is not of Windows or Red Hat or SUSE or OelULN type patch catalog.");
			}
			}
		} catch (SQLException e) {
			throw new BlException(e);
		} finally {
			DBServiceImpl.cleanupResources(rs);
		}
		return new PatchesListResponseBeanV2(patchList, totalRecords);
	}

	/**
	 * Appends one PatchBeanV2 and its underlying RPM bean per row to the two caller-owned lists,
	 * so their indexes stay aligned, and returns the last row's total_records, or 0 when no row
	 * matches.
	 */
	private int getAllRpms(PagingParams pagingParams, FilterParams filters, List<PatchBeanV2> patchList,
			List<IDepotSoftwareV2> patchSoftwares, SPrimitiveHashMap params)
			throws BlException, IOException, SQLException, BlRemoteException {
		ResultSet rs = null;
		int totalRecords = 0;
		log.debug("Executing Query.");
		try {
			Query query = new Query("get_all_rpms_by_catalog_id", params);
			query.setFilterParams(filters);
			query.setPagingParams(pagingParams);
			rs = query.execute();
			log.debug("Query Executed Successfully.");
			log.debug("Started creating result sets list.");
			while (rs.next()) {
				IDepotRPMsV2 depotSoftwareRpm = new DepotSoftwareRpmV2(rs);
				totalRecords = rs.getInt("total_records");
				patchList.add(new PatchBeanV2(depotSoftwareRpm));
				patchSoftwares.add(depotSoftwareRpm);
			}
		} catch (SQLException e) {
			throw new BlException(e);
		} finally {
			DBServiceImpl.cleanupResources(rs);
		}
		return totalRecords;
	}

	/**
	 * Takes the group id of the first entry for the whole list, so every entry is expected to come
	 * from the same catalog. One list_all_referrers query returns target and referrer pairs, which
	 * are grouped by target id; each software whose id is a key gets that list. For rows (10, 500,
	 * A), (10, 501, B) and (11, 500, A), software 10 gets containers A and B, 11 gets A, and 12
	 * gets none and is only logged at debug level.
	 */
	private void addContainers(List<IDepotSoftwareV2> patchList) throws BlException, IOException, SQLException {
		ResultSet rs = null;
		try {
			Map<Integer, List<IContainer>> depotObjectContainerListMap = new HashMap<>();
			// An empty page returns before any query, so rs stays null, which is why the finally
			// block checks it before cleanup.
			if (patchList.size() == 0) {
				return;
			}
			SPrimitiveHashMap params = new SPrimitiveHashMap();
			Integer groupId = patchList.get(0).getGroupId();
			params.put("GROUP_ID", groupId);
			Query query = new Query("list_all_referrers", params);
			rs = query.execute();
			while (rs.next()) {
				// getInt returns 0 for SQL NULL, so a row without a target id is grouped under key
				// 0.
				Integer depotObjectId = rs.getInt("target_depot_object_id");
				if (!depotObjectContainerListMap.containsKey(depotObjectId)) {
					depotObjectContainerListMap.put(depotObjectId, new ArrayList<IContainer>());
				}
				depotObjectContainerListMap.get(depotObjectId).add(
						new ContainerBean(rs.getInt("depot_object_id"), rs.getString("depot_object_name")));
			}
			patchList.forEach(software -> {
				if (depotObjectContainerListMap.containsKey(software.getId())) {
					software.setContainers(depotObjectContainerListMap.get(software.getId()));
				} else {
					log.debug("No container found for " + software.getName() + " (" + software.getId() + ")");
				}
			});
		} catch (SQLException e) {
			log.error(e.getLocalizedMessage());
			throw new BlException(e);
		}finally{
			if(rs != null){
				DBServiceImpl.cleanupResources(rs);
			}
		}
	}

	/**
	 * Removes the filter keys that the query for the given group type does not use, and group
	 * types not listed keep every filter. Windows drops only the errata and SUSE keys; Red Hat
	 * keeps cve_id, name and the errata keys; the 7035 type keeps cve_id, name and the SUSE keys;
	 * the 7045 type keeps only cve_id and name among the listed constants. Keys removed twice in
	 * one case leave the same result as removing them once.
	 */
	private void removeInvalidFilters(int type, int patchType, FilterParams filters) {
		switch (type) {
		case 5022: // Windows
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_ERRATA_ADVISORY);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_ERRATA_TYPE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_SUSE_PATCH_ID);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_SUSE_PATCH_TYPE);
			break;
		// Because FILTER_PATCH_HOTFIX_CVE_ID shares "cve_id" with the bulletin and errata
		// constants, this is the only case that drops the CVE filter, leaving "name" as the only
		// listed key.
		case 7042: // Ubuntu
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_BULLETIN_ID);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_BULLETIN_QNUMBERS);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_BULLETIN_IAVA_ID);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_CVE_ID);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_TYPE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_SOFTWARE_TYPE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_REBOOT_REQUIRED);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_PATCH_IMPACT);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_LANGUAGE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_PATCH_NAME);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_BULLETIN_PATCH_TYPE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_PATCH_TYPE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_BULLETIN_VENDOR_IMPACT);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_BULLETIN_OBSOLETE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_ERRATA_ADVISORY);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_ERRATA_TYPE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_SUSE_PATCH_ID);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_SUSE_PATCH_TYPE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_SUSE_PATCH_TYPE);
			break;
		case 5020: // Red Hat
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_BULLETIN_ID);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_BULLETIN_QNUMBERS);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_BULLETIN_IAVA_ID);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_TYPE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_SOFTWARE_TYPE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_REBOOT_REQUIRED);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_PATCH_IMPACT);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_LANGUAGE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_PATCH_NAME);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_REBOOT_REQUIRED);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_BULLETIN_PATCH_TYPE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_PATCH_TYPE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_BULLETIN_IAVA_ID);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_BULLETIN_VENDOR_IMPACT);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_BULLETIN_OBSOLETE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_SUSE_PATCH_ID);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_SUSE_PATCH_TYPE);
			break;
		case 7035: // SUSE or Oracle Linux public
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_BULLETIN_ID);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_BULLETIN_QNUMBERS);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_BULLETIN_IAVA_ID);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_TYPE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_SOFTWARE_TYPE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_REBOOT_REQUIRED);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_PATCH_IMPACT);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_LANGUAGE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_PATCH_NAME);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_REBOOT_REQUIRED);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_BULLETIN_PATCH_TYPE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_PATCH_TYPE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_BULLETIN_IAVA_ID);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_BULLETIN_VENDOR_IMPACT);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_BULLETIN_OBSOLETE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_ERRATA_ADVISORY);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_ERRATA_TYPE);
			break;		
			
		case 7045: // CentOS or Oracle Linux ULN
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_BULLETIN_ID);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_BULLETIN_QNUMBERS);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_BULLETIN_IAVA_ID);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_TYPE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_SOFTWARE_TYPE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_REBOOT_REQUIRED);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_PATCH_IMPACT);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_LANGUAGE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_PATCH_NAME);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_REBOOT_REQUIRED);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_BULLETIN_PATCH_TYPE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_HOTFIX_PATCH_TYPE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_BULLETIN_IAVA_ID);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_BULLETIN_VENDOR_IMPACT);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_BULLETIN_OBSOLETE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_ERRATA_ADVISORY);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_ERRATA_TYPE);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_SUSE_PATCH_ID);
			filters.remove(RestPatchCatalogServiceV2.FILTER_PATCH_SUSE_PATCH_TYPE);
			break;	

		default:
			break;
		}
	}
	/**
	 * Same contract as getAllRpms but for DEB packages. It also logs the query time in
	 * milliseconds, measured around execute() alone, so reading the rows is not counted.
	 */
	private int getAllDebs(PagingParams pagingParams, FilterParams filters, List<PatchBeanV2> patchList,
			List<IDepotSoftwareV2> patchSoftwares, SPrimitiveHashMap params)
					throws BlException, IOException, SQLException, BlRemoteException {
		ResultSet rs = null;
		int totalRecords = 0;
		try {
			Query query = new Query("get_all_debs_by_catalog_id", params);
			query.setFilterParams(filters);
			query.setPagingParams(pagingParams);
			long startAgg = System.currentTimeMillis();
			rs = query.execute();
			log.debug("Ubuntu Query:{} | total time taken = {} ms", "get_all_debs_by_catalog_id", (System.currentTimeMillis() - startAgg));
			while (rs.next()) {
				IDepotDEBs depotSoftwareDeb = new DepotSoftwareDEB(rs);
				totalRecords = rs.getInt("total_records");
				patchList.add(new PatchBeanV2(depotSoftwareDeb));
				patchSoftwares.add(depotSoftwareDeb);
			}
		} catch (SQLException e) {
			throw new BlException(e);
		} finally {
			DBServiceImpl.cleanupResources(rs);
		}
		return totalRecords;
	}
	/**
	 * Spring supplies the wrapper through this constructor, the only one the class declares.
	 */
	public RestPatchCatalogServiceV2(RestServiceServiceWrapper serviceServiceWrapper) {
		this.serviceServiceWrapper = serviceServiceWrapper;
	}

}
