package com.ecity.datasource;

/**
 * Stand-in for the Ecity data-source library: one column of a table, with its database type name.
 */
public class TableField {

    private final String name;

    private final String type;

    public TableField(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
