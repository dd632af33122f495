-- Built-in rows of a newly installed host.
INSERT INTO blrole (role_id, name, description, created_by_role_id, created_by_user_id, modified_by_role_id, modified_by_user_id) VALUES
    (3, 'BLAdmins', 'Administrators of the server automation system', 3, 1, 3, 1),
    (1000010, 'RBACAdmins', 'Administrators of roles and users', 3, 1, 3, 1),
    (1000011, 'Anonymous', 'Role of unauthenticated sessions', 3, 1, 3, 1),
    (2000001, 'Operators', 'Operators of jobs on their servers', 1000010, 2, 1000010, 2);
INSERT INTO bluser (user_id, name, password, description) VALUES
    (1, 'BLAdmin', 'bladmin', 'Built-in administrator'),
    (2, 'RBACAdmin', 'rbacadmin', 'Built-in role administrator'),
    (1000011, 'Anonymous', '', 'Unauthenticated user'),
    (2000002, 'operator', 'operator', 'An operator');
INSERT INTO bluser_blrole (user_id, role_id, ordinal) VALUES
    (1, 3, 0), (1, 2000001, 1), (2, 1000010, 0), (2000002, 2000001, 0);
UPDATE bluser SET is_enabled = 0 WHERE name = 'Anonymous';
INSERT INTO storage_blob (section, name, deployment, data) VALUES
    ('AuthServer', 'NoticeAndConsentBannerPathName', '', 'This system is for authorized use only.');
INSERT INTO db_cleanup_module (module_id, module_name, table_name) VALUES
    (1, 'AuditResult', 'audit_result'), (2, 'AuditTrail', 'audit_trail'),
    (3, 'ComplianceResult', 'compliance_rule_result'), (4, 'Deploy', 'job_result_device'),
    (5, 'JobRunEvent', 'job_run_event'), (6, 'JobSchedule', 'job_schedule'),
    (7, 'OldVersionComponent', 'component'), (8, 'OldVersionJob', 'job'),
    (9, 'PatchResult', 'patch_result'), (10, 'SharedData', 'shared_data'),
    (11, 'SnapshotResult', 'snapshot_result');
-- The last daily cleanup ended an hour before the host started; the weekly tasks ran two days before.
INSERT INTO db_cleanup_run (run_id, module_id, start_time, end_time, status, rows_deleted)
    SELECT 1, module_id, DATEADD('MINUTE', module_id - 75, CURRENT_TIMESTAMP(0)),
        DATEADD('MINUTE', module_id - 74, CURRENT_TIMESTAMP(0)), 'completed', module_id * 10
    FROM db_cleanup_module;
INSERT INTO db_cleanup_weekly_task (task_type_id, module_name, started_at, ended_at, current_action, deleted_rows) VALUES
    (1, 'CleanupDatabase', DATEADD('HOUR', -50, CURRENT_TIMESTAMP(0)), DATEADD('HOUR', -49, CURRENT_TIMESTAMP(0)), 'completed', 420),
    (2, 'ExecRetentionPolicy', DATEADD('HOUR', -49, CURRENT_TIMESTAMP(0)), DATEADD('HOUR', -48, CURRENT_TIMESTAMP(0)), 'completed', 96),
    (3, 'HardDeleteSharedObjects', DATEADD('HOUR', -48, CURRENT_TIMESTAMP(0)), DATEADD('HOUR', -47, CURRENT_TIMESTAMP(0)), 'completed', 12);
INSERT INTO blgroup (group_id, name, description, parent_group_id, group_type_id) VALUES
    (1001, 'Servers', 'Root of the server groups', 0, 1),
    (1002, 'Depot', 'Root of the depot groups', 0, 2),
    (1004, 'Jobs', 'Root of the job groups', 0, 4),
    (1007, 'Component Templates', 'Root of the component template groups', 0, 7),
    (1011, 'Components', 'Root of the component groups', 0, 11);
INSERT INTO data_type (data_type_id, name, display_name, kind, is_built_in) VALUES
    (1, 'Integer', 'Integer', 'PRIMITIVE', 1),
    (2, 'String', 'String', 'PRIMITIVE', 1),
    (3, 'Date', 'Date', 'PRIMITIVE', 1),
    (4, 'Boolean', 'Boolean', 'PRIMITIVE', 1),
    (10, 'Class://SystemObject/Server', 'Server', 'CLASS', 1),
    (11, 'Class://SystemObject/Depot Object', 'Depot Object', 'CLASS', 1),
    (12, 'Class://SystemObject/Compliance Deploy Options', 'Compliance Deploy Options', 'CLASS', 1),
    (13, 'Class://SystemObject/Job/Compliance Job', 'Compliance Job', 'CLASS', 1);
-- Server properties: the native ones are columns of device (server_native_properties.json); the others
-- are values of the server's property set.
INSERT INTO property (property_id, property_set_class_id, name, description, data_type_id, is_editable, is_intrinsic) VALUES
    (1, 10, 'NAME', 'Name of the server', 2, 0, 1),
    (2, 10, 'DESCRIPTION', 'Description of the server', 2, 0, 1),
    (3, 10, 'IP_ADDRESS', 'IP address of the server', 2, 0, 1),
    (4, 10, 'OS', 'Operating system of the server', 2, 0, 1),
    (5, 10, 'OS_RELEASE', 'Operating system release', 2, 0, 1),
    (6, 10, 'OS_VENDOR', 'Operating system vendor', 2, 0, 1),
    (7, 10, 'IS_REPEATER', 'Whether the server is a repeater', 4, 0, 1),
    (8, 10, 'DATE_CREATED', 'When the server was added', 3, 0, 1),
    (20, 10, 'LOCATION', 'Where the server stands', 2, 1, 0),
    (21, 10, 'PRIORITY', 'Priority of the server', 1, 1, 0),
    (101, 11, 'NAME', 'Name of the depot object', 2, 0, 1),
    (102, 11, 'DESCRIPTION', 'Description of the depot object', 2, 0, 1),
    (103, 11, 'DATE_CREATED', 'When the depot object was added', 3, 0, 1);
