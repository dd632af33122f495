-- Schema of the host stand-in's database (H2, in memory).
CREATE TABLE blrole (
    role_id INT PRIMARY KEY,
    name VARCHAR(255) NOT NULL UNIQUE,
    description VARCHAR(1024),
    is_enabled INT DEFAULT 1 NOT NULL,
    date_created TIMESTAMP(0) DEFAULT CURRENT_TIMESTAMP(0) NOT NULL,
    date_modified TIMESTAMP(0) DEFAULT CURRENT_TIMESTAMP(0) NOT NULL,
    created_by_role_id INT,
    created_by_user_id INT,
    modified_by_role_id INT,
    modified_by_user_id INT
);
CREATE TABLE bluser (
    user_id INT PRIMARY KEY,
    name VARCHAR(255) NOT NULL UNIQUE,
    password VARCHAR(255) NOT NULL,
    description VARCHAR(1024),
    is_enabled INT DEFAULT 1 NOT NULL
);
CREATE TABLE bluser_blrole (
    user_id INT NOT NULL,
    role_id INT NOT NULL,
    ordinal INT DEFAULT 0 NOT NULL,
    PRIMARY KEY (user_id, role_id)
);
CREATE TABLE auth_session (
    ticket VARCHAR(64) PRIMARY KEY,
    user_name VARCHAR(255) NOT NULL,
    expiration_time TIMESTAMP NOT NULL,
    client_address VARCHAR(255)
);
CREATE TABLE storage_blob (
    section VARCHAR(255) NOT NULL,
    name VARCHAR(255) NOT NULL,
    deployment VARCHAR(255) NOT NULL,
    data CLOB
);
CREATE TABLE sql_map (
    name VARCHAR(255) PRIMARY KEY,
    query_text CLOB NOT NULL
);
-- Database cleanup: the modules it cleans (each module's rows live in table_name), the daily
-- runs (one row per module a run cleaned; end_time stays null while the module runs) and the
-- weekly tasks.
CREATE TABLE db_cleanup_module (
    module_id INT PRIMARY KEY,
    module_name VARCHAR(64) NOT NULL UNIQUE,
    table_name VARCHAR(255) NOT NULL
);
CREATE TABLE db_cleanup_run (
    run_id INT NOT NULL,
    module_id INT NOT NULL,
    start_time TIMESTAMP NOT NULL,
    end_time TIMESTAMP,
    status VARCHAR(32) NOT NULL,
    rows_deleted INT DEFAULT 0 NOT NULL,
    PRIMARY KEY (run_id, module_id)
);
CREATE TABLE db_cleanup_weekly_task (
    task_type_id INT PRIMARY KEY,
    module_name VARCHAR(64) NOT NULL,
    started_at TIMESTAMP,
    ended_at TIMESTAMP,
    current_action VARCHAR(64),
    deleted_rows INT DEFAULT 0 NOT NULL
);
-- Groups: static, smart and catalog groups (group_type_id is the database group type; root groups have parent 0).
CREATE SEQUENCE blgroup_seq START WITH 2000000;
CREATE TABLE blgroup (
    group_id INT PRIMARY KEY,
    name VARCHAR(255) NOT NULL,
    description VARCHAR(1024),
    parent_group_id INT DEFAULT 0 NOT NULL,
    group_type_id INT NOT NULL,
    is_match_all INT DEFAULT 1 NOT NULL
);
-- The servers put in static server groups.
CREATE TABLE blgroup_device (
    group_id INT NOT NULL,
    device_id INT NOT NULL,
    PRIMARY KEY (group_id, device_id)
);
-- A smart group's condition: property_name operator value, one row a part (operator: EQUALS, NOT_EQUALS, LIKE).
CREATE TABLE smart_group_condition (
    group_id INT NOT NULL,
    ordinal INT NOT NULL,
    property_name VARCHAR(255) NOT NULL,
    operator VARCHAR(32) NOT NULL,
    value VARCHAR(1024),
    PRIMARY KEY (group_id, ordinal)
);
-- The type system: primitive types (1 Integer, 2 String, 3 Date, 4 Boolean), enumerations and lists of
-- an element type (kind ENUMERATED, LIST) and property set classes (kind CLASS) with their properties.
CREATE SEQUENCE bl_value_seq START WITH 2000000;
CREATE SEQUENCE property_seq START WITH 2000000;
CREATE TABLE data_type (
    data_type_id INT PRIMARY KEY,
    name VARCHAR(255) NOT NULL UNIQUE,
    display_name VARCHAR(255),
    kind VARCHAR(16) NOT NULL,
    element_type_id INT,
    is_built_in INT DEFAULT 0 NOT NULL
);
CREATE TABLE property (
    property_id INT PRIMARY KEY,
    property_set_class_id INT NOT NULL,
    name VARCHAR(255) NOT NULL,
    description VARCHAR(1024),
    data_type_id INT NOT NULL,
    is_editable INT DEFAULT 1 NOT NULL,
    is_required INT DEFAULT 0 NOT NULL,
    is_intrinsic INT DEFAULT 0 NOT NULL,
    is_deprecated INT DEFAULT 0 NOT NULL,
    is_used_in_reports INT DEFAULT 0 NOT NULL,
    default_bl_value_id INT
);
-- Values: a primitive value is text; an enumerated one points to its element's primitive value. The
-- property values of an object (its bl_value_id) are its prop_set_instance_prop_val rows.
CREATE TABLE primitive_bl_value (
    bl_value_id INT PRIMARY KEY,
    data_type_id INT NOT NULL,
    value VARCHAR(4000)
);
CREATE TABLE enumerated_bl_value (
    bl_value_id INT PRIMARY KEY,
    data_type_id INT NOT NULL,
    element_bl_value_id INT NOT NULL
);
CREATE TABLE prop_set_instance_prop_val (
    bl_value_id INT NOT NULL,
    property_id INT NOT NULL,
    instance_value_id INT NOT NULL,
    PRIMARY KEY (bl_value_id, property_id)
);
-- Access control: an object's bl_acl_id names the entries (role, authorization of its type) it grants;
-- a policy (another ACL) applied to an ACL adds its entries while in force.
CREATE SEQUENCE bl_acl_seq START WITH 2000000;
CREATE TABLE bl_auth (
    bl_auth_id INT PRIMARY KEY,
    name VARCHAR(255) NOT NULL,
    object_type_id INT NOT NULL
);
CREATE TABLE bl_ace (
    bl_acl_id INT NOT NULL,
    role_id INT NOT NULL,
    bl_auth_id INT NOT NULL,
    PRIMARY KEY (bl_acl_id, role_id, bl_auth_id)
);
CREATE TABLE bl_acl_policy (
    bl_acl_id INT NOT NULL,
    policy_acl_id INT NOT NULL,
    start_time TIMESTAMP,
    end_time TIMESTAMP
);
-- The host's object types (model type ids).
CREATE TABLE object_type (
    object_type_id INT PRIMARY KEY,
    name VARCHAR(255) NOT NULL
);
-- Servers: device_state_id 0 Not Enrolled, 50 Enrolled, 100 decommissioned; the row of a
-- decommissioned server stays.
CREATE SEQUENCE device_seq START WITH 2000000;
CREATE TABLE os (os_id INT PRIMARY KEY, name VARCHAR(64) NOT NULL, nsh_name VARCHAR(64));
CREATE TABLE device_state (device_state_id INT PRIMARY KEY, name VARCHAR(64) NOT NULL);
CREATE TABLE device_type (device_type_id INT PRIMARY KEY, name VARCHAR(64) NOT NULL);
CREATE TABLE agent_state (agent_state_id INT PRIMARY KEY, name VARCHAR(64) NOT NULL);
CREATE TABLE smart_agent_state (smart_agent_state_id INT PRIMARY KEY, name VARCHAR(64) NOT NULL);
CREATE TABLE agent_platform (agent_platform_id INT PRIMARY KEY, name VARCHAR(64) NOT NULL);
CREATE TABLE device (
    device_id INT PRIMARY KEY,
    guid VARCHAR(64),
    name VARCHAR(255) NOT NULL,
    description VARCHAR(1024),
    ip_address VARCHAR(64),
    subnet_mask VARCHAR(64),
    is_use_ip_address INT DEFAULT 0 NOT NULL,
    os_id INT,
    os_release VARCHAR(64),
    os_vendor VARCHAR(64),
    os_version VARCHAR(64),
    os_platform VARCHAR(64),
    os_patch_level VARCHAR(64),
    build_environment VARCHAR(64),
    agent_major_version INT,
    agent_minor_version INT,
    agent_patch_version INT,
    agent_build_version INT,
    agent_platform_id INT,
    pm_device_id INT,
    device_type_id INT NOT NULL,
    device_state_id INT NOT NULL,
    agent_state_id INT NOT NULL,
    smart_agent_state_id INT,
    smart_hub_name VARCHAR(255),
    is_repeater INT DEFAULT 0 NOT NULL,
    repeater_name VARCHAR(255),
    repeater_staging_dir VARCHAR(1024),
    repeater_max_cache_size INT,
    staging_dir VARCHAR(1024),
    date_created TIMESTAMP(0) DEFAULT CURRENT_TIMESTAMP(0) NOT NULL,
    date_modified TIMESTAMP(0) DEFAULT CURRENT_TIMESTAMP(0) NOT NULL,
    created_by_role_id INT,
    created_by_user_id INT,
    modified_by_role_id INT,
    modified_by_user_id INT,
    bl_acl_id INT,
    bl_value_id INT NOT NULL
);
-- The depot: one row a version of an object (object_type_id: 28 BL package, 1 NSH script, ...).
-- option_value is an NSH script's type (1..5); local_psc_id the class of an object's local parameters.
CREATE TABLE depot_object (
    depot_object_id INT NOT NULL,
    depot_object_version_id INT NOT NULL,
    is_latest_version INT DEFAULT 1 NOT NULL,
    is_deleted INT DEFAULT 0 NOT NULL,
    object_type_id INT NOT NULL,
    name VARCHAR(255) NOT NULL,
    description VARCHAR(4000) DEFAULT '' NOT NULL,
    group_id INT NOT NULL,
    bl_value_id INT NOT NULL,
    bl_acl_id INT,
    location VARCHAR(1024),
    is_external_repository INT DEFAULT 0 NOT NULL,
    option_value INT,
    local_psc_id INT,
    date_created TIMESTAMP(0) DEFAULT CURRENT_TIMESTAMP(0) NOT NULL,
    date_modified TIMESTAMP(0) DEFAULT CURRENT_TIMESTAMP(0) NOT NULL,
    created_by_role_id INT,
    created_by_user_id INT,
    modified_by_role_id INT,
    modified_by_user_id INT,
    PRIMARY KEY (depot_object_id, depot_object_version_id)
);
-- Parameters of an NSH script version; parameter_flags: 1 takes a value, 2 value required,
-- 4 value editable, 8 flag required.
CREATE TABLE nsh_script_param (
    nsh_parameter_id INT PRIMARY KEY,
    depot_object_id INT NOT NULL,
    depot_object_version_id INT NOT NULL,
    position INT DEFAULT 0 NOT NULL,
    name VARCHAR(255) NOT NULL,
    description VARCHAR(1024),
    command_argument VARCHAR(255),
    default_value VARCHAR(4000),
    parameter_flags INT DEFAULT 0 NOT NULL
);
-- Component templates, one row a version.
CREATE TABLE template (
    template_id INT NOT NULL,
    template_version_id INT NOT NULL,
    is_latest_version INT DEFAULT 1 NOT NULL,
    name VARCHAR(255) NOT NULL,
    description VARCHAR(4000) DEFAULT '' NOT NULL,
    group_id INT NOT NULL,
    bl_value_id INT,
    bl_acl_id INT,
    date_created TIMESTAMP(0) DEFAULT CURRENT_TIMESTAMP(0) NOT NULL,
    date_modified TIMESTAMP(0) DEFAULT CURRENT_TIMESTAMP(0) NOT NULL,
    created_by_role_id INT,
    created_by_user_id INT,
    modified_by_role_id INT,
    modified_by_user_id INT,
    PRIMARY KEY (template_id, template_version_id)
);
-- Patch catalogs: blgroup rows of the catalog group types (22 Windows, 20 Red Hat, 23 SUSE or Oracle Linux
-- public, 26 CentOS or Oracle Linux ULN, 25 Ubuntu). Each has its update job (a job row) and the latest run
-- of that job with its result (0: never ran); the job's filters are its catalog_filter rows.
ALTER TABLE blgroup ADD COLUMN bl_acl_id INT DEFAULT 0 NOT NULL;
CREATE TABLE patch_catalog (group_id INT PRIMARY KEY, job_id INT NOT NULL, job_run_id INT DEFAULT 0 NOT NULL, result_id INT DEFAULT 0 NOT NULL);
CREATE TABLE catalog_filter (filter_id INT PRIMARY KEY, job_id INT NOT NULL, filter_type INT NOT NULL);
CREATE TABLE catalog_filter_option (option_id INT PRIMARY KEY, filter_id INT NOT NULL, option_type INT NOT NULL, option_value VARCHAR(1024));
-- An update run's result: per object type and status (1 added, 2 updated, ...) the number of objects.
CREATE SEQUENCE catalog_result_seq START WITH 2000000;
CREATE TABLE catalog_result_count (result_id INT NOT NULL, object_type_id INT NOT NULL, status INT NOT NULL, item_count INT NOT NULL);
-- A catalog's patches and containers are its depot objects (group_id the catalog); these hold what each
-- kind adds. A container (bulletin, errata, SUSE patch) refers to the patches it holds.
CREATE TABLE depot_software (depot_object_id INT PRIMARY KEY, os_id INT, install_command VARCHAR(4000), uninstall_command VARCHAR(4000));
CREATE TABLE depot_object_reference (depot_object_id INT NOT NULL, target_depot_object_id INT NOT NULL, PRIMARY KEY (depot_object_id, target_depot_object_id));
CREATE TABLE hotfix (
    depot_object_id INT PRIMARY KEY,
    bl_patch_impact_id INT, bl_patch_language_id INT, language_code VARCHAR(16), language_name VARCHAR(64), language_extension VARCHAR(16),
    bl_patch_product_id INT, patch_product VARCHAR(255), hotfix_service_pack_id INT, hotfix_service_name VARCHAR(255),
    hotfix_type_id INT, hotfix_type_name VARCHAR(255), hotfix_type_blvalue_id INT, hotfix_size INT,
    bulletin_id VARCHAR(64), cve_id VARCHAR(1024), cve_url VARCHAR(1024), date_posted TIMESTAMP(0),
    is_custom_install INT DEFAULT 0 NOT NULL, is_reboot_required INT DEFAULT 0 NOT NULL, is_uninstallable INT DEFAULT 0 NOT NULL,
    kburl VARCHAR(1024), patch_guid VARCHAR(64), patch_name VARCHAR(255), patch_type_id INT, q_number VARCHAR(64),
    shavlik_download_url VARCHAR(1024), shavlik_file_name VARCHAR(255), superseded_by VARCHAR(255), superseded_by_score INT, vendor_name VARCHAR(255)
);
CREATE TABLE rpm (
    depot_object_id INT PRIMARY KEY,
    rpm_arch VARCHAR(32), rpm_build_date TIMESTAMP(0), rpm_group VARCHAR(255), rpm_license VARCHAR(255), rpm_package VARCHAR(255),
    rpm_payload_size VARCHAR(32), rpm_release VARCHAR(64), rpm_summary VARCHAR(1024), rpm_supported_os_arch VARCHAR(255),
    rpm_vendor VARCHAR(255), rpm_version VARCHAR(64), rpm_channel VARCHAR(255), rpm_errata VARCHAR(255)
);
CREATE TABLE deb (
    depot_object_id INT PRIMARY KEY,
    deb_arch VARCHAR(32), deb_distribution VARCHAR(64), deb_installed_size VARCHAR(32), deb_os VARCHAR(64), deb_size VARCHAR(32), deb_version VARCHAR(64)
);
CREATE TABLE bulletin (
    depot_object_id INT PRIMARY KEY,
    bulletin_id VARCHAR(64), bulletin_title VARCHAR(1024) NOT NULL, cve_ids VARCHAR(4000), date_posted TIMESTAMP(0), iava_id VARCHAR(64),
    is_obsolete_bulletin INT DEFAULT 0 NOT NULL, kburl VARCHAR(1024), patch_type_id INT, q_number VARCHAR(255), superceded_by VARCHAR(255),
    vendor_impact_id INT, vendor_name VARCHAR(255)
);
CREATE TABLE errata (
    depot_object_id INT PRIMARY KEY,
    errata_advisory VARCHAR(64), errata_cve_ids VARCHAR(4000), errata_issue_date TIMESTAMP(0), errata_severity VARCHAR(32),
    errata_supported_os_arch VARCHAR(255), errata_synopsis VARCHAR(1024), errata_topic VARCHAR(4000), errata_type VARCHAR(64)
);
CREATE TABLE suse_patch (
    depot_object_id INT PRIMARY KEY,
    cve_ids VARCHAR(4000), issue_date TIMESTAMP(0), patch_id VARCHAR(64), patch_release VARCHAR(64), patch_title VARCHAR(1024),
    patch_type VARCHAR(64), patch_version INT, severity VARCHAR(32), supported_os_arch VARCHAR(255)
);
-- Jobs (one row a job, at its latest version; data holds the job object whole), their targets and depot objects.
CREATE SEQUENCE job_seq START WITH 2000000;
CREATE TABLE job (
    job_id INT PRIMARY KEY,
    job_version_id INT DEFAULT 1 NOT NULL,
    name VARCHAR(255) NOT NULL,
    description VARCHAR(1024) DEFAULT '' NOT NULL,
    object_type_id INT NOT NULL,
    group_id INT NOT NULL,
    bl_acl_id INT DEFAULT 0 NOT NULL,
    guid VARCHAR(64) DEFAULT RANDOM_UUID() NOT NULL,
    job_priority_id INT DEFAULT 0 NOT NULL,
    created_by_role_id INT, created_by_user_id INT, modified_by_role_id INT, modified_by_user_id INT,
    date_created TIMESTAMP(0) DEFAULT CURRENT_TIMESTAMP(0) NOT NULL,
    date_modified TIMESTAMP(0) DEFAULT CURRENT_TIMESTAMP(0) NOT NULL,
    data BLOB
);
-- The job's options the queries filter on (e.g. option 0: a deploy job's type, 0 basic, 1 advanced).
CREATE TABLE job_option (job_id INT NOT NULL, option_id INT NOT NULL, option_value VARCHAR(1024), PRIMARY KEY (job_id, option_id));
-- The phase jobs of a deploy job (object type 201 simulate, 202 stage, 203 commit).
CREATE TABLE job_phase (phase_job_id INT PRIMARY KEY, job_id INT NOT NULL, object_type_id INT NOT NULL);
CREATE TABLE job_device (job_id INT NOT NULL, device_id INT NOT NULL, PRIMARY KEY (job_id, device_id));
CREATE TABLE job_device_group (job_id INT NOT NULL, group_id INT NOT NULL, PRIMARY KEY (job_id, group_id));
CREATE TABLE job_depot_object (job_id INT NOT NULL, depot_object_id INT NOT NULL, depot_object_version_id INT DEFAULT 1 NOT NULL, PRIMARY KEY (job_id, depot_object_id));
-- The member jobs of a batch job version, in their order (sequence_id from 0).
CREATE TABLE batch_job_member (job_id INT NOT NULL, job_version_id INT NOT NULL, sequence_id INT NOT NULL, member_job_id INT NOT NULL, PRIMARY KEY (job_id, job_version_id, sequence_id));
-- Schedules (data holds the schedule object whole; next_run_time is when it fires next).
CREATE SEQUENCE schedule_seq START WITH 2000000;
CREATE TABLE job_schedule (schedule_id INT PRIMARY KEY, job_id INT NOT NULL, next_run_time TIMESTAMP, data BLOB);
-- Runs: a job's run, and the child runs under it (a deploy run's attempt, the attempt's phase runs).
CREATE SEQUENCE job_run_seq START WITH 2000000;
CREATE TABLE job_run (
    job_run_id INT PRIMARY KEY,
    parent_job_run_id INT DEFAULT 0 NOT NULL,
    job_id INT NOT NULL,
    job_version_id INT DEFAULT 1 NOT NULL,
    object_type_id INT NOT NULL,
    schedule_id INT DEFAULT 0 NOT NULL,
    role_id INT, user_id INT,
    start_time TIMESTAMP(0), end_time TIMESTAMP(0),
    is_errors INT DEFAULT 0 NOT NULL, is_warnings INT DEFAULT 0 NOT NULL, is_cancelled INT DEFAULT 0 NOT NULL,
    is_reboot INT DEFAULT 0 NOT NULL, is_reset INT DEFAULT 0 NOT NULL,
    progress_status_id INT DEFAULT 1 NOT NULL
);
-- Events of a run (event_type_id: -1 error, -2 info, -5 warning, -6..-8 fine..finest; device 0 for the run itself).
CREATE SEQUENCE job_event_seq START WITH 1;
CREATE TABLE job_run_event (
    job_event_id BIGINT PRIMARY KEY,
    job_run_id INT NOT NULL,
    event_type_id INT NOT NULL,
    device_id INT DEFAULT 0 NOT NULL,
    device_name VARCHAR(255) DEFAULT '' NOT NULL,
    event_date TIMESTAMP(0) DEFAULT CURRENT_TIMESTAMP(0) NOT NULL,
    message VARCHAR(4000),
    message_long CLOB
);
-- One result a target server of a run.
CREATE SEQUENCE job_result_seq START WITH 2000000;
CREATE TABLE job_result_device (
    result_id INT PRIMARY KEY,
    job_run_id INT NOT NULL,
    device_id INT NOT NULL,
    device_name VARCHAR(255) NOT NULL,
    start_time TIMESTAMP(0), end_time TIMESTAMP(0),
    error_code INT DEFAULT 0 NOT NULL,
    is_errors INT DEFAULT 0 NOT NULL, is_warnings INT DEFAULT 0 NOT NULL, is_attempted INT DEFAULT 1 NOT NULL, is_reboot INT DEFAULT 0 NOT NULL,
    progress_status_id INT NOT NULL,
    exit_code_id INT DEFAULT 0 NOT NULL
);
-- Execution tasks (data holds the task object whole: its job, targets, overrides).
CREATE SEQUENCE execution_task_seq START WITH 2000000;
CREATE TABLE execution_task (
    execution_task_id INT PRIMARY KEY,
    name VARCHAR(255) NOT NULL,
    description VARCHAR(1024) DEFAULT '' NOT NULL,
    job_id INT NOT NULL,
    group_id INT NOT NULL,
    bl_acl_id INT DEFAULT 0 NOT NULL,
    created_by_role_id INT, created_by_user_id INT, modified_by_role_id INT, modified_by_user_id INT,
    date_created TIMESTAMP(0) DEFAULT CURRENT_TIMESTAMP(0) NOT NULL,
    date_modified TIMESTAMP(0) DEFAULT CURRENT_TIMESTAMP(0) NOT NULL,
    data BLOB
);
CREATE TABLE exit_code (exit_code_id INT PRIMARY KEY, name VARCHAR(255) NOT NULL);
CREATE TABLE system_property (name VARCHAR(255) PRIMARY KEY, value VARCHAR(1024));
-- Patching jobs: the catalog each analyses. Its analysis job (object type 7001, 7003, 7000, 7016, 60104), its
-- remediation job (7032) and the batch jobs of its remediation runs (200) are its job_phase rows.
CREATE TABLE patching_job (job_id INT PRIMARY KEY, catalog_id INT NOT NULL);
-- What an analysis run found of each patch or container of the catalog on each server it scanned
-- (status 8 installed, 13 installed with respect to the catalog (Red Hat), 7 missing).
CREATE TABLE patch_analysis_status (
    job_run_id INT NOT NULL, device_id INT NOT NULL, depot_object_id INT NOT NULL, object_type_id INT NOT NULL, status INT NOT NULL,
    PRIMARY KEY (job_run_id, device_id, depot_object_id)
);
-- A remediation run: the analysis run it remediates, its download run, its batch job and that job's run.
CREATE TABLE patch_rmd_result (job_run_id INT PRIMARY KEY, analysis_job_run_id INT NOT NULL, dl_job_run_id INT NOT NULL,
    batch_job_id INT NOT NULL, batch_job_run_id INT NOT NULL);
