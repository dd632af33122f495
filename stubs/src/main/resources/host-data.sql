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
    (3, 'ComplianceResult', 'compliance_result'), (4, 'Deploy', 'deploy_job_run'),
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
