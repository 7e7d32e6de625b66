package com.caldenor.component.form.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A form type in the type tree, with its child types
 **/
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class TypeTreeNode {

    private Long id;

    private String text;

    private Long parentid;

    @Builder.Default
    private List<TypeTreeNode> children = new ArrayList<>();
}
