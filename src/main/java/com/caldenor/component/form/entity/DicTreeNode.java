package com.caldenor.component.form.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A dictionary entry in its tree, with its child entries
 **/
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class DicTreeNode {

    /**
     * Primitive, so that comparing it with a parentId compares values.
     */
    private long id;

    private String text;

    private Long parentid;

    private Long groupId;

    private String groupName;

    @Builder.Default
    private List<DicTreeNode> children = new ArrayList<>();
}
