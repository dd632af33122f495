package com.zaldetra.bladelogic.rest.configuration;

import com.bladelogic.om.infra.mfw.util.BlException;

/**
 * When paging is enabled, adds a row-range condition to the outer paged query and registers its
 * two bound values.
 */
public class QueryPaginationVisitor implements IQueryVisitor
{
	private static final String pageCondition =  "WHERE rn > ? AND rn <= ?";
	
	@Override
	public void visit(Query query) throws BlException 
	{
		PagingParams params = query.getPagingParams();
		
		if(params == null)
			return ;
		
		if(params.getFirstIndex()!= null && params.getLastIndex() !=null)
		{
			String paginatedQuery = query.getQuery() ;
			
			// Appended after alias q, so it filters on rn: indexes 20 and 30 keep rows 21 to 30.
			// The names go last to match these two trailing ? markers.
			paginatedQuery  = paginatedQuery + " " + pageCondition ;
			query.setQuery(paginatedQuery);
			query.getParams().put("FIRST_INDEX", params.getFirstIndex());
			query.getParams().put("LAST_INDEX", params.getLastIndex());
			
			String paginatedArgList = query.getArgList();
			
			if(paginatedArgList != null)
				paginatedArgList = paginatedArgList + ",";
			else
				paginatedArgList = "";
				
			paginatedArgList = paginatedArgList + "FIRST_INDEX,LAST_INDEX";
			query.setArgList(paginatedArgList);
		}
	}
}
