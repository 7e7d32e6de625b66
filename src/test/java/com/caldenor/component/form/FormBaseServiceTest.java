/*
 * Integration tests for the form service and its field service against the Spring context's
 * database. Each test builds forms through the form helper, which gives each form a unique tag so
 * that searches by tag see only that test's rows. After save, the tests read formDefineId from the
 * same object, so save must fill it in on its argument. Versions are checked through
 * getFmBaseStructure by formDefineId and version number, and field lists are compared in the order
 * the fields were given.
 */
package com.caldenor.component.form;

import com.caldenor.cole.flower.common.tool.IdGenerator;
import com.caldenor.component.form.api.FormBaseService;
import com.caldenor.component.form.api.FormItemService;
import com.caldenor.component.form.entity.FmBase;
import com.caldenor.component.form.entity.FmItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest
class FormBaseServiceTest {

    @Autowired
    private FormBaseService formBaseService;

    @Autowired
    private FormItemService formItemService;

    /**
     * Builds an unsaved form of type 7 whose fields are text fields numbered in argument order;
     * form("x", "a", "b") gives a fieldIndex 0 and b fieldIndex 1, because the list's size before
     * each add is the next index. The tag takes a fresh rising id, so two calls never share a tag.
     */
    private FmBase form(String name, String... fieldNames) {
        List<FmItem> items = new ArrayList<>();
        for (String fieldName : fieldNames) {
            items.add(FmItem.builder().fieldName(fieldName).fieldType("text").fieldIndex(items.size()).build());
        }
        return FmBase.builder().name(name).typeId(7L).tag("t" + IdGenerator.getId()).fmItems(items).build();
    }

    /**
     * Reduces forms to their ids so that whole lists, order included, can be compared with one
     * assertEquals.
     */
    private static List<Long> ids(List<FmBase> forms) {
        return forms.stream().map(FmBase::getId).toList();
    }

    @Test
    void savesFormWithFieldsAsVersionOne() {
        FmBase form = form("inspection", "pressure", "note");
        long id = formBaseService.save(form);

        // A newly saved form is expected at version 1 under the formDefineId that save wrote back
        // into the argument.
        FmBase saved = formBaseService.getFmBaseStructure(form.getFormDefineId(), 1);
        assertEquals(id, saved.getId());
        assertEquals("inspection", saved.getName());
        assertEquals(List.of("pressure", "note"), saved.getFmItems().stream().map(FmItem::getFieldName).toList());

        // A form with no fields must still save and leave no field rows under its id.
        FmBase empty = form("empty");
        long emptyId = formBaseService.save(empty);
        assertEquals(emptyId, formBaseService.getFmBaseStructure(empty.getFormDefineId(), 1).getId());
        assertTrue(formItemService.findByFormId(emptyId).isEmpty());
    }

    @Test
    void updateOfChangedFormAddsVersion() {
        FmBase form = form("v1", "a");
        long id = formBaseService.save(form);
        long formDefineId = form.getFormDefineId();

        // Updating with an unchanged copy that was just read back must not add a version, so the
        // history still holds one entry.
        formBaseService.update(formBaseService.findById(id));
        assertEquals(1, formBaseService.getHisFmBaseStructureList(formDefineId, false).size());

        // Changing the name and updating must store a new version 2 that keeps the field list,
        // while the row under the first id keeps the name v1.
        FmBase changed = formBaseService.getFmBaseStructure(formDefineId, 1);
        changed.setName("v2");
        formBaseService.update(changed);
        FmBase second = formBaseService.getFmBaseStructure(formDefineId, 2);
        assertEquals("v2", second.getName());
        assertEquals(List.of("a"), second.getFmItems().stream().map(FmItem::getFieldName).toList());
        assertEquals("v1", formBaseService.findById(id).getName());

        // History for one formDefineId lists the newest version first, and the old version still
        // carries its one field.
        List<FmBase> versions = formBaseService.getHisFmBaseStructureList(formDefineId, false);
        assertEquals(List.of(second.getId(), id), ids(versions));
        assertEquals(1, versions.get(1).getFmItems().size());

        // With the flag true, the list must contain the superseded version and not the current
        // one, even for the id -5; getFmBaseStructureList is the reverse and lists only latest
        // versions.
        List<Long> older = ids(formBaseService.getHisFmBaseStructureList(-5, true));
        assertTrue(older.contains(id));
        assertFalse(older.contains(second.getId()));
        List<Long> newest = ids(formBaseService.getFmBaseStructureList());
        assertTrue(newest.contains(second.getId()));
        assertFalse(newest.contains(id));
    }

