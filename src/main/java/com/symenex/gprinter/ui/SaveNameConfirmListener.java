package com.symenex.gprinter.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.symenex.gprinter.R;
import com.symenex.gprinter.model.PrinterParameter;
import com.symenex.gprinter.model.UnitEntity;
import com.symenex.gprinter.util.MessageUtil;
import com.symenex.gprinter.util.PrinterLanguage;
import com.symenex.gprinter.util.TemplateParser;

import java.io.File;

/**
 * Saves the barcode under the typed name (BarCode/<name>.plist): one barcode or QR code unit with
 * the shown content and the texts above and below it, and the current print settings.
 */
class SaveNameConfirmListener implements DialogInterface.OnClickListener {
    private final DisplayBarCodeActivity activity;
    private final EditText nameEditText;

    SaveNameConfirmListener(DisplayBarCodeActivity activity, EditText nameEditText) {
        this.activity = activity;
        this.nameEditText = nameEditText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = nameEditText.getText().toString().trim();
        if (name.length() == 0) {
            MessageUtil.show(activity, activity.getString(R.string.str_save_failure));
            return;
        }
        boolean esc = activity.printerType == PrinterLanguage.ESC;
        PrinterParameter template = activity.printerParameter != null ? activity.printerParameter
                : esc ? TemplateParser.createEscParameter(activity) : TemplateParser.createTscParameter(activity);
        String content = activity.barcodeNumView.getText().toString();
        String top = activity.topTextEdit.getVisibility() == View.VISIBLE ? activity.topTextEdit.getText().toString() : "";
        String bottom = activity.bottomTextEdit.getVisibility() == View.VISIBLE ? activity.bottomTextEdit.getText().toString() : "";
        UnitEntity unit = activity.barcodeFormat == BarcodeFormat.QR_CODE
                ? TemplateParser.createQrCodeUnit(content, 4, "L", "A", 0, 16, 16, top, bottom, activity.printerType)
                : TemplateParser.createBarcodeUnit(content, codeType(activity.barcodeFormat), 40, 1, 2, 0, 4, 16, 16, top, bottom);
        // the editor shows a saved unit's content when it reopens it, for barcodes as well
        unit.setContent(content);
        template.getUnit().clear();
        template.addUnit(unit);
        String path = "BarCode" + File.separator + name + ".plist";
        boolean saved = esc ? TemplateParser.saveEscTemplate(activity, template, path)
                : TemplateParser.saveTscTemplate(activity, template, path);
        MessageUtil.show(activity, activity.getString(saved ? R.string.str_save_success : R.string.str_save_failure));
    }

    /** The code type names a saved barcode template uses. */
    static String codeType(BarcodeFormat format) {
        switch (format) {
            case EAN_8:
                return "EAN8";
            case EAN_13:
                return "EAN13";
            case UPC_A:
                return "UPCA";
            case ITF:
                return "ITF";
            case CODE_39:
                return "CODE39";
            default:
                return "CODE128";
        }
    }
}
