/*
 * ACL policy holding an ID and its list of access control entries, both set in the constructor and
 * each replaceable through a setter.
 */
package com.zaldetra.bladelogic.rest.beans.rbac;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;

import java.util.List;

public class BlAclPolicyBean implements IBlAclPolicy {
	private Integer aclPolicyId = null;
	private List<IBlAce> aces;

	public BlAclPolicyBean(int aclPolicyId,List<IBlAce> aces) throws BlRemoteException, NotFoundException, BlException {
		this.aclPolicyId = aclPolicyId;
		// The list is kept by reference, so later changes made by the caller show through getAces.
		this.aces= aces;
	}

	@Override
	public List<IBlAce> getAces() {
		return aces;
	}


	@Override
	public void setAces(List<IBlAce> aces) {
		this.aces = aces;
	}

	@Override
	public Integer getAclPolicyId() {
		return aclPolicyId;
	}

	@Override
	public void setAclPolicyId(Integer aclPolicyId) {
		this.aclPolicyId = aclPolicyId;
	}
}
