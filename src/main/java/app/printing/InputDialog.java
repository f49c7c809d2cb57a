/*
 * A dialog pinned to the bottom of the screen that collects text, checks it after every edit, and
 * hands it to callbacks. The constructor inflates the layout, registers the dialog itself as the
 * text watcher and wires the confirm button. After each change, afterTextChanged checks the
 * numeric range and the length, enables or disables confirm, and forwards the text to
 * textChangeListener. Pressing confirm dismisses the dialog first and then passes the final text
 * to doneListener. Setters return this so they can be chained before show().
 */
package app.printing;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Consumer;

import app.R;

/**
 * 底部输入弹窗
 */
public class InputDialog extends AlertDialog implements TextWatcher {
    /**
     * 文本框
     */
    private final EditText editText;
    /**
     * 确定按钮
     */
    private final Button confirmButton;
    /**
     * 提示文本
     */
    private final TextView messageView;

    /**
     * Inclusive bounds, checked only when the input type carries a number class or flag; the
     * defaults accept every int.
     */
    private int minValue = Integer.MIN_VALUE;
    private int maxValue = Integer.MAX_VALUE;
    /**
     * Length bounds read by afterTextChanged; the defaults impose no limit.
     */
    private int minLength = 0;
    private int maxLength = Integer.MAX_VALUE;
    /**
     * Receives the text on every afterTextChanged call, including calls where the text fails
     * validation; may be null.
     */
    private Consumer textChangeListener;
    /**
     * Receives the final text when confirm is pressed; set through setDoneListener.
     */
    private Consumer doneListener;

    public InputDialog(Context context) {
        this(context, null);
    }

    /**
     * The listener passed here becomes textChangeListener; the one-argument constructor passes
     * null.
     */
    public InputDialog(Context context, Consumer listener) {
        super(context, R.style.InputDialog);
        textChangeListener = listener;
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.dialog_text_input, null, false);
        editText = inflatedView.findViewById(R.id.edit1);
        messageView = inflatedView.findViewById(R.id.tv_input_title);
        confirmButton = inflatedView.findViewById(R.id.btn_ok);

        editText.addTextChangedListener(this);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (doneListener != null) {
                    doneListener.accept(editText.getText().toString());
                }
            }
        });
        setView(inflatedView);
        // 允许弹窗中的输入框弹出软键盘
        getWindow().clearFlags(131072);
    }

    public InputDialog setDoneListener(Consumer listener) {
        doneListener = listener;
        return this;
    }

    @Override
    public void show() {
        // The window is fetched before super.show() but its attributes are changed after it, so
        // full width and bottom gravity apply to the dialog as shown.
        Window window = getWindow();
        super.show();
        editText.requestFocus();
        // The keyboard request is delayed 100 ms after requestFocus so that it runs once the field
        // holds focus.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
            }
        }, 100L);
        if (window != null) {
            WindowManager.LayoutParams attrs = window.getAttributes();
            // Spans the full screen width and sits on the bottom edge with no vertical offset.
            attrs.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            attrs.gravity = Gravity.BOTTOM;
            attrs.y = 0;
            window.setAttributes(attrs);
        }
    }

    public InputDialog setTipText(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    public EditText getEditText() {
        return editText;
    }

    public InputDialog setInputText(CharSequence text) {
        editText.setText(text);
        return this;
    }

    public InputDialog setInputHint(CharSequence hint) {
        editText.setHint(hint);
        return this;
    }

    public InputDialog setInputType(int inputType) {
        editText.setInputType(inputType);
        return this;
    }

    /**
     * A count of 1 switches to single-line mode; any other count, including 0, turns single-line
     * off and caps the visible lines at that count.
     */
    public InputDialog setMaxLines(int lines) {
        if (lines == 1) {
            editText.setSingleLine(true);
        } else {
            editText.setSingleLine(false);
            editText.setMaxLines(lines);
        }
        return this;
    }

    /**
     * Bounds are read only on the next text change, so text already entered is not rechecked until
     * it is edited.
     */
    public InputDialog setValueRange(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        return this;
    }

    /**
     * Length is enforced by removing the last character of a non-empty value longer than
     * maxLength; a non-empty value shorter than minLength disables the confirm button.
     * The edit re-enters afterTextChanged, so trimming repeats until the
     * length fits or the text is empty. For example, with maxLength 4, typing "12345" leaves
     * "1234".
     */
    public InputDialog setLengthRange(int minLength, int maxLength) {
        this.minLength = minLength;
        this.maxLength = maxLength;
        return this;
    }

    /**
     * Replaces any listener given to the constructor.
     */
    public InputDialog setTextChangeListener(Consumer listener) {
        textChangeListener = listener;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String value = s.toString();
        boolean valid = true;

        // 数字输入时校验数值范围
        if ((editText.getInputType() & (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL)) > 0) {
            try {
                int number = Integer.parseInt(value);
                valid = number >= minValue && number <= maxValue;
            } catch (Exception e) {
                confirmButton.setEnabled(false);
                valid = false;
            }
        }

        // Both length checks are skipped for empty text, so with minLength 3 an empty field does
        // not by itself disable confirm.
        if (!value.isEmpty() && value.length() > maxLength) {
            s.delete(s.length() - 1, s.length());
        } else if (!value.isEmpty() && value.length() < minLength) {
            valid = false;
        }

        // When a character was trimmed, the nested call for the shorter text has already run; this
        // outer call then sets the button and notifies the listener using the longer text it read
        // at the start.
        confirmButton.setEnabled(valid);
        if (textChangeListener != null) {
            textChangeListener.accept(value);
        }
    }
}
