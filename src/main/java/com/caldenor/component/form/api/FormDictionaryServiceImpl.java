/*
 * Manages dictionary entries stored as flat rows with a group id, a group name and a parent id,
 * where -1 marks a top-level entry. Whole groups arrive as JSON trees: saveDic inserts every node
 * with fresh ids, while updateDic updates nodes that carry an id and inserts the rest. Both walk
 * the tree depth-first, saving each parent before its children. Tree reads turn the flat rows back
 * into nested nodes through toDicTree and findChild, and field types come from the
 * EInspectItemType enum rather than the database.
 */
package com.caldenor.component.form.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.caldenor.cole.flower.common.enumeration.EInspectItemType;
import com.caldenor.cole.flower.common.tool.IdGenerator;
import com.caldenor.component.form.dao.FormDictionaryMapper;
import com.caldenor.component.form.entity.DicTreeNode;
import com.caldenor.component.form.entity.FieldType;
import com.caldenor.component.form.entity.FmDictionary;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FormDictionaryServiceImpl implements FormDictionaryService {

    @Autowired
    private FormDictionaryMapper formDictionaryMapper;

    @Override
    public long save(FmDictionary fmDictionary) {
        // No id is generated here, so the entity must already carry one, as the JSON helpers below
        // set before calling it.
        return formDictionaryMapper.save(fmDictionary);
    }

    @Override
    public boolean update(FmDictionary fmDictionary) {
        return formDictionaryMapper.update(fmDictionary);
    }

    @Override
    public boolean delete(long id) {
        return formDictionaryMapper.delete(id);
    }

    @Override
    public List<FmDictionary> findAll() {
        return formDictionaryMapper.findAll();
    }

    @Override
    public FmDictionary findById(long id) {
        return formDictionaryMapper.findById(id);
    }

    @Override
    public boolean deleteByParentID(long parentID) {
        return formDictionaryMapper.deleteByParentID(parentID);
    }

    @Override
    public List<FmDictionary> getFmDictionaryDataByParentID(long parentID) {
        return formDictionaryMapper.getFmDictionaryDataByParentID(parentID);
    }

    @Override
    public List<DicTreeNode> getDicTree() {
        List<FmDictionary> list = formDictionaryMapper.findAll();
        // Built from every row, so the roots of all groups come back in one list, in the mapper's
        // row order.
        return toDicTree(list);
    }

    @Override
    public List<FieldType> getFieldType() {
        List<FieldType> fieldTypes = new ArrayList<>();
        // One FieldType per enum constant, in declaration order.
        for (EInspectItemType ele : EInspectItemType.values()) {
            FieldType field = new FieldType();
            field.setValue(ele.getValue());
            field.setText(ele.getText());
            fieldTypes.add(field);
        }
        return fieldTypes;
    }

    @Override
    public List<FmDictionary> getDictGroup() {
        return formDictionaryMapper.getDictGroup();
    }

    @Override
    public List<DicTreeNode> getDictByGroupId(long groupId) {

        // Only this group's rows are searched, so a node whose parent row lies outside the group
        // is left out.
        List<FmDictionary> list = formDictionaryMapper.getDictByGroupId(groupId);
        return toDicTree(list);
    }

    @Override
    public boolean saveDic(JSONObject obj) {

        // One fresh group id is shared by every row this call saves, and any ids in the JSON are
        // ignored.
        long groupId = IdGenerator.getId();
        String groupName = obj.getString("groupName");
        JSONArray array = obj.getJSONArray("fields");
        // The fields array and every node's children array must be present, even if empty, since
        // size() is called on each. The method returns true whenever it finishes.
        if (array.size() > 0) {
            for (int i = 0; i < array.size(); i++) {

                JSONObject object = array.getJSONObject(i);
                String text = object.getString("text");
                long parentId = IdGenerator.getId();
                // For fields [{text A, children [{text B, children []}]}], A is saved with
                // parentId -1 and B with A's new id as its parentId, both under the same group.
                FmDictionary fmDictionary = FmDictionary.builder()
                        .id(parentId)
                        .text(text)
                        .parentId(-1L)
                        .groupId(groupId)
                        .groupName(groupName).build();
                JSONArray children = object.getJSONArray("children");
                save(fmDictionary);
                if (children.size() > 0) {
                    saveChildren(children, groupId, groupName, parentId);
                }
            }
        }


        return true;
    }

    /**
     * Saves each node under the enclosing node's id, then recurses with its own new id, so trees
     * of any depth are stored.
     */
    private void saveChildren(JSONArray child, long groupId, String groupName, long parentId) {
        for (int j = 0; j < child.size(); j++) {

            JSONObject object = child.getJSONObject(j);
            String text = object.getString("text");
            long id = IdGenerator.getId();
            FmDictionary fmDictionary = FmDictionary.builder()
                    .id(id)
                    .text(text)
                    .parentId(parentId)
                    .groupId(groupId)
                    .groupName(groupName).build();
            JSONArray children = object.getJSONArray("children");
            save(fmDictionary);
            if (children.size() > 0) {
                saveChildren(children, groupId, groupName, id);
            }
        }
    }


    @Override
    public boolean updateDic(JSONObject obj) {
        // groupId is required, because getLong gives null for a missing key and unboxing that into
        // a long throws.
        long groupId = obj.getLong("groupId");
        String groupName = obj.getString("groupName");
        JSONArray array = obj.getJSONArray("fields");
        if (array.size() > 0) {
            for (int i = 0; i < array.size(); i++) {

                JSONObject object = array.getJSONObject(i);
                Long id = object.getLong("id");
                String text = object.getString("text");
                // An id other than null or -1 marks an existing row to update, and anything else
                // is inserted as a new top-level entry. Rows absent from the JSON are neither
                // deleted nor changed.
                if (id != null && id != -1) {
                    updateChildDic(object, id, text, groupId, groupName);
                } else {
                    long parentId = IdGenerator.getId();
                    FmDictionary fmDictionary = FmDictionary.builder()
                            .id(parentId)
                            .text(text)
                            .parentId(-1L)
                            .groupId(groupId)
                            .groupName(groupName).build();
                    save(fmDictionary);
                    JSONArray children = object.getJSONArray("children");
                    if (children.size() > 0) {
                        saveOrUpdateChildren(children, groupId, groupName, parentId);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Applies updateDic's rule one level down: existing nodes are updated, and new ones are
     * inserted under the enclosing node's id.
     */
    private void saveOrUpdateChildren(JSONArray child, long groupId, String groupName, long parentId) {
        for (int i = 0; i < child.size(); i++) {
            JSONObject object = child.getJSONObject(i);
            Long id = object.getLong("id");
            String text = object.getString("text");
            if (id != null && id != -1) {
                updateChildDic(object, id, text, groupId, groupName);
            } else {
                long newId = IdGenerator.getId();
                FmDictionary fmDictionary = FmDictionary.builder()
                        .id(newId)
                        .text(text)
                        .parentId(parentId)
                        .groupId(groupId)
                        .groupName(groupName).build();
                save(fmDictionary);
                JSONArray children = object.getJSONArray("children");
                if (children.size() > 0) {
                    saveOrUpdateChildren(children, groupId, groupName, newId);
                }
            }
        }
    }


    /**
     * Depth-first, for each row whose parentId equals root's id, in list order, adds a node and
     * then fills in that node's children. The whole list is scanned at each node, and parent links
     * must not form a cycle, or the recursion never ends.
     */
    private void findChild(DicTreeNode root, List<FmDictionary> list) {
        for (FmDictionary l : list) {
            if (root.getId() == l.getParentId()) {

                DicTreeNode node = DicTreeNode.builder()
                        .id(l.getId())
                        .text(l.getText())
                        .groupId(l.getGroupId())
                        .groupName(l.getGroupName())
                        .parentid(l.getParentId()).build();

                root.getChildren().add(node);
                findChild(node, list);
            }


        }
    }


    /**
     * Each row with parentId -1 becomes a root with its own child list. Rows whose parent chain
     * never reaches such a root appear nowhere, and an empty list gives an empty result.
     */
    private List<DicTreeNode> toDicTree(List<FmDictionary> list) {


        List<DicTreeNode> resultList = new ArrayList<>();
        for (FmDictionary node : list) {

            if (node.getParentId() == -1) {
                DicTreeNode root = DicTreeNode.builder()
                        .id(node.getId())
                        .text(node.getText())
                        .groupId(node.getGroupId())
                        .groupName(node.getGroupName())
                        .children(new ArrayList<>())
                        .parentid(node.getParentId()).build();
                findChild(root, list);

                resultList.add(root);

            }
        }
        return resultList;
    }

    private void updateChildDic(JSONObject object, long id, String text, long groupId, String groupName) {
        // The stored parentId comes from this node's own parentId key, not from where it sits in
        // the JSON tree, so even a top-level node is not forced to -1.
        Long parentId = object.getLong("parentId");
        FmDictionary fmDictionary = FmDictionary.builder()
                .id(id)
                .text(text)
                .parentId(parentId)
                .groupId(groupId)
                .groupName(groupName).build();
        update(fmDictionary);
        JSONArray children = object.getJSONArray("children");
        if (children.size() > 0) {
            saveOrUpdateChildren(children, groupId, groupName, id);
        }
    }
}
