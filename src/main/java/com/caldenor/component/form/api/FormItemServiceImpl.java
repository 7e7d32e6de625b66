/*
 * Thin service over FormItemMapper, where each method calls the mapper method of the same name and
 * returns its result. Save first assigns a new id.
 */
package com.caldenor.component.form.api;

import com.caldenor.cole.flower.common.tool.IdGenerator;
import com.caldenor.component.form.dao.FormItemMapper;
import com.caldenor.component.form.entity.FmItem;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FormItemServiceImpl implements FormItemService {

    @Autowired
    private FormItemMapper formItemMapper;


    @Override
    public long save(FmItem item) {
        // Any id already set is replaced, and the returned value is the mapper's, not necessarily
        // this id.
        item.setId(IdGenerator.getId());
        return formItemMapper.save(item);
    }

    @Override
    public boolean update(FmItem item) {
        return formItemMapper.update(item);
    }

    @Override
    public boolean delete(long id) {
        return formItemMapper.delete(id);
    }

    @Override
    public List<FmItem> findAll() {
        return formItemMapper.findAll();
    }

    @Override
    public FmItem findById(long id) {
        return formItemMapper.findById(id);
    }

    @Override
    public List<FmItem> findByFormId(long formId) {
        return formItemMapper.findByFormId(formId);
    }

    @Override
    public boolean deleteByFormId(long formId) {
        return formItemMapper.deleteByFormId(formId);
    }
}
