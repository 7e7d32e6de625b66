/*
 * Adds form operations to the common ones: filtered listing, copying, bulk creation, and reading
 * form structures by define id and version or as history lists.
 */
package com.caldenor.component.form.api;

import com.caldenor.component.form.entity.FmBase;

import java.util.List;

public interface FormBaseService extends BaseService<FmBase> {

    List<FmBase> getFmBaseList(String typeIds,String formName,String tag);

    FmBase copy(long formId);

    boolean createFmBaseList(List<FmBase> fmBaseList);

    FmBase getFmBaseStructure(long formDefineId, int version);

    List<FmBase> getFmBaseStructureList();

    List<FmBase> getHisFmBaseStructureList(long formDefineId, boolean isHis);
}
