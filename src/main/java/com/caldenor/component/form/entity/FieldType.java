package com.caldenor.component.form.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A form field type: its value and display text
 **/
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class FieldType {

    private String value;

    private String text;
}
