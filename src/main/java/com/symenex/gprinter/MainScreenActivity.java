/*
 * Home screen: shows the connection state in the custom title bar, offers a six-entry menu, and
 * runs the flow that picks, crops and edits an image. GprinterApp holds the shared connection
 * state; onStart reads it back, and updateConnectState both displays it and stores it. A
 * DisconnectReceiver listens for connect-status, Bluetooth disconnect and USB detach broadcasts.
 * Back must be pressed twice within two seconds to exit, and destroying the screen closes the
 * printer connection.
 */
package com.symenex.gprinter;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.printer.sdk.PrinterConstants;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MainScreenActivity extends Activity {
	private TextView titleText;
	private int connectState;
	private GprinterApp app = null;
	
	String deviceName = null;

	private DisconnectReceiver disconnectReceiver = null;
	private long lastBackPressTime = 0;
	
	/**
	 * The name is fixed when the activity object is created, and request code 1 in
	 * onActivityResult crops this same file.
	 */
	File imageFile = new File(Environment.getExternalStorageDirectory(),  
			generateImageName());


	/**
	 * The quoted IMG is literal text, so a name is IMG_, the date, an underscore, the time to the
	 * second, then .jpg; two calls within the same second give the same name.
	 */
	public static String generateImageName() {  
		SimpleDateFormat dateFormat = new SimpleDateFormat(  
				"'IMG'_yyyyMMdd_HHmmss", Locale.getDefault());  
		Date curDate = new Date(System.currentTimeMillis());  
		String filename = dateFormat.format(curDate) + ".jpg";  
		return filename;  
	}  

	/**
	 * Codes other than 0, 2 and 3 leave the title text unchanged but are still stored in the app,
	 * and storing 0 also closes the printer connection.
	 */
	void updateConnectState(int state){
		switch(state){
		case 0:
			titleText.setText(R.string.not_connected);
			break;
		case 2:
			// update Title to show connecting
			titleText.setText(R.string.connecting);
			break;
		case 3:
			// update Title to show connected
			titleText.setText(R.string.connected);
			// The setup screen records the name after this screen hears of the connection; onStart shows it.
			if (app.getConnectDeviceName() != null) titleText.append(app.getConnectDeviceName());
			break;
		default:
			break;
		}
		app.setConnectState(state);
	}

	
	private List buildMenuItems() {

		// Image - Resource of image
		int [] operateImages = new int[]{
				R.drawable.settings , R.drawable.label ,
				R.drawable.barcode,
				R.drawable.template,
				R.drawable.image,
				R.drawable.document
		};

		//Titel - Resource of titel
		int [] operateTitels = new int[]{
				R.string.settings , R.string.label ,
				R.string.barcode,
				R.string.template,
				R.string.image,
				R.string.document
		};



		List operateItems ;
		Map item;
		operateItems = new ArrayList();
		// The two arrays are paired by index, and the map keys must match the from array passed to
		// SimpleAdapter in onCreate.
		for ( int i = 0;i<operateImages.length ; i++) {
			item = new HashMap();
			item.put("img", operateImages[i] );
			item.put("titel", getString(operateTitels[i]) );
			operateItems.add(item);
		}

		return operateItems;

	}

	public void cropImage(Uri uri)  
	{  
		// 裁剪图片意图  
		Intent intent = new Intent("com.android.camera.action.CROP");  
		intent.setDataAndType(uri, "image/*");  
		Log.d("MainScreenActivity",uri.toString());
		intent.putExtra("crop", "true");  
		// 裁剪框的比例，1：1  
		intent.putExtra("aspectX", 1);  
		intent.putExtra("aspectY", 1);  
		// 裁剪后输出图片的尺寸大小  
		File f =  new File(Environment.getExternalStorageDirectory(),  
				"Gprinter.jpg");  
		intent.putExtra("outputX", 150);  
		intent.putExtra("outputY", 150);  


		intent.putExtra("output", Uri.fromFile(f)); 
		intent.putExtra("return-data", true);  

		

		// Request code 3 brings the crop result back to onActivityResult, which forwards it for
		// editing; the crop is 1:1 and 150 by 150 pixels.
		startActivityForResult(intent, 3);  
	}  
	public void showImageSourceDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.image_path);

		builder.setNegativeButton(R.string.photo_album, new PhotoAlbumListener(MainScreenActivity.this));

		builder.setPositiveButton(R.string.take_photos, new TakePhotoListener(MainScreenActivity.this));

		builder.create().show();

	}

	/**
	 * 二次按back时 退出
	 */
	public void handleBackPress() {
		long currentTime = System.currentTimeMillis();

		// lastBackPressTime starts at 0, so the first press always shows the hint; a second press
		// 1500 ms later falls within 2000 ms and exits, while one 2500 ms later only shows the
		// hint again.
		if (currentTime - lastBackPressTime > 2000) {
			Toast.makeText(this, R.string.quit_if_press_button_again, Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();
		} else {
			finish();
			System.exit(0);
		}
	}

	
	@Override  
	protected void onActivityResult(int requestCode, int resultCode,  
			Intent data) {  
		super.onActivityResult(requestCode, resultCode, data); 
		if (resultCode == RESULT_OK) {
			switch (requestCode) {  
			// 如果是调用相机拍照时  
			case 1:  
				// Codes 1 and 2 both go to cropImage, whose result returns here as code 3; the
				// album case takes the picked image's Uri from data.
				cropImage(Uri.fromFile(imageFile)); 
				break;  
			case 2:  
				cropImage(data.getData());
				
				break; 
			case 3:  
				// 返回的数据可能为空，使用前先判断
				if(data != null){
					// The crop result intent itself is reused to start the editor, so it keeps its
					// extras and gains LabelEditIntent 4.
					data.putExtra("LabelEditIntent", 4);
					data.setClass(MainScreenActivity.this, LabelEditActivity.class);
					startActivity(data);
				}

				break;
			} 
		}
	}  

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);							
		setContentView(R.layout.activity_main_screen);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_titel);

		app = (GprinterApp) getApplication();
		deviceName = app.getConnectDeviceName();

		// Register for broadcasts when the device is disconnected
		disconnectReceiver = new DisconnectReceiver(MainScreenActivity.this);
		IntentFilter	filter = new IntentFilter(PrinterConstants.ACTION_CONNECT_STATUS);
		filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
		filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
		this.registerReceiver(disconnectReceiver, filter);

		titleText = findViewById(R.id.titel_left_text);
		titleText.setText(R.string.activity_gprinter_titel_name); 
		// titleText ends up on the right-hand title view, which updateConnectState writes into.
		titleText = findViewById(R.id.titel_right_text);

		//获取ListView对象 
		ListView mListView = findViewById(R.id.lvOperateList); 
		//bulid the Adapter
		SimpleAdapter mSimpleAdapter = new SimpleAdapter(this, buildMenuItems(), R.layout.main_screen_list_item,
				new String[]{"img","titel"},
				new int[]{R.id.ivOperationItem,R.id.tvOperationItem});

		mListView.setAdapter(mSimpleAdapter);
		mListView.setOnItemClickListener(new MenuItemClickListener(MainScreenActivity.this));

		lastBackPressTime = 0;
		
		// show PrinterSetup Guide dialog
		if (!app.setupShown) {
			// setupShown lives in the application, so the guide opens only once per process even
			// if this activity is recreated.
			app.setupShown = true;
			startActivity(new Intent(MainScreenActivity.this,PrinterSetupActivity.class));
		}
	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// State 0 is stored so other screens see the printer as disconnected, and the receiver
		// registered in onCreate is released.
		app.getPrinterDevice().closeConnection();
		app.setConnectState(0);
		unregisterReceiver(disconnectReceiver);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.d("MainScreenActivity", "Exit Time: " + lastBackPressTime);
		boolean handled = false;
		// Back goes only to handleBackPress and never to super.onKeyDown, so the default back
		// action does not run; other keys keep their default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBackPress();
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;

	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.e("MainScreenActivity","onResume");
	}

	@Override
	protected void onStart() {
		super.onStart();

		Log.e("MainScreenActivity","onStart");
		// Read on every start so that changes made by other screens while this one was hidden
		// appear in the title.
		connectState = app.getConnectState();
		updateConnectState(connectState);
	}

	@Override
	protected void onStop() {
		Log.e("MainScreenActivity","onStop");
		super.onStop();
	}

}
