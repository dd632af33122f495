/*
 * Declares an empty marker interface that serves as the return type of the catalog filters
 * property.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs;

public interface ICatalogFilters {

}
