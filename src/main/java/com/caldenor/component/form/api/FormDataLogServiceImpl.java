/*
 * Passes each operation on FmDataLog records straight to FormDataLogMapper. Save also stamps a new
 * id and the operation time, and update stamps the operation time.
 */
package com.caldenor.component.form.api;

import com.caldenor.cole.flower.common.tool.IdGenerator;
import com.caldenor.component.form.dao.FormDataLogMapper;
import com.caldenor.component.form.entity.FmDataLog;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FormDataLogServiceImpl implements FormDataLogService {

    @Autowired
    private FormDataLogMapper formDataLogMapper;

    @Override
    public long save(FmDataLog dataLog) {
        // Any id the caller set is replaced, and the value returned is the mapper's save result,
        // not necessarily this id.
        dataLog.setId(IdGenerator.getId());
        dataLog.setOperateTime(new Date());
        return formDataLogMapper.save(dataLog);
    }

    @Override
    public boolean update(FmDataLog dataLog) {
        // The stored time therefore becomes that of the latest update, not of the first save.
        dataLog.setOperateTime(new Date());
        return formDataLogMapper.update(dataLog);
    }

    @Override
    public boolean delete(long id) {
        return formDataLogMapper.delete(id);
    }

    @Override
    public List<FmDataLog> findAll() {
        return formDataLogMapper.findAll();
    }

    @Override
    public FmDataLog findById(long id) {
        return formDataLogMapper.findById(id);
    }

}
