/*
 * Collects depot object entries, each with its properties, plus a total record count. It extends
 * RepresentationModel so links can be attached to it. add appends to a list that starts empty, and
 * the total is set on its own, so nothing ties it to the list size.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject;

import java.util.ArrayList;
import java.util.List;

import org.springframework.hateoas.RepresentationModel;

public class DepotObjectDetailsListBean extends RepresentationModel implements IDepotObjectDetailsList {
	private List<IDepotObjectDetailsProperties> depotObjectDetails = new ArrayList<>();
	/**
	 * Stays null until setTotalRecords is called, so until then "total_records" is left out of the
	 * JSON.
	 */
	private Integer totalCount;

	@Override
	public List<IDepotObjectDetailsProperties> getDepotObjectDetails() {
		return depotObjectDetails;
	}

	@Override
	public void add(IDepotObjectDetailsProperties depotObjectDetails) {
		this.depotObjectDetails.add(depotObjectDetails);
	}

	@Override
	public Integer getTotalRecords() {
		return totalCount;
	}

	@Override
	public void setTotalRecords(Integer total_records) {
		this.totalCount = total_records;
	}


}
