/*
 * Looks up TableMeta for every known table or for one table by name, and either lookup may raise
 * EcityException.
 */
package com.caldenor.component.form.api;

import com.ecity.exception.EcityException;
import com.caldenor.component.form.entity.TableMeta;

import java.util.List;

public interface IMetaManager {
    List<TableMeta> getTableMeta() throws EcityException;

    TableMeta getTableMeta(String tableName) throws EcityException;
}
