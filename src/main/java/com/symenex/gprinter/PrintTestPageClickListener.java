package com.symenex.gprinter;

import android.view.View;
import android.widget.Toast;

import java.util.Vector;

/**
 * Prints the printer's self-test page: label printers (types 0 and 3) get the label command
 * SELFTEST, receipt printers the ESC/POS self-test (GS ( A).
 */
class PrintTestPageClickListener implements View.OnClickListener {
	private final PrinterSetupActivity activity;

	PrintTestPageClickListener(PrinterSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (PrinterSetupActivity.connectionState != 3) {
			Toast.makeText(activity, R.string.please_connect_printer, Toast.LENGTH_SHORT).show();
			return;
		}
		int printerType = activity.deviceParameters.getPrinterType();
		byte[] command = (printerType == 0 || printerType == 3)
				? "SELFTEST\r\n".getBytes()
				: new byte[] {0x1D, 0x28, 0x41, 0x02, 0x00, 0x00, 0x02};
		Vector<Byte> data = new Vector<Byte>(command.length);
		for (byte b : command) {
			data.add(b);
		}
		// The same device object the setup screen connected, as LabelEditActivity sends through it.
		com.a.a.n printer = PrinterSetupActivity.app.getPrinterDevice();
		printer.a(data);
	}
}
