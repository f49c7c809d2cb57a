/*
 * Lets the user edit a label in one of four modes (plain text, barcode, one of four templates, or
 * a picked image), then saves or prints it. onCreate loads the printer settings and screen metrics
 * first, because initViews and every setup method size the edit fields and preview from
 * printerInfo and screenDpi. The intent's type chooses printMode and, for templates,
 * templateIndex; these two fields then steer saving (a PNG preview plus a BitmapRecycler record)
 * and printing. Printing takes either the label-command path (printLabel, strings built by
 * CommandBuilder) or the ESC path (printEscLabel, header, body, footer), chosen by
 * printerInfo.c(). Every byte that reaches the printer passes through sendString into
 * printerManager.a.
 */
package com.symenex.gprinter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

public class LabelEditActivity extends Activity {

	private TextView titleLeftText = null;
	private TextView printerInfoText = null;
	/**
	 * Obtained from app.loadPrinterSettings() in onCreate; sendString passes each encoded command
	 * to its a(Vector<Byte>) method, so every print path depends on it.
	 */
	com.a.a.n printerManager = null;
	/**
	 * Read by almost every sizing, saving and printing method; it is assigned in onCreate before
	 * initViews runs, and any reorder there would leave it null.
	 */
	com.a.a.o printerInfo = null;
	/**
	 * Appended to the title text only when the status passed to setPrinterStatus is 3.
	 */
	String bluetoothAddress = null;

	/**
	 * Registered in onCreate and unregistered in onDestroy; these two calls must stay paired or
	 * the receiver leaks past the activity.
	 */
	ConnectionReceiver connectionReceiver = null;
	/**
	 * Used as a dp-to-pixel factor in the form n * screenDpi / 160, computed in integer
	 * arithmetic; at 480 dpi, 20 dp becomes 60 px.
	 */
	int screenDpi;
	private float screenWidth;	
	private float screenHeight;	

	EditText labelEdit0 = null;
	EditText labelEdit1 = null;
	EditText labelEdit2 = null;
	EditText labelEdit3 = null;
	EditText labelEdit4 = null;

	int barcodeType = 0;
	int barcodeDimension = 0;
	private String barcodeHint = null;
	private ImageView labelImageView = null;
	CommandBuilder commandBuilder = new CommandBuilder();

	/**
	 * Counted in GB2312 bytes, not characters, since every check compares against
	 * getBytes("GB2312").length; a Chinese character uses two bytes, an ASCII letter one.
	 */
	int labelCharMaxCount;		//最大行字数
	/**
	 * Derived from printerInfo.f() * 8 / 24 and divided again by (fontEnlarge + 1) in simple mode,
	 * so it shrinks as the enlargement grows.
	 */
	int labelMaxLineCount;		
	int maxCharsLine0;			//第一行最大字数
	int maxCharsLine1;
	int maxCharsLine2;
	int maxCharsLine3;
	int maxCharsLine4;
	/**
	 * Created anew by each showTextInputDialog call; the dialog's watcher and confirm listener
	 * receive this activity and the field holds the current input box.
	 */
	EditText dialogEditText;

	/**
	 * Pixel size of the on-screen text, recomputed by each setup method from the edit width;
	 * saveLabel declares a local of the same name that hides this field.
	 */
	private int fontSize;
	/**
	 * Stored as a multiplier minus one; every use adds 1 back, so 0 means normal size and 1 means
	 * double.
	 */
	int fontEnlarge = 0;
	private Boolean fontBold = false;
	/**
	 * 0 is left, 1 is center, and any other value is right, matching centerOffset and
	 * applyAlignment.
	 */
	int alignment = 0;

	/**
	 * Set in initViews as the incoming type minus one; it picks the branch in saveLabel,
	 * getSavePath, printLabel and printEscLabel.
	 */
	private int printMode;
	String barcodeContent = null;
	int barcodeDisplayHeight = 0;
	/**
	 * Keeps the unscaled barcode image; the preview shows a scaled copy, saving uses a half-size
	 * copy, and printing sends this bitmap as it is.
	 */
	private Bitmap barcodeBitmap = null;	

	/**
	 * In image mode this holds the 5x-wide, 2x-high copy of the picked picture, and both the
	 * preview and the print paths use it; it stays null if the intent carried no extras.
	 */
	private Bitmap labelBitmap = null;	
	/**
	 * Chooses the template in both saveByType and the two print dispatchers, so it must match the
	 * views that loadTemplateView set up.
	 */
	private int templateIndex = 0;
	/** Set when printEscLabel's bitmap went to PrintBitmapThread, which then sends the footer after it. */
	private boolean footerInThread = false;

	/**
	 * Printing is allowed only when this equals 3; setPrinterStatus keeps it and the app's copy in
	 * step.
	 */
	private int connectionState;
	BarcodeHelper barcodeHelper = null;
	/**
	 * Serves the loadSimple/loadBarcode/loadTemplate calls on reload and the insert calls after a
	 * save; it is closed in onDestroy.
	 */
	private BitmapRecycler labelDatabase = null;
	/**
	 * Key used to reload a saved label; it is set only when initViews sees the reload type 5.
	 */
	private String savedFileName = null;
	/**
	 * Cleared at the start of each saveBitmapToFile and set only after the PNG is written, so
	 * callers can skip the database insert when the file failed.
	 */
	private boolean saveSucceeded = false;

	GprinterApp app;
	private LinearLayout labelLayout = null;


	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//返回结果
		switch(resultCode) {
		case RESULT_OK:
			switch(requestCode) {
			case 0:
				applyFontSettings(data);
				break;

			default:
				break;
			}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The custom title feature must be requested before setContentView, and the title layout
		// is set right after it, as the window API requires.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_label_edit_g1);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_titel);

		labelDatabase = new BitmapRecycler(this);

		app = (GprinterApp) getApplication();
		// Printer settings must be loaded here, ahead of initViews, because the label size used
		// for every layout calculation comes from printerInfo.
		printerManager = app.loadPrinterSettings();
		printerInfo = printerManager.a();
		bluetoothAddress = app.getConnectDeviceName();
		
		connectionReceiver = new ConnectionReceiver(this);
		// Listens for the connection action held in com.a.a.q.h_2 and for Bluetooth ACL
		// disconnects, so the title can follow link changes.
		IntentFilter connectionFilter = new IntentFilter(com.a.a.q.h_2);
		connectionFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
		registerReceiver(connectionReceiver, connectionFilter);
		
		barcodeHelper = new BarcodeHelper();
		DisplayMetrics dm = new DisplayMetrics();
		// Metrics are captured before initViews because the edit widths, font sizes and preview
		// heights are all derived from widthPixels and densityDpi.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenDpi = dm.densityDpi;
		screenWidth = dm.widthPixels;	
		screenHeight = dm.heightPixels;	
		Log.e("Lable Activity", "DPI " + screenDpi);
		Log.e("Lable Activity", "widthPixels" + screenWidth);
		Log.e("Lable Activity", "heightPixels" + screenHeight);
		initViews();			
		
		// Reads the app's stored connection state so that a label screen opened while already
		// connected shows "connected" at once.
		connectionState = app.getConnectState();
		setPrinterStatus(connectionState);	
		showPrinterInfo();
	}
	
	@Override
	protected void onDestroy() {
		// Unregistering the receiver and closing the database here pairs with their creation in
		// onCreate.
		super.onDestroy();
		Log.e("Lable Activity", "onDestroy");
		unregisterReceiver(connectionReceiver);
		labelDatabase.close();
	}
	
	private void initViews() {
		// Looks up every view before the mode switch, because the setup methods below set sizes,
		// hints and listeners on these fields.
		titleLeftText = findViewById(R.id.titel_left_text);
		titleLeftText.setText(R.string.label);
		titleLeftText = findViewById(R.id.titel_right_text);
		labelLayout = findViewById(R.id.llLabelEdit);
		printerInfoText = findViewById(R.id.tvPrinterInfo);
		labelEdit0 = findViewById(R.id.etLabelEdit0);
		labelEdit1 = findViewById(R.id.etLabelEdit1);
		labelEdit2 = findViewById(R.id.etLabelEdit2);
		labelEdit3 = findViewById(R.id.etLabelEdit3);
		labelEdit4 = findViewById(R.id.etLabelEdit4);
		labelImageView = findViewById(R.id.ivImage);

		Button fontButton = findViewById(R.id.btFont);
		fontButton.setOnClickListener(new FontClickListener(this));
		View fontLine = findViewById(R.id.vFont);

		Button fontAlignButton = findViewById(R.id.btFontAlign);
		fontAlignButton.setOnClickListener(new FontAlignClickListener (this));
		View fontAlignLine = findViewById(R.id.vFontAlign);
		
		Button saveButton = findViewById(R.id.btSaveLabel);
		saveButton.setOnClickListener(new SaveClickListener (this));

		Intent intent = getIntent();
		// A LabelEditIntent value of 5 means reopening a saved label: the real type then comes
		// from PrintModeIntent and the record key from SavedFileName; any other value is the type
		// itself.
		int LabelEditType = intent.getIntExtra("LabelEditIntent", 0);
		Log.i("Lable Activity", "initViewTitel" + LabelEditType );
		
		int printType = 0;
		boolean isReload = false;
		
		if (LabelEditType == 5) {
			isReload = true;
			printType = intent.getIntExtra("PrintModeIntent", 0);
			savedFileName = intent.getStringExtra("SavedFileName"); 
			Log.i("Lable Activity", "mSaveFileName" + savedFileName );
		} else {
			printType = LabelEditType;
		}
		Log.i("Lable Activity", "PrintMode" + printType );

		// Worked example: if printerInfo.e() returns 40, then 40 * 8 / 12 = 26 bytes per line.
		labelCharMaxCount = (printerInfo.e() * 8 / 12);

		// Worked example: if printerInfo.f() returns 30, then 30 * 8 / 24 = 10 lines.
		labelMaxLineCount = (printerInfo.f() * 8 / 24);

		// Types 1 to 4 map to printMode 0 to 3; an unknown type leaves printMode at 0 with no
		// editor set up. Modes other than simple hide the Font and Align buttons, since only the
		// simple label reads those settings.
		switch (printType) {
		case 1:			//Simple label edit
			setupSimpleLabelView(isReload);	
			printMode = 0;
			break;
		case 2:			//Barcode Label Edit
			printMode = 1;
			setupBarcodeView(intent, isReload);
			fontButton.setVisibility(View.GONE);
			fontLine.setVisibility(View.GONE);
			fontAlignButton.setVisibility(View.GONE);
			fontAlignLine.setVisibility(View.GONE);
			break;
		case 3:			//Template Label Edit		
			printMode = 2;
			loadTemplateView(intent, isReload);
			fontButton.setVisibility(View.GONE);	//hide the buttons "Font" and "Align"
			fontLine.setVisibility(View.GONE);
			fontAlignButton.setVisibility(View.GONE);
			fontAlignLine.setVisibility(View.GONE);
			break;
		case 4:
			printMode = 3;
			//Image Label
			fontButton.setVisibility(View.GONE);
			fontLine.setVisibility(View.GONE);
			fontAlignButton.setVisibility(View.GONE);
			fontAlignLine.setVisibility(View.GONE);
			saveButton.setVisibility(View.GONE);
			loadImageLabel(intent);
			break;
		default:
			break;
		}

	}
	
