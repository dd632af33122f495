/*
 * Looks up platform objects (jobs, execution tasks, job runs, groups, depot objects and catalog
 * update jobs) for REST controllers, and turns every failure into a Spring ResponseStatusException
 * that carries an HTTP status. Each lookup maps errors the same way: AccessDeniedException becomes
 * 403, NotFoundException becomes 404, any other BlException becomes 500, and a lookup that returns
 * null also becomes 500. Instance methods reach services through the injected
 * RestServiceServiceWrapper. Static methods go straight to ServiceService.getInstance() or
 * GroupFactory.getInstance(), so they need no bean. The group lookups add one more rule: a group
 * whose parent ID is 0 is rejected with 406.
 */
package com.zaldetra.bladelogic.rest.controllers.util;

import com.bladelogic.om.infra.app.api.DepotObjectService;
import com.bladelogic.om.infra.app.api.JobService;
import com.bladelogic.om.infra.app.service.rbac.BlSecurityManagerFactory;
import com.bladelogic.om.infra.app.service.rbac.ObjectLevelSecurityManager;
import com.bladelogic.om.infra.mfw.util.AccessDeniedException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.keys.DBKey;
import com.bladelogic.om.infra.model.depot.DepotObject;
import com.bladelogic.om.infra.model.executiontask.ExecutionTask;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.job.jobrun.JobRun;
import com.bladelogic.om.infra.model.rbac.AuthorizationEnum;
import com.bladelogic.om.patch.model.job.catalogUpdate.CatalogUpdateJob;
import com.bladelogic.om.patch.service.PatchCatalogService;
import com.zaldetra.bladelogic.rest.service.RestServiceServiceWrapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.server.ResponseStatusException;

@Component
public class RestControllerUtils
{

	/**
	 * Set once by the constructor. Only the instance methods (jobReadAccessCheck by Integer,
	 * depotObjectReadAccessCheck and catalogReadAccessCheck) use it; the static methods do not
	 * touch it.
	 */
	public RestServiceServiceWrapper serviceServiceWrapper;
	@Autowired
	public RestControllerUtils(RestServiceServiceWrapper serviceServiceWrapper)
	{
		this.serviceServiceWrapper = serviceServiceWrapper;
	}

	/** The key that is used to store the first index in the response meta object. */
	public static final String FIRST_INXED_KEY = "FIRST_INDEX";

	/** The key that is used to store the last index in the response meta object. */
	public static final String LAST_INXED_KEY = "LAST_INDEX";

	/**
	 * Unlike the two index keys above, this value is a descriptive sentence rather than a short
	 * key name.
	 */
	public static final String TOTAL_RECORDS = "The number of records that match the search criteria.";

