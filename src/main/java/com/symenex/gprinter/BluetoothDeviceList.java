package com.symenex.gprinter;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Set;

/**
 * Lists bonded Bluetooth devices at once and, on request, devices found by discovery. Both lists
 * share one click listener.
 */
public class BluetoothDeviceList extends Activity {
	
	BluetoothAdapter bluetoothAdapter;
	ArrayAdapter  newDevicesAdapter; 

	
	public static String EXTRA_DEVICE_ADDRESS = "device_address";

	private ListView pairedDevicesList = null;
	private ListView newDevicesList = null;
	private ArrayAdapter pairedDevicesAdapter;

	private TextView pairedTitle = null;
	private TextView newTitle = null;
	private Button scanButton = null;
	

	private AdapterView.OnItemClickListener deviceClickListener = new DeviceClickListener(this);

	// Listens for discovered devices and for the end of discovery

	private final BroadcastReceiver discoveryReceiver = new DeviceFoundReceiver(this);

	

	/**
	 * Any discovery still running is cancelled first, so pressing scan again restarts the scan
	 * instead of overlapping it. This uses bluetoothAdapter, so populateDeviceLists must have run
	 * before.
	 */
	final void doDiscovery() {
		// Indicate scanning in the title
		setProgressBarIndeterminateVisibility(true);
		setTitle(R.string.scaning);

		// Turn on sub-title for new devices
		newTitle.setVisibility(View.VISIBLE);
		newDevicesList.setVisibility(View.VISIBLE);

		// If we're already discovering, stop it
		if (bluetoothAdapter.isDiscovering()) {
			bluetoothAdapter.cancelDiscovery();
		}

		// Request discover from BluetoothAdapter
		bluetoothAdapter.startDiscovery();
	}

	protected void populateDeviceLists() {
		pairedDevicesAdapter = new ArrayAdapter(this, R.layout.bluetooth_device_name_item);
		newDevicesAdapter = new ArrayAdapter(this, R.layout.bluetooth_device_name_item);

		pairedDevicesList.setAdapter(pairedDevicesAdapter);
		pairedDevicesList.setOnItemClickListener(deviceClickListener);
		newDevicesList.setAdapter(newDevicesAdapter);
		newDevicesList.setOnItemClickListener(deviceClickListener);

		// Register for broadcasts when a device is discovered
		IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		// The same receiver is registered for both actions, so the single unregisterReceiver call
		// in onDestroy removes both.
		this.registerReceiver(discoveryReceiver, filter);

		// Register for broadcasts when discovery has finished
		filter = new IntentFilter(	BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		this.registerReceiver(discoveryReceiver, filter);
		// The adapter is fetched here, after the views and receivers are set up; until then
		// bluetoothAdapter is null.
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

		// Get a set of currently paired devices
		Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();

		// If there are paired devices, add each one to the ArrayAdapter
		if (pairedDevices.size() > 0) {
			pairedTitle.setVisibility(View.VISIBLE);
			for (BluetoothDevice device : pairedDevices) {
				// Each entry has the name and the address on two lines.
				pairedDevicesAdapter.add(device.getName() + "\n"
						+ device.getAddress());
			}
		} else {
			// With nothing bonded, a placeholder text goes into the same adapter, so the list
			// shows the message and clicks on it still reach deviceClickListener.
			String noDevices = getResources().getText(R.string.none_paired).toString();
			pairedDevicesAdapter.add(noDevices);
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Setup the window
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.dialog_bluetooth_list);

		Log.e("DeviceListActivity", "On Create");
				
		pairedTitle = findViewById(R.id.tvPairedDevices);
		pairedDevicesList = findViewById(R.id.lvPairedDevices);
				
		newTitle = findViewById(R.id.tvNewDevices);
		newDevicesList = findViewById(R.id.lvNewDevices);
		
		scanButton = findViewById(R.id.btBluetoothScan);
		scanButton.setOnClickListener(new ScanButtonListener(this));
		
		// Needs the title, list and button fields found above.
		populateDeviceLists();
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Make sure we're not doing discovery anymore
		if (bluetoothAdapter != null) {
			bluetoothAdapter.cancelDiscovery();
		}

		// Unregister broadcast listeners
		if (discoveryReceiver != null) {
			unregisterReceiver(discoveryReceiver);
		}
		
	}

}
