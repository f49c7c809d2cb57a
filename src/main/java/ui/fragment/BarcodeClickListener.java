package ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.symenex.gprinter.R;
import com.symenex.gprinter.util.BarcodeUtil;
import com.symenex.gprinter.util.MessageUtil;

/**
 * A tap on a template barcode asks for new content and redraws it: on a label page the code is
 * drawn again in the same place (fixed-length codes must have their digit count), on a receipt
 * page the image and number are redrawn.
 */
class BarcodeClickListener implements View.OnClickListener {
    private final LabelTemplateFragment labelFragment;
    private final ReceiptTemplateFragment receiptFragment;
    private final BarcodeFormat format;
    private final View container;
    private final ImageView barcodeView;
    private final TextView numberView;
    private final int width;
    private final int height;
    private int left;
    private int top;
    private int rotation;
    private boolean showContent;

    BarcodeClickListener(LabelTemplateFragment fragment, BarcodeFormat format, View container, int width, int height,
                         int left, int top, int rotation, boolean showContent) {
        this.labelFragment = fragment;
        this.receiptFragment = null;
        this.format = format;
        this.container = container;
        this.barcodeView = null;
        this.numberView = container.findViewById(R.id.tv_barcode_num);
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
        this.rotation = rotation;
        this.showContent = showContent;
    }

    BarcodeClickListener(ReceiptTemplateFragment fragment, ImageView barcodeView, TextView numberView, int width,
                         int height, BarcodeFormat format) {
        this.labelFragment = null;
        this.receiptFragment = fragment;
        this.format = format;
        this.container = null;
        this.barcodeView = barcodeView;
        this.numberView = numberView;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onClick(View v) {
        final EditText input = new EditText(v.getContext());
        input.setText(numberView.getText());
        int digits = format == BarcodeFormat.EAN_8 ? 7 : format == BarcodeFormat.EAN_13 ? 12 : format == BarcodeFormat.UPC_A ? 11 : 0;
        if (digits > 0) {
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(digits)});
        }
        new AlertDialog.Builder(v.getContext())
                .setTitle(R.string.str_input_barcode)
                .setView(input)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        apply(input.getText().toString());
                    }
                })
                .setNegativeButton(R.string.str_cancel, null)
                .show();
    }

    private void apply(String content) {
        if (receiptFragment != null) {
            receiptFragment.renderBarcode(barcodeView, numberView, width, height, content, format);
            return;
        }
        String pattern = format == BarcodeFormat.EAN_8 ? "\\d{7,8}" : format == BarcodeFormat.EAN_13 ? "\\d{12,13}"
                : format == BarcodeFormat.UPC_A ? "\\d{11}" : "";
        if (pattern.length() > 0 && !BarcodeUtil.matches(content, pattern)) {
            MessageUtil.show(labelFragment.getActivity(), labelFragment.getString(R.string.str_barcode_length_incorrectly));
            return;
        }
        labelFragment.barcodePattern = pattern;
        labelFragment.pendingIndex = labelFragment.labelContainer.indexOfChild(container);
        labelFragment.labelContainer.removeView(container);
        try {
            labelFragment.drawBarcode(format, content, width, height, left, top, rotation, showContent);
        } catch (WriterException | IllegalArgumentException e) {
            Log.e("LabelTemplateFragment", "draw barcode failed", e);
            labelFragment.labelContainer.addView(container, labelFragment.pendingIndex);
            labelFragment.pendingIndex = -1;
        }
    }
}
