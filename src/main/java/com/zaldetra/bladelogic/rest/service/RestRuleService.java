package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.Rules.IRule;
import com.zaldetra.bladelogic.rest.beans.Rules.IRuleList;
import com.zaldetra.bladelogic.rest.beans.Rules.RuleBean;
import com.zaldetra.bladelogic.rest.beans.Rules.RuleListBean;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.configuration.QueryUtils;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

/**
 * Reads rules through named SQL queries resolved by QueryUtils and maps each row to a RuleBean.
 */
@Service
public class RestRuleService {

	private Logger log = RestLoggerUtil.getLogger(RestRuleService.class);
	
	/**
	 * Constant for filtering on "name" of rule.
	 */
	public static final String FILTER_NAME = "rule_name";

	/**
	 * Constant for filtering on "id" of rule.
	 */
	public static final String FILTER_ID = "id";
	
	
	/**
	 * 
	 * @return IRuleList
	 * 			List of all noncompliant rules, Important note to be taken, this will not be sorted.
	 * 			If you have sortBy filter iterate the list and sort further.
	 * @throws BlException
	 * 			in case of database or query loading error
	 */
	public IRuleList getAllNonCompliantRules(Integer size, Integer page, String name) throws BlException {
		log.debug("Entering getAllRules");
		ResultSet rs = null;
		List<IRule> ruleBeanList = new ArrayList<IRule>();
		int totalRecords = 0;

		try {
			Map<String, Object> filterParams = new HashMap<String, Object>();
			// Set name of type to be search for
			if (name != null) {
				filterParams.put(FILTER_NAME, name);
			}
			SPrimitiveHashMap params = new SPrimitiveHashMap();
			PagingParams pagingParams = new PagingParams(size, page);
			if (pagingParams.isEnabled()) {
				params.put(QueryUtils.FIRST_INXED_KEY, pagingParams.getFirstIndex());
				params.put(QueryUtils.LAST_INXED_KEY, pagingParams.getLastIndex());
			}
			QueryUtils utils = QueryUtils.getInstance();
			String sqlQuery = utils.getPagedQuery("get_all_noncompliant_rules", params, filterParams);

			rs = DBServiceImpl.executeSQLString(sqlQuery, params);

			while (rs.next()) {
				totalRecords = rs.getInt("total_records");
				RuleBean bean = new RuleBean(rs);
				ruleBeanList.add(bean);
			}
		} catch (SQLException | IOException e) {
			// SQL and query-loading I/O errors are rethrown as BlException.
			throw new BlException(e);
		} finally {
			// Releases the result set whether or not reading the rows succeeded.
			DBServiceImpl.cleanupResources(rs);
		}

		return new RuleListBean(ruleBeanList, totalRecords);
	}

}
