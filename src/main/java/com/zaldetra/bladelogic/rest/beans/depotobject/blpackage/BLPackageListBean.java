/*
 * Holds one result list of blpackages together with a total count. Through RepresentationModel it
 * also carries the HATEOAS links that IBLPackageList writes out as links.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.blpackage;

import java.util.List;

import org.springframework.hateoas.RepresentationModel;

public class BLPackageListBean extends RepresentationModel implements IBLPackageList {

	List<IBLPackage> blPackages;
	/**
	 * Kept apart from blPackages and set on its own through setTotal, so it can differ from the
	 * size of the list.
	 */
	Integer total;

	public BLPackageListBean(List<IBLPackage> blPackages, Integer total) {
		super();
		this.blPackages = blPackages;
		this.total = total;
	}

	@Override
	public List<IBLPackage> getBLPackages() {
		return blPackages;
	}

	@Override
	public Integer getTotalRecords() {
		return total;
	}

	@Override
	public void setBLPackages(List<IBLPackage> blPackages) {
		this.blPackages = blPackages;
	}

	@Override
	public void setTotal(Integer total) {
		this.total = total;
	}

}
