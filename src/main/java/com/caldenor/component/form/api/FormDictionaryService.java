/*
 * Dictionary entries grouped and linked by parent id. They are read back as trees, whole or per
 * group, and saved or updated a group at a time from JSON, alongside a field-type list.
 */
package com.caldenor.component.form.api;

import com.alibaba.fastjson.JSONObject;
import com.caldenor.component.form.entity.DicTreeNode;
import com.caldenor.component.form.entity.FieldType;
import com.caldenor.component.form.entity.FmDictionary;

import java.util.List;

public interface FormDictionaryService extends BaseService<FmDictionary> {

    boolean deleteByParentID(long parentID);

    List<FmDictionary> getFmDictionaryDataByParentID(long parentID);

    List<DicTreeNode> getDicTree();

    List<FieldType> getFieldType();

    List<FmDictionary> getDictGroup();

    List<DicTreeNode> getDictByGroupId(long groupId);

    boolean saveDic(JSONObject jsonObject);

    boolean updateDic(JSONObject jsonObject);
}
