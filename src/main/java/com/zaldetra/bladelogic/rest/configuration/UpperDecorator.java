/*
 * Builds an SQL-style equality clause that compares a column with the upper-cased form of a quoted
 * string literal; integer and date filters are rejected with HTTP 500.
 */
package com.zaldetra.bladelogic.rest.configuration;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

public class UpperDecorator implements IComparatorDecorator{

	public UpperDecorator() {
		super();
	}

	@Override
	public String generate(QueryFilters filter, Object filterValue) {
		
		String rhs = "";
		// The column is the query field when one is set, otherwise the filter name.
		String lhs = (filter.getQueryField() == null)?filter.getFilterName():filter.getQueryField();
		
		switch(filter.getFilterType()) {
			case string:
				// Single quotes are doubled so the value stays one literal, e.g. O'Neil becomes
				// 'O''Neil'.
				rhs += "'"+filterValue.toString().replaceAll("'", "''")+"'";
				break;
				
			case integer:
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "'upper' not supported for integer datatype");
			
			case date:
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "'upper' not supported for date datatype");
			
			default:
				break;
		}
		
		return lhs + " = upper (" + rhs + ")";
	}

}
