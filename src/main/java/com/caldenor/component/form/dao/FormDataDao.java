/*
 * Reads and writes form instance rows in a table named on each call, with field values passed as a
 * map from column to value.
 */
package com.caldenor.component.form.dao;

import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface FormDataDao {
    /**
     * Because the table name is a parameter, one interface serves each form's data table.
     */
    long submitFormData(@Param("props") Map<String, Object> props, @Param("tablename") String tablename);

    /**
     * Rows are addressed by formInstanceId within the given table.
     */
    boolean updateFormData(@Param("props") Map<String, Object> props, @Param("formInstanceId") long formInstanceId, @Param("tablename") String tablename);

    boolean deleteFormData(@Param("formInstanceId") long formInstanceId, @Param("tablename") String tablename);

    Map<String, Object> getFormData(@Param("formInstanceId") long formInstanceId, @Param("tablename") String tablename);

}
