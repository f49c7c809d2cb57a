package com.symenex.gprinter;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Picks an image from the album; the result comes back as request code 2 and is cropped.
 */
class PhotoAlbumListener implements DialogInterface.OnClickListener {
	private final MainScreenActivity activity;

	PhotoAlbumListener(MainScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(intent, 2);
	}
}
