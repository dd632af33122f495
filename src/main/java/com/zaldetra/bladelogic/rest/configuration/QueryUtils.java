/*
 * Loads named SQL query records once from the classpath resource sql.json into a lazily created
 * singleton, and turns them into SQL strings that callers execute. A record whose "custom" flag is
 * false holds a lookup name; the first access swaps it for the SQL that DBServiceImpl returns and
 * caches that in the record. Callers can get a plain query with RBAC sections added, or a paged
 * query wrapped in a ROW_NUMBER window with optional filter conditions. They can also get a search
 * query whose join and where fragments come from a JSON S-expression. A synchronized counter map
 * gives each search call its own alias numbering.
 */
package com.zaldetra.bladelogic.rest.configuration;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.DbUtil;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.primitive.ImmutableDate;
import com.bladelogic.om.infra.model.property.metadata.PersistenceType;
import com.zaldetra.bladelogic.rest.configuration.property.PropertyInfo;
import com.zaldetra.bladelogic.rest.util.DateUtils;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.TimeZone;
import java.util.regex.Matcher;

import org.apache.logging.log4j.Logger;
import org.springframework.core.io.ClassPathResource;
import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

/***
 * Utility Class to read SQL Query from JSON and get its paged version.
 *
 */
public class QueryUtils {
    private Logger log  = RestLoggerUtil.getLogger(QueryUtils.class);
	/**
	 * Volatile so that the double-checked locking in getInstance never hands out a reference to a
	 * half-built instance.
	 */
	private static volatile QueryUtils instance = null;
	/**
	 * Query records keyed by the names below. The fields read here are "query", "custom",
	 * "order_by" and "filters". Gson fills this from a raw Map.class, so nested objects and arrays
	 * arrive as maps and lists and the declared generic types are not enforced.
	 */
	private Map< String, HashMap<String,String> > queries;
    /**
     * Per-search alias counters: the key comes from setNewCounter, and the value is how many
     * extended-property joins that search has numbered so far.
     */
    private Map<Integer,Integer> counters;

	// SQL KEY MAP : Maps to SQL with name in sql.json file
	public final static String GET_ALL_SERVERS = "get_all_servers";
	public final static String GET_ALL_ROLES = "get_all_roles";
	public final static String GET_ALL_CATALOGS = "get_all_catalogs_with_latest_results";
	public final static String GET_ALL_CATALOGS_BY_TYPE = "get_all_catalogs_with_latest_results_by_type";
	public final static String GET_ALL_CATALOGS_BY_TYPE_ID_VALUE = "get_all_catalogs_with_type_id_value";
	public final static String GET_ALL_BL_PACKAGES = "get_all_bl_packages";
	public final static String GET_ALL_TEMPLATES = "get_all_templates";

	public final static String GET_ALL_NONCOMPLIANT_RULES = "get_all_noncompliant_rules";
	public final static String GET_ALL_COMPLIANCE_SERVER_RESULTS_BY_JOB_RUN_ID = "get_all_compliance_server_results_by_job_run_id";
	public final static String GET_ALL_COMPLIANCE_RULE_RESULTS_BY_JOB_RUN_ID = "get_all_compliance_rule_results_by_job_run_id";
	public final static String GET_TEMPLATEID_FOR_COMPLIANCE_RULE_REMEDIATION_BY_GROUPID_OR_RULEID = "get_templateId_for_compliance_rule_remediation_by_groupId_or_ruleId";

	public final static String GET_ALL_COMPLIANCE_JOBS = "get_all_compliance_jobs";
	public final static String GET_ALL_SERVER_SMART_GROUPS = "get_all_server_smart_groups";
	public final static String GET_ALL_DEPOT_SMART_GROUPS = "get_all_depot_smart_groups";
	public final static String GET_ALL_JOB_SMART_GROUPS = "get_all_job_smart_groups";
	public final static String GET_ALL_DEVICE_SMART_GROUPS = "get_all_device_smart_groups";
	public final static String GET_ALL_COMPONENT_SMART_GROUPS = "get_all_component_smart_groups";
	public final static String GET_ALL_TEMPLATE_SMART_GROUPS = "get_all_template_smart_groups";
	public final static String GET_ALL_WINDOWSPATCH_SMART_GROUPS = "get_all_windowspatch_smart_groups";
	public final static String GET_ALL_REDHATPATCH_SMART_GROUPS = "get_all_redhatpatch_smart_groups";
	public final static String GET_ALL_SOLARISPATCH_SMART_GROUPS = "get_all_solarispatch_smart_groups";
	public final static String GET_ALL_SUSEPATCH_SMART_GROUPS = "get_all_susepatch_smart_groups";
	public final static String GET_ALL_AIXPATCH_SMART_GROUPS = "get_all_aixpatch_smart_groups";
	public final static String GET_ALL_DEBIANPATCH_SMART_GROUPS = "get_all_debianpatch_smart_groups";
	public final static String GET_ALL_RPMLINUXPATCH_SMART_GROUPS = "get_all_rpmlinuxpatch_smart_groups";

	
	public final static String GET_ALL_HOTFIXES_BY_CATALOG_ID = "get_all_hotfixes_by_catalog_id";
	public final static String GET_ALL_BULLETINS_BY_CATALOG_ID = "get_all_bulletins_by_catalog_id";
	public final static String GET_ALL_STATIC_DEPOT_GROUPS_BY_TYPE = "get_all_static_depot_groups_by_type";
	public final static String GET_ALL_STATIC_SERVER_GROUPS_BY_TYPE = "get_all_static_server_groups_by_type";
	public final static String GET_ALL_STATIC_JOB_GROUPS_BY_TYPE = "get_all_static_job_groups_by_type";

