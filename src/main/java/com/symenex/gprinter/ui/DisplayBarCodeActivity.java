/*
 * Previews a barcode or QR code sized to the configured label or receipt, lets the user edit its
 * content and optional top and bottom text lines, and prints it through a started and bound
 * GpPrintService. onCreate builds the views, then bindPrintService parses an optional template
 * passed as the "plist" extra into printerParameter and writes a "barCodeType" extra, and
 * initToolbar reads that extra to pick the format, size the preview and draw the first image
 * through drawBarcode. The Print button goes through onPrintClicked to printByTsc or printByEsc,
 * chosen by printerType. Both print paths read the barcode text from barcodeNumView and the line
 * switches in textLineEnabled, build a command byte vector and hand it to sendCommandData. Whether
 * printerParameter is set decides if size, copies and printer options come from the template or
 * from PrefsStore.
 */
package com.symenex.gprinter.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.gprinter.service.GpPrintService;
import com.symenex.gprinter.App;
import com.symenex.gprinter.R;
import com.symenex.gprinter.prefs.PrefsStore;
import com.symenex.gprinter.watcher.MaxLengthWatcher;
import com.symenex.gprinter.util.BarcodeUtil;
import com.symenex.gprinter.util.BitmapSaver;
import com.symenex.gprinter.util.DensityUtils;
import com.symenex.gprinter.util.InputUtils;
import com.symenex.gprinter.util.MessageUtil;
import com.symenex.gprinter.util.PrefsUtil;
import com.symenex.gprinter.util.PrinterLanguage;
import com.symenex.gprinter.util.TemplateParser;
import com.symenex.gprinter.util.ToolbarUtil;
import com.symenex.gprinter.model.OptionalCommandEntity;
import com.symenex.gprinter.model.PrinterParameter;
import com.symenex.gprinter.model.UnitEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * The activity is its own click listener: findViews registers it on the three buttons, the barcode
 * image and the number text, and onClick dispatches by view id.
 */
