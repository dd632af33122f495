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
    description VARCHAR(1024) DEFAULT '' NOT NULL,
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
-- Jobs, their schedules and their runs (end_time stays null while a run is in progress).
CREATE TABLE job (
    job_id INT PRIMARY KEY,
    job_version_id INT DEFAULT 1 NOT NULL,
    guid VARCHAR(64) NOT NULL,
    name VARCHAR(255) NOT NULL,
    object_type_id INT NOT NULL,
    bl_acl_id INT,
    role_id INT,
    user_id INT,
    job_priority_id INT DEFAULT 0 NOT NULL
);
CREATE TABLE job_schedule (
    schedule_id INT PRIMARY KEY,
    job_id INT NOT NULL,
    next_run_time TIMESTAMP
);
CREATE TABLE job_run (
    job_run_id INT PRIMARY KEY,
    job_id INT NOT NULL,
    start_time TIMESTAMP NOT NULL,
    end_time TIMESTAMP
);
