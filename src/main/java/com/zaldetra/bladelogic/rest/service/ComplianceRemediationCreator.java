/*
 * Creates a remediation job from a compliance job result inside a database transaction, then
 * tailors it from a REST request. createAndGetRemediationJob runs execute with a REQUIRED
 * transaction, and its doDBOperation hook calls createComplianceRemediationJob. That method
 * resolves the depot and job groups, fills in request defaults, asks the compliance job result
 * service to create the job, and saves the description, parallelism, execution override and
 * notifications. It then branches on the created job's type: a batch job gets batch flags and a
 * schedule and has each deploy child re-saved, while a deploy job has the request's schedule
 * folded into its deploy options. The request object is changed in place as a shared work area,
 * and an optional immediate-run schedule id is kept for getExecuteNowScheduleId once execution has
 * finished.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.api.GroupService;
import com.bladelogic.om.infra.app.db.DBException;
import com.bladelogic.om.infra.app.db.TransactionType;
import com.bladelogic.om.infra.app.db.TransactionalOperation;
import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.compliance.job.ComplianceJob;
import com.bladelogic.om.infra.compliance.job.RemediationContext;
import com.bladelogic.om.infra.compliance.shared.ComplianceRemediationInfoException;
import com.bladelogic.om.infra.mfw.util.AccessDeniedException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.job.batch.BatchJob;
import com.bladelogic.om.infra.model.job.deploy.DeployJob;
import com.bladelogic.om.infra.model.property.Property;
import com.bladelogic.om.infra.model.property.PropertySetClass;
import com.bladelogic.om.infra.model.property.PropertySetInstance;
import com.bladelogic.om.infra.model.typesystem.value.BlValue;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotificationUrl;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation.ComplianceRemediationDeployJobOptionsBean;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation.IComplianceRemediationDeployJobOptions;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation.IRemediateComplianceJobRequest;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.BasicDeployJobBean;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.BasicScheduleOptionsBean;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.DeployJobBean;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.DeployScheduleSettingsBean;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.DepoyBasicScheduleSettingsBean;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IBasicDeployJobSettings;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IBasicScheduleOptions;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployBasicScheduleSettings;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployJobOptions;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployScheduleSettings;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.ISchedulesOptions;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.ScheduleOptionsBean;
import com.zaldetra.bladelogic.rest.beans.schedules.IDeploySchedule;
import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleBean;
import com.zaldetra.bladelogic.rest.beans.schedules.ScheduleBean;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;
import com.zaldetra.bladelogic.rest.util.Util;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.Logger;
import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

/**
 * Class to handle remediation job creation.
 */
public class ComplianceRemediationCreator extends TransactionalOperation
{
    private Logger log = RestLoggerUtil.getLogger(ComplianceRemediationCreator.class);
    
    /**
     * Set inside the transaction by doDBOperation and read afterwards by
     * createAndGetRemediationJob. The type-specific helpers read it as the freshly created and
     * updated job, so they must only run after creation has succeeded.
     */
    private Job remediationJob;
    
    private ComplianceJob complianceJob;
    
    private IRemediateComplianceJobRequest request;
    
    private RestServiceServiceWrapper serviceServiceWrapper;
    
    private JobServiceUtils jobServiceUtil;
    
    private RestScheduleService scheduleService;
    
    private RestDeployJobService deployJobService;
    
    /**
     * Stays null unless the request asks to execute now. It is filled only after the job has been
     * created, updated and processed by type.
     */
    private Integer executeNowScheduleId = null;
    
    /**
     * Ids of batch children that are deploy jobs and were saved with the request's options. It is
     * allocated only when the batch has at least one child, so for deploy-type jobs and empty
     * batches it stays null.
     */
    private List<Integer> childDeployJobs;
    
    private ComplianceJobServiceUtils complianceServiceUtils;
    
