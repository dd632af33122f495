package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.app.service.ServiceManager;
import com.bladelogic.om.infra.app.service.session.SecurityContext;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.rbac.role.ITSSARole;
import com.zaldetra.bladelogic.rest.beans.rbac.role.ITSSARoleList;
import com.zaldetra.bladelogic.rest.beans.rbac.role.TSSARoleListResponseBean;
import com.zaldetra.bladelogic.rest.beans.rbac.role.TSSARoleResponseBean;
import com.zaldetra.bladelogic.rest.configuration.QueryUtils;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * <h3>Description:</h3>
 * Role rest service layer.
 * 
 */
@Service
public class RestRoleService {

	/**
	 * Constant for filtering on "name" of roles.
	 */
	public static final String FILTER_ROLE_NAME = "name";

	/**
	 * Queries db and returns list of all roles for current logged in user.
	 *
	 * @param firstIndex
	 * 		Index of first page to filtered list of roles
	 * @param lastIndex
	 * 		Index of last page to filtered list of roles
	 * @param filters
	 * 		Aggregate list of filters on result query set.
	 * @return ITSSARoleList
	 * 		LIST.
	 * @throws BlRemoteException
	 *             in case of remote communication exception.
	 * @throws BlException
	 *             in case of Bladelogic error
	 */
	public ITSSARoleList getAllRoles(Integer firstIndex, Integer lastIndex, Map<String, Object> filters)
			throws BlRemoteException, BlException {

		// The caller's role id is read later from the session and bound as ROLE_ID; the zero here
		// is only an initial value.
		int sRoleId = 0;
		int totalRecords = 0;
		SPrimitiveHashMap params = new SPrimitiveHashMap();
		ResultSet rs = null;
		String queryStringKey = "get_all_roles";

		// If firstIndex and lastIndex are valid i.e. not null only then pagination will be applied

		boolean pagingEnabled = true;
		// Paging needs both bounds. If either index is null, paging is off and neither FIRST_INDEX
		// nor LAST_INDEX is put into the parameters.
		if(firstIndex == null || lastIndex == null){
			pagingEnabled = false;
		}

		if (pagingEnabled) {
			params.put("FIRST_INDEX", firstIndex);
			params.put("LAST_INDEX", lastIndex);
		}

		// Filters with a null value are dropped. The rest are passed to the query builder as
		// strings, so an Integer 5 becomes "5".
		Map<String, Object> filterParam = new HashMap<String, Object>();
		for (String filterName : filters.keySet()) {
			if (filters.get(filterName) != null) {
				filterParam.put(filterName, filters.get(filterName).toString());
			}
		}

		// The query always gets the active role of the current session, so results depend on who
		// is logged in.
		SecurityContext securityContext = ServiceManager.getInstance()
				.getSessionService().getCurrentSession().getSecurityContext();
		sRoleId = securityContext.getRoleId();
		params.put("ROLE_ID", sRoleId);
		List<ITSSARole> roles = new ArrayList<ITSSARole>();

		try {
			// Get Paged Query through QueryUtils
			String sqlQuery = QueryUtils.getInstance().getPagedQuery(queryStringKey, params, filterParam);
			rs = DBServiceImpl.executeSQLString(sqlQuery, params);

			while (rs.next()) {
				// Every row carries total_records and the last row read wins. If there are no
				// rows, the total stays 0.
				totalRecords = rs.getInt("total_records");
				ITSSARole bean = new TSSARoleResponseBean(rs);
				roles.add(bean);
			}
		} catch (SQLException | IOException e) {
			throw new BlException(e);
		} finally {
			// Runs on success and on failure, so the result set is released even when a row fails
			// to map.
			DBServiceImpl.cleanupResources(rs);
		}

		return new TSSARoleListResponseBean(roles, totalRecords);
	}

}
