/*
 * Holds one set of NSH script results together with their total count. Extending
 * RepresentationModel supplies the links that INSHScriptList requires, so this class adds only the
 * list and the count.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.nshscript;

import java.util.List;

import org.springframework.hateoas.RepresentationModel;

public class NSHScriptListBean extends RepresentationModel implements INSHScriptList {
	
	List<INSHScript> nshScripts;
	Integer totalRecords;

	/**
	 * Both arguments are stored as given, without copying or checking the total against the list
	 * size.
	 */
	public NSHScriptListBean(List<INSHScript> nshScripts, Integer totalRecords) {
		this.nshScripts = nshScripts;
		this.totalRecords = totalRecords;
	}
	
	@Override
	public List<INSHScript> getNSHScript() {
		return this.nshScripts;
	}

	@Override
	public Integer getTotalRecords() {
		return this.totalRecords;
	}

}
