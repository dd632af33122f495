/*
 * Holds a count for one pair of an integer type and a patch status, built either empty through the
 * setters or from an ObjectPair plus its count.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import com.bladelogic.om.infra.shared.util.ObjectPair;
import com.zaldetra.bladelogic.rest.types.RestPatchStatusEnum;

public   class ObjectPairCountBean implements IObjectPairCount {
	Integer type;
	RestPatchStatusEnum patchStatus;
	Integer count;

	/**
	 * Constructor
	 */
	public ObjectPairCountBean () {
		
	}
	
	/**
	 * The pair's var() becomes the type, and its value() is mapped through
	 * RestPatchStatusEnum.fromValue. The matching setter for that status is named
	 * setPatchResultStatus, not setPatchStatus.
	 */
	public ObjectPairCountBean(ObjectPair<Integer, Integer> opair, Integer count) {
		super();
		this.type= opair.var();
		this.patchStatus= RestPatchStatusEnum.fromValue(opair.value());
		this.count= count;			
	}

	@Override
	public Integer getType() {
		return type;
	}

	@Override
	public RestPatchStatusEnum getPatchStatus() {
		return patchStatus;
	}

	@Override
	public Integer getCount() {
		return count;
	}

	@Override
	public void setType (Integer type) {
		this.type = type;
	}

	@Override
	public void setPatchResultStatus (RestPatchStatusEnum status) {
		this.patchStatus = status;
	}

	@Override
	public void setCount (Integer count) {
		this.count = count;		
	}	
}
