/*
 * Contract for rendering one filter and its value as a query condition string.
 */
package com.zaldetra.bladelogic.rest.configuration;

import java.io.IOException;

public interface IComparatorDecorator {
	String generate(QueryFilters filter, Object value) throws IOException;
}
