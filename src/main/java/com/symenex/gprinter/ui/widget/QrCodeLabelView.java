/*
 * Renders a QR code, Data Matrix or PDF417 label as a picture and lets the user edit its text or
 * resize it. updateLabel copies position, rotation and a black or red tint. When the content is
 * not empty, generateQrCode builds a zint symbol from the encode type and the prefix, content and
 * suffix, then scales the result to the label width. Tapping opens an input dialog that writes new
 * content and calls refreshAndNotify. Dragging the resize handle goes through QrResizeListener.
 */
package com.symenex.gprinter.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.printing.InputDialog;
import app.util.BitmapUtils;

import com.prideza.jzint.JzInt;
import com.prideza.jzint.JzintSymbol;
import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelQRCode;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;

import kotlin.Unit;

import xyz.mxlei.mvvmx.utils.KLog;
import xyz.mxlei.mvvmx.utils.ToastUtils;

@SuppressLint("ViewConstructor")
public final class QrCodeLabelView extends LabelItemView {
    private final String logTag = "ZYW";

    private final ImageView imageView = new ImageView(getContext());

    private int color = Color.BLACK;

    /**
     * Static accessor so QrResizeListener can reach the private image view.
     */
    public static final ImageView getImageView(QrCodeLabelView view) {
        return view.imageView;
    }

    private final void generateQrCode(@NotNull LabelQRCode label) {
        JzintSymbol jzintSymbol = new JzintSymbol();
        // Zint symbologies: 71 Data Matrix, 55 PDF417, 58 QR Code; input mode 2 is GS1, 0 is plain data
        switch (label.getEncodeType()) {
            case "GS1 DATA Matrix":
                jzintSymbol.symbology = 71;
                jzintSymbol.input_mode = 2;
                break;
            case "DATA Matrix":
                jzintSymbol.symbology = 71;
                jzintSymbol.input_mode = 0;
                break;
            case "PDF417":
                jzintSymbol.symbology = 55;
                jzintSymbol.input_mode = 0;
                break;
            // Any other encode type string is drawn as a QR Code.
            default:
                jzintSymbol.symbology = 58;
                jzintSymbol.input_mode = 0;
                break;
        }
        // No human-readable text under the symbol; the zint scale factor of 20 applies before the
        // bitmap is scaled again below.
        jzintSymbol.show_hrt = 0;
        jzintSymbol.scale = 20;
        // A null prefix or suffix counts as empty, so content "123" with prefix "A" and no suffix
        // encodes "A123".
        final Bitmap bitmap = JzInt.a(jzintSymbol, (label.getPrefix() == null ? "" : label.getPrefix()) + label.getContent() + (label.getSuffix() == null ? "" : label.getSuffix()));

        if (bitmap != null) {
            final String sz = String.format("width %d, height %d", Arrays.copyOf(new Object[]{bitmap.getWidth(), bitmap.getHeight()}, 2));
            System.out.println(sz);
            final ViewGroup.LayoutParams params = imageView.getLayoutParams();
            if (params != null) {
                // -2 is WRAP_CONTENT, so the view takes the size of the scaled bitmap set next.
                params.width = -2;
                params.height = -2;
            }
            // Width is fixed to the label width and height keeps the symbol's ratio, e.g. a
            // 400x200 bitmap on a 300-wide label becomes 300x150.
            imageView.setImageBitmap(BitmapUtils.scaleTo(bitmap,(int) label.getWidth(), (int)(bitmap.getHeight() * label.getWidth() / bitmap.getWidth())));
        } else {
            KLog.e(logTag, "二维码内容不正确");
            // A null bitmap means the content could not be encoded; the previous image stays and a
            // toast tells the user.
            ToastUtils.showShort(getContext().getString(R.string.please_input_true_qrcode), new Object[0]);
        }
    }

    /**
     * Applies the content of the supplied label.
     *
     * @param value the label to apply
     */
    @Override
    public void onChanged(Object value) { updateLabel((LabelQRCode) value); }

    public void updateLabel(@NotNull LabelQRCode label) {
        setX(label.getX());
        setY(label.getY());
        setRotation(label.getRotation());
        int selectColor = label.getColor() == 0 ? Color.BLACK : Color.RED;
        if (color != selectColor) {
            color = selectColor;
            if(selectColor == Color.BLACK) {
                imageView.setColorFilter(Color.TRANSPARENT);
            } else {
                imageView.setColorFilter(Color.RED);
            }
        }
        // Empty content leaves the previous symbol on screen.
        if (!TextUtils.isEmpty(label.getContent())) {
            // 显示二维码
            generateQrCode(label);
        }
    }


    //region Listener

    private static final void updateContent(@NotNull LabelQRCode label, @NotNull QrCodeLabelView view, String text) {
        label.setContent(text);
        view.refreshAndNotify();
    }

    @Override
    public void onSingleTap(@NotNull LabelItemView view, int x, int y) {
        LabelQRCode label = (LabelQRCode) getLabel().getValue();
        // Content type 3 is not edited by tap; other types get a dialog prefilled with the current
        // content.
        if (label.getContentType() != 3) {
            new InputDialog(view.getContext()).setInputText(label.getContent()).setInputHint(label.getContent())
                    .setDoneListener(text -> updateContent(label, QrCodeLabelView.this, (String) text)).show();
        }
    }

    //endregion Listener

    public QrCodeLabelView(@NotNull Context context, @NotNull LabelQRCode label) {
        super(context, label);
        setZoomAble(true);
        setExpandXAble(false);
        setExpandYAble(false);
        // The first callback resizes while keeping the aspect ratio; the second calls
        // refreshAndNotify.
        this.setupDragListener(new QrResizeListener(label, QrCodeLabelView.this),
                () -> {
                    refreshAndNotify();
                    return Unit.INSTANCE;
                }
        );
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        setContentView(imageView);
    }
}
