/*
 * Implements the REST operations for patching jobs: create, update, read, list, schedule, run and
 * delete, plus building job-run trees and their events. Create and update both resolve a catalog
 * and then go through savePatchingJob. That method runs one REQUIRED transaction that applies
 * general options, analysis options, targets, remediation and notification settings, then persists
 * the job and the deploy-phase schedules. Those schedules are collected in a map keyed by
 * SEQUENTIAL, SIMULATE, STAGE and COMMIT. Failed checks surface as ResponseStatusException with
 * BAD_REQUEST, NOT_FOUND, FORBIDDEN or INTERNAL_SERVER_ERROR, and include/exclude entries are
 * checked against the catalog's depot objects read by SQL. Run lookups walk from a patching run to
 * its analysis, remediation, download and deploy runs, and the event query reuses that walk to
 * gather run ids.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.api.GroupService;
import com.bladelogic.om.infra.app.db.DBException;
import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.app.db.TransactionType;
import com.bladelogic.om.infra.app.db.TransactionalOperation;
import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.app.service.ServiceManager;
import com.bladelogic.om.infra.app.service.rbac.BlSecurityManagerFactory;
import com.bladelogic.om.infra.app.service.rbac.ObjectLevelSecurityManager;
import com.bladelogic.om.infra.app.service.schedule.ScheduleFrequency;
import com.bladelogic.om.infra.app.service.session.SecurityContext;
import com.bladelogic.om.infra.mfw.util.AccessDeniedException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.BlModelObjectImpl;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.SPatchRmdResult;
import com.bladelogic.om.infra.model.base.keys.DBKey;
import com.bladelogic.om.infra.model.base.keys.SBLGroupKey;
import com.bladelogic.om.infra.model.base.keys.SBLGroupKeyImpl;
import com.bladelogic.om.infra.model.base.keys.SDepotObjectKey;
import com.bladelogic.om.infra.model.base.keys.SDepotObjectKeyImpl;
import com.bladelogic.om.infra.model.base.keys.SDepotObjectModelKeyImpl;
import com.bladelogic.om.infra.model.group.DepotGroup;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.bladelogic.om.infra.model.group.GroupImpl;
import com.bladelogic.om.infra.model.group.GroupSvr;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.job.deploy.DeployJob;
import com.bladelogic.om.infra.model.job.deploy.DeployJobTemplate;
import com.bladelogic.om.infra.model.job.deploy.PackageStagingSelection;
import com.bladelogic.om.infra.model.job.jobrun.JobRun;
import com.bladelogic.om.infra.model.job.result.JobResultFactory;
import com.bladelogic.om.infra.model.job.result.JobResultSvr;
import com.bladelogic.om.infra.model.job.schedule.JobSchedule;
import com.bladelogic.om.infra.model.job.schedule.JobScheduleFactory;
import com.bladelogic.om.infra.model.namespace.NamespaceService;
import com.bladelogic.om.infra.model.notification.Notification;
import com.bladelogic.om.infra.model.notification.NotificationFactory;
import com.bladelogic.om.infra.model.property.Property;
import com.bladelogic.om.infra.model.rbac.AuthorizationEnum;
import com.bladelogic.om.infra.model.server.Server;
import com.bladelogic.om.infra.model.typesystem.value.ClassInstance;
import com.bladelogic.om.infra.shared.file.FilePathUtil;
import com.bladelogic.om.patch.model.group.PatchCatalog;
import com.bladelogic.om.patch.model.job.PatchAnalysisModeEnum;
import com.bladelogic.om.patch.model.job.PatchingToolEnum;
import com.bladelogic.om.patch.model.job.analysis.DebianPatchAnalysisOptions;
import com.bladelogic.om.patch.model.job.analysis.OtherLinuxPatchAnalysisOptions;
import com.bladelogic.om.patch.model.job.analysis.PatchAnalysisJob;
import com.bladelogic.om.patch.model.job.analysis.RedhatPatchAnalysisOptions;
import com.bladelogic.om.patch.model.job.analysis.RpmLinuxPatchAnalysisOptions;
import com.bladelogic.om.patch.model.job.analysis.WindowsPatchAnalysisOptions;
import com.bladelogic.om.patch.model.job.catalogUpdate.CatalogUpdateJob;
import com.bladelogic.om.patch.model.job.patching.PatchIncludeExcludeOptionsImpl;
import com.bladelogic.om.patch.model.job.patching.PatchingJob;
import com.bladelogic.om.patch.model.job.patching.PatchingJobFactory;
import com.bladelogic.om.patch.model.job.remediation.PatchRemediationJob;
import com.bladelogic.om.patch.model.job.remediation.PatchRemediationJobFactory;
import com.bladelogic.om.patch.model.job.remediation.PatchRemediationResultFactory;
import com.bladelogic.om.patch.service.PatchCatalogService;
import com.zaldetra.bladelogic.rest.beans.catalogs.PatchCatalogFilter;
import com.zaldetra.bladelogic.rest.beans.common.ExecuteNowResponseBean;
import com.zaldetra.bladelogic.rest.beans.common.IExecuteNowRequest;
import com.zaldetra.bladelogic.rest.beans.common.IUpdateScheduleRequest;
import com.zaldetra.bladelogic.rest.beans.group.IServerGroup;
import com.zaldetra.bladelogic.rest.beans.job.DeleteResponseBean;
import com.zaldetra.bladelogic.rest.beans.job.IDeleteResponse;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IEmailNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotificationUrl;
import com.zaldetra.bladelogic.rest.beans.jobruns.IChildDeployJobRun;
import com.zaldetra.bladelogic.rest.beans.jobruns.IDeployJobRunDetails;
import com.zaldetra.bladelogic.rest.beans.jobruns.IJobRun;
import com.zaldetra.bladelogic.rest.beans.jobruns.IJobRunId;
import com.zaldetra.bladelogic.rest.beans.jobruns.IPatchingJobRun;
import com.zaldetra.bladelogic.rest.beans.jobruns.IRemediationJobRun;
import com.zaldetra.bladelogic.rest.beans.jobruns.JobRunBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.PatchingJobRunBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.RemediationJobRunBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.events.IJobRunEventListRespone;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobTargets;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployJobOptions;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployScheduleSettings;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IJobOptions;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IMaintenanceWindowOptions;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IPhaseOptions;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.ISchedulesOptions;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.IDebUbuntuPatchAnalysisOptions;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.IIncludeExcludeGroupList;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.IIncludeExcludeList;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.IIncludeExcludePatchAndPatchGroupList;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.IOlPublicPatchAnalysisOptions;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.IPatchAnalysisOptions;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.IPatchRemediationArtifacts;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.IPatchRemediationDeployOptions;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.IRedhatPatchAnalysisOptions;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.IRpmLinuxPatchAnalysisOptions;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.ISusePatchAnalysisOptions;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.IPatchingJobCreateRequest;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.IPatchingJobHeader;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.IPatchingJobRequest;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.IPatchingJobResponse;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.PatchingJobBean;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.PatchingJobHeader;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.PatchingJobsListResponseBean;
import com.zaldetra.bladelogic.rest.beans.schedules.IDeploySchedule;
import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleOnce;
import com.zaldetra.bladelogic.rest.beans.servers.IServerIdentifier;
import com.zaldetra.bladelogic.rest.beans.types.DeployStageSettings;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.configuration.Query;
import com.zaldetra.bladelogic.rest.configuration.QueryUtils;
import com.zaldetra.bladelogic.rest.types.ComRegisterModes;
import com.zaldetra.bladelogic.rest.types.DiskSpaceCheckOptions;
import com.zaldetra.bladelogic.rest.types.FlowControl;
import com.zaldetra.bladelogic.rest.types.OS;
import com.zaldetra.bladelogic.rest.types.PatchAnalysisPackageNamesOptionEnum;
import com.zaldetra.bladelogic.rest.types.PatchCatalogType;
import com.zaldetra.bladelogic.rest.types.PatchingJobType;
import com.zaldetra.bladelogic.rest.types.RestPatchAnalysisModeEnum;
import com.zaldetra.bladelogic.rest.util.DateUtils;
import com.zaldetra.bladelogic.rest.util.DebianPatchAnalysisMode;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;
import com.zaldetra.bladelogic.rest.util.RestPatchingUtil;
import com.zaldetra.bladelogic.rest.util.Util;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.stream.Collectors;

import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

/**
 * Spring bean whose collaborators come in through the constructor, except patchCatalogService,
 * which is field-injected. The class keeps no per-request state in fields, so each public method
 * depends only on its arguments, the injected services and the static service lookups.
 */
@Service
public class RestPatchingJobService
{
   /**
    * Collaborators as used here: scheduleService builds, validates and persists analysis and
    * deploy schedules; jobRunService expands deploy runs; jobRunEventService queries events;
    * jobServiceUtil loads jobs and sets targets; deleteService removes jobs; serviceServiceWrapper
    * supplies the job, group, job-run and patch-catalog services.
    */
   private RestScheduleService scheduleService;
   private RestJobRunService jobRunService;
   public RestJobRunEventService jobRunEventService;
   public JobServiceUtils jobServiceUtil;
   public DeleteServiceUtils deleteService;
   public RestServiceServiceWrapper serviceServiceWrapper;
   
   /**
    * Set by field injection after the constructor has run, so it is not available during
    * construction. It is read only by ubuntuPatchingJob, to fetch the catalog update filter
    * options that requested filter ids are checked against.
    */
   @Autowired
   public RestPatchCatalogService patchCatalogService;

   @Autowired
   public RestPatchingJobService(RestScheduleService scheduleService, RestJobRunService jobRunService,
         RestJobRunEventService jobRunEventService, JobServiceUtils jobServiceUtil,
                                 DeleteServiceUtils deleteService,RestServiceServiceWrapper serviceServiceWrapper)
   {
      this.scheduleService = scheduleService;
      this.jobRunService = jobRunService;
      this.jobRunEventService = jobRunEventService;
      this.jobServiceUtil = jobServiceUtil;
      this.deleteService = deleteService;
      this.serviceServiceWrapper=serviceServiceWrapper;
   }

   /**
    * Keys of the per-save deploy schedule map built in savePatchingJob. SEQUENTIAL holds the
    * single schedule of a sequential deploy; SIMULATE, STAGE and COMMIT hold one run-once schedule
    * per phase of a non-sequential deploy.
    */
   public static final Integer SEQUENTIAL = 0;
   public static final Integer SIMULATE = 1;
   public static final Integer STAGE = 2;
   public static final Integer COMMIT = 3;

   public static final List<Integer> supportedCatalogs = new ArrayList<Integer>()
   {
      {
         add(5022);
         add(5020);
         add(7035);
      }
   };

   /**
    * The date keys are validated with DateUtils before the listing query runs. FILTER_OBJECT_TYPE
    * and FILTER_CATALOG_ID are also read as column names from the get_all_patching_jobs rows.
    */
   public static final String FILTER_OBJECT_TYPE = "object_type_id";
   public static final String FILTER_NAME = "name";
   public static final String FILTER_CATALOG_ID = "catalog_id";
   public static final String FROM_DATE_CREATED = "from_date_created";
   public static final String TO_DATE_CREATED = "to_date_created";
   public static final String FROM_DATE_MODIFIED = "from_date_modified";
   public static final String TO_DATE_MODIFIED = "to_date_modified";
   /**
    * Query parameter under which the current session's role id is bound when listing jobs, so the
    * listing query is evaluated for the caller's role.
    */
   private static final String ROLE_ID = "ROLE_ID";

   private Logger log = RestLoggerUtil.getLogger(RestPatchingJobService.class);

