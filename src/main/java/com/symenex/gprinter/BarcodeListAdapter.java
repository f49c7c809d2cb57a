package com.symenex.gprinter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

/**
 * Barcode picker: group 0 holds the linear types (BarcodeHelper order) with their sample
 * content, group 1 the QR code with its URL.
 */
class BarcodeListAdapter extends BaseExpandableListAdapter {
	private final SelectBarcodeActivity activity;
	private final LayoutInflater inflater;

	BarcodeListAdapter(SelectBarcodeActivity activity) {
		this.activity = activity;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getGroupCount() {
		return 2;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groupPosition == 0 ? BarcodeHelper.LINEAR_NAMES.length : 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupPosition == 0 ? "1D" : "2D";
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		if (groupPosition == 0) {
			return BarcodeHelper.LINEAR_NAMES[childPosition] + "\n" + activity.getBarcodeSample(childPosition);
		}
		return BarcodeHelper.QR_NAME + "\n" + activity.getBarcodeUrl(childPosition);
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
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		TextView view = (TextView) (convertView != null ? convertView
				: inflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false));
		view.setText((String) getGroup(groupPosition));
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		TextView view = (TextView) (convertView != null ? convertView
				: inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
		view.setText((String) getChild(groupPosition, childPosition));
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
