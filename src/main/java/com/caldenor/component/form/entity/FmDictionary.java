/*
 * Holds one dictionary entry: its text, its parent entry and its group, with Lombok-made
 * accessors, equality and builder.
 */
package com.caldenor.component.form.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 字典项: top-level entries have parentId -1
 **/
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class FmDictionary {

    private Long id;

    private String text;

    private Long parentId;

    private Long groupId;

    private String groupName;
}