   /**
    * Creates a patching job and returns a bean describing the saved job with its schedules. It
    * first checks Redhat yum security rules, then loads the catalog by id or path and requires
    * READ access on it. It picks the job type from the catalog type, saves the job in a
    * transaction, and optionally schedules an immediate run. A denied READ check becomes 403, and
    * lookup failures become 404 or 400.
    */
   public IPatchingJobResponse createPatchingJob(IPatchingJobCreateRequest patchingJobRequest) throws BlException
                                                                                                                                      ,
            SQLException
   {
      // Runs before any lookup, so a conflicting security mode is rejected without touching the
      // catalog.
      this.validateSecurityUpdateAndSecurityUpdateMinimalForRedhat(patchingJobRequest);
      // Get catalog details from the request
      PatchingJob job = null;
      PatchCatalog catalog = null;
      try
      {
         // loadCatalog also rejects a request whose analysis options don't match the catalog's
         // type, so the branches below only see matching options.
         catalog = loadCatalog(patchingJobRequest);
         // Only AccessDeniedException is translated to 403 here; other BlException from the lookup
         // or the check propagate unchanged to the caller.
         ObjectLevelSecurityManager manager = BlSecurityManagerFactory.createInstance(catalog);
         manager.checkAccess(AuthorizationEnum.READ);
      }
      catch (AccessDeniedException e)
      {
         throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage());
      }
      // For Other Linux catalogs the latest catalog update job decides whether
      // the patching job analyses SUSE or OL public patches
      if (catalog.getType() == 7035)
      {
         // Catalog type 7035 always yields job type 7011 below. The casts expect the created job's
         // analysis job to carry OtherLinuxPatchAnalysisOptions, which is then preset before
         // savePatchingJob applies the request.
         CatalogUpdateJob catalogJob = (CatalogUpdateJob) ((PatchCatalogService) ServiceService.getInstance()
                  .getPatchCatalogService())
                  .findLatestCatalogUpdateJobByCatalogId(catalog.getGroupId());
         // getOptionIntValue may return null, which falls through to the 400 branch. Value 1 gives
         // analysis type 1 with ZYPPER as the patching tool, value 2 gives analysis type 2 with no
         // tool set here, and any other value, for example 3, also gives the 400.
         Integer jobOptionTypeId = catalogJob.getOptionIntValue(1016);
         if (jobOptionTypeId != null && jobOptionTypeId == 1)
         {
            job = PatchingJobFactory.getInstance().createPatchingJob(7011);
            PatchAnalysisJob analysisJob = (PatchAnalysisJob) job.getAnalysisJob();
            OtherLinuxPatchAnalysisOptions options = (OtherLinuxPatchAnalysisOptions) analysisJob.getAnalysisOptions();
            options.setAnalysisType(1);
            options.setPatchingTool(PatchingToolEnum.ZYPPER);
         }
         else if (jobOptionTypeId != null && jobOptionTypeId == 2)
         {
            job = PatchingJobFactory.getInstance().createPatchingJob(7011);
            PatchAnalysisJob analysisJob = (PatchAnalysisJob) job.getAnalysisJob();
            OtherLinuxPatchAnalysisOptions options = (OtherLinuxPatchAnalysisOptions) analysisJob.getAnalysisOptions();
            options.setAnalysisType(2);
         }
         else
         {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Catalog ID "
                     + patchingJobRequest.getCatalog().getGroupId() + " is of type Other Enterprise Linux Patch Catalog."
                     + " Please provide the suse catalog ID");
         }
      }
      else if (!RestPatchingUtil.isCatalogGroupIdExists(catalog.getType()))
      {
         // Reached when RestPatchingUtil reports no job type for this catalog type. The message
         // uses the non-localized display name of the type.
         throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Catalog ID "
                                                                   + patchingJobRequest.getCatalog().getGroupId()
                                                                   + " of type '"
                                                                   + ModelTypeEnum.id2DisplayNonLocalizedString(catalog.getType())
                                                                   + "' is not supported. Refer to the REST API document.");
      }
      else
      {
         // Every other supported catalog type maps directly to a job type through
         // RestPatchingUtil.
         job = PatchingJobFactory.getInstance().createPatchingJob(RestPatchingUtil.getPatchingJobType(catalog.getType()));
      }
      // Set here because savePatchingJob with isNew=true skips the catalog handling in
      // setPatchingJobGeneralOptions, so this is the only place a new job gets its catalog.
      job.setCatalogKey(catalog.getSBLGroupKey());
      // isNew=true makes the transaction call create instead of update, skips
      // sanitizeIncludeExcludeLists, and is passed on to Util.setMaxParallelTargets.
      savePatchingJob(patchingJobRequest, job, true);
      Integer executeNowScheduleId = null;
      // Schedule analysis job to run immediately
      if (patchingJobRequest.getExecuteNow() != null && patchingJobRequest.getExecuteNow() == true)
      {
         // The notification block is optional; when it is absent, null is passed to scheduleNow as
         // the URL.
         INotificationUrl notificationUrl = (patchingJobRequest.getNotification() != null) ? patchingJobRequest
                  .getNotification().getJobNotificationUrl() : null;
         // The returned schedule id is echoed in the response; it stays null when executeNow is
         // null or false.
         executeNowScheduleId = scheduleService.scheduleNow(job, notificationUrl, patchingJobRequest.getApproval());
      }
      // create job response to send back to client
      IPatchingJobResponse patchingJobResponse = new PatchingJobBean(job);
      patchingJobResponse.setSchedules(scheduleService.getSchedules(job));
      patchingJobResponse.setSechduleId(executeNowScheduleId);

      // Deploy phase schedules are copied into the nested schedule options only when the job has a
      // remediation job with a deploy template.
      if (job.getPatchRemediationJob() != null && job.getPatchRemediationJob().getDeployJobTemplate() != null)
         patchingJobResponse.getRemediationJobOptions().getRemediationDeployJobOptions().getDeployJobOptions()
                  .getSchedulesOptions().setDeployScheduleSettings(
                           scheduleService.getDeployScheduleSettings(job.getPatchRemediationJob().getDeployJobTemplate()));

      return patchingJobResponse;
   }

   /**
    * Resolves the request's catalog by id first, else by path. A path is tried against each
    * PatchCatalogType in enum order, and the first type that finds it wins; NotFoundException for
    * a single type is only logged. Remote and other BlException stop the search at once. After the
    * lookup, the request's analysis options must match the catalog type, or a 400 is thrown.
    */
   private PatchCatalog loadCatalog(IPatchingJobCreateRequest patchingJobRequest) throws BlException
   {
      PatchCatalog catalog = null;
      if (patchingJobRequest.getCatalog().getGroupId() != null)
      {
         try
         {
            // An id that does not exist throws NotFoundException, which is mapped to 404 with the
            // original exception kept as cause.
            catalog = (PatchCatalog) GroupFactory.getInstance().findById(patchingJobRequest.getCatalog().getGroupId());
         }
         catch (NotFoundException nfe)
         {
            throw new ResponseStatusException(HttpStatus.NOT_FOUND, "Catalog with id "
                     + patchingJobRequest.getCatalog().getGroupId() + " not found.", nfe);
         }
      }
      else if (patchingJobRequest.getCatalog().getPath() != null)
      {
         for (PatchCatalogType groupType : PatchCatalogType.values())
         {
            // PatchCatalogType holds database catalog types, so each is converted to a model type
            // before the qualified-name lookup.
            Integer catalogModelType = GroupImpl.dbType2ModelType(groupType.getCatalogType());
            try
            {
               catalog = (PatchCatalog) ServiceService.getInstance().getGroupService().getGroupByQualifiedName(
                        catalogModelType, patchingJobRequest.getCatalog().getPath());
            }
            catch (NotFoundException nfe)
            {
               // Not finding the path under one type is expected while scanning the types, so this
               // is only a warning and the loop continues.
               log.warn("Catalog with path " + patchingJobRequest.getCatalog().getPath() + " for type "
                        + ModelTypeEnum.id2DisplayString(catalogModelType) + " not found.");

            }
            catch (BlRemoteException e)
            {
               log.error("Error while loading catalog " + patchingJobRequest.getCatalog().getPath() + ": " + e);
               // Logged and rethrown, which ends the scan without trying the remaining types.
               throw e;
            }
            catch (BlException e)
            {
               log.error("Error while loading catalog " + patchingJobRequest.getCatalog().getPath() + ": " + e);
               throw e;
            }
            // The scan stops at the first type whose lookup returned a catalog.
            if (catalog != null)
               break;
         }
         // The path was found under none of the types; the 400 message quotes the path.
         if (catalog == null)
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Catalog with id "
                     + patchingJobRequest.getCatalog().getPath() + " not found.");
      }
      // Applies to both the id and the path lookup. For example, a catalog of type 5020 with only
      // windows options set fails here, because the check for 5020 looks only at the redhat
      // options.
      if (!isCorrectAnalysisFilterNotDefined(catalog.getType(), patchingJobRequest))
         throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                  "Invalid analysis filters options provided for catalog of type "
                           + ModelTypeEnum.id2DisplayString(catalog.getType()) + ". Expecting analysis options of type "
                           + ModelTypeEnum.id2DisplayString(catalog.getType()));
      return catalog;
   }

   /*
    * Returns true only if the analysis options matching the given catalog
    * type are set in the request, false otherwise.
    */
   private boolean isCorrectAnalysisFilterNotDefined(int type, IPatchingJobCreateRequest request)
   {
      // With no analysis options at all the result is false, so create and update both reject a
      // request that omits them.
      if (request.getAnalysisOptions() == null)
         return false;
      // Cases are catalog type ids. Type 7035 accepts either suse or olPublic options, and any
      // type not listed returns false.
      switch (type)
      {
      case 5020:
         return (request.getAnalysisOptions().getRedhat() != null) ? true : false;
      case 7035:
         return (request.getAnalysisOptions().getSuse() != null || request.getAnalysisOptions().getOlPublic() != null) ? true
                  : false;
      case 5022:
         return (request.getAnalysisOptions().getWindows() != null) ? true : false;
      case 7045: 
         return (request.getAnalysisOptions().getRPMLinux() != null) ? true :false;
      case 7042: 
         return (request.getAnalysisOptions().getUbuntu() != null) ? true :false;
      }
      return false;
   }

   /**
    * Loads the latest version of the job, derives its catalog type from the job type, and checks
    * the request's analysis options against that type. It then saves with isNew=false, so the
    * catalog, job group and stored include/exclude lists are validated again inside the
    * transaction.
    */
   public void updatePatchingJob(Integer jobId, IPatchingJobRequest patchingJobRequest) throws BlException
                                                                                                                                    ,
            SQLException
   {
     
      PatchingJob job = getPatchingJob(jobId);
      Integer catalogType = RestPatchingUtil.getCatalogTypeId(job.getType());
      
      // errorOut throws a 400 in every case, so savePatchingJob is reached only when the options
      // match the catalog type.
      if (!isCorrectAnalysisFilterNotDefined(catalogType, (IPatchingJobCreateRequest) patchingJobRequest))
         errorOut(
                  HttpStatus.BAD_REQUEST,
                  String.format(
                           "Invalid analysis filters options provided for catalog of type %s . Expecting analysis options of type %s",
                           ModelTypeEnum.id2DisplayString(catalogType), ModelTypeEnum.id2DisplayString(catalogType)));
      savePatchingJob(patchingJobRequest, job, false);
   }

   /**
    * Builds the response bean for one job plus its analysis schedules. When auto-remediation
    * option 2 is set and a deploy template exists, it also fills the deploy schedule settings.
    * Those settings are set to null when all four phase schedules are absent, and stage settings
    * are cleared when commit is explicitly off.
    */
   public IPatchingJobResponse getPatchingJobDetails(Integer jobId) throws BlRemoteException, BlException
                                                                                                                                       ,
            SQLException
   {
      PatchingJob job = getPatchingJob(jobId);
      IPatchingJobResponse patchingJobResponse = new PatchingJobBean(job);
      patchingJobResponse.setSchedules(scheduleService.getSchedules(job));
      // 2 is the option value setRemediationOptions stores when remediation artifacts are given; 0
      // is stored when they are not.
      if (job.getAutoRemediationOption() == 2 && job.getPatchRemediationJob() != null
               && job.getPatchRemediationJob().getDeployJobTemplate() != null)
      {
         IDeployScheduleSettings deplySchedulBn = scheduleService.getDeployScheduleSettings(job.getPatchRemediationJob()
                  .getDeployJobTemplate());
         // A settings object with every phase schedule null is replaced by null, so the response
         // carries null rather than an empty settings object.
         if (deplySchedulBn != null
             && (deplySchedulBn.getCommitSchedule() == null && deplySchedulBn.getSequentialSchedule() == null
                 && deplySchedulBn.getSimulateSchedule() == null && deplySchedulBn.getStageSchedule() == null))
         {
            deplySchedulBn = null;
         }
         patchingJobResponse.getRemediationJobOptions().getRemediationDeployJobOptions().getDeployJobOptions()
                  .getSchedulesOptions().setDeployScheduleSettings(deplySchedulBn);

         // Only Boolean.FALSE clears the stage settings; a null commit flag leaves them as the
         // bean built them.
         Boolean isCommitEnabled = patchingJobResponse.getRemediationJobOptions().getRemediationDeployJobOptions()
                  .getDeployJobOptions().getSchedulesOptions().isCommitEnabled();
         /*
          * If commit is disabled the staging value is not known, so clear it.
          */
         if (isCommitEnabled != null && !isCommitEnabled)
            patchingJobResponse.getRemediationJobOptions().getRemediationDeployJobOptions().getDeployJobOptions()
                     .getSchedulesOptions().setStageSettings(null);
      }
      return patchingJobResponse;
   }

   /**
    * Lists patching job headers through the get_all_patching_jobs query with the caller's filters,
    * paging and role, then narrows by PatchingJobType in memory. Rows of object type 7015 are kept
    * by option 2019 of the catalog's latest update job: 0 for centos, 1 for oluln. Rows of type
    * 7011 are kept by the job's analysis type: 1 for suse, 2 for olpublic. A null type keeps all
    * rows, and rows of any other object type are kept regardless of the type filter.
    */
   public PatchingJobsListResponseBean getAllPatchingJobDetails(FilterParams filterParams, PagingParams pagingParams, PatchingJobType type)
                                                                                                                                        throws BlException
   {
      PatchingJobsListResponseBean patchingJobsListResponseBean = null;

      // Each date filter is validated before the query runs, so a malformed date fails without a
      // database call.
      if (filterParams.containsFilter(FROM_DATE_CREATED))
         DateUtils.validateDate(filterParams.getFilterValue(FROM_DATE_CREATED).toString());

      if (filterParams.containsFilter(TO_DATE_CREATED))
         DateUtils.validateDate(filterParams.getFilterValue(TO_DATE_CREATED).toString());

      if (filterParams.containsFilter(FROM_DATE_MODIFIED))
         DateUtils.validateDate(filterParams.getFilterValue(FROM_DATE_MODIFIED).toString());

      if (filterParams.containsFilter(TO_DATE_MODIFIED))
         DateUtils.validateDate(filterParams.getFilterValue(TO_DATE_MODIFIED).toString());

      SecurityContext securityContext = ServiceManager.getInstance().getSessionService().getCurrentSession()
               .getSecurityContext();
      SPrimitiveHashMap params = new SPrimitiveHashMap();
      // The role id goes into the query parameters, so the result set depends on the current
      // session's role.
      params.put(ROLE_ID, securityContext.getRoleId());

      List<IPatchingJobHeader> pLstPatchingJobHeaders = new ArrayList<IPatchingJobHeader>();
      ResultSet rs = null;
      int totalRecords = 0;
      try
      {
         Query query = new Query("get_all_patching_jobs", params);
         query.setFilterParams(filterParams);
         query.setPagingParams(pagingParams);
         rs = query.execute();
         IPatchingJobHeader objPatchingJobHeader = null;
         GroupService groupService = serviceServiceWrapper.getGroupService();
         
         // total_records is read on every row and the last row's value is kept, so with no rows
         // the total stays 0. Rows skipped by the type filter below do not reduce it.
         while (rs.next())
         {
            totalRecords = rs.getInt("total_records");
            Integer rpmJobOptionTypeId = null;
            if (rs.getInt(FILTER_OBJECT_TYPE) == 7015)
            {
               PatchCatalog catalog = null;
               Group group = null; 
               try
               {
                  // A catalog id from a row that no longer resolves turns the whole listing into a
                  // 404.
                  catalog = (PatchCatalog) GroupFactory.getInstance().findById(rs.getInt(FILTER_CATALOG_ID));
               }
               catch (NotFoundException nfe)
               {
                  throw new ResponseStatusException(HttpStatus.NOT_FOUND, "Catalog with id "
                           + rs.getInt(FILTER_CATALOG_ID) + " not found.", nfe);
               }
               CatalogUpdateJob catalogJob = (CatalogUpdateJob) serviceServiceWrapper.getPatchCatalogService()
                        .findLatestCatalogUpdateJobByCatalogId(catalog.getGroupId());
               // Distinguishes the two 7015 variants. For example, value 0 with type centos keeps
               // the row, while value 0 with type oluln reaches the continue and skips it.
               rpmJobOptionTypeId = (Integer) catalogJob.getOptionIntValue(2019);
               if (type != null && rpmJobOptionTypeId.intValue() == 0
                   && type.getName().equals(PatchingJobType.centos.getName()))
               {
                   group = groupService.findById(rs.getInt("group_id"));
               }
               else if (type != null && rpmJobOptionTypeId.intValue() == 1
                        && type.getName().equals(PatchingJobType.oluln.getName()))
               {
                   group = groupService.findById(rs.getInt("group_id"));
               }
               else if (type == null)
               {
                 group = groupService.findById(rs.getInt("group_id"));
               }
               else
                  continue;
               // Each header is built from the current row's columns plus the name of the row's
               // owning group.
               objPatchingJobHeader =new PatchingJobHeader(rs,group.getName());
               pLstPatchingJobHeaders.add(objPatchingJobHeader);
            }
            else if (rs.getInt(FILTER_OBJECT_TYPE) == 7011)
            {
                // Every 7011 row loads the full job to read its analysis type, which adds one job
                // lookup per such row.
                PatchingJob job = (PatchingJob) jobServiceUtil.getLatestJobById(rs.getInt("job_id"));
                PatchAnalysisJob analysisJob = (PatchAnalysisJob) job.getAnalysisJob();
                OtherLinuxPatchAnalysisOptions options = (OtherLinuxPatchAnalysisOptions) analysisJob.getAnalysisOptions();
                // There is no else branch here, so a 7011 row whose analysis type doesn't match
                // the requested type is not added.
                if (type != null && options.getAnalysisType() == 1
                    && type.getName().equals(PatchingJobType.suse.getName()))
                {
                     Group group = groupService.findById(rs.getInt("group_id"));
                     objPatchingJobHeader =new PatchingJobHeader(rs,group.getName());
                     pLstPatchingJobHeaders.add(objPatchingJobHeader);
                }
                else if (type != null && options.getAnalysisType() == 2
                         && type.getName().equals(PatchingJobType.olpublic.getName()))
                {
                     Group group = groupService.findById(rs.getInt("group_id"));
                     objPatchingJobHeader =new PatchingJobHeader(rs,group.getName());
                     pLstPatchingJobHeaders.add(objPatchingJobHeader);
                }
                else if (type == null)
                {
                   Group group = groupService.findById(rs.getInt("group_id"));
                   objPatchingJobHeader =new PatchingJobHeader(rs,group.getName());
                   pLstPatchingJobHeaders.add(objPatchingJobHeader);
                }
            
           }
            else
            {
               // Rows of other object types are added whatever type filter was requested.
               Group group = groupService.findById(rs.getInt("group_id"));
               objPatchingJobHeader =new PatchingJobHeader(rs,group.getName());
               pLstPatchingJobHeaders.add(objPatchingJobHeader);
            }
         }

      }
      catch (SQLException | IOException e)
      {
         // SQL and IO errors are wrapped as BlException; a NotFoundException, for example from a
         // group lookup, becomes a 404.
         throw new BlException(e);
      }catch (NotFoundException e)
      {
         throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage(), e);
      }
      finally
      {
         // Runs on every exit from the try, including a 404 thrown from inside the loop, so the
         // result set is released.
         DBServiceImpl.cleanupResources(rs);
      }
      patchingJobsListResponseBean = new PatchingJobsListResponseBean(pLstPatchingJobHeaders, totalRecords);
      return patchingJobsListResponseBean;
   }

   /**
    * Replaces the analysis job's schedules with those in the request, after getPatchingJob
    * confirms the id names a patching job.
    */
   public void updateSchedules(Integer jobId, IUpdateScheduleRequest updateScheduleRequest) throws BlRemoteException
                                                                                                                                                                ,
            BlException
   {
      PatchingJob job = getPatchingJob(jobId);
      scheduleService.save(job, updateScheduleRequest.getSchedules());
   }

   /**
    * Loads the latest version of a job and maps the outcome to HTTP. A null job gives 500, a job
    * of another kind or a NotFoundException gives 404, and AccessDeniedException gives 403.
    */
   private PatchingJob getPatchingJob(Integer jobId) throws BlRemoteException, BlException
   {
      try
      {
         Job job = serviceServiceWrapper.getJobService().findLatestById(jobId);

         if (job == null)
         {
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "Unable to retrieve job");
         }
         if ((job instanceof PatchingJob) == false)
         {
            throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No Patching Job found with ID: " + jobId);
         }

         return (PatchingJob) job;
      }
      catch (AccessDeniedException e)
      {
         throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage());
      }
      catch (NotFoundException e)
      {
         throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No Patching Job found with ID: " + jobId);
      }
   }

   /**
    * Applies the request to the job inside one REQUIRED transaction and persists it. General and
    * analysis options come first, then targets and, on update, the include/exclude recheck.
    * Remediation options then fill the schedule map before the job is created or updated. Deploy
    * schedules get their job ids only after persistence, because the ids are read from the job
    * that create or update returned.
    */
   private void savePatchingJob(IPatchingJobRequest patchingJobRequest, PatchingJob job, boolean isNew) throws BlException
   {
      TransactionalOperation operation = new TransactionalOperation(job)
      {
         @Override
         protected void doDBOperation() throws BlException, DBException, ResponseStatusException
         {
            // set New Patch Job general options
            setPatchingJobGeneralOptions(patchingJobRequest, job, isNew);

            // set NewPatch Job Analysis Options
            setAnalysisOptions(patchingJobRequest, job);

            // set Patch Job Targets if specified in the request
            jobServiceUtil.setTargets(patchingJobRequest.getTargets(), job, null);
            
            // Only updates recheck the stored include/exclude entries, since
            // setPatchingJobGeneralOptions may just have switched the job to another catalog.
            if(!isNew)
            {
               sanitizeIncludeExcludeLists(job);
            }

            // All four keys start as null. setRemediationOptions and its helpers replace the
            // entries for the phases the request schedules, and a null entry means there is no
            // schedule to persist for that phase.
            Map<Integer, JobSchedule> schedules = new HashMap<Integer, JobSchedule>();
            schedules.put(SEQUENTIAL, null);
            schedules.put(SIMULATE, null);
            schedules.put(STAGE, null);
            schedules.put(COMMIT, null);

            // set remediation Options
            setRemediationOptions(patchingJobRequest.getRemediationJobOptions(), job, schedules);

            // set notifications options
            setNotifications(patchingJobRequest.getNotification(), job);

            // create for a new job and update for an existing one; the returned job's deploy
            // template supplies the ids used below.
            PatchingJob localJob;
            if (isNew)
               localJob = (PatchingJob) ServiceService.getInstance().getJobService().create((PatchingJob) getWorkObject());
            else
               localJob = (PatchingJob) ServiceService.getInstance().getJobService().update((PatchingJob) getWorkObject());

            // set schedules for Patch analysis Job
            scheduleService.save(localJob, patchingJobRequest.getSchedules());

            // A sequential schedule points at the template's own job id; otherwise each phase
            // schedule points at the matching phase job. Both kinds are not set in one save,
            // because setDeployScheduleSettings takes either the sequential path or the per-phase
            // path.
            if (schedules.get(SEQUENTIAL) != null)
            {
               schedules.get(SEQUENTIAL).setJobId(localJob.getPatchRemediationJob().getDeployJobTemplate().getJobId());
            }
            else
            {
               if (schedules.get(SIMULATE) != null)
               {
                  schedules.get(SIMULATE).setJobId(
                           localJob.getPatchRemediationJob().getDeployJobTemplate().getSimulateJobId());
               }
               if (schedules.get(STAGE) != null)
               {
                  schedules.get(STAGE).setJobId(localJob.getPatchRemediationJob().getDeployJobTemplate().getStagingJobId());
               }
               if (schedules.get(COMMIT) != null)
               {
                  schedules.get(COMMIT).setJobId(localJob.getPatchRemediationJob().getDeployJobTemplate().getApplyJobId());
               }
            }
            // persist the deploy job schedules
            for (JobSchedule schedule : schedules.values())
            {
               // Only phases that received a schedule are persisted, and this happens inside the
               // same doDBOperation as the job save.
               if (schedule != null)
                  JobScheduleFactory.create(schedule);
            }
         }
      };
      try
      {
         operation.execute(TransactionType.REQUIRED);
      }
      catch (AccessDeniedException e)
      {
         // A denied permission anywhere in the save is reported as 403.
         throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage(), e);
      }
      catch (BlException ble)
      {
         // A ResponseStatusException thrown inside doDBOperation comes back as the cause of a
         // BlException. It is unwrapped so the client sees the intended status instead of a
         // generic error.
         if(ble.getCause() instanceof ResponseStatusException)
         {
            throw (ResponseStatusException)ble.getCause();
         }
         throw ble;
      }
   }

   /**
    * Rechecks an existing job's stored include/exclude entries against its analysis catalog. Each
    * depot object must be among the catalog's depot objects, and each depot group must be a direct
    * child group of the catalog; otherwise a 400 is thrown. A job without include/exclude options
    * is left alone, and a failed catalog lookup becomes a 500.
    */
   private void sanitizeIncludeExcludeLists(PatchingJob job)
   {
      PatchIncludeExcludeOptionsImpl inclExclOptions = (PatchIncludeExcludeOptionsImpl) job.getInclExclOptions();
      if(inclExclOptions == null)
      {
         return;
      }
      try
      {
         PatchCatalog catalog = (PatchCatalog) GroupFactory.getInstance().findById(
                  job.getAnalysisJob().getCatalogKey().getGroupId());

         // Map of depot object id to object type from getCatalogContents. An empty map makes any
         // listed depot object fail the check below.
         final Map<Integer,Integer> catalogPatches = getCatalogContents(catalog);

         if (inclExclOptions.getIncludeDepotObjectList() != null)
         {
            // The return inside the lambda only moves on to the next element; the throw is what
            // aborts the whole save.
            inclExclOptions.getIncludeDepotObjectList().forEach(patchId -> {
               if (catalogPatches != null && (!catalogPatches.isEmpty())
                    && catalogPatches.containsKey(((SDepotObjectKey) patchId).getDepotObjectId()))
               {
                  return;
               }
               String message = "Patches / Containers mentioned in include/exclude list are not from the same catalog";
               log.error(message);
               throw new ResponseStatusException(HttpStatus.BAD_REQUEST, message);
            });
         }

         if (inclExclOptions.getExcludeDepotObjectList() != null)
         {
            inclExclOptions.getExcludeDepotObjectList().forEach(patchId -> {
               if (catalogPatches != null && (!catalogPatches.isEmpty())
                    && catalogPatches.containsKey(((SDepotObjectKey) patchId).getDepotObjectId()))
               {
                  return;
               }
               String message = "Patches / Containers mentioned in include/exclude list are not from the same catalog";
               log.error(message);
               throw new ResponseStatusException(HttpStatus.BAD_REQUEST, message);
            });
         }

         // Child group ids are gathered into a set so the group checks below are plain membership
         // tests; with no child groups, any listed depot group fails.
         List<GroupSvr> childGroups = GroupFactory.getInstance().findAllByParentGroup(catalog.getGroupId());
         Set<Integer> groupIds = new HashSet<>();
         if (childGroups != null)
         {
            childGroups.forEach(group -> {
               groupIds.add(group.getGroupId());
            });
         }

         if (inclExclOptions.getIncludeDepotGroupList() != null)
         {
            inclExclOptions.getIncludeDepotGroupList().forEach(groupId -> {
               if (!groupIds.contains(groupId))
               {
                  String message = "Patches / Containers mentioned in include/exclude list are not from the same catalog";
                  log.error(message);
                  throw new ResponseStatusException(HttpStatus.BAD_REQUEST, message);
               }
            });
         }

         if (inclExclOptions.getExcludeDepotGroupList() != null)
         {
            inclExclOptions.getExcludeDepotGroupList().forEach(groupId -> {
               if (!groupIds.contains(groupId))
               {
                  String message = "Patches / Containers mentioned in include/exclude list are not from the same catalog";
                  log.error(message);
                  throw new ResponseStatusException(HttpStatus.BAD_REQUEST, message);
               }
            });
         }
      }
      catch (NotFoundException | BlException e)
      {
         // The 400s thrown above are not NotFoundException or BlException, so they pass through;
         // only lookup failures become a 500.
         log.error("Failed to fetch catalog with id " + job.getAnalysisJob().getCatalogKey().getGroupId(), e);
         throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
      }
   }

   /**
    * Schedules an immediate run of the job; a null request runs it with no notifications and no
    * approval.
    */
   public ExecuteNowResponseBean executePatchingJob(Integer jobId, IExecuteNowRequest executeNowRequest)
                                                                                                                                        throws BlRemoteException,
            BlException
   {
      PatchingJob job = getPatchingJob(jobId);
      Integer scheduleId = executeNowRequest == null ? scheduleService.scheduleNow(job, null, null)
               : scheduleService.scheduleNow(job, executeNowRequest.getNotifications(), executeNowRequest.getApproval());
      return new ExecuteNowResponseBean(scheduleId);
   }

   /**
    * Variant that takes only a notification URL and passes no approval data.
    */
   public ExecuteNowResponseBean executePatchingJob(Integer jobId, INotificationUrl iNotificationUrl)
                                                                                                                                        throws BlRemoteException,
            BlException
   {
      PatchingJob job = getPatchingJob(jobId);
      Integer scheduleId = scheduleService.scheduleNow(job, iNotificationUrl, null);
      return new ExecuteNowResponseBean(scheduleId);
   }

   /**
    * Rebuilds the analysis job's notification list from scratch, so a request without a
    * notification block removes all existing notifications. Email notifications are created with
    * type 1 and SNMP traps with type 3. listFailedServers is stored as job option 303 only when
    * the request gives it.
    */
   private void setNotifications(IJobRunNotification jobRunNotification, PatchingJob patchingJob)
   {
      PatchAnalysisJob patchAnalysisJob = patchingJob.getAnalysisJob();

      patchAnalysisJob.clearNotificationList();

      if (jobRunNotification != null)
      {
         IEmailNotification emailNotification = jobRunNotification.getEmailNotification();
         INotification snmpNotification = jobRunNotification.getSNMPTrapNotification();

         if (emailNotification != null)
         {
            creatPatchJobEmailNotifications(emailNotification, patchAnalysisJob, 1);
            if (emailNotification.getListFailedServers() != null)
            {
               patchingJob.setOptionValue(303, emailNotification.getListFailedServers());
            }
         }
         if (snmpNotification != null)
         {
            creatPatchJobSNMPNotifications(snmpNotification, patchAnalysisJob, 3);
         }
      }
   }

   /**
    * This function sets the Remediation options for patching job.
    * 
    * @param remediationArtifacts
    * @param job
    * @throws NotFoundException
    * @throws BlRemoteException
    * @throws BlException
    */
   private void setRemediationOptions(IPatchRemediationArtifacts remediationArtifacts, PatchingJob job,
            Map<Integer, JobSchedule> schedules) throws BlRemoteException, NotFoundException, BlException
   {
      // With no remediation block, option 0 is stored and an existing remediation job object on
      // the job is not modified.
      if (remediationArtifacts == null)
      {
         job.setAutoRemediationOption(0);
         return;
      }
      // The prefix is trimmed before the check, so a prefix of only spaces counts as missing.
      String artifactPrefix = remediationArtifacts.getArtifactPrefix();
      if (artifactPrefix != null)
         artifactPrefix = artifactPrefix.trim();
      if (artifactPrefix == null || artifactPrefix.isEmpty())
      {
         throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                  "Artifact Prefix value is mandatory field under remediation tag of json.");
      }
      if (remediationArtifacts.getDepotGroup() == null || remediationArtifacts.getJobGroup() == null)
      {
         throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                  "Depot Group and Job Group values are mandatory fields under remediation tag of json.");
      }
      // An existing remediation job is reused, so an update keeps its deploy template; a new one
      // is created only when none exists.
      PatchRemediationJob remediationJob = job.getPatchRemediationJob();
      if (remediationJob == null)
      {
         remediationJob = PatchRemediationJobFactory.getInstance().createInstance();
         job.setRemediationJob(remediationJob);
      }
      // Option 2 marks remediation as configured; getPatchingJobDetails tests for this value.
      job.setAutoRemediationOption(2);
      // prefix
      remediationJob.setPackagePrefix(artifactPrefix);
      // depot group id
      // look up by path or id
      if (remediationArtifacts.getDepotGroup().getGroupId() == null)
      {
         // look up the group using the name and path
         if (remediationArtifacts.getDepotGroup().getPath() == null)
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Either groupId or groupPath should be provided.");
         // get the actual name of the group, create a parent path
         String name = FilePathUtil.getLastComponentOfPath(remediationArtifacts.getDepotGroup().getPath());
         // The last path component is used as the group name and the rest as the parent path. The
         // group must be of type 5001, and a failed lookup propagates whatever the group service
         // throws.
         String path = FilePathUtil.getParentDir(remediationArtifacts.getDepotGroup().getPath());
         Group depotGroup = ServiceService.getInstance().getGroupService()
                  .getGroupByParentAndName(5001, path, name);
         remediationJob.setPackageGroupId(depotGroup.getGroupId());
      }
      else
      {
         // Lookup the groupId using groupId
         Group depotGroup = ServiceService.getInstance().getGroupService()
                  .findByTypeAndId(5001, remediationArtifacts.getDepotGroup().getGroupId());
         // Lookup by id also requires type 5001; only the id of the group found is stored.
         remediationJob.setPackageGroupId(depotGroup.getGroupId());
      }
      // jobGroup id
      // look up by path or id
      if (remediationArtifacts.getJobGroup().getGroupId() == null)
      {
         // look up the group using the name and path
         if (remediationArtifacts.getJobGroup().getPath() == null)
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Either groupId or groupPath should be provided.");
         // get the actual name of the group, create a parent path
         String name = FilePathUtil.getLastComponentOfPath(remediationArtifacts.getJobGroup().getPath());
         // Same path split as for the depot group, but the job group must be of type 5005.
         String path = FilePathUtil.getParentDir(remediationArtifacts.getJobGroup().getPath());
         Group jobGroup = ServiceService.getInstance().getGroupService()
                  .getGroupByParentAndName(5005, path, name);
         remediationJob.setDeployJobGroupId(jobGroup.getGroupId());
      }
      else
      {
         // Lookup the groupId using groupId
         Group jobGroup = ServiceService.getInstance().getGroupService()
                  .findByTypeAndId(5005, remediationArtifacts.getJobGroup().getGroupId());
         // Only the id of the type 5005 group found is stored as the deploy job group.
         remediationJob.setDeployJobGroupId(jobGroup.getGroupId());
      }

      // aclPolicyID, use the value as is if its not-null
      if (remediationArtifacts.getACLPolicyID() != null)
      {
         /*
          * 0 is set without lookup, any other number should be
          * a valid acl policy
          */
         if (remediationArtifacts.getACLPolicyID() != 0)
         {
            try
            {
               ServiceService.getInstance().getBlAclPolicyService().findAclPolicyById(
                        remediationArtifacts.getACLPolicyID());
            }
            catch (NotFoundException nfe)
            {
               String msg = "Acl policy with id " + remediationArtifacts.getACLPolicyID() + " not found.";
               log.error(msg);
               throw new ResponseStatusException(HttpStatus.NOT_FOUND, msg);
            }
         }
         // Stored for any non-null value, 0 included; a null ACL policy id leaves the remediation
         // job's current value in place.
         remediationJob.setAclPolicyId(remediationArtifacts.getACLPolicyID());
      }
      // Whenever remediation artifacts are given, packages are set soft-linked, regardless of the
      // request.
      remediationJob.setPackageSoftLinked(true);
      // Deploy options are optional; without them the template's deploy settings and the schedule
      // map stay as they are.
      if (remediationArtifacts.getRemediationDeployJobOptions() != null)
         setDeployOptions(remediationArtifacts.getRemediationDeployJobOptions(), remediationJob, schedules);
   }

   /**
    * Applies job, phase, schedule and maintenance window options to the remediation deploy
    * template. When the request names a template deploy job id, none of the deploy options are
    * applied. After the schedule options, the remediation job's execute-now flag follows the
    * template's schedule type: 3, the type setDeployScheduleOptions sets for executeJobNow, turns
    * it on.
    */
   private void setDeployOptions(IPatchRemediationDeployOptions remediationDeployJobOptions,
            PatchRemediationJob remediationJob, Map<Integer, JobSchedule> schedules) throws BlException
   {
      IDeployJobOptions deployOptions = remediationDeployJobOptions.getDeployJobOptions();
      if (remediationDeployJobOptions.getTemplateDeployJobId() != null)
      {
         remediationJob.getDeployJobTemplate();
      }
      else
      {
         if (deployOptions != null)
         {
            IJobOptions jobOptions = deployOptions.getJobOptions();
            if (jobOptions != null)
               setDeployJobOptions(jobOptions, remediationJob.getDeployJobTemplate());
            IPhaseOptions phaseOptions = deployOptions.getPhaseOptions();
            if (phaseOptions != null)
               setDeployPhaseOptions(phaseOptions, remediationJob.getDeployJobTemplate());
            ISchedulesOptions deploySchedule = deployOptions.getSchedulesOptions(); // Can be null.
            if (deploySchedule != null)
               setDeployScheduleOptions(deploySchedule, remediationJob.getDeployJobTemplate(), schedules);
            // Set Execute job now flag on Remediation job.
            if (remediationJob.getDeployJobTemplate().getScheduleType() == 3)
               remediationJob.setExecuteDeployJobsNow(true);
            else
               remediationJob.setExecuteDeployJobsNow(false);

            // Maintenance window options are read only when deploy options are present, since this
            // call sits inside that branch.
            setMaintenanceWindowOptions(remediationDeployJobOptions.getDeployJobOptions().getMaintenanceWindowOptions(),
                     remediationJob.getDeployJobTemplate(), schedules);
         }
      }
   }

   /**
    * The pause tolerance is applied only together with pauseOnMaintenanceWindow; a pauseBefore
    * value given alone is ignored.
    */
   private void setMaintenanceWindowOptions(IMaintenanceWindowOptions maintenanceWindowOptions,
            DeployJobTemplate deployJobTemplate, Map<Integer, JobSchedule> schedules) throws BlException
   {
      if (maintenanceWindowOptions != null)
      {
         if (maintenanceWindowOptions.pauseOnMaintenanceWindow() != null)
         {
            deployJobTemplate.setpauseOnMWTimeout(maintenanceWindowOptions.pauseOnMaintenanceWindow());
            if (maintenanceWindowOptions.getPauseBefore() != null)
            {
               deployJobTemplate.setMWTimeoutTolerance(maintenanceWindowOptions.getPauseBefore());
            }
         }
      }
   }

   /**
    * Sets simulate and commit flags, the staging mode and the schedule type on a deploy template,
    * and collects the phase schedules into the map. Previous schedule settings are cleared first.
    * Stage settings sent without a commit flag are accepted only if the template already has
    * commit enabled. executeJobNow true sets type 3; explicit false with no schedule settings sets
    * type 0; schedule settings are handed to setDeployScheduleSettings.
    */
   public void setDeployScheduleOptions(ISchedulesOptions deploySchedule, DeployJob deployJobTemplate,
            Map<Integer, JobSchedule> schedules) throws BlRemoteException, NotFoundException, BlException
   {
      // First clear any previous schedule values, for non sequential
      scheduleService.clearDeployScheduleSettings(deployJobTemplate);

      if (deploySchedule.isSimulateEnabled() != null)
         deployJobTemplate.setSimulateEnabled(deploySchedule.isSimulateEnabled());

      Boolean commitEnabled = deploySchedule.isCommitEnabled();

      if (commitEnabled != null)
      {
         deployJobTemplate.setCommitEnabled(commitEnabled);
         // Staging is indirect only when the stage setting is indirect; any other value, null
         // included, sets the indirect flag false.
         if (commitEnabled)
            deployJobTemplate.setStagingIndirect((deploySchedule.getStageSettings() == DeployStageSettings.indirect));
      }
      else
      {
         if (deploySchedule.getStageSettings() != null)
         {
            // The request left commit unset, so the template's stored flag decides whether staging
            // may be set.
            if (deployJobTemplate.isCommitEnabled() == false)
            {
               log
                        .error("At #.remediation.remediation_options.options.schedule_options, Cannot set 'staging' if 'commit' is set to false.");
               throw new ResponseStatusException(
                        HttpStatus.BAD_REQUEST,
                        "At #.remediation.remediation_options.options.schedule_options, Cannot set 'staging' if 'commit' is set to false.");
            }
            if (deploySchedule.getStageSettings() != null)
            {
               deployJobTemplate.setStagingIndirect((deploySchedule.getStageSettings() == DeployStageSettings.indirect));
            }
         }

      }

      // Execute-now takes precedence over any schedule settings in the same request.
      if (deploySchedule.executeJobNow() != null && deploySchedule.executeJobNow())
         deployJobTemplate.setScheduleType(3);
      else
      {
         // The raw simulate and commit flags, which may be null, are passed on; the phase helpers
         // apply the defaults.
         if (deploySchedule.getDeployScheduleSettings() != null)
            setDeployScheduleSettings(deploySchedule.getDeployScheduleSettings(), deployJobTemplate, schedules,
                     deploySchedule.isSimulateEnabled(), commitEnabled);
         else if (deploySchedule.executeJobNow() != null && deploySchedule.executeJobNow() == false)
            deployJobTemplate.setScheduleType(0);
      }

   }

   /**
    * A sequential schedule, when present, takes precedence, and any per-phase schedules in the
    * same settings are ignored.
    */
   public void setDeployScheduleSettings(IDeployScheduleSettings deployScheduleSettings, DeployJob deployJobTemplate,
            Map<Integer, JobSchedule> schedules, Boolean simulateEnabled, Boolean commitEnabled)
   {
      IDeploySchedule seqSchedule = deployScheduleSettings.getSequentialSchedule();
      if (seqSchedule != null)
      {
         setSequentialSchedule(deployJobTemplate, schedules, seqSchedule);
      }
      else
      {
         setNonSequentialSchedules(deployScheduleSettings, deployJobTemplate, schedules, simulateEnabled, commitEnabled);
      }

   }

   /**
    * Builds the per-phase schedules in the order simulate, stage, commit, because each later phase
    * compares its date with the earlier entry already in the map. At least one phase schedule is
    * required, and the template is marked non-sequential with type 2. A simulate schedule is
    * skipped when simulate is explicitly false.
    */
   private void setNonSequentialSchedules(IDeployScheduleSettings deployScheduleSettings, DeployJob deployJobTemplate,
            Map<Integer, JobSchedule> schedules, Boolean simulateEnabled, Boolean commitEnabled)
   {
      IDeploySchedule simSchedule = deployScheduleSettings.getSimulateSchedule();
      IDeploySchedule stageSchedule = deployScheduleSettings.getStageSchedule();
      IDeploySchedule comitSchedule = deployScheduleSettings.getCommitSchedule();

      if (simSchedule == null && stageSchedule == null && comitSchedule == null)
         throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "No deploy schedules are set");

      // Set the schedule as non sequential
      deployJobTemplate.setScheduleType(2);

      // Defaulted here, so getStageSchedule receives a non-null simulate flag and its own
      // defaulting then only affects commit.
      if (simulateEnabled == null)
      {
         // Default simulate is ON
         simulateEnabled = true;
         log.debug("Value of simulate flag found null, setting to default value " + simulateEnabled + ".");
      }

      // For example, simulate false together with a simulate schedule drops that schedule, and a
      // stage schedule then needs no simulate schedule.
      if (simSchedule != null && simulateEnabled)
      {
         getSimulateSchedule(deployJobTemplate, schedules, simSchedule);
      }

      if (stageSchedule != null)
      {
         getStageSchedule(deployJobTemplate, schedules, simulateEnabled, commitEnabled, simSchedule, stageSchedule);
      }
      if (comitSchedule != null)
      {
         getCommitSchedule(deployJobTemplate, schedules, commitEnabled, stageSchedule, comitSchedule);

      }
   }

   /**
    * Validates and records the commit phase schedule. With commit enabled, a stage schedule must
    * also be in the request. Starting right after staging only sets a template flag and adds no
    * map entry. Otherwise a once schedule and a valid time zone are required, and the date must be
    * strictly after a recorded stage date.
    */
   private void getCommitSchedule(DeployJob deployJobTemplate, Map<Integer, JobSchedule> schedules,
            Boolean commitEnabled, IDeploySchedule stageSchedule, IDeploySchedule pCommitSchedule)
   {

      // A job id of 0 marks a template that has not been persisted; this decides whether a null
      // commit flag is read from the template or defaults to true.
      boolean isNew = deployJobTemplate.getJobId() == 0;

      if (commitEnabled == null)
      {
         if (!isNew)
         {
            commitEnabled = deployJobTemplate.isCommitEnabled();
         }
         else
         {
            // Default commit is ON
            commitEnabled = true;
         }
      }
      // For example, commit null on a new template becomes true, so a commit schedule sent without
      // a stage schedule is a 400.
      if (commitEnabled && stageSchedule == null)
         throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                  "Attempting to add commit schedule without adding staging schedule.");

      if (pCommitSchedule.getStartImmediatelyAfterPreviousStage() != null
               && pCommitSchedule.getStartImmediatelyAfterPreviousStage())
         deployJobTemplate.setCommitAfterStaging(true);
      else
      {
         IScheduleOnce onceSchedule = pCommitSchedule.getOnceSchedule();
         String timeZoneStr = pCommitSchedule.getTimeZone();
         if (onceSchedule == null || timeZoneStr == null)
         {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Once schedule and timezone values are mandatory");
         }
         if (!DateUtils.validateTimeZone(timeZoneStr))
         {
            String msg = "Invalid TimeZone ID [" + timeZoneStr
                         + "] provided in commit_at schedule.Please specify valid TimeZone ID";
            log.error(msg);
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, msg);
         }
         String dateTime = onceSchedule.getDateTime();
         TimeZone timeZone = TimeZone.getTimeZone(timeZoneStr);
         Date date = scheduleService.validateScheduleOnceFields(dateTime, timeZone);
         // Compares against the STAGE map entry, which is absent when staging starts right after
         // simulate; in that case no order check is made. Equal times fail, because after is
         // strict.
         if (schedules.get(STAGE) != null && !date.after(schedules.get(STAGE).getOnceDateTime()))
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                     "Date provided for commit phase occurs before staging phase");
         JobSchedule commitSchedule = getDeployJobSchedule(date, timeZone, pCommitSchedule, deployJobTemplate);
         schedules.put(COMMIT, commitSchedule);
      }

   }

   /**
    * Validates and records the staging schedule. Null flags fall back to the template's stored
    * flags for a persisted template, or to true for a new one. Staging requires a simulate
    * schedule when simulate is on, and requires commit to be on. Starting right after simulate
    * only sets a template flag and adds no map entry.
    */
   private void getStageSchedule(DeployJob deployJobTemplate, Map<Integer, JobSchedule> schedules,
            Boolean simulateEnabled, Boolean commitEnabled, IDeploySchedule simSchedule, IDeploySchedule stageSchedule)
   {
      boolean isNew = deployJobTemplate.getJobId() == 0;
      if (!isNew)
      {
         if (simulateEnabled == null)
            simulateEnabled = deployJobTemplate.isSimulateEnabled();
         if (commitEnabled == null)
            commitEnabled = deployJobTemplate.isCommitEnabled();
      }
      else
      {
         if (simulateEnabled == null)
            simulateEnabled = true;
         if (commitEnabled == null)
            commitEnabled = true;
      }
      if (simulateEnabled && simSchedule == null)
         throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                  "Attempting to add staging schedule without adding simulate schedule when simulate is enabled.");
      // Checked after the simulate rule. For example, commit explicitly false with a stage
      // schedule gives this 400 even when simulate is satisfied.
      if (commitEnabled == false)
         throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                  "Attempting to add staging schedule without commit option enabled.");

      if (stageSchedule.getStartImmediatelyAfterPreviousStage() != null
               && stageSchedule.getStartImmediatelyAfterPreviousStage())
         deployJobTemplate.setStagingAfterSimulate(true);
      else
      {
         String timeZoneStr = stageSchedule.getTimeZone();
         IScheduleOnce onceSchedule = stageSchedule.getOnceSchedule();
         if (onceSchedule == null || timeZoneStr == null)
         {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Once schedule and timezone values are mandatory");
         }
         if (!DateUtils.validateTimeZone(timeZoneStr))
         {
            String msg = "Invalid TimeZone ID [" + timeZoneStr
                         + "] provided in stage_at schedule.Please specify valid TimeZone ID";
            log.error(msg);
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, msg);
         }
         String dateTime = onceSchedule.getDateTime();
         TimeZone timeZone = TimeZone.getTimeZone(timeZoneStr);
         Date date = scheduleService.validateScheduleOnceFields(dateTime, timeZone);
         // Compared only when a simulate entry was recorded; a simulate schedule skipped because
         // simulate is off leaves no entry, so no order check happens.
         if (schedules.get(SIMULATE) != null && !date.after(schedules.get(SIMULATE).getOnceDateTime()))
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                     "Date provided for staging phase occurs before simulate phase");
         JobSchedule stagingSchedule = getDeployJobSchedule(date, timeZone, stageSchedule, deployJobTemplate);
         schedules.put(STAGE, stagingSchedule);
      }
   }

   /**
    * Validates the simulate schedule's once date and time zone and records it under SIMULATE;
    * simulate is the first phase, so there is no earlier date to compare with.
    */
   private void getSimulateSchedule(DeployJob deployJobTemplate, Map<Integer, JobSchedule> schedules,
            IDeploySchedule simSchedule)
   {
      String timeZoneStr = simSchedule.getTimeZone();
      IScheduleOnce onceSchedule = simSchedule.getOnceSchedule();
      if (onceSchedule == null || timeZoneStr == null)
      {
         throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Once schedule and timezone values are mandatory");
      }
      if (!DateUtils.validateTimeZone(timeZoneStr))
      {
         String msg = "Invalid TimeZone ID [" + timeZoneStr
                      + "] provided in simulate_at schedule.Please specify valid TimeZone ID";
         log.error(msg);
         throw new ResponseStatusException(HttpStatus.BAD_REQUEST, msg);
      }
      String dateTime = onceSchedule.getDateTime();
      TimeZone timeZone = TimeZone.getTimeZone(timeZoneStr);
      Date date = scheduleService.validateScheduleOnceFields(dateTime, timeZone);
      // Set schedules for the deploy jobs
      JobSchedule simulateSchedule = getDeployJobSchedule(date, timeZone, simSchedule, deployJobTemplate);
      schedules.put(SIMULATE, simulateSchedule);
   }

   /**
    * Builds an unsaved run-once schedule carrying the date, time zone, optional priority and
    * notifications. It is used for every deploy phase and for the sequential schedule, and is
    * persisted later in savePatchingJob once the deploy job id is known.
    */
   private JobSchedule getDeployJobSchedule(Date date, TimeZone timeZone, IDeploySchedule simSchedule,
            DeployJob deployJobTemplate)
   {
      // Set schedules for the deploy jobs
      JobSchedule simulateSchedule = JobScheduleFactory.createInstance();
      simulateSchedule.setSchedFreqType(ScheduleFrequency.SCHEDULE_ONCE);
      simulateSchedule.setOnceDateTime(date);
      simulateSchedule.setRecurringTimeZone(timeZone);

      if (simSchedule.getPriority() != null)
      {
         simulateSchedule.setJobPriority(simSchedule.getPriority().getPriorityEnum());
      }
      if (simSchedule.getNotifications() != null)
         scheduleService.populateNotifications(deployJobTemplate, simSchedule.getNotifications(), simulateSchedule);
      return simulateSchedule;
   }

   private void setSequentialSchedule(DeployJob deployJobTemplate, Map<Integer, JobSchedule> schedules,
            IDeploySchedule seqSchedule)
   {

      String timeZoneStr = seqSchedule.getTimeZone();
      IScheduleOnce onceSchedule = seqSchedule.getOnceSchedule();
      // Besides the checks the phase helpers make, this also rejects a once schedule whose
      // date-time is null.
      if (onceSchedule == null || (onceSchedule != null && onceSchedule.getDateTime() == null) || timeZoneStr == null)
      {
         throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Once schedule and timezone values are mandatory");
      }
      if (!DateUtils.validateTimeZone(timeZoneStr))
      {
         String msg = "Invalid TimeZone ID [" + timeZoneStr
                      + "] provided in execute_at schedule.Please specify valid TimeZone ID";
         log.error(msg);
         throw new ResponseStatusException(HttpStatus.BAD_REQUEST, msg);
      }
      String dateTime = onceSchedule.getDateTime();
      TimeZone timeZone = TimeZone.getTimeZone(timeZoneStr);
      Date date = scheduleService.validateScheduleOnceFields(dateTime, timeZone);
      // Type 1 marks a sequential deploy; the schedule is stored under SEQUENTIAL and later gets
      // the template's own job id.
      deployJobTemplate.setScheduleType(1);
      // Set schedules for the deploy jobs
      JobSchedule sequentialSchedule = getDeployJobSchedule(date, timeZone, seqSchedule, deployJobTemplate);
      schedules.put(SEQUENTIAL, sequentialSchedule);
   }

   /**
    * Copies each non-null phase option onto the deploy job and leaves null ones unchanged. For the
    * disk space check, no_check turns it off, any other value turns it on with the mapped phase,
    * and a missing value turns it off only for a new job. COM registration and unregistration each
    * map one mode to two flags: both sets commit and undo true, at_undo sets only undo, and none
    * clears both.
    */
   public void setDeployPhaseOptions(IPhaseOptions phaseOptions, DeployJob deployJob)
   {

      if (phaseOptions.getDiskSpaceCheckOptions() != null)
      {
         if (phaseOptions.getDiskSpaceCheckOptions() == DiskSpaceCheckOptions.no_check)
         {
            deployJob.setPackageStagingCheck(false);
         }
         else
         {
            deployJob.setPackageStagingCheck(true);
            deployJob.setPackageStagingCheckPhase(PackageStagingSelection.parseValue(phaseOptions
                     .getDiskSpaceCheckOptions().getDiskSpaceCheckOption()));
         }
      }
      else
      {
         // Default value for disk-space-check is no_check
         if (deployJob.getJobId() == 0)
            deployJob.setPackageStagingCheck(false);
      }

      if (phaseOptions.isAutoRollBack() != null)
         deployJob.setRollbackOnFailure(phaseOptions.isAutoRollBack());

      if (phaseOptions.isAllowRollBack() != null)
         deployJob.setRollbackAllowed(phaseOptions.isAllowRollBack());

      if (phaseOptions.preserveStagingOnFailure() != null)
         deployJob.setPreserveDeployStagingDirOnFailure(phaseOptions.preserveStagingOnFailure());

      if (phaseOptions.overwriteReadOnlyFiles() != null)
         deployJob.setOverwriteReadOnlyFiles(phaseOptions.overwriteReadOnlyFiles());

      if (phaseOptions.ignoreCopyOnBoot() != null)
         deployJob.setIgnoreCopyOnBoot(phaseOptions.ignoreCopyOnBoot());

      if (phaseOptions.copyLockedFiles() != null)
         deployJob.setCopyLockedFiles(phaseOptions.copyLockedFiles());

      if (phaseOptions.getComSettings() != null)
      {
         // A null registration mode matches no branch and leaves both registration flags as they
         // were; the same holds for unregistration below.
         if (phaseOptions.getComSettings().getRegistrationSettings() == ComRegisterModes.at_commit)
         {
            deployJob.setRegisterComComponentsForCommit(true);
            deployJob.setRegisterComComponentsForUndo(false);
         }
         else if (phaseOptions.getComSettings().getRegistrationSettings() == ComRegisterModes.at_undo)
         {
            deployJob.setRegisterComComponentsForCommit(false);
            deployJob.setRegisterComComponentsForUndo(true);
         }
         else if (phaseOptions.getComSettings().getRegistrationSettings() == ComRegisterModes.both)
         {
            deployJob.setRegisterComComponentsForUndo(true);
            deployJob.setRegisterComComponentsForCommit(true);
         }
         else if (phaseOptions.getComSettings().getRegistrationSettings() == ComRegisterModes.none)
         {
            deployJob.setRegisterComComponentsForUndo(false);
            deployJob.setRegisterComComponentsForCommit(false);
         }

         if (phaseOptions.getComSettings().getUnRegistrationSettings() == ComRegisterModes.at_commit)
         {
            deployJob.setUnregisterComComponentsForCommit(true);
            deployJob.setUnregisterComComponentsForUndo(false);
         }
         else if (phaseOptions.getComSettings().getUnRegistrationSettings() == ComRegisterModes.at_undo)
         {
            deployJob.setUnregisterComComponentsForCommit(false);
            deployJob.setUnregisterComComponentsForUndo(true);
         }
         else if (phaseOptions.getComSettings().getUnRegistrationSettings() == ComRegisterModes.both)
         {
            deployJob.setUnregisterComComponentsForUndo(true);
            deployJob.setUnregisterComComponentsForCommit(true);
         }
         else if (phaseOptions.getComSettings().getUnRegistrationSettings() == ComRegisterModes.none)
         {
            deployJob.setUnregisterComComponentsForUndo(false);
            deployJob.setUnregisterComComponentsForCommit(false);
         }

      }

   }

   /**
    * Copies non-null job options onto the deploy job. by_phase also applies allHostCommit, while
    * by_server only turns execute-by-phase off. A negative queue or connection timeout turns that
    * limit off, and zero or more turns it on with that value; for example, -1 disables the wait
    * limit and 300 sets it to 300.
    */
   public void setDeployJobOptions(IJobOptions jobOptions, DeployJob deployJob)
   {
      if (jobOptions.getLoggingLevel() != null)
         deployJob.setLogLevel(jobOptions.getLoggingLevel().getLoggingLevel());

      if (jobOptions.getFlowControl() != null)
      {
         if (jobOptions.getFlowControl() == FlowControl.by_phase)
         {
            deployJob.setExecuteByPhase(true);
            if (jobOptions.allHostCommit() != null)
               deployJob.setAllHostsMustCommit(jobOptions.allHostCommit());
         }
         else if (jobOptions.getFlowControl() == FlowControl.by_server)
            deployJob.setExecuteByPhase(false);
      }

      if (jobOptions.isResetJobOnFailure() != null)
         deployJob.setResetOnFailure(jobOptions.isResetJobOnFailure());

      if (jobOptions.isSingleJobMode() != null)
         deployJob.setSingleDeployMode(jobOptions.isSingleJobMode());

      if (jobOptions.getAgentDeployQueueTimeout() != null)
      {
         if (jobOptions.getAgentDeployQueueTimeout() < 0)
            deployJob.setUseMaxWaitTime(false);
         else
         {
            deployJob.setUseMaxWaitTime(true);
            // The queue wait time is stored in its decimal string form, for example "300".
            deployJob.setMaxWaitTime(jobOptions.getAgentDeployQueueTimeout().toString());
         }
      }

      if (jobOptions.getAgentConnectionTimeout() != null)
      {
         if (jobOptions.getAgentConnectionTimeout() < 0)
            deployJob.setUseConnectionTimeout(false);
         else
         {
            deployJob.setUseConnectionTimeout(true);
            deployJob.setConnectionTimeout(jobOptions.getAgentConnectionTimeout());
         }
      }

      if (jobOptions.getSingleUserMode() != null)
         deployJob.setSingleUserModeSetting(jobOptions.getSingleUserMode().getSingleUserMode());

      if (jobOptions.getRebootOption() != null)
         deployJob.setRebootSetting(jobOptions.getRebootOption().getRebootOptions());

      // Any reconfigure reboot option turns the reconfigure reboot setting on; nothing in this
      // method turns it off.
      if (jobOptions.getReconfigureRebootOption() != null)
      {
         deployJob.setReconfigureRebootJobSetting(true);
         deployJob.setItemReconfigureRebootModeSetting(jobOptions.getReconfigureRebootOption().getReconfigureRebootOption());
      }

   }

   @SuppressWarnings("deprecation")
   private void setTargets(IJobTargets targets, PatchingJob job) throws BlRemoteException, NotFoundException,
            BlException
   {

      if (targets == null)
         return;

      // First clear the existing targets
      job.clearSJobDeviceList();
      job.clearSJobDeviceGroupList();

      // set targets
      if (targets.getServers() != null && !targets.getServers().isEmpty())
      {
         for (IServerIdentifier serverIdentifier : targets.getServers())
         {
            Server server = null;
            if (serverIdentifier.getId() == null)
            {
               //lookup server by name
               if (serverIdentifier.getName() != null && !serverIdentifier.getName().isEmpty())
                  server = ServiceService.getInstance().getServerService().findByName(serverIdentifier.getName());
            }
            else
            {
               server = ServiceService.getInstance().getServerService().findById(serverIdentifier.getId());
            }

            if (server != null)
            {
               if (isValidServer(server, job))
               {
                  ObjectLevelSecurityManager manager = BlSecurityManagerFactory.createInstance(server);
                  manager.checkAccess(AuthorizationEnum.READ);
                  (job).addSJobDevice(server.getDeviceId());
               }
               else
                  //Does Not belong to the right OS.
                  throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Server with incompatible OS provided.");
            }
         }
      }

      if (targets.getServerGroups() != null && !targets.getServerGroups().isEmpty())
      {
         for (IServerGroup serverGroups : targets.getServerGroups())
         {
            Group serverGroup = null;
            if (serverGroups.getGroupId() == null)
            {
               //lookup server group by path
               if (serverGroups.getPath() != null && !serverGroups.getPath().isEmpty())
               {
                  String name = FilePathUtil.getLastComponentOfPath(serverGroups.getPath());
                  String path = FilePathUtil.getParentDir(serverGroups.getPath());
                  //Try to look up both smart and static server groups
                  try{
                     serverGroup = ServiceService.getInstance().getGroupService().getGroupByParentAndName(5007, path, name);
                  }catch(NotFoundException nfe){
                     try{
                        //If a smart type server group is not found try a static one.
                        serverGroup = ServiceService.getInstance().getGroupService().getGroupByParentAndName(5003, path, name);
                     }catch(NotFoundException nfe1){
                        log.error(nfe1.getMessage());
                        throw nfe1;
                     }
                  }
               }
            }
            else
            {
               serverGroup = ServiceService.getInstance().getGroupService().findById(serverGroups.getGroupId());
            }  
            
            if (serverGroup != null)
            {
               if (serverGroup.getType() == 5007
                        || serverGroup.getType() == 5003)
               {
                  ObjectLevelSecurityManager manager = BlSecurityManagerFactory.createInstance(serverGroup);
                  manager.checkAccess(AuthorizationEnum.READ);
                  (job).addSJobDeviceGroup(serverGroup.getSBLGroupKey());
               }
               else
               {
                  String message = new StringBuilder().append(
                           "Incorrect group set as server group. Expected either of type ")
                           .append(5007).append(" (").append(
                                    ModelTypeEnum.id2DisplayString(5007)).append(") or ")
                           .append(5003).append(" (").append(
                                    ModelTypeEnum.id2DisplayString(5003)).append(")").toString();
                  log.error(message);
                  throw new ResponseStatusException(HttpStatus.BAD_REQUEST, message);
               }
            }
         }
      }

   }

   private boolean isValidServer(Server server, PatchingJob job)
   {
      switch (job.getType())
      {
      case 7004:
         if (server.getOSEnumeratedBlValue().getDisplayName().equals(OS.Linux.name()))
            return true;
         return false;
      case 7009:
         if (server.getOSEnumeratedBlValue().getDisplayName().equals(OS.Windows.name()))
            return true;
         return false;
      case 7015:
         if (server.getOSEnumeratedBlValue().getDisplayName().equals(OS.Linux.name()))
            return true;
         return false;   
      case 7011:
         if (server.getOSEnumeratedBlValue().getDisplayName().equals(OS.Linux.name()))
            return true;
         return false;
      }
      throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Invalid server set for patching job of type "
               + ModelTypeEnum.id2DisplayString(job.getType()));
   }

   /**
    * This function sets all the analysis options for a patching job
    * 
    * @param patchingJobRequest
    * @param job
    * @throws NotFoundException
    * @throws BlException
    */
   private void setAnalysisOptions(IPatchingJobRequest patchingJobRequest, PatchingJob job) throws NotFoundException,
            BlException
   {
      // Applies the request's analysis options for the job's type and rebuilds the include/exclude
      // lists when the request sends them. For each type, install mode then requires at least one
      // include patch or patch group. For example, Redhat install mode with only an exclude list
      // is a 400.
      boolean groupMode = false;
      PatchAnalysisJob analysisJob = job.getAnalysisJob();
      IPatchAnalysisOptions analysisOptionReq = patchingJobRequest.getAnalysisOptions();
      Group catalog = (Group) GroupFactory.getInstance().findByDBKey(job.getAnalysisJob().getCatalogKey());
      PatchIncludeExcludeOptionsImpl inclExclOptions = (PatchIncludeExcludeOptionsImpl) job.getInclExclOptions();      
      if (patchingJobRequest.getAnalysisOptions() == null)
         return;

      // Switches on the job type, not the catalog type. A missing option block for the job's type
      // leaves the analysis settings unchanged, and types not listed are ignored.
      switch (job.getType())
      {
      case 7004:
         if (patchingJobRequest.getAnalysisOptions().getRedhat() == null)
            break;
         RedhatPatchAnalysisOptions options = (RedhatPatchAnalysisOptions) analysisJob.getAnalysisOptions();
         // mode
         IRedhatPatchAnalysisOptions redhatPatchAnalysisOpt = patchingJobRequest
                  .getAnalysisOptions().getRedhat();
         if (redhatPatchAnalysisOpt != null)
         {
            if (redhatPatchAnalysisOpt.getMode() != null)
               options.setPatchAnalysisMode(redhatPatchAnalysisOpt.getMode().getModeEnum());
           
            if (redhatPatchAnalysisOpt.getPackageNameOptions() != null)
               options.setLinuxPackageNamesOptions(redhatPatchAnalysisOpt.getPackageNameOptions().getOption());
         }
         // set include/exclude lists
         if (analysisOptionReq.getRedhat().getList() != null)
         {
            // The lists are cleared only when the request sends a list, so an update without one
            // keeps the stored include/exclude entries.
            inclExclOptions.clearLists();
            setIncludeExcludeOptions(analysisOptionReq.getRedhat().getList(), inclExclOptions, catalog, false);
         }
         // Reads the mode from the options object, which holds the stored mode when the request
         // omitted one.
         if (options.getPatchAnalysisMode().getCommand().equals(PatchAnalysisModeEnum.INSTALL.getCommand()) &&
                  (inclExclOptions.getIncludeDepotObjectList() == null || inclExclOptions.getIncludeDepotObjectList().isEmpty())  
                  &&
                  (inclExclOptions.getIncludeDepotGroupList() == null || inclExclOptions.getIncludeDepotGroupList().isEmpty())
              )
         {
            String message = "Redhat analysis option in install mode should have atleast one include patch group/patch list provided";
            log.error(message);
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, message);
         }
         break;
      case 7009:
         if (patchingJobRequest.getAnalysisOptions().getWindows() == null)
            break;
         WindowsPatchAnalysisOptions windowsOptions = (WindowsPatchAnalysisOptions) analysisJob.getAnalysisOptions();
         // Group mode selects patches by category. Security patches default to true and the other
         // three flags default to false when omitted.
         if (patchingJobRequest.getAnalysisOptions().getWindows().getGroup() != null)
         {
            groupMode = true;
            boolean securityPatch = (analysisOptionReq.getWindows().getGroup().getSecurityPatches() == null) ? true
                     : analysisOptionReq.getWindows().getGroup().getSecurityPatches().booleanValue();
            windowsOptions.setAnalyzeSecurityPatches(securityPatch);
            boolean nonSecPatch = (analysisOptionReq.getWindows().getGroup().getNonSecurityPatches() == null) ? false
                     : analysisOptionReq.getWindows().getGroup().getNonSecurityPatches().booleanValue();
            windowsOptions.setAnalyzeNonSecurityPatches(nonSecPatch);
            boolean secTools = (analysisOptionReq.getWindows().getGroup().getSecurityTools() == null) ? false
                     : analysisOptionReq.getWindows().getGroup().getSecurityTools().booleanValue();
            windowsOptions.setAnalyzeSecurityTools(secTools);
            boolean excludeServicePack = (analysisOptionReq.getWindows().getGroup().getExcludeServicePacks() == null) ? false
                     : analysisOptionReq.getWindows().getGroup().getExcludeServicePacks().booleanValue();
            windowsOptions.setFilterServicePacksFromResult(excludeServicePack);
         }
         // set include/exclude lists
         if (analysisOptionReq.getWindows().getList() != null)
         {
            inclExclOptions.clearLists();
            // With groupMode set, setIncludeExcludeOptions rejects any non-empty include list
            // before adding anything.
            setIncludeExcludeOptions(analysisOptionReq.getWindows().getList(), inclExclOptions, catalog,groupMode);
         }
         // This also catches include entries kept from the stored job when the request sends no
         // list.
         if(groupMode)
         {
            if(inclExclOptions != null && ( (inclExclOptions.getIncludeDepotObjectList() !=null && inclExclOptions.getIncludeDepotObjectList().size() > 0)
                     || (inclExclOptions.getIncludeDepotGroupList() !=null && inclExclOptions.getIncludeDepotGroupList().size() > 0))){
               String errmessage = "Cannot set group mode if job has include list defined.";
               log.error(errmessage);
               throw new ResponseStatusException(HttpStatus.BAD_REQUEST, errmessage);
            }
         }
         break;
      case 7011:
         // Suse options take precedence: when they are present, the break skips any olPublic block
         // in the same request.
         if (patchingJobRequest.getAnalysisOptions().getSuse() != null)
         {
            OtherLinuxPatchAnalysisOptions suseOptions = (OtherLinuxPatchAnalysisOptions) analysisJob.getAnalysisOptions();
            suseOptions.setAnalysisType(1);
            ISusePatchAnalysisOptions susePatchAnalysisOpt = patchingJobRequest
                     .getAnalysisOptions().getSuse();
            if (susePatchAnalysisOpt != null)
            {
               if (susePatchAnalysisOpt.getMode() != null)
               {
                  suseOptions.setPatchAnalysisMode(susePatchAnalysisOpt.getMode().getModeEnum());
               }
               if (susePatchAnalysisOpt.getToolOptions() != null)
               {
                  // YUM combined with dist-upgrade is refused. When the request gives YUM but no
                  // mode, the check passes whatever mode is stored.
                  if (susePatchAnalysisOpt.getToolOptions().getOption() == PatchingToolEnum.YUM
                           && susePatchAnalysisOpt.getMode() != null
                           && susePatchAnalysisOpt.getMode().getModeEnum() == PatchAnalysisModeEnum.DIST_UPGRADE)
                     throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                              "For patching_tool : 'yum' , supported mode is 'install' or 'update'.");
                  suseOptions.setPatchingTool(susePatchAnalysisOpt.getToolOptions().getOption());
               }
            }
            // set include/exclude lists
            if (analysisOptionReq.getSuse().getList() != null)
            {
               inclExclOptions.clearLists();
               setIncludeExcludeOptions(analysisOptionReq.getSuse().getList(), inclExclOptions, catalog, false);
            }
            if (suseOptions.getPatchAnalysisMode().getCommand().equals(PatchAnalysisModeEnum.INSTALL.getCommand()) &&
                     (inclExclOptions.getIncludeDepotObjectList() == null || inclExclOptions.getIncludeDepotObjectList().isEmpty())  
                     &&
                     (inclExclOptions.getIncludeDepotGroupList() == null || inclExclOptions.getIncludeDepotGroupList().isEmpty())
                 )
            {
               String message = "Suse analysis option in install mode should have atleast one include patch group/patch list provided";
               log.error(message);
               throw new ResponseStatusException(HttpStatus.BAD_REQUEST, message);
            }
            break;
         }
         // OL public sets analysis type 2 and the mode only; no patching tool is set in this
         // branch.
         if (patchingJobRequest.getAnalysisOptions().getOlPublic() != null)
         {

            OtherLinuxPatchAnalysisOptions olPublicOptions = (OtherLinuxPatchAnalysisOptions) analysisJob.getAnalysisOptions();
            olPublicOptions.setAnalysisType(2);
            IOlPublicPatchAnalysisOptions olPublicPatchAnalysisOpt = patchingJobRequest
                     .getAnalysisOptions().getOlPublic();
            if (olPublicPatchAnalysisOpt != null)
            {
               if (olPublicPatchAnalysisOpt.getMode() != null)
               {
                  olPublicOptions.setPatchAnalysisMode(olPublicPatchAnalysisOpt.getMode().getModeEnum());
               }
            }
            // set include/exclude lists
            if (analysisOptionReq.getOlPublic().getList() != null)
            {
               inclExclOptions.clearLists();
               setIncludeExcludeOptions(analysisOptionReq.getOlPublic().getList(), inclExclOptions, catalog, false);
            }
            if (olPublicOptions.getPatchAnalysisMode().getCommand().equals(PatchAnalysisModeEnum.INSTALL.getCommand()) &&
                     (inclExclOptions.getIncludeDepotObjectList() == null || inclExclOptions.getIncludeDepotObjectList().isEmpty())  
                     &&
                     (inclExclOptions.getIncludeDepotGroupList() == null || inclExclOptions.getIncludeDepotGroupList().isEmpty())
                 )
               {
                  String message = "OL Public analysis option in install mode should have atleast one include patch group/patch list provided";
                  log.error(message);
                  throw new ResponseStatusException(HttpStatus.BAD_REQUEST, message);
               }
         }
         break;
     
      // Same flow as the Redhat case, applied to RpmLinuxPatchAnalysisOptions.
      case 7015:
         if (patchingJobRequest.getAnalysisOptions().getRPMLinux() == null)
            break;
         
         RpmLinuxPatchAnalysisOptions rpmLinuxOptions = (RpmLinuxPatchAnalysisOptions) analysisJob.getAnalysisOptions();
         // mode
         IRpmLinuxPatchAnalysisOptions rpmLinuxPatchAnalysisOpt = patchingJobRequest
                  .getAnalysisOptions().getRPMLinux();
         if (rpmLinuxPatchAnalysisOpt != null)
         {
            if (rpmLinuxPatchAnalysisOpt.getMode() != null)
               rpmLinuxOptions.setPatchAnalysisMode(rpmLinuxPatchAnalysisOpt.getMode().getModeEnum());
           
            if (rpmLinuxPatchAnalysisOpt.getPackageNameOptions() != null)
               rpmLinuxOptions.setLinuxPackageNamesOptions(rpmLinuxPatchAnalysisOpt.getPackageNameOptions().getOption());
         }
      
         // set include/exclude lists
         if (analysisOptionReq.getRPMLinux().getList() != null)
         {
            inclExclOptions.clearLists();
            setIncludeExcludeOptions(analysisOptionReq.getRPMLinux().getList(), inclExclOptions, catalog, false);
         }
         if (rpmLinuxOptions.getPatchAnalysisMode().getCommand().equals(PatchAnalysisModeEnum.INSTALL.getCommand()) &&
                  (inclExclOptions.getIncludeDepotObjectList() == null || inclExclOptions.getIncludeDepotObjectList().isEmpty())  
                  &&
                  (inclExclOptions.getIncludeDepotGroupList() == null || inclExclOptions.getIncludeDepotGroupList().isEmpty())
              )
         {
            String message = "RPMLinux analysis option in install mode should have atleast one include patch group/patch list provided";
            log.error(message);
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, message);
         }
         break;
         
         // Filter checks, mode rules and include/exclude handling for this type are done in
         // ubuntuPatchingJob.
         case 60105:
            if (patchingJobRequest.getAnalysisOptions().getUbuntu() == null)
                break;
          
                ubuntuPatchingJob(patchingJobRequest, analysisJob, analysisOptionReq, inclExclOptions,catalog);
          
                break;
      }
   }

   /**
    * Adds requested patch ids and smart group ids to the include/exclude options after checking
    * them against the catalog. Patch ids must be keys of getCatalogContents, and each is stored
    * with its object type from that map. Groups must exist, sit directly under the catalog, and
    * contain no patch outside it. With groupModeSet, any non-empty include list is a 400, while
    * exclude lists are still processed.
    */
   private void setIncludeExcludeOptions(IIncludeExcludePatchAndPatchGroupList iIncludeExcludePatchAndPatchGroupList,
            PatchIncludeExcludeOptionsImpl inclExclOptions, Group catalog, boolean groupModeSet)
                                                                                               throws NotFoundException
                                                                                                                                       ,
            BlException
   {

      Map<Integer,Integer> patches = getCatalogContents(catalog);

      // if group mode enabled include list must be empty
      if (iIncludeExcludePatchAndPatchGroupList.getPatchIncludeExcludeList() != null)
      {
         IIncludeExcludeList list = iIncludeExcludePatchAndPatchGroupList.getPatchIncludeExcludeList();
         if (list.getIncludeList() != null && !list.getIncludeList().isEmpty())
         {
            if (groupModeSet)
            {
               log.error("Cannot process include list if group mode is set.");
               throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                        "Cannot process include list if group mode is set.");
            }

            for (Integer patchId : list.getIncludeList())
            {
               if(patchId == null)
               {
                  throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                           "Patch mentioned in include list is null. Please specify valid Patch ID");
               }
               if(!patches.containsKey(patchId))
               {
                  // The message is singular when the list has exactly one entry, for example a
                  // list of [42] with 42 not in the catalog, and plural otherwise.
                  String message = list.getIncludeList().size() == 1 ? "You cannot add an irrelevant patch in the Include/Exclude list."
                           : "You cannot add irrelevant patches in the Include/Exclude list.";
                  log.error(message);
                  throw new ResponseStatusException(HttpStatus.BAD_REQUEST, message);
               }
               // The depot object key is paired with the object type taken from the catalog map
               // for that id.
               inclExclOptions.addDepotObjectToIncludeList(new SDepotObjectKeyImpl(patchId, 1), patches.get(patchId));
            }
         }
         if (list.getExcludeList() != null && !list.getExcludeList().isEmpty())
         {
            for (Integer patchId : list.getExcludeList())
            {
               if(patchId == null)
               {
                  throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                           "Patch mentioned in exclude list is null. Please specify valid Patch ID");
               }
               if(!patches.containsKey(patchId))
               {
                  String message = list.getExcludeList().size() == 1 ? "You cannot add an irrelevant patch in the Include/Exclude list."
                           : "You cannot add irrelevant patches in the Include/Exclude list.";
                  log.error(message);
                  throw new ResponseStatusException(HttpStatus.BAD_REQUEST, message);
               }
               inclExclOptions.addDepotObjectToExcludeList(new SDepotObjectKeyImpl(patchId, 1), patches.get(patchId));
            }
         }
      }
      if (iIncludeExcludePatchAndPatchGroupList.getPatchGroupIncludeExcludeList() != null)
      {
         IIncludeExcludeGroupList list = iIncludeExcludePatchAndPatchGroupList.getPatchGroupIncludeExcludeList();
         if (list.getIncludeList() != null && !list.getIncludeList().isEmpty())
         {
            if (groupModeSet)
            {
               log.error("Cannot process include list if group mode is set.");
               throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                        "Cannot process include list if group mode is set.");
            }
            for (Integer groupId : list.getIncludeList())
            {
               if(groupId == null)
               {
                  throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                           "Group mentioned in include list is null. Please specifiy valid PatchGroup ID");
               }
               Group smartGroup = null;
               try
               {
                  // A missing include group gives 404; a missing exclude group below propagates
                  // the NotFoundException this method declares instead.
                  smartGroup = (DepotGroup) GroupFactory.getInstance().findByDBKey(new SBLGroupKeyImpl(groupId));
               }
               catch (NotFoundException e)
               {
                  throw new ResponseStatusException(HttpStatus.NOT_FOUND, "Patch " + e.getMessage());
               }
               // verify that this group is part of the catalog
               if (smartGroup != null && smartGroup.getParentGroupId() != catalog.getGroupId())
               {
                  throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Smart group mentioned include list ("
                           + smartGroup.getName() + "/" + smartGroup.getGroupId() + ") is not part of catalog : "
                           + catalog.getName());
               }
               // Lists the smart group's members through its stored query and requires every
               // non-null member id to be a depot object of the catalog.
               List<Integer> smartGroupPatchList = getDepotObjectListBySmartGroupID(smartGroup);
               for (Integer patchId : smartGroupPatchList)
               {
                  if(patchId != null && !patches.containsKey(patchId))
                  {
                     String message = "Smart groups that contain irrelevant patches are not allowed in Include/Exclude list."
                              + "To use these Smart groups, remove irrelevant patches from these Smart groups: "
                              + smartGroup.getName();
                     log.error(message);
                     throw new ResponseStatusException(HttpStatus.BAD_REQUEST, message);
                  }
               }
               inclExclOptions.addDepotGroupToIncludeList((DepotGroup) smartGroup);
            }
         }
         if (list.getExcludeList() != null && !list.getExcludeList().isEmpty())
         {
            for (Integer groupId : list.getExcludeList())
            {
               if(groupId == null)
               {
                  throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                           "Group mentioned in exclude list is null. Please specify valid PatchGroup ID");
               }
               Group smartGroup = (DepotGroup) GroupFactory.getInstance().findByDBKey(new SBLGroupKeyImpl(groupId));
               // verify that this group is part of the catalog
               if (smartGroup.getParentGroupId() != catalog.getGroupId())
                  throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Smart group mentioned exclude list ("
                           + smartGroup.getName() + "/" + smartGroup.getGroupId() + ") is not part of catalog : "
                           + catalog.getName());
               List<Integer> smartGroupPatchList = getDepotObjectListBySmartGroupID(smartGroup);
               for (Integer patchId : smartGroupPatchList)
               {  
                  if(patchId != null && !patches.containsKey(patchId)){
                     String message = "Smart groups that contain irrelevant patches are not allowed in Include/Exclude list."
                                      + "To use these Smart groups, remove irrelevant patches from these Smart groups: "
                                       + smartGroup.getName();
                     log.error(message);
                     throw new ResponseStatusException(HttpStatus.BAD_REQUEST, message);
                     }
               }
               inclExclOptions.addDepotGroupToExcludeList((DepotGroup) smartGroup);
            }
         }
      }

   }

   private List<Integer> getListOfSmartGroupPatches(Group smartGroup) throws BlRemoteException, BlException
   {
      List<Integer> smartGroupPatchList = new ArrayList<Integer>();
      NamespaceService service = ServiceService.getInstance().getNamespaceService();
      List<? extends ClassInstance<Property>> l_children = service.getChildren((ClassInstance) smartGroup, null, null, null, null);
      for (ClassInstance<Property> child : l_children)
      {
         BlModelObjectImpl modelObject = (BlModelObjectImpl) child;
         DBKey dbKey = modelObject.getDBKey();
         if (dbKey instanceof SDepotObjectModelKeyImpl)
         {
            int objectId = ((SDepotObjectModelKeyImpl) dbKey).getDepotObjectId();
            smartGroupPatchList.add(objectId);
         }
      }
      return smartGroupPatchList;
   }

   /**
    * Reads the catalog group's depot objects through the get_all_depot_objects_of_group query into
    * a map of depot object id to object type; a repeated id keeps the type of the last row. A null
    * result set yields an empty map, and any failure becomes a 500.
    */
   private Map<Integer,Integer> getCatalogContents(Group catalog)
   {
      SPrimitiveHashMap params = new SPrimitiveHashMap();
      params.put("GROUP_ID", catalog.getGroupId());
      final Map<Integer,Integer> patches = new HashMap();
      ResultSet rs = null;
      try{
      String query = QueryUtils.getInstance().getPagedQuery("get_all_depot_objects_of_group", params, null);
      rs = DBServiceImpl.executeSQLString(query,params);
      if(rs != null)
      {
         while(rs.next())
         {
            Integer patchid = rs.getInt("depot_object_id");
            Integer patchObjectType = rs.getInt("object_type_id");
            patches.put(patchid,patchObjectType);
         }        
      }
      }
      catch (IOException | SQLException | BlException e)
      {
         String message = "Failed to fetch patches and containers from the catalog with id" + catalog.getGroupId() + " due to following error"
                           + e.getCause();
         log.error(message);
         throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, message);
      }
      finally
      {
         DBServiceImpl.cleanupResources(rs);
      }
      return patches;
   }

   /**
    * Utility method to get the depot object ids of a smart group
    * 
    * @param group
    * @return ids of the depot objects directly in the smart group's catalog
    */
   private List<Integer> getDepotObjectListBySmartGroupID(Group group)
   {
      SPrimitiveHashMap queryParams = new SPrimitiveHashMap();
      queryParams.put("GROUP_ID", group.getGroupId());
      List<Integer> patches = new ArrayList<Integer>();
      ResultSet queryRs = null;
      ResultSet rs = null;
      try
      {
         // generate the query from the group
         String query = QueryUtils.getInstance().getPagedQuery("get_query_string_of_smart_group", queryParams, null);
         queryRs = DBServiceImpl.executeSQLString(query, queryParams);
         String queryLHS = null;
         String queryRHS = null;
         if (queryRs == null)
            return patches;
         // When several rows come back, the query parts of the last row are used.
         while (queryRs.next())
         {
            queryLHS = queryRs.getString("first_query_part");
            queryRHS = queryRs.getString("second_query_part");
         }
         // The SQL is the first part followed by the second, for example parts "A" and "B" run as
         // "AB". Without a first part nothing is executed and the list stays empty.
         if (queryLHS != null)
            query = queryLHS;
         if (queryRHS != null)
            query += queryRHS;
         if (queryLHS != null)
         {
            // execute the query
            rs = DBServiceImpl.executeSQLString(query);
            if (rs == null)
               return patches;
            while (rs.next())
            {
               Integer patchId = rs.getInt("depot_object_id");
               Integer groupId = rs.getInt("group_id");
               // Only rows whose group_id equals the smart group's parent, that is the catalog,
               // are kept.
               if (group.getParentGroupId() != groupId)
                  // Don't add patches which are from other
                  // smart groups contained inside smart group
                  continue;
               patches.add(patchId);
            }
         }
      }
      catch (IOException | SQLException | BlException e)
      {
         String message = "Failed to fetch patches and containers from the catalog with id: " + group.getGroupId()
                          + " due to error: " + e.getCause();
         log.error(message);
         throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, message);
      }
      finally
      {
         // Both result sets are released on every exit, including the early returns above.
         DBServiceImpl.cleanupResources(queryRs);
         DBServiceImpl.cleanupResources(rs);
      }
      return patches;
   }

   /**
    * This function sets all the patching job specific general options with the
    * values specified in the request. Throws an exception if an invalid path /
    * id was provided
    * 
    * @param patchingJobRequest
    * @param job
    * @throws BlException
    */
   private void setPatchingJobGeneralOptions(IPatchingJobRequest patchingJobRequest, PatchingJob job, boolean isNew)
            throws BlException
   {
      // Name
      job.setName(patchingJobRequest.getName());
      // Description
      if (patchingJobRequest.getDescription() != null)
         job.setDescription(patchingJobRequest.getDescription());
      // Catalog
      if (!isNew)
      {
         // Only updates may change the catalog. The new catalog must pass a READ check and match
         // the catalog type derived from the job type, so an update cannot move the job to another
         // kind of catalog.
         SBLGroupKey catalogKey = null;
         if (patchingJobRequest.getCatalog().getGroupId() != null)
         {
            try
            {
               Group group = GroupFactory.getInstance().findById(patchingJobRequest.getCatalog().getGroupId());
               ObjectLevelSecurityManager manager = BlSecurityManagerFactory.createInstance(group);
               manager.checkAccess(AuthorizationEnum.READ);
               if (group.getType() != RestPatchingUtil.getCatalogTypeId(job.getType()))
                  throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                           "catalog id provided is of invalid type. Found type " + group.getType());
               catalogKey = group.getSBLGroupKey();
            }
            catch (NotFoundException nfe)
            {
               throw new ResponseStatusException(HttpStatus.NOT_FOUND, "Catalog with id "
                        + patchingJobRequest.getCatalog().getGroupId() + " not found.", nfe);
            }
         }
         else if (patchingJobRequest.getCatalog().getPath() != null)
         {
            try
            {
               Group catalog = ServiceService.getInstance().getGroupService().getGroupByQualifiedName(
                        RestPatchingUtil.getCatalogTypeId(job.getType()),patchingJobRequest.getCatalog().getPath());
               ObjectLevelSecurityManager manager = BlSecurityManagerFactory.createInstance(catalog);
               manager.checkAccess(AuthorizationEnum.READ);
               Integer catalogTypeId = RestPatchingUtil.getCatalogTypeId(job.getType());
               if (catalog.getType() != catalogTypeId)
               {
                  throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "In compatible catalog set, expecting type "
                           + catalogTypeId + " found " + catalog.getType());
               }
               catalogKey = catalog.getSBLGroupKey();
            }
            catch (BlRemoteException e)
            {
               log.error(e.getMessage());
               throw e;
            }
            catch (NotFoundException e)
            {
               // A path not found for the job's catalog type propagates the NotFoundException
               // itself, not a status exception.
               log.debug("Given catalog is not of " + RestPatchingUtil.getCatalogTypeId(job.getType())
                        + " checking next supported type.");
               throw e;
            }
            catch (BlException e)
            {
               log.error(e.getMessage());
               throw e;
            }

         }
         job.setCatalogKey(catalogKey);
      }
      // Group
      Integer groupId = null;
      // The job group is required on both create and update. It can be given by id or by path,
      // must be of type 5005 or a 400 is thrown, and giving neither also gives a 400.
      if (patchingJobRequest.getGroup().getGroupId() != null)
      {
         try
         {
            Group group = GroupFactory.getInstance().findById(patchingJobRequest.getGroup().getGroupId());
            if (group.getType() != 5005)
               throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                        "Job group id provided is of invalid type. Found type " + group.getType());
            groupId = group.getGroupId();
         }
         catch (NotFoundException nfe)
         {
            throw new ResponseStatusException(HttpStatus.NOT_FOUND, "Group with id "
                     + patchingJobRequest.getGroup().getGroupId() + " not found.", nfe);
         }
      }
      else if (patchingJobRequest.getGroup().getPath() != null)
      {
         Group group = ServiceService.getInstance().getGroupService().getGroupByQualifiedName(
                  5005, patchingJobRequest.getGroup().getPath());
         if (group.getType() != 5005)
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                     "Invalid group path provided. Expected of type JOB_GROUP (5005), found "
                              + group.getType());
         groupId = group.getGroupId();
      }
      if (groupId != null)
         job.setGroupId(groupId);
      else
         throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Invalid  group id. (null) ");
      // Receives the requested value, which may be null, along with isNew.
      Util.setMaxParallelTargets(job, patchingJobRequest.getMaxParallelTargets(), isNew);

      // Only an explicit true makes the job run as the current security context; null or false
      // clears any stored override.
      if (patchingJobRequest.getExecutionOverride() != null && patchingJobRequest.getExecutionOverride())
         job.setJobToExecuteAsCurrentSecurityContext();
      else
         job.clearJobExecuteAsOverride();

   }

   /**
    * Builds the run tree for one patching job run. Child runs found by run key are sorted into the
    * analysis run and the remediation runs. For each remediation run, the first job result's
    * remediation summary supplies the download run and the deploy runs. Deploy runs come from the
    * deploy batch run id when present, else from the batch job id through SQL, and jobRunService
    * expands each with its children.
    */
   public IPatchingJobRun getAllPatchingJobRunsByJobRunIdIncludingChildJobRuns(Integer jobRunId)
            throws BlRemoteException, BlException
   {

      JobRun jobRun = serviceServiceWrapper.getJobRunService().findById(jobRunId);
      List<JobRun> jobRuns = ServiceService.getInstance().getJobRunService().findPatchingJobChildrenJobsByRunKey(
               jobRunId);

      IPatchingJobRun patchingJobRun = null;
      IRemediationJobRun remediationJobRun = null;
      SPatchRmdResult patchRmdResult = null;
      patchingJobRun = new PatchingJobRunBean(jobRun);
      List<IRemediationJobRun> remediationJobRuns = new ArrayList<>();
      for (JobRun run : jobRuns)
      {
         // If several analysis runs match, each overwrites the previous one and the last is kept.
         if (RestPatchingUtil.isPatchAnalysisRun(run.getJobType()))
            patchingJobRun.setAnalysisjobRun(new JobRunBean(run));

         if (RestPatchingUtil.isRemediationJobRun(run.getJobType()))
         {
            if (remediationJobRuns == null)
               remediationJobRuns = new ArrayList<>();
            remediationJobRun = new RemediationJobRunBean(run);
            remediationJobRuns.add(remediationJobRun);
            // get download job run id
            // first get data from job result table using job run id.
            List<JobResultSvr> jobResult = JobResultFactory.findAllByJobRun(run.getJobRunId());
            // Reset for each remediation run so a summary from the previous run is not carried
            // over.
            patchRmdResult = null;

            // only the first job result is considered
            for (Iterator iterator = jobResult.iterator(); iterator.hasNext();)
            {
               JobResultSvr result = (JobResultSvr) iterator.next();
               // Only the first result is examined; a result id of 0 leaves no summary.
               if (result.getResultId() != 0)
               {
                  patchRmdResult = (SPatchRmdResult) PatchRemediationResultFactory.findRemediationSummary(result
                           .getResultId());
               }
               break;
            }

            if (patchRmdResult != null && patchRmdResult.getDlJobRunKey() != null
                     && patchRmdResult.getDlJobRunKey().getJobRunId() != 0)
            {
               // Reuses the jobRun variable; the top-level bean was built earlier, so it is not
               // affected.
               jobRun = ServiceService.getInstance().getJobRunService().findById(
                        patchRmdResult.getDlJobRunKey().getJobRunId());
               remediationJobRun.setDownloadJobRun(new JobRunBean(jobRun));
            }
            Integer batchJobRunId = null;
            if (patchRmdResult != null)
            {
               batchJobRunId = patchRmdResult.getDeployBatchJobRunId();
            }
            List<IDeployJobRunDetails> depRunDetails = new ArrayList<>();
            // The batch run id path is preferred; the batch job id query is used only when no run
            // id is stored.
            if (batchJobRunId != null)
            {
               // get all job runs using batch job id and fill in deploy job run
               // details.
               List<JobRun> deployJobRuns = ServiceService.getInstance().getJobRunService()
                        .findAllByBatchJobRunId(batchJobRunId);
               depRunDetails.clear();
               for (JobRun deployJobRun : deployJobRuns)
               {
                  depRunDetails.add(jobRunService.getDeployJobRunDetailsByJobRunIdIncludingChildJobRuns(deployJobRun
                           .getJobRunId()));
               }
               remediationJobRun.setDeployJobRun(depRunDetails);
            }
            else if (patchRmdResult != null && patchRmdResult.getBatchJobKey() != null
                     && patchRmdResult.getBatchJobKey().getJobId() != 0)
            {

               // This part of code applies to when batch job run id is not
               // available in
               // patch remediation result table.
               Integer batchJobId = patchRmdResult.getBatchJobKey().getJobId();
               SPrimitiveHashMap params = new SPrimitiveHashMap();
               params.put("BATCH_JOB_ID", batchJobId);
               List<Integer> deployJobRuns = new ArrayList<>();
               ResultSet rs = null;
               try
               {
                  // Collects deploy run ids for the batch job; SQL or IO failure becomes a 500
                  // that names the requested run id.
                  String query = QueryUtils.getInstance().getPagedQuery(
                           "get_all_deploy_job_runs_by_batch_job_id", params, null);
                  rs = DBServiceImpl.executeSQLString(query, params);
                  if (rs != null)
                  {
                     while (rs.next())
                     {
                        deployJobRuns.add(rs.getInt("job_run_id"));
                     }
                  }
               }
               catch (IOException | SQLException e)
               {
                  String message = "Failed to fetch deploy job run id with id: " + jobRunId
                                   + " due to following error : "
                                   + e.getCause();
                  log.error(message);
                  throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, message);
               }
               finally
               {
                  DBServiceImpl.cleanupResources(rs);
               }
               depRunDetails.clear();
               // When no rows are found, no deploy run list is set on the remediation run.
               if (!deployJobRuns.isEmpty())
               {
                  for (Integer deployJobRun : deployJobRuns)
                     depRunDetails.add(jobRunService
                              .getDeployJobRunDetailsByJobRunIdIncludingChildJobRuns(deployJobRun));
                  remediationJobRun.setDeployJobRun(depRunDetails);
               }
            }

         }
      }
      patchingJobRun.setRemediationJobRun(remediationJobRuns);
      return patchingJobRun;

   }

  

   /**
    * Builds a bit mask from the three flags, counting only an explicit true: success adds 2,
    * failure adds 4, aborted adds 8. For example, success and failure give 6, and no flags give 0.
    */
   private int getNotificationStatusTypes(INotification notificaiton)
   {
      int iStatus = 0;
      if (notificaiton.onSuccess() != null && notificaiton.onSuccess() == true)
      {
         iStatus |= 2;
      }
      if (notificaiton.onAborted() != null && notificaiton.onAborted() == true)
      {
         iStatus |= 8;
      }
      if (notificaiton.onFailure() != null && notificaiton.onFailure() == true)
      {
         iStatus |= 4;
      }
      return iStatus;
   }

   /**
    * Adds one email notification of the given type to the job, with recipient, status mask, and
    * optional size limit and append-result flag. A NotFoundException from the factory becomes a
    * 404.
    */
   private void creatPatchJobEmailNotifications(IEmailNotification notification, Job job, int notType)
   {
      try
      {
         Notification dbNotitfication = NotificationFactory.getInstance().createInstance();
         if (notification.getSizeLimit() != null)
         {
            dbNotitfication.setMaxEmailSize(notification.getSizeLimit());
         }
         if (notification.getAppendPatchAnalysisResult() != null)
         {
            dbNotitfication.setAppendAudit(notification.getAppendPatchAnalysisResult());
         }
         dbNotitfication.setNotificationType(notType);
         dbNotitfication.setRecipient(notification.getValue());
         // get all status
         dbNotitfication.setStatusTypes(getNotificationStatusTypes(notification));
         job.add(dbNotitfication);
      }
      catch (NotFoundException e)
      {
         throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage(), e);
      }

   }

   /**
    * Same as the email variant, without the size limit or append settings.
    */
   private void creatPatchJobSNMPNotifications(INotification notification, Job job, int notType)
   {
      try
      {
         Notification dbNotitfication = NotificationFactory.getInstance().createInstance();
         dbNotitfication.setNotificationType(notType);
         dbNotitfication.setRecipient(notification.getValue());
         // get all status
         dbNotitfication.setStatusTypes(getNotificationStatusTypes(notification));
         job.add(dbNotitfication);
      }
      catch (NotFoundException e)
      {
         throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage(), e);
      }

   }

    /**
     * Collects run ids from the run tree: the requested run, its analysis run, each deploy run
     * with its children, download runs and remediation runs. It then fetches their events in one
     * paged, filtered query through jobRunEventService.
     */
    public IJobRunEventListRespone getAllPatchingJobRunEventsByJobRunId(Integer jobRunId,
                                                                     Map<String, Object> filters,
                                                                     Integer firstIndex,
                                                                     Integer lastIndex) throws BlRemoteException, BlException {

        IPatchingJobRun patchingJobRun = getAllPatchingJobRunsByJobRunIdIncludingChildJobRuns(jobRunId);

        IJobRunEventListRespone jobRunEvents = null;

        if (patchingJobRun != null) {

            List<Integer> jobRunIds = new ArrayList<Integer>();

            jobRunIds.add(jobRunId);

            IJobRunId analysisJobrunId = null;
            if( patchingJobRun.getAnalysisJobRun() !=null){
                analysisJobrunId = patchingJobRun.getAnalysisJobRun().getJobRunId();
            }

            if (analysisJobrunId != null) {
                jobRunIds.add(analysisJobrunId.getJobRunId());

            }

            List<IRemediationJobRun> remediationRuns = patchingJobRun.getRemediationJobRun();
            if (remediationRuns != null) {
                for (IRemediationJobRun remediationRun : remediationRuns) {
                    if (remediationRun != null) {
                        List<IDeployJobRunDetails> deployJobRuns = remediationRun.getDeployJobRun();
                        if (deployJobRuns != null) {
                            for (IDeployJobRunDetails deployJobRun : deployJobRuns) {
                                if (deployJobRun != null) {
                                    List<IChildDeployJobRun> childDeployJobRuns = deployJobRun.getChildren();
                                    if(childDeployJobRuns!= null) {
                                        for(IChildDeployJobRun childDeployJobRun: childDeployJobRuns) {
                                            if(childDeployJobRun!= null) {
                                                // Child deploy run ids are added before the id of
                                                // their parent deploy run.
                                                jobRunIds.add(childDeployJobRun.getJobRunId().getJobRunId());
                                            }
                                        }
                                    }
                                    jobRunIds.add(deployJobRun.getJobRunId().getJobRunId());
                                }
                            }
                        }
                        IJobRun downloadJobRun = remediationRun.getDownloadJobRun();

                        if (downloadJobRun != null) {
                            IJobRunId downloadJobRunId = downloadJobRun.getJobRunId();
                            if (downloadJobRunId != null) {
                                jobRunIds.add(downloadJobRun.getJobRunId().getJobRunId());
                            }

                        }

                        if (remediationRun.getJobRunId() != null) {
                            jobRunIds.add(remediationRun.getJobRunId().getJobRunId());
                        }
                    }
                }
            }
            jobRunEvents = jobRunEventService.getJobRunEventsByJobRunIds(firstIndex, lastIndex, jobRunIds, filters);

        }
        return jobRunEvents;
    }
   
   /**
    * Delete a patching job for given job id
    *@param jobId
    *@return deleteResponse
    *@throws BlException
    * */
   
   public IDeleteResponse deleteJob(Integer jobId) throws BlException
   {
      // Deletes only patching jobs; any other kind of job under the id gives 404, and the delete
      // status from DeleteServiceUtils is returned in the response.
      Job job = jobServiceUtil.getLatestJobById(jobId);

      if(!(job instanceof PatchingJob))
      {
         throw new ResponseStatusException(HttpStatus.NOT_FOUND,
                  "No patching job found with ID : "+jobId);
      }

      Boolean deleteStatus = deleteService.deleteJob(job);
      IDeleteResponse response = new DeleteResponseBean(jobId,deleteStatus);
      return response;
   }

