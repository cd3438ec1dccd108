package com.fenvetro.dynamic.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A top-level dynamic category in the category tree; its children are ChildCategoryBean nodes.
 */
public class CategoryBean extends BaseExpandNode {
    private List<BaseNode> childNode;
    private int id;
    private String name;

    public CategoryBean(List<BaseNode> childNode, int id, String name) {
        this.childNode = childNode;
        this.id = id;
        this.name = name;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
