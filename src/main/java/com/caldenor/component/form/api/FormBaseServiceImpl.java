package com.caldenor.component.form.api;

import com.caldenor.cole.flower.common.tool.IdGenerator;
import com.caldenor.component.form.dao.FormBaseMapper;
import com.caldenor.component.form.dao.FormItemMapper;
import com.caldenor.component.form.entity.FmBase;
import com.caldenor.component.form.entity.FmItem;
import com.caldenor.component.form.util.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FormBaseServiceImpl implements FormBaseService {

    @Autowired
    private FormBaseMapper formBaseMapper;
    @Autowired
    private FormItemMapper formItemMapper;


    /**
     * Each save starts a new form: the row id and formDefineId are both freshly generated,
     * overwriting any values the caller set.
     */
    @Override
    public long save(FmBase entity) {
        long id = IdGenerator.getId();
        entity.setId(id);
        entity.setFormDefineId(IdGenerator.getId());
        entity.setCreateTime(new Date());
        formBaseMapper.save(entity);

        // Items are linked to the new row id, not to the formDefineId. A null or empty list saves
        // no items.
        saveItems(id, entity.getFmItems());

        return id;
    }

    @Override
    public boolean update(FmBase entity) {
        // Edits never overwrite a row. If the JSON of the stored row differs from the incoming
        // entity, a new row is inserted with a new id, version + 1 and the stored formDefineId;
        // version 3 becomes 4, for example, and the entity's items are saved under the new id.
        // Identical JSON inserts nothing, and true is returned either way.
        FmBase fmBase = formBaseMapper.findById(entity.getId());
        String storedJson = JsonUtil.objectToJson(fmBase);
        String entityJson = JsonUtil.objectToJson(entity);
        boolean unchanged = entityJson.equals(storedJson);
        if (!unchanged) {
            Integer version = fmBase.getVersion();
            Long formDefineId = fmBase.getFormDefineId();
            entity.setId(IdGenerator.getId());
            entity.setVersion(version + 1);
            entity.setFormDefineId(formDefineId);
            entity.setUpdateTime(new Date());
            formBaseMapper.save(entity);
            saveItems(entity.getId(), entity.getFmItems());
        }
        return true;
    }

    @Override
    public boolean delete(long id) {
        // Items are removed first so that no item keeps a formId whose row is gone.
        formItemMapper.deleteByFormId(id);
        return formBaseMapper.delete(id);
    }


    @Override
    public List<FmBase> findAll() {
        return formBaseMapper.findAll();
    }

    @Override
    public FmBase findById(long id) {
        return formBaseMapper.findById(id);
    }

    @Override
    public List<FmBase> getFmBaseList(String typeIds, String formName, String tag) {
        List<String> ids = new ArrayList<>();
        // Null or empty typeIds pass an empty list to the mapper rather than null. "a,b" becomes
        // ["a","b"], and parts are not trimmed.
        if (typeIds != null && !typeIds.isEmpty()) {
            ids = Arrays.asList(typeIds.split(","));
        }
        return formBaseMapper.getFmBaseList(ids, formName, tag);
    }

    /**
     * 复制表单，表单名称为原名称+_副本
     *
     * @param formId
     * @return
     */
    @Override
    public FmBase copy(long formId) {
        // The copy becomes a separate form with a new id, a new formDefineId and its version reset
        // to 1, with copies of the original's items.
        FmBase fmBase = formBaseMapper.findById(formId);
        String name = fmBase.getName();
        fmBase.setId(IdGenerator.getId());
        fmBase.setName(name + "_副本");
        fmBase.setVersion(1);
        fmBase.setFormDefineId(IdGenerator.getId());
        formBaseMapper.save(fmBase);
        List<FmItem> items = formItemMapper.findByFormId(formId);
        saveItems(fmBase.getId(), items);
        fmBase.setFmItems(items);
        return fmBase;
    }

    /**
     * Saves the items under the form row formId, each with a new id. A null or empty list saves none.
     */
    private void saveItems(long formId, List<FmItem> items) {
        if (items != null && !items.isEmpty()) {
            for (FmItem item : items) {
                item.setFormId(formId);
                item.setId(IdGenerator.getId());
            }
            formItemMapper.createFmItemList(items);
        }
    }

    /**
     * 一键创建表单
     *
     * @param fmBaseList
     * @return
     */
    @Override
    public boolean createFmBaseList(List<FmBase> fmBaseList) {
        // Returns true once every save has run. An exception stops the loop, earlier saves remain,
        // the exception is printed and false is returned. An empty list returns false.
        boolean flag = false;
        try {
            for (FmBase fmBase : fmBaseList) {
                save(fmBase);
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }
        return flag;
    }


    /**
     * 根据表单定义Id和版本号获取表单结构
     * @param formDefineId 表单定义Id
     * @param version 版本号
     * @return
     */
    @Override
    public FmBase getFmBaseStructure(long formDefineId,int version) {
         return formBaseMapper.getFmBaseStructure(formDefineId, version);
    }

    /**
     * 获取表单结构列表
     *
     * @return
     */
    @Override
    public List<FmBase> getFmBaseStructureList() {
        return formBaseMapper.getFmBaseStructureList();
    }


    /**
     * @param formDefineId 表单定义Id
     * @param isHis 为true时不按表单定义Id过滤
     * @return 历史表单结构
     */
    @Override
    public List<FmBase> getHisFmBaseStructureList(long formDefineId, boolean isHis) {
        // When isHis is true, formDefineId is ignored and the mapper is queried with 0L.
        List<FmBase> list;
        if (isHis)
            list = formBaseMapper.getHisFmBaseStructureList(0L);
        else
            list = formBaseMapper.findByFormDefineId(formDefineId);
        return list;
    }

}
