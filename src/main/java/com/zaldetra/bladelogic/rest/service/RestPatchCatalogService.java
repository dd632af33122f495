/*
 * Builds REST response beans for patch catalogs from named SQL queries. It lists catalogs with
 * their latest update results, lists the patches or patch containers (bulletins, errata, SUSE
 * patches) of one catalog, and reads or triggers the schedules of a catalog's latest update job.
 * The bean to build is chosen from the group's type id. For RPM-style catalogs it also depends on
 * an integer option (1016 or 2019) of the catalog's latest update job. Filter keys that don't fit
 * the catalog type are removed from the caller's FilterParams before a query gets them, so that
 * object is changed in place. Each query's ResultSet is released in a finally block.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.api.GroupService;
import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.keys.DBKey;
import com.bladelogic.om.infra.model.base.keys.SJobKey;
import com.bladelogic.om.infra.model.group.DepotGroup;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.patch.model.job.catalogUpdate.CatalogUpdateJob;
import com.bladelogic.om.patch.service.PatchCatalogService;
import com.bladelogic.om.patch.service.PatchCatalogUpdateJobService;
import com.zaldetra.bladelogic.rest.beans.catalogs.CatalogDetailsResponseBean;
import com.zaldetra.bladelogic.rest.beans.catalogs.CatalogFilterOption;
import com.zaldetra.bladelogic.rest.beans.catalogs.CatalogListBean;
import com.zaldetra.bladelogic.rest.beans.catalogs.CatalogResponseBean;
import com.zaldetra.bladelogic.rest.beans.catalogs.PatchBean;
import com.zaldetra.bladelogic.rest.beans.catalogs.PatchCatalogFilter;
import com.zaldetra.bladelogic.rest.beans.catalogs.PatchContainerBean;
import com.zaldetra.bladelogic.rest.beans.catalogs.PatchContainerListReponseBean;
import com.zaldetra.bladelogic.rest.beans.catalogs.PatchesListResponseBean;
import com.zaldetra.bladelogic.rest.beans.catalogs.centos.CentosCatalogBean;
import com.zaldetra.bladelogic.rest.beans.catalogs.centos.OelUlnCatalogBean;
import com.zaldetra.bladelogic.rest.beans.catalogs.oelpub.OelPubCatalogsBean;
import com.zaldetra.bladelogic.rest.beans.catalogs.redhat.RedhatCatalogsBean;
import com.zaldetra.bladelogic.rest.beans.catalogs.suse.SUSECatalogsBean;
import com.zaldetra.bladelogic.rest.beans.catalogs.ubuntu.UbuntuCatalogsBean;
import com.zaldetra.bladelogic.rest.beans.catalogs.windows.WindowsCatalogsBean;
import com.zaldetra.bladelogic.rest.beans.common.ExecuteNowResponseBean;
import com.zaldetra.bladelogic.rest.beans.common.IUpdateScheduleRequest;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.DepotSoftwareBulletinsBean;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.DepotSoftwareErrataBean;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.DepotSoftwareHotfixBean;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.DepotSoftwareRpm;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.DepotSoftwareSusePatchBean;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.IDepotRPMs;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.IDepotSoftware;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.IDepotSoftwareHotfix;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotificationUrl;
import com.zaldetra.bladelogic.rest.beans.jobruns.IJobRun;
import com.zaldetra.bladelogic.rest.beans.jobruns.JobRunBean;
import com.zaldetra.bladelogic.rest.beans.rbac.IBlAcl;
import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleBean;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.configuration.Query;
import com.zaldetra.bladelogic.rest.configuration.QueryUtils;
import com.zaldetra.bladelogic.rest.controllers.util.RestControllerUtils;
import com.zaldetra.bladelogic.rest.types.PatchCatalogType;
import com.zaldetra.bladelogic.rest.util.CatalogFilterOptions;
import com.zaldetra.bladelogic.rest.util.ISKU;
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
public class RestPatchCatalogService {

    /**
     * Request filter keys that removeInvalidFilters strips per catalog type. Several constants
     * share one key string ("cve_id", "patch_type", "q_number", "bulletin_id", "name"), so
     * removing one constant also removes the key for every other constant with the same string.
     */
    public static final String FILTER_PATCH_HOTFIX_CVE_ID = "cve_id";
    public static final String FILTER_PATCH_BULLITEN_CVE_ID = "cve_id";
    public static final String FILTER_PATCH_ERRATA_CVE_ID = "cve_id";
    /**
     * Same string as FILTER_PATCH_BULLETIN_PATCH_TYPE, so removing the bulletin key for a type
     * also drops the hotfix patch_type filter.
     */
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
     * Compared with option 1016 of the latest update job of a SUSE-type group: 1 selects SUSE
     * beans and queries, 2 selects the OEL public catalog bean.
     */
    public static final int SUSE_CATALOG_TYPE = 1;
    public static final int OEL_CATALOG_TYPE = 2;

    /**
     * Compared with option 2019 of the latest update job of a CentOS-type group: 0 means CentOS, 1
     * means OEL ULN. OELULN_CATALOG_TYPE has the same value as SUSE_CATALOG_TYPE, but the two are
     * never compared against the same option.
     */
    public static final int CENTOS_CATALOG_TYPE = 0;
    public static final int OELULN_CATALOG_TYPE = 1;

    private Logger log = RestLoggerUtil.getLogger(RestPatchCatalogService.class);
    /**
     * Reads, saves and runs schedules for the catalog update job that the public schedule methods
     * look up.
     */
    private RestScheduleService scheduleService;
    /**
     * Supplies the group and patch catalog services used by getAllPatchCatalogs. The other methods
     * get their services from ServiceService.getInstance() instead.
     */
    public RestServiceServiceWrapper serviceServiceWrapper;

    public RestPatchCatalogService(RestScheduleService scheduleService, RestServiceServiceWrapper serviceServiceWrapper) {
        this.scheduleService = scheduleService;
        this.serviceServiceWrapper = serviceServiceWrapper;
    }

    /**
     * Returns one page of catalogs with their latest update results and the total count. With a
     * null groupTypeId an unfiltered query runs. Otherwise the query is narrowed by group type,
     * and for CentOS and SUSE types also by the option value that osId selects. osId is unboxed in
     * those two branches, so it must be non-null whenever groupTypeId is the CentOS or SUSE
     * catalog type.
     */
    public CatalogListBean getAllPatchCatalogs(PagingParams pagingParams, Integer groupTypeId, Integer osId)
            throws BlRemoteException, BlException {
        int totalRecords = 0;
        ResultSet rs = null;
        String queryStringKey = null;
        List<CatalogResponseBean> catalogBeans = new ArrayList<CatalogResponseBean>();
        SPrimitiveHashMap params = new SPrimitiveHashMap();
        GroupService groupService = serviceServiceWrapper.getGroupService();
        try {
            PatchCatalogUpdateJobService service = serviceServiceWrapper.getPatchCatalogUpdateJobService();
            Query query;
            if (groupTypeId != null) {

                params.put("GROUP_TYPE_ID", groupTypeId);

                // For a CentOS-type group, option 2019 is matched to 0 when osId is the CentOS id
                // and to 1 otherwise. A request for another RPM OS on this group type therefore
                // lists the OEL ULN catalogs.
                if (groupTypeId.intValue() == PatchCatalogType.centos.getCatalogType()) {
                    params.put("OPTION_ID", 2019);
                    int optionValue = osId.intValue() == PatchCatalogType.centos.getId() ? CENTOS_CATALOG_TYPE : OELULN_CATALOG_TYPE;
                    params.put("OPTION_VALUE", optionValue);
                    queryStringKey = "get_all_catalogs_with_type_id_value";
                } else if (groupTypeId.intValue() == PatchCatalogType.suse.getCatalogType()) {
                    params.put("OPTION_ID", 1016);
                    // Same choice for SUSE-type groups on option 1016. Example: osId equal to the
                    // SUSE id gives OPTION_VALUE 1; any other osId gives 2, which lists OEL public
                    // catalogs.
                    int optionValue = osId.intValue() == PatchCatalogType.suse.getId() ? SUSE_CATALOG_TYPE : OEL_CATALOG_TYPE;
                    params.put("OPTION_VALUE", optionValue);
                    queryStringKey = "get_all_catalogs_with_type_id_value";
                } else {
                    queryStringKey = "get_all_catalogs_with_latest_results_by_type";
                }
                query = new Query(queryStringKey, params);
            } else {
                queryStringKey = "get_all_catalogs_with_latest_results";
                query = new Query(queryStringKey);
            }
            // Paging is applied after the query key is chosen, so each of the three queries gets
            // the same limits.
            query.setPagingParams(pagingParams);
            rs = query.execute();
            while (rs.next()) {
                // total_records is repeated on every row and overwritten each time, so the value
                // from the last row read is returned. A page with no rows returns 0.
                totalRecords = rs.getInt("total_records");
                // Group name lookup per row. A NotFoundException here leaves the loop and becomes
                // a 404 below.
                Group group = groupService.findById(rs.getInt("group_id"));
                CatalogResponseBean bean = null;
                Integer rpmLinuxJobOptionTypeId = null;
                // CentOS-type rows need the option 2019 value from the catalog's latest update job
                // to choose between the CentOS and OEL ULN beans. When there is no job, the value
                // stays null and neither RPM bean is chosen.
                if (rs.getInt("group_type_id") == PatchCatalogType.centos.getCatalogType()) {
                    Integer rpmLinuxJobId = Integer.valueOf(rs.getInt("job_id"));
                    if (rpmLinuxJobId != null) {
                        CatalogUpdateJob job = serviceServiceWrapper.getPatchCatalogService()
                                .findLatestCatalogUpdateJobByCatalogId(rs.getInt("group_id"));
                        rpmLinuxJobOptionTypeId = job == null ? null : job.getOptionIntValue(2019);
                    }
                }
                // Each bean reads its own columns from the current row. The update job service
                // lets it fill in job-related data.
                if (rs.getInt("group_type_id") == PatchCatalogType.windows.getCatalogType()) {
                    bean = new WindowsCatalogsBean(rs, service, group.getName());
                } else if (rs.getInt("group_type_id") == PatchCatalogType.ubuntu.getCatalogType()) {
                    bean = new UbuntuCatalogsBean(rs, service, group.getName());
                } else if (rs.getInt("group_type_id") == PatchCatalogType.redhat.getCatalogType()) {
                    bean = new RedhatCatalogsBean(rs, service, group.getName());
                } else if (rs.getInt("group_type_id") == PatchCatalogType.centos.getCatalogType()
                        && rpmLinuxJobOptionTypeId != null && rpmLinuxJobOptionTypeId.intValue() == CENTOS_CATALOG_TYPE) {
                    // Chosen only when the latest job's option 2019 equals 0.
                    bean = new CentosCatalogBean(rs, service, group.getName());
                } else if (rs.getInt("group_type_id") == PatchCatalogType.oluln.getCatalogType()
                        && rpmLinuxJobOptionTypeId != null && rpmLinuxJobOptionTypeId.intValue() == OELULN_CATALOG_TYPE) {
                    // Chosen when the row's group type matches the OEL ULN catalog type and the
                    // latest job's option 2019 equals 1.
                    bean = new OelUlnCatalogBean(rs, service, group.getName());
                } else if (rs.getInt("group_type_id") == PatchCatalogType.suse.getCatalogType()) {
                    // A SUSE-type row becomes a SUSE bean for option 1016 = 1 and an OEL public
                    // bean for option 1016 = 2. With any other value, or no job at all, the row is
                    // skipped.
                    Integer jobId = Integer.valueOf(rs.getInt("job_id"));
                    Integer jobOptionTypeId = null;
                    if (jobId != null) {
                        CatalogUpdateJob job = serviceServiceWrapper.getPatchCatalogService()
                                .findLatestCatalogUpdateJobByCatalogId(rs.getInt("group_id"));
                        jobOptionTypeId = job == null ? null : job.getOptionIntValue(1016);
                    }
                    if ((jobOptionTypeId != null) && (jobOptionTypeId.intValue() == SUSE_CATALOG_TYPE)) {
                        bean = new SUSECatalogsBean(rs, service, group.getName());
                    } else if ((jobOptionTypeId != null) && (jobOptionTypeId.intValue() == OEL_CATALOG_TYPE)) {
                        bean = new OelPubCatalogsBean(rs, service, group.getName());
                    } else
                        continue;
                } else {
                    // Rows of unknown type are skipped. Skipped rows still set totalRecords above,
                    // so the count can exceed the number of beans returned.
                    continue;
                }
                // The usable flag comes from a separate catalog-service call per row. It is stored
                // only when the bean has a run status to hold it.
                boolean isUsable = serviceServiceWrapper.getPatchCatalogService()
                        .isCatalogUsable(rs.getInt("group_id"));
                if (bean.getRunStatus() != null) {
                    bean.getRunStatus().setIsUsable(isUsable);
                }
                catalogBeans.add(bean);
            }
        } catch (SQLException | IOException e) {
            // SQL and I/O failures are wrapped so callers see only BlException. A missing group
            // becomes an HTTP 404 instead.
            throw new BlException(e);
        } catch (NotFoundException e) {
            throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage(), e);
        } finally {
            DBServiceImpl.cleanupResources(rs);
        }
        return new CatalogListBean(catalogBeans, totalRecords);
    }

    /**
     * Returns one page of single patches in a catalog: hotfixes for type 5022, and RPMs for 5020,
     * for 7035 when option 1016 is 1, and for 7045 when option 2019 is 0. Any other type or option
     * value ends in HTTP 400. addContainers then fills in the containers of each listed patch.
     */
    public PatchesListResponseBean getAllPatchesByCatalogId(PagingParams pagingParams, Integer catalogId,
            FilterParams filters) throws BlRemoteException, NotFoundException, BlException, IOException, SQLException {

        int totalRecords = 0;
        List<PatchBean> patchList = new ArrayList<PatchBean>();
        List<IDepotSoftware> patchSoftwares = new ArrayList<>();
        GroupService groupService = ServiceService.getInstance().getGroupService();
        ResultSet rs = null;
        SPrimitiveHashMap params = new SPrimitiveHashMap();
        params.put("GROUP_ID", catalogId);
        try {
            // Each case throws or breaks, so no case falls into the next. In 7035 and 7045 the
            // break is inside the matching if, and every other path reaches the throw.
            switch (groupService.findById(catalogId).getType()) {
            case 5022:
                log.debug("Found Windows Catalog Type");
                log.debug("Executing Query.");
                Query query = new Query("get_all_hotfixes_by_catalog_id", params);
                // Runs before setFilterParams, so the query only sees filter keys valid for
                // hotfixes.
                removeInvalidFilters(5022, 114, filters);
                query.setFilterParams(filters);
                query.setPagingParams(pagingParams);
                rs = query.execute();
                log.debug("Query Executed Successfully.");
                log.debug("Started creating result sets List.");
                while (rs.next()) {
                    IDepotSoftwareHotfix hotfixBean = new DepotSoftwareHotfixBean(rs);
                    // The count is taken from the row as in every list query, so an empty page
                    // yields 0.
                    totalRecords = rs.getInt("total_records");
                    patchList.add(new PatchBean(hotfixBean));
                    patchSoftwares.add(hotfixBean);
                }
                // Must run after the loop, because it reads the group id from the first collected
                // patch and does nothing when the list is empty.
                addContainers(patchSoftwares);
                log.debug("Result set list created.");
                break;
            case 5020:
                removeInvalidFilters(5020, 68, filters);
                log.debug("Found Red Hat Catalog Type");
                // Red Hat catalogs share the RPM query with SUSE and CentOS catalogs. getAllRpms
                // releases its own ResultSet, so rs here stays null.
                totalRecords = getAllRpms(pagingParams, filters, patchList, patchSoftwares, params);
                addContainers(patchSoftwares);
                log.debug("Result set list created.");
                break;
            case 7035:
                removeInvalidFilters(7035, 68, filters);
                Integer jobOptionTypeId = null;
                // A 7035 group can hold more than one catalog kind, so the latest update job's
                // option 1016 decides. Only 1 (SUSE) lists RPMs here; 2, or no job, is rejected.
                CatalogUpdateJob job = ((PatchCatalogService) ServiceService.getInstance().getPatchCatalogService())
                        .findLatestCatalogUpdateJobByCatalogId(catalogId);
                jobOptionTypeId = job == null ? null : job.getOptionIntValue(1016);
                if ((jobOptionTypeId != null) && (jobOptionTypeId.intValue() == SUSE_CATALOG_TYPE)) {
                    log.debug("Found Suse Catalog Type.");
                    totalRecords = getAllRpms(pagingParams, filters, patchList, patchSoftwares, params);
                    addContainers(patchSoftwares);
                    log.debug("Result set list created.");
                    break;
                }
                throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                        "The specified ID is not of Windows or Red Hat or SUSE or RPMLinux type patch catalog.");
            case 7045:
                removeInvalidFilters(7045, 68, filters);
                Integer jobOptionTypeId1 = null;
                CatalogUpdateJob catalogJob = ((PatchCatalogService) ServiceService.getInstance()
                        .getPatchCatalogService()).findLatestCatalogUpdateJobByCatalogId(catalogId);
                // For 7045 only option 2019 = 0 (CentOS) lists RPMs. A 1 (OEL ULN) or a missing
                // job gets HTTP 400.
                jobOptionTypeId1 = catalogJob == null ? null : catalogJob.getOptionIntValue(2019);
                if ((jobOptionTypeId1 != null) && (jobOptionTypeId1.intValue() == CENTOS_CATALOG_TYPE)) {
                    log.debug("Found CentOS Catalog Type");
                    totalRecords = getAllRpms(pagingParams, filters, patchList, patchSoftwares, params);
                    addContainers(patchSoftwares);
                    log.debug("Result set list created.");
                    break;
                }
                throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                        "The specified ID is not of Windows or Red Hat or SUSE or RPMLinux type patch catalog.");
            default:
                throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                        "The specified ID is not of Windows or Red Hat or SUSE or RPMLinux type patch catalog.");
            }
        } catch (SQLException e) {
            throw new BlException(e);
        } finally {
            DBServiceImpl.cleanupResources(rs);
        }
        return new PatchesListResponseBean(patchList, totalRecords);
    }

    /**
     * Runs the paged, filtered RPM query for the GROUP_ID already in params. It appends each row
     * to both caller lists: patchList for the response, patchSoftwares for addContainers. It
     * returns the last total_records, or 0 when there are no rows.
     */
    private int getAllRpms(PagingParams pagingParams, FilterParams filters, List<PatchBean> patchList,
            List<IDepotSoftware> patchSoftwares, SPrimitiveHashMap params)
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
                // One bean object goes into both lists, so containers added later through
                // patchSoftwares also show in the PatchBean, if PatchBean keeps a reference to it.
                IDepotRPMs depotSoftwareRpm = new DepotSoftwareRpm(rs);
                totalRecords = rs.getInt("total_records");
                patchList.add(new PatchBean(depotSoftwareRpm));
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
     * Sets the container ids of each listed patch from the catalog's referrer rows. All entries
     * are assumed to belong to the catalog of the first entry. Example: rows (target 10, referrer
     * 3) and (10, 7) give the patch with id 10 the list [3, 7]. Patches with no referrer row are
     * only logged and keep whatever containers they had.
     */
    private void addContainers(List<IDepotSoftware> patchList) throws BlException, IOException, SQLException {
        ResultSet rs = null;
        try {
            Map<Integer, List<Integer>> depotObjectContainerListMap = new HashMap<>();
            // Returns before any query when there are no patches. rs is still null then, which is
            // why the finally block checks it.
            if (patchList.size() == 0) {
                return;
            }
            SPrimitiveHashMap params = new SPrimitiveHashMap();
            Integer groupId = patchList.get(0).getGroupId();
            params.put("GROUP_ID", groupId);
            Query query = new Query("list_all_referrers", params);
            rs = query.execute();
            while (rs.next()) {
                Integer depotObjectId = rs.getInt("target_depot_object_id");
                // Groups referrer ids by the id of the patch they point to, so one query serves
                // the whole page instead of one query per patch.
                if (!depotObjectContainerListMap.containsKey(depotObjectId)) {
                    depotObjectContainerListMap.put(depotObjectId, new ArrayList<>());
                }
                depotObjectContainerListMap.get(depotObjectId).add(rs.getInt("depot_object_id"));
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
        } finally {
            if (rs != null) {
                DBServiceImpl.cleanupResources(rs);
            }
        }
    }

    public void executeCatalogUpdateJob(String qualifiedNameOfCatalog) {
    }

    /**
     * Returns one page of patch containers in a catalog: bulletins for 5022, errata for 5020, SUSE
     * patches for 7035 when option 1016 is 1, and errata for 7045 when option 2019 is 1. There is
     * no catch block, so SQLException and IOException reach the caller unwrapped, as declared.
     */
    public PatchContainerListReponseBean getAllPatchContainersByCatalogId(PagingParams pagingParams, Integer catalogId,
            FilterParams filters) throws BlException, SQLException, IOException {
        int totalRecords = 0;
        List<PatchContainerBean> patchList = new ArrayList<PatchContainerBean>();
        GroupService groupService = ServiceService.getInstance().getGroupService();
        ResultSet rs = null;
        SPrimitiveHashMap params = new SPrimitiveHashMap();
        params.put("GROUP_ID", catalogId);
        try {
            switch (groupService.findById(catalogId).getType()) {
            case 5022:
                removeInvalidFilters(5022, 308, filters);
                Query query = new Query("get_all_bulletins_by_catalog_id", params);
                query.setPagingParams(pagingParams);
                query.setFilterParams(filters);
                rs = query.execute();
                while (rs.next()) {
                    totalRecords = rs.getInt("total_records");
                    patchList.add(new PatchContainerBean(new DepotSoftwareBulletinsBean(rs)));
                }
                break;
            case 5020: // Errata
                removeInvalidFilters(5020, 305, filters);
                // This query variable was declared in case 5022. A local declared in a switch case
                // stays in scope for the rest of the switch block, so later cases may assign it
                // without declaring it again.
                query = new Query("get_all_errata_by_catalog_id", params);
                query.setPagingParams(pagingParams);
                query.setFilterParams(filters);
                rs = query.execute();
                while (rs.next()) {
                    totalRecords = rs.getInt("total_records");
                    patchList.add(new PatchContainerBean(new DepotSoftwareErrataBean(rs, true)));
                }
                break;
            case 7035:
                removeInvalidFilters(7035, 331, filters);
                Integer jobOptionTypeId = null;
                CatalogUpdateJob job = ((PatchCatalogService) ServiceService.getInstance().getPatchCatalogService())
                        .findLatestCatalogUpdateJobByCatalogId(catalogId);
                jobOptionTypeId = job == null ? null : job.getOptionIntValue(1016);
                if ((jobOptionTypeId != null) && (jobOptionTypeId.intValue() == SUSE_CATALOG_TYPE)) {
                    // SUSE patches are read only when the latest job marks the group as SUSE
                    // (option 1016 = 1). Other values give HTTP 400.
                    query = new Query("get_all_suse_patches_by_catalog_id", params);
                    query.setPagingParams(pagingParams);
                    query.setFilterParams(filters);
                    rs = query.execute();
                    while (rs.next()) {
                        totalRecords = rs.getInt("total_records");
                        patchList.add(new PatchContainerBean(new DepotSoftwareSusePatchBean(rs, true)));
                    }
                    break;
                }
                throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                        "The specified ID is not of Windows or Red Hat or SUSE type patch catalog.");
            case 7045:
                CatalogUpdateJob catalogJob = ((PatchCatalogService) ServiceService.getInstance()
                        .getPatchCatalogService()).findLatestCatalogUpdateJobByCatalogId(catalogId);
                Integer jobOptionTypeId1 = catalogJob == null ? null : catalogJob.getOptionIntValue(2019);
                // A 7045 group has errata only when its latest job marks it as OEL ULN (option
                // 2019 = 1). A CentOS one (0) or a missing job gets HTTP 204 rather than 400.
                // Filters are stripped only after this check.
                if ((jobOptionTypeId1 != null) && (jobOptionTypeId1.intValue() == OELULN_CATALOG_TYPE)) {
                    removeInvalidFilters(7045, 305, filters);
                    Query query1 = new Query("get_all_errata_by_catalog_id", params);
                    query1.setPagingParams(pagingParams);
                    query1.setFilterParams(filters);
                    rs = query1.execute();
                    while (rs.next()) {
                        totalRecords = rs.getInt("total_records");
                        patchList.add(new PatchContainerBean(new DepotSoftwareErrataBean(rs, true)));
                    }
                    break;
                }
                throw new ResponseStatusException(HttpStatus.NO_CONTENT);
            default:
                throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                        "The specified ID is not of Windows or Red Hat or SUSE type patch catalog.");
            }
        } finally {
            DBServiceImpl.cleanupResources(rs);
        }
        return new PatchContainerListReponseBean(patchList, totalRecords);
    }

    /**
     * Removes from the caller's FilterParams the keys that belong to other catalog families, so
     * only keys that fit the catalog type reach the query. Unknown types leave the filters as
     * given. 5022 keeps hotfix and bulletin keys. 5020 keeps errata keys. 7035 keeps the SUSE
     * keys. 7045 keeps errata_type and removes errata_advisory.
     */
    private void removeInvalidFilters(int type, int patchType, FilterParams filters) {
        switch (type) {
        case 5022:
            // Keys are removed by string. "patch_id" and "suse_patch_type" cover the SUSE family.
            // Keys shared by several families, such as "cve_id", are never removed.
            filters.remove(FILTER_PATCH_ERRATA_ADVISORY);
            filters.remove(FILTER_PATCH_ERRATA_TYPE);
            filters.remove(FILTER_PATCH_SUSE_PATCH_ID);
            filters.remove(FILTER_PATCH_SUSE_PATCH_TYPE);
            break;
        case 7035:
            // FILTER_PATCH_BULLETIN_ID and FILTER_PATCH_HOTFIX_BULLETIN_ID share "bulletin_id", so
            // this also removes the hotfix bulletin filter.
            filters.remove(FILTER_PATCH_BULLETIN_ID);
            filters.remove(FILTER_PATCH_BULLETIN_IAVA_ID);
            filters.remove(FILTER_PATCH_BULLETIN_OBSOLETE);
            filters.remove(FILTER_PATCH_BULLETIN_VENDOR_IMPACT);
            filters.remove(FILTER_PATCH_BULLETIN_IAVA_ID);
            filters.remove(FILTER_PATCH_BULLETIN_PATCH_TYPE);
            filters.remove(FILTER_PATCH_BULLETIN_QNUMBERS);
            filters.remove(FILTER_PATCH_HOTFIX_PATCH_NAME);
            filters.remove(FILTER_PATCH_HOTFIX_LANGUAGE);
            filters.remove(FILTER_PATCH_HOTFIX_TYPE);
            filters.remove(FILTER_PATCH_HOTFIX_SOFTWARE_TYPE);
            filters.remove(FILTER_PATCH_HOTFIX_REBOOT_REQUIRED);
            filters.remove(FILTER_PATCH_HOTFIX_PATCH_IMPACT);
            filters.remove(FILTER_PATCH_ERRATA_ADVISORY);
            filters.remove(FILTER_PATCH_ERRATA_TYPE);
            break;
        case 5020:
            filters.remove(FILTER_PATCH_BULLETIN_ID);
            filters.remove(FILTER_PATCH_BULLETIN_IAVA_ID);
            filters.remove(FILTER_PATCH_BULLETIN_OBSOLETE);
            filters.remove(FILTER_PATCH_BULLETIN_VENDOR_IMPACT);
            filters.remove(FILTER_PATCH_BULLETIN_IAVA_ID);
            filters.remove(FILTER_PATCH_BULLETIN_PATCH_TYPE);
            filters.remove(FILTER_PATCH_BULLETIN_QNUMBERS);
            filters.remove(FILTER_PATCH_HOTFIX_PATCH_NAME);
            filters.remove(FILTER_PATCH_HOTFIX_LANGUAGE);
            filters.remove(FILTER_PATCH_HOTFIX_TYPE);
            filters.remove(FILTER_PATCH_HOTFIX_SOFTWARE_TYPE);
            filters.remove(FILTER_PATCH_HOTFIX_REBOOT_REQUIRED);
            filters.remove(FILTER_PATCH_HOTFIX_PATCH_IMPACT);
            filters.remove(FILTER_PATCH_HOTFIX_REBOOT_REQUIRED);
            filters.remove(FILTER_PATCH_BULLETIN_PATCH_TYPE);
            filters.remove(FILTER_PATCH_BULLETIN_PATCH_TYPE);
            filters.remove(FILTER_PATCH_BULLETIN_IAVA_ID);
            filters.remove(FILTER_PATCH_BULLETIN_VENDOR_IMPACT);
            filters.remove(FILTER_PATCH_BULLETIN_OBSOLETE);
            filters.remove(FILTER_PATCH_SUSE_PATCH_ID);
            filters.remove(FILTER_PATCH_SUSE_PATCH_TYPE);
            break;
        case 7045:
            filters.remove(FILTER_PATCH_BULLETIN_ID);
            filters.remove(FILTER_PATCH_BULLETIN_IAVA_ID);
            filters.remove(FILTER_PATCH_BULLETIN_OBSOLETE);
            filters.remove(FILTER_PATCH_BULLETIN_VENDOR_IMPACT);
            filters.remove(FILTER_PATCH_BULLETIN_IAVA_ID);
            filters.remove(FILTER_PATCH_BULLETIN_PATCH_TYPE);
            filters.remove(FILTER_PATCH_BULLETIN_QNUMBERS);
            filters.remove(FILTER_PATCH_HOTFIX_PATCH_NAME);
            filters.remove(FILTER_PATCH_HOTFIX_LANGUAGE);
            filters.remove(FILTER_PATCH_HOTFIX_TYPE);
            filters.remove(FILTER_PATCH_HOTFIX_SOFTWARE_TYPE);
            filters.remove(FILTER_PATCH_HOTFIX_REBOOT_REQUIRED);
            filters.remove(FILTER_PATCH_HOTFIX_PATCH_IMPACT);
            filters.remove(FILTER_PATCH_ERRATA_ADVISORY);
            filters.remove(FILTER_PATCH_SUSE_PATCH_ID);
            filters.remove(FILTER_PATCH_SUSE_PATCH_TYPE);
            break;
        default:
            break;
        }
    }

    /**
     * Builds the catalog details from the latest update job: the catalog found through the job's
     * id gives the name and ACL, the job gives the schedules, and the catalog id gives the update
     * filter options. A missing job or catalog raises BlException rather than a status code.
     */
    public CatalogDetailsResponseBean getCatalogDetails(Integer catalogId) throws BlRemoteException, BlException {

        PatchCatalogService catalogService = (PatchCatalogService) ServiceService.getInstance()
                .getPatchCatalogService();
        CatalogUpdateJob job = catalogService.findLatestCatalogUpdateJobByCatalogId(catalogId);
        if (job != null) {
            // The catalog is looked up again through the job rather than by catalogId. The name
            // and ACL therefore come from the group linked to that job.
            DepotGroup group = catalogService.findCatalogByJobId(job.getJobId());
            if (group == null) {
                throw new BlException(
                        "Cannot find the catalog with id : " + catalogId + " using catalog update job id " + job.getJobId());
            }

            List<IScheduleBean> scheduleList = scheduleService.getSchedules(job);

            // The ACL is resolved from the group's ACL id and its type. The latest update job's
            // ACL is not used.
            IBlAcl blAcl = new RestAclService().getAclFromId(group.getBlAcl().getBlAclId(), group.getType());
            CatalogDetailsResponseBean catalogDetails = new CatalogDetailsResponseBean(catalogId, group.getName(),
                    scheduleList, blAcl, getCUJFilterOptions(catalogId));
            return catalogDetails;
        }
        throw new BlException("Cannot find the catalog update job for the given catalog : " + catalogId);

    }

    /**
     * Replaces the schedules of the catalog's latest update job with those in the request. The job
     * is passed on without a null check, so a catalog with no update job is left to
     * scheduleService.save.
     */
    public void updateCatalogSchedules(Integer catalogId, IUpdateScheduleRequest catalogScheduleRequest)
            throws BlRemoteException, BlException {
        PatchCatalogService catalogService = (PatchCatalogService) ServiceService.getInstance()
                .getPatchCatalogService();
        CatalogUpdateJob job = catalogService.findLatestCatalogUpdateJobByCatalogId(catalogId);
        scheduleService.save(job, catalogScheduleRequest.getSchedules());

    }

    /**
     * Reads the schedules of the catalog's latest update job through the schedule service.
     */
    public List<IScheduleBean> getCatalogSchedules(Integer id) throws BlRemoteException, BlException {
        PatchCatalogService catalogService = (PatchCatalogService) ServiceService.getInstance()
                .getPatchCatalogService();
        CatalogUpdateJob job = catalogService.findLatestCatalogUpdateJobByCatalogId(id);
        List<IScheduleBean> scheduleList = scheduleService.getSchedules(job);
        return scheduleList;
    }

    /**
     * Schedules the latest update job of the catalog to run now, with an optional notification
     * URL. The id of the new schedule is returned to the caller.
     */
    public ExecuteNowResponseBean updateCatalogNow(Integer catalogId, INotificationUrl notificationUrl)
            throws BlRemoteException, BlException {

        PatchCatalogService catalogService = (PatchCatalogService) ServiceService.getInstance()
                .getPatchCatalogService();
        CatalogUpdateJob job = catalogService.findLatestCatalogUpdateJobByCatalogId(catalogId);
        Integer scheduleId = scheduleService.scheduleNow(job, notificationUrl, null);
        return new ExecuteNowResponseBean(scheduleId);
    }

    /**
     * Returns only the job id from the latest update job's key. The key is cast to SJobKey, so any
     * other DBKey type would raise ClassCastException.
     */
    public Integer findLatestCatalogUpdateJobKeyByCatalogId(Integer catalogId) throws BlRemoteException, BlException {
        PatchCatalogService catalogService = (PatchCatalogService) ServiceService.getInstance()
        .getPatchCatalogService();
        DBKey job = catalogService.findLatestCatalogUpdateJobKeyByCatalogId(catalogId);
        SJobKey jobKey = (SJobKey) job;
        return jobKey.getJobId();
    }

    /**
     * Looks up one run of a job. Rows are read by run id only, and each row must carry the given
     * job id, or HTTP 400 is raised. If there are no rows, null is returned.
     */
    public IJobRun findJobRun(Integer jobId, Integer jobRunId) throws BlRemoteException, BlException {
        ResultSet rs = null;
        String queryStringKey = null;
        IJobRun catalogJobRun = null;
        // The ids are checked before any query runs.
        RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);

        SPrimitiveHashMap params = new SPrimitiveHashMap();

        params.put("JOB_RUN_ID", jobRunId);

        try {
            queryStringKey = "get_all_job_runs_by_job_run_id";

            Query query = new Query(queryStringKey, params);
            rs = query.execute();
            while (rs.next()) {
                // jobId is an Integer and is unboxed here, so the ids are compared by value and
                // not by object identity. A null jobId would fail on unboxing.
                if(rs.getInt("job_id") == jobId){
                    catalogJobRun = new JobRunBean(rs);
                }else{
                    throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                            "Provide the correct associated job run ID.");
                }
            }
        } catch (SQLException | IOException e) {
            throw new BlException(e);
        } finally {
            DBServiceImpl.cleanupResources(rs);
        }

        return catalogJobRun;
    }

    /**
     * Returns the filters of the catalog's update job, each with its options. Rows are grouped by
     * filter_id. Example: rows (filter 4, option 1), (filter 4, option 2), (filter 9, option 3)
     * give two filters, the first with two options. The SQL text comes from QueryUtils and is run
     * directly, so no paging or request filters apply.
     */
    public List<PatchCatalogFilter> getCUJFilterOptions(Integer catalogId)
            throws BlRemoteException, BlException {

        ResultSet rs = null;
        List<PatchCatalogFilter> filters = new ArrayList<PatchCatalogFilter>();
        SPrimitiveHashMap params = new SPrimitiveHashMap();
        params.put("GROUP_ID", catalogId);
        try {
            String sqlQuery = QueryUtils.getInstance().getQuery("get_all_cuj_patch_options_by_catalog_id", params);
            rs = DBServiceImpl.executeSqlStringNoUpdate(sqlQuery, params);
            HashMap<Integer, PatchCatalogFilter> filterMap = new HashMap<Integer, PatchCatalogFilter>();
            while (rs.next()) {
                // The first row of each filter_id creates the filter and sets its type and
                // description. Later rows with the same id only add options to it.
                PatchCatalogFilter filter = filterMap.get(rs.getInt("filter_id"));
                if (filter == null) {
                    filter = new PatchCatalogFilter();
                    filter.setOptions(new ArrayList<CatalogFilterOption>());
                    filter.setFilterId(rs.getInt("filter_id"));
                    filter.setFilterType(rs.getInt("filter_type"));
                    // The description comes from the ISKU lookup on filter_type. Option
                    // descriptions below come from CatalogFilterOptions on option_type.
                    filter.setFilterTypeDescription(ISKU.fromId(rs.getInt("filter_type")).getDescription());
                }
                List<CatalogFilterOption> optionList = filter.getOptions();
                optionList.add(new CatalogFilterOption(Integer.valueOf(rs.getInt("option_id")),
                        rs.getString("option_value"),
                        Integer.valueOf(rs.getInt("option_type")),
                        CatalogFilterOptions.fromId(Integer.valueOf(rs.getInt("option_type"))).getDescription()));
                filter.setOptions(optionList);
                // The same filter object is put back on every row, so the map always holds one
                // entry per filter_id.
                filterMap.put(rs.getInt("filter_id"), filter);
            }
            // Filters are returned in HashMap iteration order, which need not match the order of
            // the query rows.
            for (Map.Entry<Integer, PatchCatalogFilter> entry : filterMap.entrySet()) {
                filters.add(entry.getValue());
            }
        } catch (SQLException | IOException e) {
            throw new BlException(e);
        } finally {
            DBServiceImpl.cleanupResources(rs);
        }
        return filters;
    }

}
