-- Tables of the form component (PostgreSQL). Unquoted names fold to lower case, and MyBatis maps
-- them to the entities' properties ignoring case.
create table if not exists fm_base (
    id bigint primary key,
    formDefineId bigint not null,
    name varchar(255),
    version integer not null,
    typeId bigint,
    tag varchar(255),
    tableName varchar(255),
    createTime timestamp,
    updateTime timestamp
);

create table if not exists fm_item (
    id bigint primary key,
    formId bigint not null,
    fieldName varchar(255),
    fieldAlias varchar(255),
    fieldType varchar(64),
    fieldLen integer,
    defaultValue varchar(255),
    fieldIndex integer,
    mtFrom integer,
    mtKey varchar(255),
    required integer,
    visible integer,
    editbale integer,
    minumum bigint,
    maximum bigint,
    precision integer,
    increase integer,
    refName varchar(255)
);

create table if not exists fm_type (
    id bigint primary key,
    name varchar(255),
    parentId bigint
);

create table if not exists fm_rule (
    id bigint primary key,
    formId bigint,
    name varchar(255),
    content text
);

create table if not exists fm_dictionary (
    id bigint primary key,
    text varchar(255),
    parentId bigint,
    groupId bigint,
    groupName varchar(255)
);

create table if not exists fm_data_log (
    id bigint primary key,
    formId bigint,
    formVersion integer,
    formInstanceId bigint,
    operateType varchar(64),
    operateUser bigint,
    operateTime timestamp
);

-- Tables registered by the user whose fields the table meta describes.
create table if not exists fm_meta_table (
    tableName varchar(255) primary key
);