	void setPrinterStatus(int status) {

		// Statuses 0, 2 and 3 change the title text; any other value keeps the old text but is
		// still recorded locally and in the app.
		switch (status) {
        case 0:
        	titleLeftText.setText(R.string.not_connected);
            break;
        case 2:
        	titleLeftText.setText(R.string.connecting);
            break;
        case 3:
        	titleLeftText.setText(R.string.connected);
        	titleLeftText.append(bluetoothAddress);
            break;
        default:
            break;
		}
		connectionState = status;
		app.setConnectState(status);
	}

	private void applyFontSettings(Intent data) {
		
		Bundle bundle =  new Bundle();
		// The extras bundle replaces the empty Bundle built just above; the keys FontEnlarge and
		// FontStrick are read from it.
		bundle = data.getExtras();
		
		fontEnlarge = bundle.getInt("FontEnlarge");
		fontBold = bundle.getBoolean("FontStrick");
		
		// Only the simple label takes these settings. The size set first is in sp, but
		// refreshLabelLayout then overwrites it with a pixel size worked out from the new
		// enlargement.
		if (printMode == 0) {
		labelEdit0.setTextSize(fontSize * (fontEnlarge + 1));
		labelEdit0.getPaint().setFakeBoldText(fontBold);
		refreshLabelLayout();
		}
	}

	
	public void PreviewOnClickListener(View source) {
	}
	
	
	public void PrintOnClickListener (View source) {
		// Only state 3 may print. For a connected printer, printerInfo.c() values 0 and 3 use the
		// label-command path, and every other value uses the ESC path.
		if (connectionState != 3) {
			Toast.makeText(LabelEditActivity.this, R.string.please_connect_printer, Toast.LENGTH_SHORT).show();
		} else {
			int printerType = printerInfo.c();
			if ((printerType != 3) && (printerType != 0)){
				printEscLabel();
			} else {
				printLabel();
			}
		}
	}
	
	/**************************** Functions ********************************/
	private void showPrinterInfo() {
		// printerInfo.d() indexes the printer type string array directly, so it must lie within
		// that array's bounds.
		int printerType = printerInfo.d();
		String printerModel = getResources().getStringArray(R.array.setup_printer_type_array)[printerType];
		Log.i("Lable Activity", "Printer model:" + printerModel);
		printerInfoText.setText(printerModel + '\n');
		
		int paperWidth = printerInfo.e();
		int paperHeight = printerInfo.f();
		String paperSize;
		// When printerInfo.c() is 1, a fixed width text is shown; otherwise the text is built from
		// e() and f().
		if (printerInfo.c() == 1) {
			paperSize = "Paper Width: 58 mm";
		} else {
			paperSize = paperWidth + "mm * " + paperHeight + "mm";
		}
		Log.i("Lable Activity", "Paper size:" + paperSize);
		printerInfoText.append(paperSize + '\n');
	}

	
	private void loadSimpleFromDb(){
		
		// Restores text, enlargement, alignment and bold from the saved record, then copies them
		// into the app's FontSettings so that the font and align dialogs open with the reloaded
		// values.
		LabelData labelData = labelDatabase.loadSimple(savedFileName);
		labelEdit0.setText(labelData.simple.text);
		fontEnlarge = labelData.simple.enlarge;
		alignment = labelData.simple.alignment;
		fontBold = labelData.simple.bold;
		
		FontSettings fontSettings = app.getFontSettings();
		fontSettings.alignment = alignment;
		fontSettings.enlarge = fontEnlarge;
		fontSettings.bold = fontBold;
		app.setFontSettings(fontSettings);
	}
	
	private void loadFontSettings(){
		
		// For a new simple label, the last font choices kept in the app are used.
		FontSettings fontSettings = app.getFontSettings();
		alignment = fontSettings.alignment;
		fontBold = fontSettings.bold;
		fontEnlarge = fontSettings.enlarge;
	}

	void applyAlignment(){
		
		// Only the simple label's single editor follows the alignment; the template editors set
		// their own gravity.
		if (printMode == 0) {
	        switch (alignment) {
	        case 0:
	   			Log.e("Lable Activity", "left");
	       		labelEdit0.setGravity(Gravity.LEFT);
	            break;
	        case 1:
	   			Log.e("Lable Activity", "center");
	       		labelEdit0.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
	            break;
	        case 2:
	   			Log.e("Lable Activity", "right");
	       		labelEdit0.setGravity(Gravity.RIGHT);
	   			break;
	        default:
	            break;
	        }
		}
	}


	public int centerOffset(int alignment, int areaWidth, int componentWidth) {

		// Returns the left offset that places a component inside an area. Example with an area of
		// 160 and a component of 100: left gives 0, center gives 30, right gives 60. A component
		// wider than the area gives a negative offset.
		if (alignment == 0) {			
			return 0;
		} else if (alignment == 1){				
			return (areaWidth-componentWidth)/2;
		} else {
			return areaWidth - componentWidth;
		}
	}
	
	/********************** Draw Bitmap ***************************/
	
	//每行文本按各自的对齐方式绘制
	public Bitmap drawTextLinesBitmap(int labelWidth, int labelHeight,TextLine[] fontArray) {

		// The bitmap is 30 px wider and 35 px taller than the label, while the white background
		// and black frame cover +15 by +30; text is drawn 7 px in from the left. The first
		// baseline is the first line's size plus 7, and each later line moves down by its own size
		// plus 10. For sizes 24, 12 and 12 the baselines are 31, 65 and 87.
		Bitmap bitmap = Bitmap.createBitmap(labelWidth+30, labelHeight+35, Config.ARGB_8888);
		Canvas cv = new Canvas(bitmap);        
		// 创建画笔对象  
		Paint paint = new Paint();  
		// 创建画笔样式      
		paint.setStyle(Style.FILL);  
		paint.setColor(Color.WHITE);    
		//绘制背景  
		cv.drawRect(0, 0, labelWidth + 15, labelHeight + 30, paint);	
		//绘制框线
		paint.setStyle(Style.STROKE);   
		paint.setColor(Color.BLACK);  
		cv.drawRect(0, 0, labelWidth + 15, labelHeight + 30, paint);	

		Paint textPaint; 
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG|Paint.DEV_KERN_TEXT_FLAG); 
		textPaint.setColor(Color.BLACK);   

