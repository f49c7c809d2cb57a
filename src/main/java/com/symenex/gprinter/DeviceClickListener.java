package com.symenex.gprinter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * A tapped device row ("name\naddress") ends discovery and returns its address under
 * EXTRA_DEVICE_ADDRESS. The placeholder row (no address line) returns nothing.
 */
class DeviceClickListener implements AdapterView.OnItemClickListener {
	private final BluetoothDeviceList activity;

	DeviceClickListener(BluetoothDeviceList activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.bluetoothAdapter != null) {
			activity.bluetoothAdapter.cancelDiscovery();
		}
		String info = ((TextView) view).getText().toString();
		int lineBreak = info.lastIndexOf('\n');
		if (lineBreak < 0) {
			return;
		}
		Intent intent = new Intent();
		intent.putExtra(BluetoothDeviceList.EXTRA_DEVICE_ADDRESS, info.substring(lineBreak + 1));
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