	/**
	 * Gets the latest version of the job with this ID. Callers receive either a non-null Job or an
	 * exception, never null.
	 */
	public Job jobReadAccessCheck(Integer jobId)
	{

		Job job = null;
		try {
			JobService jobService = serviceServiceWrapper.getJobService();
			job = jobService.findLatestById(jobId);
		} catch (AccessDeniedException e) {
			throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage());
		} catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage());
		} catch (BlException e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}
		// A service that returns null instead of throwing is treated as a server fault (500), not
		// as not-found.
		if (job == null) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "Unable to retrieve job");
		}
		return job;
	}

	/**
	 * Same contract as the ID-based overload, but it resolves the job by its DBKey through the
	 * global ServiceService singleton.
	 */
	public static Job jobReadAccessCheck(DBKey jobKey)
	{

		Job job = null;
		try {
			job = ServiceService.getInstance().getJobService().findByDBKey(jobKey);

		} catch (AccessDeniedException e) {
			throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage());
		} catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage());
		} catch (BlException e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}
		if (job == null) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "Unable to retrieve job");
		}
		return job;
	}

	/**
	 * Same error mapping as the job lookups, applied to an execution task found by ID; a null
	 * result becomes 500.
	 */
	public static ExecutionTask executionTaskReadAccessCheck(final Integer executionTaskId)
	{
		ExecutionTask executionTask;
		executionTask = null;
		try {
			executionTask = ServiceService.getInstance().getExecutionTaskService().findById(executionTaskId);
		} catch (final AccessDeniedException ade) {
			throw new ResponseStatusException(HttpStatus.FORBIDDEN, ade.getMessage());
		} catch (final NotFoundException nfe) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, nfe.getMessage());
		} catch (final BlException blE) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, blE.getMessage());
		}
		if (executionTask == null) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "Unable to retrieve execution task");
		} else {
			return executionTask;
		}

	}

	/**
	 * Checks that a job run belongs to the given job. The method returns nothing, and it succeeds
	 * without error when the run lookup yields null.
	 */
	public static void verifyJobAndJobRun(final Integer jobId, final Integer jobRunId)
	{
		JobRun jobRun = null;

		try {
			jobRun = ServiceService.getInstance().getJobRunService().findById(jobRunId);
			// The 400 thrown here is a Spring ResponseStatusException, not a BlException, so it
			// passes through the catch blocks below unchanged.
			if ((jobRun != null) && (jobRun.getJobKey().getJobId() != jobId)) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Provide the correct associated job run ID.");
			}
		} catch (final AccessDeniedException ade) {
			throw new ResponseStatusException(HttpStatus.FORBIDDEN, ade.getMessage());
		} catch (final NotFoundException nfe) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, nfe.getMessage());
		} catch (final BlException blE) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, blE.getMessage());
		}
	}

	/**
	 * Confirms that the group can be fetched, then rejects the top-level folder. For example, a
	 * group whose getParentGroupId() is 0 produces 406 NOT_ACCEPTABLE rather than success.
	 */
	static public void verifyGroupAccess(final Integer groupId)
	{
		Group group = null;

		try {
			group = ServiceService.getInstance().getGroupService().findById(groupId);
		} catch (final AccessDeniedException ade) {
			throw new ResponseStatusException(HttpStatus.FORBIDDEN, ade.getMessage());
		} catch (final NotFoundException nfe) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, nfe.getMessage());
		} catch (final BlException blE) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, blE.getMessage());
		}
		if (group == null) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "Unable to retrieve group");
		} else if (group.getParentGroupId() == 0) {
			throw new ResponseStatusException(HttpStatus.NOT_ACCEPTABLE,
					"Specified group ID : " + groupId + " is the ID of TSSA root folder.");
		}
	}

	/**
	 * Delegates to getGroupbyType with no path and no write check, and discards the returned
	 * group; only the exceptions it throws matter.
	 */
	public static void verifyGroupAccessByIdAndType(final Integer groupId, final Integer type)
	{
		getGroupbyType(groupId, null, type, false);
	}

	/**
	 * Finds a group of the given type by ID, or by qualified path when groupId is null; if both
	 * are given, groupId wins. If both are null, no lookup runs, group stays null and the method
	 * ends with 500. When needCheckWriteAccess is true, the found group must also pass a WRITE
	 * access check.
	 */
	public static Group getGroupbyType(final Integer groupId, String path, final Integer type,
			final boolean needCheckWriteAccess)
	{
		Group group = null;
		String errMessage;
		try {
			if (groupId != null) {
				group = GroupFactory.getInstance().findByTypeAndId(type, groupId);
			} else if (path != null) {

				group = GroupFactory.getInstance().getGroupByQualifiedName(type, path);
			}
			if (needCheckWriteAccess && group != null) {
				ObjectLevelSecurityManager manager = BlSecurityManagerFactory.createInstance(group);
				manager.checkAccess(AuthorizationEnum.WRITE);
			}
		} catch (final AccessDeniedException ade) {
			// The messages in these branches are built from the model type's display name and the
			// requested ID, instead of passing the service message through.
			errMessage = String.format("%s  with ID = %s not accessible.",
					ModelTypeEnum.getModelTypeByValue(type).getDisplayName(), groupId);
			throw new ResponseStatusException(HttpStatus.FORBIDDEN, errMessage);
		} catch (final NotFoundException nfe) {
			errMessage = String.format("%s with ID = %d  not found.",
					ModelTypeEnum.getModelTypeByValue(type).getDisplayName(), groupId);
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, errMessage);
		} catch (final BlException blE) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, blE.getMessage());
		}
		if (group == null) {
			errMessage = String.format("Unable to retrieve %s with ID = %d .",
					ModelTypeEnum.getModelTypeByValue(type).getDisplayName(), groupId);
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, errMessage);
		} else if (group.getParentGroupId() == 0) {
			errMessage = String.format("Specified group ID : %d and %s is the ID of TSSA root folder.", groupId,
					ModelTypeEnum.getModelTypeByValue(type).getDisplayName());
			throw new ResponseStatusException(HttpStatus.NOT_ACCEPTABLE, errMessage);
		} else {
			return group;
		}
	}

	/**
	 * Uses the same error mapping as the job lookups, plus the unwrap step below.
	 */
	public DepotObject depotObjectReadAccessCheck(Integer depotId)
	{

		DepotObject depotObject = null;

		try {
			DepotObjectService depotObjectService = serviceServiceWrapper.getDepotObjectService();
			depotObject = depotObjectService.findLatestById(depotId);
		} catch (AccessDeniedException e) {
			throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage());
		} catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage());
		} catch (BlException e) {
			// A not-found error wrapped inside a generic BlException is unwrapped, so it still
			// yields 404 with the inner message instead of falling through to 500.
			if (e.getCause() instanceof NotFoundException) {
				throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getCause().getMessage());
			} else {
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
			}
		}
		if (depotObject == null) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "Unable to retrieve depot Object");
		}
		return depotObject;
	}


    /**
     * Gets the latest catalog update job for a catalog ID through the patch catalog service. A
     * null result becomes 500 "Unable to retrieve catalog".
     */
    public CatalogUpdateJob catalogReadAccessCheck(Integer catalogId) {
        CatalogUpdateJob catalogUpdateJob = null;

        try {
            PatchCatalogService catalogService = serviceServiceWrapper.getPatchCatalogService();
            catalogUpdateJob = catalogService.findLatestCatalogUpdateJobByCatalogId(catalogId);
        } catch (AccessDeniedException e) {
            throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage());
        } catch (NotFoundException e) {
            throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage());
        } catch (BlException e) {
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
        }
        if (catalogUpdateJob == null) {
            throw new ResponseStatusException(
                    HttpStatus.INTERNAL_SERVER_ERROR, "Unable to retrieve catalog");
        }
        return catalogUpdateJob;
    }

}