    /**
     * Builds its own RestDeployJobService from the same schedule service, job utilities and
     * service wrapper. That service wraps a new RestPatchingJobService, and the collaborators
     * neither service needs here are passed as null.
     */
    public ComplianceRemediationCreator(RemediationContext remediationContext, ComplianceJob complianceJob, IRemediateComplianceJobRequest request,
            RestServiceServiceWrapper serviceServiceWrapper, JobServiceUtils jobServiceUtil, RestScheduleService scheduleService,
            ComplianceJobServiceUtils complianceServiceUtils)
    {
        this(remediationContext, complianceJob, request, serviceServiceWrapper, jobServiceUtil, scheduleService, new RestDeployJobService(jobServiceUtil,
                scheduleService, new RestPatchingJobService(scheduleService, null, null, jobServiceUtil, null, serviceServiceWrapper), null, null, jobServiceUtil,
                serviceServiceWrapper, null), complianceServiceUtils);
    }
    
    /**
     * The remediation context becomes the transactional base's work object;
     * createComplianceRemediationJob later casts getWorkObject back to RemediationContext for the
     * job creation call.
     */
    public ComplianceRemediationCreator(RemediationContext remediationContext, ComplianceJob complianceJob, IRemediateComplianceJobRequest request,
            RestServiceServiceWrapper serviceServiceWrapper, JobServiceUtils jobServiceUtil, RestScheduleService scheduleService,
            RestDeployJobService deployJobService, ComplianceJobServiceUtils complianceServiceUtils)
    {
        super(remediationContext);
        this.complianceJob = complianceJob;
        this.request = request;
        this.serviceServiceWrapper = serviceServiceWrapper;
        this.jobServiceUtil = jobServiceUtil;
        this.scheduleService = scheduleService;
        this.deployJobService = deployJobService;
        this.complianceServiceUtils = complianceServiceUtils;
    }
    
    @Override
    protected void doDBOperation() throws BlException, DBException
    {
        // Runs inside the transaction opened by execute. The job stored here is what
        // createAndGetRemediationJob returns after the transaction ends.
        remediationJob = createComplianceRemediationJob();
    }
    
