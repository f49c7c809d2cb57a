package com.bridera.library.model;

import java.util.List;

/**
 * A node of a multi-level menu that already holds its children: its depth (level), whether its
 * children are shown (expand), and the children themselves.
 */
public class MultiLevel<T extends MultiLevel> {
    private int level;
    private boolean expand;
    private List<T> children;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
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

    public void setChildren(List<T> children) {
        this.children = children;
    }
}
