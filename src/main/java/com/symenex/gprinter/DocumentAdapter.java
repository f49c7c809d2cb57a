package com.symenex.gprinter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Saved labels by folder: one group per category name, one row (picture and file name) per
 * ImageItem in the matching list of categoryImages.
 */
class DocumentAdapter extends BaseExpandableListAdapter {
	private final DocumentActivity activity;
	List categoryNames;
	List categoryImages;

	DocumentAdapter(DocumentActivity activity, List categoryNames, List categoryImages) {
		this.activity = activity;
		this.categoryNames = categoryNames;
		this.categoryImages = categoryImages;
	}

	@Override
	public int getGroupCount() {
		return categoryNames.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return ((List) categoryImages.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return categoryNames.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ((List) categoryImages.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		TextView view = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(activity).inflate(android.R.layout.simple_expandable_list_item_1, parent, false));
		view.setText(getGroup(groupPosition) + " (" + getChildrenCount(groupPosition) + ")");
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			Context context = activity;
			row = new LinearLayout(context);
			row.setOrientation(LinearLayout.VERTICAL);
			int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
			row.setPadding(padding, padding, padding, padding);
			ImageView image = new ImageView(context);
			image.setAdjustViewBounds(true);
			row.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			row.addView(new TextView(context));
		}
		ImageItem item = (ImageItem) getChild(groupPosition, childPosition);
		((ImageView) row.getChildAt(0)).setImageBitmap(item.bitmap);
		((TextView) row.getChildAt(1)).setText(item.name);
		return row;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