    /**
     * Method to call createRemediationJob of ComplianceJobResultService of BladeLogic.
     * 
     * @throws NotFoundException
     * @throws BlException
     */
    private Job createComplianceRemediationJob() throws BlRemoteException, NotFoundException, BlException
    {
        GroupService grpSvc = serviceServiceWrapper.getGroupService();
        Group depotGroup = null;
        try
        {
            // An access denial becomes HTTP 403. A not-found is rethrown with the id in its
            // message, and a null result from findById is treated the same way, so every later
            // step has a non-null depot group.
            depotGroup = grpSvc.findById(request.getDepotGroupId());
        }
        catch (AccessDeniedException e)
        {
            throw new ResponseStatusException(HttpStatus.FORBIDDEN, "Access denied for Depot Group with id " + request.getDepotGroupId() + ". ");
        }
        catch (NotFoundException e)
        {
            throw new NotFoundException("Depot Group with id " + request.getDepotGroupId() + " not found ", e);
        }
        if (null == depotGroup)
        {
            throw new NotFoundException("Depot Group with id " + request.getDepotGroupId() + " not found ");
        }
        try
        {
            
            // The job group is fetched and then has its id set again to the requested group id
            // before it is passed to job creation.
            Group jobGroup = serviceServiceWrapper.getGroupService().findById(request.getGroup().getGroupId());
            jobGroup.setId(request.getGroup().getGroupId());
            PropertySetInstance complianceJobProperties = complianceJob.getAssociatedInstance();
            PropertySetClass psc = (PropertySetClass)complianceJobProperties.getValueType();
            // Looks up the deploy options property on the compliance job's property set class,
            // using the name the wrapper supplies. A null result means the class has no such
            // property, and the job is then created without deploy options.
            Property deployOptions = psc.getPropertyByName(serviceServiceWrapper.getComplianceDeployOptions());
            
            log.info("About to create remediation job with all required input for job starting with name: " + request.getName());
            // Defaults replace only null values and are written back to the request, so later
            // steps see them. Example: an empty request ends with unique property names true,
            // server as remediation target true and 60 parallel targets.
            if (null == request.getKeepPropertyNameUnique())
            {
                request.setKeepPropertyNameUnique(true);
            }
            // If not specified by user use server as remediation target, default to true
            if (null == request.getUseServerAsRemediationTarget())
            {
                request.setUseServerAsRemediationTarget(true);
            }
            // Default set to 60
            if (null == request.getMaxParallelTargets())
            {
                request.setMaxParallelTargets(new Integer(60));
            }
            if (deployOptions == null)
            {
                log.info("About to create remediation job for with all required input for job starting with name: " + request.getName()
                        + "and null deployOptions");
                remediationJob = serviceServiceWrapper.getComplianceJobResultService().createRemediationJob(null,
                        (RemediationContext)getWorkObject(), jobGroup, depotGroup, request.getName(), null, request.getUseServerAsRemediationTarget(),
                        request.getKeepPropertyNameUnique(), request.getMaxParallelTargets());
            }
            else
            {
                // Options are passed on only when the property exists and its value is neither
                // null nor of the excluded type; the value is then cast to PropertySetInstance. In
                // every other case the job is created with null deploy options.
                BlValue deployOptionsValue = complianceJobProperties.getValue(deployOptions);
                
                // Value type 6007 carries no usable deploy options
                if (deployOptionsValue != null && deployOptionsValue.getType() != 6007)
                {
                    log.info("About to create remediation job for with all required input for job starting with name: " + request.getName()
                            + "and deployOptions is not of null value");
                    
                    remediationJob = serviceServiceWrapper.getComplianceJobResultService().createRemediationJob(null,
                            (RemediationContext)getWorkObject(), jobGroup, depotGroup, request.getName(), (PropertySetInstance)deployOptionsValue,
                            request.getUseServerAsRemediationTarget(), request.getKeepPropertyNameUnique(), request.getMaxParallelTargets());
                }
                else
                {
                    log.info("About to create remediation job for with all required input for job starting with name: " + request.getName());
                    remediationJob = serviceServiceWrapper.getComplianceJobResultService().createRemediationJob(null,
                            (RemediationContext)getWorkObject(), jobGroup, depotGroup, request.getName(), null, request.getUseServerAsRemediationTarget(),
                            request.getKeepPropertyNameUnique(), request.getMaxParallelTargets());
                    
                }
            }
            // Save other properties as PATCH API or job options
            log.info("About to save other required parameters of the job with name: " + remediationJob.getName());
            // The description is overwritten only when supplied. Max parallel targets, execution
            // override and notifications are always applied, and a single update persists them
            // before the type-specific processing saves again.
            if (null != request.getDescription())
            {
                remediationJob.setDescription(request.getDescription());
            }
            Util.setMaxParallelTargets(remediationJob, request.getMaxParallelTargets(), false);
            jobServiceUtil.setExecutionOverride(remediationJob, request.getExecutionOverride());
            jobServiceUtil.setNotifications(request.getNotification(), remediationJob);
            serviceServiceWrapper.getJobService().update(remediationJob);
            // Apply remediation job options of on the job and its child jobs
            processBasedOnRemediationJobType();
            // Scheduling runs last, so the job being run already carries every saved option.
            // Example: executeNow true with no notification calls scheduleNow with a null URL and
            // keeps the returned id.
            if (null != request.getExecuteNow() && request.getExecuteNow())
            {
                INotificationUrl notificationUrl = (null != request.getNotification()) ? request.getNotification().getJobNotificationUrl() : null;
                executeNowScheduleId = scheduleService.scheduleNow(remediationJob, notificationUrl, request.getApproval());
            }
            log.info("Completed creation of remediation job with name: " + remediationJob.getName() + " and type: " + remediationJob.getType());
            return remediationJob;
        }
        catch (BlRemoteException e)
        {
            // Each handler logs and rethrows, so the transaction sees the failure; only the cases
            // below change the exception type.
            log.error("BlRemoteException occured while creating remediation job : ", e);
            throw e;
        }
        catch (ComplianceRemediationInfoException e)
        {
            // Only this exact message is turned into HTTP 404. Any other remediation-info
            // exception propagates unchanged.
            if (e.getMessage().equals("No repairable components exist. Remediation is not possible."))
            {
                // Throwing the exception with proper code
                throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No repairable components exist. Remediation is not possible.", e);
            }
            else
            {
                throw e;
            }
            
        }
        catch (BlException e)
        {
            log.error("BlException occured while creating remediation job : ", e);
            throw e;
        }
        catch (NotFoundException e)
        {
            log.error("NotFoundException occured while creating remediation job : ", e);
            throw e;
        }
        catch (SQLException e)
        {
            log.error("SQLException occured while creating remediation job : ", e);
            // SQL failures can arise while child deploy jobs are saved. They are wrapped in
            // BlException so callers only have to deal with the declared BlException types.
            throw new BlException("SQLException occured while creating remediation job : ", e);
        }
        
    }
    
