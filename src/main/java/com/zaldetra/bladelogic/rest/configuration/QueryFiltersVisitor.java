/*
 * Replaces the %filters% placeholder with a WHERE clause built from the caller's filter values, or
 * removes it when there are none. Each value's name must be a filter declared on the query. That
 * filter's comparator decorator produces the condition text, and all conditions are joined with
 * AND inside one pair of parentheses.
 */
package com.zaldetra.bladelogic.rest.configuration;

import com.bladelogic.om.infra.mfw.util.BlException;

import java.io.IOException;

public class QueryFiltersVisitor implements IQueryVisitor
{
    private static final String filterPlaceHolder = "%filters%" ;
 
    @Override
    public void visit( Query query ) throws BlException
    {  	
    		String filteredQuery = query.getQuery() ;
    		
        if(query.getFilterParams() == null || query.getFilterParams().isEmpty())
        {
            filteredQuery = filteredQuery.replace( filterPlaceHolder, "" );
        }
        else
        {
           	try {
				String filteredClause = "WHERE " + this.prepareFilteredConditionClause(query) ;
				filteredQuery = filteredQuery.replace( filterPlaceHolder, filteredClause ) ;
				
			} catch (IOException e) {
				
				throw new BlException(e.getMessage(), e.getCause());
			}
        }
        
        query.setQuery(filteredQuery);
    }

	/**
	 * Builds the AND-joined condition clause for the query's filter parameters.
	 *
	 * @param query
	 * @return
	 * @throws IOException
	 */
	private String prepareFilteredConditionClause( Query query ) throws IOException, BlException
	{
		String conditionClause = "";
		
		// pair[0] accumulates the joined conditions and pair[1] holds the latest one. Filters A, B
		// and C end with "A AND B" and "C", giving "( A AND B AND C )", while a single filter
		// gives "( A )".
		String pair[] = {null, null} ;		
		for(String param : query.getFilterParams().filterParams.keySet())
		{
			FilterParams filterParams = query.getFilterParams();
			Object value = filterParams.getFilterValue(param);
			// An undeclared filter name stops the build with a BlException.
			if(!query.hasFilter(param) )
					throw new BlException("Invalid filer '" +param+"' provided for query "+query.getQuery());
	
			if(pair[1] != null)
			{
				pair[0] = pair[0] + " AND " + pair[1] ;
				pair[1] = null ;
			}
			
			QueryFilters filterRecord = query.getFilters().get(param);
			FilterComparator comparator = filterRecord.getComparator();
			
			IComparatorDecorator decorator = ComparatorFactory.getInstance().createInstance(comparator) ;
			
			if(pair[0] == null)
				pair[0] = decorator.generate(filterRecord, value) ;
			else
				pair[1] = decorator.generate(filterRecord, value) ;
		}
 
		conditionClause = "( " + pair[0] ;
		if(pair[1] != null)
			conditionClause = conditionClause + " AND " + pair[1] ;
		conditionClause = conditionClause + " )";
		
		return conditionClause;
	}
}
