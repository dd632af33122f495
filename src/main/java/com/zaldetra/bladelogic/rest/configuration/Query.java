/*
 * Builds and runs a paged, filtered SQL statement from a stored query record looked up by id. The
 * constructor loads the record's SQL text, order-by expression, RBAC flag, custom flag and
 * declared filters, and takes the role id from the current session's security context. Callers
 * then set paging and filter values, and execute runs the query through a fixed sequence of
 * visitors. Each visitor rewrites the query text, the argument-name list or the parameter map
 * before the statement is executed.
 */
package com.zaldetra.bladelogic.rest.configuration;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.app.service.ServiceManager;
import com.bladelogic.om.infra.app.service.session.SecurityContext;
import com.bladelogic.om.infra.mfw.util.BlException;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Query implements IQuery 
{
	private String query ;
	private String argList ;
	private String orderBy ;
	private Boolean rbacCheck ;
	private Boolean custom ;
	private Map<String, QueryFilters> queryFilters ;
	private PagingParams pagingParams ;
	private FilterParams filterParams ;
	private Integer roleId ;
	private SPrimitiveHashMap params ;
	
	/**
	 * ROW_NUMBER gives each row a position rn for paging, and total_records counts every row left
	 * after filtering, because paging is applied outside this subquery.
	 */
	private String queryTemplate = "SELECT *  FROM ( SELECT  ROW_NUMBER() OVER( ORDER BY %order_by% ) rn,  count(*) over() total_records, query.* FROM (%query%) query %filters% ) q" ;
	
	public static final String KEY_QUERY = "query";
	public static final String KEY_ORDERBY = "order_by";
	public static final String KEY_RBAC_CHECK = "rbac_check" ;	
	public static final String KEY_FILTER_LIST = "filters" ;
	public static final String KEY_CUSTOM = "custom";

	
	/**
	 * Constructor
	 * @param queryId
	 * @throws BlException
	 * @throws IOException
	 */
	
	public Query(String queryId) throws BlException, IOException
	{
		this(queryId, new SPrimitiveHashMap()) ;
	}
	
	public Query(String queryId, SPrimitiveHashMap params) throws BlException, IOException
	{
		Map<String, Object> queryRecord = QueryUtils.getInstance().getQueryRecord(queryId) ;
		SecurityContext securityContext = ServiceManager.getInstance().getSessionService().getCurrentSession().getSecurityContext() ; 
		
		this.params = params ;
		this.query = (String) queryRecord.get(KEY_QUERY) ;
		this.orderBy = (String) queryRecord.get(KEY_ORDERBY) ;
		this.roleId = securityContext.getRoleId() ;
		
		if(this.orderBy == null)
			throw new BlException("'order_by' attribute compulsory in sql.json for query key "+queryId) ;
		
		// rbac_check must be present as a Double, or the cast or intValue throws; only the value 1
		// turns the RBAC rewrite on.
		this.rbacCheck = ((Double) queryRecord.get(KEY_RBAC_CHECK)).intValue() == 1 ;
		this.custom = (Boolean) queryRecord.get(KEY_CUSTOM);
		
		List<Map<String,String>> rawFilterList = (List<Map<String, String>>) queryRecord.get(KEY_FILTER_LIST) ;
		
		// queryFilters stays null when the record declares no filters; entries sharing a name
		// overwrite each other, so the last one wins.
		if(rawFilterList != null && rawFilterList.size() > 0)
		{
			queryFilters = new HashMap<>() ;
			
			rawFilterList.forEach(filterMap -> 
			{
				QueryFilters queryFilter = new QueryFilters(filterMap) ;
				queryFilters.put(queryFilter.getFilterName(), queryFilter) ;
			});
		}	
	}
	
	public void setPagingParams( PagingParams pagingParams )
	{
		this.pagingParams = pagingParams ;
	}
	
	public PagingParams getPagingParams()
	{
		return this.pagingParams ;
	}
	
	public String getQuery() 
	{
		return query;
	}

	void setQuery(String query) 
	{
		this.query = query;
	}

	public ResultSet execute() throws SQLException, BlException
	{
		//Accept Custom Query Visitor
		this.accept( new CustomQueryVisitor());		
		//Accept RBAC Query Visitor
		this.accept( new QueryRBACVisitor());
		
		//Split the query text from its argument list
		String tok[] = this.query.split(";");
		// Text before the first ';' is SQL and the second part lists parameter names, so "SELECT
		// ... WHERE id = ?; ID" gives argList " ID"; anything after a second ';' is dropped.
		if(tok.length > 1)
			this.setArgList(tok[1]);
		
		// This substitution must come before the filter and paging visitors. The filter visitor
		// replaces the %filters% placeholder inserted here, and the paging visitor appends to the
		// outer query and adds its names after the existing list.
		this.query = queryTemplate.replace("%query%", tok[0]) ;
		this.query = this.query.replace("%order_by%", this.orderBy);
		
		//Accept Filter Visitor
		this.accept( new QueryFiltersVisitor());	
		//Accept Pagination Visitor
		this.accept( new QueryPaginationVisitor());
		
		this.query = this.query + "; " + this.argList;
		
		return DBServiceImpl.executeSQLString(this.query, this.params);
	}

	public void setRoleId(Integer roleId) 
	{
		this.roleId =  roleId;
	}

	Integer getRoleId() 
	{
		return this.roleId;
	}

	@Override
	public void accept( IQueryVisitor visitor ) throws BlException 
	{
		visitor.visit(this);
	}

	public Boolean getRbacCheck() 
	{
		return this.rbacCheck ;
	}

	public Boolean isCustom() {
		
		return this.custom;
	}
	
	public void setFilterParams(FilterParams filterParams) 
	{
		this.filterParams = filterParams ;
	}
	
	public FilterParams getFilterParams()
	{
		return this.filterParams ;
	}
	
	public void addFilter(String filterName, Object filterValue)
	{
		// Created lazily, so getFilterParams stays null until a filter is added or set.
		if(this.filterParams == null)
				this.filterParams = new FilterParams() ;
		
		filterParams.addFilter(filterName, filterValue) ;
	}

	public Boolean hasFilter( String name )
	{
		return queryFilters.containsKey(name) ;
	}

	public Map<String, QueryFilters> getFilters() 
	{
		return this.queryFilters;
	}
	
	public SPrimitiveHashMap getParams()
	{
		return this.params ;
	}
	
	public void setParams(SPrimitiveHashMap params)
	{
		this.params = params ;
	}

	public String getArgList() 
	{
		return this.argList;
	}
	
	public void setArgList(String argList)
	{
		this.argList = argList;
	}
}
