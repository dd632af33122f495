/*
 * Looks up the latest job with a given ID and wraps it in a ComplianceRemediationResponseBean.
 * Lookup failures become HTTP errors: 404 when no job has that ID, and 400 when the job found is
 * not a DeployJob.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.job.deploy.DeployJob;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation.results.ComplianceRemediationResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation.results.IComplianceRemediationJobResponse;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import java.sql.SQLException;

import org.apache.logging.log4j.Logger;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

@Service
public class RestComplianceRemediationJobService {

	private Logger log = RestLoggerUtil.getLogger(RestComplianceRemediationJobService.class);

	/**
	 * Returns the job information by its job ID
	 *
	 * @param complianceRemJobId - Integer ID.
	 */
	public IComplianceRemediationJobResponse getComplianceRemediationJob(Integer complianceRemJobId) throws BlException, SQLException {

		log.info("Finding compliance remediation job details for given job ID: " + complianceRemJobId);
		
		IComplianceRemediationJobResponse result = null;

		// getJobByJobId throws instead of returning null, so the bean is always built from a real
		// DeployJob.
		DeployJob job = getJobByJobId(complianceRemJobId);
		result = new ComplianceRemediationResponseBean(job);

		return result;
	}
	
	/**
	 * Looks for latest job with the same id specified 
	 * Throws exception if job is not found
	 */
	private DeployJob getJobByJobId(Integer jobId) throws BlException {
		try {
			Job job = ServiceService.getInstance().getJobService().findLatestById(jobId);
			// instanceof is also false for null, so a null result from findLatestById becomes a
			// 400 response rather than a NullPointerException.
			if (!(job instanceof DeployJob)) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "No compliance remediation job found with ID: " + jobId);
			}
			return (DeployJob) job;

		} catch (NotFoundException e) {
			// The platform's checked NotFoundException is converted to an unchecked
			// ResponseStatusException, which Spring turns into a 404 response with this message.
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No compliance remediation job found with ID: " + jobId);
		}
	}

}