	public final static String GET_ALL_STATIC_COMPONENT_GROUPS_BY_TYPE = "get_all_static_component_groups_by_type";
	public final static String GET_ALL_STATIC_COMONENT_TEMPLATE_GROUPS_BY_TYPE = "get_all_static_component_template_groups_by_type";


	public final static String GET_ALL_RPMS_BY_CATALOG_ID = "get_all_rpms_by_catalog_id";
	public final static String GET_ALL_ERRATA_BY_CATALOG_ID = "get_all_errata_by_catalog_id";
	public final static String GET_ALL_SUSE_PATCHES_BY_CATALOG_ID = "get_all_suse_patches_by_catalog_id";
	
	public final static String GET_ALL_JOB_RUNS_BY_JOB_ID = "get_all_job_runs_by_job_id";
	public final static String GET_ALL_JOB_RUNS_BY_JOB_RUN_ID = "get_all_job_runs_by_job_run_id";
	
	public final static String GET_PATCHING_JOB_ANALYSIS_RESULT_BY_ID = "get_patch_status_per_device_by_result_id";
	
	public final static String SQL_QRY_GET_ALL_PATCHING_JOBS = "get_all_patching_jobs";
	public final static String SQL_QRY_GET_ALL_BATCH_JOBS = "get_all_batch_jobs";
	public final static String GET_ALL_BATCH_JOBS_BY_SERVER_GROUP_TYPE = "get_all_batch_jobs_by_server_group_type";
	public final static String GET_ALL_MEMBERS_BY_BATCH_JOB_ID = "get_all_members_by_batch_job_id";
	
	public final static String GET_JOB_ID_BY_JOB_NAME_AND_GROUP_ID= "get_job_id_by_job_name_and_group_id";
	
	public final static String GET_ALL_JOB_RUN_EVENTS_BY_JOB_RUN_IDS = "get_all_job_run_events_by_job_run_ids";
	public final static String GET_ALL_JOB_RUN_EVENTS_BY_JOB_RUN_IDS_WITH_MESSAGE_LONG = "get_all_job_run_events_by_job_run_ids_with_message_long";

	public final static String GET_ALL_COMPONENT_BASED_JOB_RUN_EVENTS_BY_JOB_RUN_IDS = "get_all_component_based_job_run_events_by_job_run_ids";
	public final static String GET_ALL_COMPONENT_BASED_JOB_RUN_EVENTS_BY_JOB_RUN_IDS_WITH_MESSAGE_LONG = "get_all_component_based_job_run_events_by_job_run_ids_with_message_long";

	public final static String GET_ALL_REMEDIATION_RESULTS_BY_JOB_RUN_ID = "get_remediation_results_by_job_run_id";
	public final static String GET_ALL_DEPOT_OBJECT_FROM_CATALOG = "get_all_depot_objects_of_group";
	public final static String GET_BATCH_JOB_RUN_ID_FROM_DEPLOY_JOB_RUN_ID = "get_batch_job_run_id_form_deploy_job_run_id";
	
	public final static String GET_ALL_DEPLOY_JOB_RUNS_BY_JOB_ID = "get_all_deploy_job_runs_by_job_id";
	
	public final static String GET_ALL_NSH_SCRIPT = "get_all_latest_nsh_scripts";
	public final static String GET_ALL_NSH_SCRIPT_JOBS = "get_all_nsh_scripts_jobs";
	public final static String GET_ALL_EXECUTION_TASKS = "get_all_execution_tasks";
	public final static String GET_ALL_DEPLOY_JOBS = "get_all_deploy_jobs";
	public final static String GET_ALL_TEMPLATES_BY_JOB_ID = "get_all_templates_by_job_id";
	public final static String GET_ALL_DEBS_BY_CATALOG_ID = "get_all_debs_by_catalog_id";
	public final static String GET_ALL_DEPLOYABLE_OBJECT_BY_JOB_ID = "get_all_deployable_object_by_job_id";

	public final static String GET_ACL_DETAILS_BY_ACL_ID = "get_acl_details_by_acl_id";
	public final static String GET_ACL_POLICY_DETAILS_BY_ACL_ID = "get_acl_policy_details_by_acl_id";
	public final static String GET_ALL_DEPLOY_JOB_RUNS_BY_BATCH_JOB_ID = "get_all_deploy_job_runs_by_batch_job_id";
	public final static String GET_ALL_SERVER_RESULTS_BY_JOB_RUN_ID = "get_all_server_results_by_job_run_id";
	
	public final static String SEARCH_SERVERS = "search_servers";
	
	public final static String SEARCH_DEPOTS = "search_depot_objects";

	public final static String GET_PROPERTIES = "list_all_properties";
	public final static String LIST_ALL_REFERRERS = "list_all_referrers";

	public final static String GET_COMMIT_REBOOT_FLAG = "get_commit_reboot_flag";
	
	public final static String GET_DEPLOY_RESULTS ="get_deploy_job_results";
	public final static String GET_JOB_RESULTS ="get_job_results";
	public final static String GET_USER_AND_ROLE_NAMES = "get_user_and_role_name";
	
	public final static String GET_QUERY_STRING_OF_SMART_GROUP = "get_query_string_of_smart_group";
	public final static String GET_ALL_SNAPSHOT_JOB_RESULT = "get_all_snapshot_job_results";
	
