package com.fenvetro.dynamic.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;
import java.util.Objects;

/**
 * A second-level dynamic category. It is also posted on the EventBus when picked; two beans with
 * the same id and name are equal.
 */
public class ChildCategoryBean extends BaseNode {
    private int id;
    private String name;

    public ChildCategoryBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChildCategoryBean)) return false;
        ChildCategoryBean that = (ChildCategoryBean) o;
        return id == that.id && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
