package com.caldenor.component.form;

import com.caldenor.cole.flower.common.enumeration.EInspectItemType;
import com.caldenor.component.form.api.FormDictionaryService;
import com.caldenor.component.form.entity.FieldType;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.junit.jupiter.api.Assertions.assertEquals;

@SpringBootTest
class FormDictionaryServiceTest {

    @Autowired
    private FormDictionaryService formDictionaryService;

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
}