	//sql query key for filtering start
	private static final String SQL_COMPARATOR_GREATER_THAN = ">";
    private static final String SQL_COMPARATOR_LESS_THAN = "<";
    private static final String SQL_COMPARATOR_CONTAINS = "contains";
    /**
     * Name of the record field that holds a list of filter definitions. Each definition has a
     * filter_name and a type, plus an optional comparator and an optional query_field.
     */
    private final static String SQL_JSON_FLD_FILTERS = "filters";
    private final static String DB_STR_QUERY = "query";  
    private final static String SQL_QRY_FILTER_NAME = "filter_name";
    private final static String SQL_FILTER_COMPARATOR = "comparator";
    private final static String SQL_FILTER_DATA_TYPE_INTEGER = "integer";
    private final static String SQL_FILTER_DATA_TYPE_DATE = "date";
    private final static String SQL_FILTER_DATA_TYPE_STRING = "string";
    private final static String SQL_PROPERTY_DATA_TYPE = "type";
    private final static String SQL_QUERY_FIELD = "query_field";
    
    /**
     * Parameter names that must both be present in params for getPagedQueryFromQuery to add its
     * page condition. They are appended to the argument list by name, so the caller binds their
     * values.
     */
    public final static String FIRST_INXED_KEY = "FIRST_INDEX";
	public final static String LAST_INXED_KEY = "LAST_INDEX";
	
	//Metrics/dashboard related
	public final static String GET_ALL_JOBS_WAITING_TO_RUN = "get_metrics_jobs_waiting_to_run";
	
	//DB Cleanup Metrics
	public final static String GET_TOTAL_RECS_DB_CLEAUP_SQL = "get_metrics_total_recs_db_cleanup_sql";
	public final static String GET_TOTAL_RECS_DB_CLEAUP_SQL_OlDDBVER = "get_metrics_total_recs_db_cleanup_sql_bkcompatible";
	public final static String GET_TOTAL_RECS_DB_CLEAUP_ORACLE = "get_metrics_total_recs_db_cleanup_oracle";
	
	public final static String GET_DAILY_CLEANUP_TOTAL_RECS_DELETED_LATEST_RUN_SQL = "get_metrics_total_recs_deleted_latest_run_daily_db_cleanup_sql";
	public final static String GET_DAILY_CLEANUP_TOTAL_RECS_DELETED_LATEST_RUN_ORACLE = "get_metrics_total_recs_deleted_latest_run_daily_db_cleanup_oracle";
	
	public final static String GET_CURRENTLY_RUNNING_DAILY_CLEANUP_SQL = "get_metrics_currently_running_daily_db_cleanup_sql";
	public final static String GET_CURRENTLY_RUNNING_DAILY_CLEANUP_ORACLE = "get_metrics_currently_running_daily_db_cleanup_oracle";
	
	public final static String GET_WEEKLY_CLEANUP_TOTAL_RECS_DELETED_SQL = "get_metrics_total_recs_deleted_weekly_db_cleanup_sql";
	public final static String GET_WEEKLY_CLEANUP_TOTAL_RECS_DELETED_ORACLE = "get_metrics_total_recs_deleted_weekly_db_cleanup_oracle";
	
	/* Filter options qury for associated Catalog */
	public final static String GET_CUJ_PATCH_FILTERS_OPTIONS_BY_CATALOG_ID = "get_all_cuj_patch_options_by_catalog_id";
	//sql query key for filtering end

	public static QueryUtils getInstance() throws IOException {
		// Double-checked locking: the unsynchronized check keeps later calls lock-free, and the
		// second check inside the lock stops two racing threads from each building an instance.
		if (instance == null) {
			synchronized(QueryUtils.class) {
				if (instance == null) {
			     instance = new QueryUtils();
				}
	        }
		}
		return instance;
	}

	/**
	 * If sql.json cannot be read, the IOException leaves instance null, so the next getInstance
	 * call tries again.
	 */
	private QueryUtils() throws IOException {
		Gson gson = new Gson();
        counters  = new HashMap<>();

		// Try-with-resources closes the reader, and with it the classpath stream, once parsing
		// ends or fails.
		try (JsonReader reader = new JsonReader(new InputStreamReader(new ClassPathResource("sql.json").getInputStream()))) {
			queries = (Map) gson.fromJson(reader, Map.class);
		}
	}

	/**
	 * Synchronized so that resolving a non-custom record and rewriting it happen as one step, even
	 * under concurrent callers. An unknown key gives a null record, and a record without a boolean
	 * "custom" field fails on unboxing. The returned map is the shared cached record itself, not a
	 * copy.
	 */
	synchronized Map getQueryRecord(String key)
    {
        Map queryRecord = queries.get(key);
        String sqlMapQuery = null;
		// Until resolved, "query" holds a name for DBServiceImpl.getQuery rather than SQL. After
		// the first lookup the record is flipped to custom, so later calls return the cached SQL
		// without another lookup.
		if ((Boolean)queryRecord.get("custom") == false) {
			// Extract from SQLMAP and cache it as a custom query
			sqlMapQuery = DBServiceImpl.getQuery((String)queryRecord.get("query"));
			queryRecord.put("query", sqlMapQuery);
			queryRecord.put("custom", true);
			return queryRecord;
		}
        return queries.get(key);
    }

