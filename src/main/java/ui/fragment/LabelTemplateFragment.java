/*
 * Builds an editable on-screen preview of a label template and hands the edited template to the
 * host activity. buildLayout loads a PrinterParameter from templatePath, sizes an AbsoluteLayout
 * from the template's width and height, and adds one child view per unit: text, barcode or QR
 * code, picture, box, bar or reverse. Child order mirrors the unit list, so requestPrint and
 * requestSave can copy edited text and codes back into the parameter by index before passing it to
 * OnReceiptListener. Remote pictures are downloaded by a background task. An image pick-and-crop
 * flow in onActivityResult updates previewImage. The host must be a TemplateActivity that
 * implements OnReceiptListener.
 */
package ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.symenex.gprinter.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import com.symenex.gprinter.model.PrinterParameter;
import com.symenex.gprinter.model.UnitEntity;

import org.xml.sax.SAXException;

import remote.RemoteTemplateLoader;
import com.symenex.gprinter.ui.TemplateActivity;
import ui.view.BarView;
import ui.view.BoxView;

import com.symenex.gprinter.ftp.FtpConnection;
import com.symenex.gprinter.util.BarcodeUtil;
import com.symenex.gprinter.util.DensityUtils;
import com.symenex.gprinter.util.BitmapSaver;
import utils.ParameterLoader;
import utils.ScreenUtil;
import com.symenex.gprinter.util.MessageUtil;
import com.symenex.gprinter.util.PrinterLanguage;

/**
 * A simple {@link Fragment} subclass.
 */

public class LabelTemplateFragment extends Fragment {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String REMOTE = "remote";
    private static final String PATH = "path";

    /**
     * Base directory for picture paths outside the app files dir. It comes from the arguments, but
     * addPictureUnit replaces it with the storage Template dir when the template is not remote,
     * and that change persists for later units.
     */
    private String remotePath;
    /**
     * Holds the drawable of the most recently built picture view. Every LoadPictureTask stops
     * whichever animation is held here.
     */
    private AnimationDrawable loadingAnimation;
    AbsoluteLayout labelContainer;
    ImageView previewImage;
    /**
     * pendingIndex, when not -1, makes drawBarcode insert at that child index and then reset it to
     * -1. expectedDigits is set per barcode type, and is -1 for QR, CODE39 and CODE128.
     */
    int pendingIndex = -1, expectedDigits;
    /**
     * barcodePattern is the regex that drawBarcode checks for EAN8, EAN13 and UPCA, and it is set
     * just before each such call. The file name of imagePath names the cropped copy saved in
     * onActivityResult.
     */
    String barcodePattern, imagePath;
    /**
     * Crop output location. It is set when request 1 returns and read when request 2 returns, so
     * request 2 depends on request 1 having run in this instance.
     */
    private Uri imageUri;

    private String templatePath;
    /**
     * labelWidth and labelHeight keep the template size in template units, before the 8 dp
     * scaling; dpi is the screen density read at build time.
     */
    private int labelWidth, labelHeight, dpi;
    private PrinterParameter printerParameter;
    /**
     * True only when a non-null remote argument was given. It selects downloading over direct
     * decoding for pictures.
     */
    private boolean isRemote;

    private List<Map<String, Integer>> unitIndexMaps = new ArrayList<>();
    private List<Map<String, Integer>> unitOffsetMaps = new ArrayList<>();
    /**
     * Only the last picture task started is kept, and only that one is cancelled in onDestroy.
     */
    private LoadPictureTask loadTask;

    /**
     * The host activity, cast in onAttach and cleared in onDetach.
     */
    private OnReceiptListener listener;

    public LabelTemplateFragment() {
        // Required empty public constructor
    }

