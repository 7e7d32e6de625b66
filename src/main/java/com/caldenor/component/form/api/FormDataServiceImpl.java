/*
 * Keeps form values in the data table named by the form's stored rows. Each call first resolves
 * that table name from the define id, then hands the values and the name to FormDataDao. A
 * submitted row gets a generated instance id, and later calls address it by that id.
 */
package com.caldenor.component.form.api;

import com.caldenor.cole.flower.common.tool.IdGenerator;
import com.caldenor.component.form.dao.FormBaseMapper;
import com.caldenor.component.form.dao.FormDataDao;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("formService")
public class FormDataServiceImpl implements FormDataService {

    @Autowired
    FormDataDao formDataDao;

    @Autowired
    private FormBaseMapper formBaseMapper;


    /**
     * Stores the values as a new row, in its form_instance_id column a new instance id, which is
     * returned.
     */
    @Override
    public long submitFormData(Map<String, Object> properties, long formDefineId) {
        long formInstanceId = IdGenerator.getId();
        // Copying leaves the caller's map unchanged. The instance id is put last, or it replaces a
        // caller-supplied form_instance_id in that key's place.
        Map<String, Object> row = new LinkedHashMap<>(properties);
        row.put("form_instance_id", formInstanceId);
        formDataDao.submitFormData(row, tableName(formDefineId));
        return formInstanceId;
    }

    @Override
    public boolean updateFormData(Map<String, Object> properties, long formInstanceId, long formDefineId) {
        formDataDao.updateFormData(properties, formInstanceId, tableName(formDefineId));
        // Always returns true, so only an exception from the lookup or the DAO reports a failure.
        return true;
    }

    @Override
    public boolean deleteFormData(long formInstanceId, long formDefineId) {
        return formDataDao.deleteFormData(formInstanceId, tableName(formDefineId));
    }

    @Override
    public Map<String, Object> getFormData(long formInstanceId, long formDefineId) {
        return formDataDao.getFormData(formInstanceId, tableName(formDefineId));
    }

    /**
     * The data table that the newest version of the form names.
     */
    private String tableName(long formDefineId) {
        // Queried anew on every call. If no form row has this define id, get(0) throws
        // IndexOutOfBoundsException before the DAO is reached.
        return formBaseMapper.findByFormDefineId(formDefineId).get(0).getTableName();
    }
}
