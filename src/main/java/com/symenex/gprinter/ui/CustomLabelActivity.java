/*
 * Builds a label or receipt on screen from text, barcodes, QR codes and cropped pictures, and
 * prints it by rasterizing the layout and passing the bytes to a bound print service. onCreate
 * picks ESC or TSC, binds the service and wires the buttons in initViews; loadLabelTemplate then
 * sizes the label from a plist template named in the intent or from saved preferences. Children of
 * labelLayout are matched by index to the UnitEntity objects in printParameter.getUnit(). Dialogs
 * pass their input to listeners that call back into package-private methods, and
 * setBarcodeTypeByIndex stores the format and digit rules that createBarcodeBitmap reads.
 */
package com.symenex.gprinter.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.provider.MediaStore;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import com.symenex.gprinter.util.BarcodeUtil;
import com.symenex.gprinter.util.BitmapSaver;
import com.symenex.gprinter.util.DensityUtils;
import com.symenex.gprinter.util.MessageUtil;
import com.symenex.gprinter.util.PrinterLanguage;
import com.symenex.gprinter.util.TemplateParser;
import com.symenex.gprinter.util.ToolbarUtil;
import com.symenex.gprinter.model.OptionalCommandEntity;
import com.symenex.gprinter.model.OptionalCommandEntity.Cashdrawer;
import com.symenex.gprinter.model.OptionalCommandEntity.Gap;
import com.symenex.gprinter.model.OptionalCommandEntity.Size;
import com.symenex.gprinter.model.OptionalCommandEntity.Sound;
import com.symenex.gprinter.model.PrinterParameter;
import com.symenex.gprinter.model.UnitEntity;
import com.symenex.gprinter.ui.codescan.activity.CaptureActivity;
import com.symenex.gprinter.ui.view.LabelImageView;
import com.symenex.gprinter.ui.view.LabelTextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * 自定义标签模板（可编辑）功能模块
 */
