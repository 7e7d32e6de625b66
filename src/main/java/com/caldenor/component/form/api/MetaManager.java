/*
 * Reads table descriptions from the dictionary mapper and fills in their fields from the workspace
 * that FormConnect returns. The workspace is fetched anew on each call.
 */
package com.caldenor.component.form.api;

import com.ecity.datasource.IWorkspace;
import com.ecity.exception.EcityException;
import com.caldenor.component.form.common.FormConnect;
import com.caldenor.component.form.dao.FormDictionaryMapper;
import com.caldenor.component.form.entity.TableMeta;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("metaService")
public class MetaManager  implements IMetaManager{

    @Autowired
    private FormDictionaryMapper formDictionaryMapper;

    @Override
    public List<TableMeta> getTableMeta() throws EcityException {

        IWorkspace workspace= FormConnect.getWorkspace();
        List<TableMeta> metas= formDictionaryMapper.getMetaTable();
        // One workspace lookup per listed table. The metas are filled in place and returned in the
        // mapper's order.
        for (int i=0;i<metas.size();i++){
            String tableName=metas.get(i).getTableName();
             TableMeta meta=metas.get(i);
             meta.setTableFields(workspace.getTableClass(tableName).getFields());
        }
        return metas;
    }

    @Override
    public TableMeta getTableMeta(String name) throws EcityException {
        IWorkspace workspace= FormConnect.getWorkspace();
        List<TableMeta> metas= formDictionaryMapper.getMetaTable();
        for (int i=0;i<metas.size();i++){
            String tbName=metas.get(i).getTableName();
            // Names match case-insensitively, the first match wins, and only that table's fields
            // are loaded. A null name or no match returns null, after the mapper query has still
            // run.
            if (name!=null && name.equalsIgnoreCase(tbName)){
                metas.get(i).setTableFields(workspace.getTableClass(tbName).getFields());
                return metas.get(i);
            }
        }
        return null;
    }
}
