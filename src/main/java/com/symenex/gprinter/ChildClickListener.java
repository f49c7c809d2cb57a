package com.symenex.gprinter;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * Reopens a saved label in the editor: LabelEditIntent 5, with the print mode of its folder
 * (group + 1: simple, barcode, template, image) and its file name.
 */
class ChildClickListener implements ExpandableListView.OnChildClickListener {
	private final DocumentActivity activity;

	ChildClickListener(DocumentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		ImageItem item = (ImageItem) activity.documentAdapter.getChild(groupPosition, childPosition);
		Intent intent = new Intent(activity, LabelEditActivity.class);
		intent.putExtra("LabelEditIntent", 5);
		intent.putExtra("PrintModeIntent", groupPosition + 1);
		intent.putExtra("SavedFileName", item.name);
		activity.startActivity(intent);
		return true;
	}
}
