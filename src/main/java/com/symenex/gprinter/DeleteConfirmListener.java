package com.symenex.gprinter;

import android.content.DialogInterface;

/**
 * Deletes the saved label: its picture file, its row in the list and its database record.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
	private final DocumentActivity activity;
	private final String fileName;
	private final int categoryPosition;
	private final int childPosition;

	DeleteConfirmListener(DocumentActivity activity, String fileName, int categoryPosition, int childPosition) {
		this.activity = activity;
		this.fileName = fileName;
		this.categoryPosition = categoryPosition;
		this.childPosition = childPosition;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!activity.deleteFile(fileName, categoryPosition)) {
			return;
		}
		activity.removeChild(categoryPosition, childPosition);
		activity.bitmapRecycler.delete(fileName);
	}
}
