package com.ecity.define.common;

/**
 * Stand-in for the Ecity data-source library: where a database is and how to log in to it.
 */
public class DB_INFO {

    public final String dbType;

    public final String url;

    public final String user;

    public final String password;

    public final int minConnections;

    public final int maxConnections;

    public DB_INFO(String dbType, String url, String user, String password, int minConnections, int maxConnections) {
        this.dbType = dbType;
        this.url = url;
        this.user = user;
        this.password = password;
        this.minConnections = minConnections;
        this.maxConnections = maxConnections;
    }
}
