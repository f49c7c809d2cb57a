/*
 * Builds an editable preview of a receipt template. It loads a PrinterParameter from the path
 * argument and turns each unit, in order, into a child of receiptContainer: text becomes an
 * EditText, barcodes and QR codes become rendered bitmaps, and pictures become ImageViews filled
 * from local storage or downloaded by an AsyncTask. Each built unit adds exactly one view tagged
 * with its kind, and syncUnitsFromViews relies on this to write edits back into the unit at the
 * same index. saveTemplate and printTemplate sync first, then pass the parameter to the host
 * activity, which must implement OnReceiptListener and be a TemplateActivity.
 */
package ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dd.plist.PropertyListFormatException;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.gprinter.command.EscCommand;
import com.symenex.gprinter.R;

import remote.RemoteTemplateLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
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

import com.symenex.gprinter.ui.TemplateActivity;

import com.symenex.gprinter.ftp.FtpConnection;
import com.symenex.gprinter.util.BarcodeUtil;
import com.symenex.gprinter.util.DensityUtils;
import com.symenex.gprinter.util.BitmapSaver;
import utils.ParameterLoader;
import com.symenex.gprinter.util.MessageUtil;
import com.symenex.gprinter.util.PrinterLanguage;

/**
 * 小票模板
 */
public class ReceiptTemplateFragment extends Fragment {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PATH = "path";
    private static final String ARG_REMOTE = "remote";
    private static final String ARG_FLAG = "flag";

    /**
     * Children are one tagged view per unit, in unit order, plus untagged feed-line TextViews;
     * syncUnitsFromViews depends on that ordering.
     */
    private LinearLayout     receiptContainer;
    /**
     * Loaded once in buildLayout, then changed in place by syncUnitsFromViews; this same object is
     * handed to the listener.
     */
    private PrinterParameter printerParameter;

    private String path;
    private String remotePath;
    /**
     * A value of 2 makes picture units download their image through LoadPictureTask; any other
     * value reads it from the app's files dir under Template.
     */
    private int    flag;
    /**
     * Latest task started; every task is also kept in pictureTasks so onDestroy can cancel all of
     * them.
     */
    private LoadPictureTask pictureTask;
    private final List<LoadPictureTask> pictureTasks = new ArrayList<>();
    /**
     * Shared by every picture task: whichever task finishes first stops it.
     */
    private AnimationDrawable animation;

    /**
     * Set in onAttach and cleared in onDetach; save and print skip the callback while it is null.
     */
    private OnReceiptListener listener;
    private String            barcodeRegex;

