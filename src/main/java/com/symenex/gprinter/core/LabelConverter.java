/*
 * Rescales a label board's elements between two unit systems and migrates saved boards from older
 * format versions. convertToUnit computes a ratio from the board's size and its on-screen pixel
 * size, then multiplies each element's position and positive sizes by it inside an Observable.
 * upgradeLabel runs the version steps in order, each gated on the board's version.
 * Millimetre-to-pixel conversions go through dpToPx, which reads display metrics from the
 * application context held by AppRepository.
 */
package com.symenex.gprinter.core;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

import com.symenex.gprinter.entity.Label;
import com.symenex.gprinter.entity.LabelBarcode;
import com.symenex.gprinter.entity.LabelBoard;
import com.symenex.gprinter.entity.LabelDate;
import com.symenex.gprinter.entity.LabelForm;
import com.symenex.gprinter.entity.LabelFormItem;
import com.symenex.gprinter.entity.LabelImage;
import com.symenex.gprinter.entity.LabelQRCode;
import com.symenex.gprinter.entity.LabelShape;
import com.symenex.gprinter.entity.LabelText;

import app.config.AppRepository;

import app.util.LowPixelCompat;

import io.reactivex.rxjava3.core.Observable;

import java.util.Set;

public final class LabelConverter {

    public static final LabelConverter INSTANCE = new LabelConverter();

    private LabelConverter() {
    }

    /**
     * 按照指定单位转换标签尺寸
     *
     * @param label 要转换的标签
     * @param unit  要转换的单位
     */
    public Observable convertToUnit(final LabelBoard label, final int unit) {
        Intrinsics.checkNotNullParameter(label, "label");
        final Observable labelObservable;

        // When the board is already in the requested unit it is emitted as is, without computing
        // the on-screen size.
        if (label.getUnit() == unit) {
            labelObservable = Observable.just(label);
        } else {
            float ratio;

            // 设置屏幕上像素的宽度和高度
            label.setWidthOnScreen(LowPixelCompat.Companion.getLabelWidthPx(label, new LabelWidthSupplier(label)));
            label.setHeightOnScreen(LowPixelCompat.Companion.getLabelHeight(label, new LabelHeightSupplier(label)));

            switch (unit) {
                case 0:
                    // 比例为 标签宽度 / 屏幕上的宽度
                    ratio = label.getWidth() / label.getWidthOnScreen();
                    break;
                // Example for unit 1: a board 40 wide drawn 400 pixels wide gives a ratio of 10,
                // so an element at x 12 moves to x 120.
                case 1:
                    // 比例为 屏幕上的宽度 / 标签宽度
                    ratio = label.getWidthOnScreen() / label.getWidth();
                    break;
                // Any other unit leaves sizes unchanged, yet the board is still marked with that
                // unit below.
                default:
                    ratio = 1.0f;
            }

            // The element loops run inside create, so scaling happens on each subscription rather
            // than when this method returns.
            labelObservable = Observable.create(emitter -> {
                for (LabelText labelText : label.getLabelTexts()) {
                    scaleLabel(labelText, ratio);
                }

                for (LabelBarcode barcode : label.getLabelBarcodes()) {
                    scaleLabel(barcode, ratio);
                }

                for (LabelQRCode qrCode : label.getLabelQRCodes()) {
                    scaleLabel(qrCode, ratio);
                }

                for (LabelDate labelDate : label.getLabelDates()) {
                    scaleLabel(labelDate, ratio);
                }

                for (LabelImage labelImage : label.getLabelImages()) {
                    scaleLabel(labelImage, ratio);
                }

                for (LabelForm labelForm : label.getLabelForms()) {
                    scaleLabel(labelForm, ratio);
                }

                for (LabelShape labelShape : label.getLabelShapes()) {
                    scaleLabel(labelShape, ratio);
                }

                label.setUnit(unit);

                emitter.onNext(label);
                emitter.onComplete();
            });
        }

        return labelObservable;
    }

    /**
     * Position is always scaled; width and height only when positive, so zero or negative sizes
     * stay as they are.
     */
    private Label scaleLabel(Label label, float scaleRatio) {
        label.setX(label.getX() * scaleRatio);
        label.setY(label.getY() * scaleRatio);

        if (label.getWidth() > 0.0F) {
            label.setWidth(label.getWidth() * scaleRatio);
        }

        if (label.getHeight() > 0.0F) {
            label.setHeight(label.getHeight() * scaleRatio);
        }

        return label;
    }

    /**
     * upgradeToV5 must run first, because upgradeToV6 sets the version to 6, after which the v5
     * step would skip its font scaling.
     */
    public LabelBoard upgradeLabel(LabelBoard label) {
        Intrinsics.checkNotNullParameter(label, "label");
        upgradeToV5(label);
        upgradeToV6(label);
        return label;
    }

