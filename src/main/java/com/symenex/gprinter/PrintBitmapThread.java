package com.symenex.gprinter;

import android.app.ProgressDialog;
import android.graphics.Bitmap;

import java.util.Vector;

/**
 * Sends a bitmap to a receipt printer as an ESC/POS raster image, then the steps set to run after
 * printing (printEscFooter), then closes the progress dialog.
 */
class PrintBitmapThread extends Thread {
	private final LabelEditActivity activity;
	private final Bitmap bitmap;
	private final ProgressDialog progressDialog;

	PrintBitmapThread(LabelEditActivity activity, Bitmap bitmap, ProgressDialog progressDialog) {
		this.activity = activity;
		this.bitmap = bitmap;
		this.progressDialog = progressDialog;
	}

	@Override
	public void run() {
		byte[] image = new EscCommand().printRasterBitmap(bitmap);
		Vector<Byte> data = new Vector<Byte>(image.length);
		for (byte b : image) {
			data.add(b);
		}
		activity.printerManager.a(data);
		activity.printEscFooter();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressDialog.dismiss();
			}
		});
	}
}
