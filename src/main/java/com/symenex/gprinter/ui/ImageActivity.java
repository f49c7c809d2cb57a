/*
 * Lets the user pick a gallery image or take a photo, crops it to the current paper size, shows it
 * as a preview, and prints it as a receipt (ESC) or a label (TSC). onCreate binds GpPrintService,
 * parses an optional template from the intent extras "plist" and "type", and then sizes the
 * preview from that template or from stored preferences. The paperWidth, paperHeight and
 * printerType set at that point drive cropping and printing later. Gallery and camera results
 * start a crop that writes to outputUri, and the crop result loads that file into imageView.
 * Printing checks the connection and the model, builds the command bytes for the chosen language,
 * and sends them Base64-encoded through printer.
 */
package com.symenex.gprinter.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.provider.MediaStore;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gprinter.b.h;
import com.gprinter.b.b_2;
import com.gprinter.b.g;
import com.gprinter.b.j;
import com.gprinter.b.l;
import com.gprinter.b.m;
import com.gprinter.b.q;
import com.gprinter.b.t;
import com.gprinter.b.a_2;
import com.gprinter.service.GpPrintService;
import com.symenex.gprinter.App;
import com.symenex.gprinter.R;
import com.symenex.gprinter.util.BarcodeUtil;
import com.symenex.gprinter.util.BitmapSaver;
import com.symenex.gprinter.util.DensityUtils;
import com.symenex.gprinter.util.MessageUtil;
import com.symenex.gprinter.util.PrefsUtil;
import com.symenex.gprinter.util.PrinterLanguage;
import com.symenex.gprinter.util.TemplateParser;
import com.symenex.gprinter.util.ToolbarUtil;
import com.symenex.gprinter.prefs.PrefsStore;
import com.symenex.gprinter.model.OptionalCommandEntity;
import com.symenex.gprinter.model.PrinterParameter;
import com.symenex.gprinter.model.UnitEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * app control the printer to print pictures demo.<br>
 * 控制打印机打印图片例子
 * 
 */
