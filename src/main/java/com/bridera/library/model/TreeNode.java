package com.bridera.library.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a tree built from a flat list: each node names its own id and its parent's id, and
 * TreeNodeHelper links them. A node without a parent is a root.
 */
public class TreeNode<T extends TreeNode> {
    private int id;
    private int parentId;
    private T parent;
    private boolean expand;
    private List<T> children = new ArrayList<>();

    public TreeNode(int id, int parentId) {
        this.id = id;
        this.parentId = parentId;
    }

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public T getParent() {
        return parent;
    }

    public void setParent(T parent) {
        this.parent = parent;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<T> getChildren() {
        return children;
    }
}
