/*
 * Holds one form category with its name and parent category; nesting through parentId builds the
 * type tree.
 */
package com.caldenor.component.form.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 表单分类: top-level types have parentId -1
 **/
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class FmType {

    private Long id;

    private String name;

    private Long parentId;
}
