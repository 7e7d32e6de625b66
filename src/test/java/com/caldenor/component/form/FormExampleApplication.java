/*
 * Starts a Spring Boot context with the component's MyBatis mappers, prints the field types, then
 * saves a two-field form and prints it read back as version 1.
 */
package com.caldenor.component.form;

import com.caldenor.component.form.api.FormBaseService;
import com.caldenor.component.form.api.FormDictionaryService;
import com.caldenor.component.form.entity.FmBase;
import com.caldenor.component.form.entity.FmItem;

import java.util.List;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Example host application: scans the component, its mappers and the settings, then calls the
 * services.
 */
@SpringBootApplication
@MapperScan("com.caldenor.component.form.dao")
public class FormExampleApplication {

    public static void main(String[] args) {
        // Arguments go to Spring Boot, so properties such as form.db-url can be passed on the
        // command line.
        ConfigurableApplicationContext context = SpringApplication.run(FormExampleApplication.class, args);
        System.out.println("Field types: " + context.getBean(FormDictionaryService.class).getFieldType());

        FormBaseService forms = context.getBean(FormBaseService.class);
        // No type, tag or table is set here; save is expected to fill formDefineId on this object,
        // which the lookup below reads.
        FmBase form = FmBase.builder().name("Pipe inspection").fmItems(List.of(
                FmItem.builder().fieldName("pressure").fieldType("number").fieldIndex(0).build(),
                FmItem.builder().fieldName("note").fieldType("text").fieldIndex(1).build())).build();
        forms.save(form);
        System.out.println("Saved form: " + forms.getFmBaseStructure(form.getFormDefineId(), 1));
    }
}
