/*
 * Deletes jobs, model objects and execution tasks through the server's services after checking for
 * in-progress runs and for delete permission. deleteJob and deleteExecutionTask share
 * isJobRunning, which merges the job's running and paused runs. A run that reports itself as
 * running blocks the delete with HTTP 500, and a failed DELETE authorization check becomes HTTP
 * 403. deleteJob then hands off to delete, which removes the object together with its dependents,
 * while deleteExecutionTask deletes by id through the execution task service.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.api.DeleteService;
import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.app.service.rbac.BlSecurityManagerFactory;
import com.bladelogic.om.infra.app.service.rbac.ObjectLevelSecurityManager;
import com.bladelogic.om.infra.mfw.util.AccessDeniedException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.dependency.cleanup.IllegalDeleteOperationException;
import com.bladelogic.om.infra.model.base.keys.DBKey;
import com.bladelogic.om.infra.model.executiontask.ExecutionTask;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.job.executor.ProgressStatusEnum;
import com.bladelogic.om.infra.model.job.jobrun.JobRun;
import com.bladelogic.om.infra.model.rbac.AuthorizationEnum;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.server.ResponseStatusException;

@Component
public class DeleteServiceUtils
{
    private JobServiceUtils jobServiceUtils;
    
    public RestServiceServiceWrapper serviceServiceWrapper;
    
    @Autowired
    public DeleteServiceUtils(JobServiceUtils jobServiceUtils, RestServiceServiceWrapper serviceServiceWrapper)
    {
        this.jobServiceUtils = jobServiceUtils;
        this.serviceServiceWrapper = serviceServiceWrapper;
    }
    
    /**
     * Delete Job based on specified job
     * 
     * @param job
     *        Job to be removed from BMC Software Server Automation
     * @return Returns the status of the remove operation
     * @throws BlException
     */
    public Boolean deleteJob(Job job) throws BlException
    {
        
        try
        {
            // The running check comes before the access check, so an in-progress job is reported
            // as 500 even to a caller without delete rights.
            if (isJobRunning(job.getJobId()))
            {
                throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "Cannot delete job \"" + job.getName() + "\" as it is in progress");
            }
            ObjectLevelSecurityManager manager = BlSecurityManagerFactory.createInstance(job);
            manager.checkAccess(AuthorizationEnum.DELETE);
        }
        catch (AccessDeniedException e)
        {
            throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage());
        }
        // Deletion goes by the job's model type and key, so dependents of the job are removed
        // along with it.
        return delete(job.getType(), job.getDBKey());
    }
    
    /**
     * Checks if the assigned jobs are currently running
     * 
     * @param jobId
     *        - Checks the running status of this Job.
     * @return <code>True</code> if the specified Job is currently running, Else <code>false</code>
     * @throws BlException
     * 
     */
    private boolean isJobRunning(int jobId) throws BlRemoteException, BlException
    {
        // Paused runs are queried as well, but a run counts only if getIsRunning returns true. An
        // empty combined list yields false.
        List<JobRun> jobRunsRunning = serviceServiceWrapper.getJobRunService().findAllByJobIdAndStatus(jobId, ProgressStatusEnum.RUNNING);
        List<JobRun> jobRunsPaused = serviceServiceWrapper.getJobRunService().findAllByJobIdAndStatus(jobId, ProgressStatusEnum.PAUSED);
        List<JobRun> jobRuns = new ArrayList<JobRun>();
        jobRuns.addAll(jobRunsRunning);
        jobRuns.addAll(jobRunsPaused);
        
        if (jobRuns != null && !jobRuns.isEmpty())
        {
            for (JobRun jRun : jobRuns)
            {
                if (jRun.getIsRunning())
                {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Delete a specific model object
     * 
     * @param modelType
     * @param dbKey
     * @return boolean
     * @throws BlException
     */
    public boolean delete(int modelType, DBKey dbKey) throws BlException
    {
        try
        {
            DeleteService req = serviceServiceWrapper.getDeleteService();
            // A refused delete is rethrown as BlException with the same message. A call that
            // completes returns true.
            req.deleteModelObjectAndDependentObjects(modelType, dbKey);
            return true;
            
        }
        catch (IllegalDeleteOperationException e)
        {
            throw new BlException(e.getMessage(), e);
        }
    }
    
    /**
     * Delete specified Execution Task object
     * 
     * @param executionTask
     *        ExecutionTask object which needs to be removed
     * @return Returns the status of the delete operation
     * @throws BlException,
     *         BlRemoteException
     */
    public Boolean deleteExecutionTask(ExecutionTask executionTask) throws BlRemoteException, BlException
    {
        // The running check uses the latest version of the task's job, so a task whose job still
        // has a running run cannot be deleted.
        Job job = jobServiceUtils.getLatestJobById(executionTask.getSExecutionTaskJob().getJobId());
        try
        {
            if (isJobRunning(job.getJobId()))
            {
                throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "Cannot delete execution task " + executionTask.getName()
                        + " as it is in progress");
            }
            ObjectLevelSecurityManager manager = BlSecurityManagerFactory.createInstance(executionTask);
            manager.checkAccess(AuthorizationEnum.DELETE);
            
        }
        catch (AccessDeniedException e)
        {
            throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage());
        }
        
        (ServiceService.getInstance()).getExecutionTaskService().delete(executionTask.getExecutionTaskId());
        return true;
        
    }
    
}