    /**
     * Passing a non-null remote value marks the template as remote; passing null keeps it local.
     */
    public static LabelTemplateFragment newInstance(String path, String remote) {
        LabelTemplateFragment fragment = new LabelTemplateFragment();
        Bundle args = new Bundle();
        args.putString(PATH, path);
        args.putString(REMOTE, remote);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            templatePath = getArguments().getString(PATH);
            remotePath = getArguments().getString(REMOTE);
            // A missing remote argument leaves isRemote false and remotePath null until
            // addPictureUnit needs it.
            if (remotePath != null) {
                isRemote = true;
            }
        }
        Log.e("LABEL_TEMPLATE_FRAGMENT", "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_label_template, container, false);

        // Parse and IO errors are logged and reported, and the parameter is discarded. The view is
        // returned with whatever units were added before the failure.
        try {
            buildLayout(view);
        } catch (com.dd.plist.PropertyListFormatException| ParserConfigurationException| ParseException| IOException | SAXException e) {
            e.printStackTrace();
            // With the parameter nulled, requestPrint and requestSave both do nothing for this
            // fragment.
            printerParameter = null;
            MessageUtil.show(getActivity(), getActivity().getString(R.string.str_parse_template_error));
        }
        Log.e("LABEL_TEMPLATE_FRAGMENT", "onCreateView");
        return view;
    }

    /**
     * Each template unit is drawn as 8 dp. For example, a missing size falls back to 30 by 20,
     * which gives a container of 240 by 160 dp converted to pixels. One view is added per unit, in
     * unit order.
     */
    private void buildLayout(View view) throws com.dd.plist.PropertyListFormatException, IOException, ParseException, ParserConfigurationException, SAXException {
        dpi = ScreenUtil.getScreenDpi(getActivity());
        labelContainer = view.findViewById(R.id.al_label_container);

        printerParameter = ParameterLoader.loadParameter(getActivity(), templatePath);

        String widthText = printerParameter.getOptionalCommand().getSize().getWidth();
        String heightText = printerParameter.getOptionalCommand().getSize().getHeight();

        if (widthText == null) {
            widthText = "30";
        }
        if (heightText == null) {
            heightText = "20";
        }
        int width = Integer.parseInt(widthText);
        int height = Integer.parseInt(heightText);
        labelWidth = width;
        labelHeight = height;

        // width * 8 is in dp, and DensityUtils turns it into pixels for the container size.
        int actualWidth = (int) DensityUtils.dpToPx(getActivity(), width * 8);
        int actualHeight = (int) DensityUtils.dpToPx(getActivity(), height * 8);
        ((TemplateActivity) getActivity()).updateSizeText(new int[]{Integer.parseInt(widthText), Integer.parseInt(heightText)}, PrinterLanguage.TSC);

        labelContainer.getLayoutParams().width = actualWidth;
        labelContainer.getLayoutParams().height = actualHeight;
        TemplateActivity activity = (TemplateActivity) getActivity();
        // Gives the print-service view a 20 px left and top margin inside its RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.bindPrintService().getLayoutParams();
        params.setMargins(20, 20, 0, 0);

        if (printerParameter != null) {
            List<UnitEntity> unitEntityList = printerParameter.getUnit();
            int size = unitEntityList.size();
            for (int i = 0; i < size; i++) {
                UnitEntity unitEntity = unitEntityList.get(i);
                // A unit can add no view: an unknown name, a barcode that fails validation, an
                // unknown code type or a WriterException all return without adding one.
                int childCountBefore = labelContainer.getChildCount();
                dispatchUnit(unitEntity, width, height);
                if (labelContainer.getChildCount() == childCountBefore) {
                    // Keeps child i aligned with unit i when a unit adds no view.
                    View placeholder = new View(getActivity());
                    placeholder.setTag("NONE");
                    placeholder.setVisibility(View.GONE);
                    labelContainer.addView(placeholder);
                }
            }
        }
    }

