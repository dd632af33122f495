/*
 * Links each REST progress state to a ProgressStatusEnum value and to an id from 1 to 7. Two
 * lookups turn either key back into a constant, and both give null when nothing matches.
 */
package com.zaldetra.bladelogic.rest.types;

import com.bladelogic.om.infra.model.job.executor.ProgressStatusEnum;

public enum JobRunProgressStatus {

	not_started(1, ProgressStatusEnum.NOT_STARTED),
	running(2, ProgressStatusEnum.RUNNING),
	incomplete(3, ProgressStatusEnum.INCOMPLETE),
	complete(4, ProgressStatusEnum.COMPLETED),
	paused(5, ProgressStatusEnum.PAUSED),
	resuming(6, ProgressStatusEnum.RESUMING),
	aborted(7, ProgressStatusEnum.ABORTED);

	private Integer id;
	private ProgressStatusEnum statusEnum;

	private JobRunProgressStatus(final Integer id, final ProgressStatusEnum progressStatusEnum) {
		this.id = id;
		this.statusEnum = progressStatusEnum;
	}

	/**
	 * The id field is unboxed for the == test, so values are compared; id 5 returns paused, and 0
	 * or 8 returns null.
	 */
	public static JobRunProgressStatus getStatusById(final int id) {
		for (final JobRunProgressStatus enumInstance : JobRunProgressStatus.values()) {
			if (enumInstance.id == id) {
				return enumInstance;
			}
		}
		return null;
	}


	/**
	 * Matches on the getId() values of the two ProgressStatusEnum instances rather than on
	 * identity, so PAUSED maps to paused. A null argument throws NullPointerException.
	 */
	public static JobRunProgressStatus getStatusByProgressStatusEnum(final ProgressStatusEnum progressStatus) {
		for (final JobRunProgressStatus enumInstance : JobRunProgressStatus.values()) {
			if (enumInstance.statusEnum.getId() == progressStatus.getId()) {
				return enumInstance;
			}
		}
		return null;
	}

}
