package com.zaldetra.bladelogic.rest.beans.servers;

import java.util.ArrayList;
import java.util.List;

import org.springframework.hateoas.RepresentationModel;

/**
 * Class to return list response as server details and total records.
 */
public class ServerDetailsListBean extends RepresentationModel implements IServerDetailsList {
	/**
	 * Starts empty and never null. add appends in call order and keeps duplicates. totalCount
	 * stays null until set and is independent of the list size.
	 */
	private List<IServerDetailsProperties> serverDetails = new ArrayList<IServerDetailsProperties>();
	private Integer totalCount;

	/**
	 * @return List of server details
	 */
	@Override
	public List<IServerDetailsProperties> getServerDetails() {
		// Returns the live list, so changes made by callers alter this bean.
		return serverDetails;
	}

	/**
	 * Method to add server details to list
	 * @param serverDetails
	 */
	@Override
	public void add(IServerDetailsProperties serverDetails) {
		this.serverDetails.add(serverDetails);
	}

	/**
	 * @return total records
	 */
	@Override
	public Integer getTotalRecords() {
		return totalCount;
	}

	/**
	 * @param total_records
	 */
	@Override
	public void setTotalRecords(final Integer total_records) {
		this.totalCount = total_records;
	}
}
