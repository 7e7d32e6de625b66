/*
 * Holds one named rule for a form: the form's id and the rule's content text, as Lombok data.
 */
package com.caldenor.component.form.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 表单规则
 **/
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class FmRule {

    private Long id;

    private Long formId;

    private String name;

    private String content;
}