    /*
     * Based on the job type and user input, options for remediation will be set. In case of batch job type, the all the child deploy jobs will have same
     * properties as per user input. In case of deploy job, only those properties that are auto generated (like relevant scheduled) will be used in case of
     * compliance remediation job.
     */
    private void processBasedOnRemediationJobType() throws BlRemoteException, NotFoundException, BlException, SQLException
    {
        // Type 200 is a batch job
        if (remediationJob.getType() == 200)
        {
            // The batch defaults are continue on errors and parallel run, which means not by
            // stage. When batch options are given, both values come from them and parallel is
            // inverted into the by-stage flag. Example: parallel=false gives setByStage(true).
            BatchJob batchJob = (BatchJob)remediationJob;
            // continueOnErrors default is true
            boolean continueOnErrors = new Boolean(true);
            // isSequential default is false
            boolean isSequential = new Boolean(false);
            if (null != request.getBatchJobOptions())
            {
                continueOnErrors = request.getBatchJobOptions().getContinueOnErrors();
                isSequential = !request.getBatchJobOptions().getParallel();
            }
            batchJob.setContinueOnErrors(continueOnErrors);
            batchJob.setByStage(isSequential);
            // The batch flags are persisted before any child job is touched.
            serviceServiceWrapper.getJobService().update(remediationJob);
            
            int numberOfChildDeployJobs = batchJob.getNumJobs();
            // A batch with no children gets no schedule and no child handling, and childDeployJobs
            // stays null.
            if (numberOfChildDeployJobs <= 0)
            {
                return;
            }
            // The request's deploy schedule, if there is one, is saved as a single schedule on the
            // batch job itself.
            setBatchJobSchedule(batchJob, complianceServiceUtils.getIDeployScheduleOfRemediationRequest(request));
            childDeployJobs = new ArrayList<Integer>();
            for (int index = 0; index < numberOfChildDeployJobs; index++)
            {
                // Each child is reloaded by id to get its latest version. Children that are not
                // deploy jobs are left as they are.
                int childDeployJobId = batchJob.getJobId(index);
                Job job = jobServiceUtil.getLatestJobById(childDeployJobId);
                // Type 30 is a deploy job
                if (job.getType() == 30)
                {
                    // For a child, the schedule is null and the child flag is set, so a null
                    // sequential schedule is written into the basic settings and the advanced
                    // settings are left alone. Nothing happens if the request has no deploy job
                    // options.
                    applyDeployJobSchedule(null, true);
                    DeployJob deployJob = (DeployJob)job;
                    saveWithRequiredParameters(deployJob);
                    childDeployJobs.add(deployJob.getJobId());
                }
            }
        }
        else if (remediationJob.getType() == 30)
        {
            // For a direct deploy job, empty default options are created only when the user gave a
            // schedule but no options, so the schedule has a place to be stored. The new options
            // are put back on the request, where saveWithRequiredParameters reads them.
            IComplianceRemediationDeployJobOptions options = request.getDeployJobOptions();
            if (null == options && null != request.getSchedule())
            {
                options = getDefaultComplianceRemediationDeployJobOptions();
                request.setDeployJobOptions(options);
            }
            // With execute now the deploy schedule is skipped, since scheduleNow runs the job
            // after this method returns.
            if (null == request.getExecuteNow() || !request.getExecuteNow())
            {
                applyDeployJobSchedule(complianceServiceUtils.getIDeployScheduleOfRemediationRequest(request), false);
            }
            DeployJob deployJob = (DeployJob)remediationJob;
            // The direct deploy job is saved with the request's options whether or not a schedule
            // was applied.
            saveWithRequiredParameters(deployJob);
        }
    }
    
