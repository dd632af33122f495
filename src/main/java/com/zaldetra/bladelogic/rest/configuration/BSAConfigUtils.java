/*
 * Shared constants for the REST layer: API path prefixes and job resource suffixes, HTTP header
 * names, paging parameter names, descriptive text for parameters and model fields, and operating
 * system labels. Two checks are built on precompiled case-insensitive patterns: one validates a
 * comma or semicolon separated list of email addresses, the other validates a URL. All members are
 * static, so the class is used without an instance.
 */
package com.zaldetra.bladelogic.rest.configuration;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BSAConfigUtils {

	/**
	 * Version prefixes start with a slash and end without one, while the job suffixes below carry
	 * their own version segment and no leading slash.
	 */
	public final static String API_PREFIX_V1 = "/api/v1";
	public final static String API_PREFIX_V2 = "/api/v2";

	/**
	 * HTTP header names; the session-id header carries the value that SESSION_ID_DOC_STRING
	 * describes as coming from the sessions API.
	 */
	public final static String sessionIDHeaderKey = "session-id";
	public final static String roleHeaderKey = "role";
	public final static String authorizationHeaderKey = "Authorization";
	public final static String PATCHING_JOB_SUFFIX_V1 = "v1/patching-jobs";
	public final static String DEPLOY_JOB_SUFFIX_V1 = "v1/deploy-jobs";
	public final static String NSHSCRIPT_JOB_SUFFIX_V1 = "v1/nshscript-jobs";
	public final static String COMPLIANCE_JOB_SUFFIX_V1 = "v1/compliance-jobs";
	/**
	 * The remediate suffixes extend the compliance-jobs path with one further segment, so all
	 * compliance paths share one base.
	 */
	public final static String COMPLIANCE_JOB_REMEDIATE_SUFFIX_V1 = "v1/compliance-jobs/remediate";
	public final static String COMPLIANCE_JOB_REMEDIATE_ASYNC_SUFFIX_V1 = "v1/compliance-jobs/remediate-async";
	public final static String BATCH_JOB_SUFFIX_V1 = "v1/batch-jobs";
	public final static String EXECUTION_TASK_SUFFIX_V1 = "v1/execution-tasks";

	/**
	 * Descriptive text for API parameters and fields; where a sentence is split across
	 * concatenated literals, the pieces join with no added separator, so each piece keeps its own
	 * spacing.
	 */
	public final static String SESSION_ID_DOC_STRING = "Value of the session ID generated from the sessions API.";
	public final static String PAGE_NUMBER_DOC_STRING = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.";
	public final static String PAGE_SIZE_DOC_STRING = "The number of items to be displayed on one page.";
	public final static String DATE_CREATED_DOC_STRING = "Specifies the creation date of the depot object.";
	public final static String DATE_MODIFIED_DOC_STRING = "Specifies the last modified date of the depot object.";
	public final static String USER_CREATED_DOC_STRING = "Specifies TrueSight Server Automation user information that created the depot object.";
	public final static String USER_MODIFIED_DOC_STRING = "Specifies TrueSight Server Automation user information "
															+ "that last modified the depot object.";
	public final static String ROLE_CREATED_DOC_STRING = "Specifies TrueSight Server Automation role information "
															+ "that created the depot object.";
	public final static String ROLE_MODIFIED_DOC_STRING = "Specifies TrueSight Server Automation role "
															+ "information that last modified the depot object.";
	public final static String ID_DEPOT_OBJECT_STRING = "Specifies the depot object ID.";
	public final static String PARENT_ID_DOC_STRING = "Specifies the depot object parent group ID.";
	public final static String VERSION_DEPOT_OBJECT_STRING = "Specifies version of the depot object.";
	public final static String BLVALUE_DEPOT_OBJECT_STRING = "Specifies the property set instance ID "
															+ "associated with the depot object.";
	public final static String NAME_DEPOT_OBJECT_STRING = "Specifies name of the depot object.";
	public final static String DESCRIPTION_DEPOT_OBJECT_STRING = "Specifies description of the depot object.";
	public final static String FILE_LOCATION_DEPOT_OBJECT_STRING = "Specifies file location of the depot object.";
	public final static String OBJECT_TYPE_DOC_STRING = "Specifies type ID of the depot object.";
	public final static String BLACL_ID_DOC_STRING = "Specifies the access control list ID of the depot object.";

	public final static String CVE_IDS_DOC_STRING = "Specifies the list of Common Vulnerabilities and Exposures (CVE) IDs.";

	public final static String GROUP_TYPE_DOC_STRING = "Filter for the type of the group whose details you want to retrieve. "
															+ "The default value is Server.";
	public final static String GROUP_TYPE_POST_STRING = "Specifies the type of group to be created.";
	public final static String DEPOT_TYPE_STRING = "Specifies the type of depot object to be searched.";
	public final static String GROUP_REQUEST_DOC_STRING = "Specifies the group name, parent group ID, "
															+ "and the description for the new group.";
	public final static String GROUP_ID_DOC_STRING = "Specifies the group ID.";
	public final static String TEMPLATE_GROUP_DETAILS_STRING = "Specifies the template group details.";
	public final static String JOB_RUN_ID_DOC_STRING = "Specifies the job run ID whose details you want to retrieve.";
	public final static String JOB_ID_DOC_STRING = "Specifies the job ID whose details you want to retrieve.";
	public final static String EXECUTION_TASK_ID_DOC_STRING = 
			"Specifies the execution task ID whose details you want to retrieve.";
	public final static String CATALOG_ID_FOR_JOB_RUN_REQUEST_DOC_STRING = "Specifies the catalog ID "
															+ "whose runs you want to retrieve across the latest version.";

	public final static String CATALOG_JOB_ID_DOC_STRING = "Specifies the catalog ID whose details you want to retrieve.";
	public final static String CATALOG_JOB_RUN_ID_DOC_STRING = "Specifies the catalog job run ID whose details you want to retrieve.";

	/**
	 * Parameter names for paging, paired with PAGE_NUMBER_DOC_STRING, which states that pages
	 * count from 0, and with PAGE_SIZE_DOC_STRING.
	 */
	public final static String PAGE_STRING = "page";
	public final static String SIZE_STRING = "size";

	// Server Environment APIs
	public final static String SERVER_ID_DOC_STRING = "Specifies the server ID whose details you want to retrieve.";
	/**
	 * The statement that the search is case-insensitive is text only; no matching is done in this
	 * class.
	 */
	public final static String FILTER_SERVER_NAME_DOC_STRING = 
			"Specifies the server name whose details you want to retrieve. The search is case-insensitive.";

	// Events Constants
	public final static String FILTER_EVENT_TYPE_DOC_STRING = 
			"Type of the event whose details you want to retrieve. The search is case-insensitive.";
	public final static String FILTER_OBJECT_TYPE_DOC_STRING = 
			"Object type of the event whose details you want to retrieve. The search is case-insensitive.";

	// Schedulers Constants
	public final static String LIST_FAILED_SERVERS_SCHEDULE_PARAM = "listFailedServers";

	// Compliance Constants
	public final static String TEMPLATE_ID = "Specifies the template ID.";
	/**
	 * Like TEMPLATE_ID, these compliance constants hold description text rather than field names,
	 * though they lack the _DOC_STRING suffix.
	 */
	public final static String TEMPLATE_VERSION_ID = "Specifies the template version ID.";
	public final static String TEMPLATE_NAME = "Specifies the template name.";

	public final static String COMPLIANCE_RULE_ID = "Specifies the rule ID.";
	public final static String COMPLIANCE_RULE_VERSION_ID = "Specifies the rule version ID.";
	public final static String COMPLIANCE_RULE_NAME = "Specifies the rule name.";

	public final static String TARGET_ID = "Specifies the target ID.";
	public final static String TARGET_NAME = "Specifies the target name.";
	public final static String STATUS = "Specifies compliant/non-compliant status.";
	public final static String MISMATCH_STRING = "Specifies mismatch string.";
	public final static String TEMPLATE_DESCRIPTION = "Specifies description for template.";

	public final static String RULE_ID_DOC_STRING = "Specifies the rule ID whose details you want to retrieve.";
	public final static String FILTER_RULE_NAME_DOC_STRING = 
			"Specifies the rule name whose details you want to retrieve. The search is case-insensitive.";

	/**
	 * Operating system labels keep their exact casing and spacing: for example, "Red Hat" and
	 * "CentOS" are capitalised while "windows" and "suse" are lower case.
	 */
	public final static String OS_WINDOWS = "windows";
	public final static String OS_RED_HAT = "Red Hat";
	public final static String OS_CENTOS = "CentOS";
	public final static String OS_OL_ULN = "ol uln";
	public final static String OS_SUSE = "suse";
	public final static String OS_OEL = "olpublic";
	public final static String OS_UBUNTU = "debian";

	// Regex to validate the email address.
	public static final Pattern VALID_EMAIL_ADDRESS_REGEX =
			Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

	//Regex to validate the URL
	public static final Pattern VALID_URL_REGEX = Pattern.compile("^(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]", Pattern.CASE_INSENSITIVE);

	/**
	 * Checks each address in a list against VALID_EMAIL_ADDRESS_REGEX. An address is a local part
	 * of letters, digits and ._%+-, an @, a domain of letters, digits, dots and hyphens, then a
	 * dot and a 2 to 6 letter ending. The ^ and $ anchors make find() require the whole trimmed
	 * entry to fit, and the case flag lets lower case letters match A-Z. A null argument throws
	 * NullPointerException.
	 */
	public static boolean validate(String emailStr) {
		//Split multiple emails by , ;
		String[] emailList = emailStr.split(";|,");
		for (String email : emailList) {
			Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(email.trim());
			// One failing entry rejects the whole list, and the entries after it are not checked.
			if (!matcher.find())
				return false;
		}
		return true;
	}

	public static boolean validateURL(String urlNotification) {
		Matcher matcher = VALID_URL_REGEX.matcher(urlNotification);
		return matcher.find();
	}

}
