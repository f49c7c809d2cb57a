/*
 * Dialog that either reports the attached USB devices or edits the network printer's IP address
 * and port, depending on the PortType extra. For port type 2 it lists each device from UsbManager
 * with its IDs and permission status, followed by a success or failure hint. For any other type it
 * shows the saved address and port from the PrinterSettingsInfo preferences and wires the save
 * button to IpSaveListener. saveSettings writes the ipAddress and portNumber fields back under the
 * keys that GprinterApp reads.
 */
package com.symenex.gprinter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Iterator;

public class IPSettingsActivity extends Activity {

	//defind the view
	private Button positiveButton = null;
	EditText ipAddressEdit = null;
	EditText portNumberEdit = null;
	
	private TextView usbInfoText=null;
	
	int portNumber;
	String ipAddress;
	
	/**
	 * Writes whatever ipAddress and portNumber hold at call time, so both must be set first;
	 * commit writes synchronously before it returns.
	 */
	public void saveSettings() {
		SharedPreferences mSharedPreferences ;
		mSharedPreferences = getSharedPreferences("PrinterSettingsInfo",MODE_PRIVATE);
		SharedPreferences.Editor mEdit = mSharedPreferences.edit();

		mEdit.putString("IPAdrress", ipAddress);
		mEdit.putInt("PortNumber", portNumber);

		mEdit.commit();
	}

	public void showUsbDevices() {
		UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
		HashMap deviceList =  usbManager.getDeviceList();
		usbInfoText.setText("");
		// The count line replaces any earlier text, and each device then appends its own block.
		usbInfoText.setText(getString(R.string.usb_devices_count)+deviceList.size()+"\n");
		Boolean usbPermission = false;
		
		Iterator<UsbDevice> usbDevices = deviceList.values().iterator();
		
		while (usbDevices.hasNext()) {
			UsbDevice device = (UsbDevice) usbDevices.next();
			String name = device.getDeviceName();
			// Once any device has permission the flag stays true: devices without, with, then
			// without permission still give true and the success message, while no devices at all
			// leave it false.
			if ( usbPermission == true ) {
				usbPermission = true;
			} else {
				usbPermission = usbManager.hasPermission(device);
			}
			
			usbInfoText.append(getString(R.string.device_name) + name 
					+ "\n"
					+"VID : "+device.getVendorId()+" PID : "+device.getProductId()
					+"\n"
					+getString(R.string.usb_permission)+ (usbManager.hasPermission(device)?getString(R.string.yes):getString(R.string.no))
					+"\n"					 
					);
		}
		
		if (usbPermission == true) {
			usbInfoText.append("\n"+getString(R.string.test_successful) +" \n" +getString(R.string.test_successful_hints) );
		} else {
			usbInfoText.append("\n"+getString(R.string.test_failed) +" \n" +getString(R.string.test_failed_hint) +" \n" +getString(R.string.test_hints) );
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// do not show the Title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_ip_settings);

		Intent intent = getIntent();
		// A missing extra defaults to 1, which takes the IP branch.
		int portType = intent.getIntExtra("PortType", 1);
		
		if ( portType == 2 ) {
			usbInfoText =  findViewById(R.id.tvUSBInfo);
			usbInfoText.setVisibility(View.VISIBLE);
			showUsbDevices();
		} else {
			SharedPreferences mSharedPreferences = getSharedPreferences("PrinterSettingsInfo", MODE_PRIVATE);
			ipAddressEdit =  findViewById(R.id.etIpAddress);
			ipAddressEdit.setVisibility(View.VISIBLE);
			String savedIpAddress = mSharedPreferences.getString("IPAdrress", getText(R.string.default_ip_address).toString() );
			ipAddressEdit.setText(savedIpAddress);
			Log.d("IPSettingsActivity", "IP Address"+savedIpAddress);
			
			portNumberEdit =  findViewById(R.id.etWifiPortNumber);
			portNumberEdit.setVisibility(View.VISIBLE);
			// The saved port is kept in the portNumber field as well as shown, whereas the address
			// is only shown in its edit box.
			portNumber = mSharedPreferences.getInt("PortNumber", Integer.parseInt(getText(R.string.default_wifi_port_number).toString()));
			portNumberEdit.setText(String.valueOf(portNumber));
			Log.d("IPSettingsActivity", "PortNumber "+portNumber);
			
			positiveButton = (Button ) findViewById(R.id.btPositive);
			positiveButton.setOnClickListener(new IpSaveListener(IPSettingsActivity.this));
			positiveButton.setVisibility(View.VISIBLE);
			
			TextView ipAddressLabel = findViewById(R.id.tvIpAddress);
			ipAddressLabel.setVisibility(View.VISIBLE);
			
			TextView portNumberLabel = findViewById(R.id.tvWifiPortNumber);
			portNumberLabel.setVisibility(View.VISIBLE);
		}
	}
}
