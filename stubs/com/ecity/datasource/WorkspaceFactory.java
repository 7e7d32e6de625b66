package com.ecity.datasource;

import com.ecity.define.common.DB_INFO;
import com.ecity.exception.EcityException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Ecity data-source library: a workspace that reads table columns through JDBC
 * metadata from the database at DB_INFO's URL, one connection per call.
 */
public class WorkspaceFactory {

    public static IWorkspace getWorkspace(ConnectionProperty property) throws EcityException {
        DB_INFO db = property.dbInfo;
        return name -> {
            try (Connection connection = DriverManager.getConnection(db.url, db.user, db.password);
                 ResultSet rs = connection.getMetaData().getColumns(null, null, name, null)) {
                List<TableField> fields = new ArrayList<>();
                while (rs.next()) {
                    fields.add(new TableField(rs.getString("COLUMN_NAME"), rs.getString("TYPE_NAME")));
                }
                return new TableClass(fields);
            } catch (SQLException e) {
                throw new EcityException("cannot read table " + name, e);
            }
        };
    }
}