    /**
     * Builds the minimal chain from options to basic settings, basic schedule options and deploy
     * schedule settings, with no advanced settings. applyDeployJobSchedule can then store the
     * schedule in the basic branch without creating anything.
     */
    private IComplianceRemediationDeployJobOptions getDefaultComplianceRemediationDeployJobOptions()
    {
        IComplianceRemediationDeployJobOptions options = new ComplianceRemediationDeployJobOptionsBean();
        IBasicDeployJobSettings basicSettings = new BasicDeployJobBean();
        options.setBasicDeployJobSettings(basicSettings);
        IBasicScheduleOptions scheduleOptions = new BasicScheduleOptionsBean();
        basicSettings.setSchedulesOptions(scheduleOptions);
        IDeployBasicScheduleSettings deployScheduleSettings = new DepoyBasicScheduleSettingsBean();
        scheduleOptions.setDeployScheduleSettings(deployScheduleSettings);
        return options;
    }
    
    /**
     * This method handles scheduling of batch jobs.
     * 
     * @param job
     * @param schedule
     * @throws BlRemoteException
     * @throws NotFoundException
     * @throws BlException
     */
    private void setBatchJobSchedule(Job job, IDeploySchedule schedule) throws BlRemoteException, NotFoundException, BlException
    {
        // A null schedule leaves the batch without a saved schedule. Otherwise only the non-null
        // approval, notifications, priority, one-time schedule and time zone are copied into one
        // ScheduleBean, and that one-entry list is saved for the job.
        if (null != schedule)
        {
            List<IScheduleBean> schedules = new ArrayList<>();
            IScheduleBean scheduleBean = new ScheduleBean();
            if (null != schedule.getApproval())
            {
                scheduleBean.setApproval(schedule.getApproval());
            }
            if (null != schedule.getNotifications())
            {
                scheduleBean.setNotifications(schedule.getNotifications());
            }
            if (null != schedule.getPriority())
            {
                scheduleBean.setPriority(schedule.getPriority());
            }
            if (null != schedule.getOnceSchedule())
            {
                scheduleBean.setScheduleOnce(schedule.getOnceSchedule());
            }
            if (null != schedule.getTimeZone())
            {
                scheduleBean.setTimeZone(schedule.getTimeZone());
            }
            schedules.add(scheduleBean);
            scheduleService.save(job, schedules);
        }
    }
    
    /**
     * This method sets schedule to deploy job in case of compliance remediation.
     * 
     * @param schedule
     *        - IDeploySchedule specified by the user in POST request
     * @param isChildDeployJoB
     *        - if to be applied to deploy jobs within compliance remediation batch job
     */
    private void applyDeployJobSchedule(IDeploySchedule schedule, boolean isChildDeployJoB)
    {
        // If deployJobOptions object is null, a non-null schdule will still not be applied, as no one-stop object is there
        if (null == request.getDeployJobOptions())
        {
            return;
        }
        // If not child deploy job and schedule is null, no need to go inside
        if (!isChildDeployJoB && null == schedule)
        {
            return;
        }
        // Missing objects in the basic branch are created and attached along the way. Whenever
        // basic settings exist, the schedule, which is null for child jobs, ends up stored as
        // their sequential schedule.
        IBasicDeployJobSettings basicSettings = request.getDeployJobOptions().getBasicDeployJobSettings();
        if (null != basicSettings)
        {
            IBasicScheduleOptions basicScheduleOpations = basicSettings.getSchedulesOptions();
            if (null == basicScheduleOpations)
            {
                basicScheduleOpations = new BasicScheduleOptionsBean();
                basicSettings.setSchedulesOptions(basicScheduleOpations);
            }
            
            IDeployBasicScheduleSettings deployScheduleSettings = basicScheduleOpations.getDeployScheduleSettings();
            if (null == deployScheduleSettings)
            {
                deployScheduleSettings = new DepoyBasicScheduleSettingsBean();
                basicScheduleOpations.setDeployScheduleSettings(deployScheduleSettings);
            }
            deployScheduleSettings.setSequentialSchedule(schedule);
        }
        IDeployJobOptions advancedSettings = request.getDeployJobOptions().getAdvancedDeployJobSettings();
        // The advanced branch is changed only for a non-null schedule. Unlike the basic branch, it
        // needs the advanced settings object to exist already, and only the objects beneath it are
        // created on demand.
        if (null != advancedSettings && null != schedule)
        {
            ISchedulesOptions schedulesOptions = advancedSettings.getSchedulesOptions();
            if (null == schedulesOptions)
            {
                schedulesOptions = new ScheduleOptionsBean();
                advancedSettings.setSchedulesOptions(schedulesOptions);
            }
            IDeployScheduleSettings deployScheduleSettings = schedulesOptions.getDeployScheduleSettings();
            if (null == deployScheduleSettings)
            {
                deployScheduleSettings = new DeployScheduleSettingsBean();
                schedulesOptions.setDeployScheduleSettings(deployScheduleSettings);
            }
            deployScheduleSettings.setSequentialSchedule(schedule);
        }
    }
    