    /**
     * Names are compared in upper case, so case does not matter. BARCODE and QRCODE both go to
     * addBarcodeUnit, which picks QR from a null code type, not from the name. A WriterException
     * is only logged, so that unit gets a placeholder. Unknown names add nothing.
     */
    private void dispatchUnit(UnitEntity unitEntity, int width, int height) {
        String unitName = unitEntity.getName().toUpperCase();
        if (unitName.equals("TEXT")) {
            addTextUnit(unitEntity, width, height);
        } else if (unitName.equals("BARCODE")) {
            try {
                addBarcodeUnit(unitEntity, width, height);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        } else if (unitName.equals("QRCODE")) {
            try {
                addBarcodeUnit(unitEntity, width, height);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        } else if (unitName.equals("PICTURE")) {
            addPictureUnit(unitEntity, width, height);
        } else if (unitName.equals("BOX")) {
            addBoxUnit(unitEntity, width, height);
        } else if (unitName.equals("BAR")) {
            addBarUnit(unitEntity, width, height);
        } else if (unitName.equals("REVERSE")) {
            addReverseUnit(unitEntity, width, height);
        }
    }

    /**
     * The text size spreads the label width over a character count. For example, width 30 with
     * xMultiplication 1 gives 240 / 24 / 1 + 1 = 11, so the size is the pixel width divided by 11.
     * With xMultiplication 2 it is 240 / 24 / 2 + 1 = 6.
     */
    private void addTextUnit(UnitEntity unitEntity, int width, int height) {
        int x = (int) DensityUtils.dpToPx(getActivity(), unitEntity.getX());
        int y = (int) DensityUtils.dpToPx(getActivity(), unitEntity.getY());
        int rotation = unitEntity.getRotation();
        int xMultiplication = unitEntity.getxMultiplication();

        String content = unitEntity.getContent();

        int actualWidth = (int) DensityUtils.dpToPx(getActivity(), width * 8);
        final int fontCount = (width * 8) / 24 / xMultiplication + 1;

        final int realTextSize = actualWidth / fontCount;
        EditText editText = new EditText(getActivity());
        // The typeface is created from the asset on every text unit.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "kt.ttf");
        editText.setTypeface(font);
        editText.setText(content);
        editText.setPadding(0, 0, 0, 0);
        editText.setSingleLine(true);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, realTextSize);
        editText.setBackgroundResource(R.drawable.simple_label_background);
        // The tag tells syncUnitsFromViews to read this child's text back into the unit's content.
        editText.setTag("TEXT");

        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                AbsoluteLayout.LayoutParams.WRAP_CONTENT, x, y);
        labelContainer.addView(editText, params);
    }

    /**
     * A linear barcode is 5 dp per template unit wide, so width 30 gives 150 dp in pixels, with
     * the unit's own height used as given. A QR code is a square of min(width, height) * 3 pixels,
     * so 30 by 20 gives 60 by 60.
     */
    private void addBarcodeUnit(UnitEntity unitEntity, int width, int height) throws WriterException {
        final int defaultWidth = 5 * width;
        int x, y, barcodeHeight = unitEntity.getHeight();
        x = (int) DensityUtils.dpToPx(getActivity(), unitEntity.getX());
        y = (int) DensityUtils.dpToPx(getActivity(), unitEntity.getY());
        int rotation = unitEntity.getRotation();
        String code = unitEntity.getCode();
        String contentPlace = unitEntity.getCodeType();
        int human = unitEntity.getHumanReadable();
        boolean contentShow = (human != 0);
        final int actualBarcodeWidth = (int) DensityUtils.dpToPx(getActivity(), defaultWidth);
        final int qrCodeWidth = Math.min(width, height) * 3;

        // A null code type means a QR code built from the unit's content rather than its code,
        // with no human-readable line.
        if (contentPlace == null) {
            String barcodeContent = unitEntity.getContent();
            expectedDigits = -1;
            drawBarcode(BarcodeFormat.QR_CODE, barcodeContent, qrCodeWidth, qrCodeWidth, x, y, rotation, false);
            return;
        }

        if (contentPlace.equals("EAN8")) {
            barcodePattern = "\\d{7,8}";
            expectedDigits = 7;
            drawBarcode(BarcodeFormat.EAN_8, code, actualBarcodeWidth, barcodeHeight, x, y, rotation, contentShow);
        } else if (contentPlace.equals("EAN13")) {
            barcodePattern = "\\d{12,13}";
            expectedDigits = 12;
            drawBarcode(BarcodeFormat.EAN_13, code, actualBarcodeWidth, barcodeHeight, x, y, rotation, contentShow);
        } else if (contentPlace.equals("UPCA")) {
            barcodePattern = "\\d{11}";
            expectedDigits = 11;
            drawBarcode(BarcodeFormat.UPC_A, code, actualBarcodeWidth, barcodeHeight, x, y, rotation, contentShow);
        } else if (contentPlace.equals("CODE39")) {
            barcodePattern = "";
            expectedDigits = -1;
            drawBarcode(BarcodeFormat.CODE_39, code, actualBarcodeWidth, barcodeHeight, x, y, rotation, contentShow);
        } else if (contentPlace.equals("CODE128")) {
            barcodePattern = "";
            expectedDigits = -1;
            drawBarcode(BarcodeFormat.CODE_128, code, actualBarcodeWidth, barcodeHeight, x, y, rotation, contentShow);
        } else {

            // An unknown code type adds no view, so buildLayout inserts a placeholder for this
            // unit.
            MessageUtil.show(getActivity(), getActivity().getString(R.string.str_parse_template_error));
        }
    }

