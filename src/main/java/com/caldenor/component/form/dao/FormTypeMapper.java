package com.caldenor.component.form.dao;

import com.caldenor.component.form.entity.FmType;

import org.springframework.stereotype.Repository;

/**
 * 表单分类Mapper
 **/
@Repository
public interface FormTypeMapper extends BaseDao<FmType> {

}