-- Compliance rules of templates: rule groups form a tree under a template's root group (parent 0).
CREATE TABLE compliance_rule_group (
    cr_group_id INT PRIMARY KEY,
    template_id INT NOT NULL,
    parent_group_id INT DEFAULT 0 NOT NULL,
    name VARCHAR(255) NOT NULL
);
-- A rule is non-compliant on a server whose name matches noncompliant_server_pattern (SQL LIKE).
-- repair_option 1 (DEPLOY_OBJECT) repairs it by deploying the depot object remediation_depot_object_id.
CREATE TABLE compliance_rule (
    compliance_rule_id INT PRIMARY KEY,
    compliance_rule_version_id INT DEFAULT 1 NOT NULL,
    cr_group_id INT NOT NULL,
    name VARCHAR(255) NOT NULL,
    is_active INT DEFAULT 1 NOT NULL,
    noncompliant_server_pattern VARCHAR(255),
    mismatch_result_string VARCHAR(1024),
    repair_option INT DEFAULT 0 NOT NULL,
    remediation_depot_object_id INT,
    reference_number VARCHAR(255)
);
-- A component: a template found on a server by a compliance job run.
CREATE TABLE compliance_component (
    component_id INT PRIMARY KEY,
    template_id INT NOT NULL,
    template_version_id INT NOT NULL,
    device_id INT NOT NULL,
    name VARCHAR(255) NOT NULL
);
CREATE SEQUENCE compliance_component_seq START WITH 1;
-- A compliance job run's result of a rule on a component.
CREATE TABLE compliance_rule_result (
    job_run_id INT NOT NULL,
    component_id INT NOT NULL,
    compliance_rule_id INT NOT NULL,
    is_compliant INT NOT NULL,
    PRIMARY KEY (job_run_id, component_id, compliance_rule_id)
);
-- The templates of a compliance job.
CREATE TABLE job_template (
    job_id INT NOT NULL,
    template_id INT NOT NULL,
    template_version_id INT NOT NULL,
    PRIMARY KEY (job_id, template_id)
);