    /**
     * The picture is placed at the unit's x and y in a fixed 100 by 100 px view. A path that does
     * not contain the files dir path is resolved under remotePath, so "logo.png" becomes
     * remotePath/logo.png.
     */
    private void addPictureUnit(UnitEntity unitEntity, int width, int height) {
        int x, y;
        x = (int) DensityUtils.dpToPx(getActivity(), unitEntity.getX());
        y = (int) DensityUtils.dpToPx(getActivity(), unitEntity.getY());
        String path = unitEntity.getPath();
        int rotation = unitEntity.getRotation();
        ImageView img = new ImageView(getActivity());
        File file = new File(path);
        File localDir = getActivity().getFilesDir();
        String filePath = file.getPath();
        String localDirPath = localDir.getPath();

        if (!filePath.contains(localDirPath)) {
            if (!isRemote) {
                remotePath = new File(ParameterLoader.getStorageDir(getActivity()), "Template").getPath();
            }
            file = new File(remotePath, filePath);
        }

        // Remote pictures are filled in later by LoadPictureTask; local ones are decoded here on
        // the UI thread.
        if (isRemote) {
            loadingAnimation = (AnimationDrawable) img.getDrawable();
            if (loadingAnimation != null) {
                startAnimation(loadingAnimation);
            }
            loadTask = new LoadPictureTask(img);
            loadTask.execute(file.getPath());
        } else {
            img.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        }
        AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(100, 100, x, y);
        img.setLayoutParams(layoutParams);
        img.setTag("PICTURE");
        final File finalFile = file;
        // The click listener gets this fragment, the view and the resolved file.
        img.setOnClickListener(new PictureClickListener(this, img, finalFile));
        labelContainer.addView(img);
    }

    /**
     * Only xStart and yStart are read here. The view is MATCH_PARENT, so it spans from that offset
     * to the container's far edges, and BoxView does its own drawing.
     */
    private void addBoxUnit(UnitEntity unitEntity, int width, int height) {
        int xStart, yStart;
        xStart = (int) DensityUtils.dpToPx(getActivity(), unitEntity.getxStart());
        yStart = (int) DensityUtils.dpToPx(getActivity(), unitEntity.getyStart());
        AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT,
                AbsoluteLayout.LayoutParams.MATCH_PARENT,
                xStart, yStart);

