/*
 * Pairs each REST change type with an id from 0 to 6 and with its ChangeTypeEnum value. A reverse
 * lookup turns a ChangeTypeEnum back into the REST constant by comparing numbers.
 */
package com.zaldetra.bladelogic.rest.types;

import com.bladelogic.om.infra.model.approval.ChangeTypeEnum;

public enum RestChangeTypeEnum {
	project(0, ChangeTypeEnum.PROJECT),
	change(1, ChangeTypeEnum.CHANGE),
	asset_configuration(2, ChangeTypeEnum.ASSET_CONFIGURATION),
	asset_management(3, ChangeTypeEnum.ASSET_MANAGEMENT),
	asset_lease(4, ChangeTypeEnum.ASSET_LEASE),
	purchase_requistion(5, ChangeTypeEnum.PURCHASE_REQUISITION),
	asset_maintaince(6, ChangeTypeEnum.ASSET_MAINTENANCE);

	private ChangeTypeEnum changeTypeEnum;
	private int id;

	private RestChangeTypeEnum(
			final int id, final ChangeTypeEnum changeTypeEnum) {
		
		// Sets the fields through the public setters, and any later call to them also changes this
		// shared constant for everyone.
		this.setId(id);
		this.setChangeTypeEnum(changeTypeEnum);
	}

	public ChangeTypeEnum getChangeTypeEnum() {
		return changeTypeEnum;
	}

	public void setChangeTypeEnum(final ChangeTypeEnum changeTypeEnum) {
		this.changeTypeEnum = changeTypeEnum;
	}

	public int getId() {
		return id;
	}

	public void setId(final int id) {
		this.id = id;
	}

	/**
	 * Compares each id with the backing integer of the argument, not with the stored value. A
	 * correct mapping therefore needs each id to equal the backing integer of the ChangeTypeEnum
	 * it holds. If nothing matches, the result is null.
	 */
	public static RestChangeTypeEnum getRestChangeTypeEnumFromChangeTypeEnum(final ChangeTypeEnum changeTypeEnum){
		for (final RestChangeTypeEnum typeEnum : RestChangeTypeEnum.values()) {
			if (typeEnum.getId() == changeTypeEnum.getBackingIntegerValue())
				return typeEnum;
		}
		return null;
	}
	
}
