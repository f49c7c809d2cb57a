/*
 * Static helpers that treat a forest of MultiLevel nodes as a flattened list of rows, in which a
 * node's children count only while the node is expanded. getCount gives the number of rows,
 * getItem and getMaxItem map a row position back to a node, and the other methods recursively set
 * depth and expand flags.
 */
package com.bridera.library.util;

import com.bridera.library.model.MultiLevel;

import java.util.List;

public class MultiLevelHelper {

    /**
     * index is the row of the first node in roots. Returns the node at position, or an Integer
     * holding the number of rows this subtree used when the position is not in it, so callers must
     * test the type. Example: roots A (expanded, children A1 and A2) and B, with index 0 and
     * position 2: A is row 0, recursion starts at row 1, A1 is row 1, and A2 is row 2 and is
     * returned. Position 4 yields Integer 4.
     */
    public static <T extends MultiLevel> Object getItem(List<T> roots, int index, final int position) {
        int offset = 0;
        if (roots != null) {
            for (int i = 0; i < roots.size(); i++) {
                MultiLevel root = roots.get(i);
                int currentIndex = offset + index;
                if (currentIndex == position) return root;
                offset++;
                if (root.isExpand()) {
                    Object result = getItem(root.getChildren(), offset + index, position);
                    if (result instanceof Integer) {
                        // Skips the rows the expanded subtree used, so the next sibling gets the
                        // right row number.
                        offset += (int) result;
                    } else {
                        return result;
                    }
                }
            }

            return offset;
        }

        return offset;
    }

    /**
     * Walks the rows like getItem, but when the match lies inside a child subtree it returns the
     * node at this level that holds it, so a top-level call yields the top-level ancestor; in the
     * getItem example, position 2 gives A.
     */
    public static <T extends MultiLevel> Object getMaxItem(List<T> roots, int index, final int position) {
        int offset = 0;
        if (roots != null) {
            for (int i = 0; i < roots.size(); i++) {
                MultiLevel root = roots.get(i);
                int currentIndex = offset + index;
                if (currentIndex == position) return root;
                offset++;
                if (root.isExpand()) {
                    Object result = getMaxItem(root.getChildren(), offset + index, position);
                    if (result instanceof Integer) {
                        offset += (int) result;
                    } else {
                        return root;
                    }
                }
            }

            return offset;
        }

        return offset;
    }

    /**
     * Each node counts as one row, and its children's rows count only while it is expanded.
     */
    public static <T extends MultiLevel> int getCount(List<T> roots) {
        int count = 0;
        if (roots != null) {
            for (int i = 0; i < roots.size(); i++) {
                count++;
                MultiLevel root = roots.get(i);
                if (root.isExpand()) {
                    count += getCount(root.getChildren());
                }
            }
        }
        return count;
    }

    public static <T extends MultiLevel> void setLevel(List<T> roots, int level) {
        if (roots == null) return;

        for (int i = 0; i < roots.size(); i++) {
            MultiLevel node = roots.get(i);
            // The node gets the given depth and its children get one more, so a call with 0
            // numbers the roots 0.
            node.setLevel(level);
            setLevel(node.getChildren(), level + 1);
        }
    }

    public static <T extends MultiLevel> void setExpandChildren(List<T> roots) {
        if (roots == null) return;
        for (int i = 0; i < roots.size(); i++) {
            MultiLevel node = roots.get(i);
            node.setExpand(true);
            setExpandChildren(node.getChildren());
        }
    }

    public static <T extends MultiLevel> void setExpandChildrenByLevel(List<T> roots, int level, int visibleLevel) {
        if (roots == null) return;
        for (int i = 0; i < roots.size(); i++) {
            MultiLevel node = roots.get(i);
            // Opens a node only while its depth is below visibleLevel; with 0 and 2, levels 0 and
            // 1 are open and deeper levels are closed.
            node.setExpand(level < visibleLevel);
            setExpandChildrenByLevel(node.getChildren(), level + 1, visibleLevel);
        }
    }


}
