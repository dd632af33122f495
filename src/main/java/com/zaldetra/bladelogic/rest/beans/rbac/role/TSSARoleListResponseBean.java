/*
 * Holds a role list and its total count, both set once in the constructor, and inherits its links
 * from the Spring HATEOAS RepresentationModel; the total is kept as passed, not computed from the
 * list size.
 */
package com.zaldetra.bladelogic.rest.beans.rbac.role;

import java.util.List;

import org.springframework.hateoas.RepresentationModel;

public class TSSARoleListResponseBean extends RepresentationModel implements ITSSARoleList {
	
	private List<ITSSARole> roles;
	
	private Integer total;
	
	public TSSARoleListResponseBean(List<ITSSARole> roles, Integer total) {
		this.roles = roles;
		this.total = total;
	}

	@Override
	public List<ITSSARole> getRoles() {
		return roles;
	}

	@Override
	public Integer getTotalRecords() {
		return total;
	}

}
