/*
 * Package-private hook through which a query is passed to an IQueryVisitor.
 */
package com.zaldetra.bladelogic.rest.configuration;

import com.bladelogic.om.infra.mfw.util.BlException;

interface IQuery {
	void accept(IQueryVisitor visitor) throws BlException;
}
