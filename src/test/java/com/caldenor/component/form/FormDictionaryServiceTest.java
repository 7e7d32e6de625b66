/*
 * Integration tests for the dictionary service and the table metadata manager. Dictionary trees go
 * in as fastjson objects with a groupName and a nested fields array whose nodes carry text and
 * children. They come back as DicTreeNode trees for one group through getDictByGroupId, or across
 * groups through getDicTree. Flat entries are kept through their own save, update, find and delete
 * calls, and table metadata is read for the tables listed in fm_meta_table.
 */
package com.caldenor.component.form;

import com.alibaba.fastjson.JSON;
import com.caldenor.cole.flower.common.enumeration.EInspectItemType;
import com.caldenor.cole.flower.common.tool.IdGenerator;
import com.caldenor.component.form.api.FormDictionaryService;
import com.caldenor.component.form.api.IMetaManager;
import com.caldenor.component.form.entity.DicTreeNode;
import com.caldenor.component.form.entity.FieldType;
import com.caldenor.component.form.entity.FmDictionary;
import com.caldenor.component.form.entity.TableMeta;
import com.ecity.datasource.TableField;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest
class FormDictionaryServiceTest {

    @Autowired
    private FormDictionaryService formDictionaryService;

    @Autowired
    private IMetaManager metaManager;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Maps nodes to their texts so that sibling order can be compared directly.
     */
    private static List<String> texts(List<DicTreeNode> nodes) {
        return nodes.stream().map(DicTreeNode::getText).toList();
    }

    /**
     * Saves a tree: pipe (steel (thin, thick), cast), valve; and returns its groupId.
     */
    private long saveTree(String groupName) {
        // The group id is found by name because saveDic returns only a boolean, so the caller must
        // pass a unique name; orElseThrow fails the test if the group is missing.
        assertTrue(formDictionaryService.saveDic(JSON.parseObject("{groupName:'" + groupName + "', fields:["
                + "{text:'pipe', children:[{text:'steel', children:[{text:'thin', children:[]},"
                + "{text:'thick', children:[]}]}, {text:'cast', children:[]}]},"
                + "{text:'valve', children:[]}]}")));
        return formDictionaryService.getDictGroup().stream().filter(g -> g.getGroupName().equals(groupName))
                .findFirst().orElseThrow().getGroupId();
    }

