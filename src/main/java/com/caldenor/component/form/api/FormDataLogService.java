/*
 * Common operations, with nothing added, for FmDataLog entities.
 */
package com.caldenor.component.form.api;

import com.caldenor.component.form.entity.FmDataLog;

public interface FormDataLogService extends BaseService<FmDataLog> {

}
