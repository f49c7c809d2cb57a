/*
 * Shows an input dialog with one EditText, a title and an OK button, pinned to the bottom of the
 * screen, and checks each edit to decide whether OK is enabled. The setters set the title,
 * content, hint, input type, line count and the numeric and length limits, and each returns the
 * dialog so calls can be chained. Every text change goes through afterTextChanged. It checks the
 * value range when the input type has numeric bits, drops text past the maximum length, updates
 * the button and passes the text to inputListener. Pressing OK dismisses the dialog and hands the
 * final text to inputListenerFinal.
 */
package com.symenex.gprinter.ui.dialog;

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

import com.symenex.gprinter.R;

/**
 * 通用输入弹出框
 *
 */
public class TextInputDialog extends AlertDialog implements TextWatcher {

    /**
     * If the EditText's input type has any of these bits, afterTextChanged requires the text to
     * parse as an int inside the value range.
     */
    private static final int NUMBER_FLAG = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL;

    private final TextView tvInputTitle;

    /**
     * Inclusive bounds for the parsed value, checked only for numeric input types; the defaults
     * admit every int.
     */
    private int inputValueMin = Integer.MIN_VALUE;
    private int inputValueMax = Integer.MAX_VALUE;
    /**
     * Inclusive length bounds, checked only for non-empty text; the upper bound is enforced by
     * deleting the last character.
     */
    private int inputLengthMin = 0;
    private int inputLengthMax = Integer.MAX_VALUE;

    private final EditText editText;
    private final Button okButton;
    //监听输入内容变化，需要对数字的大小进行判断时，可以使用。
    private Consumer<String> inputListener;
    //对输入内容进行最终确定的监听器
    private Consumer<String> inputListenerFinal;

    public TextInputDialog(Context context) {
        this(context, null);
    }

    public TextInputDialog(Context context, Consumer<String> inputListener) {
        super(context, R.style.BottomDialogStyle);
        this.inputListener = inputListener;

        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.dialog_text_input, null, false);
        editText = view.findViewById(R.id.edit1);
        tvInputTitle = view.findViewById(R.id.tv_input_title);
        okButton = view.findViewById(R.id.btn_ok);
        // The dialog itself watches the text, so any setText, including setInputContent, runs
        // validation and calls the change listener.
        editText.addTextChangedListener(this);

        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed first and then the current text is passed on; with no
                // final listener set, OK only closes the dialog.
                dismiss();
                if (null != inputListenerFinal) {
                    inputListenerFinal.accept(editText.getText().toString());
                }
            }
        });

        setView(view);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window take input-method focus, so the
        // soft keyboard can open for the EditText.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    public TextInputDialog setInputTitle(CharSequence inputTitle) {
        tvInputTitle.setText(inputTitle);
        return this;
    }

    /**
     * Validation runs at this call against the input type and limits set so far; limits set after
     * it are checked only at the next edit.
     */
    public TextInputDialog setInputContent(CharSequence content) {
        editText.setText(content);
        return this;
    }

    public TextInputDialog setInputHint(CharSequence content) {
        editText.setHint(content);
        return this;
    }

    public TextInputDialog setInputValueRange(int min, int max) {
        inputValueMin = min;
        inputValueMax = max;
        return this;
    }


    public TextInputDialog setInputLengthRange(int min, int max) {
        inputLengthMin = min;
        inputLengthMax = max;
        return this;
    }

    public TextInputDialog setInputType(int inputType) {
        editText.setInputType(inputType);
        return this;
    }

    /**
     * A value of 1 switches to single-line mode; any other value allows wrapping up to that many
     * lines.
     */
    public TextInputDialog setInputMaxLine(int maxLine) {
        if (maxLine == 1) {
            editText.setSingleLine(true);
        } else {
            editText.setSingleLine(false);
            editText.setMaxLines(maxLine);
        }
        return this;
    }

    @Override
    public void show() {
        // The window is fetched before super.show(), but its attributes are changed after it,
        // stretching the dialog to full width and pinning it to the bottom edge.
        Window window = getWindow();
        super.show();
        // Focus is requested at once, but the keyboard is asked for 100 ms later on the view's
        // handler, after the dialog window has had time to attach.
        editText.requestFocus();
        //显示软键盘
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 100);

        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            lp.y = 0;
            window.setAttributes(lp);
        }
    }

    /**
     * Replaces the listener passed to the constructor; it is called on every text change, after
     * the button state is set.
     */
    public TextInputDialog setInputListener(Consumer<String> inputListener) {
        this.inputListener = inputListener;
        return this;
    }

    public TextInputDialog setInputListenerFinal(Consumer<String> inputListener) {
        this.inputListenerFinal = inputListener;
        return this;
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String string = s.toString();

        boolean enable = true;

        // Example with range 1..100: "250" parses but is out of range, and "abc", "1.5" or empty
        // text fail parseInt, so each leaves the button disabled.
        if (((editText.getInputType()) & NUMBER_FLAG) > 0) {
            enable = false;
            try {
                int inputValue = Integer.parseInt(string);
                if (inputValue >= inputValueMin && inputValue <= inputValueMax) {
                    enable = true;
                }
            } catch (Exception e) {
                okButton.setEnabled(false);
                enable = false;
            }
        }
        // Empty text skips both length checks, so only a numeric input type can disable the button
        // for it.
        if (!string.isEmpty()) {
            if (string.length() > inputLengthMax) {
                // The last character is dropped. This delete runs the watcher again on the shorter
                // text, which sets the button and notifies the listener, so this call stops here.
                s.delete(s.length() - 1, s.length());
                return;
            }
            if (string.length() < inputLengthMin) {
                // Example with limits 3..10: "ab" disables the button even when the numeric check
                // passed.
                enable = false;
            }
        }
        okButton.setEnabled(enable);

        // After a trim above, only the nested call passes the trimmed text to the listener.
        if (null != inputListener) {
            inputListener.accept(string);
        }
    }

}
