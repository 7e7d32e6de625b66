package com.ecity.datasource;

import java.util.List;

/**
 * Stand-in for the Ecity data-source library: one table's columns.
 */
public class TableClass {

    private final List<TableField> fields;

    public TableClass(List<TableField> fields) {
        this.fields = fields;
    }

    public List<TableField> getFields() {
        return fields;
    }
}
