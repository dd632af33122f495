/*
 * Turns a BatchJob's two ordering flags into the single execute_jobs value the REST layer uses,
 * and carries the continue-on-errors and rolling settings beside it. The no-argument constructor
 * serves Jackson, which IBatchJobExecuteOptions directs to this class.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.batch;

import com.bladelogic.om.infra.model.job.batch.BatchJob;
import com.zaldetra.bladelogic.rest.types.RestBatchJobExecuteOptionsEnum;

public class BatchJobExecuteOptionsBean implements IBatchJobExecuteOptions {

	private Boolean isContinueOnErrors;
	private RestBatchJobExecuteOptionsEnum executeJobs;
	private Boolean isRolling;
	private Integer rollingServersAmount;

	public BatchJobExecuteOptionsBean()  {
	}

	public BatchJobExecuteOptionsBean(BatchJob job)  {
		this.isContinueOnErrors = job.isContinueOnErrors();
		Boolean isByStage = job.isByStage();
		Boolean isParallel = job.isParallel();
		// True only when the job is neither by-stage nor parallel, so the three branches below
		// cover every pair of flag values.
		Boolean isByServer = (!job.isByStage()) && (!job.isParallel());
		// By-stage is checked first and wins: byStage=true with parallel=true gives Sequential,
		// byStage=false with parallel=true gives Parallel, and both false give ByServer.
		if (isByStage) {
			this.executeJobs = RestBatchJobExecuteOptionsEnum.Sequential;
		} else if (isParallel) {
			this.executeJobs = RestBatchJobExecuteOptionsEnum.Parallel;
		} else if (isByServer){
			this.executeJobs = RestBatchJobExecuteOptionsEnum.ByServer;
		}
		// Rolling flag and server amount are copied as they are; nothing here ties the amount to
		// the flag.
		this.isRolling = job.isRolling();
		this.rollingServersAmount = job.getRollingServersAmount();
	}

	@Override
	public Boolean isContinueOnErrors() {
		return this.isContinueOnErrors;
	}

	@Override
	public void setContinueOnErrors(Boolean isContinueOnErrors) {
		this.isContinueOnErrors = isContinueOnErrors;
	}

	@Override
	public RestBatchJobExecuteOptionsEnum getExecuteJobs() {
		return this.executeJobs;
	}

	@Override
	public void setExecuteJobs(RestBatchJobExecuteOptionsEnum executeJobs) {
		this.executeJobs = executeJobs;
	}

	@Override
	public Boolean isRolling() {
		return this.isRolling;
	}

	@Override
	public void setRolling(Boolean isRolling) {
		this.isRolling  = isRolling;
	}

	@Override
	public Integer getRollingServersAmount() {
		return this.rollingServersAmount;
	}

	@Override
	public void setRollingServersAmount(Integer rollingServersAmount) {
		this.rollingServersAmount = rollingServersAmount;
	}
}
