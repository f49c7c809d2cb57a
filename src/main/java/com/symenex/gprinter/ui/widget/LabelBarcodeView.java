/*
 * Shows a LabelBarcode on the label board as a barcode bitmap rendered by JzInt into an ImageView.
 * Dragging the zoom handle resizes the label and re-renders it on every move, and when the drag
 * ends in strict width mode the width is snapped to a multiple of widthUnit. updateLabel, reached
 * through onChanged, applies position and rotation, snaps the width, fixes the UPC-E height from
 * its width and then renders. createBarcode, formatContent and measureMinBarcodeWidth all read the
 * label from getLabel().getValue() rather than from a parameter. A single tap opens a text dialog
 * to edit the content unless the content type is 3.
 */
package com.symenex.gprinter.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.printing.InputDialog;

import com.prideza.jzint.JzInt;
import com.prideza.jzint.JzintSymbol;
import com.symenex.gprinter.entity.LabelBarcode;
import com.symenex.gprinter.entity.event.LabelBoardEvent;

import app.util.LowPixelCompat;

import app.config.AppRepository;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import xyz.mxlei.mvvmx.R;
import xyz.mxlei.mvvmx.bus.RxBus;
import xyz.mxlei.mvvmx.utils.KLog;

/**
 * 条码内容控件
 *
 */
public final class LabelBarcodeView extends LabelItemView {
    private final String logTag = "LabelBarcodeView";

