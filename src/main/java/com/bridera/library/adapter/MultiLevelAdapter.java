package com.bridera.library.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.bridera.library.model.MultiLevel;
import com.bridera.library.util.MultiLevelHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a multi-level menu as a flat list of its visible rows. Tapping an entry with children
 * opens or closes it (when expandable); tapping a leaf reports it, with the root entry it belongs
 * to, to the listener.
 */
public abstract class MultiLevelAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    protected Context mContext;
    protected boolean isExpand;
    protected boolean isCheckBox;
    /**
     * Levels shown open when the list is set: 1 shows the roots only, 2 also their children.
     */
    protected int intentNum;
    protected List list = new ArrayList();
    protected OnMultiLevelAdapterListener listener;

    public MultiLevelAdapter(Context mContext, boolean isExpand, boolean isCheckBox, int intentNum, OnMultiLevelAdapterListener listener) {
        this.mContext = mContext;
        this.isExpand = isExpand;
        this.isCheckBox = isCheckBox;
        this.intentNum = intentNum;
        this.listener = listener;
    }

    public void setList(List<? extends MultiLevel> list) {
        this.list = list == null ? new ArrayList() : list;
        MultiLevelHelper.setLevel(this.list, 0);
        MultiLevelHelper.setExpandChildrenByLevel(this.list, 1, intentNum);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return MultiLevelHelper.getCount(list);
    }

    @Override
    public Object getItem(int position) {
        return MultiLevelHelper.getItem(list, 0, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getMyView(position, convertView, parent);
    }

    public abstract View getMyView(int position, View convertView, ViewGroup parent);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MultiLevel item = (MultiLevel) getItem(position);
        if (item.getChildren() != null && item.getChildren().size() > 0) {
            if (isExpand) {
                item.setExpand(!item.isExpand());
                notifyDataSetChanged();
            }
            return;
        }
        if (listener != null) {
            MultiLevel root = (MultiLevel) MultiLevelHelper.getMaxItem(list, 0, position);
            listener.onItemClick(parent, view, position, id, item, root);
        }
    }

    public interface OnMultiLevelAdapterListener {
        void onItemClick(AdapterView<?> adapterview, View view, int position, long id, MultiLevel item, MultiLevel parent);
    }
}
