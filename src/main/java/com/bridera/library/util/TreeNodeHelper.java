/*
 * Static tree utilities for TreeNode lists: link nodes by id and parent id, pick out the roots,
 * set expand flags, and flatten the expanded parts in display order.
 */
package com.bridera.library.util;

import com.bridera.library.model.TreeNode;

import java.util.ArrayList;
import java.util.List;

public class TreeNodeHelper {

    /**
     * 建立树形关系
     */
    public static <T extends TreeNode> void init(List<T> list) {
        // Compares each pair once and checks both directions, so a child may come before or after
        // its parent in the list. It only appends to child lists, so they are expected to start
        // empty. The cost grows with the square of the list size.
        for (int i = 0; i < list.size() - 1; i++) {
            TreeNode current = list.get(i);
            for (int j = i + 1; j < list.size(); j++) {
                TreeNode compare = list.get(j);

                if (current.getId() == compare.getParentId()) {
                    current.getChildren().add((T) compare);
                    compare.setParent((T) current);
                } else if (compare.getId() == current.getParentId()) {
                    compare.getChildren().add((T) current);
                    current.setParent((T) compare);
                }
            }
        }
    }

    /**
     * 获取根节点
     */
    public static <T extends TreeNode> List<T> getRoot(List<T> list) {
        List<T> root = new ArrayList<>();
        // Roots keep their input order.
        for (T node : list) {
            if (node.isRoot()) root.add(node);
        }

        return root;
    }

    /**
     * 按级别设置展开
     *
     * @param level        当前等级
     * @param visibleLevel 显示等级
     */
    public static <T extends TreeNode> void setExpandByLevel(List<T> list, int level, int visibleLevel) {
        for (T node : list) {
            // Hidden descendants still get a flag for their own depth, so expanding a node later
            // shows children that already follow the level rule.
            node.setExpand(level < visibleLevel);
            setExpandByLevel(node.getChildren(), level + 1, visibleLevel);
        }
    }

    /**
     * 设置为全部展开
     */
    public static <T extends TreeNode> void setAllExpand(List<T> list) {
        for (T node : list) {
            node.setExpand(true);
            setAllExpand(node.getChildren());
        }
    }

    /**
     * 按展开方式排序
     */
    public static <T extends TreeNode> void sort(List<T> list, List<T> result) {
        // Pre-order walk: each node is added before its descendants, which are visited only while
        // it is expanded, giving the rows in on-screen order.
        for (T node : list) {
            result.add(node);
            if (node.isExpand()) sort(node.getChildren(), result);
        }
    }
}
