package com.zaldetra.bladelogic.rest.beans.jobs.patching;

import com.bladelogic.om.infra.model.base.keys.DBKey;
import com.bladelogic.om.infra.model.base.keys.SDepotObjectKey;

import java.util.ArrayList;
import java.util.List;

/**
 *	 Include Exclude representation of those patches which are specified by a user for patch analysis.
 *
 */
public class IncludeExcludeListBean implements IIncludeExcludeList, IIncludeExcludeGroupList {

	/**
	 * Holds numeric ids only. Depot object keys passed to the constructor are reduced to their
	 * depot object ids.
	 */
	private List<Integer> includeList;
	private List<Integer> excludeList;
	
	public IncludeExcludeListBean() {
		
	}
	/**
	 * @param includeList ids or depot object keys to include
	 * @param excludeList ids or depot object keys to exclude
	 */
	@SuppressWarnings("unchecked")
	public IncludeExcludeListBean(List includeList, List excludeList) {
		
		this.includeList = new ArrayList<Integer>();
		this.excludeList = new ArrayList<Integer>();
		
		if(!includeList.isEmpty() && includeList.size()>0) {		
			if(includeList.get(0) instanceof Integer) {
				// The caller's list is adopted as it is, not copied, so later changes by the
				// caller show through this bean.
				this.includeList = includeList;
			}
			else if(includeList.get(0) instanceof DBKey) {
				for(Object key: includeList) {
					// Every element must be an SDepotObjectKey, or the cast throws
					// ClassCastException.
					this.includeList.add(Integer.valueOf(((SDepotObjectKey)key).getDepotObjectId()));
				}
			}
		}
		if(!excludeList.isEmpty() && excludeList.size()>0) {		
			if(excludeList.get(0) instanceof Integer) {
				this.excludeList = excludeList;
			}
			else if(excludeList.get(0) instanceof DBKey) {
				for(Object key: excludeList) {
					this.excludeList.add(Integer.valueOf(((SDepotObjectKey)key).getDepotObjectId()));
				}
			}
		}
	}
	
	/**
	 * @return the includeList
	 */
	@Override
	public List<Integer> getIncludeList() {
		return this.includeList;
	}

	/**
	 * @return the excludeList
	 */
	@Override
	public List<Integer> getExcludeList() {
		return this.excludeList;
	}
	
	/**
	 * @param includeList the includeList to set
	 */
	@Override
	public void setIncludeList(List<Integer> includeList) {
		this.includeList = includeList;
	}

	/**
	 * @param excludeList the excludeList to set
	 */
	@Override
	public void setExcludeList(List<Integer> excludeList) {
		this.excludeList = excludeList;
	}
}
