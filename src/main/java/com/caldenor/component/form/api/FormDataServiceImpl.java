package com.caldenor.component.form.api;

import com.caldenor.component.form.dao.FormDataDao;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name "formService", so lookups by that name resolve to this class.
 */
@Service("formService")
public class FormDataServiceImpl implements FormDataService {

    @Autowired
    FormDataDao formDatadao;


    @Override
    public long submitFormData(Map<String, Object> properties, long formDefineId) {
        formDatadao.submitFormData(properties, "");
        return 0;
    }

    @Override
    public boolean updateFormData(Map<String, Object> properties, long formInstanceId, long formDefineId) {
        formDatadao.updateFormData(properties, formInstanceId, "");
        return true;
    }

    @Override
    public boolean deleteFormData(long formInstanceId, long formDefineId) {
        return formDatadao.deleteFormData(formInstanceId, "");
    }

    @Override
    public Map<String, Object> getFormData(long formInstanceId, long formDefineId) {
        return formDatadao.getFormData(formInstanceId, "");
    }
}
