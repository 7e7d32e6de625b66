/*
 * Integration tests for the form type, rule and data log services. Each test saves through a
 * service, relying on save to write a generated id into the object, then reads it back by that id,
 * updates, lists and deletes it. The type test also builds a small tree to check how getTypeTree
 * nests children and which nodes it puts at the top.
 */
package com.caldenor.component.form;

import com.caldenor.component.form.api.FormDataLogService;
import com.caldenor.component.form.api.FormRuleService;
import com.caldenor.component.form.api.FormTypeService;
import com.caldenor.component.form.entity.FmDataLog;
import com.caldenor.component.form.entity.FmRule;
import com.caldenor.component.form.entity.FmType;
import com.caldenor.component.form.entity.TypeTreeNode;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest
class FormTypeRuleLogTest {

    @Autowired
    private FormTypeService formTypeService;

    @Autowired
    private FormRuleService formRuleService;

    @Autowired
    private FormDataLogService formDataLogService;

    /**
     * Returns the saved object itself, so its filled-in id can serve as the parent of the next
     * type.
     */
    private FmType type(String name, long parentId) {
        FmType type = FmType.builder().name(name).parentId(parentId).build();
        formTypeService.save(type);
        return type;
    }

    @Test
    void keepsTypes() {
        FmType type = type("pipes", -1L);
        assertEquals("pipes", formTypeService.findById(type.getId()).getName());

        type.setName("mains");
        assertTrue(formTypeService.update(type));
        assertEquals("mains", formTypeService.findById(type.getId()).getName());
        // findAll must hold an entry equal in every field, so both the parentId -1 and the new
        // name must have been stored.
        assertTrue(formTypeService.findAll().contains(type));

        assertTrue(formTypeService.delete(type.getId()));
        assertNull(formTypeService.findById(type.getId()));
    }

    @Test
    void nestsTypeTree() {
        // Builds network with water and gas under it, and valves and pumps under water.
        FmType root = type("network", -1L);
        FmType water = type("water", root.getId());
        FmType gas = type("gas", root.getId());
        FmType valves = type("valves", water.getId());
        FmType pumps = type("pumps", water.getId());

        TypeTreeNode tree = formTypeService.getTypeTree().stream()
                .filter(node -> node.getId().equals(root.getId())).findFirst().orElseThrow();
        // Children keep save order: water before gas, and valves before pumps.
        assertEquals(List.of("water", "gas"), tree.getChildren().stream().map(TypeTreeNode::getText).toList());
        TypeTreeNode waterNode = tree.getChildren().get(0);
        assertEquals(List.of(valves.getId(), pumps.getId()),
                waterNode.getChildren().stream().map(TypeTreeNode::getId).toList());
        assertEquals(water.getId(), waterNode.getChildren().get(1).getParentid());
        assertTrue(tree.getChildren().get(1).getChildren().isEmpty());
        // Only top-level types become roots, so gas, whose parent is network, must not appear at
        // the top.
        assertTrue(formTypeService.getTypeTree().stream().noneMatch(node -> node.getId().equals(gas.getId())));
    }

    @Test
    void keepsRules() {
        FmRule rule = FmRule.builder().formId(5L).name("range").content("x > 0").build();
        formRuleService.save(rule);
        assertEquals("x > 0", formRuleService.findById(rule.getId()).getContent());

        rule.setContent("x > 1");
        assertTrue(formRuleService.update(rule));
        // Equality over all fields shows that the update stored the new content and kept formId
        // and name.
        assertEquals(rule, formRuleService.findById(rule.getId()));
        assertTrue(formRuleService.findAll().contains(rule));

        assertTrue(formRuleService.delete(rule.getId()));
        assertNull(formRuleService.findById(rule.getId()));
    }

    @Test
    void keepsDataLogs() throws InterruptedException {
        FmDataLog log = FmDataLog.builder().formId(5L).formVersion(2).formInstanceId(9L).operateType("submit")
                .operateUser(3L).build();
        formDataLogService.save(log);
        // The caller sets no operateTime, so the service is expected to stamp it on save.
        Date saved = formDataLogService.findById(log.getId()).getOperateTime();
        assertEquals("submit", formDataLogService.findById(log.getId()).getOperateType());

        // The pause lets the update's time come out later than the save's time, so after() can
        // tell the two apart.
        Thread.sleep(5);
        log.setOperateType("update");
        assertTrue(formDataLogService.update(log));
        FmDataLog updated = formDataLogService.findById(log.getId());
        assertEquals("update", updated.getOperateType());
        // Unchanged fields such as formVersion must survive the update, while operateTime is
        // stamped again.
        assertEquals(2, updated.getFormVersion());
        assertTrue(updated.getOperateTime().after(saved));
        assertTrue(formDataLogService.findAll().stream().anyMatch(l -> l.getId().equals(log.getId())));

        assertTrue(formDataLogService.delete(log.getId()));
        assertNull(formDataLogService.findById(log.getId()));
    }
}
