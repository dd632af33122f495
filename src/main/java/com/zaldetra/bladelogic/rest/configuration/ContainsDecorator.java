/*
 * Renders a substring test "field like '%value%'", taking the query field when set and the filter
 * name otherwise; integer and date filters raise a 500 error.
 */
package com.zaldetra.bladelogic.rest.configuration;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

public class ContainsDecorator implements IComparatorDecorator{

	@Override
	public String generate(QueryFilters filter, Object filterValue) {
		String rhs = "";
		String lhs = (filter.getQueryField() == null) ? filter.getFilterName() : filter.getQueryField();
		switch(filter.getFilterType()){
		case string:
			// Quotes are doubled, so O'Neil becomes '%O''Neil%'. The % and _ characters in the
			// value are not escaped and act as LIKE wildcards.
			rhs = "'%" + filterValue.toString().replaceAll("'","''") + "%'";
			break;
		case integer:
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "'contains' not supported for integer datatype");
		case date:
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "'contains' not supported for date datatype");
		}
		
		return lhs + " like " + rhs;
	}

}