        BoxView boxView = new BoxView(getActivity());
        boxView.setTag("BOX");
        labelContainer.addView(boxView, layoutParams);
    }

    /**
     * Placed at the unit's x and y with a MATCH_PARENT size, like the box.
     */
    private void addBarUnit(UnitEntity unitEntity, int width, int height) {
        int x, y;
        x = (int) DensityUtils.dpToPx(getActivity(), unitEntity.getX());
        y = (int) DensityUtils.dpToPx(getActivity(), unitEntity.getY());

        BarView bar = new BarView(getActivity());
        bar.setTag("BAR");
        AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT,
                AbsoluteLayout.LayoutParams.MATCH_PARENT,
                x, y);
        labelContainer.addView(bar, layoutParams);
    }

    /**
     * A plain View with no content or background set here. It keeps this unit's slot in the child
     * order.
     */
    private void addReverseUnit(UnitEntity unitEntity, int width, int height) {
        int xStart, yStart;
        xStart = (int) DensityUtils.dpToPx(getActivity(), unitEntity.getxStart());
        yStart = (int) DensityUtils.dpToPx(getActivity(), unitEntity.getyStart());

        View reverse = new View(getActivity());
        reverse.setTag("REVERSE");
        AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT,
                AbsoluteLayout.LayoutParams.MATCH_PARENT,
                xStart, yStart);
        labelContainer.addView(reverse, layoutParams);
    }

    /**
     * Validates fixed-length codes and adds their check digit, encodes with ZXing at zero margin,
     * copies the matrix into a black and white bitmap, and wraps it in the part_barcode layout.
     * That layout gets the click listener and the tag, and is added at pendingIndex or at the end.
     */
    final void drawBarcode(BarcodeFormat barCodeType, String barcodeContent, int width, int height,
                           int left, int top, int rotation, boolean showContent) throws WriterException {

        if (barCodeType == BarcodeFormat.EAN_8 || barCodeType == BarcodeFormat.EAN_13 || barCodeType == BarcodeFormat.UPC_A) {
            // A failed match shows a length toast and adds no view, so the caller's child-count
            // check inserts a placeholder.
            if (!BarcodeUtil.matches(barcodeContent, barcodePattern)) {
                MessageUtil.show(getActivity(), getActivity().getString(R.string.str_barcode_length_incorrectly));
                return;
            }
        }
        if (barCodeType == BarcodeFormat.EAN_8) {
            // Five zeros are prefixed to the content before BarcodeUtil appends the EAN-8 check
            // digit.
            barcodeContent = BarcodeUtil.addEan8CheckDigit("00000" + barcodeContent);
        }

        if (barCodeType == BarcodeFormat.EAN_13) {
            // The check digit added here also ends up in the visible number, so a later sync
            // stores the extended code in the unit.
            barcodeContent = BarcodeUtil.addEan13CheckDigit(barcodeContent);
        }

        Map<EncodeHintType, Object> hints = new HashMap<>(2);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");//设置二维码内容的编码方式为UTF-8
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix = new MultiFormatWriter().encode(barcodeContent, barCodeType, width, height, hints);
        // Row-major pixel buffer. For example, with width 150, pixel (3, 2) goes to index 2 * 150
        // + 3 = 303.
        int[] colorArray = new int[width * height];

        for (int y = 0; y < height; y++) { //height:所生成二维码的高度
            for (int x = 0; x < width; x++) { //width:所生成二维码的宽度
                if (matrix.get(x, y)) {
                    colorArray[y * width + x] = 0xff000000;
                } else {
                    colorArray[y * width + x] = 0xffffffff;
                }
            }
        }

        // ARGB_4444 is enough for pure black and white pixels.
        Bitmap barcodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);

        if (barcodeBitmap == null) {
            MessageUtil.show(getActivity(), getActivity().getString(R.string.str_open_failure_try_again));
            return;
        }
        barcodeBitmap.setPixels(colorArray, 0, width, 0, 0, width, height);

        final View barcodeContainer = View.inflate(getActivity(), R.layout.part_barcode, null);
        ImageView barcode = barcodeContainer.findViewById(R.id.iv_barcode);
        TextView barcodeNum = barcodeContainer.findViewById(R.id.tv_barcode_num);

        barcode.setImageBitmap(barcodeBitmap);
        barcode.getLayoutParams().width = width;
        barcode.getLayoutParams().height = height;
        barcode.setOnClickListener(new BarcodeClickListener(this, barCodeType, barcodeContainer, width, height, left, top, rotation, showContent));
        int offsetSize;
        if (barCodeType == BarcodeFormat.QR_CODE) {
            barcodeContainer.setTag("QRCODE");
        } else {
            barcodeContainer.setTag("BARCODE");
        }
        // A visible number adds 40 px to the container height so the text fits below the bars.
        if (showContent) {
            barcodeNum.setVisibility(View.VISIBLE);
            offsetSize = 40;
            barcodeNum.setSingleLine(true);
        } else {
            barcodeNum.setVisibility(View.GONE);
            offsetSize = 0;
        }
        // The text is set even when it is hidden, because syncUnitsFromViews reads the code back
        // from this view, which it takes as child 1 of the container.
        barcodeNum.setText(barcodeContent);
        // The container is shifted down 5 px from the unit's top.
        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(width, height + offsetSize,
                left, top + 5);
        barcodeContainer.setLayoutParams(params);
        // pendingIndex is used once and then reset, so the next barcode is appended unless the
        // index is set again.
        if (pendingIndex == -1) {
            labelContainer.addView(barcodeContainer);
        } else {
            labelContainer.addView(barcodeContainer, pendingIndex);
            pendingIndex = -1;

        }
    }

    /**
     * Identity search over the container's children. Returns -1 when the view is not a child.
     */
    private int indexOfChild(View child) {
        int count = labelContainer.getChildCount();
        for (int i = 0; i < count; ++i) {
            final View view = labelContainer.getChildAt(i);
            if (view == child) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Skips start when the animation is already running.
     */
    public void startAnimation(AnimationDrawable animation) {
        if (!animation.isRunning()) {
            animation.start();
        }
    }

    /**
     * Child i is matched to unit i of printerParameter, so the children must stay in the same
     * order as the unit list, with one child per unit. A unit that added no view gets a hidden
     * placeholder child so later matches stay aligned. Each child needs a String tag, which every
     * add method sets.
     */
    private void syncUnitsFromViews() {
        int childCount = labelContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = labelContainer.getChildAt(i);
            // Placeholders are tagged "NONE" and match no branch, so they are passed over safely.
            String tag = (String) child.getTag();
            // BOX, BAR, REVERSE and NONE children update nothing, so their units keep their loaded
            // values.
            if (tag.equals("TEXT")) {
                TextView tv = (TextView) child;
                printerParameter.getUnit().get(i).setContent(tv.getText().toString());
            } else if (tag.equals("BARCODE")) {
                // Barcode containers are treated as RelativeLayout with the number text at child
                // 1.
                RelativeLayout layout = (RelativeLayout) child;
                TextView tv = (TextView) layout.getChildAt(1);
                printerParameter.getUnit().get(i).setCode(tv.getText().toString());
            } else if (tag.equals("QRCODE")) {
                RelativeLayout layout = (RelativeLayout) child;
                TextView tv = (TextView) layout.getChildAt(1);
                printerParameter.getUnit().get(i).setContent(tv.getText().toString());
            } else if (tag.equals("BOX")) {

            } else if (tag.equals("BAR")) {

            } else if (tag.equals("REVERSE")) {

            }

        }
    }

    public void requestPrint() {
        // Does nothing while no listener is attached, as after onDetach, or when the template
        // failed to load. View edits are copied into printerParameter before it is handed over.
        if (listener != null && printerParameter != null) {
            syncUnitsFromViews();
            listener.onPrint(printerParameter);
        }
    }

    /**
     * Same guard and sync as requestPrint, but the parameter goes to onSave.
     */
    public void requestSave() {
        if (listener != null && printerParameter != null) {
            syncUnitsFromViews();
            listener.onSave(printerParameter);
        }
    }

    /**
     * A host that does not implement OnReceiptListener fails at attach time with a message naming
     * it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (OnReceiptListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnReceiptListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With no listener, requestPrint and requestSave become no-ops until the fragment is
        // attached again.
        listener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {
            // cancel(true) may interrupt the download in progress. Earlier tasks are no longer
            // referenced and keep running.
            loadTask.cancel(true);

        }
    }

    /**
     * Request 1 is the image pick, which is sent to the crop with imageUri, a file in the external
     * cache dir, as its output. Request 2 is the crop; with return-data false its result is read
     * back from that Uri. Any result other than RESULT_OK (-1), including a cancel, shows the
     * failure toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                imageUri = Uri.fromFile(new File(getActivity().getExternalCacheDir(), "crop.png"));
                Intent intent = new Intent("com.android.camera.action.CROP");
                intent.putExtra("crop", "true");
                intent.putExtra("return-data", false);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                MessageUtil.show(getActivity(), getActivity().getString(R.string.str_crop_image));
                // The picked image's Uri from the pick result is the crop's input.
                intent.setDataAndType(data.getData(), "image/*");
                startActivityForResult(intent, 2);
            } else if (requestCode == 2) {
                Bitmap bitmap = null;
                try (InputStream in = getActivity().getContentResolver().openInputStream(imageUri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                    // The crop is re-saved in the internal cache dir under imagePath's file name,
                    // so imagePath must be set before this point.
                    File file = new File(getActivity().getCacheDir(), new File(imagePath).getName());
                    BitmapSaver.save(getActivity(), bitmap, file.getPath());
                } catch (IOException e) {
                    e.printStackTrace();
                    MessageUtil.show(getActivity(), getActivity().getString(R.string.str_load_image_failure));
                    return;
                }
                // Reached only when opening and saving did not throw. The bitmap can still be null
                // if decoding failed.
                previewImage.setImageBitmap(bitmap);
            }
        } else {
            MessageUtil.show(getActivity(), getActivity().getString(R.string.str_get_photo_failure));
        }
    }

    /**
     * Downloads one picture through RemoteTemplateLoader using the FtpConnection settings, in the
     * background. On the UI thread it then decodes the file from filesDir/Template, re-saves it,
     * copies it to the storage Template dir and shows it in the given view.
     */
    class LoadPictureTask extends AsyncTask<String, Void, Boolean> {
        private String filePath;
        private ImageView imageView;

        public LoadPictureTask(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            // The path is kept so onPostExecute can find the downloaded file by its name.
            filePath = strings[0];
            boolean result = false;
            try {
                result = RemoteTemplateLoader.getInstance(FtpConnection.HOST, FtpConnection.PORT,
                        FtpConnection.USER, FtpConnection.PASSWORD)
                        .downloadFile(getActivity(), filePath);

            } catch (IOException e) {
                e.printStackTrace();
            }
            // An IOException leaves the result false, which leads to the failure toast.
            return result;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            if (loadingAnimation != null) {
                loadingAnimation.stop();
            }
            // Once the fragment is detached there is no context for files or toasts, so the result
            // is dropped.
            if (getActivity() == null) {
                return;
            }
            if (b) {
                Bitmap bitmap = null;
                // The downloaded file is looked up by name only, so a path such as "a/b/logo.png"
                // maps to filesDir/Template/logo.png.
                File file = new File(new File(getActivity().getFilesDir() + File.separator + "Template"), new File(filePath).getName());
                try (FileInputStream in = new FileInputStream(file)) {
                    bitmap = BitmapFactory.decodeStream(in);
                    BitmapSaver.save(getActivity(), bitmap, file.getPath());
                    File destFile = new File(new File(ParameterLoader.getStorageDir(getActivity()), "Template"), file.getName());
                    ParameterLoader.copyFile(getActivity(), file.getPath(), destFile.getPath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The bitmap stays null when decoding fails or an IOException occurs before
                // decoding.
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    MessageUtil.show(getActivity(), getActivity().getString(R.string.str_load_image_failure));
                }
            } else {
                Toast.makeText(getActivity(), R.string.str_load_image_failure, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The host receives the same PrinterParameter instance with the view edits already copied in.
     */
    public interface OnReceiptListener {
        void onPrint(PrinterParameter printerParameter);
        void onSave(PrinterParameter printerParameter);
    }
}
