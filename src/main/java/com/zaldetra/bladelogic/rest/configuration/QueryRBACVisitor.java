/*
 * When rbac_check is on, rewrites the query text through DbUtil.addRBACSections using the current
 * role id, then merges the parameters it used into the query's own.
 */
package com.zaldetra.bladelogic.rest.configuration;

import com.bladelogic.om.infra.app.db.DbUtil;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.mfw.util.BlException;

public class QueryRBACVisitor implements IQueryVisitor{

	@Override
	public void visit( Query query ) throws BlException 
	{
		if(query.getRbacCheck())
		{
			SPrimitiveHashMap params = new SPrimitiveHashMap();
			params.put("ROLE_ID", query.getRoleId());
			
			String rbacQuery = DbUtil.addRBACSections(query.getQuery(), null, params);
			query.setQuery(rbacQuery);
			query.getParams().putAll(params);
		}		
	}

}
