/*
 * Stores form types through FormTypeMapper and assembles all of them into a tree. Types with
 * parentId -1 become roots, and findChild hangs the rest beneath them by matching each parentId to
 * a node's id. Save gives each type a new id, and the other calls pass straight through.
 */
package com.caldenor.component.form.api;

import com.caldenor.cole.flower.common.tool.IdGenerator;
import com.caldenor.component.form.dao.FormTypeMapper;
import com.caldenor.component.form.entity.FmType;
import com.caldenor.component.form.entity.TypeTreeNode;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FormTypeServiceImpl implements FormTypeService {

    @Autowired
    private FormTypeMapper formTypeMapper;


    @Override
    public long save(FmType type) {
        // Any id the caller set is overwritten, and the mapper's result is returned rather than
        // this id.
        type.setId(IdGenerator.getId());
        return formTypeMapper.save(type);
    }

    @Override
    public boolean update(FmType type) {
        return formTypeMapper.update(type);
    }

    @Override
    public boolean delete(long id) {
        return formTypeMapper.delete(id);
    }

    @Override
    public List<FmType> findAll() {
        return formTypeMapper.findAll();
    }

    @Override
    public FmType findById(long id) {
        return formTypeMapper.findById(id);
    }

    @Override
    public List<TypeTreeNode> getTypeTree() {

        // Roots are types with parentId -1, and a null parentId throws when unboxed. Types whose
        // parent is absent from the list are left out.
        List<FmType> list = formTypeMapper.findAll();


        List<TypeTreeNode> resultList = new ArrayList<>();
        for (FmType node : list) {

            if (node.getParentId() == -1L) {
                // The type's name becomes the node text, and each root gets its own child list.
                // Roots keep the mapper's row order.
                TypeTreeNode root = TypeTreeNode.builder()
                        .id(node.getId())
                        .text(node.getName())
                        .parentid(node.getParentId())
                        .children(new ArrayList<>()).build();
                findChild(root, list);

                resultList.add(root);

            }
        }
        return resultList;
    }


    /**
     * Depth-first over the whole list, adds each type whose parentId equals root's id, in list
     * order, then finds that type's own children. Parent links must not form a cycle, or the
     * recursion never ends.
     */
    private void findChild(TypeTreeNode root, List<FmType> list) {
        for (FmType l : list) {
            if (root.getId() == l.getParentId().longValue()) {

                TypeTreeNode node = TypeTreeNode.builder()
                        .id(l.getId())
                        .text(l.getName())
                        .parentid(l.getParentId()).build();

                root.getChildren().add(node);
                findChild(node, list);
            }


        }
    }

}
