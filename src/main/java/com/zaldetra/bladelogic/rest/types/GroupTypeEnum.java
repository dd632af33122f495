/*
 * Ties each kind of group to five values: a REST id, a group type label, a group type id, a model
 * type id and a display name read from ModelTypeEnum. Getters expose each value. Each value also
 * has a setter. An enum constant is a single shared instance, so a setter call changes the value
 * that every caller in the JVM sees from then on.
 */
package com.zaldetra.bladelogic.rest.types;

import com.bladelogic.om.infra.model.ModelTypeEnum;

public enum GroupTypeEnum {

	server(1, "SERVER", 1, 5003,
			ModelTypeEnum.STATIC_SERVER_GROUP.getDisplayName()),
	job(2, "JOB", 4, 5005,
			ModelTypeEnum.JOB_GROUP.getDisplayName()),
	depot(3, "DEPOT", 2, 5001,
			ModelTypeEnum.DEPOT_GROUP.getDisplayName()),
	component(4, "COMPONENT", 11, 5014,
			ModelTypeEnum.STATIC_COMPONENT_GROUP.getDisplayName()),
	component_template(5, "TEMPLATE", 7, 5008,
			ModelTypeEnum.TEMPLATE_GROUP.getDisplayName());

	
	/**
	 * REST-side id, 1 to 5 in declaration order.
	 */
	private int id;
	private String groupType;
	/**
	 * Numeric group type id, kept apart from the REST id; for job it is 4 while the id is 2.
	 */
	private int groupTypeId;
	private int modelTypeId;
	private String modelTypeDisplayName;

	/**
	 * Arguments come in the order id, label, group type id, model type id, name, so job(2, "JOB",
	 * 4, 5005, ...) gives id 2 and groupTypeId 4.
	 */
	GroupTypeEnum(final int id, final String groupType, final int groupTypeId, final int modelTypeId, final String modelTypeDisplayName) {
		this.id = id;
		this.groupTypeId = groupTypeId;
		this.groupType = groupType;
		this.modelTypeId = modelTypeId;
		this.modelTypeDisplayName = modelTypeDisplayName;
	}

	public int getId() {
		return this.id;
	}

	public void setId(final int id) {
		this.id = id;
	}

	public String getGroupType() {
		return this.groupType;
	}

	public void setGroupType(final String groupType) {
		this.groupType = groupType;
	}

	public int getGroupTypeId() {
		return this.groupTypeId;
	}

	public void setGroupTypeId(final int groupTypeId) {
		this.groupTypeId = groupTypeId;
	}

	public int getModelTypeId() {
		return modelTypeId;
	}

	public void setModelTypeId(final int modelTypeId) {
		this.modelTypeId = modelTypeId;
	}

	public String getModelTypeDisplayName() {
		return modelTypeDisplayName;
	}

	public void setModelTypeDisplayName(final String modelTypeDisplayName) {
		this.modelTypeDisplayName = modelTypeDisplayName;
	}
}
