/*
 * Renders "field = value" for integer, string and date filters, taking the query field when set
 * and the filter name otherwise.
 */
package com.zaldetra.bladelogic.rest.configuration;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

public class EqualsDecorator implements IComparatorDecorator {

	@Override
	public String generate(QueryFilters filter, Object value) {
		String rhs = "";
		String lhs = (filter.getQueryField() == null) ? filter.getFilterName() : filter.getQueryField();
		
		switch(filter.getFilterType()){
		case integer:
			// Only an actual Integer is accepted, so the string "5" gets 400 Bad Request instead
			// of being converted.
			if(value instanceof Integer)
				rhs = value.toString();
			else
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
						"Filter " + filter.getFilterName() + " expects valid integer value.");
			break;
		case string:
			//single quotes are allowed in filter value, but SQL needs them doubled.
			//Sample : Owner = 'admin''s'
			rhs = "'" + String.valueOf(value).replaceAll("'", "''") + "'";
			break;
		case date:
			// Dates are quoted and escaped like strings; the text is not parsed or checked here.
			rhs = "'" + String.valueOf(value).replaceAll("'", "''") + "'";
			break;
		}
		
		return lhs + " = " + rhs;		
	}

}
