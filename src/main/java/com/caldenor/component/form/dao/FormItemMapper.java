/*
 * Field definitions of a form, loaded and deleted by form ID and inserted in bulk.
 */
package com.caldenor.component.form.dao;

import com.caldenor.component.form.entity.FmItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 表单字段Mapper
 **/
@Repository
public interface FormItemMapper extends BaseDao<FmItem> {
    List<FmItem> findByFormId(long formId);

    /**
     * 根据表单Id删除表单字段
     *
     * @param formId
     * @return
     */
    boolean deleteByFormId(long formId);

    /**
     * Inserts the whole list in one call; the SQL sees the list under the name fmItemList.
     */
    boolean createFmItemList(@Param("fmItemList") List<FmItem> fmItemList);
}
