/*
 * Delegates each operation on FmRule records to the FormRuleMapper method of the same name. Only
 * save adds anything, a new id from IdGenerator.
 */
package com.caldenor.component.form.api;

import com.caldenor.cole.flower.common.tool.IdGenerator;
import com.caldenor.component.form.dao.FormRuleMapper;
import com.caldenor.component.form.entity.FmRule;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FormRuleServiceImpl implements FormRuleService {

    @Autowired
    private FormRuleMapper formRuleMapper;

    @Override
    public long save(FmRule rule) {
        // Replaces any caller-set id. The new id is left on the passed rule, while the return
        // value is whatever the mapper's save gives.
        rule.setId(IdGenerator.getId());
        return formRuleMapper.save(rule);
    }

    @Override
    public boolean update(FmRule rule) {
        return formRuleMapper.update(rule);
    }

    @Override
    public boolean delete(long id) {
        return formRuleMapper.delete(id);
    }

    @Override
    public List<FmRule> findAll() {
        return formRuleMapper.findAll();
    }

    @Override
    public FmRule findById(long id) {
        return formRuleMapper.findById(id);
    }
}
