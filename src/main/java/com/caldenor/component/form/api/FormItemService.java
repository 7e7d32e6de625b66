/*
 * Common operations for form items, plus finding or deleting all items of one form by formId.
 */
package com.caldenor.component.form.api;

import com.caldenor.component.form.entity.FmItem;

import java.util.List;

public interface FormItemService extends BaseService<FmItem> {

    List<FmItem> findByFormId(long formId);

    boolean deleteByFormId(long formId);

}