public class ImageActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Sized to the label in millimetres times 8 when a label size is known; left at its layout
	 * size for receipts.
	 */
	private RelativeLayout imageContainer;
	ImageView imageView;
	private GpPrintServiceConnection serviceConnection;
	private MenuItem mConnectStatusItem;
	private TextView printerModelText;
	private LinearLayout containerLayout;

	/**
	 * Parsed template when the screen is opened from the print list; otherwise null, and stored
	 * preferences are used instead.
	 */
	PrinterParameter printerParameter;
	PrinterLanguage printerType;
	private Drawable containerBackground;

	/**
	 * Sizes as shown in millimetres; paperHeight is -1 for receipt paper, which has no fixed
	 * length.
	 */
	private int paperWidth, paperHeight;
	/**
	 * Label reference point and offsets from preferences; each offset is multiplied by 8 and added
	 * to its reference, both for the preview padding and for the printer.
	 */
	private int referenceX, referenceY;
	private int leftOffset = 0, topOffset = 0;
	/**
	 * Overwritten by the template, by the label settings in configurePrinter, or by the receipt
	 * preferences before each print; it stays 1 only until one of those runs.
	 */
	private int copyCount = 1;
	/**
	 * Set when a setting value is 2, meaning the action is sent after the image rather than with
	 * the setup commands; printEscBitmap and printTscBitmap read them after applyEscOptions or
	 * configurePrinter has refreshed them.
	 */
	private boolean cutAfterPrint, cashDrawerPulse, beepAfterPrint,
			escCutter, escCashDrawer, escBeep,fromPrintList;
	/**
	 * Both builders are created lazily and reused; their command vectors are cleared before each
	 * job.
	 */
	private a_2 escCommandBuilder;
	private j printCommandBuilder;
	/**
	 * outputUri is the one fixed file that every crop writes to; captureUri is the camera's target
	 * file, or the picked gallery image.
	 */
	private Uri outputUri, captureUri;
	/**
	 * Kept so the previous crop can be recycled before a new one replaces it.
	 */
	private Bitmap croppedBitmap;

	/**************** 初始化界面 ****************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: registerConnectReceiver must fill printerParameter before initToolbar
		// reads it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image);
		ToolbarUtil.setupToolbar(this,
				(Toolbar) findViewById(R.id.toolbar));
		bindPrintService();
		registerConnectReceiver();
		try {
			initToolbar();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        mConnectStatusItem = menu.findItem(R.id.action_connect_status);
        mConnectStatusItem.setTitle(((App) getApplication()).connectStatus);
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
        if (mConnectStatusItem != null) {
            mConnectStatusItem.setTitle(((App) getApplication()).connectStatus);
        }
        if (mConnectStatusItem != null) {
            mConnectStatusItem.setTitle(((App) getApplication()).connectStatus);
        }
		// Refreshes the model label using the sizes stored by initToolbar; receipts show only the
		// width because their height is -1.
		if (printerType != null) {
			if (printerType == PrinterLanguage.ESC) {
				printerModelText.setText( getResources().getStringArray(R.array.array_printer_model)[PrefsUtil.getPrinterModelIndex(ImageActivity.this)]+String.format("%smm ", paperWidth));
			} else {
				printerModelText.setText(getResources().getStringArray(R.array.array_printer_model)[PrefsUtil.getPrinterModelIndex(ImageActivity.this)]+String.format(" %smm x %smm ", paperWidth, paperHeight));
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
        if (mConnectStatusItem != null) {
            mConnectStatusItem.setTitle(((App) getApplication()).connectStatus);
        }
	}

	/**
	 * Builds the preview. paperSize[0] is the width and paperSize[1] the height, or -1 for a
	 * receipt. Both come from the template when printerParameter is set, otherwise from
	 * PrefsStore. The label/receipt layout is then chosen from the -1 marker, and the result is
	 * saved into paperWidth and paperHeight.
	 */
	private void initToolbar() throws FileNotFoundException {
        containerLayout = findViewById(R.id.linearlayout);

        imageContainer = findViewById(R.id.rl_image_container);
		imageView = findViewById(R.id.iv_image);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		Button btnSelectPhoto = findViewById(R.id.btn_album);
		Button btnTakePhoto = findViewById(R.id.btn_camera);
		Button btnSave = findViewById(R.id.btn_save);
		Button btnPrint = findViewById(R.id.btn_print);
		printerModelText = findViewById(R.id.tv_printer_model);
        btnSelectPhoto.setOnClickListener(this);
        btnTakePhoto.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnPrint.setOnClickListener(this);

		int[] paperSize = new int[2];
		// Captured before any change so the label branch can restore it after a receipt layout may
		// have set a white color.
		containerBackground = containerLayout.getBackground();
		if (printerParameter != null) {
			// Only the first unit's path is loaded as the starting preview; a read failure is
			// logged and leaves the image empty.
			String imagePath = ((UnitEntity) printerParameter.getUnit().get(0)).getPath();
			try {
				FileInputStream stream = new FileInputStream(imagePath);
				imageView.setImageBitmap(BitmapFactory.decodeStream(stream));
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			paperSize[0] = Integer.valueOf(printerParameter.getOptionalCommand()
					.getSize().getWidth());
			printerType = printerParameter.getType().equals("ESC") ? PrinterLanguage.ESC
					: PrinterLanguage.TSC;
			// A non-numeric copies value throws NumberFormatException here, which initToolbar does
			// not catch.
			copyCount = Integer.parseInt(printerParameter.getOptionalCommand()
					.getCopies().getN());
			if (printerType.name().equals("ESC")) {
				paperSize[1] = -1;
                getSupportActionBar().setTitle(getString(R.string.str_receipt_picture));
				printerModelText.setText(
                        PrefsUtil.getPrinterModelName(ImageActivity.this) + String.format("%smm ", paperSize[0]));
			} else {
				paperSize[1] = Integer.valueOf(printerParameter
						.getOptionalCommand().getSize().getHeight());
                getSupportActionBar().setTitle(getString(R.string.str_label_picture));
				printerModelText.setText(
                        PrefsUtil.getPrinterModelName(ImageActivity.this) + String.format(" %smm x %smm ", paperSize[0], paperSize[1]));
			}
		} else {
			// printerType is normally set already by registerConnectReceiver when a template was
			// given; this falls back to the ESC mode preference.
			if (printerType == null) {
				printerType = BarcodeUtil.isEscMode(this) ? PrinterLanguage.ESC
						: PrinterLanguage.TSC;
			}
			if (printerType.name().equals("ESC")) {
				paperSize[0] = PrefsStore.getReceiptWidth(this);
				paperSize[1] = -1;
                getSupportActionBar().setTitle(getString(R.string.str_receipt_picture));
                printerModelText.setText(
                        PrefsUtil.getPrinterModelName(ImageActivity.this) + String.format("%smm ", paperSize[0]));
				printerType = PrinterLanguage.ESC;
			} else {
				paperSize = PrefsStore.getLabelSize(this);
                getSupportActionBar().setTitle(getString(R.string.str_label_picture));
				printerType = PrinterLanguage.TSC;
                printerModelText.setText(
                        PrefsUtil.getPrinterModelName(ImageActivity.this) + String.format(" %smm x %smm ", paperSize[0], paperSize[1]));
				Map<String, Integer> referenceMap = PrefsStore
						.getReferenceOffsets(ImageActivity.this);
				referenceX = referenceMap.get("reference_x");
				referenceY = referenceMap.get("reference_y");
				leftOffset = referenceMap.get("left_offset");
				topOffset = referenceMap.get("top_offset");
				// Shifts the preview the way the printer shifts the print: referenceX 0 with
				// leftOffset 2 gives a left padding of 16 pixels.
				imageView.setPadding(referenceX + leftOffset * 8, referenceY
						+ topOffset * 8, 0, 0);
			}
		}
		// The -1 marker from the ESC branches selects a receipt layout: a white column
		// paperWidth*8 dp wide that fills the height. A 58 mm width gives 464 dp.
		if (paperSize[1] == -1) {
			containerLayout.getLayoutParams().width = (int) DensityUtils
					.dpToPx(this, paperSize[0] * 8);
			containerLayout.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
			containerLayout.setBackgroundColor(getResources().getColor(
					R.color.white));
		} else {
			int width = (int) DensityUtils
					.dpToPx(this, paperSize[0] * 8);
			int height = (int) DensityUtils.dpToPx(this, paperSize[1] * 8);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					width, height);
			// Label branch: the container gets the fixed label size, for example 40x30 gives
			// 320x240 dp, and the original background returns.
			params.setMargins(5, 5, 0, 5);
			imageContainer.setLayoutParams(params);
			if (Build.VERSION.SDK_INT < 16) {
				containerLayout.setBackgroundDrawable(containerBackground);
			} else {
				containerLayout.setBackground(containerBackground);
			}
		}
		this.paperWidth = paperSize[0];
		this.paperHeight = paperSize[1];
		// The crop target is computed once here and reused by every later crop.
		outputUri = createOutputUri();
	}

	/**************** 初始化界面结束 ****************/

	/**************** 连接与初始化打印机 ****************/

	private void bindPrintService() {
        serviceConnection = new GpPrintServiceConnection(this);
        Intent intent = new Intent(this, GpPrintService.class);
		// Starting the service as well as binding keeps it running on its own, so the unbind in
		// onDestroy does not end its started state.
		startService(intent);
		bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
	}

	//如果从列表点击图片到此界面，将从模板中获取一些必要参数
	private void registerConnectReceiver() {
		// Both template types go through the same parser; only printerType differs. Any parse
		// exception is logged and leaves printerParameter null, so initToolbar falls back to
		// preferences.
		String content = getIntent().getStringExtra("plist");
		String type = getIntent().getStringExtra("type");
		if (content != null) {
			try {
				if (type.equals("ESC")) {
					printerType = PrinterLanguage.ESC;
					printerParameter = TemplateParser.parse(this, content);
				} else {
					printerType = PrinterLanguage.TSC;
					printerParameter = TemplateParser.parse(this, content);
				}
				// The flag is set only once the template has parsed.
				fromPrintList = true;
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (com.dd.plist.PropertyListFormatException e) {
				e.printStackTrace();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**************** 连接与初始化打印机结束 ****************/

	
	/**************** 初始化选项工具栏事件 ****************/

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_album:
			//跳转到相册选择图片
			pickImage();
			break;
		case R.id.btn_camera:
			//跳转到相机拍摄图片
			takePhoto();
			break;
		case R.id.btn_save:
			//将编辑好的图片保存到打印列表
			showSaveDialog();
			break;
		case R.id.btn_print:
			//打印图片
			try {
				printImage();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Only the default behaviour; the screen keeps its views and image across configuration
		// changes that reach this callback.
		super.onConfigurationChanged(newConfig);
	}
	
	/**************** 初始化选项工具栏事件结束 ****************/

	
	/**************** 打印图片 ****************/
	
	//生成打印命令并发送给打印机
	private void printTscBitmap(int x, int y, int width, Bitmap image)
			throws RemoteException {
		// Must run first: it clears the builder, writes the setup commands, and sets copyCount and
		// the after-print flags that the rest of this method uses.
		configurePrinter(paperWidth, paperHeight);
		// The width passed is 10 less than the caller's width; printImage passes at most
		// paperWidth*8.
		printCommandBuilder.a(x, y, l.OR, width - 10,
                image);
		printCommandBuilder.c(copyCount);
		sendCommands(printCommandBuilder.c(), PrinterLanguage.TSC);
		// The builder's vector is cleared after the first send, so the second send carries only
		// the after-print actions chosen by the flags, which may be none.
		printCommandBuilder.c().clear();
		if (beepAfterPrint) {
			printCommandBuilder.c(1, 500);
		}
		if (cutAfterPrint) {
			printCommandBuilder.c(b_2.ON);
		}
		if (cashDrawerPulse) {
			printCommandBuilder.a(q.F2, 255, 255);
		}
		sendCommands(printCommandBuilder.c(), PrinterLanguage.TSC);
	}

	private void printEscBitmap(android.graphics.Bitmap image, int width,
			int height) throws RemoteException {
		// Resets the ESC builder and sets escCutter, escCashDrawer and escBeep from preferences
		// before they are checked below.
		applyEscOptions();
		escCommandBuilder.a(image, width - 10, height);
		escCommandBuilder.a((byte) 8);
		if (escCutter) {
			escCommandBuilder.d();
		}
		if (escBeep) {
			escCommandBuilder.a((byte) 0x01, (byte) 2);
		}
		if (escCashDrawer) {
			escCommandBuilder.a(q.F2, (byte) -1, (byte) -1);
		}
		// The whole job is built once and the same vector is sent copyCount times; a copyCount of
		// 0 sends nothing.
		Vector<Byte> command = escCommandBuilder.b();
		// Template jobs keep the copy count parsed from the template; otherwise the receipt copies
		// preference is read for each print.
		if(!fromPrintList){
			copyCount = PrefsStore.getReceiptCopies(this);
		}
		for(int i=0 ; i<copyCount ; i++)
			sendCommands(command, PrinterLanguage.ESC);
	}

	private void sendCommands(Vector<Byte> command, PrinterLanguage printerType)
			throws RemoteException {
		// Unboxes the Vector<Byte> into a byte[] and Base64-encodes it, because the service takes
		// commands as a String.
		String cmdString = Base64.encodeToString(org.apache.commons.lang3.ArrayUtils
				.toPrimitive(command.toArray(new Byte[command.size()])),
				Base64.DEFAULT);
        int result;
		if (printerType == PrinterLanguage.ESC) {
            // The int returned by printer is used as an index into h.values(); any value other
            // than h.SUCCESS is shown to the user through g.a.
            result = printer.a(1, cmdString);
		}else{
            result = printer.b(1, cmdString);
        }
        h printResult = h.values()[result];
        Log.d("ImageActivity", printResult.name());
        if (printResult != h.SUCCESS) {
			MessageUtil.showMessage(this, g.a(printResult));
		}
	}

	/**
	 * Two sources of settings. With no template, the stored label settings are parsed from
	 * strings, so a missing or non-numeric key throws. With a template, its fixed command lines
	 * come first, followed by its size, gap, tear, peel, cutter, cash drawer, sound and copies.
	 */
	private void configurePrinter(int width, int height) {
		Map<String, String> parametersMap = PrefsStore
				.getLabelSettings(this);
		if (printCommandBuilder == null) {
			printCommandBuilder = new j();
		}
		printCommandBuilder.c().clear();
		if (printerParameter == null) {
			printCommandBuilder.a();
			printCommandBuilder.b();
			printCommandBuilder.a(width, height);
			printCommandBuilder
					.a(Integer.parseInt(parametersMap.get("gap")));
			printCommandBuilder.a(m.values()[Integer
					.parseInt(parametersMap.get("density"))]);
			// The stored speed counts from 1, so a speed of 1 selects t.values()[0]; density is
			// used directly as an index.
			printCommandBuilder.a(t.values()[Integer
					.parseInt(parametersMap.get("speed")) - 1]);
			printCommandBuilder.b(referenceX + leftOffset * 8, referenceY
					+ topOffset * 8);
			printCommandBuilder.b(Integer.parseInt(parametersMap
					.get("shift")));
			copyCount = Integer
					.parseInt(parametersMap.get("print"));
			int tear = Integer.valueOf(parametersMap.get("tear"));
			int cutter = Integer.valueOf(parametersMap.get("cutter"));
			int beep = Integer.valueOf(parametersMap.get("beep"));
			int cash = Integer.valueOf(parametersMap.get("cash"));
			// For tear, cutter, cash and beep, a value of 1 adds the action to the setup commands;
			// for cutter, cash and beep, 2 sets a flag so printTscBitmap adds it after the image.
			// Any other value leaves the flag as it was on the previous print.
			if (tear == 1) {
				printCommandBuilder.a(b_2.ON);
			} else if (tear == 2) {
				printCommandBuilder.b(b_2.ON);
			}
			if (cutter == 1) {
				printCommandBuilder.c(b_2.ON);
				cutAfterPrint = false;
			} else if (cutter == 2) {
				cutAfterPrint = true;
			}
			if (cash == 1) {
				printCommandBuilder.a(q.F2, 255, 255);
				cashDrawerPulse = false;
			} else if (cash == 2) {
				cashDrawerPulse = true;
			}
			if (beep == 1) {
				printCommandBuilder.c(1, 500);
				beepAfterPrint = false;
			} else if (beep == 2) {
				beepAfterPrint = true;
			}
		} else {
			for (String command : printerParameter.getFixedCommand()) {
				// Each fixed template command gets a CRLF appended because it is added as raw
				// text.
				printCommandBuilder.a(command + "\r\n");
			}
			OptionalCommandEntity optionalCommand = printerParameter
					.getOptionalCommand();
			OptionalCommandEntity.Size size = optionalCommand.getSize();
			printCommandBuilder.a(Integer.valueOf(size.getWidth()).intValue(),
					Integer.valueOf(size.getHeight()).intValue());
			OptionalCommandEntity.Gap gap = optionalCommand.getGap();
			printCommandBuilder.a(Integer.valueOf(gap.getM()).intValue());
			boolean tear = optionalCommand.getTear().getParameter()
					.equals("ON") ? true : false;
			printCommandBuilder.b(tear ? b_2.ON : b_2.OFF);
			boolean peel = optionalCommand.getPeel().getParameter()
					.equals("ON") ? true : false;
			printCommandBuilder.a(peel ? b_2.ON : b_2.OFF);
			boolean cutter = optionalCommand.getCutter().getParameter()
					.equals("ON") ? true : false;
			printCommandBuilder.c(cutter ? b_2.ON : b_2.OFF);
			OptionalCommandEntity.Cashdrawer cashdrawer = optionalCommand
					.getCashdrawer();
			// The cash drawer mode m is used as an index into q.values(), so it must be a valid
			// ordinal.
			if (cashdrawer.getParameter().equals("ON")) {
				printCommandBuilder.a(
						q.values()[cashdrawer.getM()],
						cashdrawer.getT1(), cashdrawer.getT2());
			}
			OptionalCommandEntity.Sound sound = optionalCommand
					.getSound();
			if (sound.getParameter().equals("ON")) {
				printCommandBuilder.c(sound.getLevel(),
						sound.getInterval());
			}
			copyCount = Integer.parseInt(optionalCommand.getCopies()
					.getN());
		}
	}

	/**
	 * Same 1/2 rule as the label settings: 1 adds the action to the setup commands and clears its
	 * flag, 2 sets the flag so printEscBitmap adds it after the image, and other values keep the
	 * last flag.
	 */
	private void applyEscOptions() {
		if (escCommandBuilder == null) {
			escCommandBuilder = new a_2();
		}
		escCommandBuilder.b().clear();
		escCommandBuilder.c();
		escCommandBuilder.b((byte) 1);
		// This value comes from the cash drawer preference and controls escCashDrawer.
		int tear = PrefsStore.getReceiptCashDrawer(this);
		int cutter = PrefsStore.getReceiptCutter(this);
		int beep = PrefsStore.getReceiptBeep(this);
		if (tear == 1) {
			escCashDrawer = false;
			escCommandBuilder.a(
                    q.F2, (byte) -1,
					(byte) -1);
		} else if (tear == 2) {
			escCashDrawer = true;
		}
		if (cutter == 1) {
			escCommandBuilder.d();
			escCutter = false;
		} else if (cutter == 2) {
			escCutter = true;
		}
		if (beep == 1) {
			escCommandBuilder.a((byte) 0x01, (byte) 2);
			escBeep = false;
		} else if (beep == 2) {
			escBeep = true;
		}
	}

	/**************** 打印图片结束 ****************/

	
	/**************** 关于图片 ****************/
	
	//保存图片
	private void showSaveDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog);
		View view = View.inflate(this, R.layout.dialog_input_save_name, null);
        TextInputLayout textInputLayout = view.findViewById(R.id.til_input_save_name);
        final EditText inputEdit = textInputLayout.getEditText();
		builder.setView(view);
		// The save listener gets the EditText so it can read the name the user typed.
		builder.setPositiveButton(R.string.str_save, new SaveClickListener(this, inputEdit));
        builder.setNegativeButton(R.string.str_cancel, new CancelClickListener(this));
		builder.show();
    }
	//从相册选择图片
	private void pickImage() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		// Request code 1 marks a gallery pick in onActivityResult.
		startActivityForResult(intent, 1);
	}
	//拍摄图片
	private void takePhoto() {
		PackageManager packageManager = getPackageManager();
		if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
				|| packageManager
						.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
			Intent intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// A new empty file is created before the camera starts so that it has a target.
			// Request code 2 then uses captureUri because the camera may return no data URI.
			captureUri = createCaptureUri();
			intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
			startActivityForResult(intent, 2);
		} else {
			MessageUtil.showMessage(this,
					getString(R.string.str_device_not_support_camera));
		}
	}

	//打印图片
	private void printImage() throws RemoteException {
        // The print is refused unless the status for printer 1 is 3, and also when the connected
        // printer type does not match printerType.
        int status = printer.b(1);
		if (status != 3) {
			MessageUtil.showMessage(this, 1);
		} else {
            int connectedPrintType = printer.d(1);
			if (!BarcodeUtil.isModelMatched(printerType, connectedPrintType)) {
				MessageUtil.showMessage(ImageActivity.this,
						getString(R.string.str_select_correct_print_model));
			} else {
				// The current preview drawable is printed, so whatever was cropped or loaded last
				// is what goes out.
				Bitmap image = BitmapSaver
						.drawableToBitmap(imageView.getDrawable());
				// The print path follows printerType, which isModelMatched checked above.
				if (printerType == PrinterLanguage.ESC) {
					printEscBitmap(image, paperWidth * 8, 0);
				} else {
					// Labels start at x=16 and are capped at the paper width: a 40 mm label gives
					// 320, so an image 500 wide is passed as 320.
					printTscBitmap(16, 0,
							Math.min(paperWidth * 8,
									image.getWidth()), image);
				}
			}
		}
	}
	
	//创建一个输出路径
	private Uri createOutputUri() {
		// Every crop writes to the same crop/Gprinter.png file, so each crop replaces the last
		// one.
		File outputDir = new File(Environment.getExternalStorageDirectory(),
				"crop");
		if (!outputDir.exists()) {
			outputDir.mkdir();
		}
		File file = new File(outputDir, "Gprinter.png");
		return Uri.fromFile(file);
	}
	//创建一个拍照保存地址的路径
	private Uri createCaptureUri() {
		// The file name is the current time in milliseconds; any existing file with that name is
		// deleted before a new empty file is created.
		String name = String.format("%s.png", System.currentTimeMillis());
		File capturePath = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		File captureImage = new File(capturePath, name);
		try {
			if (captureImage.exists()) {
				captureImage.delete();
			}
			captureImage.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return Uri.fromFile(captureImage);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (serviceConnection != null) {
			unbindService(serviceConnection);
		}
	}

	//裁剪完成后将剪裁并缩放后的图片显示到ImageView上
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, capture or crop ends here with a message, so the request-code handling
		// below runs only on success.
		if (resultCode != RESULT_OK) {
			MessageUtil.showMessage(this,
					getString(R.string.str_get_photo_failure));
			return;
		}
		Uri inputUri = null;
		if (data != null) {
			inputUri = data.getData();
		}
		// Camera results that were written to EXTRA_OUTPUT may carry no data URI, so the file from
		// createCaptureUri is used instead.
		if (inputUri == null) {
			inputUri = captureUri;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the bounds are decoded to read the source size; no pixels are loaded. If the open
		// fails, outWidth and outHeight stay at their defaults.
		options.inJustDecodeBounds = true;
		InputStream inputStream = null;
		try {
			inputStream = getContentResolver().openInputStream(inputUri);
			BitmapFactory.decodeStream(inputStream, null, options);
			if (inputStream != null) {
				inputStream.close();
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		float ratioX = options.outHeight;
		float ratioY = options.outWidth;
		int sizeX = 150;
		int sizeY = 150;
		if (printerType == PrinterLanguage.ESC) {
			sizeX = (int) DensityUtils
					.dpToPx(this, paperWidth * 8.0F);
			// ratioX holds the height and ratioY the width, so sizeY equals height*sizeX/width and
			// keeps the source shape. A 1000x2000 image at sizeX 464 gives about 928.
			sizeY = (int) (ratioX / (ratioY / sizeX));
		} else if (printerType == PrinterLanguage.TSC) {
			sizeX = (int) DensityUtils
					.dpToPx(this, paperWidth * 8.0F);
			sizeY = (int) DensityUtils.dpToPx(this,
					paperHeight * 8.0F);
		}
		// Crop ratio sizeX:sizeY. For 320x240 the crop is 320:240.
		// It is applied only for TSC.
		int aspectX = sizeX;
		int aspectY = sizeY;
		// The preview takes the unhalved size, and the crop ratio is taken before halving, so
		// halving below changes only the output pixel size and not the shape.
		imageView.getLayoutParams().width = sizeX;
		imageView.getLayoutParams().height = sizeY;
		// 尺寸过大时宽高减半
		if (sizeX > 700 || sizeY > 700) {
			sizeX = sizeX / 2;
			sizeY = sizeY / 2;
		}
		switch (requestCode) {
		case 1:// 相册获取图片裁剪
			// For gallery picks captureUri is overwritten with the picked image, so the crop reads
			// that source.
			captureUri = data.getData();
			Intent cropIntent = new Intent("com.android.camera.action.CROP");
			cropIntent.setDataAndType(captureUri, "image/*");
			cropIntent.putExtra("crop", "true");
			cropIntent.putExtra("return-data", false);
			cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
			if (printerType == PrinterLanguage.TSC) {
				cropIntent.putExtra("aspectX", aspectX);
				cropIntent.putExtra("aspectY", aspectY);
			}
			cropIntent.putExtra("outputX", sizeX); // 设置裁剪后图片宽度
			cropIntent.putExtra("outputY", sizeY); // 设置裁剪后图片长度
			sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE));
			// Request code 4 brings the cropped file at outputUri back here.
			startActivityForResult(cropIntent, 4);
			break;
		case 2:// 拍摄图片裁剪
			// 仍然过大时宽高再次减半
			if (sizeX > 700 || sizeY > 700) {
				sizeX = sizeX / 2;
				sizeY = sizeY / 2;
			}
			cropIntent = new Intent("com.android.camera.action.CROP");
			cropIntent.setDataAndType(captureUri, "image/*");
			cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri); // 设置裁剪后图片输出目录
			cropIntent.putExtra("crop", "true");
			cropIntent.putExtra("return-data", false);
			if (printerType == PrinterLanguage.TSC) {
				cropIntent.putExtra("aspectX", aspectX);
				cropIntent.putExtra("aspectY", aspectY);
			}
			cropIntent.putExtra("outputX", sizeX); // 设置裁剪后图片宽度
			cropIntent.putExtra("outputY", sizeY); // 设置裁剪后图片长度
			Intent intentScan = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			intentScan.setData(captureUri);
			sendBroadcast(intentScan);// 重新扫描文件
			MessageUtil.showMessage(this,
					getString(R.string.str_crop_image));
			startActivityForResult(cropIntent, 4);
			break;
		case 4:// 裁剪后把图片通过输出路径显示到屏幕上
			try {
				// The previous crop is recycled before it is replaced, which releases its pixels;
				// the preview gets the new bitmap at once.
				if (croppedBitmap != null && !croppedBitmap.isRecycled()) {
					croppedBitmap.recycle();
				}
				inputStream = getContentResolver().openInputStream(outputUri);
				croppedBitmap = BitmapFactory.decodeStream(inputStream);
				if (inputStream != null) {
					inputStream.close();
				}
				imageView.setImageBitmap(croppedBitmap);
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		}
	}
	
	/**************** 图片处理结束 ****************/
	
}
