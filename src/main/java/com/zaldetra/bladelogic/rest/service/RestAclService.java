/*
 * Loads an access-control list and its policies from the database by running named queries from
 * QueryUtils, bound with the ACL id and object type id. getAclFromId first turns each row of the
 * ACL query into an ACE bean and releases that result set. It then calls getAclPolicyFromAclId,
 * which binds the current time as well and groups the returned ACE rows into one policy bean per
 * bl_acl_id value. SQL and I/O failures reach callers as BlException.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.primitive.ImmutableDate;
import com.zaldetra.bladelogic.rest.beans.rbac.BlAceBean;
import com.zaldetra.bladelogic.rest.beans.rbac.BlAclBean;
import com.zaldetra.bladelogic.rest.beans.rbac.BlAclPolicyBean;
import com.zaldetra.bladelogic.rest.beans.rbac.IBlAce;
import com.zaldetra.bladelogic.rest.beans.rbac.IBlAcl;
import com.zaldetra.bladelogic.rest.beans.rbac.IBlAclPolicy;
import com.zaldetra.bladelogic.rest.configuration.QueryUtils;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Service;

@Service
public class RestAclService {

	/**
	 * ACEs are read and their result set is cleaned up in the finally block before policies are
	 * fetched, so only one result set is open at a time. Any failure in this block, checked or
	 * unchecked, is rethrown wrapped in BlException.
	 */
	public IBlAcl getAclFromId(int aclId, int objectTypeId) throws BlException {
		IBlAcl aclBean = new BlAclBean(aclId);
		ResultSet rs = null;
		SPrimitiveHashMap params = new SPrimitiveHashMap();
		params.put("OBJECT_TYPE_ID", objectTypeId);
		params.put("BL_ACL_ID", aclId);
		
		try {
			String sqlQuery = QueryUtils.getInstance().getQuery("get_acl_details_by_acl_id", params);
			List<IBlAce> aces = new ArrayList<IBlAce>();
			rs = DBServiceImpl.executeSQLString(sqlQuery, params);
			while(rs.next()) {
				IBlAce restBlAce = new BlAceBean(rs);
				aces.add(restBlAce);
			}
			aclBean.setAces(aces);
		} catch (SQLException | IOException e) {
			throw new BlException(e);
		} catch (Throwable t) {
			throw new BlException(t);
		} finally {
			DBServiceImpl.cleanupResources(rs);
		}
		
		// Policies are loaded only after the ACE query succeeded; if the policy query fails, the
		// exception propagates and no bean is returned.
		aclBean.setAclPolicies(getAclPolicyFromAclId(aclId, objectTypeId));

		return aclBean;
	}
	
	/**
	 * Returns an empty list when the query yields no rows. Policy order follows HashMap iteration
	 * over the ids, not the row order of the query.
	 */
	private List<IBlAclPolicy> getAclPolicyFromAclId(int aclId, int objectTypeId) throws BlException {
		List<IBlAclPolicy> policyBeans = new ArrayList<IBlAclPolicy>();
		ResultSet rs = null;
		try {
			ImmutableDate currentTime = QueryUtils.getInstance().getCurrentDateTime();
			SPrimitiveHashMap params = new SPrimitiveHashMap();
			params.put("OBJECT_TYPE_ID", objectTypeId);
			params.put("BL_ACL_ID", aclId);
			// The same instant is bound to both START_TIME and END_TIME; how these bound which
			// policies match is decided by the named query.
			params.put("START_TIME", currentTime);
			params.put("END_TIME", currentTime);
			
			// ACEs grouped by the id of the policy they belong to
			Map<Integer, List<IBlAce>> map = new HashMap<Integer, List<IBlAce>>();

			String sqlQuery = QueryUtils.getInstance().getQuery("get_acl_policy_details_by_acl_id", params);
			rs = DBServiceImpl.executeSQLString(sqlQuery, params);
			while(rs.next()) {
				// Each row's bl_acl_id column is the grouping key. For example, rows with ids 7, 7
				// and 9 produce two policies: 7 holding two ACEs and 9 holding one.
				int aclPolicyId = rs.getInt("bl_acl_id");
				List<IBlAce> blAces = map.get(aclPolicyId);
				if (null == blAces) {
					blAces = new ArrayList<IBlAce>();
					map.put(aclPolicyId, blAces);
				}
				IBlAce restBlAce = new BlAceBean(rs);
				blAces.add(restBlAce);
			}

			if(!map.isEmpty()) {
				Set<Map.Entry<Integer,List<IBlAce>>> entries = map.entrySet();
				for (Map.Entry<Integer, List<IBlAce>> entry : entries) {
					IBlAclPolicy aclPolicy = new BlAclPolicyBean(entry.getKey(), entry.getValue());
					policyBeans.add(aclPolicy);
				}
			}
		} catch (SQLException | IOException e) {
			throw new BlException(e);
		} finally {
			DBServiceImpl.cleanupResources(rs);
		}
		return policyBeans;
	}
}
