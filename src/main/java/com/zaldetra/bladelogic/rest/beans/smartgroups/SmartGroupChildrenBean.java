package com.zaldetra.bladelogic.rest.beans.smartgroups;

import com.zaldetra.bladelogic.rest.beans.IGenericObject;

import java.util.List;

import org.springframework.hateoas.RepresentationModel;

/**
 * Mutable holder behind ISmartGroupChildren. Callers set the children list and the total, and
 * RepresentationModel supplies the links the interface exposes. Both fields stay null until set,
 * and the list is stored as given.
 */
public class SmartGroupChildrenBean extends RepresentationModel implements ISmartGroupChildren {

	private List<IGenericObject> childrenList;
	private Integer totalRecords;
	
	@Override
	public void setChildrenList(List<IGenericObject> childrenList) {
		this.childrenList = childrenList;
	}

	@Override
	public void setTotalRecords(Integer totalRecords) {
		this.totalRecords = totalRecords;
		
	}

	@Override
	public List<IGenericObject> getChildrenList(){
		return this.childrenList;
	}

	@Override
	public Integer getTotalRecords() {
		return this.totalRecords;
	}
}
