/*
 * Returns job run events for a list of job run ids as one page of response beans, with an optional
 * paging window and filters. Paging bounds, the query's own parameters and one bind name per job
 * run id all go into a single SPrimitiveHashMap, which is then passed with the SQL to
 * DBServiceImpl.executeSQLString. The database version from system_property is checked against
 * 21.3.00. The result, either that version or blank, picks between two query families and is
 * handed to each event bean. The stored query's single "?" is then rewritten into one placeholder
 * per id before execution.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.jobruns.events.IJobRunEventListRespone;
import com.zaldetra.bladelogic.rest.beans.jobruns.events.IJobRunEventResponse;
import com.zaldetra.bladelogic.rest.beans.jobruns.events.JobRunEventListResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.events.JobRunEventResponseBean;
import com.zaldetra.bladelogic.rest.configuration.QueryUtils;
import com.zaldetra.bladelogic.rest.types.RestJobRunEventTypeEnum;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class RestJobRunEventService {

	public static final String FILTER_SERVER_NAME = "server_name";
	public static final String FILTER_SERVER_ID = "server_id";
	public static final String FILTER_EVENT_TYPE = "event_type";
	public static final String FILTER_OBJECT_TYPE = "type";
	public static final String APP_SERVER_RELEASE_21_3 = "21.3.00";


	/**
	 * Same lookup with isComponentBasedJob set to false, so the plain job run event queries are
	 * used.
	 */
	public IJobRunEventListRespone getJobRunEventsByJobRunIds
	(Integer firstIndex, Integer lastIndex, List<Integer> jobRunIds, Map<String,Object> filters)
			throws BlRemoteException, BlException {
		return getJobRunEventsByJobRunIds(
						firstIndex, lastIndex, jobRunIds, filters, false);
	}

	/**
	 * Returns at most one page of events along with the total_records value. That value is read
	 * from every row and the last row's value is kept; it is zero when no rows match.
	 */
	public IJobRunEventListRespone getJobRunEventsByJobRunIds
	(Integer firstIndex, Integer lastIndex, List<Integer> jobRunIds, Map<String,Object> filters, boolean isComponentBasedJob)
			throws BlRemoteException, BlException {

		List<IJobRunEventResponse> events = new ArrayList<>();
		int totalRecords = 0;
		SPrimitiveHashMap params = new SPrimitiveHashMap();

		ResultSet rs = null;

		addPagingParams(firstIndex, lastIndex, params);

		Map<String,Object> filterParam = new HashMap<>();


		// filters must not be null. Entries whose value is null are skipped, and every kept value
		// is turned into a String before it reaches the query layer.
		for (String filterName: filters.keySet()) {
			if (filters.get(filterName) != null) {
				if (filterName.equals(FILTER_EVENT_TYPE)) {
					// An event_type value must be a RestJobRunEventTypeEnum or the cast throws
					// ClassCastException. A constant whose getEventType() is null adds no filter
					// at all.
					RestJobRunEventTypeEnum value = (RestJobRunEventTypeEnum) filters.get(filterName);
					if (value.getEventType() != null) {
						filterParam.put(filterName, value.getEventType() + "");
					}
				} else if (filterName.equals(FILTER_SERVER_NAME)) {
					filterParam.put(filterName, filters.get(filterName).toString());
				} else {
					filterParam.put(filterName, filters.get(filterName) + "");
				}
			}
		}
		
		try {
			// The result is blank unless the stored database version is at least 21.3.00. The same
			// string then selects the query variant and is passed to every
			// JobRunEventResponseBean.
			String releaseVersion = getReleaseVersion(APP_SERVER_RELEASE_21_3);
			String sqlQuery = getQueryWithUpdatedInClause(jobRunIds, params, isPagingEnabled(firstIndex, lastIndex), filterParam, isComponentBasedJob, releaseVersion);
			rs = DBServiceImpl.executeSQLString(sqlQuery, params);
			while(rs.next()) {
				totalRecords = rs.getInt("total_records");
				IJobRunEventResponse event = new JobRunEventResponseBean(rs, releaseVersion);
				events.add(event);
			}
		} catch (SQLException | IOException e) {
			throw new BlException(e);
		} finally {
			// Runs whether the query succeeds or throws, so the ResultSet is released on every
			// path.
			DBServiceImpl.cleanupResources(rs);
		}

		IJobRunEventListRespone eventList = new JobRunEventListResponseBean(events, totalRecords);
		return eventList;
	}

	/**
	 * Expands the single job run id placeholder of the query into one bind
	 * parameter per job run id.
	 */
	private String getQueryWithUpdatedInClause(List<Integer> jobRunIds,
			SPrimitiveHashMap params, Boolean pagingEnabled, Map<String,Object> filterParam, boolean isComponentBasedJob, String releaseVersion) throws BlException, IOException {
		String sqlQuery = null;
		// A blank version picks the base queries and any other version picks the
		// "_with_message_long" ones. For component based jobs the second getPagedQuery result
		// replaces the first.
		if(releaseVersion.isBlank()) {
			sqlQuery = QueryUtils.getInstance().getPagedQuery("get_all_job_run_events_by_job_run_ids",
					params, filterParam);
			if (isComponentBasedJob) {
				sqlQuery = QueryUtils.getInstance().getPagedQuery("get_all_component_based_job_run_events_by_job_run_ids",
						params, filterParam);
			}
		}else {
			sqlQuery = QueryUtils.getInstance().getPagedQuery("get_all_job_run_events_by_job_run_ids_with_message_long",
					params, filterParam);
			if (isComponentBasedJob) {
				sqlQuery = QueryUtils.getInstance().getPagedQuery("get_all_component_based_job_run_events_by_job_run_ids_with_message_long",
						params, filterParam);
			}
		}
		StringBuilder sbBefore = null;
		StringBuilder sbAfter = null;

		// Only the first "?" is rewritten. A query text with no "?" makes indexOf return -1, and
		// substring(0, -1) then throws StringIndexOutOfBoundsException.
		String queryBeforeQuestion = sqlQuery.substring(0, sqlQuery.indexOf("?"));
		String queryAfterQuestion = sqlQuery.substring(sqlQuery.indexOf("?") + 1, sqlQuery.length());

		sbBefore = new StringBuilder(queryBeforeQuestion);
		if (pagingEnabled) {
			// With paging, the text after the "?" must contain JOB_RUN_ID or splitQuery[1] is out
			// of bounds. The split drops that token, and the loop writes it back followed by one
			// extra name per further id. For ids [5, 8, 9] this gives "?,?,?" and
			// "JOB_RUN_ID,JOB_RUN_ID_1,JOB_RUN_ID_2", bound to 5, 8 and 9.
			String []splitQuery = queryAfterQuestion.split("JOB_RUN_ID");
			StringBuilder queryBeforeJobRunId = new StringBuilder(splitQuery[0]);
			StringBuilder queryAfterJobRunId = new StringBuilder(splitQuery[1]);
			int i = 0;
			for (Integer id: jobRunIds) {
				if (i==0) {
					params.put("JOB_RUN_ID",id);
					sbBefore.append("?");
					queryBeforeJobRunId.append("JOB_RUN_ID");
				}
				else {
					String paramKey = "JOB_RUN_ID_" + i;
					params.put(paramKey, id);
					sbBefore.append(",?");
					queryBeforeJobRunId.append(",").append(paramKey);
				}
				i++;
			}
			sqlQuery = sbBefore.append(queryBeforeJobRunId).append(queryAfterJobRunId).toString();
		}else {
			// Without paging, the text after the "?" is kept whole. The first id only binds
			// JOB_RUN_ID, and the names for later ids are appended to the end of that text. For
			// ids [5, 8] this gives "?,?" plus ",JOB_RUN_ID_1". An empty id list leaves no
			// placeholder at all.
			sbAfter = new StringBuilder(queryAfterQuestion);
			int i = 0;
			for (Integer id: jobRunIds) {
				if (i==0) {
					params.put("JOB_RUN_ID",id);
					sbBefore.append("?");
				}
				else {
					String paramKey = "JOB_RUN_ID_" + i;
					params.put(paramKey, id);
					sbBefore.append(",?");
					sbAfter.append(",").append(paramKey);
				}
				i++;
			}
			sqlQuery = sbBefore.append(sbAfter).toString();
		}
		return sqlQuery;
	}

	/**
	 * Puts FIRST_INDEX and LAST_INDEX into params only when both bounds are given, so an unpaged
	 * query gets neither.
	 */
	private void addPagingParams(Integer firstIndex, Integer lastIndex, SPrimitiveHashMap params) {
		boolean pagingEnabled = isPagingEnabled(firstIndex, lastIndex);
		if (pagingEnabled) {
			params.put("FIRST_INDEX", firstIndex);
			params.put("LAST_INDEX", lastIndex);
		}
	}

	/**
	 * Paging is on only when both bounds are non-null. A single null bound turns it off
	 * completely.
	 */
	private boolean isPagingEnabled(Integer firstIndex, Integer lastIndex) {
		boolean pagingEnabled = true;
		if (firstIndex == null || lastIndex == null) {
			pagingEnabled = false;
		}
		return pagingEnabled;
	}

	/**
	 * A null release accepts any stored value.
	 */
	private String getReleaseVersion(String release) throws BlException {
		ResultSet rs = null;
		String releaseVersion = "";
		try {
			String sql = "select value from system_property where name = 'DatabaseVersion'";
			rs = DBServiceImpl.executeSQLString(sql);
			// The value is compared part by part as numbers, not as text.
			// With several matching rows the last one wins. With none, the result stays blank.
			while (rs.next()) {
				String value = rs.getString("value");
				if (release == null || (value != null && compareVersions(value, release) >= 0)) {
					releaseVersion = value;
				}
			}
		} catch (SQLException e) {
			throw new BlException(e);
		}finally {
			DBServiceImpl.cleanupResources(rs);
		}
		return releaseVersion;

	}

	/**
	 * Compares dotted versions segment by segment, and a missing segment counts as "0". The
	 * leading digits have their leading zeros removed and are compared by length first, then as
	 * text, which gives numeric order without parsing. If the digits are equal, whatever follows
	 * them is compared as text. "21.10" beats "21.3.00" because "10" is longer than "3". "21.3"
	 * equals "21.3.00", and "21.3.00a" beats "21.3.00".
	 */
	private static int compareVersions(String a, String b) {
		String[] pa = a.trim().split("\\.");
		String[] pb = b.trim().split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			String sa = i < pa.length ? pa[i] : "0";
			String sb = i < pb.length ? pb[i] : "0";
			String da = sa.replaceFirst("^0*(\\d*).*$", "$1");
			String db = sb.replaceFirst("^0*(\\d*).*$", "$1");
			int c = da.length() != db.length() ? Integer.compare(da.length(), db.length()) : da.compareTo(db);
			if (c == 0) {
				c = sa.replaceFirst("^\\d*", "").compareTo(sb.replaceFirst("^\\d*", ""));
			}
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}

}
