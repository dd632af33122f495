/*
 * For a non-custom query, treats its text as a key, fetches the stored query through
 * DBServiceImpl.getQuery and writes it back; custom queries stay unchanged.
 */
package com.zaldetra.bladelogic.rest.configuration;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.mfw.util.BlException;

public class CustomQueryVisitor implements IQueryVisitor {

	@Override
	public void visit(Query query) throws BlException {
		if(!query.isCustom()){
			String queryString = DBServiceImpl.getQuery(query.getQuery());
			query.setQuery(queryString);
		}
		
	}

}
