package com.caldenor.component.form.dao;

import com.caldenor.component.form.entity.FmRule;

import org.springframework.stereotype.Repository;

/**
 * 表单规则Mapper
 **/
@Repository
public interface FormRuleMapper extends BaseDao<FmRule> {

}
