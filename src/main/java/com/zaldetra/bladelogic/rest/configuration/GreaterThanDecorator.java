/*
 * Renders "field > 'value'" for date filters only, with quotes in the value doubled; any other
 * filter type gives a 500 error naming that type.
 */
package com.zaldetra.bladelogic.rest.configuration;

import java.io.IOException;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

public class GreaterThanDecorator implements IComparatorDecorator{

	@Override
	public String generate(QueryFilters filter, Object filterValue) throws IOException {
		String rhs = "";
		String lhs = (filter.getQueryField() == null) ? filter.getFilterName() : filter.getQueryField();		
		switch(filter.getFilterType()){
			case date:
				// The leading space here and the one in " > " give two spaces, so the value x
				// yields "field >  'x'".
				rhs = " '" + filterValue.toString().replaceAll("'","''") + "'";
				break;
			default:
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "'Greater than' comparator not supported for '" + filter.getFilterType().toString() + "'");
		}
		
		return lhs + " > " + rhs;
	}
}
