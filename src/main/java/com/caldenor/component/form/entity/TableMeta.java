package com.caldenor.component.form.entity;

import com.ecity.datasource.TableField;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A registered table and its fields as the workspace reads them
 **/
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class TableMeta {

    private String tableName;

    private List<TableField> tableFields;
}
