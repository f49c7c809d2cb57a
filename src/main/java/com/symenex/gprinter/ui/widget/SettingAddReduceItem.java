/*
 * Settings row with an icon, a title, a value text and add and reduce buttons, all inflated from
 * one layout into this FrameLayout. Styled attributes fill the icon and the texts at construction.
 * Callers wire the buttons with Kotlin function objects. getText returns the value text with
 * leading and trailing blanks removed.
 */
package com.symenex.gprinter.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.symenex.gprinter.R;

public final class SettingAddReduceItem extends FrameLayout {
   private final TextView titleView;
   private final TextView viewTextView;
   private final Button addButton;
   private final Button reduceButton;
    private final ImageView iconView;

    public SettingAddReduceItem(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public SettingAddReduceItem(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // The layout must contain the ids looked up below; checkNotNullExpressionValue throws if
        // any of them is missing.
        View.inflate(context, 2131493095, this);
        View imgView = findViewById(R.id.img);
        Intrinsics.checkNotNullExpressionValue(imgView, "findViewById(...)");
        iconView = (ImageView) imgView;
        View settingTextView = findViewById(R.id.tv_setting_text);
        Intrinsics.checkNotNullExpressionValue(settingTextView, "findViewById(...)");
        titleView = (TextView) settingTextView;
        View addButtonView = findViewById(R.id.btn_add);
        Intrinsics.checkNotNullExpressionValue(addButtonView, "findViewById(...)");
        addButton = (Button) addButtonView;
        View reduceButtonView = findViewById(R.id.btn_reduce);
        Intrinsics.checkNotNullExpressionValue(reduceButtonView, "findViewById(...)");
        reduceButton = (Button) reduceButtonView;
        View valueView = findViewById(R.id.tv_text);
        Intrinsics.checkNotNullExpressionValue(valueView, "findViewById(...)");
        viewTextView = (TextView) valueView;
        // Index 0 is the add text, 1 the icon, 2 the reduce text, 3 the title and 4 the value.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.settingAddReduceItemAttrs);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
        String titleText = obtainStyledAttributes.getString(3);
        String addText = obtainStyledAttributes.getString(0);
        String valueText = obtainStyledAttributes.getString(4);
        String reduceText = obtainStyledAttributes.getString(2);
        Drawable drawable = obtainStyledAttributes.getDrawable(1);
        if (drawable != null) {
            setIcon(drawable);
        }
        // Absent or empty strings leave whatever text the layout defines.
        if (!TextUtils.isEmpty(addText)) {
            setAddText(addText);
        }
        if (!TextUtils.isEmpty(valueText)) {
            setViewText(valueText);
        }
        if (!TextUtils.isEmpty(titleText)) {
            setTitle(titleText);
        }
        if (!TextUtils.isEmpty(reduceText)) {
            setReduceText(reduceText);
        }

        // Recycled only after every value has been read.
        obtainStyledAttributes.recycle();
    }

    public SettingAddReduceItem(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 drops the attribute set and bit 4 zeroes the style.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final void setIcon(Drawable drawable) {
        iconView.setImageDrawable(drawable);
    }


    // Trims leading and trailing characters up to and including the space character.
    public final String getText() {
        CharSequence charSequence = this.viewTextView.getText().toString();
        // end starts at the last index; for an empty string it is -1, the loop is skipped and the
        // result is "".
        int end = charSequence.length() - 1;
        boolean startFound = false;
        int start = 0 ;
        while (start <= end) {
            boolean isSpace;
            // Every character with code 32 or below counts as blank, so tabs and newlines are
            // trimmed as well as spaces.
            if (Intrinsics.compare(charSequence.charAt(startFound ? end : start), 32) <= 0) isSpace = true;
            else isSpace = false;

            // Once a non-blank start is found, the loop only moves end backwards.
            if (startFound) {
                if (isSpace) end--;
                else break;
            } else if (isSpace) start++;
            else startFound = true;

        }
        // Example: " 12 " leaves start 1 and end 2 and returns "12"; an all-blank string pushes
        // start past end and returns "".
        return charSequence.subSequence(start, end + 1).toString();
    }
    public final void setAddText(String text) {
        addButton.setText(text);
    }
    public final void setReduceText(String text) {
        reduceButton.setText(text);
    }
    public final void setTitle(String text) {
        titleView.setText(text);
    }

    public final void setViewText(String text) {
        this.viewTextView.setText(text);
    }


    public final void setAddClick(Function1<View, Unit> onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        // Replaces any earlier click listener on the button; each click passes the tapped button
        // to the function.
        this.addButton.setOnClickListener(view -> invokeAddClick(onClickListener, view));
    }

    public final void setReduceClick(Function1<View, Unit> onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        // Same wiring as setAddClick, for the reduce button.
        this.reduceButton.setOnClickListener(view -> invokeReduceClick(onClickListener, view));
    }
    private static final void invokeAddClick(Function1<View, Unit> listener, View v) {
        Intrinsics.checkNotNullParameter(listener, "$tmp0");
        listener.invoke(v);
    }

    private static final void invokeReduceClick(Function1<View, Unit> listener, View v) {
        Intrinsics.checkNotNullParameter(listener, "$tmp0");
        listener.invoke(v);
    }
}
