package com.symenex.gprinter;

import android.app.ProgressDialog;
import android.graphics.Bitmap;

import java.util.Vector;

/**
 * Sends a bitmap to a label printer at (x, y) followed by the print command for the set count,
 * after the header the caller has sent, then closes the progress dialog.
 */
class PrintThread extends Thread {
	private final LabelEditActivity activity;
	private final Bitmap bitmap;
	private final int x;
	private final int y;
	private final ProgressDialog progressDialog;

	PrintThread(LabelEditActivity activity, Bitmap bitmap, int x, int y, ProgressDialog progressDialog) {
		this.activity = activity;
		this.bitmap = bitmap;
		this.x = x;
		this.y = y;
		this.progressDialog = progressDialog;
	}

	@Override
	public void run() {
		byte[] image = activity.commandBuilder.bitmapCommand(x, y, bitmap);
		byte[] print = activity.commandBuilder.printCommand(activity.printerInfo.j(), 1).getBytes();
		Vector<Byte> data = new Vector<Byte>(image.length + print.length);
		for (byte b : image) {
			data.add(b);
		}
		for (byte b : print) {
			data.add(b);
		}
		activity.printerManager.a(data);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressDialog.dismiss();
			}
		});
	}
}
