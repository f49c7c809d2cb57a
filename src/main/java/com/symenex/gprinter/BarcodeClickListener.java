package com.symenex.gprinter;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * Opens the label editor in barcode mode (LabelEditIntent 2) with the chosen dimension (group),
 * type (child) and its sample content.
 */
class BarcodeClickListener implements ExpandableListView.OnChildClickListener {
	private final SelectBarcodeActivity activity;

	BarcodeClickListener(SelectBarcodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		Intent intent = new Intent(activity, LabelEditActivity.class);
		intent.putExtra("LabelEditIntent", 2);
		intent.putExtra("BarcodeDimension", groupPosition);
		intent.putExtra("BarcodeType", childPosition);
		intent.putExtra("BarcodeContent", groupPosition == 0
				? activity.getBarcodeSample(childPosition) : activity.getBarcodeUrl(childPosition));
		activity.startActivity(intent);
		return true;
	}
}