    /**
     * Values go into the arguments Bundle rather than fields, so onCreate can read them again when
     * the fragment is recreated.
     */
    public static ReceiptTemplateFragment newInstance(String path, String mRemotePath, int flag) {
        ReceiptTemplateFragment fragment = new ReceiptTemplateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PATH, path);
        args.putString(ARG_REMOTE, mRemotePath);
        args.putInt(ARG_FLAG, flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, path stays null and is still passed to ParameterLoader.load.
        if (getArguments() != null) {
            path = getArguments().getString(ARG_PATH);
            remotePath = getArguments().getString(ARG_REMOTE);
            flag = getArguments().getInt(ARG_FLAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receipt_template, container, false);
        // Checked load errors are only printed; the view is still returned with whatever units
        // were added before the failure.
        try {
            buildLayout(view);
        } catch (PropertyListFormatException | ParserConfigurationException
                | SAXException | IOException | ParseException e) {
            e.printStackTrace();
        }
        return view;
    }

    private void buildLayout(View view)
            throws PropertyListFormatException, IOException, ParseException,
            ParserConfigurationException, SAXException {
        receiptContainer = view.findViewById(R.id.ll_receipt_container);
        printerParameter = ParameterLoader.load(getActivity(), path);
        // The size width is stored as a string and parsed here; each unit of it is drawn as 8 dp,
        // so 48 gives a 384 dp wide preview.
        int paramWidth = Integer.valueOf(printerParameter.getOptionalCommand().getSize().getWidth());
        int width = (int) DensityUtils.dpToPx(getActivity(), paramWidth * 8);
        ((TemplateActivity) getActivity()).updateSizeText(new int[]{paramWidth}, PrinterLanguage.ESC);

        // The print-service view is sized to the same width, placed above R.id.ll_operate, and
        // given a 20 px margin on the left, top and bottom.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                width, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(20, 20, 0, 20);
        params.addRule(RelativeLayout.ABOVE, R.id.ll_operate);
        ((TemplateActivity) getActivity()).updateBackground(PrinterLanguage.ESC);
        ((TemplateActivity) getActivity()).bindPrintService().setLayoutParams(params);

        // Units are added in list order, so view order matches unit indices for the later sync.
        if (printerParameter != null) {
            List<UnitEntity> allUnit = printerParameter.getUnit();
            for (UnitEntity u : allUnit) {
                addUnit(u, paramWidth);
            }
        }
    }

    /**
     * Unit names other than the four handled add an empty tagged view, so each unit keeps one view.
     */
    private void addUnit(UnitEntity unit, int width) {
        // Only the four known names get a real view; any other name gets the tagged placeholder so
        // indices stay aligned.
        String name = unit.getName();
        if (name.equals("TEXT")) {
            addTextUnit(unit, width);
        } else if (name.equals("BARCODE")) {
            addBarcodeUnit(unit, width);
        } else if (name.equals("QRCODE")) {
            addQrCodeUnit(unit, width);
        } else if (name.equals("PICTURE")) {
            addPictureUnit(unit);
        } else {
            View placeholder = new View(getActivity());
            placeholder.setTag(name);
            receiptContainer.addView(placeholder);
        }
    }

    /**
     * Builds an editable text view sized so that about width*8/24 characters fill the preview
     * line.
     */
    private void addTextUnit(UnitEntity unit, int width) {
        String content = unit.getContent();
        int feedlines = unit.getFeedlines();
        EscCommand.ENABLE bold = EscCommand.ENABLE.OFF;
        EscCommand.ENABLE underline = EscCommand.ENABLE.OFF;
        EditText contentView = new EditText(getActivity());
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "kt.ttf");
        contentView.setTypeface(font);
        int windowsWidth = (int) DensityUtils.dpToPx(getActivity(), width * 8);
        // For width 48: windowsWidth is the px value of 384 dp, fontNum is 16, so the text size is
        // one sixteenth of the line; width must be at least 3 or fontNum is 0.
        int fontNum = width * 8 / 24;
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, windowsWidth / fontNum);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.setText(content);
        // Spacer holding one newline per feed line; it has no tag, so syncUnitsFromViews skips it.
        TextView feedLine = new TextView(getActivity());
        for (int i = 0; i < feedlines; i++) {
            feedLine.append("\n");
        }
        contentView.setLayoutParams(layoutParams);
        contentView.setBackgroundResource(R.drawable.simple_label_background);
        // This tag makes syncUnitsFromViews read the edited text back into the unit's content.
        contentView.setTag("TEXT");
        receiptContainer.addView(contentView);
        receiptContainer.addView(feedLine);
    }

    /**
     * Maps codeType to a ZXing format; an unrecognised type shows a message and throws
     * IllegalArgumentException.
     */
    private void addBarcodeUnit(UnitEntity unit, int width) {
        String code = unit.getCode();
        String codeType = unit.getCodeType();
        int humanReadable = unit.getHumanReadable();
        int height = unit.getHeight();
        int feedlines = unit.getFeedlines();
        boolean showWords = humanReadable != 0;
        BarcodeFormat type;
        if (codeType.equals("EAN8")) {
            type = BarcodeFormat.EAN_8;
            barcodeRegex = "\\d{7,8}";
        } else if (codeType.equals("EAN13")) {
            type = BarcodeFormat.EAN_13;
            barcodeRegex = "\\d{12,13}";
        } else if (codeType.equals("UPCA")) {
            type = BarcodeFormat.UPC_A;
            barcodeRegex = "\\d{11}";
        } else if (codeType.equals("ITF")) {
            barcodeRegex = "\\d{14}";
            type = BarcodeFormat.ITF;
        } else if (codeType.equals("CODE39")) {
            type = BarcodeFormat.CODE_39;
            barcodeRegex = ".*?";
        } else if (codeType.equals("CODE128")) {
            type = BarcodeFormat.CODE_128;
            barcodeRegex = ".*?";
        } else {
            MessageUtil.show(getActivity(), "Barcode type ERROR");
            throw new IllegalArgumentException("Barcode type ERROR");
        }
        // A zero height falls back to the width, which sends renderBarcode down its square branch
        // with both sides multiplied by 3.
        if (height == 0) {
            height = width;
        }
        View barcodeView = createBarcodeView(width, height, code, feedlines, type, showWords, "BARCODE");
        receiptContainer.addView(barcodeView);
        // Feed-line spacer after the barcode, untagged like the text unit's spacer.
        TextView spaceLine = new TextView(getActivity());
        for (int i = 0; i < feedlines; i++) {
            spaceLine.append("\n");
        }
        receiptContainer.addView(spaceLine);
    }

    /**
     * Inflates part_barcode, draws the code into its image, and gives the click listener the same
     * views, sizes and format for later redraws.
     */
    private View createBarcodeView(int width, int height, String code, int feedlines,
                                   BarcodeFormat type, boolean showWords, String name) {

        View barcodeLayout = View.inflate(getActivity(), R.layout.part_barcode, null);
        ImageView barcodeView = barcodeLayout.findViewById(R.id.iv_barcode);
        TextView barcodeNumber = barcodeLayout.findViewById(R.id.tv_barcode_num);

        // renderBarcode fills barcodeNumber with the encoded contents, which may include a
        // computed check digit.
        renderBarcode(barcodeView, barcodeNumber, width, height, code, type);
        barcodeView.setOnClickListener(new BarcodeClickListener(this, barcodeView, barcodeNumber, width, height, type));

        // When words are shown, the raw code replaces the rendered contents in barcodeNumber; when
        // hidden, the rendered contents stay in it, and syncUnitsFromViews reads whichever text is
        // left there.
        if (showWords) {
            barcodeNumber.setText(code);
            ((RelativeLayout.LayoutParams) barcodeNumber.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            barcodeNumber.setVisibility(View.VISIBLE);
        } else {
            barcodeNumber.setVisibility(View.GONE);
        }
        // The tag is BARCODE or QRCODE, and both make syncUnitsFromViews read tv_barcode_num.
        barcodeLayout.setTag(name);
        return barcodeLayout;
    }

    /**
     * Picks the length pattern from the barcode type. The length check runs only
     * for EAN_8, EAN_13 and UPC_A; on a mismatch it shows a toast and leaves the image and text
     * unchanged.
     */
    final void renderBarcode(ImageView barcode, TextView barcodeNumber, int paramWidth,
                             int paramHeight, String str, BarcodeFormat type) {
        if (type == BarcodeFormat.EAN_8 || type == BarcodeFormat.EAN_13 || type == BarcodeFormat.UPC_A) {
            if (!BarcodeUtil.matches(str, type == BarcodeFormat.EAN_8 ? "\\d{7,8}"
                    : type == BarcodeFormat.EAN_13 ? "\\d{12,13}" : "\\d{11}")) {
                MessageUtil.show(getActivity(), getActivity().getString(R.string.str_barcode_length_incorrectly));
                return;
            }
        }

        // Check digits are added before encoding, so the encoded contents can be longer than the
        // input.
        String contents = str;
        if (type == BarcodeFormat.EAN_8)
            contents = BarcodeUtil.addEan8CheckDigit("00000" + contents);

        if (type == BarcodeFormat.EAN_13)
            contents = BarcodeUtil.addEan13CheckDigit(contents);

        // UTF-8 covers non-ASCII contents such as QR text, and a zero margin removes the writer's
        // quiet zone.
        final Map<EncodeHintType, Object> hints = new HashMap<>(2);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 0);

        Bitmap bitmap = null;
        int width, height;
        // Square sizes scale both sides by 3; otherwise width is scaled by 4 and height by 3, so
        // 48 by 80 becomes 192 by 240 px.
        if (paramWidth == paramHeight) {
            width = paramWidth * 3;
            height = paramHeight * 3;
        } else {
            width = paramWidth * 4;
            height = paramHeight * 3;
        }

        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix bitMatrix = writer.encode(contents, type, width, height, hints);
            // Pixels are stored row by row, so (x, y) maps to y*width + x.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[offset + x] = Color.BLACK;
                    } else {
                        // -1 is 0xFFFFFFFF, opaque white, for unset modules.
                        pixels[offset + x] = -1;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        if (bitmap != null) {
            barcode.setImageBitmap(bitmap);
            // The shown text becomes the encoded contents, including any added check digit.
            barcodeNumber.setText(contents);
        } else {
            MessageUtil.show(getActivity(), getActivity().getString(R.string.str_open_failure_try_again));
        }

    }

    /**
     * The QR side is the unit height divided by 8, capped at the printer width: height 240 gives
     * 30, while height 800 gives 100, which is capped to 48 on a width-48 printer.
     */
    private void addQrCodeUnit(UnitEntity unit, int printerParameterWidth) {
        int widthAndHeight = (int) (unit.getHeight() / 8);
        String code = unit.getCode();
        int feedlines = unit.getFeedlines();
        widthAndHeight = Math.min(widthAndHeight, printerParameterWidth);
        // Words are never shown for QR codes, and no feed-line spacer is added after them.
        View qrCodeView = createBarcodeView(widthAndHeight, widthAndHeight, code, feedlines,
                BarcodeFormat.QR_CODE, false, "QRCODE");
        receiptContainer.addView(qrCodeView);

    }

    /**
     * Resolves the image file against remotePath and fills the ImageView either by download or
     * from local storage.
     */
    private void addPictureUnit(UnitEntity unit) {

        String unitPath = unit.getPath();
        ImageView img = new ImageView(getActivity());

        File imagePath = new File(unitPath);
        String remoteFolder = null;
        // Passing remotePath through File gives its normalised path form for the contains check.
        if (remotePath != null) {
            File file = new File(remotePath);
            remoteFolder = file.getPath();
        }

        String name = imagePath.getPath();
        // Unit paths that do not already include the remote folder are placed under it; with
        // remotePath /tpl and unit path a.png, the result is /tpl/a.png.
        if (remoteFolder != null && !name.contains(remoteFolder)) {
            imagePath = new File(remotePath, name);
        }

        if (flag == 2) {
            animation = (AnimationDrawable) img.getDrawable();
            startAnimation(animation);
            // The task is recorded so onDestroy can cancel it if the fragment goes away
            // mid-download.
            pictureTask = new LoadPictureTask(img);
            pictureTasks.add(pictureTask);
            pictureTask.execute(imagePath.getPath());
        } else {
            Bitmap bitmap = null;
            // The local branch uses the unit path as given, not the remote-prefixed one, resolved
            // under filesDir/Template.
            try (InputStream in = getActivity().getContentResolver().openInputStream(
                        Uri.fromFile(new File(getActivity().getFilesDir() + File.separator +
                                "Template", name)))) {
                bitmap = BitmapFactory.decodeStream(in);
                img.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        img.setLayoutParams(layoutParams);
        img.setTag("PICTURE");
        final File finalImagePath = imagePath;
        // The listener gets the resolved path, which includes the remote folder when one was
        // prepended.
        img.setOnClickListener(new PictureClickListener(this, img, finalImagePath));
        receiptContainer.addView(img);
    }

    //动画未运行时开始动画
    public void startAnimation(AnimationDrawable animation) {
        // Skips a null drawable and avoids restarting one that is already running.
        if (animation != null && !animation.isRunning())
            animation.start();
    }

    /**
     * Copies edited values back into printerParameter's units.
     */
    public void syncUnitsFromViews() {
        int childCount = receiptContainer.getChildCount();
        // index counts only tagged children, so it matches the unit index as long as each unit
        // produced exactly one tagged view, in order.
        int index = 0;
        for (int i = 0; i < childCount; i++) {
            View child = receiptContainer.getChildAt(i);
            String tag = (String) child.getTag();
            if (tag != null) {
                if (tag.equals("TEXT")) {
                    EditText view = (EditText) child;
                    printerParameter.getUnit().get(index).setContent(view.getText().toString());
                } else if (tag.equals("BARCODE")) {
                    TextView tv = child.findViewById(R.id.tv_barcode_num);
                    printerParameter.getUnit().get(index).setCode(tv.getText().toString());
                } else if (tag.equals("QRCODE")) {
                    TextView tv = child.findViewById(R.id.tv_barcode_num);
                    printerParameter.getUnit().get(index).setCode(tv.getText().toString());
                } else if (tag.equals("PICTURE")) {
                    ImageView view = (ImageView) child;
                    //图片单元不同步内容
                }
                // Picture views still advance the index even though nothing is copied.
                index++;
            }
        }

    }

    public void saveTemplate() {
        // Sync runs first so the listener receives the edited values; it runs even when no
        // listener is attached.
        syncUnitsFromViews();
        if (listener != null && printerParameter != null) {
            listener.onSave(printerParameter);
        }
    }

    public void printTemplate() {
        // Same order as saveTemplate: views are synced into the units before the callback.
        syncUnitsFromViews();
        if (listener != null && printerParameter != null) {
            listener.onPrint(printerParameter);
        }
    }

    /**
     * Kept as fields because the crop result arrives in a later onActivityResult call than the
     * pick.
     */
    Uri cropUri;
    String photoPath;
    ImageView previewImage;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or crop stops here with one failure message for either request.
        if (resultCode != Activity.RESULT_OK) {
            MessageUtil.show(getActivity(), getActivity().getString(R.string.str_get_photo_failure));
            return;
        }
        // Request 1 is a picked image, which is sent on to the crop activity as request 2 with
        // cropUri, a file in the external cache dir, as its output. Request 2 reads the crop from
        // cropUri; previewImage and photoPath must be set before that result arrives.
        switch (requestCode) {
            case 1:
                cropUri = Uri.fromFile(new File(getActivity().getExternalCacheDir(), "crop.png"));
                Intent intent = new Intent("com.android.camera.action.CROP");
                intent.putExtra("crop", "true");
                // With return-data false, the crop activity writes to the EXTRA_OUTPUT file
                // instead of returning the image in the intent.
                intent.putExtra("return-data", false);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
                MessageUtil.show(getActivity(), getActivity().getString(R.string.str_crop_image));
                intent.setDataAndType(data.getData(), "image/*");
                startActivityForResult(intent, 2);
                break;
            case 2:
                Bitmap bitmap = null;
                try (InputStream inputStream = getActivity().getContentResolver().openInputStream(cropUri)) {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    // The crop is also saved in the internal cache dir under the file name taken
                    // from photoPath.
                    BitmapSaver.save(getActivity(), bitmap,
                            new File(getActivity().getCacheDir(), new File(photoPath).getName()).getPath());
                } catch (IOException e) {
                    e.printStackTrace();
                    MessageUtil.show(getActivity(), getActivity().getString(R.string.str_load_image_failure));
                    return;
                }
                // Reached only after a successful read; other request codes fall through the
                // switch and do nothing.
                previewImage.setImageBitmap(bitmap);

        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the listener fails at attach time with a message
            // naming the activity.
            listener = (OnReceiptListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnReceiptListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so save and print stop calling back into an activity that has detached.
        listener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // pictureTask is also in pictureTasks, so its second cancel has no further effect;
        // cancel(true) may interrupt a running download.
        if (pictureTask != null)
            pictureTask.cancel(true);
        for (LoadPictureTask task : pictureTasks) {
            task.cancel(true);
        }
    }

    //异步请求服务器图片
    class LoadPictureTask extends AsyncTask<String, Void, Boolean> {

        /**
         * The view to fill once the download finishes.
         */
        private ImageView imageView;
        private String    path;

        public LoadPictureTask(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            // Kept for onPostExecute, which locates the downloaded file by this path's base name.
            path = strings[0];
            boolean result = false;
            try {
                // The loader is built from the fixed FtpConnection settings; an IOException counts
                // as a failed download.
                RemoteTemplateLoader loader = RemoteTemplateLoader.getInstance(FtpConnection.HOST, FtpConnection.PORT, FtpConnection.USER, FtpConnection.PASSWORD);
                result = loader.download(getActivity(), path);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean ret) {
            // Stops the shared spinner animation whether the download succeeded or not.
            if (animation != null)
                animation.stop();
            if (ret) {
                Bitmap bitmap = null;
                File file = new File(path);
                // The downloaded image is read from filesDir/Template/<base name>, then written
                // back to the same path through BitmapSaver.
                File image = new File(getActivity().getFilesDir() + File.separator + "Template", file.getName());
                try (InputStream inputStream = new FileInputStream(image)) {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    BitmapSaver.save(getActivity(), bitmap, image.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The file may be present but not decodable, in which case bitmap is null and a
                // load failure is shown.
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    MessageUtil.show(getActivity(), getActivity().getString(R.string.str_load_image_failure));
                }
            } else {
                // On a failed download, the default gprinter image replaces the picture and a
                // toast reports the failure.
                imageView.setImageResource(R.mipmap.gprinter);
                Toast.makeText(getActivity(), R.string.str_download_failure, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Implemented by the host activity; both callbacks receive the same PrinterParameter, already
     * synced from the views.
     */
    public interface OnReceiptListener {
        void onSave(PrinterParameter parameter);

        void onPrint(PrinterParameter parameter);
    }
}
