/*
 * A print-settings dialog that gathers two numeric fields, a page range, a rotation and a copy
 * count, and hands them to a five-argument callback. The constructor inflates the layout and fills
 * the two fields from its arguments. A spinner can overwrite those fields from a preset table, and
 * four views act as rotation choices. Tapping the range label opens PageRangeDialog, whose result
 * comes back through RangeListener into rangeStart and rangeEnd and refreshes the label. The
 * submitting view reads every setting, falls back to hints or defaults for blank fields, dismisses
 * the dialog, then invokes the callback.
 */
package app.printing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.R;
import app.databinding.PrintPdfParamBaseBinding;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * 打印设置弹窗
 */
public final class PrintSettingsDialog extends AlertDialog implements AdapterView.OnItemSelectedListener {
    private final PrintPdfParamBaseBinding binding;
    /**
     * Receives the range text, the two field values, the rotation in degrees and the copy count.
     */
    private final Function5 resultListener;
    private final int pageCount;
    /**
     * Spinner presets indexed by position; entry 0 is never copied, because position 0 leaves the
     * fields editable.
     */
    private final Pair[] presets;

    private int rangeStart;
    private int rangeEnd;
    /**
     * Degrees, one of 0, 90, 180 or 270; it starts at 0, so the first rotation view is selected
     * initially.
     */
    private int rotation;

