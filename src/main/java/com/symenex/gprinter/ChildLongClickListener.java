package com.symenex.gprinter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

/**
 * A long press on a saved label asks whether to delete it; group rows are left alone.
 */
class ChildLongClickListener implements AdapterView.OnItemLongClickListener {
	private final DocumentActivity activity;

	ChildLongClickListener(DocumentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		long packed = ((ExpandableListView) parent).getExpandableListPosition(position);
		if (ExpandableListView.getPackedPositionType(packed) != ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
			return false;
		}
		int group = ExpandableListView.getPackedPositionGroup(packed);
		int child = ExpandableListView.getPackedPositionChild(packed);
		ImageItem item = (ImageItem) activity.documentAdapter.getChild(group, child);
		activity.showDeleteDialog(item.name, group, child);
		return true;
	}
}