public class CustomLabelActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes told apart in onActivityResult. SELECT_PICTURE returns from the gallery pick
     * and starts the crop, CROP_SMALL_PICTURE returns from the crop and adds the picture, and
     * REQUEST_CODE returns from CaptureActivity with a scanned code.
     */
    private static final int SELECT_PICTURE = 1;
    private static final int CROP_SMALL_PICTURE = 4;
    private static final int REQUEST_CODE = 50;
    private Button addTextButton;
    private Button addBarcodeButton;
    private Button addImageButton;
    private Button saveButton;
    private Button printButton;
    private Button rotateButton;
    private Button removeButton;
    private Button scanButton;
    private Button addQrButton;
    private Button algorithmButton;
    /**
     * Label width in millimetres, from the template or from preferences. Multiplied by 8 it is
     * both the dp width given to the preview and the width argument of both raster calls in
     * printLabel. drawUnit and the scan handler divide by labelWidthMm * 8, so it must not be zero
     * when they run.
     */
    int labelWidthMm;
    /**
     * Label height in millimetres for TSC. The ESC preference path sets it to -1 and leaves the
     * layout height at MATCH_PARENT.
     */
    private int labelHeightMm;
    private TextView printerModelText;
    /**
     * Current barcode kind and its input rules, written together by setBarcodeTypeByIndex from a
     * spinner position; barcodeRegex is also rewritten by toBarcodeFormat while a template is
     * drawn. An empty regex marks a format without a digit rule, and barcodeLength -1 marks one
     * without a fixed length.
     */
    BarcodeFormat barcodeFormat;
    String barcodeRegex;
    int barcodeLength;
    String limitMessage = "";
    /**
     * Preview width in pixels, dp2px of labelWidthMm * 8. Dividing it by labelWidthMm * 8 in
     * integer arithmetic gives the whole-number pixels-per-dp factor used to size barcodes: a 40
     * mm label converted to 640 px gives 640 / 320 = 2.
     */
    int labelPixelWidth;
    private int labelPixelHeight;
    /**
     * Last picture decoded from the crop file. It is shown in a new view and also written to disk,
     * so a saved template can refer to it by path.
     */
    private Bitmap pictureBitmap;
    /**
     * Name of the crop output file chosen in createCropUri. getCropFile rebuilds the same path
     * from it, so createCropUri must run before the crop result is read.
     */
    private String cropFileName;
    /**
     * Absolute-position container for the label's child views, and the view that printLabel
     * rasterizes. Its children line up by index with printParameter's units.
     */
    AbsoluteLayout labelLayout;
    private MenuItem connectStatusItem;
    /**
     * Created on first use in configureTscPrinter and kept in this field for later prints.
     */
    private com.gprinter.b.j tscCommand;
    private GpPrintServiceConnection serviceConnection;
    /**
     * Copy count for the print job. loadLabelTemplate sets it, and configureTscPrinter or
     * configureEscPrinter overwrites it before each print.
     */
    int copies = 1;
    /**
     * Template data for the label. Its unit list is the saved form of labelLayout's children,
     * matched by position.
     */
    PrinterParameter printParameter;
    PrinterLanguage printerLanguage;
    com.gprinter.b.a_2 escCommand;
    private Uri cropUri;
    private LinearLayout labelContainer;
    /**
     * True only when the intent named a plist template. Only then are the template's units drawn
     * at the end of loadLabelTemplate.
     */
    private boolean loadedFromFile;
    /**
     * Set when the TSC preference for cutter, cash drawer or beep holds 2; a value of 1 adds a
     * command instead.
     */
    private boolean cutterManual;
    private boolean cashdrawerManual;
    private boolean beepManual;
    /**
     * Set from the receipt preferences in configureEscPrinter: 2 sets the flag, and 1 clears it
     * and adds the matching command.
     */
    private boolean escCutOff;
    private boolean escTearOff;
    private boolean escSoundOff;
    /**
     * Raster method chosen in the algorithm dialog and stored under key_algorithm. printLabel uses
     * 0 and 1 to pick between two image calls and adds no image for any other value.
     */
    int printAlgorithm;
    /**
     * Reset to 1 at the start of each ESC print.
     */
    int escCopies = 1;
    /**
     * Listens for the action.device.receipt.response broadcast. It is registered in onCreate and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver responseReceiver = new ResponseReceiver(this);

    /**
     * Renders content into an ARGB bitmap of width by height, with an extra text strip under
     * one-dimensional codes, then rotates it by degree. It shows a message and returns null when
     * format is null, or when an EAN-8, EAN-13, UPC-A or ITF value fails barcodeRegex.
     * barcodeRegex must therefore already be set for the current format by setBarcodeTypeByIndex
     * or toBarcodeFormat. CODE39 and CODE128 are not checked here.
     */
    private Bitmap createBarcodeBitmap(String content, final BarcodeFormat format,
                                       final int width, final int height, final float degree) {
        if (format == null) {
            MessageUtil.showMsg(CustomLabelActivity.this,
                    getString(R.string.str_barcode_error));
            return null;
        }
        // 一维码要求数字的位数有校验
        if ((format == BarcodeFormat.EAN_8
                || format == BarcodeFormat.EAN_13
                || format == BarcodeFormat.UPC_A
                || format == BarcodeFormat.ITF)
                && !BarcodeUtil.matches(content, barcodeRegex)) {

            MessageUtil.showMsg(CustomLabelActivity.this, getString(R.string.str_barcode_number_error));
            return null;
        }

        // ZXing hints: UTF-8 for the text, error correction level L (among the formats here only
        // QR uses it) and a margin of 1.
        Map<EncodeHintType, Object> hints = new HashMap<>(3);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
        hints.put(EncodeHintType.MARGIN, 1);

        // Stays null when encode throws WriterException. The loop below then paints every pixel
        // white, so the caller gets a blank image instead of null.
        BitMatrix matrix = null;
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            matrix = writer.encode(content, format, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // Row-major ARGB pixels at index y * width + x, so with width 440 the point x 3, y 2 lands
        // at 883. Set points become opaque black and all others opaque white.
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                if (matrix != null && matrix.get(x, y)) {
                    pixels[i] = 0xff000000;
                } else {
                    pixels[i] = 0xffffffff;
                }
            }
        }

        // 文字大小
        int textSize = DensityUtils.sp2px(CustomLabelActivity.this, 12.0F);
        // One-dimensional codes get textSize extra rows below the bars for the content text. QR
        // codes get none, so their bitmap is exactly width by height.
        if (format == BarcodeFormat.QR_CODE) {
            textSize = 0;
        }
        // 二维码 不需要再额外加高
        final Bitmap bitmap = Bitmap.createBitmap(width, height + textSize, Bitmap.Config.ARGB_8888);

        if (bitmap == null) {
            MessageUtil.showMsg(CustomLabelActivity.this,
                    getString(R.string.str_open_failure));
            return null;
        }

        final Paint paint = new Paint();

        // The canvas is filled white first so the text strip is white. setPixels then overwrites
        // the top height rows with the code, and the content is drawn centred with its baseline on
        // the bitmap's bottom edge.
        if (format != BarcodeFormat.QR_CODE) {
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);
            paint.setColor(0xff000000);
            paint.setTextAlign(Paint.Align.CENTER);

            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(0xffffffff);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            canvas.drawText(content, (bitmap.getWidth() / 2), bitmap.getHeight(), paint);
        } else {
            // The QR bitmap has no extra rows, so setPixels covers all of it and no canvas is
            // needed.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        }

        // A non-zero degree returns a new rotated copy. At 90 or 270 degrees its width and height
        // swap, so a 440 by 178 bitmap becomes 178 by 440.
        if (degree != 0) {
            Matrix rotateMatrix = new Matrix();
            rotateMatrix.postRotate(degree);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotateMatrix, true);
        }
        return bitmap;
    }

    /**
     * 在 (0, 0) 位置创建文字视图
     */
    final TextView createTextView(String text, final int textSize, final int fontStyleVal, final String fontType
            , final int scaleX, final int scaleY, final float degree) {
        // Used for template text, whose position comes from the layout params drawUnit sets rather
        // than from setX and setY.
        return createStyledTextView(text, textSize, fontStyleVal, fontType, scaleX, scaleY, 0, 0, degree);
    }

    /**
     * 文字预览
     */
    private TextView createStyledTextView(String text, final int textSize, final int fontStyleVal, final String fontType,
                                          final int scaleX, final int scaleY, final int x, final int y, final float degree) {
        // Builds a LabelTextView that stores its font style and type, so showAddTextDialog and
        // saveUnitsFromViews can read them back. Scale and rotation pivot on the top-left corner,
        // so the saved x and y stay at that corner whatever the scale or angle. The size is in sp,
        // the default unit of TextView.setTextSize, and saveUnitsFromViews converts it back with
        // px2sp.
        Typeface typeface = createTypeface(fontType);
        LabelTextView textView = new LabelTextView(CustomLabelActivity.this);

        textView.setTypeface(typeface, fontStyleVal);
        textView.setFontStyle(fontStyleVal);
        textView.setFontType(fontType);

        textView.setText(text);
        textView.setScaleX(scaleX);
        textView.setScaleY(scaleY);
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setPivotX(0);
        textView.setPivotY(0);
        textView.setX(x);
        textView.setY(y);
        textView.setRotation(degree);
        textView.setTextSize(textSize);
        textView.setOnClickListener(new TextClickListener(CustomLabelActivity.this, textView));
        // The TEXT tag selects the text branch of saveUnitsFromViews.
        textView.setTag("TEXT");
        return textView;
    }

    /**
     * 获取相应条码标准
     */
    private BarcodeFormat toBarcodeFormat(String type) {
        // Maps a template code-type string to a ZXing format and sets barcodeRegex as a side
        // effect, using the same digit ranges as setBarcodeTypeByIndex. An unknown string, QRCODE
        // included, returns null. createBarcodeBitmap then shows an error and returns null, so
        // drawUnit adds no view for that unit.
        BarcodeFormat format = null;
        switch (type) {
            case "EAN8":
                format = BarcodeFormat.EAN_8;
                barcodeRegex = "\\d{7,8}";
                break;
            case "EAN13":
                format = BarcodeFormat.EAN_13;
                barcodeRegex = "\\d{12,13}";
                break;
            case "UPCA":
                barcodeRegex = "\\d{11,12}";
                format = BarcodeFormat.UPC_A;
                break;
            case "ITF":
                barcodeRegex = "\\d{14}";
                format = BarcodeFormat.ITF;
                break;
            case "CODE39":
                barcodeRegex = "";
                format = BarcodeFormat.CODE_39;
                break;
            case "CODE128":
                barcodeRegex = "";
                format = BarcodeFormat.CODE_128;
                break;
            default:
                break;
        }
        return format;
    }

    /**
     * 条码或二维码预览
     */
    @Nullable
    private LabelImageView createBarcodeView(final BarcodeFormat format, String content,
                                             final int width,
                                             final int height, float scaleX, float scaleY,
                                             float degree, BarcodeTypeHolder barcodeType, boolean isPrintBarcode) {
        // UPCA条码头补0
        String upcaWord = "";
        // UPC-A: a leading 0 is added, the value goes through BarcodeUtil.addEan13CheckDigit, and
        // the first character is dropped again before encoding.
        if (format == BarcodeFormat.UPC_A) {
            upcaWord = "0" + content;
            upcaWord = BarcodeUtil.addEan13CheckDigit(upcaWord);
            content = upcaWord.substring(1, upcaWord.length());
        }

        // EAN-8: five zeros are prefixed before BarcodeUtil.addEan8CheckDigit, and its whole
        // result becomes the content.
        if (format == BarcodeFormat.EAN_8) {
            upcaWord = "00000" + content;
            upcaWord = BarcodeUtil.addEan8CheckDigit(upcaWord);
            content = upcaWord;
        }

        if (format == BarcodeFormat.EAN_13) {
            content = BarcodeUtil.addEan13CheckDigit(content);
        }

        // This method returns null whenever createBarcodeBitmap does. Every caller checks for null
        // before adding the view.
        Bitmap barcodeBitmap = createBarcodeBitmap(content, format, width, height, degree);

        LabelImageView imageView;

        if (barcodeBitmap == null) {
            return null;
        }

        // The second constructor argument is 2 for QR codes and 1 otherwise. rotateViews compares
        // getType() with 2 to decide whether to invalidate.
        if (format == BarcodeFormat.QR_CODE) {
            imageView = new LabelImageView(CustomLabelActivity.this, 2, null);
        } else {
            imageView = new LabelImageView(CustomLabelActivity.this, 1, null);
        }
        imageView.setBarcodeNumber(content);
        imageView.setScaleX(scaleX);
        imageView.setScaleY(scaleY);

        imageView.setImageBitmap(barcodeBitmap);
        imageView.setDegree(degree);
        // Fills the holder that callers read to name the unit's code type, and sets the view's
        // type and tag. The tag, BARCODE or QRCODE, decides which branch of saveUnitsFromViews
        // writes the unit. applyBarcodeTag holds the same mapping, so the two must change
        // together.
        switch (format) {
            case EAN_8:
                barcodeType.value = "EAN8";
                imageView.setBarcodeType("EAN8");
                imageView.setTag("BARCODE");
                break;
            case EAN_13:
                barcodeType.value = "EAN13";
                imageView.setBarcodeType("EAN13");
                imageView.setTag("BARCODE");
                break;
            case UPC_A:
                barcodeType.value = "UPCA";
                imageView.setBarcodeType("UPCA");
                imageView.setTag("BARCODE");
                break;
            case ITF:
                barcodeType.value = "ITF";
                imageView.setBarcodeType("ITF");
                imageView.setTag("BARCODE");
                break;
            case CODE_39:
                barcodeType.value = "CODE39";
                imageView.setBarcodeType("CODE39");
                imageView.setTag("BARCODE");
                break;
            case CODE_128:
                barcodeType.value = "CODE128";
                imageView.setBarcodeType("CODE128");
                imageView.setTag("BARCODE");
                break;
            case QR_CODE:
                barcodeType.value = "QRCODE";
                imageView.setBarcodeType("QRCODE");
                imageView.setTag("QRCODE");
                break;
            default:
                throw new IllegalArgumentException("barcode parameter error");

        }
        // The click listener keeps the format the view was built with.
        imageView.setOnClickListener(new BarcodeClickListener(CustomLabelActivity.this, format));
        return imageView;
    }

    /**
     * 设置条码要求
     */

    void setBarcodeTypeByIndex(int index) {
        // Applies the rules for a position in array_barcode_type. Positions 0 to 6 are EAN-8,
        // EAN-13, UPC-A, ITF, CODE39, CODE128 and QR, the same order barcodeTypeIndex returns.
        // barcodeLength holds the shorter allowed digit count: 12 for EAN-13, whose regex accepts
        // 12 or 13 digits. Any other index sets barcodeFormat to null and leaves the regex, length
        // and message as they were.
        switch (index) {
            case 0:
                barcodeRegex = "\\d{7,8}";
                barcodeLength = 7;
                limitMessage = getString(R.string.str_ean8_limit);
                barcodeFormat = BarcodeFormat.EAN_8;
                break;
            case 1:
                barcodeRegex = "\\d{12,13}";
                barcodeLength = 12;
                limitMessage = getString(R.string.str_ean13_limit);
                barcodeFormat = BarcodeFormat.EAN_13;
                break;
            case 2:
                barcodeRegex = "\\d{11,12}";
                barcodeLength = 11;
                limitMessage = getString(R.string.str_upca_limit);
                barcodeFormat = BarcodeFormat.UPC_A;
                break;
            case 3:
                barcodeRegex = "\\d{14}";
                barcodeLength = 14;
                limitMessage = getString(R.string.str_itf_limit);
                barcodeFormat = BarcodeFormat.ITF;
                break;
            case 4:
                barcodeRegex = "";
                barcodeLength = -1;
                limitMessage = "";
                barcodeFormat = BarcodeFormat.CODE_39;
                break;
            case 5:
                barcodeRegex = "";
                barcodeLength = -1;
                limitMessage = "";
                barcodeFormat = BarcodeFormat.CODE_128;
                break;
            case 6:
                barcodeRegex = "";
                barcodeLength = -1;
                limitMessage = "";
                barcodeFormat = BarcodeFormat.QR_CODE;
                break;
            default:
                barcodeFormat = null;
                break;
        }
    }

    /**
     * Opens the text dialog: a null view adds new text, and a LabelTextView edits that view. The
     * confirm listener receives the two fields, the four spinners and the same view argument.
     */
    void showAddTextDialog(View view) {
        LayoutInflater inflater = LayoutInflater.from(CustomLabelActivity.this);
        View dialogView = inflater.inflate(R.layout.dialog_add_text, null);

        EditText tv_info = dialogView.findViewById(R.id.tvText);
        EditText tv_size = dialogView.findViewById(R.id.tvFontSize);

        Spinner spinnerScaleX = dialogView.findViewById(R.id.spinnerScaleX);
        Spinner spinnerScaleY = dialogView.findViewById(R.id.spinnerScaleY);
        Spinner spinnerFontStyle = dialogView.findViewById(R.id.spinnerFontStyle);
        Spinner spinnerFontType = dialogView.findViewById(R.id.spinnerFontType);

        String[] tscFontSize = getResources().getStringArray(R.array.array_tsc_font_size);
        String[] fontStyle = getResources().getStringArray(R.array.array_font_style);
        String[] fontType = getResources().getStringArray(R.array.array_font_type);

        ArrayAdapter<String> fontSizeAdapter = new ArrayAdapter<>(
                CustomLabelActivity.this, R.layout.custom_spinner_item,
                tscFontSize);
        ArrayAdapter<String> fontStyleAdapter = new ArrayAdapter<>(
                CustomLabelActivity.this, R.layout.custom_spinner_item,
                fontStyle);
        ArrayAdapter<String> fontTypeAdapter = new ArrayAdapter<>(
                CustomLabelActivity.this, R.layout.custom_spinner_item,
                fontType);

        // Both scale spinners use the font-size array, so position p stands for scale p + 1;
        // below, a scale of 2 selects position 1.
        spinnerScaleX.setAdapter(fontSizeAdapter);
        spinnerScaleY.setAdapter(fontSizeAdapter);
        spinnerFontStyle.setAdapter(fontStyleAdapter);
        spinnerFontType.setAdapter(fontTypeAdapter);

        if (view != null) {
            LabelTextView textView = (LabelTextView) view;
            tv_info.setText(textView.getText());
            ((EditText) dialogView.findViewById(R.id.tvText)).setSelection(((LabelTextView) view).getText().length());
            // Text size is read back in pixels and converted to sp, the unit it was set in.
            tv_size.setText(DensityUtils.px2sp(CustomLabelActivity.this, textView.getTextSize()) + "");
            spinnerScaleX.setSelection((int) textView.getScaleX() - 1);//确保选择后跟原来一致
            spinnerScaleY.setSelection((int) textView.getScaleY() - 1);//确保选择后跟原来一致
            // The font style value is used directly as the spinner position, while the font type
            // string is mapped through fontTypeIndex.
            spinnerFontStyle.setSelection(textView.getFontStyle());//确保选择后跟原来一致
            spinnerFontType.setSelection(fontTypeIndex(textView.getFontType()));//确保选择后跟原来一致
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(
                CustomLabelActivity.this, R.style.AppTheme_AlertDialog);
        builder.setView(dialogView);// 将对话框的布局文件放入dialog里面
        // The negative button serves as the dialog's confirm button, and no other button is added.
        builder.setNegativeButton(R.string.str_yes,
                new TextConfirmListener(CustomLabelActivity.this, tv_info, tv_size, spinnerScaleX, spinnerScaleY, spinnerFontStyle, spinnerFontType, view));
        builder.show();

    }

    /**
     * 添加或更新条码
     */
    final void addOrUpdateBarcode(final View view, BarcodeFormat barcodeFormat,
                                  String number, int imgWidth, int imgHeight, final float scaleX, final float scaleY, final boolean isPrintBarcode) {
        // Adds a new barcode or QR code when view is null, or redraws an existing one. The number
        // first goes through the same UPC-A, EAN-8 and EAN-13 digit steps as in createBarcodeView.
        BarcodeTypeHolder barcodeType = new BarcodeTypeHolder();

        String upcaWord = "";
        if (barcodeFormat == BarcodeFormat.UPC_A) {
            upcaWord = "0" + number;
            upcaWord = BarcodeUtil.addEan13CheckDigit(upcaWord);
            number = upcaWord.substring(1, upcaWord.length());
        }

        if (barcodeFormat == BarcodeFormat.EAN_8) {
            upcaWord = "00000" + number;
            upcaWord = BarcodeUtil.addEan8CheckDigit(upcaWord);
            number = upcaWord;
        }

        if (barcodeFormat == BarcodeFormat.EAN_13) {
            number = BarcodeUtil.addEan13CheckDigit(number);
        }

        // With no view, a new barcode is added and its unit appended in the same order. With a
        // view, its tag, number and bitmap change, and the unit is brought up to date later by
        // saveUnitsFromViews.
        if (view == null) {
            LabelImageView imageView = createBarcodeView(barcodeFormat, number, imgWidth, imgHeight, scaleX, scaleY, 0, barcodeType, isPrintBarcode);
            if (imageView != null) {
                String codeType = barcodeType.value;
                UnitEntity entity;
                // The QR check reads the barcodeFormat field, which setBarcodeTypeByIndex set when
                // the dialog opened or the spinner changed. The numeric arguments are template
                // defaults passed through as they are.
                if (this.barcodeFormat == BarcodeFormat.QR_CODE) {
                    entity = TemplateParser.createQrCodeUnit(number, 4, "L", "A", 0, 16, 16, " ", " ", PrinterLanguage.TSC);
                } else {
                    entity = TemplateParser.createBarcodeUnit(number, codeType,
                            40, 1, 2, 0, 4, 16, 16, " ", " ");
                }
                // The unit is appended just before the view is added, so both land at the last
                // index and stay matched.
                printParameter.getUnit().add(entity);
                labelLayout.addView(imageView);
                // Only the new view is left selected.
                clearSelection();
                highlightView(imageView);
            }
        } else {
            LabelImageView imageView = (LabelImageView) view;
            applyBarcodeTag(barcodeFormat, barcodeType, imageView);
            imageView.setBarcodeNumber(number);
            // The bitmap is rebuilt with the view's current degree so an earlier rotation is kept.
            // scaleX and scaleY are not reapplied on this path.
            Bitmap barcodeBitmap = createBarcodeBitmap(number, barcodeFormat, imgWidth, imgHeight, imageView.getDegree());
            imageView.setImageBitmap(barcodeBitmap);
        }

    }

    /**
     * Sets the holder value, barcode type and tag for a format the same way as the switch in
     * createBarcodeView. Any other format throws IllegalArgumentException.
     */
    private void applyBarcodeTag(BarcodeFormat barcodeFormat, BarcodeTypeHolder barcodeType, LabelImageView imageView) {
        switch (barcodeFormat) {
            case EAN_8:
                barcodeType.value = "EAN8";
                imageView.setBarcodeType("EAN8");
                imageView.setTag("BARCODE");
                break;
            case EAN_13:
                barcodeType.value = "EAN13";
                imageView.setBarcodeType("EAN13");
                imageView.setTag("BARCODE");
                break;
            case UPC_A:
                barcodeType.value = "UPCA";
                imageView.setBarcodeType("UPCA");
                imageView.setTag("BARCODE");
                break;
            case ITF:
                barcodeType.value = "ITF";
                imageView.setBarcodeType("ITF");
                imageView.setTag("BARCODE");
                break;
            case CODE_39:
                barcodeType.value = "CODE39";
                imageView.setBarcodeType("CODE39");
                imageView.setTag("BARCODE");
                break;
            case CODE_128:
                barcodeType.value = "CODE128";
                imageView.setBarcodeType("CODE128");
                imageView.setTag("BARCODE");
                break;
            case QR_CODE:
                barcodeType.value = "QRCODE";
                imageView.setBarcodeType("QRCODE");
                imageView.setTag("QRCODE");
                break;
            default:
                throw new IllegalArgumentException("barcode parameter error");
        }
    }

    /**
     * 将模板单元绘制到标签上
     */
    private void drawUnit(UnitEntity unit) {
        // Rebuilds one template unit as a view. Units store x and y in dp, and each branch
        // converts them to pixels, the reverse of the px2dp step in saveUnitsFromViews. A unit
        // whose name matches no branch, or whose bitmap cannot be built, adds no view.
        String nodeName = unit.getName();
        if (nodeName.equals("TEXT")) {
            int dpTransformedX = (int) DensityUtils.dp2px(getApplicationContext(), unit.getX());
            int dpTransformedY = (int) DensityUtils.dp2px(getApplicationContext(), unit.getY());

            int textSize = unit.getFontSize();
            int fontStyle = unit.getFontStyle();
            String fontType = unit.getFontType();
            // Text scales are truncated to whole numbers, so 1.5 becomes 1.
            int scaleX = (int) unit.getScaleX();
            int scaleY = (int) unit.getScaleY();

            float degree = unit.getDegree();
            TextView textView = createTextView(unit.getContent(), textSize, fontStyle, fontType, scaleX, scaleY, degree);
            textView.setTag("TEXT");

            textView.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                    AbsoluteLayout.LayoutParams.WRAP_CONTENT, dpTransformedX, dpTransformedY));
            labelLayout.addView(textView);
        } else if (nodeName.equals("BARCODE")) {
            int dpTransformedX = (int) DensityUtils.dp2px(getApplicationContext(), unit.getX());
            int dpTransformedY = (int) DensityUtils.dp2px(getApplicationContext(), unit.getY());
            String barcodeType = unit.getCodeType();
            String code = unit.getCode();
            // The digit count drives the image width. UPC-A and EAN-13 count as 12 digits and
            // EAN-8 as 7, whatever the stored code length.
            int barcodeLength = code.length();
            if (barcodeType.equalsIgnoreCase("UPCA")) {
                barcodeLength = 12;
            }

            if (barcodeType.equalsIgnoreCase("EAN8")) {
                barcodeLength = 7;
            }

            if (barcodeType.equalsIgnoreCase("EAN13")) {
                barcodeLength = 12;
            }

            // Width is digits × 2.31 × the integer pixels-per-dp factor, truncated and then
            // multiplied by 8; height is a third of the width. For 12 digits at factor 2: 12 ×
            // 2.31 × 2 = 55.44, truncated to 55, times 8 gives 440 px wide and 146 px high.
            int imgWidth = (int) (barcodeLength * 2.31 * (labelPixelWidth / (labelWidthMm * 8))) * 8;
            int imgHeight = imgWidth / 3;
            if (this.barcodeFormat == BarcodeFormat.QR_CODE) {
                int length = Math.min(imgWidth, (int) (DensityUtils.dp2px(getApplicationContext(), 200.0F) * 0.5));
                imgWidth = length;
                imgHeight = length;
            }
            float scaleX = unit.getScaleX();
            float scaleY = unit.getScaleY();
            float degree = unit.getDegree();

            BarcodeTypeHolder barcodeTypeHolder = new BarcodeTypeHolder();
            LabelImageView labelImageView = createBarcodeView(toBarcodeFormat(barcodeType), code, imgWidth, imgHeight, scaleX, scaleY, degree, barcodeTypeHolder, true);
            if (labelImageView != null) {
                // The tag is set again here, matching what createBarcodeView already set for
                // one-dimensional formats.
                labelImageView.setTag("BARCODE");

                AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 0, 0);
                layoutParams.x = dpTransformedX;
                layoutParams.y = dpTransformedY;
                // The layout params carry the converted dp position, so the view appears at the
                // saved spot without setX or setY.
                labelLayout.addView(labelImageView, layoutParams);
            }

        } else if (nodeName.equalsIgnoreCase("QRCODE")) {
            int dpTransformedX = (int) DensityUtils.dp2px(getApplicationContext(), unit.getX());
            int dpTransformedY = (int) DensityUtils.dp2px(getApplicationContext(), unit.getY());

            float scaleX = unit.getScaleX();
            float scaleY = unit.getScaleY();
            float degree = unit.getDegree();
            // QR units keep their text in content rather than in code. This is the only branch
            // that compares the name ignoring case.
            String code = unit.getContent();

            int length = code.length();
            // 按内容长度估算二维码尺寸，最大为 200dp 的一半
            int distance = (int) (length * 2.31 * (labelPixelWidth / (labelWidthMm * 8))) * 8;
            // With 20 characters at factor 2: 20 × 2.31 × 2 = 92.4, truncated to 92, times 8 gives
            // 736. The cap then lowers it to half of dp2px(200), and both sides get the same cap,
            // so the image stays square.
            int imgWidth = distance;
            int imgHeight = imgWidth;
            imgWidth = Math.min(imgWidth, (int) (DensityUtils.dp2px(getApplicationContext(), 200.0F) * 0.5));
            imgHeight = Math.min(imgHeight, (int) (DensityUtils.dp2px(getApplicationContext(), 200.0F) * 0.5));
            BarcodeTypeHolder barcodeTypeHolder = new BarcodeTypeHolder();
            LabelImageView labelImageView = createBarcodeView(BarcodeFormat.QR_CODE, code, imgWidth, imgHeight,
                    scaleX, scaleY, degree, barcodeTypeHolder, false);
            if (labelImageView != null) {
                labelImageView.setTag("QRCODE");

                AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 0, 0);
                layoutParams.y = dpTransformedY;
                layoutParams.x = dpTransformedX;
                labelLayout.addView(labelImageView, layoutParams);
            }
        } else if (nodeName.equals("PICTURE")) {
            int dpTransformedX = (int) DensityUtils.dp2px(getApplicationContext(), unit.getX());
            int dpTransformedY = (int) DensityUtils.dp2px(getApplicationContext(), unit.getY());
            float scaleX = unit.getScaleX();
            float scaleY = unit.getScaleY();

            // The picture is read from the saved file path. If decodeFile returns null, nothing is
            // added.
            Bitmap bitmap = BitmapFactory.decodeFile(unit.getPath());
            if (bitmap != null) {
                LabelImageView labelImageView = new LabelImageView(CustomLabelActivity.this);
                labelImageView.setScaleX(scaleX);
                labelImageView.setScaleY(scaleY);

                labelImageView.setImageBitmap(bitmap);
                labelImageView.setTag("PICTURE");
                AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 0, 0);
                layoutParams.x = dpTransformedX;
                layoutParams.y = dpTransformedY;
                labelLayout.addView(labelImageView, layoutParams);
            }
        }
    }

    /**
     * 以 Base64 编码发送打印数据
     */
    final void sendData(Vector<Byte> data, PrinterLanguage cm) {
        // Unboxes the byte vector with commons-lang3 ArrayUtils.toPrimitive, Base64-encodes it
        // with the DEFAULT flag (which inserts line breaks) and sends the text through
        // PrintCommands for the given language. The returned int is used as an index into the
        // values of com.gprinter.b.h, and anything other than SUCCESS is shown as a message. A
        // RemoteException from the call is only logged.
        try {
            byte[] bytes = org.apache.commons.lang3.ArrayUtils.toPrimitive(data.toArray(new Byte[data.size()]));
            String tempStr = Base64.encodeToString(bytes, Base64.DEFAULT);

            Log.d("datas", data.toString());

            int result;
            if (cm == PrinterLanguage.ESC) {
                result = PrintCommands.sendEscCommand(1, tempStr);
            } else if (cm == PrinterLanguage.TSC) {
                result = PrintCommands.sendLabelCommand(1, tempStr);
            } else {
                MessageUtil.showMsg(CustomLabelActivity.this, getString(R.string.str_send_little_error));
                result = 1;
            }

            com.gprinter.b.h errorMessage = com.gprinter.b.h.values()[result];
            if (errorMessage != com.gprinter.b.h.SUCCESS) {
                MessageUtil.showMsg(CustomLabelActivity.this, com.gprinter.b.g.a(errorMessage));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the typeface for a name from array_font_type. Default and any unknown name load
     * kt.ttf from assets on every call.
     */
    Typeface createTypeface(String fontType) {
        Typeface typeface;
        switch (fontType) {
            case "Default":
                typeface = Typeface.createFromAsset(getAssets(), "kt.ttf");
                break;
            case "Sans-serif":
                typeface = Typeface.SANS_SERIF;
                break;
            case "Serif":
                typeface = Typeface.SERIF;
                break;
            case "Monospace":
                typeface = Typeface.MONOSPACE;
                break;
            default:
                typeface = Typeface.createFromAsset(getAssets(), "kt.ttf");
                break;
        }
        return typeface;
    }

    /**
     * Opens the barcode dialog: a null view adds a code, and a LabelImageView is edited with its
     * number and type prefilled. setBarcodeTypeByIndex runs before the selection listener is
     * attached, so the rule fields already match the spinner's starting position, which is 0 for a
     * new code.
     */
    void showBarcodeDialog(final View view) {
        LayoutInflater inflater = LayoutInflater.from(CustomLabelActivity.this);
        View dialogView = inflater.inflate(R.layout.dialog_add_barcode, null);

        Spinner spinnerBarcodeType = dialogView.findViewById(R.id.spinnerBarcodeType);
        final EditText et_barcode = dialogView.findViewById(R.id.etBarcode);

        String[] array = getResources().getStringArray(R.array.array_barcode_type);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                CustomLabelActivity.this, R.layout.custom_spinner_item,
                array);

        spinnerBarcodeType.setAdapter(adapter);

        int selectedItem = 0;
        if (view != null) {
            LabelImageView imageView = (LabelImageView) view;
            et_barcode.setText(imageView.getBarcodeNumber());
            et_barcode.setSelection(imageView.getBarcodeNumber().length());
            selectedItem = barcodeTypeIndex(imageView.getBarcodeType());
            spinnerBarcodeType.setSelection(selectedItem);
        }

        setBarcodeTypeByIndex(selectedItem);
        spinnerBarcodeType.setOnItemSelectedListener(new BarcodeTypeSelectListener(CustomLabelActivity.this, spinnerBarcodeType, et_barcode));

        AlertDialog.Builder builder = new AlertDialog.Builder(
                CustomLabelActivity.this, R.style.AppTheme_AlertDialog);
        builder.setView(dialogView);// 将对话框的布局文件放入dialog里面
        builder.setNegativeButton(R.string.confirm, new BarcodeConfirmListener(CustomLabelActivity.this, et_barcode, view));
        builder.show();
    }

    /**
     * Reverse of the font-type spinner order. An unknown name gives 0, the Default position, which
     * matches createTypeface's fallback.
     */
    private int fontTypeIndex(String fontType) {
        int index = 0;
        switch (fontType) {
            case "Default":
                index = 0;
                break;
            case "Sans-serif":
                index = 1;
                break;
            case "Serif":
                index = 2;
                break;
            case "Monospace":
                index = 3;
                break;
        }
        return index;
    }

    /**
     * 加载模板
     */
    private void loadLabelTemplate() {
        // Sizes the preview and chooses printParameter from one of three sources. A plist template
        // is named by the plist extra, and its type extra says ESC or TSC. Otherwise it uses
        // default ESC parameters with the receipt width, or default TSC parameters with the saved
        // label size. It must run after initViews, because it writes to labelContainer,
        // labelLayout and printerModelText. A 40 mm label is set to dp2px(320) wide.
        String plistFileName = getIntent().getStringExtra("plist");
        String labelType = getIntent().getStringExtra("type");
        if (plistFileName != null) {
            loadedFromFile = true;
            try {
                if (labelType.equalsIgnoreCase("ESC")) {
                    printParameter = TemplateParser.parse(CustomLabelActivity.this, plistFileName);
                    // ESC templates set only the width; both containers keep MATCH_PARENT height.
                    labelWidthMm = Integer.valueOf(printParameter.getOptionalCommand().getSize().getWidth());
                    labelPixelWidth = (int) DensityUtils.dp2px(CustomLabelActivity.this, labelWidthMm * 8);
                    labelContainer.getLayoutParams().width = labelPixelWidth;
                    labelContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    labelLayout.getLayoutParams().width = labelPixelWidth;
                    labelLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

                    copies = Integer.parseInt(printParameter.getOptionalCommand().getCopies().getN());
                } else if (labelType.equalsIgnoreCase("TSC")) {
                    printParameter = TemplateParser.parse(CustomLabelActivity.this, plistFileName);
                    // The TSC template branch reads sizes only when printParameter is not null;
                    // otherwise sizes and copies are left untouched.
                    if (printParameter != null) {
                        labelWidthMm = Integer.valueOf(printParameter.getOptionalCommand().getSize().getWidth());
                        labelHeightMm = Integer.valueOf(printParameter.getOptionalCommand().getSize().getHeight());
                        copies = Integer.parseInt(printParameter.getOptionalCommand().getCopies().getN());

                        labelPixelWidth = (int) DensityUtils.dp2px(CustomLabelActivity.this, labelWidthMm * 8);
                        labelPixelHeight = (int) DensityUtils.dp2px(CustomLabelActivity.this, labelHeightMm * 8);
                        labelContainer.getLayoutParams().width = labelPixelWidth;
                        labelContainer.getLayoutParams().height = labelPixelHeight;
                        labelLayout.getLayoutParams().width = labelPixelWidth;
                        labelLayout.getLayoutParams().height = labelPixelHeight;
                    }
                }
            } catch (IOException | ParserConfigurationException | SAXException | com.dd.plist.PropertyListFormatException | ParseException e) {
                e.printStackTrace();
                // A template that does not parse leaves nothing to edit, so the screen closes.
                MessageUtil.showMsg(CustomLabelActivity.this, getString(R.string.str_parse_file_error));
                finish();
                return;
            }
        } else if (printerLanguage == PrinterLanguage.ESC) {
            // Receipt width comes from preferences, and -1 marks an ESC label with no fixed
            // height.
            labelWidthMm = PrefsStore.getReceiptWidth(CustomLabelActivity.this);
            labelHeightMm = -1;
            printParameter = TemplateParser.createEscParameter(CustomLabelActivity.this);

            printerModelText.setText(String.format("%s mm", labelWidthMm));
            labelPixelWidth = (int) DensityUtils.dp2px(CustomLabelActivity.this, labelWidthMm * 8);
            labelContainer.getLayoutParams().width = labelPixelWidth;
            labelContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            labelLayout.getLayoutParams().width = labelPixelWidth;
            labelLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (printerLanguage == PrinterLanguage.TSC) {
            // The saved label size is an array of width then height, in millimetres.
            int[] printerModel = PrefsStore.getLabelSize(CustomLabelActivity.this);
            labelWidthMm = printerModel[0];
            labelHeightMm = printerModel[1];

            printParameter = TemplateParser.createTscParameter(CustomLabelActivity.this);

            printerModelText.setText(String.format(" %smm x %smm ", labelWidthMm, labelHeightMm));

            labelPixelWidth = (int) DensityUtils.dp2px(CustomLabelActivity.this, labelWidthMm * 8);
            labelPixelHeight = (int) DensityUtils.dp2px(CustomLabelActivity.this, labelHeightMm * 8);
            labelContainer.getLayoutParams().width = labelPixelWidth;
            labelContainer.getLayoutParams().height = labelPixelHeight;
            labelLayout.getLayoutParams().width = labelPixelWidth;
            labelLayout.getLayoutParams().height = labelPixelHeight;
        }

        // Only template units are turned into views, in list order, so the n-th unit becomes the
        // n-th child unless drawUnit skips one.
        if (loadedFromFile) {
            List<UnitEntity> printParameterUnit = printParameter.getUnit();
            for (UnitEntity unit : printParameterUnit) {
                drawUnit(unit);
            }
        }
    }

    /**
     * Reverse of setBarcodeTypeByIndex: maps a stored type name to its spinner position. An
     * unknown name gives 0, which is EAN-8.
     */
    private int barcodeTypeIndex(String barcodeType) {
        int index = 0;
        switch (barcodeType) {
            case "EAN8":
                index = 0;
                break;
            case "EAN13":
                index = 1;
                break;
            case "UPCA":
                index = 2;
                break;
            case "ITF":
                index = 3;
                break;
            case "CODE39":
                index = 4;
                break;
            case "CODE128":
                index = 5;
                break;
            case "QRCODE":
                index = 6;
                break;
        }
        return index;
    }

    /**
     * 二维码对话框
     */
    void showQrDialog(final View view) {
        // The QR dialog accepts at most 100 characters of plain text and is prefilled from an
        // existing view.
        LayoutInflater inflater = LayoutInflater.from(CustomLabelActivity.this);
        View dialogView = inflater.inflate(R.layout.dialog_qrcode, null);

        final EditText etQrCode = dialogView.findViewById(R.id.etQrCode);
        TextView tvTip = dialogView.findViewById(R.id.tvTip);
        tvTip.setTextColor(Color.WHITE);
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        etQrCode.setInputType(InputType.TYPE_CLASS_TEXT);
        etQrCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        if (view != null) {
            LabelImageView imageView = (LabelImageView) view;
            etQrCode.setText(imageView.getBarcodeNumber());
            etQrCode.setSelection(imageView.getBarcodeNumber().length());
        }
        // Position 6 sets barcodeFormat to QR_CODE. addOrUpdateBarcode reads that field to build a
        // QR unit instead of a barcode unit.
        setBarcodeTypeByIndex(6);

        AlertDialog.Builder builder = new AlertDialog.Builder(
                CustomLabelActivity.this, R.style.AppTheme_AlertDialog);
        builder.setView(dialogView);// 将对话框的布局文件放入dialog里面
        builder.setNegativeButton(R.string.confirm, new QrConfirmListener(CustomLabelActivity.this, etQrCode, view));
        builder.show();
    }

    /**
     * 按钮事件监听
     */
    private void initViews() {
        // Finds the views and routes every button click, plus clicks on the empty label area, to
        // onClick. It also loads the saved print algorithm, which is 0 when none was stored.
        labelContainer = findViewById(R.id.container);
        labelLayout = findViewById(R.id.layout);
        addTextButton = findViewById(R.id.btn_add_text);
        addBarcodeButton = findViewById(R.id.btn_add_barcode);
        addQrButton = findViewById(R.id.btn_add_qrcode);
        addImageButton = findViewById(R.id.btn_add_img);
        saveButton = findViewById(R.id.btn_save);
        printButton = findViewById(R.id.btn_print);
        rotateButton = findViewById(R.id.btn_rotate);
        removeButton = findViewById(R.id.btn_remove_view);
        scanButton = findViewById(R.id.btn_scan_code);
        printerModelText = findViewById(R.id.tv_printer_model);
        algorithmButton = findViewById(R.id.btn_add_algorithm);

        addTextButton.setOnClickListener(this);
        addBarcodeButton.setOnClickListener(this);
        printButton.setOnClickListener(this);
        addImageButton.setOnClickListener(this);
        addQrButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        removeButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        algorithmButton.setOnClickListener(this);
        scanButton.setOnClickListener(this);
        labelLayout.setOnClickListener(this);

        SharedPreferences sharedPreferences = getSharedPreferences("print_algorithm", Context.MODE_PRIVATE);
        printAlgorithm = sharedPreferences.getInt("key_algorithm", 0);
    }

    /**
     * Selection is shown as a background drawable. rotateViews and removeSelectedViews treat a
     * text view with a background as selected, and clearSelection removes the background with
     * resource 0.
     */
    void highlightView(View view) {
        view.setBackgroundResource(R.drawable.view_background);
    }

    /**
     * The service is started before binding, so it keeps running after onDestroy unbinds. The
     * connection object is kept for that unbindService call.
     */
    private void bindPrintService() {
        // 绑定服务
        serviceConnection = new GpPrintServiceConnection(CustomLabelActivity.this);
        Intent intent = new Intent(CustomLabelActivity.this, GpPrintService.class);
        startService(intent);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    // ****************************打印算法****************************

    private void showAlgorithmDialog() {
        // Reads the stored algorithm again so the title names the current choice: array[0] for 0
        // and array[1] otherwise. An editor is passed to the listener that handles the choice.
        SharedPreferences sharedPreferences = getSharedPreferences("print_algorithm", Context.MODE_PRIVATE);
        printAlgorithm = sharedPreferences.getInt("key_algorithm", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        AlertDialog.Builder builder = new AlertDialog.Builder(
                CustomLabelActivity.this, R.style.AppTheme_AlertDialog);
        String[] array = getResources().getStringArray(R.array.array_algorithm);
        builder.setTitle(getString(R.string.str_print_algorithm) + (printAlgorithm == 0 ? array[0] : array[1]));
        // 设置要显示的菜单
        builder.setItems(R.array.array_algorithm, new AlgorithmSelectListener(CustomLabelActivity.this, editor));
        builder.show();
    }


    /**
     * Opens the scanner. Its result arrives in onActivityResult under REQUEST_CODE, with the text
     * in result and the format ordinal in type.
     */
    private void openScanner() {
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Turns every selected child by 90 degrees and stores the new angle in the unit at the same
     * index. Images get a rotated copy of their bitmap and their own rotate() call. Text views
     * take the unit's stored degree plus 90, modulo 360, so 270 becomes 0.
     */
    private void rotateViews() {
        for (int i = 0; i < labelLayout.getChildCount(); i++) {
            View selectedView = labelLayout.getChildAt(i);
            if (selectedView == null) {
                continue;
            }
            if (selectedView instanceof LabelImageView) {
                LabelImageView imageView = ((LabelImageView) selectedView);
                if (imageView.getIsSetBackgroundresource()) {

                    Matrix matrix = new Matrix();
                    matrix.postRotate(90);
                    imageView.rotate();
                    Bitmap bitmap = imageView.getImageBitmap();
                    // createBitmap with the matrix returns a new bitmap whose width and height are
                    // swapped by the 90-degree turn.
                    imageView.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
                    if (imageView.getType() == 2) {
                        imageView.invalidate();
                    }
                    printParameter.getUnit().get(i).setDegree(imageView.getDegree());
                }
            } else if (selectedView instanceof LabelTextView) {
                Drawable background = selectedView.getBackground();
                if (background != null) {
                    // The text angle is read from the unit, not from the view, so the two must
                    // agree before rotating.
                    float degree = printParameter.getUnit().get(i).getDegree();
                    selectedView.setRotation((degree + 90) % 360);
                    LabelTextView textView = (LabelTextView) selectedView;
                    printParameter.getUnit().get(i).setDegree(textView.getRotation());
                }
            }
        }
    }

    /**
     * Deletes every selected child together with its unit. Image views are tested with
     * getIsSetBackgroundresource; other views, and images without that flag, are tested by a
     * non-null background. With children A (selected), B and C (selected): A is removed at i 0,
     * the loop revisits index 0 and finds B, then removes C at index 1.
     */
    private void removeSelectedViews() {
        for (int i = 0; i < labelLayout.getChildCount(); i++) {
            View selectedView = labelLayout.getChildAt(i);
            if (selectedView != null) {
                if (selectedView instanceof LabelImageView) {
                    LabelImageView imageView = (LabelImageView) selectedView;
                    if (imageView.getIsSetBackgroundresource()) {
                        labelLayout.removeView(selectedView);
                        // The unit at the same index is removed with the view, keeping the list
                        // and the children aligned; the next child now sits at i.
                        printParameter.getUnit().remove(i--);
                        continue;
                    }
                }
            }
            if (selectedView != null) {
                Drawable background = selectedView.getBackground();
                if (background != null) {
                    labelLayout.removeView(selectedView);//移除选中的View
                    printParameter.getUnit().remove(i--);
                }
            }
        }
    }


    //********************图片******************************************************

    private void onAddImageClicked() {
        pickImage();
    }

    /**
     * Asks for an image from external media; the chosen Uri comes back as SELECT_PICTURE.
     */
    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, SELECT_PICTURE);
    }

    /**
     * Writes each child's current state into the unit at the same index and returns true when the
     * layout has any child. Positions are converted from pixels to dp and truncated: x 301 px at
     * factor 2 gives 150. Barcode and QR units also get the bitmap size in dp, and pictures get
     * position, size, scale and degree. It needs at least as many units as children, and a tag on
     * every child.
     */
    private boolean saveUnitsFromViews() {
        int childCount = labelLayout.getChildCount();
        boolean hasView = false;
        if (childCount != 0) {
            for (int i = 0; i < childCount; i++) {
                View selectedView = labelLayout.getChildAt(i);
                String tag = (String) selectedView.getTag();
                if (tag.equals("TEXT")) {
                    LabelTextView textView = (LabelTextView) selectedView;

                    UnitEntity unitEntity = printParameter.getUnit().get(i);
                    unitEntity.setContent(textView.getText().toString());
                    // Font size goes back to sp and position back to dp, so drawUnit can convert
                    // them forward again on load.
                    unitEntity.setFontSize(DensityUtils.px2sp(CustomLabelActivity.this, textView.getTextSize()));
                    unitEntity.setFontStyle(textView.getFontStyle());
                    unitEntity.setFontType(textView.getFontType());
                    unitEntity.setX((int) DensityUtils.px2dp(CustomLabelActivity.this, textView.getX()));
                    unitEntity.setY((int) DensityUtils.px2dp(CustomLabelActivity.this, textView.getY()));
                    unitEntity.setScaleY(textView.getScaleY());
                    unitEntity.setScaleX(textView.getScaleX());
                    unitEntity.setDegree(textView.getRotation());
                } else if (tag.equals("BARCODE")) {
                    LabelImageView imageView = (LabelImageView) selectedView;
                    AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) imageView.getLayoutParams();
                    UnitEntity unitEntity = printParameter.getUnit().get(i);
                    unitEntity.setCodeType(imageView.getBarcodeType());
                    unitEntity.setX((int) DensityUtils.px2dp(CustomLabelActivity.this, imageView.getX()));
                    unitEntity.setY((int) DensityUtils.px2dp(CustomLabelActivity.this, imageView.getY()));
                    unitEntity.setCode(imageView.getBarcodeNumber());
                    unitEntity.setViewWidth((int) DensityUtils.px2dp(CustomLabelActivity.this, imageView.getImageBitmap().getWidth()));
                    unitEntity.setViewHeight((int) DensityUtils.px2dp(CustomLabelActivity.this, imageView.getImageBitmap().getHeight()));
                    unitEntity.setScaleX(imageView.getScaleX());
                    unitEntity.setScaleY(imageView.getScaleY());
                    unitEntity.setDegree(imageView.getDegree());
                } else if (tag.equals("QRCODE")) {
                    LabelImageView imageView = (LabelImageView) selectedView;
                    UnitEntity unitEntity = printParameter.getUnit().get(i);
                    unitEntity.setCodeType(imageView.getBarcodeType());
                    unitEntity.setX((int) DensityUtils.px2dp(CustomLabelActivity.this, imageView.getX()));
                    unitEntity.setY((int) DensityUtils.px2dp(CustomLabelActivity.this, imageView.getY()));
                    unitEntity.setCode(imageView.getBarcodeNumber());

                    unitEntity.setViewWidth((int) DensityUtils.px2dp(CustomLabelActivity.this, imageView.getImageBitmap().getWidth()));
                    unitEntity.setViewHeight((int) DensityUtils.px2dp(CustomLabelActivity.this, imageView.getImageBitmap().getHeight()));
                    unitEntity.setScaleX(imageView.getScaleX());
                    unitEntity.setScaleY(imageView.getScaleY());
                    unitEntity.setDegree(imageView.getDegree());
                } else if (tag.equals("PICTURE")) {
                    LabelImageView imageView = (LabelImageView) selectedView;
                    UnitEntity unitEntity = printParameter.getUnit().get(i);
                    unitEntity.setX((int) DensityUtils.px2dp(CustomLabelActivity.this, imageView.getX()));
                    unitEntity.setY((int) DensityUtils.px2dp(CustomLabelActivity.this, imageView.getY()));
                    unitEntity.setViewWidth((int) DensityUtils.px2dp(CustomLabelActivity.this, imageView.getImageBitmap().getWidth()));
                    unitEntity.setViewHeight((int) DensityUtils.px2dp(CustomLabelActivity.this, imageView.getImageBitmap().getHeight()));
                    unitEntity.setScaleX(imageView.getScaleX());
                    unitEntity.setScaleY(imageView.getScaleY());
                    unitEntity.setDegree(imageView.getDegree());
                }
            }
            // hasView becomes true as soon as the layout has any child, whatever the tags.
            hasView = true;
        }
        return hasView;
    }

    /**
     * Fills tscCommand for a TSC print. With no printParameter, settings come from the label
     * preference map, whose values are parsed as integers, so a missing or non-numeric key throws
     * NumberFormatException. With a template, its fixed command lines are added first, each ending
     * in CR LF, followed by its size, gap, tear, peel, cutter, cash-drawer, sound and copy values.
     */
    private void configureTscPrinter() {
        Map<String, String> parameters = PrefsStore.getLabelSettings(CustomLabelActivity.this);

        if (tscCommand == null) {
            tscCommand = new com.gprinter.b.j();
        }

        if (printParameter == null) {
            tscCommand.a();
            tscCommand.b();
            tscCommand.a(labelWidthMm, labelHeightMm);
            tscCommand.a(Integer.parseInt(parameters.get("gap")));
            // density is used directly as an enum index, while the speed preference is one-based:
            // speed 3 selects index 2.
            tscCommand.a(com.gprinter.b.m.values()[Integer.parseInt(parameters.get("density"))]);
            tscCommand.a(com.gprinter.b.t.values()[Integer.parseInt(parameters.get("speed")) - 1]);
            tscCommand.b(Integer.valueOf(parameters.get("reference_x")) + Integer.valueOf(parameters.get("left_offset")) + 16, Integer.valueOf(parameters.get("reference_y")) + Integer.valueOf(parameters.get("top_offset")));
            tscCommand.b(Integer.parseInt(parameters.get("shift")));
            copies = Integer.parseInt(parameters.get("print"));

            // For tear, 1 and 2 choose between two different calls. For cutter, cash drawer and
            // beep, 1 adds a command and 2 only sets the manual flag; other values do nothing.
            int tear = Integer.valueOf(parameters.get("tear"));
            int cutter = Integer.valueOf(parameters.get("cutter"));
            int beep = Integer.valueOf(parameters.get("beep"));
            int cashdrawer = Integer.valueOf(parameters.get("cash"));

            if (tear == 1) {
                tscCommand.a(com.gprinter.b.b_2.ON);
            } else if (tear == 2) {
                tscCommand.b(com.gprinter.b.b_2.ON);
            }
            if (cutter == 1) {
                tscCommand.c(com.gprinter.b.b_2.ON);
            } else if (cutter == 2) {
                cutterManual = true;
            }
            if (cashdrawer == 1) {
                tscCommand.a(com.gprinter.b.q.F2, 0xFF, 0xFF);
            } else if (cashdrawer == 2) {
                cashdrawerManual = true;
            }
            if (beep == 1) {
                tscCommand.c(1, 500);
            } else if (beep == 2) {
                beepManual = true;
            }
        } else {
            // printLabel sends the result of c() after configuration, and here that result is
            // cleared before the template commands are added.
            tscCommand.c().clear();
            for (String str : printParameter.getFixedCommand()) {
                tscCommand.a(str + "\r\n");
            }

            OptionalCommandEntity optionalCommand = printParameter.getOptionalCommand();

            Size size = optionalCommand.getSize();
            tscCommand.a(Integer.valueOf(size.getWidth()).intValue(), Integer.valueOf(size.getHeight()).intValue());

            Gap gap = optionalCommand.getGap();
            tscCommand.a(Integer.valueOf(gap.getM()).intValue());

            // Each optional switch is on only for the exact string ON; any other text gives OFF.
            boolean isOn = optionalCommand.getTear().getParameter().equals("ON");
            tscCommand.b(isOn ? com.gprinter.b.b_2.ON : com.gprinter.b.b_2.OFF);

            isOn = optionalCommand.getPeel().getParameter().equals("ON");
            tscCommand.a(isOn ? com.gprinter.b.b_2.ON : com.gprinter.b.b_2.OFF);

            isOn = optionalCommand.getCutter().getParameter().equals("ON");
            tscCommand.c(isOn ? com.gprinter.b.b_2.ON : com.gprinter.b.b_2.OFF);

            Cashdrawer cashdrawer = optionalCommand.getCashdrawer();
            isOn = cashdrawer.getParameter().equals("ON");
            if (isOn) {
                // The drawer's m value is used as an index into the enum values, and t1 and t2 are
                // passed as given.
                tscCommand.a(com.gprinter.b.q.values()[cashdrawer.getM()], cashdrawer.getT1(), cashdrawer.getT2());
            }

            Sound sound = optionalCommand.getSound();
            isOn = sound.getParameter().equals("ON");

            if (isOn) {
                tscCommand.c(sound.getLevel(), sound.getInterval());
            }
            copies = Integer.parseInt(optionalCommand.getCopies().getN());
        }
    }

    /**
     * Fills escCommand for a receipt print from the receipt preferences, after clearing the
     * collection returned by b(), which printLabel later sends. For each preference, 1 adds its
     * command and clears the matching flag, 2 sets the flag only, and other values change nothing.
     * copies comes from the receipt copies preference.
     */
    private void configureEscPrinter() {
        if (escCommand == null) {
            escCommand = new com.gprinter.b.a_2();
        }
        escCommand.b().clear();
        escCommand.c();
        escCommand.b((byte) 1);

        int tearMode = PrefsStore.getReceiptCashDrawer(CustomLabelActivity.this);
        int cutMode = PrefsStore.getReceiptCutter(CustomLabelActivity.this);
        int soundMode = PrefsStore.getReceiptBeep(CustomLabelActivity.this);

        if (tearMode == 1) {
            escTearOff = false;
            escCommand.a(com.gprinter.b.q.F2, (byte) 255, (byte) 255);
        } else if (tearMode == 2) {
            escTearOff = true;
        }

        if (cutMode == 1) {
            escCommand.d();
            escCutOff = false;
        } else if (cutMode == 2) {
            escCutOff = true;
        }

        if (soundMode == 1) {
            escCommand.a((byte) 1, (byte) 2);
            escSoundOff = false;
        } else if (soundMode == 2) {
            escSoundOff = true;
        }
        copies = PrefsStore.getReceiptCopies(CustomLabelActivity.this);
    }


    /**
     * Prints the label as one image. Selection backgrounds are cleared first so they do not appear
     * in the drawing cache. The layout is then captured as a bitmap, the printer is configured,
     * the image is added with the stored algorithm, and the command bytes go to sendData.
     */
    private void printLabel() {
        clearSelection();
        labelLayout.setDrawingCacheEnabled(true);
        labelLayout.buildDrawingCache();
        Bitmap bitmap = labelLayout.getDrawingCache();

        if (printerLanguage == PrinterLanguage.TSC) {
            configureTscPrinter();

            if (printAlgorithm == 0) {
                // Both algorithms use a width of labelWidthMm * 8, which is 320 for a 40 mm label.
                tscCommand.a(0, 0, labelWidthMm * 8, bitmap);
            } else if (printAlgorithm == 1) {
                com.gprinter.b.i.b(1);
                tscCommand.b(0, 0, com.gprinter.b.l.OVERWRITE, labelWidthMm * 8, bitmap);
            }

            tscCommand.c(copies);
            sendData(tscCommand.c(), PrinterLanguage.TSC);
        } else if (printerLanguage == PrinterLanguage.ESC) {
            escCopies = 1;
            configureEscPrinter();
            if (printAlgorithm == 0) {
                escCommand.b(bitmap, labelWidthMm * 8, 0);
            } else if (printAlgorithm == 1) {
                escCommand.a(bitmap, labelWidthMm * 8, 0, 1);
            }
            escCommand.a((byte) 5);
            escCommand.f();
            sendData(escCommand.b(), PrinterLanguage.ESC);
        }
    }


    /**
     * Copies view state into the units first, so the save listener sees current positions and
     * text. An empty label shows a message instead of the name dialog.
     */
    private void showSaveDialog() {
        boolean hasView = saveUnitsFromViews();
        if (!hasView) {
            MessageUtil.showMsg(CustomLabelActivity.this, getString(R.string.str_save_failure_not_content));
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    CustomLabelActivity.this, R.style.AppTheme_AlertDialog);
            LayoutInflater inflater = LayoutInflater.from(CustomLabelActivity.this);
            View dialogView = inflater.inflate(R.layout.dialog_input_save_name, null);

            TextInputLayout et = dialogView.findViewById(R.id.til_input_save_name);
            final EditText editText = et.getEditText();
            builder.setView(dialogView);
            builder.setPositiveButton(R.string.str_save, new SaveNameListener(CustomLabelActivity.this, editText));
            builder.setNegativeButton(R.string.str_cancel, new DismissListener(CustomLabelActivity.this));
            builder.show();
        }
    }

    /**
     * Resource 0 removes any background, and that is how a view stops counting as selected.
     */
    void clearSelection() {
        int childCount = labelLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View selectedView = labelLayout.getChildAt(i);
            selectedView.setBackgroundResource(0);
        }
    }

    /**
     * Creates the crop folder under external storage when it is absent and names the output file
     * with the current time in milliseconds plus .png.
     */
    private Uri createCropUri() {
        File filePath = new File(Environment.getExternalStorageDirectory(), "crop");
        if (!filePath.exists()) {
            // 创建文件夹
            filePath.mkdir();
        }
        cropFileName = System.currentTimeMillis() + ".png";
        File file = new File(filePath, cropFileName);
        return Uri.fromFile(file);
    }

    /**
     * Rebuilds the path chosen in createCropUri from cropFileName.
     */
    private File getCropFile() {
        File filePath = new File(Environment.getExternalStorageDirectory(), "crop");
        if (!filePath.exists()) {
            // 创建文件夹
            filePath.mkdir();
        }
        return new File(filePath, cropFileName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on RESULT_OK. A gallery pick starts the crop, a finished crop adds a picture
        // view and unit, and a scan adds a barcode or QR view and unit.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_PICTURE || requestCode == CROP_SMALL_PICTURE) {
                Uri pictureUri = null;
                if (data != null) {
                    pictureUri = data.getData();
                }
                // 没有返回 Uri 时使用已保存的 Uri
                if (pictureUri == null) {
                    pictureUri = cropUri;
                }
                if (pictureUri == null) {
                    MessageUtil.showMsg(CustomLabelActivity.this, getString(R.string.str_get_photo_failure));
                    return;
                }
                // 用于绘制，图片在imageView的左上角
                LabelImageView labelImageView = new LabelImageView(CustomLabelActivity.this);
                // New pictures are 150 by 150 px and placed at the top-left corner.
                AbsoluteLayout.LayoutParams absParams = new AbsoluteLayout.LayoutParams(150, 150, 0, 0);
                labelImageView.setLayoutParams(absParams);

                switch (requestCode) {
                    case SELECT_PICTURE:
                        // The picked Uri is kept, so a later crop result without data still passes
                        // the null check above.
                        cropUri = pictureUri;
                        // 裁剪图片意图
                        Intent cropIntent = new Intent("com.android.camera.action.CROP");
                        cropIntent.setDataAndType(pictureUri, "image/*");
                        cropIntent.putExtra("crop", "true");
                        cropIntent.putExtra("return-data", false);
                        // 设置裁剪图片的存储路径,保存在sd卡，URI
                        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, createCropUri());
                        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE"));
                        startActivityForResult(cropIntent, CROP_SMALL_PICTURE);
                        break;

                    case CROP_SMALL_PICTURE:
                        try {
                            // The crop result is read from the file named in createCropUri, not
                            // from the returned Uri.
                            InputStream imageStream = getContentResolver().openInputStream(Uri.fromFile(getCropFile()));
                            pictureBitmap = BitmapFactory.decodeStream(imageStream);
                            if (imageStream != null) {
                                imageStream.close();
                            }
                            labelImageView.setImageBitmap(pictureBitmap);
                            labelImageView.setTag("PICTURE");
                            labelLayout.addView(labelImageView);
                            clearSelection();
                            highlightView(labelImageView);

                            // A copy is written to Gprinter/CustomLabel under external storage,
                            // named by the current time, and the folders are created one level at
                            // a time. If saving throws, the error is logged and the unit still
                            // records this path.
                            String fileName = Environment.getExternalStorageDirectory().getPath() + "/Gprinter/CustomLabel/" + System.currentTimeMillis() + ".png";
                            try {
                                File labelDir = new File(Environment.getExternalStorageDirectory().getPath(), "Gprinter");
                                if (!labelDir.exists()) {
                                    labelDir.mkdir();
                                }
                                File customLabelDir = new File(labelDir, "CustomLabel");
                                if (!customLabelDir.exists()) {
                                    customLabelDir.mkdir();
                                }
                                BitmapSaver.save(CustomLabelActivity.this, pictureBitmap, fileName);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // The picture unit gets the saved path, which drawUnit decodes when
                            // the template is opened again, and the view's current position.
                            UnitEntity unitEntity = TemplateParser.createPictureUnit(fileName, (int) labelImageView.getX(), (int) labelImageView.getY());
                            printParameter.addUnit(unitEntity);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
            if (requestCode == REQUEST_CODE) {
                if (data == null) {
                    MessageUtil.showMsg(getApplicationContext(), getString(R.string.str_scan_error));
                } else {
                    // 处理扫描结果（在界面上显示）
                    Bundle bundle = data.getExtras();
                    // type is the ordinal of a ZXing BarcodeFormat, so it indexes
                    // BarcodeFormat.values() directly.
                    String scanResult = bundle.getString("result");
                    int ordinal = bundle.getInt("type");
                    BarcodeFormat barcodeFormat = BarcodeFormat.values()[ordinal];
                    int scanCodeLength = scanResult.length();
                    if (barcodeFormat == BarcodeFormat.EAN_8) {
                    }
                    if (barcodeFormat == BarcodeFormat.EAN_13) {
                    }
                    // Same sizing as drawUnit, based on the scanned text's length. 13 characters
                    // at factor 2 give (int) 60.06 = 60, times 8 = 480 wide and 160 high.
                    int imgWidth = (int) (scanCodeLength * 2.31 * (labelPixelWidth / (labelWidthMm * 8))) * 8;
                    int imgHeight = imgWidth / 3;
                    boolean isPrintBarcode = true;
                    if (barcodeFormat == BarcodeFormat.QR_CODE) {
                        int length = Math.min(imgWidth, (int) (DensityUtils.dp2px(getApplicationContext(), 200.0F) * 0.5));
                        imgWidth = length;
                        imgHeight = length;
                        isPrintBarcode = false;
                    }

                    BarcodeTypeHolder barcodeTypeHolder = new BarcodeTypeHolder();
                    LabelImageView labelImageView = createBarcodeView(barcodeFormat, scanResult, imgWidth,
                            imgHeight, 1f, 1f, 0, barcodeTypeHolder, isPrintBarcode);
                    if (labelImageView != null) {
                        String barcodeType = barcodeTypeHolder.value;
                        UnitEntity entity;
                        if (barcodeFormat == BarcodeFormat.QR_CODE) {
                            entity = TemplateParser.createQrCodeUnit(scanResult, 4, "L",
                                    "A", 0, 16, 16, " ", " ", PrinterLanguage.TSC);
                        } else {
                            entity = TemplateParser.createBarcodeUnit(scanResult, barcodeType,
                                    40, 1, 2, 0, 4, 16, 16, " ", " ");
                        }
                        // The unit and the view are both appended, keeping the index match. Unlike
                        // the dialog path, the new view is not selected.
                        printParameter.getUnit().add(entity);
                        labelLayout.addView(labelImageView);
                    }
                }
            }
        }
    }

    // 捕获回退按钮
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Routes button clicks. The add buttons pass null so the dialogs create a new element, and
        // a click on the label area itself clears the selection.
        switch (v.getId()) {
            case R.id.btn_add_text:
                showAddTextDialog(null);
                break;
            case R.id.btn_add_barcode:
                showBarcodeDialog(null);
                break;
            case R.id.btn_add_qrcode:
                showQrDialog(null);
                break;
            case R.id.btn_add_img:
                onAddImageClicked();
                break;
            case R.id.btn_save:
                showSaveDialog();
                break;
            case R.id.btn_remove_view:// 删除被选中的条目
                removeSelectedViews();
                break;
            case R.id.btn_rotate:
                rotateViews();
                break;
            case R.id.btn_scan_code:   // 扫描条码/二维码
                openScanner();
                break;
            case R.id.btn_add_algorithm:
                showAlgorithmDialog();
                break;
            case R.id.btn_print:
                printLabel();
                break;
            case R.id.layout:
                clearSelection();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The layout must be set before any views are found, printerLanguage
        // must be set before loadLabelTemplate branches on it, and initViews must run before
        // loadLabelTemplate writes to the views it finds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_label);
        // 根据当前接入的机器类型判断使用哪些命令打印
        printerLanguage = BarcodeUtil.isEscMode(CustomLabelActivity.this) ? PrinterLanguage.ESC : PrinterLanguage.TSC;
        registerBluetoothReceiver();
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(responseReceiver, new IntentFilter("action.device.receipt.response"));

        bindPrintService();
        ToolbarUtil.setupToolbar(CustomLabelActivity.this, (Toolbar) findViewById(R.id.toolbar));
        //开启了返回键 导航返回键 监听
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
        loadLabelTemplate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        connectStatusItem = menu.findItem(R.id.action_connect_status);
        // Shows the connection status stored on the App object; onResume and onRestart refresh it
        // once the item exists.
        connectStatusItem.setTitle(((App) getApplication()).connectStatus);
        return true; // 只有返回true才能显示出menu
    }

    @Override
    protected void onDestroy() {
        // Undoes the receiver registration and service binding from onCreate.
        super.onDestroy();
        unregisterReceiver(responseReceiver);
        unbindService(serviceConnection);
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

        // For ESC the status line shows the receipt label, replacing the width text set in
        // loadLabelTemplate. For TSC it shows width by height, such as " 40mm x 30mm ".
        if (printerLanguage == PrinterLanguage.ESC) {
            printerModelText.setText(getString(R.string.str_receipt));
        } else {
            printerModelText.setText(String.format(" %smm x %smm ", labelWidthMm, labelHeightMm));
        }
    }
}