    public PrintSettingsDialog(Context context, int startNum, int printNum, int pageCount, Function5 resultListener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(resultListener, "listener");
        this.pageCount = pageCount;
        this.resultListener = resultListener;
        this.rangeStart = 1;
        this.rangeEnd = 1;

        this.presets = new Pair[]{
                new Pair(0, 0),
                new Pair(100, 150),
                new Pair(76, 120),
                new Pair(100, 100),
                new Pair(50, 50),
                new Pair(30, 55),
                new Pair(40, 30),
                new Pair(80, 40)
        };

        binding = (PrintPdfParamBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_print_pdf_param, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                boolean editable;
                // A preset position copies both numbers and locks the fields; position 0, or any
                // position past the table, unlocks them and keeps what they hold. For example,
                // position 1 writes "100" and "150" and disables both fields.
                if (position > 0 && position < presets.length) {
                    Pair arg = presets[position];
                    binding.firstInput.setText(String.valueOf(((Number) arg.getFirst()).intValue()));
                    binding.secondInput.setText(String.valueOf(((Number) arg.getSecond()).intValue()));
                    editable = false;
                } else {
                    editable = true;
                }
                binding.firstInput.setEnabled(editable);
                binding.secondInput.setEnabled(editable);
            }

            public void onNothingSelected(AdapterView<?> parent) {}
        });

        updateRotationButtons();

        // These four views serve as rotation buttons for 0, 90, 180 and 270 degrees, in that
        // order.
        binding.titleText.setOnClickListener(v -> onRotation0Clicked(this, v));
        binding.unitText.setOnClickListener(v -> onRotation90Clicked(this, v));
        binding.hintText.setOnClickListener(v -> onRotation180Clicked(this, v));
        binding.descriptionText.setOnClickListener(v -> onRotation270Clicked(this, v));

        // The range starts as the whole document, from 1 to pageCount.
        this.rangeStart = 1;
        this.rangeEnd = pageCount;
        updateRangeLabel();

        binding.statusText.setOnClickListener(v -> onRangeClicked(context, this, v));
        // The view bound as confirmButton only dismisses, and the view bound as cancelButton
        // submits the settings.
        binding.confirmButton.setOnClickListener(v -> onCancelClicked(this, v));
        binding.cancelButton.setOnClickListener(v -> onDoneClicked(this, v));

        // Initial values for the two fields; a later selection of a spinner preset replaces them.
        binding.firstInput.setText(String.valueOf(startNum));
        binding.secondInput.setText(String.valueOf(printNum));
        setView(binding.getRoot());
    }

    /**
     * Uses spaced dashes: with 10 pages, 1 to 10 shows "1 - 10", 4 to 4 shows "4", and 2 to 5
     * shows "2 - 5".
     */
    private void updateRangeLabel() {
        TextView rangeLabel = binding.statusText;
        if (rangeStart == 1 && rangeEnd == pageCount) {
            rangeLabel.setText("1 - " + pageCount);
        } else if (rangeStart == rangeEnd) {
            rangeLabel.setText(String.valueOf(rangeStart));
        } else {
            rangeLabel.setText(rangeStart + " - " + rangeEnd);
        }
    }

    /**
     * Exactly one view is selected for each of the four rotation values.
     */
    private void updateRotationButtons() {
        binding.titleText.setSelected(rotation == 0);
        binding.unitText.setSelected(rotation == 90);
        binding.hintText.setSelected(rotation == 180);
        binding.descriptionText.setSelected(rotation == 270);
    }

    private static final void onRotation0Clicked(PrintSettingsDialog this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.rotation = 0;
        this$0.updateRotationButtons();
    }

    private static final void onRotation90Clicked(PrintSettingsDialog this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.rotation = 90;
        this$0.updateRotationButtons();
    }

    private static final void onRotation180Clicked(PrintSettingsDialog this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.rotation = 180;
        this$0.updateRotationButtons();
    }

    private static final void onRotation270Clicked(PrintSettingsDialog this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.rotation = 270;
        this$0.updateRotationButtons();
    }

    private static final void onRangeClicked(Context context, PrintSettingsDialog this$0, View v) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The sub-dialog opens at the current range; on confirm, RangeListener writes the new pair
        // back into this dialog.
        new PageRangeDialog(context, this$0.pageCount, this$0.rangeStart, this$0.rangeEnd, new RangeListener(this$0)).show();
    }

    private static final void onCancelClicked(PrintSettingsDialog this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    private static final void onDoneClicked(PrintSettingsDialog this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A blank field falls back to its hint text, and the result is later passed to
        // Integer.parseInt.
        String remark = StringsKt.trim(this$0.binding.firstInput.getText().toString()).toString();
        if (remark.length() == 0) {
            remark = this$0.binding.firstInput.getHint().toString();
        }

        String number = StringsKt.trim(this$0.binding.secondInput.getText().toString()).toString();
        if (number.length() == 0) {
            number = this$0.binding.secondInput.getHint().toString();
        }

        // Range text for the callback: "all" for the whole document, a single number for one page,
        // otherwise "start-end" without spaces, so 2 to 5 gives "2-5".
        String range;
        if (this$0.rangeStart == 1 && this$0.rangeEnd == this$0.pageCount) {
            range = "all";
        } else if (this$0.rangeStart == this$0.rangeEnd) {
            range = String.valueOf(this$0.rangeStart);
        } else {
            range = this$0.rangeStart + "-" + this$0.rangeEnd;
        }

        // Copies default to 1 when the field is blank or not an int, so "3" gives 3 and "x" gives
        // 1.
        String copiesText = StringsKt.trim(this$0.binding.thirdInput.getText().toString()).toString();
        if (copiesText.length() == 0) {
            copiesText = "1";
        }
        Integer parsed = StringsKt.toIntOrNull(copiesText);
        int copies = parsed != null ? parsed.intValue() : 1;

        // The dialog is dismissed before the two fields are parsed and the values are handed to
        // resultListener.
        this$0.dismiss();
        this$0.resultListener.invoke(range, Integer.parseInt(remark), Integer.parseInt(number), this$0.rotation, copies);
    }

    /**
     * Left empty; spinner selections go to the anonymous listener registered in the constructor.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Adapts this dialog to the two-argument callback that PageRangeDialog expects. invoke unboxes
     * the page numbers, stores them on the owning dialog, refreshes its label and returns Unit.
     */
    static final class RangeListener extends Lambda implements Function2 {
        final PrintSettingsDialog dialog;

        RangeListener(PrintSettingsDialog dialog) {
            super(2);
            this.dialog = dialog;
        }

        public final void onRangeSelected(int start, int end) {
            dialog.rangeStart = start;
            dialog.rangeEnd = end;
            dialog.updateRangeLabel();
        }

        @Override
        public Object invoke(Object start, Object end) {
            onRangeSelected(((Number) start).intValue(), ((Number) end).intValue());
            return Unit.INSTANCE;
        }
    }
}
