/*
 * Dictionary item queries: besides CRUD, items are read and deleted by parent ID or group, plus a
 * table metadata lookup.
 */
package com.caldenor.component.form.dao;

import com.caldenor.component.form.entity.FmDictionary;
import com.caldenor.component.form.entity.TableMeta;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 字典项Mapper
 **/
@Repository
public interface FormDictionaryMapper extends BaseDao<FmDictionary> {

    /**
     * Removes the entries whose parent is the given dictionary ID.
     */
    boolean deleteByParentID(long dicId);

    List<FmDictionary> getFmDictionaryDataByParentID(long parentID);

    List<TableMeta> getMetaTable();

    List<FmDictionary> getDictGroup();

    List<FmDictionary> getDictByGroupId(long groupId);
}