INSERT INTO object_type (object_type_id, name) VALUES
    (1, 'NSH Script'), (28, 'BLPackage'), (123, 'Depot File'), (126, 'CPE Dictionary File'), (127, 'OVAL File'),
    (128, 'SCAP Collection'), (129, 'SCAP Data Stream'), (130, 'SCAP Tailored File'), (131, 'XCCDF Benchmark'),
    (5004, 'Server'), (5009, 'Component Template');
INSERT INTO bl_auth (bl_auth_id, name, object_type_id) VALUES
    (1, 'Server.Read', 5004), (2, 'Server.Modify', 5004), (3, 'NSHScript.Read', 1), (4, 'NSHScript.Modify', 1),
    (5, 'BLPackage.Read', 28), (6, 'BLPackage.Modify', 28), (7, 'DepotFile.Read', 123), (8, 'DepotFile.Modify', 123),
    (9, 'Template.Read', 5009), (10, 'Template.Modify', 5009);
INSERT INTO os (os_id, name, nsh_name) VALUES
    (1, 'Windows', 'Windows'), (2, 'Solaris', 'SunOS'), (3, 'Linux', 'Linux'), (4, 'HP-UX', 'HP-UX'), (5, 'AIX', 'AIX'),
    (6, 'Unknown', 'Unknown');
INSERT INTO device_state (device_state_id, name) VALUES (0, 'Not Enrolled'), (50, 'Enrolled'), (100, 'Decommisioned');
INSERT INTO device_type (device_type_id, name) VALUES (1, 'Server'), (2, 'AgentlessManagedObject');
INSERT INTO agent_state (agent_state_id, name) VALUES (0, 'Not Installed'), (25, 'Not Licensed'), (50, 'Unavailable'), (100, 'Available');
INSERT INTO smart_agent_state (smart_agent_state_id, name) VALUES (0, 'Not Installed'), (50, 'Unavailable'), (100, 'Available');
INSERT INTO agent_platform (agent_platform_id, name) VALUES
    (1, 'Windows 64-bit'), (2, 'Linux 64-bit'), (3, 'Solaris SPARC'), (4, 'AIX'), (5, 'HP-UX Itanium');
-- Patch catalogs: the types of catalogs, their update jobs, patches and containers.
INSERT INTO object_type (object_type_id, name) VALUES
    (68, 'RPM'), (114, 'Windows Hotfix'), (305, 'Errata'), (308, 'Windows Bulletin'), (331, 'SUSE Patch'), (60102, 'Debian Package'),
    (5020, 'Red Hat Linux Patch Catalog'), (5022, 'Windows Patch Catalog'), (7035, 'Other Linux Patch Catalog'),
    (7042, 'Ubuntu Patch Catalog'), (7045, 'RPM Linux Patch Catalog'), (7050, 'Patch Catalog Update Job');
INSERT INTO bl_auth (bl_auth_id, name, object_type_id) VALUES
    (80, 'PatchCatalog.Read', 5020), (81, 'PatchCatalog.Read', 5022), (82, 'PatchCatalog.Read', 7035), (83, 'PatchCatalog.Read', 7042),
    (84, 'PatchCatalog.Read', 7045);
INSERT INTO exit_code (exit_code_id, name) VALUES (0, 'Succeeded'), (-1, 'Failed'), (-2, 'Cancelled'), (-3, 'Aborted');
INSERT INTO system_property (name, value) VALUES ('DatabaseVersion', '21.3.00'), ('InfraId', 'infra-1');
INSERT INTO object_type (object_type_id, name) VALUES
    (30, 'Deploy Job'), (40, 'File Deploy Job'), (41, 'ACL Push Job'), (42, 'Agent Installer Job'),
    (43, 'Snapshot Job'), (44, 'Update Server Property Job'), (5200, 'Execution Task'), (201, 'Deploy Job Simulate'), (202, 'Deploy Job Stage'), (203, 'Deploy Job Commit'),
    (111, 'NSH Script Job'), (5106, 'Compliance Job');
INSERT INTO object_type (object_type_id, name) VALUES
    (7000, 'Other Linux Patch Analysis Job'), (7001, 'Windows Patch Analysis Job'),
    (7003, 'Red Hat Patch Analysis Job'), (7004, 'Red Hat Patching Job'), (7009, 'Windows Patching Job'), (7011, 'Other Linux Patching Job'),
    (7015, 'RPM Linux Patching Job'), (7016, 'RPM Linux Patch Analysis Job'), (7030, 'Patch Download Job'), (7032, 'Patch Remediation Job'),
    (60104, 'Ubuntu Patch Analysis Job'), (60105, 'Ubuntu Patching Job');
INSERT INTO object_type (object_type_id, name) VALUES (200, 'Batch Job');
