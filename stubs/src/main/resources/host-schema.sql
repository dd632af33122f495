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