    /***
	 * Gets existing SQL query from JSON template. It will append RBAC sections in query.
	 * @param key key used in JSON template.
	 * @param params SQL parameters map (not including pagination parameters)
	 * @return query SQL Query from SQL template JSON
	 */
	public String getQuery(String key, SPrimitiveHashMap params) throws BlException
	{
		String query = (String) getQueryRecord(key).get("query");
		// The RBAC sections are added to the stored SQL using the caller's params. The result may
		// carry a ";"-separated argument list after the SQL text.
		String resolvedSqlQuery = DbUtil.addRBACSections(query, null, params);
		
		return resolvedSqlQuery;
	}
	
	
	/***
	 * Gets final paged SQL query from SQL template JSON
	 * @param query String input query 
	 * @param key used for query template identification if order by clause is used
	 * @param params SQL parameters map (with pagination parameters)
	 * @param filterParams Map of parameter key and value which should be added in where condition of sql query for given input filter
	 * @return query Received SQL SELECT query with pagination
	 */
	public String getPagedQueryFromQuery(String query, String key, SPrimitiveHashMap params, Map<String,Object> filterParams) throws BlException
	{
		
		// RBAC sections are resolved before wrapping, so the paging and filtering below apply to
		// rows the caller is allowed to see.
		String resolvedSqlQuery = DbUtil.addRBACSections(query, null, params);
		// The inner query is wrapped so that each row gets a row number in the record's order_by
		// order, plus total_records, which is a count over the whole filtered set. Callers can
		// read the full size from any row of a page.
		String pagedQueryTemplate = "SELECT *  FROM ( SELECT  ROW_NUMBER() OVER( ORDER BY %order_by% ) rn,  count(*) over() total_records, query.* FROM (%query%) query %filters% ) q";
		// The two placeholders take FIRST_INDEX and LAST_INDEX in that order. For example,
		// FIRST_INDEX 20 and LAST_INDEX 40 return row numbers 21 through 40, which is a page of 20
		// rows.
		String pageCondition = "WHERE rn > ? AND rn <= ?";
		String filterTemplate = null;
		// The resolved string has the form "sql;ARG1,ARG2". The SQL goes into the wrapper and the
		// argument names are carried over to the end of the wrapped query. Only the first two
		// pieces of the split are used.
		String[] tok = resolvedSqlQuery.split(";");
		String justQuery = tok[0];
		String argList = null;
		if(tok.length > 1)
			argList = tok[1];
		
		// The record must define "order_by"; a missing value makes replace throw, because the
		// window function needs an ordering.
		pagedQueryTemplate = pagedQueryTemplate.replace("%order_by%", (String)getQueryRecord(key).get("order_by"));
		pagedQueryTemplate = pagedQueryTemplate.replace("%query%", justQuery);
		// Filters go inside the numbered subquery, so both the row numbers and total_records count
		// only rows that pass the filters.
		if(filterParams != null && !filterParams.keySet().isEmpty()) {
			filterTemplate = "WHERE " + prepareFilteredConditionClause(key,filterParams);
			pagedQueryTemplate = pagedQueryTemplate.replace("%filters%", filterTemplate);
		}
		else {
            pagedQueryTemplate = pagedQueryTemplate.replace("%filters%", "");
		}
		// When the query already has an argument list, the page condition goes after the wrapper
		// and the index names are appended to the existing names. For example, the result is "...
		// ) q WHERE rn > ? AND rn <= ?;SERVER_ID,FIRST_INDEX,LAST_INDEX". Without both index keys
		// the original arguments are only restored and no page is cut.
		if(argList != null && argList.length() >= 0) {
			if(params.containsKey(FIRST_INXED_KEY) && params.containsKey(LAST_INXED_KEY)){
				pagedQueryTemplate += " " + pageCondition + ";";
				pagedQueryTemplate += argList + ",FIRST_INDEX,LAST_INDEX";
			} else
				pagedQueryTemplate += ";" + argList;
		}
		else if(params != null && params.size() >= 0 && params.containsKey(FIRST_INXED_KEY) && params.containsKey(LAST_INXED_KEY)){
			pagedQueryTemplate += " " + pageCondition + ";";
			pagedQueryTemplate +=  "FIRST_INDEX,LAST_INDEX";
		}

		return pagedQueryTemplate;
	}
	
	
	/***
	 * Gets final paged SQL query from SQL template JSON
	 * @param key key used in JSON template.
	 * @param params SQL parameters map (with pagination parameters)
	 * @param filterParams Map of parameter key and value which should be added in where condition of sql query for given input filter
	 * @return query Received SQL SELECT query with pagination
	 */
	public String getPagedQuery(String key, SPrimitiveHashMap params, Map<String,Object> filterParams) throws BlException {
		// Shares the paging logic with getSearchQuery. The only difference is that here the SQL
		// comes straight from the stored record.
		String query = (String) getQueryRecord(key).get("query");
		return getPagedQueryFromQuery(query, key, params, filterParams);
	}
	
	
    /**
     * Builds an AND-joined clause from the filter values whose names match filter definitions in
     * the record. pair[0] collects the conditions already joined, and pair[1] holds the latest one
     * until the next parameter, or the end, folds it in. For example, filters a="x" (string) and
     * b="2" (integer) give "( a = 'x' AND b = 2 )". Parameters that match no definition add
     * nothing.
     */
    private String  prepareFilteredConditionClause(String key,Map<String,Object> filterParams) {
    	
    	String conditionClause ="" ;
        String[] pair ={null,null};
        // iterate through each passed filter parameter
    	for (String param : filterParams.keySet()) {
            if (pair[1] != null) {
                pair[0] += " AND "+pair[1];
                pair[1] = null;
            }
    		//pull the filters list corresponding to the key in sql.json
    		List<Map<String, String>> filterRecords = (List<Map<String, String>>) getQueryRecord(key).get(SQL_JSON_FLD_FILTERS);
    		//loop through filters list and extract filter map
    		for (Map<String, String> filterRecord : filterRecords) {
    			// fetch filter name from map
    			String filterName = filterRecord.get(SQL_QRY_FILTER_NAME);
    			// if filter name matches passed parameter name start processing it
    			if (filterName.equals(param)) {
    				String comparator = filterRecord.containsKey(SQL_FILTER_COMPARATOR) ? filterRecord.get(SQL_FILTER_COMPARATOR) : null;
                    if (pair[0] == null) {
                    	// The SQL column is query_field when the definition has one; otherwise the
                    	// filter name itself is used as the column.
                    	pair[0] = filterRecord.containsKey(SQL_QUERY_FIELD) ? filterRecord.get(SQL_QUERY_FIELD) : filterName;
						String tempVal = getTempVal (filterRecord, filterParams.get(param));
						// Comparator handling: no comparator gives equality, "contains" gives
						// like, "in" gives a parenthesised list, and "upper" gives "= upper
						// (value)". For "<" and ">", nothing is added here, because
						// createDateQuery has already put the comparator in front of date values.
						if (comparator == null) {
                            pair[0] +=  " = " + tempVal;
						} else if (comparator.equals(SQL_COMPARATOR_CONTAINS)) {
                            pair[0] +=  " like " + tempVal;
						} else if (comparator != null && (comparator.equals(SQL_COMPARATOR_LESS_THAN))
							|| (comparator.equals(SQL_COMPARATOR_GREATER_THAN))) {
                            pair[0] += tempVal;
						} else if (comparator.equals("in")){
                            pair[0] += " in (" + tempVal + ")";
						} else if (comparator.equals("upper")){
                            pair[0] += "= upper (" + tempVal + ")";
						}
                    } else {
                    	// This is the same rendering as above, for every matching parameter after
                    	// the first. The result waits in pair[1] until it is folded into pair[0].
                    	pair[1] = filterRecord.containsKey(SQL_QUERY_FIELD) ? filterRecord.get(SQL_QUERY_FIELD) : filterName;
    					String tempVal = getTempVal(filterRecord, filterParams.get(param));
						if (comparator == null) {
                            pair[1] += " = " + tempVal;
						} else if (comparator.equals(SQL_COMPARATOR_CONTAINS)) {
                            pair[1] += " like " + tempVal;
						} else if (comparator != null && (comparator.equals(SQL_COMPARATOR_LESS_THAN)) || (comparator.equals(SQL_COMPARATOR_GREATER_THAN))) {
                            pair[1] += tempVal;
						} else if (comparator.equals("in")){
                            pair[1] += " in (" + tempVal + ")";
					    }  else if (comparator.equals("upper")){
    						pair[1] += "= upper (" + tempVal + ")";
						}
                    }
    			} //end of if  filter name matched
    		}//end of filter loop
		} //end of param loop
        conditionClause = "( "+pair[0];
        if (pair[1] != null) {
            conditionClause += " AND "+pair[1];
        }
        conditionClause += " )";
        return conditionClause;
    }

