package com.caldenor.component.form.dao;

import com.caldenor.component.form.entity.FmBase;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 表单Mapper
 **/
@Repository
public interface FormBaseMapper extends BaseDao<FmBase> {

    /**
     * 找到指定的类型（或列表）下对应的表单列表
     *
     * @param typeids  类型列表
     * @param formname 表单名称
     * @return 指定类型下的表单列表
     */
    List<FmBase> getFmBaseList(@Param("typeids") List<String> typeids, @Param("formname") String formname, @Param("tag") String tag);

    /**
     * 根据表单定义Id和版本号获取表单基础信息
     *
     * @param formDefineId
     * @param version
     * @return 表单
     */
    FmBase getFmBaseStructure(long formDefineId, int version);


    /**
     * 获取所有表单的最新版本
     *
     * @return
     */
    List<FmBase> getFmBaseStructureList();


    /**
     * 获取历史版本的表单
     *
     * @return
     */
    List<FmBase> getHisFmBaseStructureList(long id);

    /**
     * 根据FormDefineId, 获取所有版本的表单基础信息
     *
     * @param id
     * @return
     */
    List<FmBase> findByFormDefineId(long id);
}
