/*
 * Builds a comparison clause for an integer filter whose operator arrives with the value.
 * filterValue must be a HashMap holding the number under the filter name and an
 * IntegerFilterComparator under the key "agent_version_comparator".
 */
package com.zaldetra.bladelogic.rest.configuration;

import java.io.IOException;
import java.util.HashMap;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

public class AgentVersionComparatorDecorator implements IComparatorDecorator {

	@Override
	public String generate(QueryFilters filter, Object filterValue) throws IOException {

		String rhs = "";
		String lhs = (filter.getQueryField() == null) ? filter.getFilterName() : filter.getQueryField();

		if (filter.getFilterType().equals(FilterType.integer)) {
			HashMap<String, Object> filterValueMap = (HashMap<String, Object>) filterValue;
			Integer value = (Integer) filterValueMap.get(filter.getFilterName());
			// For example, 7 under the filter name and GreaterThanEqualTo under that key give
			// "field >= 7". Any filter type other than integer gets a 500 error instead.
			String comparator = ((IntegerFilterComparator) filterValueMap.get(FilterComparator.agentVersionComparator.toString())).getOperator();
			rhs = value.toString();
			return lhs + " " + comparator + " " + rhs;
		}
		else {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,
					"'Agent version comparator' comparator not supported for '" + filter.getFilterType().toString() + "'");
		}
	}

}
