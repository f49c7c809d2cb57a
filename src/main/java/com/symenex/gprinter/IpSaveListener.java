package com.symenex.gprinter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Saves the typed address and port and returns them to the setup screen as "ip_adress" and
 * "wifi_port_number".
 */
class IpSaveListener implements View.OnClickListener {
	private final IPSettingsActivity activity;

	IpSaveListener(IPSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.ipAddress = activity.ipAddressEdit.getText().toString().trim();
		try {
			activity.portNumber = Integer.parseInt(activity.portNumberEdit.getText().toString().trim());
		} catch (NumberFormatException e) {
			Toast.makeText(activity, "Invalid port number", Toast.LENGTH_SHORT).show();
			return;
		}
		activity.saveSettings();
		Intent intent = new Intent();
		intent.putExtra("ip_adress", activity.ipAddress);
		intent.putExtra("wifi_port_number", activity.portNumber);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
