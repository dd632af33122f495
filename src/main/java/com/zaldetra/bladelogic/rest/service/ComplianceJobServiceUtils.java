/*
 * Validates the job group and schedule of a compliance remediation request, signalling problems as
 * ResponseStatusException so Spring answers with HTTP 400 or 404. A group is resolved from its id,
 * or else from its path through the group service, and must have type 5005;
 * validateAndSetGroupIdInRequest then writes the resolved id back into the request. The schedule
 * check accepts no schedule at all, or exactly one with a once date-time and a valid time zone.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.group.IJobGroup;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation.IRemediateComplianceJobRequest;
import com.zaldetra.bladelogic.rest.beans.schedules.IDeploySchedule;
import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleOnce;
import com.zaldetra.bladelogic.rest.util.DateUtils;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.server.ResponseStatusException;

@Component
public class ComplianceJobServiceUtils {
	/**
	 * Set only by the injecting constructor; it is used only when a group is looked up by path.
	 */
	public RestServiceServiceWrapper serviceServiceWrapper;

	@Autowired
	public ComplianceJobServiceUtils(RestServiceServiceWrapper serviceServiceWrapper) {
		this.serviceServiceWrapper = serviceServiceWrapper;
	}

	/**
	 * An instance built this way has no service wrapper, so only id-based group lookups can work
	 * on it.
	 */
	public ComplianceJobServiceUtils() {

	}

	private Logger log = RestLoggerUtil.getLogger(ComplianceJobServiceUtils.class);

	/**
	 * This method is used to check the validity of the group.
	 * 
	 * @param cmplJobGroupReq
	 * @return
	 * @throws BlRemoteException
	 * @throws BlException
	 */
	public Integer getGroupForComplianceJob(IJobGroup cmplJobGroupReq) throws BlException, BlRemoteException {
		Integer groupId = null;
		// An id takes precedence over a path when both are given; with neither, the method returns
		// null.
		if (cmplJobGroupReq.getGroupId() != null) {
			try {
				/*
				 * finding group by group Id check if the type is group or not
				 */
				Group group = GroupFactory.getInstance().findById(cmplJobGroupReq.getGroupId());

				// Groups found by id may be of any type, so anything other than 5005 is refused as
				// a bad request.
				if (group.getType() != 5005) {
					log.error("Invalid job group id found %s", group.getType());
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
							"Job group id provided is of invalid type. Found type " + group.getType());
				}
				// The id is taken from the group found, not copied from the request.
				groupId = group.getGroupId();
			} catch (NotFoundException nfe) {
				// A missing id becomes a 404, with the lookup failure kept as the cause.
				log.error("Job Group with id = %d not found", cmplJobGroupReq.getGroupId());
				throw new ResponseStatusException(HttpStatus.NOT_FOUND,
						"Job Group with id " + cmplJobGroupReq.getGroupId() + " not found.", nfe);
			}
		} else if (cmplJobGroupReq.getPath() != null) {
			/*
			 * group path is not null then check if the path is a group or not
			 */
			Group group = serviceServiceWrapper.getGroupService().getGroupByQualifiedName(5005,
					cmplJobGroupReq.getPath());
			// The lookup already asks for type 5005, and the returned group's type is checked
			// again before use.
			if (group.getType() != 5005) {
				log.error("Invalid job group path provided.");
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
						"Invalid job group path provided. Expected of type JOB_GROUP (5005), found " + group.getType());
			}
			groupId = group.getGroupId();
		}
		return groupId;
	}

	public void validateAndSetGroupIdInRequest(IRemediateComplianceJobRequest request)
			throws BlRemoteException, BlException {
		/*
		 * Resolve the group id from the group given in the request
		 */
		Integer groupId = getGroupForComplianceJob(request.getGroup());
		// Null means the request group had neither an id nor a path, which is reported as a 400.
		if (groupId != null) {
			/* setting the Id filed of request */
			request.getGroup().setGroupId(groupId);
		} else {
			log.error("Invalid job group found as null");
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Invalid  job group ID. (null) ");
		}

	}

	/**
	 * This method validates the DateTime taken schedule from through request
	 * 
	 * @param request
	 */
	public void validateIRemediateComplianceJobRequestSchedule(IRemediateComplianceJobRequest request) {

		
		// A null or empty schedule list skips every schedule check.
		if (null != request.getSchedule() && !request.getSchedule().isEmpty()) {
			// For example, a list of two schedules is refused with a 400.
			if (request.getSchedule().size() != 1) {
				String msg = "Single schedule is allowed in request";
				log.error(msg);
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST, msg);
			}
			// The size check above guarantees this is the only entry.
			IDeploySchedule schedule = getIDeployScheduleOfRemediationRequest(request);
			String timeZoneStr = schedule.getTimeZone();
			IScheduleOnce onceSchedule = schedule.getOnceSchedule();

			// The date-time is only checked for presence here, not parsed.
			if (onceSchedule == null || (onceSchedule != null && onceSchedule.getDateTime() == null)
					|| timeZoneStr == null) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
						"Once schedule and timezone values are mandatory.");
			}

			// The time zone ID is validated by DateUtils; an unknown one is reported back in the
			// error message.
			if(! DateUtils.validateTimeZone(timeZoneStr)) {
				String message ="Invalid TimeZone ID ["+timeZoneStr+"] provided in execute_at schedule."
						+ "Please specify valid TimeZone ID.";
				log.error(message);
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST, message);
			}
		}

	}
	
	/**
	 * This method returns the schedule of the schedules in the Job Remediation
	 * Request
	 * 
	 * @param request
	 * @return IDeploySchedule
	 */
	public IDeploySchedule getIDeployScheduleOfRemediationRequest(IRemediateComplianceJobRequest request) {
		IDeploySchedule schedule = null;
		// Null-safe: a null request or a null or empty schedule list yields null instead of
		// throwing.
		if (null != request && null != request.getSchedule() && !request.getSchedule().isEmpty()) {
			schedule = request.getSchedule().get(0);
		}
		return schedule;
	}
}
