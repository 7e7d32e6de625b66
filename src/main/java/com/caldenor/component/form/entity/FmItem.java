/*
 * Definition of one form field; Lombok generates accessors, both constructors and a builder.
 */
package com.caldenor.component.form.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 表单字段
 **/
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class FmItem {

    private Long id;

    private Long formId;

    private String fieldName;

    private String fieldAlias;

    private String fieldType;

    private Integer fieldLen;

    private String defaultValue;

    private Integer fieldIndex;

    private Integer mtFrom;

    private String mtKey;

    private Integer required;

    private Integer visible;

    /**
     * Lombok derives getEditbale and setEditbale from this spelling, so callers must use it as
     * written.
     */
    private Integer editbale;

    /**
     * Likewise, accessors are getMinumum and setMinumum.
     */
    private Long minumum;

    private Long maximum;

    private Integer precision;

    private Integer increase;

    private String refName;
}
