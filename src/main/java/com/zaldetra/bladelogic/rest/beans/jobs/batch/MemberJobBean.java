/*
 * Plain mutable holder for a batch member job's id, name, sequence number, path and object type.
 * Every field starts null and the setters store values unchecked, so nothing here ensures that
 * sequenceId values are unique or ordered.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.batch;

import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeJobBean;

/**
 * A member job of a batch job, in a request and in a response.
 */
public class MemberJobBean implements IMemberJob {

	private Integer id;
	private String name;
	private Integer sequenceId;
	private String path;
	/**
	 * Typed by interface, so any IObjectTypeJobBean implementation can be stored; the reference is
	 * kept as given.
	 */
	private IObjectTypeJobBean objectTypeJobBean;

	@Override
	public Integer getId() {
		return id;
	}

	@Override
	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public Integer getSequenceId() {
		return sequenceId;
	}

	@Override
	public void setSequenceId(Integer sequenceId) {
		this.sequenceId = sequenceId;
	}

	@Override
	public String getPath() {
		return path;
	}

	@Override
	public void setPath(String path) {
		this.path = path;
	}

	@Override
	public IObjectTypeJobBean getObjectTypeJobBean() {
		return objectTypeJobBean;
	}

	@Override
	public void setObjectTypeJobBean(IObjectTypeJobBean objectTypeJobBean) {
		this.objectTypeJobBean = objectTypeJobBean;
	}
}
