/*
 * Holds one filter declared on a stored query, read from a map of string keys. It records the name
 * callers use, the query field it applies to, its value type and the comparator used to build its
 * SQL condition.
 */
package com.zaldetra.bladelogic.rest.configuration;

import java.util.Map;

public class QueryFilters 
{
    private String filterName;
    private String queryField ;
    private FilterType filterType;
    private FilterComparator comparator ;
    
    public static final String KEY_FILTER_NAME = "filter_name";
    public static final String KEY_QUERY_FIELD = "query_field" ;
    public static final String KEY_TYPE = "type" ;
    public static final String KEY_COMPARATOR = "comparator" ;
    
    /**
     * Method to construct the object of Filter class 
     * 
     * @param filter
     */
    QueryFilters( Map<String,String> filter )
    {
        // filter_name is the key under which Query stores this filter, and incoming filter
        // parameters are matched against it.
        this.filterName = filter.get(KEY_FILTER_NAME);
        this.queryField = filter.get(KEY_QUERY_FIELD);
         
        // A missing type defaults to string; a present type must match an enum constant name
        // exactly, or valueOf throws IllegalArgumentException.
        if(filter.get(KEY_TYPE) != null)
            	this.filterType = FilterType.valueOf(filter.get(KEY_TYPE)) ;
        else
            	this.filterType = FilterType.string ;
        
        // A missing comparator defaults to equals; a present one is resolved from its string form
        // by FilterComparator.get.
        if(filter.get(KEY_COMPARATOR) != null)
        		this.comparator =  FilterComparator.get(filter.get(KEY_COMPARATOR) ) ;
        else
        		this.comparator =  FilterComparator.equals ;
    }
    
    protected String getFilterName() {
        
        return filterName ;
    }
    
    protected void setFilterName(String filterName)
    {
        this.filterName = filterName;
    }
    
    protected String getQueryField() {
        
        return queryField ;
    }
    
    protected void setQueryField(String queryField)
    {
        this.queryField = queryField ;
    }
    
    protected FilterType getFilterType() {
        
        return filterType ;
    }
    
    protected void setFilterType(FilterType filterType) 
    {
        this.filterType = filterType;
    }
    
    protected FilterComparator getComparator()
    {
        return comparator ;
    }
    
    protected void setComparator(FilterComparator comparator)
    {
        this.comparator = comparator;
    }
}
