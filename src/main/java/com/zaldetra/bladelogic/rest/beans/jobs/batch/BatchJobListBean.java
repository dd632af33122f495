/*
 * Pairs one list of batch job headers with a record count. The count is passed in on its own and
 * stored without being compared to the list, so it is not derived from the list's size.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.batch;

import java.util.List;

public class BatchJobListBean implements IBatchJobList {

	List<IBatchJobHeader> batchjobs;
	Integer total_records;

	public BatchJobListBean(List<IBatchJobHeader> batchjobs, Integer total_records) {
		this.batchjobs = batchjobs;
		this.total_records = total_records;
	}

	@Override
	public List<IBatchJobHeader> getBatchJobs() {
		return batchjobs;
	}

	@Override
	public Integer getTotalRecords() {
		return total_records;
	}

	@Override
	public void setBatchJobs(List<IBatchJobHeader> batchJobs) {
		this.batchjobs = batchJobs;

	}

	@Override
	public void setTotalRecords(Integer total_records) {
		this.total_records = total_records;

	}

}