	/**
	 * Turns one raw filter value into a SQL literal, based on the definition's "type" field, which
	 * must be present. String literals are single-quoted, with embedded quotes doubled. Integer
	 * values are validated but left unquoted.
	 */
	private String getTempVal(Map<String, String> filterRecord, Object filterValue) {
		String filterName = filterRecord.get(SQL_QRY_FILTER_NAME);
		String tempVal;
		String comparator = filterRecord.containsKey(SQL_FILTER_COMPARATOR) ? filterRecord.get(SQL_FILTER_COMPARATOR) : null;
		if( filterRecord.get(SQL_PROPERTY_DATA_TYPE).equals(SQL_FILTER_DATA_TYPE_STRING)) {
			if (comparator != null && comparator.equals(SQL_COMPARATOR_CONTAINS)) { // if CONTAINS , apply '%"+STRING VAL"%'
				// For example, O'Neil with "contains" becomes '%O''Neil%', which matches any value
				// containing that text.
				tempVal = "'%"+filterValue.toString().replaceAll("'", "''")+"%'";
			} else if (comparator != null && comparator.equals("in")) { // if In , apply List inside brackets '"+STRING VAL"','"+STRING VAL"'
				// An "in" filter needs a List value. Any other shape is rejected with a 500 rather
				// than being treated as a single item.
				if (!(filterValue instanceof List))
					throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,
							"for 'in' clause comparator, List is expected as parameter.");
				tempVal = convertToCSL((List<String>) filterValue);
			} else { // else make an exact match
				tempVal = "'"+filterValue.toString().replaceAll("'", "''")+"'" ;
			}
		} else if(filterRecord.get(SQL_PROPERTY_DATA_TYPE).equals(SQL_FILTER_DATA_TYPE_INTEGER)) {
			if (comparator != null && comparator.equals("in")) {// if In , apply List inside brackets '"+integer VAL"','"+integer VAL"'
				if (!(filterValue instanceof List))
					throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,
							"for 'in' clause comparator, List is expected as parameter.");
				// Integer lists are rendered bare and comma-separated by convertToCSL. For
				// example, [1, 2, 3] becomes "1,2,3".
				tempVal = convertToCSL((List<Integer>) filterValue);
			} else {
				// Outside "in", integer filters take a String value. parseInt only validates it,
				// and the text itself is used unquoted, so "42" becomes 42. Non-numeric text gets
				// a 400.
				tempVal = (String)filterValue;
				try {
					Integer.parseInt(tempVal);
				} catch (NumberFormatException nfe) {
					log.debug(nfe);
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
							"Filter " + filterName + " expects valid integer value.");
				}
			}
		} else if(filterRecord.get(SQL_PROPERTY_DATA_TYPE).equals(SQL_FILTER_DATA_TYPE_DATE)) {
			// Date values are quoted, and for "<" or ">" the comparator is put in front of them.
			tempVal = createDateQuery(filterValue, filterName, comparator);
		} else {
			// Any other type is used exactly as given, with no quoting or escaping.
			tempVal = (String)filterValue;
		}
		return tempVal;
	}

	private String createDateQuery(Object filterValue, String filterName, String comparator) {
		// Quotes the value and doubles any embedded single quotes. For example, abc becomes 'abc'.
		String tempVal = "'" + filterValue.toString().replaceAll("'", "''") + "'";
		try {
			// for '<' or '>' comparators, prepend the comparator to the quoted date value
			if (comparator != null && (comparator.equals(SQL_COMPARATOR_LESS_THAN) || comparator.equals(SQL_COMPARATOR_GREATER_THAN))) {
				// For example, ">" with abc gives " > 'abc'". prepareFilteredConditionClause
				// appends this directly after the column name.
				tempVal = " " + comparator + " " + tempVal;
			}
			return tempVal;
		} catch (NumberFormatException nfe) {
			log.equals(nfe);
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"Filter "+filterName+" expects valid date value.");
		}
	}
    
    public ImmutableDate getCurrentDateTime() {
    	// The Date taken from the calendar is the current instant, so the GMT zone only affects
    	// the calendar fields, not the value that is wrapped.
    	TimeZone gmt = TimeZone.getTimeZone("GMT");
        GregorianCalendar GMTnow = new GregorianCalendar(gmt);
        return ImmutableDate.from(GMTnow.getTime());
    }
    
    /**
     * Converts an S-expression into a map with "value", which holds the boolean condition text,
     * and optionally "clause", which holds the joins that the condition needs. counterKey must be
     * a live key from setNewCounter, and each call uses a fresh operator stack.
     */
    public Map<String, String> sExpressionToQuery(JsonNode node, Map<String, PropertyInfo> propertyMap, Integer counterKey) {
        Stack<String> operatorStack = new Stack<String>();
        Map<String,String> conditionResult = new HashMap<String, String>();

        conditionResult = process(node, operatorStack,counterKey,propertyMap);
       
        return conditionResult;
    }

    /**
     * Recursive grammar: [operator, [lhs, rhs]] pushes the operator, [lhs, rhs] combines two
     * sub-results with the operator popped last, and an object is a single property condition. For
     * example, ["AND", [{a}, {b}]] pushes AND, handles a and b, then pops AND to give " ( a-cond
     * AND b-cond ) ". Each push is matched by exactly one pop in its own pair, so nesting stays
     * balanced.
     */
    private Map<String,String> process(JsonNode jsonNode, Stack<String> operatorStack, Integer counterKey, final Map<String, PropertyInfo> propertyMap) {
        if (jsonNode.isArray()) {
        	if ( jsonNode.size() != 2) {
        		throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
						"Sub-condition array ("+jsonNode+") in S-Expression should be of size two.");
        	}

            // A scalar first element is the operator for the pair in the second element. That
            // second element must itself be an array, or the request is rejected with a 400.
            if (jsonNode.get(0).isValueNode()) {
                operatorStack.push(jsonNode.get(0).asText());
                if (jsonNode.get(1).isArray()) {
                    return process(jsonNode.get(1), operatorStack,counterKey,propertyMap);
                } else {
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
							"Invalid S-Expression condition, expected array if first element is expression at"+jsonNode);
                }
            }

			if (jsonNode.get(0).isObject() || jsonNode.get(0).isArray()) {
                // The left side is processed fully before the right side, so any join numbers that
                // the left side uses come first.
                Map<String,String> lhs = process(jsonNode.get(0), operatorStack,counterKey,propertyMap);
                Map<String,String> rhs = process(jsonNode.get(1), operatorStack,counterKey,propertyMap);

                // Native-property leaves return no clause, so missing clauses are treated as empty
                // instead of being printed as "null".
                String lhsClause = lhs.get("clause") == null ? "" : lhs.get("clause");
                String rhsClause = rhs.get("clause") == null ? "" : rhs.get("clause");
                
                String concatenantedConditionClause = " " + lhsClause + " "+ rhsClause +" ";
                String concatenatedConditionValue = " ( " + lhs.get("value") + " " + operatorStack.pop() + " " + rhs.get("value") + " ) " ;
                
                Map<String,String> concatanatedConditionMap = new HashMap<String, String>();
                
                concatanatedConditionMap.put("clause",  concatenantedConditionClause);
                concatanatedConditionMap.put("value",  concatenatedConditionValue);
                
                return concatanatedConditionMap;
            }
        } else if (jsonNode.isObject()) {
            log.debug("Property Condition : " +jsonNode.asText());
            List<String> conditionClause = null;
            // Every leaf must name a key of propertyMap, and the error lists the valid keys. This
            // check also ensures that the later propertyMap lookups by this name find an entry.
            if (!propertyMap.containsKey(jsonNode.get("property_name").asText())) {
                throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
						"Invalid, undefined property specified for "+jsonNode.asText()+". Valid properties are : "+propertyMap.keySet());
            }
            
           // Only EXTENDED properties live in separate value tables and need a join. The returned
           // list holds the leaf alias followed by the join SQL.
           if( propertyMap.get(jsonNode.get("property_name").asText()).getPersistanceType() == PersistenceType.EXTENDED) {
        	   conditionClause = generateConditionClause(jsonNode, counterKey, propertyMap);
           }
            
         // alias contains the alias name of the leaf table in which the search will be performed
           String conditionValue = null;
    	   String alias = "";   
	      // Native properties keep an empty alias. generateConditionValue compares their native
	      // column directly and never reads the alias.
	      if ( conditionClause != null) {
    	  	alias = conditionClause.get(0);
    	  }
    	  conditionValue = generateConditionValue(jsonNode, propertyMap, alias);
           
            Map<String, String> conditionResult = new HashMap<String, String>();
            if ( conditionClause != null) {
            	conditionResult.put("clause", conditionClause.get(1));
            }
            conditionResult.put("value", conditionValue);
            return conditionResult;
        } else {
        	throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"Invalid S-Expression condition at"+jsonNode+". Expected either array or property condition.");
        }
        return null;
    }

    /**
     * Builds a search query by substituting join and where fragments from the S-expression into
     * the stored template, then pages it with no filters. A null condition leaves both
     * placeholders empty.
     */
    public String getSearchQuery(String key, SPrimitiveHashMap params, JsonNode condition, Map<String, PropertyInfo> propertyMap, Integer objectTypeId) throws BlException {
		String joinClause = "";
		String whereClause = "";

		if ( condition != null) {
			// A counter key is reserved for this call so that alias numbers stay unique within it.
			// The finally block releases the key even when parsing throws.
			Integer newKey = setNewCounter();
			Map<String,String> result;
			try {
				result = sExpressionToQuery(condition, propertyMap, newKey);
			} finally {
				releaseCounter(newKey);
			}
			joinClause = result.get("clause") == null ? "" : result.get("clause");
			whereClause = result.get("value") == null ? "" : result.get("value");
			// A non-empty condition gets a trailing " AND ", so the template can continue with its
			// own predicates after %%CONDITION_VALUES%%. For example, " ( x = 1 ) " becomes " ( x
			// = 1 )  AND ".
			whereClause = whereClause.equals("") ? "" : whereClause.concat(" AND ");
		}
		String query = (String) getQueryRecord(key).get("query");
		// quoteReplacement is needed because replaceFirst treats $ and \ in the replacement as
		// group references. Generated SQL can contain these characters inside quoted values.
		query = query.replaceFirst("%%CONDITION_CLAUSE%%", Matcher.quoteReplacement(joinClause));
		query = query.replaceFirst("%%CONDITION_VALUES%%", Matcher.quoteReplacement(whereClause));
		if( objectTypeId != null ) {
			// When objectTypeId is null, the RBAC placeholder is left untouched in the query.
			query = query.replaceFirst("%%RBAC_OBJECT_TYPE_ID%%", objectTypeId.toString());
		}
		
		return getPagedQueryFromQuery(query, key, params, null);
	}

    /**
     * Renders one leaf condition. Only "=", "!=" and "like" are accepted; anything else gets a
     * 400. Native properties are compared on their own column. Extended properties are compared on
     * the value column of the joined alias.
     */
    private String generateConditionValue(JsonNode jsonNode, final Map<String, PropertyInfo> propertyMap, String aliasToken) {
    	String valueColumnName = "value";
    	String conditionValue = "";
    	if ( !jsonNode.get("operator").asText().equals("=") && !jsonNode.get("operator").asText().equals("!=") && !jsonNode.get("operator").asText().equals("like")) { 
        	throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"Invalid property condition operator at"+jsonNode+". Expected either '=' or '!=' or 'like' but provided '"+jsonNode.get("operator").asText()+"'");
        }
    	if ( propertyMap.get(jsonNode.get("property_name").asText()).getPersistanceType() == PersistenceType.NATIVE ) {
    		String nativeColumn = propertyMap.get(jsonNode.get("property_name").asText()).getNativeColoumn();
    		Integer dataType;
    		// Primitive properties use their own type id. Other properties use their element type
    		// id, so the switch below sees the scalar type either way.
    		if ( propertyMap.get(jsonNode.get("property_name").asText()).isPrimitive() ) {
    			dataType = propertyMap.get(jsonNode.get("property_name").asText()).getTypeId(); 
    		} else {
    			dataType = propertyMap.get(jsonNode.get("property_name").asText()).getElementTypeId();
    		}
    		String value = "";
    		switch(dataType) {
    		// Type 1 values must parse as a long and are used unquoted. For example, "15" gives
    		// "col = 15".
    		case 1:	// integer
        			value = jsonNode.get("value").asText();
        			try {
        				Long.parseLong(value);
        			} catch (NumberFormatException nfe) {
        				log.debug(nfe);
        				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
        						"Property " + jsonNode.get("property_name").asText() + " expects valid integer value.");
        			}
    				break;
    		// Type 2 values are quoted with embedded quotes doubled, and "like" wraps them in %.
    		// For example, web with like gives "col like '%web%'".
    		case 2: // string
    			if ( jsonNode.get("operator").asText().equals("like")) {
    				value = "'%"+jsonNode.get("value").asText().replaceAll("'", "''")+"%'";
    			} else {
    				value = "'"+jsonNode.get("value").asText().replaceAll("'", "''")+"'";
    			}
    			break;
    		case 3: // date
    			// Type 3 values are checked by DateUtils.validateDate before being quoted.
    			DateUtils.validateDate(jsonNode.get("value").asText());
    			value = "'"+jsonNode.get("value").asText().replaceAll("'", "''")+"'";
    			break;
    		case 4: // boolean
    			// Type 4 values are stored as '1' or '0', taken from the JSON boolean. asBoolean
    			// returns false for values that are not booleans.
    			int booleanValue = jsonNode.get("value").asBoolean() ? 1 : 0;
    			value = "'"+booleanValue+"'";
    			break;
    		}
    		conditionValue = nativeColumn+" "+jsonNode.get("operator").asText()+" "+value;
    	
    	} else {
    		// Extended properties compare the joined alias's value column as quoted text. For
    		// example, alias pbv1 with operator = and text x gives "pbv1.value = 'x'". The text is
    		// not wrapped in %, even for like.
    		conditionValue = aliasToken+"."+valueColumnName+" "+jsonNode.get("operator").asText()+" '"+jsonNode.get("value").asText().replaceAll("'", "''")+"'";
    	}

    	return conditionValue;
    }
    

    /**
     * Produces [leaf alias, join SQL] for an extended property. The alias suffixes come from this
     * search's counter, so the first join uses psipv1/pbv1 and the second uses psipv2/pbv2, and
     * they never clash. The joins hang off the alias d, which the stored search template must
     * define.
     */
    private List<String> generateConditionClause(JsonNode jsonNode, Integer counterKey, final Map<String, PropertyInfo> propertyMap) {
        Integer count = getNextCount(counterKey);

        // holds at most two entries: the leaf table alias and the join clause
        List<String> conditionClause = new ArrayList<String>(){
			private static final long serialVersionUID = 1L;
			@Override public boolean add(String e){
				if(size() < 2){
					return super.add(e);
				}
				return false;
			}
		};


        // Primitive path: the property-value link for this property name, then the primitive value
        // row. The leaf alias is pbvN.
        String primitiveTypeConditionClause = " LEFT JOIN prop_set_instance_prop_val psipv"+count+" ON d.bl_value_id = psipv"+count+".bl_value_id "+
                " and psipv"+count+".property_id IN (SELECT pt"+count+".property_id FROM property pt"+count+" WHERE pt"+count+".name = %%PROPERTY_NAME%%) "+
                " LEFT JOIN primitive_bl_value pbv"+count+" ON psipv"+count+".instance_value_id = pbv"+count+".bl_value_id ";
        
        // Enumerated path: one extra hop through enumerated_bl_value to reach the element's
        // primitive value. The leaf alias is ebvpbvN.
        String enumratedTypeConditionClause = " LEFT JOIN prop_set_instance_prop_val psipv"+count+" ON d.bl_value_id = psipv"+count+".bl_value_id  "+ 
                " and psipv"+count+".property_id IN (SELECT pt"+count+".property_id FROM property pt"+count+" WHERE pt"+count+".name = %%PROPERTY_NAME%%) "+
                " LEFT JOIN enumerated_bl_value ebv"+count+" ON psipv"+count+".instance_value_id = ebv"+count+".bl_value_id "+
                " LEFT JOIN primitive_bl_value ebvpbv"+count+" ON ebvpbv"+count+".bl_value_id = ebv"+count+".element_bl_value_id ";
        
        if (propertyMap.get(jsonNode.get("property_name").asText()).isPrimitive()) {
            conditionClause.add("pbv"+count);
            // The property name is quoted but not escaped here. It has already been confirmed as a
            // key of propertyMap in process.
            conditionClause.add(primitiveTypeConditionClause.replaceFirst("%%PROPERTY_NAME%%", "'"+jsonNode.get("property_name").asText()+"'"));
        } else {
            conditionClause.add("ebvpbv"+count);
            conditionClause.add(enumratedTypeConditionClause.replaceFirst("%%PROPERTY_NAME%%", "'"+jsonNode.get("property_name").asText()+"'"));
        }
        return conditionClause;
    }
    
    /**
     * Starts probing at the current map size and moves up to the first unused key. For example,
     * live keys {0, 2} start the probe at 2, which is taken, so the result is 3. Each new key
     * starts at count 0.
     */
    private synchronized Integer setNewCounter(){
		Integer nextKey = counters.size();
		while (counters.containsKey(nextKey)) {
			nextKey++;
		}
		counters.put(nextKey,0);
		return nextKey;
	}

	private synchronized void releaseCounter(Integer key){
		counters.remove(key);
	}
	
	/**
	 * Increments and returns the count for a live key, so the first call gives 1. The key must
	 * still be reserved, or the null count fails on unboxing.
	 */
	private synchronized Integer getNextCount(Integer key){
		Integer currentCount = counters.get(key);
		currentCount = currentCount+ 1;
		counters.put(key,currentCount);
		return counters.get(key);
	}

    <T> String convertToCSL(List<T> properties) {
		String[] pair = {null,null};

    	for (T  propertyName : properties) {
    		if (pair[1] != null) {
    			pair[0] += "," + pair[1];
    			pair[1] = null;
			}
			if(pair[0] == null) {
    			if(propertyName.getClass() == String.class) {
    				pair[0] = "'" + propertyName.toString().replaceAll("'", "''") + "'";
				}
				else if (propertyName.getClass() == Integer.class) {
    				pair[0] = propertyName.toString();
				}
			} else {// end of 'pair[0] == null'
				if(propertyName.getClass() == String.class) {
                    pair[1] = "'" + propertyName.toString().replaceAll("'", "''") + "'";
				} else if(propertyName.getClass() == Integer.class) {
                    pair[1] =  propertyName.toString();
				}
		    } // end of 'pair[0] != null'
    	}
    	String propertyCSL = pair[0];
    	if (pair[1] != null) {
    		propertyCSL += "," + pair[1];
		}
	return propertyCSL;
	}


    // Check if Column exists or not in Result Set.
    public static boolean checkIfColumnExists(String column, ResultSet rs) throws SQLException {
        ResultSetMetaData rsMetaData = rs.getMetaData();

        int numberOfColumns = rsMetaData.getColumnCount();
        // JDBC column indexes start at 1, so the loop runs from 1 through the column count. The
        // match ignores case because drivers differ in how they case column names.
        for (int i = 1; i < numberOfColumns + 1; i++) {
            String columnName = rsMetaData.getColumnName(i);
            if (column.equalsIgnoreCase(columnName)) {
                return true;
            }
        }
        return false;
    }


}
