/*
 * Holds filter values by name in a HashMap, where adding a name again replaces its value.
 * getFilterValue returns null both for a null value and for an absent name, so containsFilter is
 * what tells the two apart.
 */
package com.zaldetra.bladelogic.rest.configuration;

import java.util.HashMap;
import java.util.Map;

public class FilterParams {
	
	Map<String, Object> filterParams = new HashMap<String, Object>();
	
	public void addFilter(String filterName, Object filterValue){
		filterParams.put(filterName, filterValue);
	}
	
	public Object remove(String filterName){
		return filterParams.remove(filterName);
	}
	
	public Object getFilterValue(String filterName){
		return filterParams.get(filterName);
	}
	
	public Boolean isEmpty(){
		return filterParams.isEmpty();
	}
	
	public Boolean containsFilter(String filterName){
		return filterParams.containsKey(filterName);
	}
	
}
