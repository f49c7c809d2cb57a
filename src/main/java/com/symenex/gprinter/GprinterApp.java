/*
 * Holds state that every screen shares for the life of the process: one PrinterDevice, its
 * PrinterSettings, the font settings, the connection state and the connected device's name.
 * onCreate builds these objects, so from then on the getters return a non-null device and non-null
 * settings. loadPrinterSettings copies the values saved in the PrinterSettingsInfo preferences
 * into the settings object and attaches that object to the device. setupShown records whether
 * MainScreenActivity has already opened the setup guide.
 */
package com.symenex.gprinter;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import com.printer.sdk.PrinterDevice;
import com.printer.sdk.PrinterSettings;

public class GprinterApp extends Application {

	private PrinterDevice printerDevice = null; 
	/**
	 * State codes as MainScreenActivity uses them: 0 not connected, 2 connecting, 3 connected.
	 */
	private int connectState = 0;
	private String connectDeviceName=null;
	private PrinterSettings printerSettings = null;
	private FontSettings fontSettings = null;
	
	public	boolean ready = false;
	
	public boolean setupShown = false;

	public PrinterDevice getPrinterDevice() {
		Log.d("GprinterApp","getDevice");
		return printerDevice;
	}
	
	public void setConnectState(int state) {
		Log.d("GprinterApp","setConnectState");
		connectState = state;
		// Storing state 0 also closes the printer connection, which depends on printerDevice
		// having been set, as onCreate does.
		if (connectState == 0) {
			printerDevice.closeConnection();
		}
	}
	
	public void setPrinterDevice(PrinterDevice botPrinter) {
		Log.d("GprinterApp","setDevice");
		this.printerDevice = botPrinter;

	}
	/**
	 * FontSettingsActivity edits the object it got from getFontSettings and passes that same
	 * object back here.
	 */
	public void setFontSettings (FontSettings fontSettings){
		this.fontSettings = fontSettings;
	}
	
	public void setConnectDeviceName (String name) {
		Log.d("GprinterApp","setConnectDeviceName");
		this.connectDeviceName = name;
		
	}

	public int getConnectState() {
		Log.d("GprinterApp","getConnectState");
		return connectState;
	}
	public String getConnectDeviceName() {
		Log.d("GprinterApp","getConnectDeviceName");
		return connectDeviceName;
	}

	/**
	 * Loads the saved printer settings into the printer device.
	 */
	public PrinterDevice  loadPrinterSettings(){
		// This is the same preferences file that IPSettingsActivity writes the IP address and port
		// into, under the same keys.
		SharedPreferences mSharedPreferences = getSharedPreferences("PrinterSettingsInfo", MODE_PRIVATE);
		int printerType = mSharedPreferences.getInt("PrinterType",0);
		printerSettings.setPrinterType(printerType);
		Log.d("GprinterApp", "PrinterType"+printerType);

		int portType = mSharedPreferences.getInt("PortType",0);
		printerSettings.portType = portType;
		Log.d("GprinterApp", "PortType"+portType);

		int printerWidth = mSharedPreferences.getInt("PaperWidth",60);
		printerSettings.setPaperWidth (printerWidth);
		Log.d("GprinterApp", "PaperWidth"+printerWidth);
		int printerLength = mSharedPreferences.getInt("PaperLength",30);
		printerSettings.setPaperLength (printerLength);
		Log.d("GprinterApp", "PaperLength"+printerLength);

		int printerGapIndex = mSharedPreferences.getInt("LabelGapIndex",1);
		printerSettings.setLabelGapIndex(printerGapIndex);
		Log.d("GprinterApp", "PaperGap"+printerGapIndex);

		int printerSizeIndex = mSharedPreferences.getInt("LabelSizeIndex",0);
		printerSettings.setLabelSizeIndex(printerSizeIndex);
		Log.d("GprinterApp", "PaperGap"+printerSizeIndex);

		int printerGap = mSharedPreferences.getInt("PaperGap",2);
		printerSettings.setPaperGap(printerGap);
		Log.d("GprinterApp", "PaperGap"+printerGap);

		int printerDensity = mSharedPreferences.getInt("PrintDensity",8);
		printerSettings.setPrintDensity(printerDensity);
		Log.d("GprinterApp", "PaperDensity"+printerDensity);

		int printSpeed = mSharedPreferences.getInt("PrintSpeed",2);
		printerSettings.setPrintSpeed(printSpeed);
		Log.d("GprinterApp", "PaperSpeed"+printSpeed);

		int printDirection = mSharedPreferences.getInt("PrintDirection",0);
		printerSettings.setPrintDirection(printDirection);
		Log.d("GprinterApp", "PaperSpeed"+printDirection);


		// Copies 
		int printCopies = mSharedPreferences.getInt("PrintCopies",1);
		printerSettings.setPrintCopies(printCopies);
		Log.d("GprinterApp", "PrintCopies"+printCopies);

		int cutPaperMode = mSharedPreferences.getInt("CutPaperMode",0);
		printerSettings.setCutPaperMode(cutPaperMode);
		Log.d("GprinterApp", "CutMode"+cutPaperMode);

		int cashDrawerMode = mSharedPreferences.getInt("CashDrawerMode",0);
		printerSettings.setCashDrawerMode(cashDrawerMode);
		Log.d("GprinterApp", "CashDrawerMode"+cashDrawerMode);

		int beepMode =mSharedPreferences.getInt("BeepMode",0);
		printerSettings.setBeepMode(beepMode);
		Log.d("GprinterApp", "BeepMode"+beepMode);

		String ipAddress = mSharedPreferences.getString("IPAdrress", getText(R.string.default_ip_address).toString() );
		printerSettings.ipAddress = ipAddress;
		Log.d("GprinterApp", "IP Address "+ipAddress);


		// The default port comes from a string resource parsed as an int; Integer.parseInt throws
		// NumberFormatException if that text is not a number.
		int portNumber = mSharedPreferences.getInt("PortNumber", Integer.parseInt(getText(R.string.default_wifi_port_number).toString()));
		printerSettings.portNumber = portNumber;
		Log.d("GprinterApp", "PortNumber"+portNumber);
		
		String bluetoothAddress = mSharedPreferences.getString("BlueToothAdrress", "");
		printerSettings.bluetoothAddress = bluetoothAddress;
		Log.d("GprinterApp", "BluetoothAddress"+bluetoothAddress);
		
		// Uses the application context, which lives as long as the process.
		printerSettings.context = GprinterApp.this;
		
		// The same PrinterSettings instance is reused on every call, so each load overwrites the
		// previous values in place.
		printerDevice.setPrinterSettings(printerSettings);
		

		return printerDevice;
	}
	public FontSettings getFontSettings(){
		return fontSettings;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Created once here, before any activity runs, so later calls to getPrinterDevice and
		// loadPrinterSettings find non-null objects.
		printerDevice = new PrinterDevice();
		printerSettings = new PrinterSettings();
		
		fontSettings = new FontSettings();
		
		connectState = 0;
		Log.d("GprinterApp","onCreate");
	}

}
