/*
 * Integration test for keeping form instance data in the table that a form names. It creates that
 * table through JdbcTemplate, saves a form pointing at it, then submits, reads, partly updates and
 * deletes one row, addressing the row by instance id and the form by formDefineId.
 */
package com.caldenor.component.form;

import com.caldenor.component.form.api.FormBaseService;
import com.caldenor.component.form.api.FormDataService;
import com.caldenor.component.form.entity.FmBase;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest
class FormDataServiceTest {

    @Autowired
    private FormDataService formDataService;

    @Autowired
    private FormBaseService formBaseService;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Test
    void keepsFormDataInFormsTable() {
        // The table needs a form_instance_id key column, because getFormData returns that column
        // along with the submitted ones.
        jdbcTemplate.execute("create table if not exists data_test_pipe"
                + " (form_instance_id bigint primary key, pressure integer, note varchar(64))");
        FmBase form = FmBase.builder().name("pipe data").tableName("data_test_pipe").build();
        formBaseService.save(form);
        long formDefineId = form.getFormDefineId();

        long instanceId = formDataService.submitFormData(Map.of("pressure", 12, "note", "ok"), formDefineId);
        assertEquals(Map.of("form_instance_id", instanceId, "pressure", 12, "note", "ok"),
                formDataService.getFormData(instanceId, formDefineId));

        // An update carrying only note must leave pressure at 12, so only the given columns
        // change.
        assertTrue(formDataService.updateFormData(Map.of("note", "leak"), instanceId, formDefineId));
        assertEquals(Map.of("form_instance_id", instanceId, "pressure", 12, "note", "leak"),
                formDataService.getFormData(instanceId, formDefineId));

        assertTrue(formDataService.deleteFormData(instanceId, formDefineId));
        // After deletion the read returns null, not an empty map.
        assertNull(formDataService.getFormData(instanceId, formDefineId));
    }
}
