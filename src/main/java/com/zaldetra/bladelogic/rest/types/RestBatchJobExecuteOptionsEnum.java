/*
 * Gives the three ways a batch job can run its jobs, each with an integer code from 1 to 3, and
 * turns a code back into a constant.
 */
package com.zaldetra.bladelogic.rest.types;

import io.swagger.annotations.ApiModel;

@ApiModel(value = "Batch Job Execute options.", description = "Batch Job Execute options.")
public enum RestBatchJobExecuteOptionsEnum{
	Sequential(1),
	Parallel(2),
	ByServer(3);
	
	private Integer batchJobExecuteOptions;
	
	RestBatchJobExecuteOptionsEnum(final Integer batchJobExecuteOptions){
		this.batchJobExecuteOptions = batchJobExecuteOptions;
	}

	/**
	 * Scans values() for a matching code and returns null when none matches, for example for 0 or
	 * 4.
	 */
	public static RestBatchJobExecuteOptionsEnum getById(final Integer id) {
		for (final RestBatchJobExecuteOptionsEnum option : values()) {
			if (option.getBatchJobExecuteOptions() == id)
				return option;
		}
		return null;
	}

	public Integer getBatchJobExecuteOptions() {
		return batchJobExecuteOptions;
	}
}
