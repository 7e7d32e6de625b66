package com.ecity.datasource;

import com.ecity.define.common.DB_INFO;

/**
 * Stand-in for the Ecity data-source library: what WorkspaceFactory opens a workspace on.
 */
public class ConnectionProperty {

    public String connectionmode;

    public DB_INFO dbInfo;
}
