package com.symenex.gprinter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Takes a photo into the activity's imageFile; the result comes back as request code 1 and that
 * file is cropped.
 */
class TakePhotoListener implements DialogInterface.OnClickListener {
	private final MainScreenActivity activity;

	TakePhotoListener(MainScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.imageFile));
		activity.startActivityForResult(intent, 1);
	}
}