    private final ImageView barcodeImage;
    /**
     * Pixel step the label width is snapped to; 1 means no snapping. It is recomputed in
     * updateLabel and at the end of a drag in strict width mode.
     */
    private int widthUnit = 1;

    
    public LabelBarcodeView(Context context, final LabelBarcode label) {
        super(context, label);
        barcodeImage = new ImageView(context);
        barcodeImage.setId(R.id.image);
        barcodeImage.setScaleType(ImageView.ScaleType.FIT_XY);
        barcodeImage.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setZoomAble(true);
        // Sizes are measured from the view size captured at ACTION_DOWN plus the raw-screen drag
        // distance, so the result does not depend on the view's own movement during the gesture.
        getZoomImageView().setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY;
            private int startWidth, startHeight;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean hasNewSize = false;
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startWidth = getWidth();
                        startHeight = getHeight();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        setMAlignLineEnable(true);
                        // For example, a start width of 200 dragged 50px to the right gives 250;
                        // each dimension is only written when it stays above its minimum (120
                        // wide, 60 high), so a drag below one limit still changes the other.
                        final float newWidth = startWidth + event.getRawX() - downX;
                        final float newHeight = startHeight + event.getRawY() - downY;
                        float minWidth = 120;
                        float minHeight = 60;
                        if (newWidth > minWidth) {
                            label.setWidth(newWidth);
                            hasNewSize = true;
                        }
                        if (newHeight > minHeight) {
                            label.setHeight(newHeight);
                            hasNewSize = true;
                        }
                        // The bitmap is rebuilt only when a size actually changed; a rendering
                        // failure is logged and swallowed so the gesture keeps going.
                        if (hasNewSize) {
                            try {
                                createBarcode();
                            } catch (Exception ignored) {
                                KLog.e(logTag, "onTouch: createBarcode failed");
                            }
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        // 结束拖拽，&严格宽度模式时,把当前宽度修正为微调之后的宽度
                        try {
                            // With widthUnit 37 and width 250, 250 / 37 = 6.76 rounds to 7, giving
                            // 259; the width never drops below one unit.
                            if (label.getStrictWidthScale()) {
                                widthUnit = measureMinBarcodeWidth();
                                label.setWidth(RangesKt.coerceAtLeast((float) Math.rint(label.getWidth() / widthUnit), 1.0f) * widthUnit);
                                createBarcode();
                            }
                        } catch (Exception ignored) {
                            KLog.e(logTag, "adjust strict width failed");
                        }
                        // Alignment lines are shown only while moving, and the board is told once
                        // per gesture, on release, whether or not snapping happened.
                        setMAlignLineEnable(false);
                        RxBus.getDefault().post(new LabelBoardEvent(33));
                        break;
                }

                // Consuming every event is required for MOVE and UP to reach this listener after
                // DOWN.
                return true;
            }
        });
        setContentView(barcodeImage);
    }


    public void updateLabel(@NonNull LabelBarcode label) {
        setX(label.getX());
        setY(label.getY());
        setRotation(label.getRotation());

        try {
            // 设置初始宽度
            widthUnit = label.getStrictWidthScale() ? measureMinBarcodeWidth() : 1;
        } catch (Exception ignored) {
            KLog.e(logTag, "measureMinBarcodeWidth failed");
            widthUnit = 1;
        }
        // 尝试把 label.width 适配到 widthUnit 的整数倍上
        label.setWidth(RangesKt.coerceAtLeast((float) Math.rint(RangesKt.coerceAtLeast(label.getWidth(), 1.0f) / widthUnit), 1.0f) * widthUnit);

        // UPC-E height is derived from the width by a fixed ratio, so a width of 150 gives a
        // height of about 68 and any dragged height is overwritten.
        if (Objects.equals(label.getEncodeType(), "UPC-E")) {
            // 重新把 label 的 height 进行处理
            final float realWidth = label.getWidth();
            final float realHeight = realWidth / 2.2058823f;
            label.setHeight(realHeight);
        }

        createBarcode();
    }

    @Override
    public void onSingleTap(LabelItemView labelView, int xInLabelView, int yInLabelView) {
        LabelBarcode labelBarcode = (LabelBarcode) getLabel().getValue();
        if (labelBarcode == null) {
            KLog.w(logTag, "onDoubleClick: label.value is null");
            return;
        }
        // Labels with content type 3 are not editable here.
        if (labelBarcode.getContentType() != 3) {
            InputDialog inputDialog = new InputDialog(labelView.getContext());
            // A null content shows an empty field with a prompt hint; otherwise the current
            // content is both text and hint. Blank input is ignored, and accepted text is stored
            // and then refreshAndNotify is called.
            inputDialog.setInputText(labelBarcode.getContent() == null ? "" : labelBarcode.getContent())
                    .setInputHint(labelBarcode.getContent() == null ? "请输入条码内容" : labelBarcode.getContent())
                    .setDoneListener(newText -> {
                        if (!StringsKt.isBlank((String) newText)) {
                            labelBarcode.setContent((String) newText);
                            refreshAndNotify();
                        }
                    }).show();
        }
    }

    /**
     * 生成条码
     */
    private void createBarcode() {
        // With no label value, the image is cleared instead of rendered.
        final LabelBarcode labelBarcode = (LabelBarcode) getLabel().getValue();
        if (labelBarcode == null) {
            KLog.w(logTag, "createBarcode: label.value is null");
            barcodeImage.setImageBitmap(null);
            return;
        }
        Bitmap barcodeBitmap = null;
        JzintSymbol symbol = new JzintSymbol();

        // Maps the encode type to a JzInt symbology; EAN8 and EAN13 share a value, and any type
        // not listed renders like CODE128.
        switch (labelBarcode.getEncodeType()) {
            case "EAN8":
                symbol.symbology = 13;
                break;
            case "EAN13":
                symbol.symbology = 13;
                break;
            case "UPC-A":
                symbol.symbology = 34;
                break;
            case "UPC-E":
                symbol.symbology = 37;
                break;
            case "ITF":
                symbol.symbology = 89;
                break;
            case "CODE39":
                symbol.symbology = 8;
                break;
            case "CODE128":
            default:
                symbol.symbology = 20;
                break;
        }

        symbol.input_mode = 0;
        symbol.show_hrt = 1;
        // The font size comes from LowPixelCompat.getPixelSize, with FontSizeSupplier supplying
        // the sp-to-pixel conversion.
        symbol.fontsize = LowPixelCompat.Companion.getPixelSize(labelBarcode.getFontSize(), getResources().getDisplayMetrics(), new FontSizeSupplier(labelBarcode, this));
        // The height is truncated to an int and kept at least 1.
        symbol.height = RangesKt.coerceAtLeast((int) labelBarcode.getHeight(), 1);

        // Only color 1 sets a foreground colour; other values keep the library default.
        if (labelBarcode.getColor() == 1) {
            symbol.fgcolour = "FF0000FF".getBytes(StandardCharsets.US_ASCII);
        }

        final String textLocation = labelBarcode.getTextLocation();
        // NONE maps to 0 and TOP to 1; BOTTOM, null and any other value map to 2.
        final int locationValue = Objects.equals(textLocation, "NONE") ? 0 : Objects.equals(textLocation, "TOP") ? 1 : 2;
        int alignValue = 1;
        // An alignment not in this list keeps the default of 1, the same as CENTER.
        switch (labelBarcode.getTextAlignment()) {
            case "LEFT":
                alignValue = 0;
                break;
            case "CENTER":
                alignValue = 1;
                break;
            case "RIGHT":
                alignValue = 2;
                break;
            case "JUSTIFY":
                alignValue = 3;
                break;
        }

        symbol.scale = 2f;
        // 宽
        symbol.width = RangesKt.coerceAtLeast((int) (float) Math.rint(labelBarcode.getWidth()), 1);

        // A null prefix or suffix counts as empty; only the middle part is padded or cut by
        // formatContent.
        final String text = (labelBarcode.getPrefix() == null ? "" : labelBarcode.getPrefix()) + formatContent(labelBarcode.getContent()) + (labelBarcode.getSuffix() == null ? "" : labelBarcode.getSuffix());
        try {
            // On failure the bitmap stays null, so the image is cleared below.
            barcodeBitmap = JzInt.createBitmapWithText(symbol, text, Typeface.DEFAULT, true, true, locationValue, alignValue);
        } catch (Exception e) {
            KLog.e("createBarcode: generate bitmap failed", e);
        }

        ViewGroup.LayoutParams layoutParams = barcodeImage.getLayoutParams();
        if (layoutParams != null) {
            // The view size truncates the label size, unlike symbol.width, which rounds, and
            // FIT_XY stretches the bitmap to fill it.
            layoutParams.width = RangesKt.coerceAtLeast((int) labelBarcode.getWidth(), 1);
            layoutParams.height = RangesKt.coerceAtLeast((int) labelBarcode.getHeight(), 1);
        }

        barcodeImage.setImageBitmap(barcodeBitmap);
    }

    /**
     * 格式化内容，补全特定条码类型所需的位数
     *
     * @param content 原始内容
     * @return 处理后的内容
     */
    private String formatContent(String content) {
        LabelBarcode label = (LabelBarcode) getLabel().getValue();
        // With no label value, the content is returned unchanged, possibly null.
        if (label == null) return content;

        int targetLength;
        switch (label.getEncodeType()) {
            case "EAN8":
                targetLength = 7;
                break;
            case "UPC-E":
                targetLength = 7;
                break;
            case "EAN13":
                targetLength = 12;
                break;
            case "UPC-A":
                targetLength = 11;
                break;
            case "ITF":
                targetLength = 13;
                break;
            default:
                // CODE128, CODE39 等不需要强制补位，按原长度处理
                targetLength = content == null ? 0 : content.length();
                break;
        }

        // Null or blank content is treated as empty before padding.
        String cleanContent = content == null || StringsKt.isBlank(content) ? "" : content;

        // For EAN13, 12345 becomes 123450000000, and 1234567890123 is cut to 123456789012.
        if (cleanContent.length() >= targetLength) {
            // 长度足够或超出时，截取到目标长度
            return cleanContent.substring(0, targetLength);
        } else {
            // 长度不足，补 0
            StringBuilder sb = new StringBuilder(cleanContent);
            int needed = targetLength - cleanContent.length();
            for (int i = 0; i < needed; i++) {
                sb.append("0");
            }
            return sb.toString();
        }
    }


    /**
     * Multiplier in the fixed UPC-E width unit below.
     */
    private final static int TOLERANCE = 15;

    /**
     * 测量最小条码宽度
     */
    private int measureMinBarcodeWidth() {
        // Returning 1 on any failure path means no snapping.
        LabelBarcode labelBarcode = (LabelBarcode) getLabel().getValue();
        if (labelBarcode == null) {
            KLog.w(logTag, "measureMinBarcodeWidth: label.value is null");
            return 1;
        }

        if (Objects.equals(labelBarcode.getEncodeType(), "UPC-E")) {
            // The UPC-E unit is computed, not measured: at 200 dpi with factor 1 it is 8 × 15 × 1
            // = 120, and a factor of 3 is clamped to 2, giving 240.
            final float diff = AppRepository.INSTANCE.getSettingParam().getDpi() == 200 ? 8f : 12f;
            final float scale = RangesKt.coerceIn(labelBarcode.getMagnificationFactor(), 0.8f, 2f);
            final int result = (int) (diff * TOLERANCE * scale);
            KLog.i(logTag, "UPC-E detected. Calculated width: " + result + "px (Factor: " + scale + ")");
            return result;
        }

        final Bitmap bitmap;
        {
            // Other types are rendered with no text, at height 1 and scale 0.5, only to read the
            // bar pattern's natural width. UPC-E never reaches this switch.
            final JzintSymbol symbol = new JzintSymbol();
            switch (labelBarcode.getEncodeType()) {
                case "EAN8":
                    symbol.symbology = 13;
                    break;
                case "EAN13":
                    symbol.symbology = 13;
                    break;
                case "UPC-A":
                    symbol.symbology = 34;
                    break;
                case "ITF":
                    symbol.symbology = 89;
                    break;
                case "CODE39":
                    symbol.symbology = 8;
                    break;
                default:
                    symbol.symbology = 20;
            }
            symbol.input_mode = 0;
            symbol.show_hrt = 0;
            symbol.height = 1;
            symbol.scale = 0.5F;
            // The raw content is used here, not the padded form from formatContent. Exceptions
            // propagate to the callers, which catch them.
            bitmap = JzInt.createBitmap(symbol, labelBarcode.getContent());
        }
        if (bitmap == null) {
            KLog.e(logTag, "measureMinBarcodeWidth: create bitmap failed, content=" + labelBarcode.getContent());
            return 1;
        }

        final int bitmapWidth = bitmap.getWidth();

        final ViewParent parent = getParent();
        if (parent instanceof View) {
            final float gap = AppRepository.INSTANCE.getSettingParam().getDpi() == 200 ? 8 : 12;
            // The bitmap width is rescaled from the label width (times 8 at 200 dpi, else 12) to
            // the parent's pixel width: label width 40 at 200 dpi gives 320, so a 160px bitmap in
            // a 960px parent gives 160 × 960 / 320 = 480.
            final float labelPxWidth = RangesKt.coerceAtLeast(AppRepository.INSTANCE.getSettingParam().getLabelWidth() * gap, 1.0f);
            final int viewPxWidth = RangesKt.coerceAtLeast(((View) parent).getWidth(), 1);
            return RangesKt.coerceAtLeast((int) (bitmapWidth * viewPxWidth / labelPxWidth), 1);
        }
        // Before the view has a View parent there is no board width to scale by, so no snapping
        // happens.
        return 1;
    }

    @Override
    public void onChanged(Object label) {
        // Every new label value re-runs the full update and render.
        updateLabel((LabelBarcode) label);
    }
}
