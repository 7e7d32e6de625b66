/*
 * Common operations for form types, plus arranging all types into a tree by parent id.
 */
package com.caldenor.component.form.api;

import com.caldenor.component.form.entity.FmType;
import com.caldenor.component.form.entity.TypeTreeNode;

import java.util.List;

public interface FormTypeService extends BaseService<FmType> {

    List<TypeTreeNode> getTypeTree();

}
