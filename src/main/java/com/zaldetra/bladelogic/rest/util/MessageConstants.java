/*
 * Holds the fixed error and status texts used by the REST patching and remediation code. Texts
 * containing %s or %d are templates for String.format with matching arguments; %d accepts only
 * integral values, so passing a String there raises IllegalFormatConversionException.
 */
package com.zaldetra.bladelogic.rest.util;

public class MessageConstants {

    public static final String DEBIAN_ANALYSIS_ERROR_MESSAGE = "Debian analysis option in install mode should have atleast one include patch group/patch list provided";

    /**
     * %s takes the rejected filter ids in whatever text form the caller passes.
     */
    public static final String DEBIAN_INVALID_FILTER_IDS_ERROR_MESSAGE = "Invalid filter ids %s";

    /**
     * RestPatchingUtil.getMessage returns this text for install mode and the include text below
     * for update mode, once the include/exclude check has found a forbidden list.
     */
    public static final String DEBIAN_INVALID_EXCLUDE_LIST_ERROR_MESSAGE = "remove exclude patch id's from patch_list.exclude[]";

    public static final String DEBIAN_INVALID_INCLUDE_LIST_ERROR_MESSAGE = "remove include patch id's from patch_list.include[]";

    /**
     * Raised with HTTP 400 by RestPatchingUtil.getCatalogTypeId when a patching job type has no
     * catalog group mapping.
     */
    public static final String UNSUPORTED_PATCHING_JOB_ERROR_MESSAGE = "Unsupported type of patching job";
    
    /**
     * Two %s slots filled in order: first the catalog type, then the expected analysis option
     * type.
     */
    public static final String INVALID_ANALYSIS_FILTER_OPTIONS = "Invalid analysis filters options provided for catalog of type %s . Expecting analysis options of type %s";

    public static final String DEBIAN_FILTER_IDS_ERROR_MESSAGE = "At least specify one valid filter id";
    
    public static final String PACKAGE_NAME_OPTIONS_MUST_BE_BY_PACKAGE_NAME_ONLY = "For Yum security mode, package_name_options must be 'By_Package_Name_only'";
    
    public static final String INCLUDE_EXCLUDE_LIST_MUST_BE_EMPTY_IN_PATCH_LIST = "For Yum security mode, include exclude list must be empty in 'patch_list'";
    
    public static final String INCLUDE_EXCLUDE_LIST_MUST_BE_EMPTY_IN_PATCH_GROUP_LIST = "For Yum security mode, include exclude list must be empty in 'patch_group_list'";

    public static final String VALIDATE_RULE_OR_SERVER_REMEDIATION = "Either Rule or Server can be remediated." +
            "Please provide rule_id/rule_group_id/template_id for rule-based remediations OR" +
            " servers for server-based remediations";

    public static final String VALIDATE_FIELDS_FOR_RULE_REMEDIATION = "Either of rule_id,rule_group_id or template_id should be specified for rule remediations.";

    /**
     * %d takes the count of selected components, so formatting with 3 ends the text with "is 3".
     */
    public static final String COMPONENTS_SELECTED_FOR_REMEDIATION = "Number of components selected for which remediation operation needs to be performed is %d";

    /**
     * This and the next two lookup-failure texts take the missing numeric id through %d.
     */
    public static final String TEMPLATE_ID_NOT_FOUND_FOR_RULE_REM = "Cannot find template_id: %d";

    public static final String RULE_ID_NOT_FOUND_FOR_RULE_REM = "Cannot find rule_id: %d";

    public static final String RULE_GROUP_ID_NOT_FOUND_FOR_RULE_REM = "Cannot find rule_group_id: %d";

    public static final String REPAIRABLE_COMPONENTS_NOT_FOUND_FOR_RULE_ID = "No repairable components exist. Remediation is not possible for rule_id: %d";

    public static final String REPAIRABLE_COMPONENTS_NOT_FOUND_FOR_RULE_GROUP_ID = "No repairable components exist. Remediation is not possible for rule_group_id: %d";

    public static final String REPAIRABLE_COMPONENTS_NOT_FOUND_SERVERS = "No repairable components exist. Remediation is not possible";

    public static final String REPAIRABLE_COMPONENTS_NOT_FOUND_FOR_TEMPLATE_ID = "Template present in job run don't have remediation option available";
}
