/*
 * Links each patch impact to a REST id and to a BlPatchImpactEnum value. The value's backing
 * integer is the number used in the database. Lookups can key on either number, and getDBId
 * returns the database one.
 */
package com.zaldetra.bladelogic.rest.types;

import com.bladelogic.om.infra.model.depot.patch.BlPatchImpactEnum;

public enum PatchImpact {
	Unknown(0, BlPatchImpactEnum.UNKNOWN),
	Critical(1, BlPatchImpactEnum.CRITICAL),
	Important(2, BlPatchImpactEnum.IMPORTANT),
	Low(3, BlPatchImpactEnum.LOW),
	Moderate(4, BlPatchImpactEnum.MODERATE);

	private Integer id;
	private BlPatchImpactEnum impact;

	private PatchImpact(final Integer id, final BlPatchImpactEnum impact) {
		this.id = id;
		this.impact = impact;

	}

	/**
	 * Matches the backing integer of BlPatchImpactEnum, not the REST id, and returns null both for
	 * a null id and for a value with no match.
	 */
	public static PatchImpact getStatusById(final Integer id) {
		if (id != null) {
			for (final PatchImpact enumInstance : PatchImpact.values()) {
				if (enumInstance.impact.getBackingIntegerValue() == id.intValue()) {
					return enumInstance;
				}
			}
		}
		return null;
	}


	/**
	 * Returns the constant whose id equals the argument's id; the ids 0 to 4 are all different, so
	 * the result is the argument itself. A null argument throws NullPointerException.
	 */
	public static PatchImpact getStatusByPatchImpactEnum(final PatchImpact impact) {
		for (final PatchImpact enumInstance : PatchImpact.values()) {
			if (enumInstance.id == impact.id) {
				return enumInstance;
			}
		}
		return null;
	}
	
	public Integer getId() {
        return id;
    }
	public Integer getDBId(){
		 return this.impact.getBackingIntegerValue();
	}
}