    /**
     * Field types must mirror EInspectItemType's constants one for one, in declaration order.
     */
    @Test
    void listsFieldTypes() {
        List<FieldType> types = formDictionaryService.getFieldType();
        EInspectItemType[] expected = EInspectItemType.values();
        assertEquals(expected.length, types.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i].getValue(), types.get(i).getValue());
            assertEquals(expected[i].getText(), types.get(i).getText());
        }
    }

    @Test
    void savesDictionaryTree() {
        long groupId = saveTree("materials" + IdGenerator.getId());

        // Roots and their children come back in the order they were given.
        List<DicTreeNode> roots = formDictionaryService.getDictByGroupId(groupId);
        assertEquals(List.of("pipe", "valve"), texts(roots));
        DicTreeNode pipe = roots.get(0);
        assertEquals(List.of("steel", "cast"), texts(pipe.getChildren()));
        DicTreeNode steel = pipe.getChildren().get(0);
        assertEquals(List.of("thin", "thick"), texts(steel.getChildren()));
        // Each child points at its parent's id, and every level carries the group id, the third
        // level included.
        assertEquals(pipe.getId(), steel.getParentid());
        assertEquals(groupId, steel.getChildren().get(1).getGroupId());

        // getDicTree must include this group's pipe root with both of its children.
        assertTrue(formDictionaryService.getDicTree().stream()
                .anyMatch(root -> root.getId() == pipe.getId() && root.getChildren().size() == 2));
    }

    @Test
    void updatesDictionaryTree() {
        String groupName = "fittings" + IdGenerator.getId();
        long groupId = saveTree(groupName);
        DicTreeNode pipe = formDictionaryService.getDictByGroupId(groupId).get(0);
        long steel = pipe.getChildren().get(0).getId();

        // Nodes with a known id are renamed in place, and nodes without an id or with id -1 are
        // added. Nodes left out are kept, so valve stays at the top, cast stays under tube, and
        // thin and thick stay ahead of new under iron.
        assertTrue(formDictionaryService.updateDic(JSON.parseObject("{groupId:" + groupId + ", groupName:'"
                + groupName + "', fields:[{id:" + pipe.getId() + ", parentId:-1, text:'tube', children:["
                + "{id:" + steel + ", parentId:" + pipe.getId() + ", text:'iron', children:[{text:'new', children:[]}]},"
                + "{id:-1, text:'copper', children:[]}]}, {text:'tap', children:[]}]}")));

        List<DicTreeNode> roots = formDictionaryService.getDictByGroupId(groupId);
        assertEquals(List.of("tube", "valve", "tap"), texts(roots));
        assertEquals(List.of("iron", "cast", "copper"), texts(roots.get(0).getChildren()));
        assertEquals(List.of("thin", "thick", "new"), texts(roots.get(0).getChildren().get(0).getChildren()));
    }

    @Test
    void keepsDictionaryEntries() {
        // Here the caller sets the ids of flat entries instead of leaving them to save.
        FmDictionary parent = FmDictionary.builder().id(IdGenerator.getId()).text("unit").parentId(-1L).build();
        formDictionaryService.save(parent);
        for (String text : List.of("m", "mm")) {
            formDictionaryService.save(FmDictionary.builder().id(IdGenerator.getId()).text(text)
                    .parentId(parent.getId()).build());
        }
        // Children are found by parent id and come back in save order.
        assertEquals(List.of("m", "mm"), formDictionaryService.getFmDictionaryDataByParentID(parent.getId())
                .stream().map(FmDictionary::getText).toList());

        parent.setText("units");
        assertTrue(formDictionaryService.update(parent));
        // Equality over all fields means the stored entry matches the object exactly, null group
        // fields included.
        assertEquals(parent, formDictionaryService.findById(parent.getId()));
        assertTrue(formDictionaryService.findAll().contains(parent));

        // deleteByParentID removes only the children, and the parent stays until it is deleted by
        // its own id.
        assertTrue(formDictionaryService.deleteByParentID(parent.getId()));
        assertTrue(formDictionaryService.getFmDictionaryDataByParentID(parent.getId()).isEmpty());
        assertEquals("units", formDictionaryService.findById(parent.getId()).getText());
        assertTrue(formDictionaryService.delete(parent.getId()));
        assertNull(formDictionaryService.findById(parent.getId()));
    }

    @Test
    void describesRegisteredTables() throws Exception {
        // A table counts as registered once its name is a row in fm_meta_table; on conflict do
        // nothing lets the test run again on the same database.
        jdbcTemplate.execute("create table if not exists meta_test_pipe (id bigint, diameter numeric)");
        jdbcTemplate.execute("insert into fm_meta_table values ('meta_test_pipe') on conflict do nothing");

        TableMeta listed = metaManager.getTableMeta().stream()
                .filter(meta -> meta.getTableName().equals("meta_test_pipe")).findFirst().orElseThrow();
        // Columns come back in table order with their database type names, such as numeric for
        // diameter.
        assertEquals(List.of("id", "diameter"), listed.getTableFields().stream().map(TableField::getName).toList());
        assertEquals("numeric", listed.getTableFields().get(1).getType());

        // The upper-case name must still find the table, while unknown and null names give null
        // and no exception.
        assertEquals(2, metaManager.getTableMeta("META_TEST_PIPE").getTableFields().size());
        assertNull(metaManager.getTableMeta("fm_no_such_table"));
        assertNull(metaManager.getTableMeta(null));
    }
}
