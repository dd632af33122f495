/*
 * Mutable holder for an access control list: an ID, its entries and its policies, each read and
 * replaced through a getter and setter pair. IBlAcl names this class for Jackson deserialization,
 * which starts from the no-arg constructor and then calls the setters.
 */
package com.zaldetra.bladelogic.rest.beans.rbac;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;

import java.util.List;

public class BlAclBean implements IBlAcl {
	/**
	 * Stays null until it is set; the int constructor autoboxes its argument into this field.
	 */
	private Integer aclId = null;
	private List<IBlAce> aces;
	private List<IBlAclPolicy> policies;

	public BlAclBean() {
	}

	public BlAclBean(int aclId) throws BlRemoteException, NotFoundException, BlException {
		this.aclId = aclId;
	}

	@Override
	public List<IBlAce> getAces() {
		return aces;
	}


	@Override
	public void setAces(List<IBlAce> aces) {
		// Keeps the caller's list by reference, so later changes to that list show through
		// getAces.
		this.aces = aces;
	}

    @Override
    public Integer getAclId() {
        return aclId;
    }

    @Override
    public void setAclId(Integer aclId) {
        this.aclId = aclId;
    }

    @Override
    public List<IBlAclPolicy> getAclPolicies() {
        return policies;
    }

    @Override
    public void setAclPolicies(List<IBlAclPolicy> aclPolicies) {
        this.policies = aclPolicies;        
    }
}
