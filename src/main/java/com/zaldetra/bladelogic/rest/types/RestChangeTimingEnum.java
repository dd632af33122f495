/*
 * Pairs each REST change timing with an id from 0 to 4 and with its ChangeTimingEnum value. The
 * reverse lookup compares the REST id with the backing integer of the given value.
 */
package com.zaldetra.bladelogic.rest.types;

import com.bladelogic.om.infra.model.approval.ChangeTimingEnum;

public enum RestChangeTimingEnum {
	emergency(0, ChangeTimingEnum.EMERGENCY),
	expedited(1, ChangeTimingEnum.EXPEDITED),
	latent(2, ChangeTimingEnum.LATENT),
	no_impact(3, ChangeTimingEnum.NO_IMPACT),
	normal(4, ChangeTimingEnum.NORMAL);

	private int id;
	private ChangeTimingEnum changeTimingEnum;

	private RestChangeTimingEnum(
			final int id, final ChangeTimingEnum changeTimingEnum) {
		
		// The constructor goes through the public setters. Those setters can also change a shared
		// constant later, for every caller.
		this.setId(id);
		this.setChangeTimingEnum(changeTimingEnum);
	}

	public ChangeTimingEnum getChangeTimingEnum() {
		return changeTimingEnum;
	}

	public void setChangeTimingEnum(
			final ChangeTimingEnum changeTimingEnum) {
		this.changeTimingEnum = changeTimingEnum;
	}

	public int getId() {
		return id;
	}

	public void setId(final int id) {
		this.id = id;
	}

	/**
	 * Matches on id, not on the stored changeTimingEnum. So a value maps back to the correct
	 * constant only as long as each id equals the backing integer of the ChangeTimingEnum that
	 * constant holds. If nothing matches, the result is null.
	 */
	public static RestChangeTimingEnum getRestChangeTimingEnumFromChangeTimingEnum(final ChangeTimingEnum changeTimingEnum){
		for (final RestChangeTimingEnum timingEnum : RestChangeTimingEnum.values()) {
			if (timingEnum.getId() == changeTimingEnum.getBackingIntegerValue())
				return timingEnum;
		}
		return null;
	}
}
