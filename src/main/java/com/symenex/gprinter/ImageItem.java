package com.symenex.gprinter;

import android.graphics.Bitmap;

/**
 * One saved label picture of the document list: its decoded bitmap and file name.
 */
class ImageItem {
	Bitmap bitmap;
	String name;

	ImageItem(DocumentActivity activity) {
	}
}
