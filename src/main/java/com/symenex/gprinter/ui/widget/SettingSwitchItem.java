/*
 * A settings row with a Switch, inflated from widget_setting_switch, whose title, description,
 * icon, initial checked state and divider line come from XML attributes. The state is read with
 * getCheckState, set with setCheck and observed through a Kotlin two-argument function passed to
 * setOnCheckListen.
 */
package com.symenex.gprinter.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.gprinter.R;

import kotlin.jvm.functions.Function2;

/**
 * 设置页面Switch Item
 *
 */
public final class SettingSwitchItem extends FrameLayout {
    private final TextView titleView, descView;
    private final View lineView;
    private final ImageView titleImage;
    private final Switch switchView;


    public SettingSwitchItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingSwitchItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.widget_setting_switch, this);
        titleView = findViewById(R.id.sw_title);
        descView = findViewById(R.id.sw_desc);
        titleImage = findViewById(R.id.sw_icon);
        switchView = findViewById(R.id.swith);
        lineView = findViewById(R.id.v_line);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.settingSwitchItemAttrs);
        final String title = typedArray.getString(R.styleable.settingSwitchItemAttrs_ssiTitle);
        final String desc = typedArray.getString(R.styleable.settingSwitchItemAttrs_ssiDescribe);
        // The switch starts off unless the attribute sets it.
        final boolean checkState = typedArray.getBoolean(R.styleable.settingSwitchItemAttrs_ssiSwitchState, false);
        final Drawable titleDrawable = typedArray.getDrawable(R.styleable.settingSwitchItemAttrs_ssiImageTitle);
        final boolean showLine = typedArray.getBoolean(R.styleable.settingSwitchItemAttrs_ssiLine, true);// 默认显示
        setTitle(title);
        setDesc(desc);

        // No listener can be registered yet, so applying the initial state fires no callback.
        setCheck(checkState);
        // Unlike SettingItem, a missing drawable leaves the layout's own icon in place.
        if (titleDrawable != null) {
            titleImage.setImageDrawable(titleDrawable);
        }
        setLineVisible(showLine);
        typedArray.recycle();
    }

    /// region public method
    public void setTitle(String title) {
        if (title != null) titleView.setText(title);
    }

    public void setDesc(String desc) {
        // A null description is ignored and keeps the previous text.
        if (desc != null) descView.setText(desc);
    }

    public void setImgTitle(@DrawableRes int res) {
        titleImage.setImageResource(res);
    }

    public boolean getCheckState() {
        return switchView.isChecked();
    }

    public void setCheck(boolean check) {
        // Once a listener is set, changing the state here also calls it; setting the same value
        // again does not.
        switchView.setChecked(check);
    }

    public void setOnCheckListen(@NonNull Function2 listen) {
        // Each call replaces the previous listener; the function receives the button and the new
        // checked state.
        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> listen.invoke(buttonView, isChecked));
    }

    /// endregion

    /// region private method

    private void setLineVisible(boolean visible) {
        // GONE removes the divider's space as well as hiding it.
        lineView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /// endregion
}
