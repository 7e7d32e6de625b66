/*
 * Stores, updates, deletes and reads one form's data rows, each addressed by an instance id and
 * the define id of its form.
 */
package com.caldenor.component.form.api;

import java.util.Map;

public interface FormDataService {

    long submitFormData(Map<String, Object> properties,long formDefineId);

    boolean updateFormData(Map<String, Object> properties,long formInstanceId,long formDefineId);

    boolean deleteFormData(long formInstanceId,long formDefineId);

    Map<String,Object> getFormData(long formInstanceId,long formDefineId);
}