// Populates the Debian/Ubuntu analysis options of a patching job
public void ubuntuPatchingJob (IPatchingJobRequest patchingJobRequest, PatchAnalysisJob analysisJob, 
                                       IPatchAnalysisOptions analysisOptionReq,
                                       PatchIncludeExcludeOptionsImpl inclExclOptions, Group catalog)
                                               throws BlRemoteException, BlException
{
     // Requires at least one filter id and rejects include/exclude lists the mode doesn't allow.
     // It then checks each requested filter id against the catalog update filters of the request's
     // catalog, and finally replaces the Debian filters and the include/exclude lists.
     DebianPatchAnalysisOptions debianOptions = (DebianPatchAnalysisOptions) analysisJob.getAnalysisOptions();
     IDebUbuntuPatchAnalysisOptions iDebUbuntuPatchAnalysisOptions = patchingJobRequest.getAnalysisOptions()
             .getUbuntu();                
     if( analysisOptionReq.getUbuntu().getFilterIds() == null  ||  analysisOptionReq.getUbuntu().getFilterIds().isEmpty() )
         throw new ResponseStatusException(HttpStatus.BAD_REQUEST, String.format("At least specify one valid filter id"));
    
     if (RestPatchingUtil.isAllowedIncludeOrExcludeList(iDebUbuntuPatchAnalysisOptions.getMode().getMode(), analysisOptionReq.getUbuntu().getList()))
         throw new ResponseStatusException(HttpStatus.BAD_REQUEST, RestPatchingUtil.getMessage(iDebUbuntuPatchAnalysisOptions.getMode().getMode()));          
    
     if(RestPatchingUtil.isAllowedIncludeOrExcludeGroupList(iDebUbuntuPatchAnalysisOptions.getMode().getMode(), analysisOptionReq.getUbuntu().getList()))
         throw new ResponseStatusException(HttpStatus.BAD_REQUEST, RestPatchingUtil.getMessage(iDebUbuntuPatchAnalysisOptions.getMode().getMode()));     
    
     // Filter options are fetched for the catalog id in the request, not for the job's stored
     // catalog key.
     List<PatchCatalogFilter> patchCatalogFilters = patchCatalogService.getCUJFilterOptions(patchingJobRequest.getCatalog().getGroupId());
     debianOptions.setAnalysisMode(iDebUbuntuPatchAnalysisOptions.getMode().getId());
     
     Set<Integer> filterIdsFromDb = patchCatalogFilters.stream().map(PatchCatalogFilter::getFilterId).
             collect(Collectors.toSet());
     
     // For example, requested ids {1, 4} against catalog filters {1, 2, 3} give the invalid set
     // {4} and a 400 naming it.
     Set<Integer> invalidFilterIds = 
             iDebUbuntuPatchAnalysisOptions.getFilterIds().stream().filter(filterId -> !filterIdsFromDb.contains(filterId)).collect(Collectors.toSet());
     
     if(invalidFilterIds.size() > 0 )
         throw new ResponseStatusException(HttpStatus.BAD_REQUEST, String.format("Invalid filter ids %s", invalidFilterIds ));
     
     // clear old filter options, otherwise it will be repeated
     debianOptions.getFilters().clear();
     // Filters are added in the catalog's order, not the request's; only catalog filters whose id
     // was requested are added.
     for (PatchCatalogFilter patchCatalogFilter : patchCatalogFilters)
     {
         if (analysisOptionReq.getUbuntu().getFilterIds().contains(patchCatalogFilter.getFilterId()))
              debianOptions.addFilter(RestPatchingUtil.getUbuntuSKU(patchCatalogFilter.getOptions()));
     }
     
    // set include/exclude lists
    if (analysisOptionReq.getUbuntu().getList() != null)
    {
       inclExclOptions.clearLists();
       setIncludeExcludeOptions(analysisOptionReq.getUbuntu().getList(), inclExclOptions, catalog, false);
    }
    
    // As for the other Linux types, install mode needs at least one include patch or patch group
    // once the lists are applied.
    String analysisMode = iDebUbuntuPatchAnalysisOptions.getMode().getMode();
    if (analysisMode.equals(DebianPatchAnalysisMode.install.getMode()) &&
             (inclExclOptions.getIncludeDepotObjectList() == null || inclExclOptions.getIncludeDepotObjectList().isEmpty())  
             &&
             (inclExclOptions.getIncludeDepotGroupList() == null || inclExclOptions.getIncludeDepotGroupList().isEmpty())
         )
    {
       String message = "Debian analysis option in install mode should have atleast one include patch group/patch list provided";
       log.error(message);
       throw new ResponseStatusException(HttpStatus.BAD_REQUEST, message);
    }    
     
}

