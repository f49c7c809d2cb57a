/*
 * Shows a flat list of TreeNode items as a collapsible tree in an AdapterView. setList links the
 * nodes into trees with TreeNodeHelper, sets which nodes start expanded, and flattens the visible
 * ones into list, which backs every BaseAdapter query. Subclasses only build the row views. The
 * adapter is also the click listener: a click reports the node to an optional listener and, when
 * expansion is allowed, toggles the node and flattens again from root.
 */
package com.bridera.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.bridera.library.model.TreeNode;
import com.bridera.library.util.TreeNodeHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class TreeNodeAdapter<T extends TreeNode> extends BaseAdapter implements AdapterView.OnItemClickListener {

    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Depth below which nodes start expanded when setList runs with both flags false; with 1 only
     * top-level nodes are open, so the rows show the roots and their direct children.
     */
    protected int visibleLevel;
    protected boolean isAllExpand;
    protected boolean expandable;
    /**
     * Top-level nodes are kept so a click can flatten the whole tree again from them.
     */
    protected List<T> root;
    protected List<T> list = new ArrayList<>();
    protected OnTreeNodeAdapterListener listener;


    public TreeNodeAdapter(Context context, int visibleLevel, boolean isAllExpand, boolean expandable) {
        this.context = context;
        this.visibleLevel = visibleLevel;
        this.isAllExpand = isAllExpand;
        this.expandable = expandable;
        this.inflater = LayoutInflater.from(context);
    }

    public void setList(List<T> list) {
        TreeNodeHelper.init(list);
        root = TreeNodeHelper.getRoot(list);
        // Either flag opens every node; visibleLevel picks the expanded depth only when both flags
        // are false.
        if (isAllExpand || expandable) {
            TreeNodeHelper.setAllExpand(root);
        } else {
            TreeNodeHelper.setExpandByLevel(root, 0, visibleLevel);
        }
        // Cleared first because sort appends to the list it is given.
        this.list.clear();
        TreeNodeHelper.sort(root, this.list);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return onGetView(position, convertView, parent);
    }

    public abstract View onGetView(int position, View convertView, ViewGroup parent);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        T node = (T) getItem(position);

        // The listener fires before the toggle, so it sees the node's expand state from before the
        // click.
        if (listener != null) listener.onItemClickListener(
                node, parent, view, position, id
        );

        if (!expandable) return;

        node.setExpand(!node.isExpand());
        this.list.clear();
        // Rebuilds the rows, so a collapsed node's descendants drop out and an expanded node's
        // descendants reappear right after it.
        TreeNodeHelper.sort(root, this.list);
        this.notifyDataSetChanged();
    }


    public interface OnTreeNodeAdapterListener<T extends TreeNode> {
        void onItemClickListener(T node, AdapterView<?> parent, View view, int position, long id);
    }

    public void setOnTreeNodeAdapterListener(OnTreeNodeAdapterListener listener) {
        this.listener = listener;
    }
}