		//第一行的基线 = 第一行字号
		int y = (int) fontArray[0].size + 7;
		for (int j=0; j<fontArray.length; j++) {	
			try {
				textPaint.setTextSize(fontArray[j].size);
				if(fontArray[j].bold == true) {
			    	textPaint.setTypeface(Typeface.DEFAULT_BOLD);
			    } else {
			    	textPaint.setTypeface(Typeface.DEFAULT);
			    }
				// Width is estimated as GB2312 byte count times size / 2, so each Chinese
				// character counts one full size and each ASCII character half; for "AB" plus one
				// Chinese character at size 24 this gives 4 * 24 / 2 = 48 px. If the encoding is
				// unsupported, the line is skipped but its space is not used.
				byte a[] = fontArray[j].text.getBytes("GB2312");
			    int x = centerOffset(fontArray[j].align, labelWidth, (a.length * fontArray[j].size / 2)); 
				cv.drawText(fontArray[j].text, x + 7, y, textPaint); //加入字符串
				y += fontArray[j].size + 10;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} 
		}  
		cv.save( Canvas.ALL_SAVE_FLAG );
		cv.restore();
		return bitmap;
	}
    


	public Bitmap drawImageBitmap(int labelWidth,Bitmap barcodeImage,int position) {
		
    	// The height comes from the image. The frame is label width + 15 by image height + 15, and
    	// the image is drawn at x + 7, 10 px from the top, inside a canvas 30 px larger each way.
    	int labelHeight = barcodeImage.getHeight();
		Bitmap bitmap = Bitmap.createBitmap(labelWidth+30, labelHeight+30, Config.ARGB_8888);
		Canvas cv = new Canvas(bitmap);        
		// 创建画笔对象  
		Paint paint = new Paint();  
		// 创建画笔样式      
		paint.setStyle(Style.FILL);  
		paint.setColor(Color.WHITE);    
		//绘制背景  
		cv.drawRect(0, 0, labelWidth + 15, labelHeight + 15, paint);	
		//绘制框线
		paint.setStyle(Style.STROKE);   
		paint.setColor(Color.BLACK);  
		cv.drawRect(0, 0, labelWidth + 15, labelHeight + 15, paint);	
		
		Paint mPainter = new Paint();
		mPainter.setColor(Color.WHITE);
		
		int x = centerOffset(position, labelWidth, barcodeImage.getWidth()); 
		cv.drawBitmap(barcodeImage, x + 7, 10, null);
		
		cv.save( Canvas.ALL_SAVE_FLAG );
		cv.restore();
		
		return bitmap;
	}
	
	public Bitmap drawTextAndImageBitmap(int labelWidth, int labelHeight,TextLine[] fontArray,Bitmap barcodeImage,int position) {
		
    	int paddingHeight = 30;
		// The canvas is labelHeight + 45 tall and the frame stops at labelHeight + 37. Text lines
		// are placed as in drawTextLinesBitmap, but each baseline moves down only by the line
		// size, and the image's top edge goes at the y reached after the last line.
		Bitmap bitmap = Bitmap.createBitmap(labelWidth+30, labelHeight+paddingHeight+15, Config.ARGB_8888);
		Canvas cv = new Canvas(bitmap);        
		// 创建画笔对象  
		Paint paint = new Paint();  
		// 创建画笔样式      
		paint.setStyle(Style.FILL);  
		paint.setColor(Color.WHITE);    
		//绘制背景  
		cv.drawRect(0, 0, labelWidth + 15, labelHeight + paddingHeight + 7, paint);	
		//绘制框线
		paint.setStyle(Style.STROKE);   
		paint.setColor(Color.BLACK);  
		cv.drawRect(0, 0, labelWidth + 15, labelHeight + paddingHeight + 7, paint);	
		
		
		Paint textPaint; 
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG|Paint.DEV_KERN_TEXT_FLAG);  
		textPaint.setColor(Color.BLACK);   
		
		int x,y;
		Log.e("Lable Activity", "fontArray.length" + fontArray.length);
		// Example with one line of size 24: the baseline is 31, y becomes 55 after the loop, and
		// the barcode image is drawn with its top at 55.
		y = (int) fontArray[0].size + 7;
		for (int j=0; j<fontArray.length; j++) {	
			try {
				textPaint.setTextSize(fontArray[j].size);
				if(fontArray[j].bold == true) {
					textPaint.setTypeface(Typeface.DEFAULT_BOLD);
				}
				byte a[] = fontArray[j].text.getBytes("GB2312");
			    x = centerOffset(fontArray[j].align, labelWidth, (a.length * fontArray[j].size/2)); 
				cv.drawText(fontArray[j].text, x + 7, y, textPaint);
				Log.e("Lable Activity", "Text y" + y);
				y += fontArray[j].size;
				
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}       
		
		Log.e("Lable Activity", "Bitmap y" + y);
		// The image is placed on the same 7 px margin as the text, using its real pixel width for
		// alignment.
		x = centerOffset(position, labelWidth, barcodeImage.getWidth()); 
		cv.drawBitmap(barcodeImage, x + 7, y, null);

		cv.save( Canvas.ALL_SAVE_FLAG );
		cv.restore();
		
		return bitmap;
	}
	
	public Bitmap drawTextBitmap(int labelWidth, int labelHeight,String barcodeHint,int position,int fontSize) {

		// Each newline-separated line is drawn at one size; the bold state comes from the fontBold
		// field, not from a parameter.
		String[] lines = barcodeHint.split("\n");

		Bitmap bitmap = Bitmap.createBitmap(labelWidth+30, labelHeight+30, Config.ARGB_8888);
		Canvas cv = new Canvas(bitmap);        
		// 创建画笔对象  
		Paint paint = new Paint();  
		// 创建画笔样式      
		paint.setStyle(Style.FILL);  
		paint.setColor(Color.WHITE);    
		//绘制背景  
		cv.drawRect(0, 0, labelWidth + 15, labelHeight + 15, paint);	
		//绘制框线
		paint.setStyle(Style.STROKE);   
		paint.setColor(Color.BLACK);  
		cv.drawRect(0, 0, labelWidth + 15, labelHeight + 15, paint);	

		Paint textPaint; 
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG|Paint.DEV_KERN_TEXT_FLAG);      
		textPaint.setTextSize(fontSize);  

		if(fontBold) {
	    	textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		} 
		textPaint.setColor(Color.BLACK);   

		byte a[] = null;
		int x;
		for (int j=0; j<lines.length; j++) {	
			try {
				a = lines[j].getBytes("GB2312");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// All lines share one alignment. The baseline of line j is (j+1) * fontSize + 7, so
			// with fontSize 12 the lines sit at 19, 31 and 43.
			x = centerOffset(position, labelWidth, (a.length * fontSize / 2)); 
			//第一个字母的高度=fontSize
			Log.e("Lable Activity", "getFontHeight(textPaint)" + getFontHeight2(textPaint));
			cv.drawText(lines[j],x + 7, ((j+1)*fontSize + 7), textPaint);
		}       
		cv.save( Canvas.ALL_SAVE_FLAG );
		cv.restore();
		return bitmap;
	}
    
    private int getFontHeight2(Paint paint) {
        // top is negative in FontMetrics, so descent - top is the full line height; it is rounded
        // up and padded by 2. The result only appears in a log message.
        FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.top) + 2;
    }
    
    public Bitmap scaleHalf(Bitmap bitmap) {

		// Scales both sides by 0.5 with filtering into a new bitmap, so 384x200 becomes 192x100;
		// the saved previews use this to match the halved label sizes.
		Matrix matrix = new Matrix();//创建一个矩阵  
		float rate = 0.5f;
		Log.d("Lable Activity", "rate" + rate);
		matrix.postScale(rate, rate); //长和宽放大缩小的比例  		
		return Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);  
    }

	/** 
	 * @return the current date as yyyy-MM-dd
	 */
	public static String getCurrentDate() {
		// Uses the device locale's formatter; the result fills the date line of template 3.
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd", Locale.getDefault());  
		Date curDate = new Date(System.currentTimeMillis());//获取当前时间       
		String   str = formatter.format(curDate);
		return str;
	}
    
	public void sendString(String send) {
		
		// An empty string sends nothing, so a footer with no configured actions costs no write.
		if (!send.equals("")) {
			byte[] samplestr = null;
			Log.e("Lable Activity", "sendString" + send);
			
			try {
				// Every command, including ESC byte sequences that were turned into Strings, is
				// sent as GB2312 bytes, so Chinese label text reaches the printer in that
				// encoding.
				samplestr = send.getBytes("GB2312");	
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			
			// printerManager.a takes a Vector<Byte>, so each byte is boxed one by one.
			Vector<Byte> b = new Vector<Byte>(samplestr.length);
	
			for (int i = 0; i < samplestr.length; i++) {
				b.add((byte) samplestr[i]);
			}	
			printerManager.a(b);
		}
    }

	/******************************** TextView *************************************/
	/********************** Simple Label *******************/
	
	 private void setupSimpleLabelView(boolean isReload){

		// A reload restores the saved settings; a new label starts from the last settings kept in
		// the app.
		if (isReload) {
			loadSimpleFromDb();	
		} else {
			loadFontSettings();			
		}
		Log.i("Lable Activity", "loadSimpleLabelView");
		labelEdit0.getPaint().setFakeBoldText(fontBold);
		labelEdit0.setHint(R.string.please_enter_label_text);		
		// Leaves a 20 dp margin. At 1080 px wide and 480 dpi, 20 * 480 / 160 = 60, so the field is
		// 1020 px wide.
		float labeleditWidth = screenWidth - 20 * screenDpi / 160;
		labelEdit0.setPadding(0,0,0,0);
		labelEdit0.setWidth((int) labeleditWidth);
		applyAlignment();

		//每行最大字节数，因支持中文，需根据字号重新计算
		labelCharMaxCount = labelCharMaxCount / (fontEnlarge + 1);

		//每行最大行数,因字号重新计算字数，需重新计算行数
		labelMaxLineCount = labelMaxLineCount / (fontEnlarge + 1);
		
		Log.i("Lable Activity", "mLabelCharMaxCnt" + labelCharMaxCount);
		Log.i("Lable Activity", "mLabelCharMaxLineCnt" + labelMaxLineCount);

		//根据最大字数、宽度，计算字号
		float areaWidth = labeleditWidth - 20 * screenDpi / 160;
		// Width per byte is doubled so that one Chinese character (two bytes) fills the space of
		// its two bytes. Example: (1020 - 60) / 26 = 36, doubled to 72 px.
		fontSize = (int) ((areaWidth / labelCharMaxCount));
		fontSize = fontSize * 2;
		Log.i("Lable Activity", "fontsize" + fontSize);		
		labelEdit0.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);				
		labelEdit0.addTextChangedListener(new SimpleTextWatcher (this));
		// Loads the typeface from the fonts/kt.ttf asset so the preview uses the same font on
		// every device.
		Typeface typeFace=Typeface.createFromAsset(getAssets(),"fonts/kt.ttf");  
		labelEdit0.setTypeface(typeFace);
 
		//设置行数和高度
		labelEdit0.setLines(labelMaxLineCount);		
		int height = labelMaxLineCount * fontSize;			
		Log.i("Lable Activity", "(height" + height);
		labelEdit0.setHeight(height);
		
		labelEdit0.setVisibility(View.VISIBLE);
	 }
	
	
	public void refreshLabelLayout() {
		// The limits are recomputed from printerInfo, not from the current field values, so that
		// repeated font changes do not keep dividing the counts.
		labelCharMaxCount = (printerInfo.e() * 8 / 12);
		labelCharMaxCount = labelCharMaxCount / (fontEnlarge + 1);
		labelMaxLineCount = (printerInfo.f() * 8 / 24);
		labelMaxLineCount = labelMaxLineCount / (fontEnlarge + 1);
		Log.i("Lable Activity", "mLabelCharMaxCnt" + labelCharMaxCount);
		Log.i("Lable Activity", "mLabelCharMaxLineCnt" + labelMaxLineCount);
		labelEdit0.setMaxLines(labelMaxLineCount);

		// Subtracts the same two 20 dp margins as setupSimpleLabelView, so the two methods give
		// the same fontSize for the same enlargement.
		float areaWidth = screenWidth - 20 * screenDpi / 160 - 20 * screenDpi / 160;
		fontSize = (int) ((areaWidth / labelCharMaxCount));
		fontSize = fontSize * 2;
		labelEdit0.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

		/*
		 *字符串截断
		 */
		int lastLine = labelMaxLineCount;
		// Java's split drops trailing empty strings, so blank lines at the end are lost. Lines
		// beyond labelMaxLineCount are dropped as well.
		String[] newText = labelEdit0.getText().toString().split("\n");
		if (newText.length < lastLine) {
			lastLine = newText.length;
		}
		Log.i("Lable Activity", "etLabelEdit0.getText()" + "");
		String str = "";
		
		for (int i = 0; i < lastLine; i++) {
			byte b[] = null;
			try {
				b = newText[i].getBytes("GB2312");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// A line longer than the byte limit is cut to its first labelCharMaxCount GB2312 bytes
			// and decoded again. For example, with a limit of 13, a line of 20 ASCII characters
			// keeps 13 of them.
			if (b.length > labelCharMaxCount) {
				byte truncated[] = new byte[labelCharMaxCount];
				for (int j = 0; j < labelCharMaxCount; j++) {
					truncated[j] = b[j];
				}
				Log.i("Lable Activity", "b" + truncated);
				try {
					newText[i] = new String(truncated, "GB2312");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			Log.i("Lable Activity", "newText[i]" + newText[i]);
			str += newText[i];
			// Lines are joined with newlines but no newline is added after the last one, so the
			// editor does not grow an extra empty line.
			if (i < lastLine - 1) {
				str += '\n';
			}
		}
		Log.i("Lable Activity", "str" + str);
		labelEdit0.setText(str);
    }
	

	
	// Font setting
	public void openFontSettings() {
		// Passes the printer type so the settings screen knows the printer; request code 0 routes
		// the reply to applyFontSettings.
		Intent intent = new Intent(this, FontSettingsActivity.class);
		intent.putExtra("PrinterTypeIntent", printerInfo.c());
		startActivityForResult(intent, 0);
	}
	
	
	/********************** Template 0；图文 *******************/
	/********************** Template 1；图文 *******************/
	/********************** Template 2；图文 *******************/
	/********************** Template 3；图文 *******************/   
    private void setupTemplate0Views(LabelData labelData, boolean isReload){
    	
    	// On reload, the three texts come from the saved record; a new label shows hints instead,
    	// leaving the fields empty.
    	if (isReload) {
    		//text0
    		String text0 = labelData.simple.text;
    		labelEdit0.setText(text0);
        
    		//text1
    		String text1 = labelData.line1;
    		labelEdit1.setText(text1);
    		
    		//text2
    		String text2 = labelData.line2;
    		labelEdit2.setText(text2);
    	} else {
    		labelEdit0.setHint(R.string.gp_group);
    		labelEdit1.setHint(R.string.gains_company);
    		labelEdit2.setHint(R.string.gians_company_addr);
    	}
    	
		float labeleditWidth = screenWidth - 20 * screenDpi / 160;
		//根据最大字数、宽度，计算字号
		float areaWidth = labeleditWidth - 20 * screenDpi / 160;
		fontSize = (int) ((areaWidth / labelCharMaxCount));
		fontSize = fontSize * 2;
		Log.i("Lable Activity", "fontsize" + fontSize);
		
		//整个标签根据缩放重新排列
		int height = (int) (40* screenDpi /160 + printerInfo.f() * 8 * ((float)labeleditWidth / (printerInfo.e() * 8)));
    	LinearLayout.LayoutParams labelLayoutparams = new LinearLayout.LayoutParams((int)labeleditWidth + 10 * screenDpi / 160, height);	
		labelLayout.setLayoutParams(labelLayoutparams);
   	
		labelEdit0.setWidth((int) labeleditWidth);
		// The headline uses twice the body size and is centered, so maxCharsLine0 below gets half
		// the byte limit.
		labelEdit0.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize*2);
		labelEdit0.setSingleLine();
		labelEdit0.setVisibility(View.VISIBLE);
		
		labelEdit0.setGravity(Gravity.CENTER);
		maxCharsLine0 = ( labelCharMaxCount / 2 );
		Log.d("Lable Activity", " mLabelCharMaxCnt" + labelCharMaxCount);
		// The watchers receive this activity and are added each time a template is set up, one per
		// visible field.
		labelEdit0.addTextChangedListener(new Edit0TextWatcher (this));
    	
		labelEdit1.setWidth((int) labeleditWidth); 
		labelEdit1.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		labelEdit1.setSingleLine();
		labelEdit1.setVisibility(View.VISIBLE);

		maxCharsLine1 = labelCharMaxCount;
		labelEdit1.addTextChangedListener(new Edit1TextWatcher (this));
    	
		labelEdit2.setWidth((int) labeleditWidth); 
		labelEdit2.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		labelEdit2.setSingleLine();
		labelEdit2.setVisibility(View.VISIBLE);
		
		maxCharsLine2 = labelCharMaxCount;	
		labelEdit2.addTextChangedListener(new Edit2TextWatcher (this));
    }
    
    private void setupTemplate1Views (LabelData labelData,boolean isReload){
      	// On reload, the headline and barcode content come from the record; otherwise a fixed
      	// content is used so there is always something to encode.
      	if (isReload) {
    		//text0
    		String text0 = labelData.simple.text;
    		labelEdit0.setText(text0);
    		
    		//barcode
    		barcodeContent = labelData.barcodeContent;
    	} else {
    		labelEdit0.setHint(R.string.gp_websit);
    		//barcode
    		barcodeContent = "www.labelvendor.example";
    	}
    		
    	float labeleditWidth = screenWidth - 20 * screenDpi / 160;
		//根据最大字数、宽度，计算字号
		float areaWidth = labeleditWidth - 20 * screenDpi / 160;
		fontSize = (int) ((areaWidth / labelCharMaxCount));
		fontSize = fontSize * 2;
		Log.i("Lable Activity", "fontsize" + fontSize);
		
		//整个标签根据缩放重新排列
		int height = (int) (printerInfo.f() * 8 * ((float)labeleditWidth / (printerInfo.e() * 8)));
    	LinearLayout.LayoutParams labelLayoutparams = new LinearLayout.LayoutParams((int)labeleditWidth + 10 * screenDpi / 160, height);	
		labelLayout.setLayoutParams(labelLayoutparams);
   	
		labelEdit0.setWidth((int) labeleditWidth);
		labelEdit0.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize*2);
		labelEdit0.setSingleLine();
		labelEdit0.setGravity(Gravity.CENTER);
		labelEdit0.setVisibility(View.VISIBLE);
		maxCharsLine0 = ( labelCharMaxCount / 2 );
		labelEdit0.addTextChangedListener(new Edit0TextWatcher (this));
     	
		//init barcode
		barcodeDimension = 1;
		barcodeType = 0x00;
		
		barcodeDisplayHeight = barcodeHelper.getDisplayHeight (barcodeDimension, barcodeType);
		
		drawBarcodeBitmap (barcodeContent, screenDpi);
		labelImageView.setVisibility(View.VISIBLE);
		
		// Tapping the barcode preview hands control to BarcodeImageClickListener with this
		// activity.
		labelImageView.setOnClickListener(new BarcodeImageClickListener (this));
    }
    
    private void setupTemplate2Views(LabelData labelData, boolean isReload){
	
    	if (isReload) {
    		//text0
    		String text0 = labelData.simple.text;
    		labelEdit0.setText(text0);
    		
    		//text1
    		String text1 = labelData.line1;
    		labelEdit1.setText(text1);
    
    		//barcode
    		barcodeContent = labelData.barcodeContent;
    	} else {		    		
    		barcodeContent = "20140510";  
    		labelEdit0.setHint(R.string.product_name);
    		labelEdit1.setHint(R.string.printer_model);
    	}
    	
    	float labeleditWidth = screenWidth - 20 * screenDpi / 160;
		//根据最大字数、宽度，计算字号
		float areaWidth = labeleditWidth - 20 * screenDpi / 160;
		fontSize = (int) ((areaWidth / labelCharMaxCount));
		fontSize = fontSize * 2;
		Log.i("Lable Activity", "fontsize" + fontSize);
		
		//整个标签根据缩放重新排列，多预留20的位置
		int height = (int) (printerInfo.f() * 8 * ((float)labeleditWidth / (printerInfo.e() * 8)));
    	// 20 dp more height than the plain scaled label, leaving room for the one-dimensional
    	// barcode under two text lines.
    	LinearLayout.LayoutParams labelLayoutparams = new LinearLayout.LayoutParams((int)labeleditWidth + 10 * screenDpi / 160, height + 20 * screenDpi / 160);	
		labelLayout.setLayoutParams(labelLayoutparams);
   	
		labelEdit0.setWidth((int) labeleditWidth);
		labelEdit0.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		labelEdit0.setSingleLine();
		labelEdit0.setVisibility(View.VISIBLE);
		maxCharsLine0 = labelCharMaxCount;
		labelEdit0.addTextChangedListener(new Edit0TextWatcher (this));
    	
		labelEdit1.setWidth((int) labeleditWidth); 
		labelEdit1.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		labelEdit1.setSingleLine();
		labelEdit1.setVisibility(View.VISIBLE);

		maxCharsLine1 = labelCharMaxCount;
		labelEdit1.addTextChangedListener(new Edit1TextWatcher (this));
    	

		//init barcode
		barcodeDimension = 0;
		barcodeType = 0x04;
		
		barcodeDisplayHeight = barcodeHelper.getDisplayHeight (barcodeDimension, barcodeType);
		
		drawBarcodeBitmap (barcodeContent, screenDpi);
		labelImageView.setVisibility(View.VISIBLE);
		
		labelImageView.setOnClickListener(new BarcodeImageClickListener (this));
    }
    
    private void setupTemplate3Views (LabelData labelData,boolean isReload){
    	
    	if (isReload) {
    		//text0
    		String text0 = labelData.simple.text;
    		labelEdit0.setText(text0);
    		
    		//text1
    		String text1 = labelData.line1;
    		labelEdit1.setText(text1);
    		
    		//text2
    		String text2 = labelData.line2;
    		labelEdit2.setText(text2);
    		
    		//text3
    		String text3 = labelData.line3;
    		labelEdit3.setText(text3);
    		
    		//text4
    		String text4 = labelData.line4;
    		labelEdit4.setText(text4);
    	} else {
    		
    		labelEdit0.setHint(R.string.h12_product_price);
    		
	    	// For a new template 3 label, the last line is filled with a label string and today's
	    	// date instead of a hint.
	    	String currentDate = getCurrentDate();
    		labelEdit4.setText(getString(R.string.time) + currentDate);
    		labelEdit1.setHint(R.string.h12_product_name);
    		labelEdit2.setHint(R.string.h12_price);
    		labelEdit3.setHint(R.string.h12_application);
    	}
    	
		float labeleditWidth = screenWidth - 20 * screenDpi / 160;
		//根据最大字数、宽度，计算字号
		float areaWidth = labeleditWidth - 20 * screenDpi / 160;
		fontSize = (int) ((areaWidth / labelCharMaxCount));
		fontSize = fontSize * 2;
		Log.i("Lable Activity", "fontsize" + fontSize);
		
		//整个标签根据缩放重新排列，多预留80的位置
		int height = (int) (80* screenDpi /160 + printerInfo.f() * 8 * ((float)labeleditWidth / (printerInfo.e() * 8)));
    	LinearLayout.LayoutParams labelLayoutparams = new LinearLayout.LayoutParams((int)labeleditWidth + 10 * screenDpi / 160, height);	
		labelLayout.setLayoutParams(labelLayoutparams);
   	
		labelEdit0.setWidth((int) labeleditWidth);
		labelEdit0.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize*2);
		labelEdit0.setSingleLine();
		labelEdit0.setVisibility(View.VISIBLE);
		
		labelEdit0.setGravity(Gravity.CENTER);
		maxCharsLine0 = ( labelCharMaxCount / 2 );
		Log.d("Lable Activity", " mLabelCharMaxCnt" + labelCharMaxCount);
		labelEdit0.addTextChangedListener(new Edit0TextWatcher(this));
    	
		labelEdit1.setWidth((int) labeleditWidth); 
		labelEdit1.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		labelEdit1.setSingleLine();
		labelEdit1.setVisibility(View.VISIBLE);

		maxCharsLine1 = labelCharMaxCount;
		labelEdit1.addTextChangedListener(new Edit1TextWatcher(this));
    	
		labelEdit2.setWidth((int) labeleditWidth); 
		labelEdit2.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		labelEdit2.setSingleLine();
		labelEdit2.setVisibility(View.VISIBLE);
		
		maxCharsLine2 = labelCharMaxCount;	
		labelEdit2.addTextChangedListener(new Edit2TextWatcher(this));
		
		labelEdit3.setWidth((int) labeleditWidth); 
		labelEdit3.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		labelEdit3.setSingleLine();
		labelEdit3.setVisibility(View.VISIBLE);
		
		maxCharsLine3 = labelCharMaxCount;	
		labelEdit3.addTextChangedListener(new Edit3TextWatcher(this));
		
		labelEdit4.setWidth((int) labeleditWidth); 
		labelEdit4.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		labelEdit4.setSingleLine();
		labelEdit4.setVisibility(View.VISIBLE);
		
		maxCharsLine4 = labelCharMaxCount;	
		labelEdit4.addTextChangedListener(new Edit4TextWatcher(this));				
    }

    private void loadTemplateView(Intent intent,boolean isReload){
    	
    	// A new label gets an empty LabelData; the template setup methods read it only when
    	// isReload is true.
    	LabelData labelData = new LabelData();
    	
    	int index;

    	if (isReload) {
    		labelData = labelDatabase.loadTemplate(savedFileName);
    		index = labelData.templateIndex;
    	} else {
    		index = intent.getIntExtra("Intent template index", 0);
    	}
    	Log.d("Lable Activity", "templateIndex" + index);	
   	
    	switch (index) {			
		case 0:
			setupTemplate0Views(labelData, isReload);
			break;
		case 1:
			setupTemplate1Views(labelData, isReload);
			break;
		case 2:
			setupTemplate2Views(labelData, isReload);
			break;
		case 3:
			setupTemplate3Views(labelData, isReload);
			break;
		default:
			break;
		}
    	// The index is stored even when it matches no case, so an unknown index leaves no template
    	// fields shown and has no matching case in the print or save switches.
    	templateIndex = index;
    }
    
    private void loadImageLabel(Intent intent){
    	float labeleditWidth = screenWidth - 20 * screenDpi / 160;
		//根据最大字数、宽度，计算字号
		float areaWidth = labeleditWidth - 20 * screenDpi / 160;
		// Unlike the text modes, this size is not doubled. It is logged but not applied to any
		// view in this method.
		fontSize = (int) (areaWidth / labelCharMaxCount);
		Log.i("Lable Activity", "fontsize" + fontSize);
		
		//整个标签根据缩放重新排列
		int height = (int) (printerInfo.f() * 8 * ((float)labeleditWidth / (printerInfo.e() * 8)));
    	LinearLayout.LayoutParams labelLayoutparams = new LinearLayout.LayoutParams((int)labeleditWidth + 10 * screenDpi / 160, height);	
		labelLayout.setLayoutParams(labelLayoutparams);
   	
        Bundle extras = intent.getExtras();
        if (extras != null) {
        Bitmap bitmap = (Bitmap) extras.getParcelable("data");
        labelBitmap = bitmap;
        Matrix matrix = new Matrix();
    	// The picked image is stretched 5 times in width and 2 times in height; a 100x100 picture
    	// becomes 500x200. The same stretched bitmap is shown and later printed or saved.
    	matrix.postScale(5, 2); //长和宽放大缩小的比例  
    	bitmap = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);  
        labelImageView.setImageBitmap(bitmap);
        labelBitmap = bitmap;
        labelImageView.setVisibility(View.VISIBLE);
      }
    }


	/******************************** Barcode Label *************************************/

    private void setupBarcodeView(Intent intent, boolean isReload){

		// On reload, dimension, type and content come from the record; otherwise from the
		// BarcodeDimension, BarcodeType and BarcodeContent extras, with both numbers defaulting to
		// 0.
		if (isReload) {
			loadBarcodeFromDb();	
		} else {
			barcodeDimension = intent.getIntExtra("BarcodeDimension", 0);
			barcodeType = intent.getIntExtra("BarcodeType", 0);
			barcodeContent = intent.getStringExtra("BarcodeContent");
		}
		
		//整个标签根据缩放重新排列,
		float labeleditWidth = screenWidth - 20 * screenDpi / 160;
		//根据最大字数、宽度，计算字号
		float areaWidth = labeleditWidth - 20 * screenDpi / 160;
		fontSize = (int) ((areaWidth / labelCharMaxCount));
		Log.i("Lable Activity", "fontsize" + fontSize);
		
		int height = (int) (printerInfo.f() * 8 * ((float)labeleditWidth / (printerInfo.e() * 8)));
    	LinearLayout.LayoutParams labelLayoutparams = new LinearLayout.LayoutParams((int)labeleditWidth + 10 * screenDpi / 160, height);	
		labelLayout.setLayoutParams(labelLayoutparams);
   	
		Log.d("Lable Activity", "BarCodeDimension" + barcodeDimension);
		Log.d("Lable Activity", "BarcodeType" + barcodeType);
		Log.d("Lable Activity", "mBarcodeContent" + barcodeContent);
		
		//init barcode
		barcodeDisplayHeight = barcodeHelper.getDisplayHeight (barcodeDimension, barcodeType);
	
		// barcodeHint is later passed as the third argument of barcodeCommand in
		// printBarcodeLabel, the slot where printTemplate2 passes the literal "128".
		barcodeHint = barcodeHelper.getHintText (barcodeDimension, barcodeType);
		
		drawBarcodeBitmap (barcodeContent, screenDpi);
		
		labelImageView.setOnClickListener(new BarcodeImageClickListener (this));
    }
	
	void drawBarcodeBitmap (String contentString, int screenDpi) {

		Bitmap bitmap = null;

		// Dimension 0 encodes contentString through encodeContent and then draws it; dimension 1
		// draws the QR from the barcodeContent field, not from the parameter. If a WriterException
		// occurs or the dimension is anything else, bitmap stays null and the previous
		// barcodeBitmap and preview are kept.
		if (barcodeDimension == 0) {
			try {
				String content = barcodeHelper.encodeContent (barcodeType, contentString);
				bitmap = barcodeHelper.createBarcodeBitmap (barcodeType, content);			
			} catch (com.google.zxing.WriterException e) {
				e.printStackTrace();
				bitmap = null;
			}
		} else if (barcodeDimension == 1) {
			try {
				Log.d("Lable Activity", "setBarcodePicToImageTwoDCode ");
				bitmap = barcodeHelper.createQrBitmap (barcodeType, barcodeContent, screenDpi);
			} catch (com.google.zxing.WriterException e) {
				e.printStackTrace();
				bitmap = null;
			}
		}
		
		if (bitmap != null) {
			barcodeBitmap = bitmap;

			LinearLayout.LayoutParams barcodeLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	        if (barcodeDimension == 0) {
	        	barcodeLayoutParams.gravity = Gravity.LEFT;
	        } else if (barcodeDimension == 1) {
	        	barcodeLayoutParams.gravity = Gravity.CENTER;
	        }
			
			Matrix matrix = new Matrix();
			// The right side is integer arithmetic before being widened to float. With e()=40, 320
			// / 120 = 2, so the preview is doubled; any value under 15 gives 0.
			float rate = printerInfo.e() * 8 / 120;
			// Only the preview copy is scaled; barcodeBitmap keeps the original size for saving
			// and printing.
			matrix.postScale(rate, rate); //长和宽放大缩小的比例  
			bitmap = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);  
	
			labelImageView.setImageBitmap(bitmap);
			labelImageView.setLayoutParams(barcodeLayoutParams);
			labelImageView.setVisibility(View.VISIBLE);
		}
	}
	
	private void loadBarcodeFromDb(){
		
		LabelData labelData = labelDatabase.loadBarcode(savedFileName);
		barcodeDimension = labelData.barcodeDimension;
		barcodeType = labelData.barcodeType;
		barcodeContent = labelData.barcodeContent;
		
	}
	
	final void showTextInputDialog() {
		
		// Title and hint depend on the barcode kind, so the dialog text always matches the current
		// dimension and type.
		String inputTitle =  barcodeHelper.getTitle (this,barcodeDimension, barcodeType);
		String inputHint =  barcodeHelper.getHint (this,barcodeDimension, barcodeType);
		
		dialogEditText = new EditText(this);
		dialogEditText.setHint(inputHint);
		dialogEditText.addTextChangedListener(new DialogTextWatcher (this));

		 // One-dimensional content is entered as a single line through SingleLineKeyListener;
		 // two-dimensional content may span lines.
		 if (barcodeDimension == 0) { 			//一维条码单行输入   	
			 dialogEditText.setSingleLine();
			 dialogEditText.setKeyListener(new SingleLineKeyListener (this));
		 }
		//for Alert Dialog
		new AlertDialog.Builder(this)
		.setTitle(inputTitle)
		.setMessage(inputHint)
		.setView(dialogEditText)
		.setPositiveButton(R.string.ok, new DialogConfirmListener (this))
		.setNegativeButton(R.string.cancel, null)
		.show();
	}
   

	
	/******************************** Save *************************************/
	
	public void saveLabel(int printWidth, int printHeight) {
				
		// The file name has a resolution of one second, and the same name is used for the PNG and
		// the database record.
		String strFileName = makeImageFileName();	
    	// Local size used for the saved preview, hiding the fontSize field: 24 * (fontEnlarge + 1)
    	// / 2 gives 12 for normal text and 24 for enlargement 1.
    	int fontSize = 24 * (fontEnlarge + 1) /2;

		switch (printMode) {
		case 0:
			String text = labelEdit0.getText().toString();
			Bitmap bitmap = drawTextBitmap(printWidth, printHeight, text, alignment, fontSize);
			saveBitmap (bitmap, strFileName);
				
			// The database record is written only if the PNG was written, so no record points at a
			// missing file.
			if (!saveSucceeded) break;
			Log.d("Lable Activity", "LabelSaveInfo");
			LabelData labelData = new LabelData();
			
			labelData.fileName = strFileName;
			labelData.simple.text = text;
			labelData.simple.alignment = alignment;
			labelData.simple.enlarge = fontEnlarge;
			labelData.simple.bold = fontBold;
			
			Log.d("Lable Activity", "db.insertSimpleDatabase");
			labelDatabase.insertSimple(labelData);
			break;
		case 1:
			// The barcode is halved to match the halved sizes used by the templates, then framed
			// and left-aligned.
			bitmap = drawImageBitmap(printWidth, scaleHalf(barcodeBitmap), 0);//barcode
			saveBitmap (bitmap, strFileName);

			if (!saveSucceeded) break;
			labelData = new LabelData();
			labelData.fileName = strFileName;
			labelData.barcodeDimension = barcodeDimension;
			labelData.barcodeType = barcodeType;
			labelData.barcodeContent = barcodeContent;
			
			Log.d("Lable Activity", "db.insertBarcodeDatabase");
			labelDatabase.insertBarcode(labelData);
			break;
		case 2:
			// Templates build their own sizes from printerInfo and ignore printWidth and
			// printHeight.
			saveByType(templateIndex);
			break;
		case 3:
			
			// Image labels save only the PNG; no database record is written for this mode.
			bitmap = scaleHalf(labelBitmap);
			bitmap = drawImageBitmap(printWidth, labelBitmap, alignment);
			saveBitmap (bitmap, strFileName);
			break;
		default:
			break;
		}
	}
	
	public void saveByType(int type) {
		
		// Full label size as e() * 8 by f() * 8; each template saver halves both before drawing.
		int printWidth = printerInfo.e() * 8;
		int printHeight = printerInfo.f() * 8;
		
		switch (type) {
		case 0:
			saveEscTemplate0(printWidth, printHeight);		//Template:图文(兼容ESC指令）
			break;
		case 1:
			saveEscTemplate1(printWidth, printHeight);		//Template:图文(兼容ESC指令）
			break;
		case 2:
			saveEscTemplate2(printWidth, printHeight);		//Template:图文(兼容ESC指令）
			break;
		case 3:
			saveEscTemplate3(printWidth, printHeight);		//Template:图文(兼容ESC指令）			
		default:
			break;
				}
	}
	

	public String getSavePath() {   //根据不同标签类型存放在不同文件夹
		
		String savePath = new String();
		
		// An unknown printMode leaves the path empty, so the file would go straight into the
		// external storage root.
		switch (printMode) {				//printMode: 0--simple 1--barcode 2--template 3--image
		case 0: 
			savePath = "/Gprinter/SIMAPLE";
			break;
		case 1: 
			savePath = "/Gprinter/BARCODE";
			break;
		case 2: 
			savePath = "/Gprinter/TEMPLATE";
			break;
		case 3: 
			savePath = "/Gprinter/IMAGE";
			break;
		default:
			break;
		}
		return savePath;
	}
	
	/** 
	 * @return the current time as yyyyMMdd_HHmmss
	 */
	public static String getTimestamp() {
		// Same locale-based formatter as getCurrentDate, down to seconds, giving names such as
		// yyyyMMdd_HHmmss.PNG.
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyyMMdd_HHmmss", Locale.getDefault());  
		Date curDate = new Date(System.currentTimeMillis());//获取当前时间       
		return formatter.format(curDate);
	}
	
	public static String makeImageFileName() {

		// Two saves in the same second get the same name, and the second FileOutputStream replaces
		// the first file.
		StringBuilder sb = new StringBuilder();
		sb.append(getTimestamp());
		sb.append(".PNG");
		return sb.toString();
 	}
	
	public void saveBitmap(Bitmap bitmap, String strFileName) {
		
		// Thin wrapper; callers read saveSucceeded afterwards to learn the outcome.
		saveBitmapToFile(bitmap, strFileName);
	}
	
	public void saveBitmapToFile(Bitmap bitmap, String _file) {
		
		String strSavePath = getSavePath();
		String strFilePath = Environment.getExternalStorageDirectory().getPath() + strSavePath;

		File folder = new File(strFilePath);
		
		// Creates the mode's folder on first use, so the FileOutputStream below can open the file.
		if (!folder.exists()) {
			Log.e("Lable Activity", "folder donot exist");
			folder.mkdirs();
		}
		
		File myCaptureFile = new File(Environment.getExternalStorageDirectory()
				+ strSavePath, _file);

		// Cleared before the attempt so that a stale true from an earlier save cannot allow a
		// database insert for this one.
		saveSucceeded = false;
		try {
			FileOutputStream fos = new FileOutputStream(myCaptureFile);
			/************ 设置压缩的方式:PNG -- 保存 *****************/
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			Toast.makeText(LabelEditActivity.this, getString(R.string.save_succeed), Toast.LENGTH_SHORT).show();
			fos.flush();
			fos.close();
			saveSucceeded = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(LabelEditActivity.this, getString(R.string.save_fail), Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(LabelEditActivity.this, getString(R.string.save_fail), Toast.LENGTH_SHORT).show();
		}
	}
	
	
	/******************************** Save templates *************************************/

	public void saveEscTemplate0(int printWidth, int printHeight) {

		// The preview is drawn at half the label's dot size, matching the halved barcode used by
		// the other templates.
		int width = printWidth/2;
		int height = printHeight/2;
		
		Log.e("Lable Activity", "ESCTemplate0Save");
		// Three lines: a centered bold headline at 24 and two left-aligned body lines at 12, like
		// the on-screen layout.
		final TextLine[] fontArray = new TextLine[3];
		fontArray[0] = new TextLine();
		fontArray[0].text = new String();
		fontArray[0].text = labelEdit0.getText().toString();
		fontArray[0].align = 1;
		fontArray[0].bold = true;
		fontArray[0].size = 24;
		//
		fontArray[1] = new TextLine();
		fontArray[1].text = labelEdit1.getText().toString();
		fontArray[1].align = 0;
		fontArray[1].bold = false;
		fontArray[1].size = 12;
		
		fontArray[2] = new TextLine();
		fontArray[2].text = labelEdit2.getText().toString();
	    fontArray[2].align = 0;
		fontArray[2].bold = false;
		fontArray[2].size = 12;
		Bitmap bitmap = drawTextLinesBitmap(width, height, fontArray);		
		
		String strFileName = makeImageFileName();	
		saveBitmap (bitmap, strFileName);

		LabelData labelData = new LabelData();		
		labelData.fileName = strFileName;
		labelData.simple.text = fontArray[0].text;
		labelData.line1 = fontArray[1].text;
		labelData.line2 = fontArray[2].text;
    			
		// The record is filled even on failure, but the insert runs only when the PNG was written.
		if (!saveSucceeded) return;
    	Log.d("Lable Activity", "db.insertTemplate0Database");
		labelDatabase.insertTemplate0(labelData);  
}
	
	public void printBitmap(int printWidth, int printHeight, Bitmap barcodeImage) {
		
		// Callers pass offsets rather than sizes, such as (40, 20) for image labels and ((e()*8 -
		// 192) / 2, 70) for template 1; PrintThread receives them unchanged.
		final Bitmap finalBitmap = barcodeImage;

		if (finalBitmap != null) {
			// Print labels
			ProgressDialog pd = new ProgressDialog(LabelEditActivity.this);
			pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			pd.setTitle(R.string.hint);
			pd.setMessage(getString(R.string.please_wait_while_printing));
			pd.setProgress(100);
			pd.setIndeterminate(false);
			pd.setCancelable(false);
			pd.show();
			new PrintThread(this, finalBitmap, printWidth, printHeight, pd).start();
		} else {
			Toast.makeText(LabelEditActivity.this, R.string.please_enter_label_text, Toast.LENGTH_SHORT).show();
		}
	}


	
	public void saveEscTemplate1(int printWidth, int printHeight) {

		int width = printWidth/2;
		int height = printHeight/2;

		Log.e("Lable Activity", "ESCTemplate1Save");
		final TextLine[] fontArray = new TextLine[1];
		fontArray[0] = new TextLine();
		fontArray[0].text = new String();
		fontArray[0].text = labelEdit0.getText().toString();
		fontArray[0].align = 1;
		fontArray[0].bold = true;
		fontArray[0].size = 24;
		// One bold centered headline at 24, with the halved barcode centered below it.
		Bitmap bitmap = drawTextAndImageBitmap(width, height, fontArray, scaleHalf(barcodeBitmap), 1);		
		
		String strFileName = makeImageFileName();	
		saveBitmap (bitmap, strFileName);

		LabelData labelData = new LabelData();		
		labelData.fileName = strFileName;
		labelData.simple.text = fontArray[0].text;
		labelData.barcodeContent = barcodeContent;
		if (!saveSucceeded) return;
    			
    	Log.d("Lable Activity", "db.insertTemplate1Database");
		labelDatabase.insertTemplate1(labelData);  
	}
	

	/**
	 * Same as printBitmap, but the bitmap goes to PrintBitmapThread with no position; that thread
	 * sends the ESC footer after the image.
	 */
	public void printBitmapThread(Bitmap finalBitmap) {
		// A null bitmap shows the toast and leaves footerInThread false, so printEscLabel still
		// sends the footer itself.
		if (finalBitmap != null) {
			// Print labels
			ProgressDialog pd = new ProgressDialog(LabelEditActivity.this);
			pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			pd.setTitle(R.string.hint);
			pd.setMessage(getString(R.string.please_wait_while_printing));
			pd.setProgress(100);
			pd.setIndeterminate(false);
			pd.setCancelable(false);
			pd.show();
			// Must be set before the thread starts, because printEscLabel reads it right after the
			// body to decide whether to send the footer.
			footerInThread = true;
			new PrintBitmapThread(this, finalBitmap, pd).start();
		} else {
			Toast.makeText(LabelEditActivity.this, R.string.please_enter_label_text, Toast.LENGTH_SHORT).show();
		}
	}


	/********************** Save Template2 *******************/
	
	public void saveEscTemplate2(int printWidth, int printHeight) {	

		int width = printWidth/2;		
		int height = printHeight/2;

		Log.e("Lable Activity", "ESCTemplate1Save");
		// Two bold, left-aligned lines at size 12, followed by the halved barcode, centered.
		final TextLine[] fontArray = new TextLine[2];
		fontArray[0] = new TextLine();
		fontArray[0].text = new String();
		fontArray[0].text = labelEdit0.getText().toString();
		fontArray[0].align = 0;
		fontArray[0].bold = true;
		fontArray[0].size = 12;
		
		fontArray[1] = new TextLine();
		fontArray[1].text = new String();
		fontArray[1].text = labelEdit1.getText().toString();
		fontArray[1].align = 0;
		fontArray[1].bold = true;
		fontArray[1].size = 12;					

		Bitmap bitmap = drawTextAndImageBitmap(width, height, fontArray, scaleHalf(barcodeBitmap), 1);		
		
		String strFileName = makeImageFileName();	
		saveBitmap (bitmap, strFileName);

		LabelData labelData = new LabelData();		
		labelData.fileName = strFileName;
		labelData.simple.text = fontArray[0].text;
		labelData.line1 = fontArray[1].text;
		labelData.barcodeContent = barcodeContent;
		if (!saveSucceeded) return;
    			
    	Log.d("Lable Activity", "db.insertTemplate1Database");
		labelDatabase.insertTemplate2(labelData);  
	}

	public void saveEscTemplate3(int printWidth, int printHeight) {
	
		int width = printWidth/2;
		int height = printHeight/2;

		Log.e("Lable Activity", "ESCTemplate0Save");
		// Five lines: a headline at 24, then four left-aligned body lines at 12, the last holding
		// the date.
		final TextLine[] fontArray = new TextLine[5];
		fontArray[0] = new TextLine();
		fontArray[0].text = new String();
		fontArray[0].text = labelEdit0.getText().toString();
		fontArray[0].align = 1;
		fontArray[0].bold = true;
		fontArray[0].size = 24;
		//
		fontArray[1] = new TextLine();
		fontArray[1].text = labelEdit1.getText().toString();
		fontArray[1].align = 0;
		fontArray[1].bold = false;
		fontArray[1].size = 12;
		
		fontArray[2] = new TextLine();
		fontArray[2].text = labelEdit2.getText().toString();
	    fontArray[2].align = 0;
		fontArray[2].bold = false;
		fontArray[2].size = 12;
		
		fontArray[3] = new TextLine();
		fontArray[3].text = labelEdit3.getText().toString();
		fontArray[3].align = 0;
		fontArray[3].bold = false;
		fontArray[3].size = 12;	
		
		fontArray[4] = new TextLine();
		fontArray[4].text = labelEdit4.getText().toString();
		fontArray[4].align = 0;
		fontArray[4].bold = false;
		fontArray[4].size = 12;	
		Bitmap bitmap = drawTextLinesBitmap(width, height, fontArray);		
		
		String strFileName = makeImageFileName();	
		saveBitmap (bitmap, strFileName);

		LabelData labelData = new LabelData();		
		labelData.fileName = strFileName;
		labelData.simple.text = fontArray[0].text;
		labelData.line1 = fontArray[1].text;
		labelData.line2 = fontArray[2].text;
		labelData.line3 = fontArray[3].text;
		labelData.line4 = fontArray[4].text;
		if (!saveSucceeded) return;
    			
    	Log.d("Lable Activity", "db.insertTemplate3Database");
		labelDatabase.insertTemplate3(labelData);	
	}
	
	
	/******************************** Print *************************************/	

    public String buildHeaderCommands() {
    	
    	// Assembles one string in a fixed order: size, gap, speed, density and direction, then
    	// tear, peel and cutter off, partial cutter on, then reference, shift and clear. The
    	// values come from the setters that printLabel calls first, so this must not run before
    	// them.
    	String commands = commandBuilder.sizeCommand();  	
    	//1) Initial
    	commands += commandBuilder.gapCommand();
    	commands += commandBuilder.speedCommand();
    	commands += commandBuilder.densityCommand();
    	commands += commandBuilder.directionCommand();
    	commands += commandBuilder.tearCommand("OFF");    	
    	commands += commandBuilder.peelCommand("OFF");
    	commands += commandBuilder.cutterCommand("OFF");
    	commands += commandBuilder.partialCutterCommand("ON");
    	
    	commands += commandBuilder.referenceCommand();	
    	commands += commandBuilder.shiftCommand();
    	commands += commandBuilder.clearCommand();

    	return commands;
    	
    }
	
	public void printSimpleLabel(){
    	// Each line of the editor becomes one text command. Its y is 24 + i * 24 * (fontEnlarge +
    	// 1), so with enlargement 1 the lines sit at 24, 72 and 120.
    	String commands = buildHeaderCommands();
		String[] lines = labelEdit0.getText().toString().split("\n");
		int x = 0;
		//左对齐
		if (alignment == 0) {

			for(int i = 0 ; i < lines.length; i++ ) {
				commands += commandBuilder.textCommand(0, 24+i*24*(fontEnlarge + 1),"TSS24.BF2",0, fontEnlarge+1, fontEnlarge+1, lines[i]);
			}
		//居中对齐
		} else if (alignment == 1) {
			for(int i = 0 ; i < lines.length; i++ ) {
				byte a[];
				try {
					a = lines[i].getBytes("GB2312");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					a = null;
				}
				// Centering assumes 12 dots per GB2312 byte at scale 1. With e()=40, 4 bytes and
				// no enlargement: 160 - 48 / 2 = 136.
				x = printerInfo.e()*8/2-a.length*12*(fontEnlarge + 1)/2;
				commands += commandBuilder.textCommand(x,24+i*24*(fontEnlarge + 1),"TSS24.BF2",0, fontEnlarge+1, fontEnlarge+1, lines[i]);
			}	
		//右对齐
		} else {
			for(int i = 0 ; i < lines.length; i++ ) {
				byte a[];
				try {
					a = lines[i].getBytes("GB2312");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					a = null;
				}
				// Right alignment puts the text's end at the label edge; with the same numbers,
				// 320 - 48 = 272.
				x = printerInfo.e()*8-a.length*12*(fontEnlarge + 1);
				commands += commandBuilder.textCommand(x,24+i*24*(fontEnlarge + 1),"TSS24.BF2",0, fontEnlarge+1, fontEnlarge+1, lines[i]);
			}				
		}
		// Closes the job with printerInfo.j() and 1 as arguments; everything is sent in one
		// sendString call.
		commands += commandBuilder.printCommand(printerInfo.j(), 1);      				
		sendString(commands); 				

	}
	
	

	public void printBarcodeLabel(int printWidth, int printHeight) {
		
		String strCommands = buildHeaderCommands();
		// One-dimensional barcodes are printed with a barcode command 80 dots high.
		// Two-dimensional ones send the header alone and then hand the bitmap to PrintThread
		// through printBitmap.
		if (barcodeDimension == 0) {
			strCommands += commandBuilder.barcodeCommand(printWidth, printHeight, barcodeHint, 80, 1, 0, barcodeContent);
			strCommands += commandBuilder.printCommand(printerInfo.j(), 1);
			Log.e("Lable Activity", strCommands);
			sendString(strCommands);	
		} else {
			sendString(buildHeaderCommands());
			printBitmap(printWidth, printHeight, barcodeBitmap);
		}
	}
	
	
	public void  printTemplate0() {
		
		String strCommands = buildHeaderCommands();
		//直接放在文本框中
		String text = labelEdit0.getText().toString();
		byte[] a = null;
		try {
			a = text.getBytes("GB2312");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Centers the double-size headline, counting 24 dots per byte. With e()=40 and 4 bytes:
		// (320 - 96) / 2 = 112.
		int x = (printerInfo.e() * 8 - a.length * 24) / 2;
		
		strCommands += commandBuilder.textCommand(x, 20, "TSS24.BF2", 0, 2, 2, text);

		String text1 = labelEdit1.getText().toString();
		// Body lines start at x 20, placed 34 dots apart at y 88 and 122, below the double-height
		// headline at y 20.
		strCommands += commandBuilder.textCommand(20, 88, "TSS24.BF2", 0, 1, 1, text1);

		String text2 = labelEdit2.getText().toString();
		strCommands += commandBuilder.textCommand(20, 122, "TSS24.BF2", 0, 1, 1, text2);

		strCommands += commandBuilder.printCommand(printerInfo.j(), 1);
		Log.e("Lable Activity", strCommands);
		sendString(strCommands);
	}
	
	public void printTemplate1() {
		
		String strCommands = buildHeaderCommands();
		//直接放在文本框中
		String text = labelEdit0.getText().toString();
		byte[] a = null;
		try {
			a = text.getBytes("GB2312");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		int x = (printerInfo.e() * 8 - a.length * 24) / 2;
		strCommands += commandBuilder.textCommand(x, 20, "TSS24.BF2", 0, 2, 2, text);
		// The header and headline are sent here without a print command; the barcode bitmap then
		// follows through printBitmap.
		sendString(strCommands);
		
		//二维码放在中央		
		int printWidth = printerInfo.e() * 8;
		
		// Offsets the bitmap by (e()*8 - 192) / 2 and 70; with e()=40 that is 64.
		printBitmap((printWidth - 192)/2,70,barcodeBitmap);
	}
	
	public void  printTemplate2() {
		
		String strCommands = buildHeaderCommands();
		//直接放在文本框中
		String text = labelEdit0.getText().toString();
		// Two plain lines at y 50 and 84, then a one-dimensional barcode at y 128, 60 dots high.
		strCommands += commandBuilder.textCommand(20, 50, "TSS24.BF2", 0, 1, 1, text);

		String text1 = labelEdit1.getText().toString();
		strCommands += commandBuilder.textCommand(20, 84, "TSS24.BF2", 0, 1, 1, text1);
		sendString(strCommands);

		strCommands += commandBuilder.barcodeCommand(20, 128, "128", 60, 1, 0, barcodeContent);
		
		strCommands += commandBuilder.printCommand(printerInfo.j(), 1);
		Log.e("Lable Activity", strCommands);
		sendString(strCommands);
	}
	
	
	
	public void  printTemplate3() {
		
		String strCommands = buildHeaderCommands();
		//直接放在文本框中
		String text = labelEdit0.getText().toString();
		byte[] a = null;
		try {
			a = text.getBytes("GB2312");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		int x = (printerInfo.e() * 8 - a.length * 24) / 2;
		// Same headline centering as template 0, then four body lines at y 88, 122, 156 and 190,
		// 34 dots apart.
		strCommands += commandBuilder.textCommand(x, 20, "TSS24.BF2", 0, 2, 2, text);
		String text1 = labelEdit1.getText().toString();
		strCommands += commandBuilder.textCommand(20, 88, "TSS24.BF2", 0, 1, 1, text1);

		String text2 = labelEdit2.getText().toString();
		strCommands += commandBuilder.textCommand(20, 122, "TSS24.BF2", 0, 1, 1, text2);
		
		String text3 = labelEdit3.getText().toString();
		strCommands += commandBuilder.textCommand(20, 156, "TSS24.BF2", 0, 1, 1, text3);
		
		String text4 = labelEdit4.getText().toString();
		strCommands += commandBuilder.textCommand(20, 190, "TSS24.BF2", 0, 1, 1, text4);
		
		strCommands += commandBuilder.printCommand(printerInfo.j(), 1);      				
		Log.e("Lable Activity", strCommands);
		sendString(strCommands); 
	}
	
	public void printTemplateByType() {
    	// Follows the same templateIndex that loadTemplateView set, so the printed layout matches
    	// the edited one; an unknown index sends nothing.
    	switch (templateIndex) {			
		case 0:
			printTemplate0();
			break;
		case 1:
			printTemplate1();
			break;
		case 2:
			printTemplate2();
			break;
		case 3:
			printTemplate3();
			break;
		default:
			break;
		}
	}
	
	public void printLabel() {
		
		// Copies the label size, gap, density, speed and direction into the builder before any
		// branch calls buildHeaderCommands.
		commandBuilder.setLabelSize(printerInfo.e(),printerInfo.f());
		commandBuilder.setGap(printerInfo.k());
		commandBuilder.setDensity(printerInfo.p());
		commandBuilder.setSpeed(printerInfo.o());
		commandBuilder.setDirection(printerInfo.n());
		switch (printMode) {
		case 0:
			printSimpleLabel();
			break;
		case 1:
			printBarcodeLabel(20, 40);
			break;
		case 2:
			printTemplateByType();
			break;
		case 3:
			sendString(buildHeaderCommands());
			// Image mode sends the header by itself, then the stretched labelBitmap through
			// PrintThread at offset (40, 20).
			printBitmap(40,20,labelBitmap);
			break;
		default:
			break;
		}
	}
	
    /********************** ESC Commands *******************/

	public void printSimpleEscLabel() {
		// Sets justification, character size and emphasis from the current font settings, adds the
		// text and two line feeds, and sends the whole block printerInfo.j() times.
		EscCommand esc = new EscCommand();
		String commands = new String(esc.setJustification(alignment));
		commands += new String(esc.setCharacterSize(fontEnlarge));
		commands += new String(esc.setEmphasized(fontBold));
		commands += labelEdit0.getText().toString();
		commands += '\n';
		commands += '\n';
		for (int i = 0; i < printerInfo.j(); i++) {
			sendString(commands);
		}
	}

	public void printBarcodeEscLabel() {
		EscCommand esc = new EscCommand();
		String content = barcodeContent;
		if (barcodeDimension == 0) {
			// Sets a height of 80 and a width of 2, then maps barcodeType 0 to 6 to a fixed
			// selector byte. Type 4 gets a "{B" prefix and type 5 is wrapped in "A" on both sides;
			// any other type adds no barcode command but still sends the settings and a newline.
			String commands = new String(esc.setBarcodeHeight(80));
			commands += new String(esc.setBarcodeWidth(2));
			switch (barcodeType) {
			case 0:
				commands += esc.printBarcode((byte) 67, content);
				break;
			case 1:
				commands += esc.printBarcode((byte) 68, content);
				break;
			case 2:
				commands += esc.printBarcode((byte) 65, content);
				break;
			case 3:
				commands += esc.printBarcode((byte) 69, content);
				break;
			case 4:
				commands += esc.printBarcode((byte) 73, "{B" + content);
				break;
			case 5:
				commands += esc.printBarcode((byte) 71, "A" + content + "A");
				break;
			case 6:
				commands += esc.printBarcode((byte) 70, content);
				break;
			default:
				break;
			}
			Log.i("Lable Activity", commands);
			sendString(commands + '\n');
		} else {
			// Two-dimensional barcodes are sent as an image by PrintBitmapThread, which also takes
			// over the footer.
			printBitmapThread(barcodeBitmap);
		}
	}

	// Actions configured to run before printing (setting value 1)
	public void printEscHeader() {
		EscCommand esc = new EscCommand();
		// Each enabled action is put in front, so the final order is beep, cut, drawer, then
		// initialize. The whole header is sent before the body in one write.
		String commands = new String(esc.initializePrinter());
		if (printerInfo.g() == 1) {
			commands = new String(esc.openCashDrawer()) + commands;
		}
		if (printerInfo.h() == 1) {
			commands = new String(esc.cutPaper(1)) + commands;
		}
		sendString(printerInfo.i() == 1 ? new String(esc.beep(3, 2)) + commands : commands);
	}

	// Actions configured to run after printing (setting value 2)
	public void printEscFooter() {
		EscCommand esc = new EscCommand();
		// Actions are appended in the order drawer, cut, beep; if none is set to 2, the string
		// stays empty and sendString sends nothing.
		String commands = new String();
		if (printerInfo.g() == 2) {
			commands = new String(esc.openCashDrawer());
		}
		if (printerInfo.h() == 2) {
			commands += new String(esc.cutPaper(1));
		}
		sendString(printerInfo.i() == 2 ? commands + new String(esc.beep(3, 2)) : commands);
	}

	void printEscTemplate0() {
		EscCommand esc = new EscCommand();
		// Centers the headline at character size 17, then resets justification and size to 0 so
		// the body lines print at normal size, aligned left.
		String commands = new String(esc.setJustification(1));
		commands += new String(esc.setCharacterSize(17));
		commands += labelEdit0.getText().toString();
		commands += '\n';
		commands += '\n';
		commands += new String(esc.setJustification(0));
		commands += new String(esc.setCharacterSize(0));
		commands += labelEdit1.getText().toString();
		commands += '\n';
		commands += labelEdit2.getText().toString();
		commands += '\n';
		sendString(commands + '\n');
	}

	void printEscTemplate1() {
		EscCommand esc = new EscCommand();
		// The headline is sent first; printBarcodeEscLabel then adds the barcode and may start
		// PrintBitmapThread, which sets footerInThread.
		String commands = new String(esc.setJustification(1));
		commands += new String(esc.setCharacterSize(17));
		commands += labelEdit0.getText().toString();
		sendString(commands + '\n');
		printBarcodeEscLabel();
	}

	void printEscTemplate2() {
		String commands = labelEdit0.getText().toString();
		commands += '\n';
		commands += labelEdit1.getText().toString();
		commands += '\n';
		EscCommand esc = new EscCommand();
		// The centering command is sent after the two text lines so that it applies to the barcode
		// printed next.
		sendString(commands + new String(esc.setJustification(1)));
		printBarcodeEscLabel();
	}

	void printEscTemplate3() {
		EscCommand esc = new EscCommand();
		// Same headline and reset sequence as template 0, followed by four body lines, each ended
		// by a line feed.
		String commands = new String(esc.setJustification(1));
		commands += new String(esc.setCharacterSize(17));
		commands += labelEdit0.getText().toString();
		commands += '\n';
		commands += '\n';
		commands += new String(esc.setJustification(0));
		commands += new String(esc.setCharacterSize(0));
		commands += labelEdit1.getText().toString();
		commands += '\n';
		commands += labelEdit2.getText().toString();
		commands += '\n';
		commands += labelEdit3.getText().toString();
		commands += '\n';
		commands += labelEdit4.getText().toString();
		commands += '\n';
		sendString(commands + '\n');
	}

	void printEscTemplateByType() {
		// An unknown index prints only the header and footer around an empty body.
		switch (templateIndex) {
		case 0:
			printEscTemplate0();
			break;
		case 1:
			printEscTemplate1();
			break;
		case 2:
			printEscTemplate2();
			break;
		case 3:
			printEscTemplate3();
			break;
		default:
			break;
		}
	}
    
	/************************ 排版设置 *******************************/
	
	final void showAlignDialog() {
		
		// The app's FontSettings supply the preselected item, and the same object is passed to
		// AlignChoiceListener so the choice can be stored back there.
		FontSettings fontSettings = app.getFontSettings();
		int checkedItem = fontSettings.alignment;
		
		new AlertDialog.Builder(this)
		.setTitle(R.string.align)
		.setSingleChoiceItems(R.array.align_array, checkedItem, new AlignChoiceListener (this, fontSettings))
		.setNegativeButton(R.string.cancel, null)
		.show();
	}

	public void printEscLabel() {		

		//PrintMode: 0--simple 1--barcode 2--template 3--image
		footerInThread = false;
		// footerInThread is reset for each job, then the header is sent before any body bytes.
		printEscHeader();
		
		switch (printMode) {
		case 0:
			printSimpleEscLabel();
			break;
		case 1:
			printBarcodeEscLabel();
			break;
		case 2:
			printEscTemplateByType();
			break;
		case 3:
			printBitmapThread(labelBitmap);
			break;
		default:
			break;
		}
		// If the body went to PrintBitmapThread, the footer is left to that thread so it follows
		// the image; otherwise it is sent here, right after the body.
		if (!footerInThread) {
			printEscFooter();
		}
	}
  
    
}
