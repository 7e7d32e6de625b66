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
     * Removes only the entries under dicId; the entry dicId itself needs delete.
     */
    boolean deleteByParentID(long dicId);

    /**
     * The parameter is named type but is passed as the parent ID.
     */
    List<FmDictionary> getFmDictionaryDataByParentID(long type);

    List<TableMeta> getMetaTable();

    List<FmDictionary> getDictGroup();

    List<FmDictionary> getDictByGroupId(long groupId);
}
