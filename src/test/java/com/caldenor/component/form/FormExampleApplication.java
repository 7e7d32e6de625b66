package com.caldenor.component.form;

import com.caldenor.component.form.api.FormDictionaryService;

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
        ConfigurableApplicationContext context = SpringApplication.run(FormExampleApplication.class, args);
        System.out.println("Field types: " + context.getBean(FormDictionaryService.class).getFieldType());
    }
}
