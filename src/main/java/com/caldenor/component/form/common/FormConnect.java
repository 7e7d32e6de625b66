/*
 * Builds a gdb connection description from the Spring-injected Configuration on first use and
 * returns workspaces opened from it. The constructor stores Configuration in a static field that
 * getWorkspace and constructConnection read, so the bean must be created before any static call.
 */
package com.caldenor.component.form.common;

import com.ecity.datasource.ConnectionProperty;
import com.ecity.datasource.IWorkspace;
import com.ecity.datasource.WorkspaceFactory;
import com.ecity.define.common.DB_INFO;
import com.ecity.exception.EcityException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 拿到数据源
 **/
@Component
public class FormConnect {
    private static Configuration configuration;
    /**
     * Cached after the first build; volatile, so a thread that reads it as non-null also sees the
     * fields set before publication.
     */
    private static volatile ConnectionProperty connection = null;

    @Autowired
    public FormConnect(Configuration configuration) {
        FormConnect.configuration = configuration;
    }

    public static IWorkspace getWorkspace() {
        if (connection == null) {
            constructConnection();
        }
        IWorkspace workspace = null;
        // A factory failure is only printed, and the method then returns null, so callers must
        // check the result.
        try {
            workspace = WorkspaceFactory.getWorkspace(connection);
        } catch (EcityException e) {
            e.printStackTrace();
        }
        return workspace;
    }

    private static void constructConnection() {
        String dbType = configuration.getDbType();
        String dbUrl = configuration.getDbUrl();
        String name = configuration.getDbUsername();
        String psw = configuration.getDbPassword();
        // Fixed bounds 1 and 200 go to DB_INFO along with the configured credentials.
        int minNum = 1;
        int maxNum = 200;

        // Published only once complete, so another thread never sees it without its database info.
        ConnectionProperty property = new ConnectionProperty();
        property.connectionmode = "gdb";
        property.dbInfo = new DB_INFO(dbType, dbUrl, name, psw, minNum, maxNum);
        connection = property;
    }
}