    private void upgradeToV5(final LabelBoard label) {
        // A missing version is treated as 1, so a board without one goes through every upgrade.
        final int v = label.getVersion() != null ? label.getVersion() : 1;
        if (v < 5) {
            // 比例为 标签宽度(毫米转像素) / 屏幕可用宽度(去掉左右各 20dp)
            final DisplayMetrics metrics = AppRepository.INSTANCE.getContext().getResources().getDisplayMetrics();
            // Usable width is the screen width in pixels minus 40dp, a 20dp margin on each side.
            final float widthDp = (metrics.widthPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.f, metrics));
            // Example: a 50 mm board at 254 dpi is 500 px; on a 1080 px screen at density 2.75 the
            // usable width is 1080 - 110 = 970, giving a ratio of about 0.515.
            final float ratio = dpToPx(label.getWidth()) / widthDp;
            Log.i("[dbg] v5 scale", String.valueOf(ratio));
            // 按比例缩放文本字号
            for (final LabelText text : label.getLabelTexts()) {
                // The cast truncates toward zero, so font size 20 times 0.515 becomes 10.
                text.setFontSize((int) (text.getFontSize() * ratio));
                Log.i("[dbg] v5 " + text.getContent(), String.valueOf((int) (text.getFontSize() * ratio)));
            }
            for (final LabelBarcode barcode : label.getLabelBarcodes()) {
                barcode.setFontSize((int) (barcode.getFontSize() * ratio));
            }
            label.setVersion(5);
        }
    }

    private void upgradeToV6(final LabelBoard label) {
        // v is read once here and also gates the form loop below, which runs after setVersion(6),
        // so form conversion follows the board's original version.
        final int v = label.getVersion() != null ? label.getVersion() : 1;
        if (v < 6) {
            for (final LabelText text : label.getLabelTexts()) {
                // v5 只有 粗, 斜, 删除线, 下划线, 反白, 自增, 批量导入 信息
                // 依次转为 fontStyle 对应值
                if (Boolean.TRUE.equals(text.isBold())) {
                    text.setFontStyle(text.getFontStyle() | 0x1);
                }
                if (Boolean.TRUE.equals(text.isItalic())) {
                    text.setFontStyle(text.getFontStyle() | 0x4);
                }
                if (Boolean.TRUE.equals(text.isThru())) {
                    text.setFontStyle(text.getFontStyle() | 0x8);
                }
                if (Boolean.TRUE.equals(text.isUnderline())) {
                    text.setFontStyle(text.getFontStyle() | 0x2);
                }
                if (text.getFontColor() != null && text.getFontColor() == 0xffffffff) {
                    text.setFontStyle(text.getFontStyle() | 0x10);
                }
                // Increment wins: a text that both increments and binds Excel gets content type 2.
                if (Boolean.TRUE.equals(text.isIncrease())) {
                    text.setContentType(2);
                } else if (Boolean.TRUE.equals(text.isBindExcel())) {
                    text.setContentType(3);
                }
                // Older spacing and increment fields are copied only when present, so null values
                // leave the newer fields as they are.
                if (text.getHorizontalSpace() != null) {
                    text.setLetterSpace(text.getHorizontalSpace());
                }
                if (text.getVerticalSpace() != null) {
                    text.setLineSpace(text.getVerticalSpace());
                }
                if (text.getIncrease() != null) {
                    text.setInc(text.getIncrease());
                }
            }
            for (final LabelBarcode barcode : label.getLabelBarcodes()) {
                if (barcode.getIncrement() != null) {
                    barcode.setInc(barcode.getIncrement());
                }
            }
            for (final LabelQRCode qrcode : label.getLabelQRCodes()) {
                if (qrcode.getIncrement() != null) {
                    qrcode.setInc(qrcode.getIncrement());
                }
            }
            label.setVersion(6);
        }
        // 表格内容转为单元格文本
        for (final LabelForm form : label.getLabelForms()) {
            // Forms whose content map is null or empty are skipped; the content map itself stays
            // in place after conversion.
            if (v < 6 && !(form.getContents() == null || form.getContents().isEmpty())) {
                // A text size of zero or less falls back to 16.
                int fontSize = form.getTextSize() > 0 ? form.getTextSize() : 16;
                Set<Integer> keys = form.getContents().keySet();
                for (Integer index : keys) {
                    String content = form.getContents().get(index);
                    if (!(content == null || content.length() == 0)) {
                        // Keys are row-major cell indexes: with 3 columns, index 7 gives (7 / 3, 7
                        // % 3) = (2, 1).
                        final LabelFormItem item = new LabelFormItem(index / form.getColumnCount(), index % form.getColumnCount());
                        final LabelText textItem = new LabelText();
                        textItem.setContent(content);
                        textItem.setFontSize(fontSize);
                        textItem.setEnable(false);
                        item.setTextItem(textItem);
                        form.getItems().add(item);
                    }
                }
            }
        }
    }

    /**
     * Converts a length in millimetres to pixels with COMPLEX_UNIT_MM, px = mm × xdpi / 25.4,
     * using the application context's display metrics.
     */
    public float dpToPx(int mm) {
        final Resources r = AppRepository.INSTANCE.getContext().getResources();

        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mm, r.getDisplayMetrics());
    }
}
