/*
 * Renders "field in (...)" from a List value for string and integer filters, with the list text
 * produced by QueryUtils.convertToCSL.
 */
package com.zaldetra.bladelogic.rest.configuration;

import java.io.IOException;
import java.util.List;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

public class InDecorator implements IComparatorDecorator{

	@Override
	public String generate(QueryFilters filter, Object filterValue) throws IOException {
		String rhs = "";
		String lhs = (filter.getQueryField() == null) ? filter.getFilterName() : filter.getQueryField();
		// This check runs before the switch, so a non-list value fails with the list message even
		// for a date filter.
		if(!(filterValue instanceof List))
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "filter value for 'in' comparator should be of type java.util.List");
		
		switch(filter.getFilterType()){
		case string:
			// String and integer lists take the same conversion, so any quoting comes from
			// convertToCSL, not from this class.
			rhs = QueryUtils.getInstance().convertToCSL((List) filterValue);
			break;
		case integer:
			rhs = QueryUtils.getInstance().convertToCSL((List) filterValue);
			break;
		case date:
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "'in' comparator not supported for date datatypes");
		}
		return lhs + " in (" + rhs + ")";
	}

}
