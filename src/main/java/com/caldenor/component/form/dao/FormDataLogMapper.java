package com.caldenor.component.form.dao;

import com.caldenor.component.form.entity.FmDataLog;

import org.springframework.stereotype.Repository;

/**
 *  form数据log
 **/
@Repository
public interface FormDataLogMapper extends BaseDao<FmDataLog> {

}
