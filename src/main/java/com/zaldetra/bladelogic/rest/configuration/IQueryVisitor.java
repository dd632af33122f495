/*
 * Operation applied to a Query, as CustomQueryVisitor does to resolve stored query text.
 */
package com.zaldetra.bladelogic.rest.configuration;

import com.bladelogic.om.infra.mfw.util.BlException;

public interface IQueryVisitor{
	void visit(Query query) throws BlException;

}
