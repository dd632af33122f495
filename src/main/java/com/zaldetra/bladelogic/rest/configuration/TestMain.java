/*
 * Standalone main that assembles a paged query by hand on a sample device query, much as
 * Query.execute does. It splits the sample at ';' into SQL and parameter names, fills the order-by
 * and query placeholders of a paging template, and appends FIRST_INDEX and LAST_INDEX to the
 * names. The result is kept only in a local variable, and nothing is run or printed.
 */
package com.zaldetra.bladelogic.rest.configuration;

/**
 * This is a test class
 * 
 */
public class TestMain {

	public static void main(String[] args) {
		// Unlike Query's template, this one has no total_records column or %filters% placeholder,
		// and its inline page condition uses rn >= ?, so its lower bound is inclusive.
		String pagedQueryTemplate = 
				"SELECT *  FROM ( SELECT  ROW_NUMBER() OVER( ORDER BY %order_by% ) rn, query.* FROM (%query%) query ) q WHERE rn >= ? AND rn <= ?" ;

		// The six ? markers in the SQL match, in order, the six names after ';'.
		String query = "SELECT d.device_id, d.guid, d.bl_acl_id, d.os_id, d.device_type_id, d.platform_id, d.name, d.description, d.ip_address, d.agent_major_version, d.agent_minor_version, d.agent_patch_version, d.agent_build_version, d.agent_platform_id, d.is_repeater, d.device_state_id, d.agent_state_id, d.is_use_ip_address, d.created_by_role_id, d.created_by_user_id, d.modified_by_role_id, d.modified_by_user_id, d.date_created, d.date_modified, d.pm_device_id, d.bl_value_id, d.is_deleted, d.os_release, d.os_version, d.os_vendor, d.reconciliation_identity, d.build_environment, d.staging_dir, d.repeater_name, d.repeater_staging_dir, d.repeater_max_cache_size, d.subnet_mask, d.virtualization_manager_type, majoros.os_id major_os_id, majoros.name major_os, majoros.nsh_name, uc.name as created_by_user, rc.name as created_by_role, um.name as modified_by_user, rm.name as modified_by_role  FROM os majoros, device d LEFT JOIN bluser uc ON d.created_by_user_id = uc.user_id LEFT JOIN blrole rc ON d.created_by_role_id = rc.role_id LEFT JOIN bluser um ON d.modified_by_user_id = um.user_id LEFT JOIN blrole rm ON d.modified_by_role_id = rm.role_id WHERE (? IN (3, 1000010, 1000012) OR(EXISTS (SELECT 1 FROM role_agg_auth rag  WHERE rag.role_id = ?  AND rag.bl_auth_enum_id = 16 AND rag.object_type_id = 5004) AND (EXISTS (SELECT 1 FROM bl_acl_agg_auth bag WHERE d.bl_acl_id = bag.bl_acl_id AND bag.role_id IN (?, 1000008) AND bag.bl_auth_enum_id = 16 AND bag.object_type_id = 5004)OR EXISTS (SELECT 1 FROM bl_acl_policy_agg_auth pagg INNER JOIN bl_acl_bl_acl_policy blablap ON pagg.bl_acl_policy_id = blablap.bl_acl_policy_id WHERE d.bl_acl_id = blablap.bl_acl_id AND pagg.role_id IN (?, 1000008) AND pagg.bl_auth_enum_id = 16 AND pagg.object_type_id = 5004 AND pagg.start_time <= ? AND pagg.end_time > ?)))) AND d.os_id = majoros.os_id AND d.is_deleted = 0 AND d.device_state_id = 50; ROLE_ID,ROLE_ID,ROLE_ID,ROLE_ID,DATE_TIME,DATE_TIME" ;
	    String[] tok = query.split(";");
	    String justQuery = tok[0] ;
	    // argList starts with the space that follows ';'.
	    String argList = tok[1] ;
	    
	
		pagedQueryTemplate =  pagedQueryTemplate.replace("%order_by%", "device_id" ) ;
		pagedQueryTemplate =  pagedQueryTemplate.replace("%query%", justQuery ) ;
		pagedQueryTemplate =  pagedQueryTemplate = pagedQueryTemplate + ";";
		if(argList != null && argList.length() >=0)
			pagedQueryTemplate = pagedQueryTemplate + argList + ",FIRST_INDEX,LAST_INDEX" ;
		
		String finalArgList = pagedQueryTemplate ;
		
	}
}
