/*
 * Reads a name, width and height from a three-field form and fills a version-6 LabelBoard from
 * them. If both sizes are in range, it stores the board's text in a new LabelBoardEntity, opens
 * LabelEditActivity with it and finishes. A width outside 10–220 or a height outside 10–9999 shows
 * a toast and leaves the form open for another try.
 */
package com.symenex.gprinter.ui.activity;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.base.BaseActivity;
import com.symenex.gprinter.entity.LabelBoard;
import com.symenex.gprinter.entity.db.LabelBoardEntity;

import java.util.Arrays;

import app.databinding.SettingsFormBinding;

import kotlin.text.StringsKt;

import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.utils.ToastUtils;

public final class NewBoardActivity extends BaseActivity<SettingsFormBinding, BaseViewModel> {
    @Override
    public int initContentView(Bundle bundle) {
        return 2131492913;
    }

    @Override
    public void initData() {
        super.initData();
        SettingsFormBinding settingsFormBinding = this.binding;

        // All reading and checking happen on each tap, so after a rejected value the user can edit
        // the form and submit again.
        settingsFormBinding.submitButton.setOnClickListener(view -> {
            LabelBoardEntity labelBoardEntity = new LabelBoardEntity();
            LabelBoard labelBoard = new LabelBoard();
            labelBoard.setVersion(6);
            // Empty fields fall back to the hint text
            String name = StringsKt.trim((CharSequence) NewBoardActivity.this.binding.firstInput.getText().toString()).toString();
            labelBoard.setName(name.length() == 0 ? NewBoardActivity.this.binding.firstInput.getHint().toString() : name);
            String widthText = StringsKt.trim((CharSequence) NewBoardActivity.this.binding.secondInput.getText().toString()).toString();
            // The text must parse as an int, e.g. "40" gives 40. Text like "40.5" does not parse
            // and is treated as out of range.
            labelBoard.setWidth(parseSize(widthText.length() == 0 ? NewBoardActivity.this.binding.secondInput.getHint().toString() :
                    widthText));
            // Surrounding spaces are trimmed first: for example, "  50 " becomes "50" and gives a
            // height of 50.
            String heightText = StringsKt.trim((CharSequence) NewBoardActivity.this.binding.thirdInput.getText().toString()).toString();
            labelBoard.setHeight(parseSize(heightText.length() == 0 ? NewBoardActivity.this.binding.thirdInput.getHint().toString() :
                    heightText));
            // Width is checked before height, so when both are out of range only the width message
            // shows. Both bounds are inclusive: 10 and 220 pass, while 9 and 221 fail.
            if (labelBoard.getWidth() < 10 || labelBoard.getWidth() > 220) {
                String string = getString(2131820966);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The message template gets the two bounds, 10 and 220, as its format arguments.
                String format = String.format(string, Arrays.copyOf(new Object[]{10, 220}, 2));
                Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
                ToastUtils.showShort(format, new Object[0]);
                return;
            } else if (labelBoard.getHeight() < 10 || labelBoard.getHeight() > 9999) {
                String heightTemplate = getString(2131820965);
                Intrinsics.checkNotNullExpressionValue(heightTemplate, "getString(...)");
                String heightMessage = String.format(heightTemplate, Arrays.copyOf(new Object[]{10, 9999}, 2));
                Intrinsics.checkNotNullExpressionValue(heightMessage, "format(this, *args)");
                ToastUtils.showShort(heightMessage, new Object[0]);
                return;
            } else {
                // Only the text from labelBoard.toString() goes into the entity through setJson;
                // no other entity field is set here.
                labelBoardEntity.setJson(labelBoard.toString());
                LabelEditActivity.Companion.start(NewBoardActivity.this, labelBoardEntity);
                // Finishing takes the form off the back stack, so going back from the editor does
                // not return to it.
                NewBoardActivity.this.finish();
            }
        });
    }

    /**
     * Returns 0 for any text that is not a whole int, including overflow such as "99999999999".
     * Since 0 is below the minimum of 10, such input always ends in the range toast.
     */
    private static int parseSize(String text) {
        Integer value = StringsKt.toIntOrNull(text);
        return value == null ? 0 : value;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