private void errorOut(HttpStatus status, String message)
{
    throw new ResponseStatusException(HttpStatus.BAD_REQUEST, message);

}

// Yum security modes require by-package-name analysis and empty include/exclude lists
private void validateSecurityUpdateAndSecurityUpdateMinimalForRedhat(IPatchingJobCreateRequest patchingJobRequest)
{
   if( patchingJobRequest.getAnalysisOptions() == null )
      return;
   
   IRedhatPatchAnalysisOptions redhat = patchingJobRequest.getAnalysisOptions().getRedhat();
   if( redhat == null )
      return;
   
   // Both security modes require By_Package_Name_only; for example, security_update with a null
   // package name option fails.
   if( redhat.getMode() == RestPatchAnalysisModeEnum.security_update || 
         redhat.getMode() == RestPatchAnalysisModeEnum.security_update_minimal)
   {
      if( redhat.getPackageNameOptions() != PatchAnalysisPackageNamesOptionEnum.By_Package_Name_only)
      {
         throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "For Yum security mode, package_name_options must be 'By_Package_Name_only'");
      }
      
      IIncludeExcludePatchAndPatchGroupList list = redhat.getList();
      // A missing list passes; when a list is present, both its patch lists and its patch group
      // lists must be empty.
      if(list == null)
         return;
      
      if(!list.getPatchIncludeExcludeList().getIncludeList().isEmpty() || !list.getPatchIncludeExcludeList().getExcludeList().isEmpty())
      {
         throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "For Yum security mode, include exclude list must be empty in 'patch_list'");
      }
      
      if(!list.getPatchGroupIncludeExcludeList().getIncludeList().isEmpty() || !list.getPatchGroupIncludeExcludeList().getExcludeList().isEmpty())
      {
         throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "For Yum security mode, include exclude list must be empty in 'patch_group_list'");
      }
   }
}

}