    /**
     * Reached only when deploy job options exist. The basic branch takes priority: if it has
     * schedule options, the advanced branch is not touched. For an execute-now request the deploy
     * schedule settings are also removed from the chosen branch.
     */
    private void updateDeployJobOptionsForExecuteNow()
    {
        // by default execute now in deplt job options is set to true, which should actually set to false.
        // In case of execute now, we cannot have the schedle id object as work object in basic options.
        if (null != request.getDeployJobOptions().getBasicDeployJobSettings() && null != request.getDeployJobOptions().getBasicDeployJobSettings().getSchedulesOptions())
        {
            request.getDeployJobOptions().getBasicDeployJobSettings().getSchedulesOptions().setExecuteJobNow(false);
            if (Boolean.TRUE.equals(request.getExecuteNow()))
            {
                request.getDeployJobOptions().getBasicDeployJobSettings().getSchedulesOptions().setDeployScheduleSettings(null);
            }
        }
        else if (null != request.getDeployJobOptions().getAdvancedDeployJobSettings() && null != request.getDeployJobOptions().getAdvancedDeployJobSettings().getSchedulesOptions())
        {
            request.getDeployJobOptions().getAdvancedDeployJobSettings().getSchedulesOptions().setExecuteJobNow(false);
            if (Boolean.TRUE.equals(request.getExecuteNow()))
            {
                request.getDeployJobOptions().getAdvancedDeployJobSettings().getSchedulesOptions().setDeployScheduleSettings(null);
            }
        }
    }
    
    /**
     * Without deploy job options the job is returned unchanged. Otherwise the stored job details
     * are loaded and both basic and advanced settings are replaced by the request's, even when
     * these are null. The bean is saved, and the latest version of the job is read back and
     * returned.
     */
    private Job saveWithRequiredParameters(DeployJob job) throws BlRemoteException, BlException, SQLException
    {
        if (null != request.getDeployJobOptions())
        {
            updateDeployJobOptionsForExecuteNow();
            DeployJobBean deployJobBean = (DeployJobBean)deployJobService.getDeployJobDetails(job.getJobId());
            if (null != request.getDeployJobOptions())
            {
                
                deployJobBean.setBasicDeployJobSettings(request.getDeployJobOptions().getBasicDeployJobSettings());
                deployJobBean.setAdvancedDeployJobSettings(request.getDeployJobOptions().getAdvancedDeployJobSettings());
            }
            deployJobService.saveJob(job, deployJobBean, true);
            return jobServiceUtil.getLatestJobById(job.getJobId());
        }
        return job;
    }
    
    /**
     * Runs the whole creation in a REQUIRED transaction and returns the job set inside it. Any
     * failure raised inside is propagated instead.
     */
    public Job createAndGetRemediationJob() throws DBException, BlException
    {
        execute(TransactionType.REQUIRED);
        return remediationJob;
    }
    
    /**
     * Meaningful only after createAndGetRemediationJob has run, and non-null only for execute-now
     * requests.
     */
    public Integer getExecuteNowScheduleId()
    {
        return executeNowScheduleId;
    }
    
}