    @Test
    void copyIsNewFormAtVersionOne() {
        FmBase form = form("original", "a");
        long id = formBaseService.save(form);
        // Updating with a different form object that carries the first id makes version 2, with
        // field b instead of a.
        FmBase next = form("original", "b");
        next.setId(id);
        formBaseService.update(next);
        long secondId = formBaseService.getFmBaseStructure(form.getFormDefineId(), 2).getId();

        // Copying version 2 must start a new formDefineId at version 1, append _副本 to the name,
        // carry version 2's fields and leave the source's single field row in place.
        FmBase copy = formBaseService.copy(secondId);
        assertNotEquals(form.getFormDefineId(), copy.getFormDefineId());
        FmBase stored = formBaseService.getFmBaseStructure(copy.getFormDefineId(), 1);
        assertEquals("original_副本", stored.getName());
        assertEquals(copy.getId(), stored.getId());
        assertEquals(List.of("b"), stored.getFmItems().stream().map(FmItem::getFieldName).toList());
        assertEquals(1, formItemService.findByFormId(secondId).size());
    }

    @Test
    void createsListOfForms() {
        FmBase first = form("first", "x");
        FmBase second = form("second");
        // Batch creation must fill formDefineId and id on the given objects, because the lookups
        // below read them from there.
        assertTrue(formBaseService.createFmBaseList(List.of(first, second)));
        assertEquals(1, formBaseService.getFmBaseStructure(first.getFormDefineId(), 1).getFmItems().size());
        assertEquals("second", formBaseService.findById(second.getId()).getName());
        // An empty list reports false, and a batch holding a form with a 300-character name is
        // also expected to report false.
        assertFalse(formBaseService.createFmBaseList(List.of()));
        assertFalse(formBaseService.createFmBaseList(List.of(form("third"), form("x".repeat(300)))));
    }

    @Test
    void searchesByTypesNameAndTag() {
        String tag = "search" + IdGenerator.getId();
        long pump = formBaseService.save(FmBase.builder().name("pump check").typeId(1L).tag(tag).build());
        long valve = formBaseService.save(FmBase.builder().name("valve check").typeId(2L).tag(tag).build());
        formBaseService.save(FmBase.builder().name("meter check").typeId(3L).tag(tag).build());

        // Type ids come as one comma-separated string: "1,2" matches the pump and valve forms in
        // save order, and a null name applies no name filter.
        assertEquals(List.of(pump, valve), ids(formBaseService.getFmBaseList("1,2", null, tag)));
        // An empty type string applies no type filter, and the name matches on part of the text:
        // "valve" finds "valve check".
        assertEquals(List.of(valve), ids(formBaseService.getFmBaseList("", "valve", tag)));
        assertEquals(3, formBaseService.getFmBaseList(null, "", tag).size());
        // Filters combine, so type 1 together with the name valve matches nothing.
        assertTrue(formBaseService.getFmBaseList("1", "valve", tag).isEmpty());
    }

    @Test
    void deletesFormWithItsFields() {
        long id = formBaseService.save(form("gone", "a", "b"));
        assertTrue(ids(formBaseService.findAll()).contains(id));

        // Deleting a form must also remove its field rows.
        assertTrue(formBaseService.delete(id));
        assertNull(formBaseService.findById(id));
        assertTrue(formItemService.findByFormId(id).isEmpty());
    }

    @Test
    void keepsFields() {
        // A fresh id serves as formId, so these field rows belong to no saved form and
        // findByFormId counts only this test's rows.
        long formId = IdGenerator.getId();
        FmItem item = FmItem.builder().formId(formId).fieldName("depth").required(1).maximum(10L).build();
        // save is expected to write the generated id into the item, which the lookups below use.
        formItemService.save(item);
        formItemService.save(FmItem.builder().formId(formId).fieldName("width").build());
        assertEquals(10L, formItemService.findById(item.getId()).getMaximum());

        item.setFieldAlias("Depth");
        assertTrue(formItemService.update(item));
        assertEquals("Depth", formItemService.findById(item.getId()).getFieldAlias());
        assertTrue(formItemService.findAll().stream().anyMatch(i -> i.getId().equals(item.getId())));

        // Deleting one field leaves only width; deleteByFormId then removes the rest.
        assertTrue(formItemService.delete(item.getId()));
        assertEquals(1, formItemService.findByFormId(formId).size());
        assertTrue(formItemService.deleteByFormId(formId));
        assertTrue(formItemService.findByFormId(formId).isEmpty());
    }
}