public class DisplayBarCodeActivity extends BaseActivity implements
        View.OnClickListener {

    // region constant fields
    private static final String TAG = "DisplayBarCodeActivity";
    // endregion

    private PrintServiceConnection printServiceConnection;

    /**
     * Set in initToolbar from the barCodeType extra; it chooses the QR or linear path in both
     * printers, the input dialog's filters and hint, and the UPC-A text handling in drawBarcode.
     */
    BarcodeFormat barcodeFormat;
    // printer model label
    private TextView printerModelView;
    // AppBar MenuItem
    private MenuItem connectStatusItem;
    // barcode image container
    private RelativeLayout barcodeContainer;
    // barcode number text
    TextView barcodeNumView;
    // barcode image
    ImageView barcodeImageView;
    /**
     * Stretched to MATCH_PARENT in both directions only in label mode; receipts keep its layout
     * size.
     */
    private LinearLayout contentLayout;
    // printer command language
    PrinterLanguage printerType;
    // get the label size
    int labelWidthMm;
    /**
     * Filled from labelSize at the end of initToolbar together with labelWidthMm; a height of -1
     * marks receipt mode, and both values feed the TSC command sizes and onResume's model text.
     */
    int labelHeightMm;
    /**
     * Only computed for labels, as width*8/24-1: a 40 mm label gives 320/24 = 13, minus 1 = 12,
     * and each text edit is then capped at twice that, 24 characters.
     */
    private int charsPerLine;
    // X and Y reference point
    private int referenceX;
    /**
     * The reference point and offsets are loaded from PrefsStore only when there is no template,
     * so with a template they stay 0; drawBarcode pads the preview by offset*8 + reference and
     * applyPrinterSettings adds 16 more dots for the printer.
     */
    private int referenceY;
    // top and left offset
    private int topOffset;
    /**
     * Example: leftOffset 2 and referenceX 0 pad the preview by 16 and give a TSC reference X of 0
     * + 16 + 16 = 32.
     */
    private int leftOffset;

    // top and bottom text switches
    boolean[] textLineEnabled = {false, false};
    /**
     * The three ESC flags are set by initEscCommand from receipt preferences: a stored 1 puts the
     * step at the start of the buffer, a stored 2 sets the flag so printByEsc appends it after the
     * content.
     */
    private boolean hasCashdrawerAfter;
    /**
     * True when the receipt cutter preference is 2, so printByEsc calls escCommand.d() after the
     * bottom text.
     */
    private boolean hasCutterAfter;
    /**
     * Filled from PrefsStore.getReceiptBeep; when true printByEsc appends escCommand.a((byte) 1,
     * (byte) 2) after the content.
     */
    private boolean hasCutterOff;
    // EditText
    EditText topTextEdit;
    /**
     * Shown only when textLineEnabled[1] is set, and its text is printed under the barcode by both
     * print paths.
     */
    EditText bottomTextEdit;

    // will print copies
    private int copies = 1;
    // original background of the content layout
    private Drawable contentBackground;
    /**
     * Non-null only when the intent carries "plist" and TemplateParser.parse succeeds; its first
     * unit supplies content and texts, and its optional command block replaces preference values
     * in applyPrinterSettings and initToolbar.
     */
    PrinterParameter printerParameter;
    /**
     * Toggled through IsImageCheckListener from the checkbox in the input dialog, which is shown
     * only for QR; when true both print paths send the preview bitmap instead of a native barcode
     * command.
     */
    boolean isImageMode = false;
    /**
     * hasBeepOn, hasCutterOn and hasCashdrawerOn are set only in the preference branch of
     * applyPrinterSettings when the stored value is 2, and printByTsc then sends those steps as a
     * second batch after the label.
     */
    private boolean hasBeepOn;
    private boolean hasCutterOn;
    private boolean hasCashdrawerOn;
    /**
     * Set in bindPrintService when a template is parsed; printByEsc then keeps the template's copy
     * count instead of reading PrefsStore.getReceiptCopies.
     */
    private boolean fromTemplate;
    /**
     * Starts true; together with isImageMode being false it enables the
     * escCommand.a(com.gprinter.b.e.BELOW) call before the barcode in printByEsc.
     */
    private boolean hasCenterAlign = true;
    /**
     * Equals the digit count of barcodeRegex for the four fixed-length formats; -1 means no
     * LengthFilter is added in the input dialog.
     */
    private int maxInputLength;
    /**
     * Empty for QR, CODE_39 and CODE_128, which drawBarcode never tests against it.
     */
    private String barcodeRegex;
    /**
     * Created on the first TSC print and reused afterwards; printByTsc empties the vector returned
     * by tscCommand.c() between its two sends.
     */
    private com.gprinter.b.j tscCommand;
    /**
     * Created once in initEscCommand, which also clears the vector from escCommand.b() at the
     * start of every receipt print, so earlier receipts are not sent again.
     */
    private com.gprinter.b.a_2 escCommand;
    /**
     * Left unset for QR codes, whose TSC path never reads it.
     */
    private com.gprinter.b.k tscBarcodeType;

    /**
     * Get configuration information and fill in the default parameters
     *
     * @param width  label width
     * @param height label height
     */

    private void applyPrinterSettings(int width, int height) {
        // Every key read below (gap, density, speed, shift, print, tear, cutter, beep, cash) goes
        // through Integer.parseInt or Integer.valueOf, so a missing or non-numeric value throws
        // NumberFormatException.
        Map<String, String> params = PrefsStore.getLabelSettings(this);
        if (tscCommand == null) {
            tscCommand = new com.gprinter.b.j();
        }
        // Without a template the header is built from preferences; with one, the template's fixed
        // command strings and option values are used instead.
        if (printerParameter == null) {
            // In the lines below, the density value indexes com.gprinter.b.m.values() as stored
            // while speed is shifted down by one, so a stored speed of 1 selects the first
            // constant; the reference point adds a fixed 16 dots plus 8 per offset step.
            tscCommand.a();
            tscCommand.b();
            // Set label size
            tscCommand.a(width, height);
            // Set tag spacing
            tscCommand.a(Integer.parseInt(params.get("gap")));
            // Set the printing density
            tscCommand.a(com.gprinter.b.m.values()[(Integer.parseInt(params.get("density")))]);
            // Set print speed
            tscCommand.a(com.gprinter.b.t.values()[Integer.parseInt(params.get("speed")) - 1]);
            // Set reference point
            tscCommand.b(referenceX + (16 + (leftOffset * 8)), referenceY + (16 + (topOffset * 8)));
            // Set label shift
            tscCommand.b(Integer.parseInt(params.get("shift")));
            // Overwrites copies on every TSC print, so a later change to the "print" preference
            // takes effect without restarting the activity.
            copies = Integer.valueOf(params.get("print"));
            int tear_mode = Integer.valueOf(params.get("tear"));
            int cutter = Integer.valueOf(params.get("cutter"));
            int beep = Integer.valueOf(params.get("beep"));
            int cashdrawer = Integer.valueOf(params.get("cash"));
            // Tear mode 1 and 2 call different methods with ON; any other value adds neither.
            if (tear_mode == 1) {
                tscCommand.a(com.gprinter.b.b_2.ON);
            } else if (tear_mode == 2) {
                tscCommand.b(com.gprinter.b.b_2.ON);
            }
            // A cutter value of 1 is put in the header and clears the deferred flag; 2 defers it
            // to printByTsc's second batch; other values leave the flag as it was.
            if (cutter == 1) {
                tscCommand.c(com.gprinter.b.b_2.ON);
                hasCutterOn = false;
            } else if (cutter == 2) {
                hasCutterOn = true;
            }
            // Cash drawer follows the same 1 = header, 2 = deferred rule, using F2 with 255 and
            // 255.
            if (cashdrawer == 1) {
                tscCommand.a(com.gprinter.b.q.F2, 255, 255);
                hasCashdrawerOn = false;
            } else if (cashdrawer == 2) {
                hasCashdrawerOn = true;
            }
            // Beep 1 adds tscCommand.c(1, 500) to the header; beep 2 makes printByTsc send that
            // same call in the second batch.
            if (beep == 1) {
                tscCommand.c(1, 500);
                hasBeepOn = false;
            } else if (beep == 2) {
                hasBeepOn = true;
            }
        } else {
            // Set the fixed instructions
            for (String fixedCommand : printerParameter.getFixedCommand()) {
                // Each fixed template command is passed through as text with a CRLF appended,
                // before any optional settings.
                tscCommand.a(fixedCommand + "\r\n");
            }
            // Set other parameters
            OptionalCommandEntity optionalCommand = printerParameter.getOptionalCommand();
            // Set label size
            OptionalCommandEntity.Size size = optionalCommand.getSize();
            // Template sizes are strings and go through Integer.valueOf; a non-numeric value
            // throws NumberFormatException.
            tscCommand.a(Integer.valueOf(size.getWidth()), Integer.valueOf(size.getHeight()));
            // Set tag spacing
            OptionalCommandEntity.Gap gap = optionalCommand.getGap();
            tscCommand.a(Integer.valueOf(gap.getM()));
            // Set tear off
            boolean tearOn = optionalCommand.getTear().getParameter().equals("ON");
            // Only the exact string "ON" turns an option on; any other value sends OFF. The
            // template tear value feeds the same call that preference tear mode 2 uses, and peel
            // the one mode 1 uses.
            tscCommand.b(tearOn ? com.gprinter.b.b_2.ON : com.gprinter.b.b_2.OFF);
            // Set stripping
            boolean peelOn = optionalCommand.getPeel().getParameter().equals("ON");
            tscCommand.a(peelOn ? com.gprinter.b.b_2.ON : com.gprinter.b.b_2.OFF);
            // Set cutting mode
            boolean cutterOn = optionalCommand.getCutter().getParameter().equals("ON");
            tscCommand.c(cutterOn ? com.gprinter.b.b_2.ON : com.gprinter.b.b_2.OFF);
            // Whether to open the cash drawer
            OptionalCommandEntity.Cashdrawer cashdrawer = optionalCommand.getCashdrawer();
            if (cashdrawer.getParameter().equals("ON")) {
                // The template's M value indexes com.gprinter.b.q.values() directly, and its T1
                // and T2 values are passed as given.
                tscCommand.a(com.gprinter.b.q.values()[cashdrawer.getM()], cashdrawer.getT1(), cashdrawer.getT2());
            }
            // Set the buzzer
            OptionalCommandEntity.Sound sound = optionalCommand.getSound();
            if (sound.getParameter().equals("ON")) {
                // In this branch sound and cash drawer only go into the header; the deferred flags
                // used by printByTsc are not changed here.
                tscCommand.c(sound.getLevel(), sound.getInterval());
            }
            // The copy count comes from the template string through Integer.parseInt and is later
            // appended by printByTsc.
            copies = Integer.parseInt(optionalCommand.getCopies().getN());
        }
    }

    /**
     * According to the passed parameters, determine what type of bar code to generate
     *
     * @param type   Barcode type
     * @param data   Barcode content
     * @param width  The width of the barcode
     * @param height The height of the barcode
     * @throws WriterException
     */

    final void drawBarcode(BarcodeFormat type, String data, int width, int height, boolean isTrue) throws
            WriterException {
        // Only the four fixed-length numeric formats are tested against barcodeRegex. When the
        // test fails, the error string is passed to MessageUtil.show and the preview keeps its
        // previous image.
        if ((type == BarcodeFormat.EAN_8 || type == BarcodeFormat.EAN_13 || type == BarcodeFormat
                .UPC_A || type == BarcodeFormat.ITF)
                && !BarcodeUtil.matches(data, barcodeRegex)) {
            // The regex test is whole-string, so "\\d{7}" rejects both "123456" and "1234567a";
            // nothing is redrawn in that case.
            MessageUtil.show(this, getString(R.string.str_barcode_number_error));
        } else {
            if (type == BarcodeFormat.EAN_8) {
                // EAN_8 data is padded with five leading zeros before BarcodeUtil.addEan8CheckDigit, so the 7
                // allowed digits become 12 characters.
                data = BarcodeUtil.addEan8CheckDigit("00000" + data);
            }
            // The 12 digits checked by the regex go through BarcodeUtil.addEan13CheckDigit before
            // encoding, and that result is also what barcodeNumView shows.
            if (type == BarcodeFormat.EAN_13) {
                data = BarcodeUtil.addEan13CheckDigit(data);
            }
            // Set some parameter options for drawing
            Map<EncodeHintType, Object> hints = new HashMap<>(3);
            // Set the character encoding method
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // Set the error correction level
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
            // Set the margins
            hints.put(EncodeHintType.MARGIN, 1);
            // MultiFormatWriter throws WriterException when encoding fails and
            // IllegalArgumentException for content the format rejects; initToolbar catches both,
            // while other callers must handle them.
            BitMatrix result = new MultiFormatWriter().encode(data, type, width, height, hints);
            // Pixels are stored row by row, index y*width + x: with width 300 the module at x 5, y
            // 2 goes to 605.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (result.get(x, y)) {
                        // Set modules become opaque black and clear ones opaque white, so the
                        // bitmap has no transparent areas.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            if (mBitmap == null) {
                MessageUtil.show(this, getString(R.string.str_open_failure));
            } else {
                mBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                barcodeImageView.setImageBitmap(mBitmap);
                barcodeImageView.setPadding(leftOffset * 8 + referenceX, topOffset * 8 + referenceY, 0, 0);
                // Linear barcodes pass true to show the number line; QR passes false, which hides
                // the view but still stores the QR text in it for printing.
                if (isTrue) {
                    Log.d(TAG, String.valueOf(width / 2));
                    barcodeNumView.setVisibility(View.VISIBLE);
                } else {
                    barcodeNumView.setVisibility(View.GONE);
                }
                // For UPC_A, a leading "0" is added before BarcodeUtil.addEan13CheckDigit and that first character
                // is dropped again, so the view starts with the user's own digits.
                if (barcodeFormat == BarcodeFormat.UPC_A) {
                    data = BarcodeUtil.addEan13CheckDigit("0" + data);
                    data = data.substring(1, data.length());
                }
                // The printers read the barcode text back from this view, not from the encoded
                // data, so this text is what gets printed. The input dialog strips its last
                // character, the added check digit, before editing EAN-8, EAN-13 and UPC-A.
                barcodeNumView.setText(data);
                // The text gets the same padding as the image so both shift together with the
                // offsets.
                barcodeNumView.setPadding(leftOffset * 8 + referenceX, topOffset * 8 + referenceY, 0, 0);
            }
        }
    }

    /**
     * The byte vector is sent Base64-encoded through PrintCommands, and the language decides which
     * call is used. The returned int indexes com.gprinter.b.h, and anything but SUCCESS is passed
     * on to MessageUtil.show. A RemoteException is only logged.
     */
    private void sendCommandData(Vector<Byte> datas, PrinterLanguage printerType) {
        try {
            // The boxed Byte vector is turned into a primitive array with commons-lang ArrayUtils
            // before Base64 encoding.
            byte[] dataContent = org.apache.commons.lang3.ArrayUtils.toPrimitive(datas.toArray(new Byte[datas.size()]));
            Log.d(TAG, "length: " + dataContent.length);
            Log.d(TAG, "content:" + datas.toString());
            String content = Base64.encodeToString(dataContent, Base64.DEFAULT);
            // result starts at 1 and stays there when the language is neither ESC nor TSC; that
            // value is then looked up in com.gprinter.b.h like any returned code.
            int result = 1;
            if (printerType == PrinterLanguage.ESC) {
                // The first argument 1 is the same value passed to every PrintCommands call in
                // this activity, including getConnectState and getPrinterType.
                result = PrintCommands.sendEscCommand(1, content);
            } else if (printerType == PrinterLanguage.TSC) {
                result = PrintCommands.sendLabelCommand(1, content);
            } else {
                MessageUtil.show(this, getString(R.string.str_send_error));
            }
            com.gprinter.b.h rel = com.gprinter.b.h.values()[result];
            Log.d(TAG, rel.name());
            if (rel != com.gprinter.b.h.SUCCESS) {
                MessageUtil.show(this, com.gprinter.b.g.a(rel));
            }
        } catch (RemoteException e) {
            Log.d(TAG, "SEND_DATA_FAILED");
            e.printStackTrace();
        }
    }

    /**
     * Despite its name, this method binds nothing: it reads the "plist" and "type" extras, parses
     * the template and writes a barCodeType extra that initToolbar reads next. It uses topTextEdit
     * and bottomTextEdit, so it must run after findViews, and any exception is only printed.
     */
    private void bindPrintService() {
        String plist = getIntent().getStringExtra("plist");
        String printerType = getIntent().getStringExtra("type");
        try {
            if (plist != null) {
                fromTemplate = true;
                // Only the exact string "ESC" selects receipt mode; any other type is treated as
                // TSC, and the template is parsed the same way in both cases.
                if (printerType.equals("ESC")) {
                    this.printerType = PrinterLanguage.ESC;
                    printerParameter = TemplateParser.parse(this, plist);
                } else {
                    this.printerType = PrinterLanguage.TSC;
                    printerParameter = TemplateParser.parse(this, plist);
                }
                List<UnitEntity> units = printerParameter.getUnit();
                if (units == null || units.get(0) == null) {
                    MessageUtil.show(this, getString(R.string.str_parse_file_error));
                    finish();
                }
                String name = units.get(0).getName();
                // Template code types map to the indices initToolbar switches on: EAN8 0, EAN13 1,
                // UPCA 2, ITF 3, CODE39 4, CODE128 5, and a QRCODE unit 6.
                if (name.equals("BARCODE")) {
                    String code_type = units.get(0).getCodeType();
                    if (code_type.equals("EAN8")) {
                        getIntent().putExtra("barCodeType", 0);
                    } else if (code_type.equals("EAN13")) {
                        getIntent().putExtra("barCodeType", 1);
                    } else if (code_type.equals("UPCA")) {
                        getIntent().putExtra("barCodeType", 2);
                    } else if (code_type.equals("ITF")) {
                        getIntent().putExtra("barCodeType", 3);
                    } else if (code_type.equals("CODE39")) {
                        getIntent().putExtra("barCodeType", 4);
                    } else if (code_type.equals("CODE128")) {
                        getIntent().putExtra("barCodeType", 5);
                    } else {
                        MessageUtil.show(this, getString(R.string.str_parse_file_error));
                        finish();
                    }
                } else if (name.equals("QRCODE")) {
                    getIntent().putExtra("barCodeType", 6);
                } else {
                    MessageUtil.show(this, getString(R.string.str_parse_file_error));
                    finish();
                }
                // A non-empty top or bottom text in the template turns on its line, shows its edit
                // and fills it; empty or null leaves the line off.
                String topText = ((UnitEntity) printerParameter.getUnit().get(0)).getTopText();
                String bottomText = ((UnitEntity) printerParameter.getUnit().get(0)).getBottomText();
                Log.d(TAG, "topText :" + topText);
                Log.d(TAG, "bottomText :" + bottomText);
                if (!TextUtils.isEmpty(topText)) {
                    textLineEnabled[0] = true;
                    topTextEdit.setVisibility(View.VISIBLE);
                    topTextEdit.setText(topText);
                }
                if (!TextUtils.isEmpty(bottomText)) {
                    textLineEnabled[1] = true;
                    bottomTextEdit.setVisibility(View.VISIBLE);
                    bottomTextEdit.setText(bottomText);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * startService keeps GpPrintService running independently of this activity, while bindService
     * with BIND_AUTO_CREATE gives the connection used by PrintCommands; onDestroy unbinds through
     * the stored connection.
     */
    private void registerConnectReceiver() {
        printServiceConnection = new PrintServiceConnection(this);
        Intent intent = new Intent(this, GpPrintService.class);
        startService(intent);
        bindService(intent, printServiceConnection, Context.BIND_AUTO_CREATE);
        Log.d(TAG, "start service");
    }

    /**
     * Initialize toolbar, set title, label size and the default barcode
     */

    private void initToolbar() {
        // Obtain the transmitted data
        int barCodeType = getIntent().getIntExtra("barCodeType", -1);
        // -1 means neither the launching intent nor bindPrintService supplied a type; the activity
        // shows an error and stops initializing.
        if (barCodeType == -1) {
            MessageUtil.show(this, getString(R.string.str_barcode_error));
            finish();
            return;
        }
        // Each case below sets a sample value for the preview; a template's content replaces it
        // further down.
        String barCode = "";
        // Each case fixes the format, its validation regex, the TSC barcode type and the input
        // length. Example: index 1 is EAN-13 with "\\d{12}" and length 12, and drawBarcode adds
        // the check digit to make 13 characters.
        switch (barCodeType) {
            case 0:
                barcodeFormat = BarcodeFormat.EAN_8;
                barcodeRegex = "\\d{7}";
                tscBarcodeType = com.gprinter.b.k.EAN8;
                maxInputLength = 7;
                barCode = "1234567";
                break;
            case 1:
                barcodeFormat = BarcodeFormat.EAN_13;
                Log.d(TAG, "694195200313");
                barcodeRegex = "\\d{12}";
                tscBarcodeType = com.gprinter.b.k.EAN13;
                maxInputLength = 12;
                barCode = "694195200313";
                break;
            case 2:
                barcodeFormat = BarcodeFormat.UPC_A;
                barcodeRegex = "\\d{11}";
                tscBarcodeType = com.gprinter.b.k.UPCA;
                maxInputLength = 11;
                barCode = "01234567891";
                break;
            case 3:
                barcodeFormat = BarcodeFormat.ITF;
                barcodeRegex = "\\d{14}";
                tscBarcodeType = com.gprinter.b.k.ITF14;
                maxInputLength = 14;
                barCode = "12345678901234";
                break;
            case 6:
                barcodeFormat = BarcodeFormat.QR_CODE;
                barCode = "Printer";
                barcodeRegex = "";
                maxInputLength = -1;
                break;
            case 4:
                barcodeFormat = BarcodeFormat.CODE_39;
                barcodeRegex = "";
                tscBarcodeType = com.gprinter.b.k.CODE39;
                maxInputLength = -1;
                barCode = "123456789101";
                break;
            case 5:
                barcodeFormat = BarcodeFormat.CODE_128;
                barcodeRegex = "";
                tscBarcodeType = com.gprinter.b.k.CODE128;
                maxInputLength = -1;
                barCode = "1234567891011";
                break;
            // An unknown index leaves barcodeFormat null and barCode empty.
            default:
                break;
        }
        // Set toolbar title and printer model
        int[] labelSize = new int[2];
        // With a template, width and copies come from its optional command block; ESC templates
        // use -1 as the height marker, and TSC templates read the height too.
        if (printerParameter != null) {
            barcodeNumView.setText(((UnitEntity) printerParameter.getUnit().get(0)).getContent());
            labelSize[0] = Integer.valueOf(printerParameter.getOptionalCommand().getSize().getWidth());
            this.copies = Integer.parseInt(printerParameter.getOptionalCommand().getCopies().getN());
            if (printerType.name().equals("ESC")) {
                labelSize[1] = -1;
                getSupportActionBar().setTitle(getString(R.string.str_receipt_barcode));
                printerModelView.setText(PrefsUtil.getPrinterModelName(this) + String.format("%smm ",
                        labelSize[0]));
            } else {
                labelSize[1] = Integer.valueOf(printerParameter.getOptionalCommand().getSize().getHeight());
                getSupportActionBar().setTitle(getString(R.string.str_label_barcode));
                printerModelView.setText(PrefsUtil.getPrinterModelName(this) + String.format(" %smm x %smm ", labelSize[0], labelSize[1]));
            }
        } else {
            // Without a template the preview and TSC offsets come from stored reference values,
            // and the language and size come from preferences.
            Map<String, Integer> barCodeParams = PrefsStore.getReferenceOffsets(this);
            referenceX = barCodeParams.get("reference_x");
            referenceY = barCodeParams.get("reference_y");
            leftOffset = barCodeParams.get("left_offset");
            topOffset = barCodeParams.get("top_offset");
            // With no template, printerType is still null here. BarcodeUtil.isEscMode(this) returning true
            // selects ESC receipts.
            if (printerType == null) {
                printerType = BarcodeUtil.isEscMode(this) ? PrinterLanguage.ESC : PrinterLanguage.TSC;
            }
            if (printerType.name().equals("ESC")) {
                // Receipt mode uses the stored receipt width and the -1 height marker that the
                // rest of this method and printByTsc's sizing depend on.
                labelSize[0] = PrefsStore.getReceiptWidth(this);
                labelSize[1] = -1;
                getSupportActionBar().setTitle(getString(R.string.str_receipt_barcode));
                printerModelView.setText(PrefsUtil.getPrinterModelName(this) + String.format("%smm ", labelSize[0]));
                printerType = PrinterLanguage.ESC;
            } else {
                labelSize = PrefsStore.getLabelSize(this);
                getSupportActionBar().setTitle(getString(R.string.str_label_barcode));
                printerModelView.setText(PrefsUtil.getPrinterModelName(this) + String.format(" %smm x %smm ", labelSize[0], labelSize[1]));
                printerType = PrinterLanguage.TSC;
            }
        }
        // These stored sizes are reused by printByTsc and by onResume to rebuild the model text.
        labelWidthMm = labelSize[0];
        labelHeightMm = labelSize[1];
        // The preview uses 8 units per millimetre, the same scale as the TSC dot offsets: 40 mm
        // gives 320 before DensityUtils.dpToPx.
        barcodeContainer.getLayoutParams().width = ((int) DensityUtils.dpToPx(this, labelSize[0] * 8.0F));
        // labelSize[1]==-1, Receipt print, labelSize[1]==other values, label printing
        if (labelSize[1] == -1) {
            // can print every height
            barcodeContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            ((LinearLayout.LayoutParams) barcodeContainer.getLayoutParams()).setMargins(20, 20, 0, 20);
        } else {
            // In label mode the preview height follows the label at 8 units per mm, so 30 mm gives
            // 240 before DensityUtils.dpToPx.
            contentLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            contentLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            barcodeContainer.getLayoutParams().height = ((int) DensityUtils.dpToPx(this, labelSize[1] * 8.0F));
            // Calculate the maximum number of characters that can be input
            charsPerLine = labelWidthMm * 8 / 24 - 1;
            // The length watchers are added only for labels, so receipt text lines have no cap
            // here.
            MaxLengthWatcher topTextWatcher = new MaxLengthWatcher(this, topTextEdit, charsPerLine * 2);
            MaxLengthWatcher bottomTextWatcher = new MaxLengthWatcher(this, bottomTextEdit, charsPerLine * 2);
            topTextEdit.addTextChangedListener(topTextWatcher);
            bottomTextEdit.addTextChangedListener(bottomTextWatcher);
        }
        // A template unit's content is preferred over its code; whichever is used replaces the
        // sample value before the first draw.
        if (printerParameter != null) {
            String content = ((UnitEntity) printerParameter.getUnit().get(0)).getContent();
            if (content == null) {
                content = ((UnitEntity) printerParameter.getUnit().get(0)).getCode();
            }
            barCode = content;
            String topTextEdit = ((UnitEntity) printerParameter.getUnit().get(0)).getTopText();
            String bottomText = ((UnitEntity) printerParameter.getUnit().get(0)).getBottomText();
            // textLineEnabled was already set by bindPrintService, so this only re-shows edits
            // whose template text is non-empty.
            if (textLineEnabled[0] && !TextUtils.isEmpty(topTextEdit)) {
                this.topTextEdit.setVisibility(View.VISIBLE);
            }
            if (textLineEnabled[1] && !TextUtils.isEmpty(bottomText)) {
                this.bottomTextEdit.setVisibility(View.VISIBLE);
            }
        }
        try {
            // QR preview side is min(width, height)*5*1.2 for labels and width*5 for receipts.
            // 40x30 gives 180 and a 58 mm receipt gives 290, both before DensityUtils.dpToPx.
            if (barcodeFormat == BarcodeFormat.QR_CODE) {
                int qrwidth;
                // A label uses the smaller side, so 40x30 gives 30*5*1.2 = 180; a receipt uses
                // width*5, so 58 mm gives 290.
                if (labelSize[1] != -1) {
                    qrwidth = (int) (Math.min(labelSize[0], labelSize[1]) * 5 * 1.2);
                } else {
                    qrwidth = (int) (labelSize[0] * 5);
                }
                qrwidth = (int) DensityUtils.dpToPx(this, qrwidth);
                // false hides the number line under a QR code.
                drawBarcode(barcodeFormat, barCode, qrwidth, qrwidth, false);
            } else {
                int barcodeWidth;
                int barcodeHeight;
                // When BarcodeUtil.isEscMode(this) is true the barcode is width*7 wide and half as tall:
                // 58 mm gives 406 by 203 before DensityUtils.dpToPx.
                if (BarcodeUtil.isEscMode(this)) {
                    barcodeWidth = (int) DensityUtils.dpToPx(this, (float) (labelSize[0] * 7));
                    barcodeHeight = (int) DensityUtils.dpToPx(this, (float) (labelSize[0] * 7 * 0.5));
                } else {
                    // For labels, the side ratio is an int division, so 100x30 gives 3 (first
                    // tier), 60x30 gives 2 (second tier, width taken from the height) and 40x30
                    // gives 1 (last tier, both sizes from the width: 0.6 and 0.3 of it).
                    int labelWidthPx = (int) DensityUtils.dpToPx(this, (float) (labelSize[0] * 8));
                    int labelHeightPx = (int) DensityUtils.dpToPx(this, (float) (labelSize[1] * 8));
                    // Barcodes of different sizes are displayed with different width and height
                    if ((labelSize[0] / labelSize[1]) >= 3) {
                        barcodeWidth = (int) (labelWidthPx * 1.2 / 2);
                        barcodeHeight = (int) (labelHeightPx * 1.2 / 4);
                    } else if ((labelSize[0] / labelSize[1]) > 1.5) {
                        barcodeWidth = (int) (labelHeightPx * 1.2 / 2);
                        barcodeHeight = (int) (labelHeightPx * 1.2 / 4);
                    } else {
                        barcodeWidth = (int) (labelWidthPx * 1.2 / 2);
                        barcodeHeight = (int) (labelWidthPx * 1.2 / 4);
                    }
                }
                drawBarcode(barcodeFormat, barCode, barcodeWidth, barcodeHeight, true);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            // Content the encoder rejects leaves the preview blank and shows a hint to enter a
            // valid barcode.
            MessageUtil.show(this, getString(R.string.str_input_barcode_correctly));
        }
    }

    /**
     * Binds all views and listeners; bindPrintService and initToolbar use these fields, so it must
     * run before them, and it calls getSupportActionBar, so the toolbar must already be set up.
     */
    private void findViews() {
        // get the container which can move
        barcodeContainer = ((RelativeLayout) findViewById(R.id.rl_barcode_container));
        // Barcode Number
        barcodeNumView = ((TextView) findViewById(R.id.tv_barcode_num));
        // Front text
        topTextEdit = ((EditText) findViewById(R.id.et_top_barcode_text));
        // Back text
        bottomTextEdit = ((EditText) findViewById(R.id.et_bottom_barcode_text));
        // Barcode image
        barcodeImageView = ((ImageView) findViewById(R.id.iv_barcode));
        contentLayout = ((LinearLayout) findViewById(R.id.linearlayout));
        // keep the original background
        contentBackground = contentLayout.getBackground();
        // set interaction
        barcodeNumView.setOnClickListener(this);
        barcodeImageView.setOnClickListener(this);
        // set home button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //font
        Typeface tf = Typeface.createFromAsset(getAssets(), "kt.ttf");
        // The same asset typeface is applied to both text lines.
        topTextEdit.setTypeface(tf);
        bottomTextEdit.setTypeface(tf);
        // Other buttons
        Button addTextButton = ((Button) findViewById(R.id.btn_add_text));
        Button saveButton = ((Button) findViewById(R.id.btn_save));
        Button printButton = ((Button) findViewById(R.id.btn_print));
        // The model label is filled later by initToolbar and refreshed in onResume.
        printerModelView = ((TextView) findViewById(R.id.tv_printer_model));
        // set up the listener
        addTextButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        printButton.setOnClickListener(this);
    }

    private void onPrintClicked() throws RemoteException {
        // check if has printer connected (3 means connected)
        int status = PrintCommands.getConnectState(1);
        // 3 is the connected status, and the command language must also pass BarcodeUtil.isModelMatched against
        // PrintCommands.getPrinterType(1) before anything is sent.
        if (status != 3) {
            MessageUtil.showNotConnected(this, 1);
        } else if (!BarcodeUtil.isModelMatched(printerType, PrintCommands.getPrinterType(1))) {
            MessageUtil.show(this, getString(R.string.str_select_correct_print_model));
        } else {
            // ESC receipts and TSC labels build entirely different command streams from the same
            // preview state.
            if (printerType == PrinterLanguage.ESC) {
                printByEsc();
            } else {
                printByTsc();
            }
        }
    }

    /**
     * The checkboxes start from the current textLineEnabled values; applying the choice is left to
     * MultiChoiceListener and the confirm and cancel listeners.
     */
    private void showTextOptionsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog);
        builder.setTitle(getString(R.string.str_add_barcode_top_bottom));
        String[] items = new String[]{getString(R.string.str_input_barcode_top), getString(R.string.str_input_barcode_bottom)};
        builder.setMultiChoiceItems(items, textLineEnabled, new MultiChoiceListener(this));
        builder.setNegativeButton(R.string.str_cancel, new TextOptionsCancelListener(this));
        builder.setPositiveButton(R.string.confirm, new TextOptionsConfirmListener(this));
        builder.show();
    }

    /**
     * Prepares the edit for the current format: the image checkbox only for QR, a length filter
     * for fixed-length formats, text input for QR, and a URI input type with
     * InputUtils.limitInput(1, 16) for CODE_128.
     */
    private void showBarcodeInputDialog() {
        View view = View.inflate(this, R.layout.dialog_input_barcode_num, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog);
        builder.setView(view);
        TextInputLayout til = view.findViewById(R.id.til_input_barcode_num);
        CheckBox isImageCheckBox = view.findViewById(R.id.checkbox_is_image);
        // The checkbox starts from isImageMode, so the choice carries over between openings of the
        // dialog.
        isImageCheckBox.setChecked(isImageMode);
        EditText editText = til.getEditText();
        if (barcodeFormat == BarcodeFormat.QR_CODE) {
            isImageCheckBox.setVisibility(View.VISIBLE);
        } else {
            isImageCheckBox.setVisibility(View.GONE);
        }
        isImageCheckBox.setOnCheckedChangeListener(new IsImageCheckListener(this));
        if (maxInputLength != -1) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxInputLength)});
        }
        if (barcodeFormat == BarcodeFormat.QR_CODE) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // barType stays 0 for formats without a limit hint, which leaves the title suffix empty.
        int barType = 0;
        switch (barcodeFormat) {
            case EAN_8:
                barType = R.string.str_ean8_limit;
                break;
            case EAN_13:
                barType = R.string.str_ean13_limit;
                break;
            case UPC_A:
                barType = R.string.str_upca_limit;
                break;
            case ITF:
                barType = R.string.str_itf_limit;
                break;
            case CODE_128:
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
                InputUtils.limitInput(this, editText, 1, 16);
                break;
            default:
                break;
        }
        String text = barcodeNumView.getText().toString();
        // drawBarcode adds a check digit to EAN-8, EAN-13 and UPC-A only; the others are edited as shown.
        if (barcodeFormat == BarcodeFormat.QR_CODE || barcodeFormat == BarcodeFormat.ITF
                || barcodeFormat == BarcodeFormat.CODE_39 || barcodeFormat == BarcodeFormat.CODE_128) {
            editText.setText(text);
        } else {
            // Example: an EAN-13 view showing 13 characters puts the first 12 in the edit,
            // matching its LengthFilter of 12.
            editText.setText(text.substring(0, text.length() - 1));
        }
        // The title joins the input prompt, the optional limit hint and a full-width colon.
        builder.setTitle(String.format("%s%s：", getString(R.string.str_input_barcode), barType != 0 ? getString(barType) : ""));
        // BarcodeInputConfirmListener receives the edit, so it reads the typed value when the
        // dialog is confirmed.
        builder.setPositiveButton(R.string.confirm, new BarcodeInputConfirmListener(this, editText));
        builder.setNegativeButton(R.string.str_cancel, new BarcodeInputCancelListener(this));
        builder.show();
    }

    /**
     * The typed name goes to SaveNameConfirmListener only when Save is pressed; Cancel goes to
     * SaveNameCancelListener.
     */
    private void showSaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog);
        View view = View.inflate(this, R.layout.dialog_input_save_name, null);
        TextInputLayout til = view.findViewById(R.id.til_input_save_name);
        EditText nameEditText = til.getEditText();
        builder.setView(view);
        builder.setPositiveButton(R.string.str_save, new SaveNameConfirmListener(this, nameEditText));
        builder.setNegativeButton(R.string.str_cancel, new SaveNameCancelListener(this));
        builder.show();
    }

    /**
     * Do some initialization
     */

    private void initEscCommand() {
        // Created once and reused; the clear below makes each receipt start from an empty command
        // vector.
        if (escCommand == null) {
            escCommand = new com.gprinter.b.a_2();
        }
        escCommand.b().clear();
        escCommand.c();
        int value = 2;
        // printByEsc passes 2 to this setter again before the barcode, and its CODE_128 branch
        // passes 1 for long content.
        escCommand.b((byte) value);
        // Each receipt option follows the same rule: 1 puts the step at the start of the buffer
        // right away, 2 sets a flag so printByEsc appends it after the content.
        int cashdrawerOnOrOff = PrefsStore.getReceiptCashDrawer(this);
        int cutterAfterPrint = PrefsStore.getReceiptCutter(this);
        int cutterOffPrint = PrefsStore.getReceiptBeep(this);
        if (cashdrawerOnOrOff == 1) {
            hasCashdrawerAfter = false;
            escCommand.a(com.gprinter.b.q.F2, (byte) 255, (byte) 255);
        } else if (cashdrawerOnOrOff == 2) {
            hasCashdrawerAfter = true;
        }
        if (cutterAfterPrint == 1) {
            escCommand.d();
            hasCutterAfter = false;
        } else if (cutterAfterPrint == 2) {
            hasCutterAfter = true;
        }
        if (cutterOffPrint == 1) {
            escCommand.a((byte) 1, (byte) 2);
            hasCutterOff = false;
        } else if (cutterOffPrint == 2) {
            hasCutterOff = true;
        }
    }

    /**
     * Builds one label from top to bottom, tracking the next Y position in dots, then sends it;
     * deferred beep, cutter and cash drawer steps follow as a separate second send.
     */
    private void printByTsc() {
        applyPrinterSettings(labelWidthMm, labelHeightMm);
        int currentHeight = 0;
        if (textLineEnabled[0]) {
            String text = BarcodeUtil.formatContent(topTextEdit.getText().toString());
            tscCommand.a(0, 0, com.gprinter.b.p.SIMPLIFIED_CHINESE, com.gprinter.b.s.ROTATION_0, com.gprinter.b.o.MUL_1,
                    com.gprinter.b.o.MUL_1, text);
            // Each "[A]"-separated segment counts as a 28-dot line, so top text with two segments
            // moves the barcode down to 56.
            String[] split = text.split("\\[A]");
            currentHeight = split.length * 28;
            Log.e(TAG, "text current height = " + currentHeight);
        }
        // barcode or qrcode
        if (barcodeFormat == BarcodeFormat.QR_CODE) {
            if (isImageMode) {
                Bitmap bitmap = BitmapSaver.drawableToBitmap(barcodeImageView.getDrawable());
                // min_size is the smaller label side in dots: 40x30 mm gives min(320, 240) = 240.
                int min_size = Math.min(labelWidthMm * 8, labelHeightMm * 8);
                tscCommand.a(16, currentHeight, com.gprinter.b.l.OR, min_size, bitmap);
                Log.d(TAG, "current Height:" + currentHeight);
                Log.d(TAG, "current Height -> :" + bitmap.getHeight());
                // The next element starts right below the printed bitmap's height.
                currentHeight += bitmap.getHeight();
                Log.e(TAG, "qrcode image current height = " + currentHeight);
            } else {
                String text = barcodeNumView.getText().toString();
                byte[] data = text.getBytes();
                int cellwidth;
                // Module width falls as content grows: under 30 mm tall, up to 20 bytes gives 4
                // and more gives 3; otherwise up to 40 bytes gives 6, up to 70 gives 5 and longer
                // gives 4.
                if (labelHeightMm < 30) {
                    if (data.length <= 20) {
                        cellwidth = 4;
                    } else if (data.length <= 70) {
                        cellwidth = 3;
                    } else {
                        cellwidth = 3;
                    }
                } else {
                    if (data.length <= 40) {
                        cellwidth = 6;
                    } else if (data.length >= 40 && data.length <= 70) {
                        cellwidth = 5;
                    } else {
                        cellwidth = 4;
                    }
                }
                tscCommand.a(16, currentHeight, com.gprinter.b.n.LEVEL_L, cellwidth, com.gprinter.b.s.ROTATION_0,
                        BarcodeUtil.formatContent(text));
                // The QR code is counted as min side*4 + 28 dots tall: 40x30 mm gives 120 + 28 =
                // 148.
                currentHeight += (Math.min(labelWidthMm, labelHeightMm) * 4 + 28);
                Log.e(TAG, "current Height" + currentHeight);
            }
        } else {
            // ADD BARCODE
            if (tscBarcodeType == com.gprinter.b.k.CODE39 || tscBarcodeType == com.gprinter.b.k.ITF14) {
                // CODE39 and ITF14 pass two extra arguments, 2 and 4, that the other types omit;
                // in both calls the bar height is labelHeightMm*3, so 30 mm gives 90 dots plus 28
                // for the text below, 118 in total.
                tscCommand.a(16, currentHeight, tscBarcodeType, labelHeightMm * 3, com.gprinter.b.r.EANBEL,
                        com.gprinter.b.s.ROTATION_0, 2, 4, barcodeNumView.getText().toString());
                currentHeight += (labelHeightMm * 3 + 28);
            } else {
                tscCommand.a(16, currentHeight, tscBarcodeType, labelHeightMm * 3, com.gprinter.b.r.EANBEL,
                        com.gprinter.b.s.ROTATION_0, barcodeNumView.getText().toString());
                currentHeight += (labelHeightMm * 3 + 28);
            }
        }
        // add text to bottom of the barcode
        if (textLineEnabled[1]) {
            Log.d(TAG, "current Height:" + currentHeight);
            // Bottom text starts at x 0 and the accumulated height, while the barcode sits at x
            // 16.
            String text = BarcodeUtil.formatContent(bottomTextEdit.getText().toString());
            tscCommand.a(0, currentHeight, com.gprinter.b.p.SIMPLIFIED_CHINESE, com.gprinter.b.s.ROTATION_0, com.gprinter.b.o.MUL_1,
                    com.gprinter.b.o.MUL_1, text);
        }
        // The copy count is appended last, then the label is sent; the vector is cleared before
        // the deferred steps are added.
        tscCommand.c(copies);
        sendCommandData(tscCommand.c(), PrinterLanguage.TSC);
        tscCommand.c().clear();
        // Only preference values of 2 set these flags, so template prints add nothing here.
        if (hasBeepOn) {
            tscCommand.c(1, 500);
        }
        if (hasCutterOn) {
            tscCommand.c(com.gprinter.b.b_2.ON);
        }
        if (hasCashdrawerOn) {
            tscCommand.a(com.gprinter.b.q.F2, 255, 255);
        }
        sendCommandData(tscCommand.c(), PrinterLanguage.TSC);
        Log.d(TAG, tscCommand.c().toString());
        Log.d(TAG, "receiver queryResultBroadcast 1");
    }

    /**
     * Builds one receipt into escCommand's vector in print order (top text, barcode, bottom text,
     * trailing steps) and sends that whole vector once per copy.
     */
    private void printByEsc() {
        initEscCommand();
        // The preview bitmap is taken once and used by every image-mode branch below.
        Bitmap bitmap = BitmapSaver.drawableToBitmap(barcodeImageView.getDrawable());
        // add text to top of the barcode
        if (textLineEnabled[0]) {
            String text = topTextEdit.getText().toString();
            escCommand.a(text);
        }
        // Print and wrap
        escCommand.a();
        escCommand.b((byte) 2);
        // Image mode skips this call and prints the bitmap as it is.
        if (hasCenterAlign && !isImageMode) {
            escCommand.a(com.gprinter.b.e.BELOW);
        }
        // barcode or qrcode
        if (barcodeFormat == BarcodeFormat.QR_CODE) {
            if (isImageMode) {
                // QR image mode passes the preview through com.gprinter.b.i.a with 250 and 250 and
                // prints the result at its returned width.
                Bitmap dest = com.gprinter.b.i.a(bitmap, 250, 250);
                escCommand.a(dest, dest.getWidth(), 0);
            } else {
                // Native QR mode sends the text shown in barcodeNumView, which drawBarcode filled
                // even though the view is hidden for QR.
                String text = barcodeNumView.getText().toString();
                escCommand.c((byte) 5);
                escCommand.d((byte) (48));
                escCommand.k(text);
                escCommand.e();
            }
        } else {
            String text = barcodeNumView.getText().toString();
            Log.d(TAG, "条码：" + text);
            switch (barcodeFormat) {
                case EAN_8:
                    if (isImageMode) {
                        escCommand.a(bitmap, bitmap.getWidth(), 0);
                    } else {
                        escCommand.d(text);
                    }
                    break;
                case EAN_13:
                    if (isImageMode) {
                        escCommand.a(bitmap, bitmap.getWidth(), 0);
                    } else {
                        escCommand.c(text);
                    }
                    break;
                case UPC_A:
                    if (isImageMode) {
                        escCommand.a(bitmap, bitmap.getWidth(), 0);
                    } else {
                        escCommand.b(text);
                    }
                    break;
                case ITF:
                    if (isImageMode) {
                        escCommand.a(bitmap, bitmap.getWidth(), 0);
                    } else {
                        escCommand.f(text);
                    }
                    break;
                case CODE_39:
                    if (isImageMode) {
                        escCommand.a(bitmap, bitmap.getWidth(), 0);
                    } else {
                        escCommand.e(text);
                    }
                    // The CODE_39 command is still added when the text is longer than 12
                    // characters; the message only warns.
                    if (text.length() > 12) {
                        MessageUtil.show(this, getString(R.string.str_code39_content_too_long_can_not_print));
                    }
                    break;
                case CODE_128:
                    if (isImageMode) {
                        escCommand.a(bitmap, bitmap.getWidth(), 0);
                    } else {
                        // content longer than 13 characters switches the setting from 2 to 1
                        if (text.length() > 13) {
                            escCommand.b((byte) 1);
                        }
                        // The text is first rewritten by escCommand.i and that result is what
                        // escCommand.g receives.
                        text = escCommand.i(text);
                        escCommand.g(text);
                    }
                    break;
                default:
                    // Reached only when barcodeFormat is null, because every format initToolbar
                    // sets has its own case.
                    MessageUtil.show(this, getString(R.string.str_no_barcode_print));
                    break;
            }
        }
        // Print and wrap
        escCommand.a();
        // add text to bottom of the barcode
        if (textLineEnabled[1]) {
            String text = bottomTextEdit.getText().toString();
            escCommand.a(text);
        }
        // Called after the bottom text and before the deferred cutter and cash drawer steps.
        escCommand.a((byte) 8);
        if (hasCutterAfter) {
            escCommand.d();
        }
        if (hasCutterOff) {
            escCommand.a((byte) 1, (byte) 2);
        }
        if (hasCashdrawerAfter) {
            escCommand.a(com.gprinter.b.q.F2, (byte) 255, (byte) 255);
        }
        // Template prints keep the copy count from initToolbar; otherwise the receipt preference
        // is read on every print.
        if (!fromTemplate) {
            copies = PrefsStore.getReceiptCopies(this);
        }

        // The same vector is sent once per copy, each through its own sendCommandData call; copies
        // of 0 send nothing.
        for (int i = 0; i < copies; i++) {
            sendCommandData(escCommand.b(), PrinterLanguage.ESC);
        }
    }

    // region overrides
    @Override
    public void onClick(View v) {
        // Tapping either the barcode image or its number opens the same input dialog.
        switch (v.getId()) {
            case R.id.btn_add_text:
                showTextOptionsDialog();
                break;
            case R.id.btn_save:
                showSaveDialog();
                break;
            case R.id.btn_print:
                try {
                    onPrintClicked();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_barcode:
            case R.id.tv_barcode_num:
                showBarcodeInputDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    // endregion

    // region lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: ToolbarUtil.setup runs before findViews and initToolbar, which both call
        // getSupportActionBar, and bindPrintService must fill printerParameter and barCodeType
        // before initToolbar reads them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_bar_code);
        registerBluetoothReceiver();
        // init toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        ToolbarUtil.setup(this, toolbar);
        registerConnectReceiver();
        findViews();
        bindPrintService();
        initToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The menu item only exists after this runs, which is why onRestart and onResume check it
        // for null.
        connectStatusItem = menu.findItem(R.id.action_connect_status);
        connectStatusItem.setTitle(((App) getApplication()).connectStatus);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The connection is only unbound when registerConnectReceiver created it.
        if (printServiceConnection != null) {
            unbindService(printServiceConnection);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (connectStatusItem != null) {
            connectStatusItem.setTitle(((App) getApplication()).connectStatus);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (connectStatusItem != null) {
            connectStatusItem.setTitle(((App) getApplication()).connectStatus);
        }
        // printerType can still be null when initToolbar stopped early on a missing barcode type.
        if (printerType != null) {
            if (printerType == PrinterLanguage.ESC) {
                // Unlike initToolbar, the model name here comes from the printer model array
                // indexed by PrefsUtil.getPrinterModelIndex, combined with the sizes stored in
                // labelWidthMm and labelHeightMm.
                printerModelView.setText(getResources().getStringArray(R.array.array_printer_model)[PrefsUtil.getPrinterModelIndex(this)] + String.format("%smm ", labelWidthMm));
            } else {
                printerModelView.setText(getResources().getStringArray(R.array.array_printer_model)[PrefsUtil.getPrinterModelIndex(this)] + String.format(" %smm x %smm ", labelWidthMm, labelHeightMm));
            }
        }
    }
    // endregion
}
