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
INSERT INTO blgroup (group_id, name, description, parent_group_id, group_type_id) VALUES
    (1001, 'Servers', 'Root of the server groups', 0, 1),
    (1002, 'Depot', 'Root of the depot groups', 0, 2),
    (1004, 'Jobs', 'Root of the job groups', 0, 4),
    (1007, 'Component Templates', 'Root of the component template groups', 0, 7),
    (1011, 'Components', 'Root of the component groups', 0, 11);
