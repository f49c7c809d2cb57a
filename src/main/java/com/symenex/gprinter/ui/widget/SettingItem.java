/*
 * A settings row inflated from widget_setting_item, with a title, a description, a title icon, a
 * description icon, a right-hand image and a divider line. The constructor reads each one from XML
 * attributes, so the description icon is hidden by default while the right image and the line are
 * shown. Public setters change the text, icons and image visibility afterwards, while the line can
 * only be set from XML.
 */
package com.symenex.gprinter.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.gprinter.R;

/**
 * 设置页面Item
 *
 */
public final class SettingItem extends FrameLayout {
    private final TextView titleView, descView;
    private final View lineView;
    private final ImageView titleImage, descImage, rightImage;

    /**
     * Constructor used for XML inflation; it passes a default style attribute of 0.
     */
    public SettingItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root makes the children findable below; the ids come from
        // both the library's and the app's R classes.
        View.inflate(context, R.layout.widget_setting_item, this);
        titleView = findViewById(xyz.mxlei.mvvmx.R.id.text);
        descView = findViewById(xyz.mxlei.mvvmx.R.id.text2);
        titleImage = findViewById(R.id.img);
        descImage = findViewById(R.id.img2);
        rightImage = findViewById(xyz.mxlei.mvvmx.R.id.right);
        lineView = findViewById(R.id.v_line);
        // The TypedArray is recycled only after all values are read and applied.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.settingItemAttrs);
        final String title = typedArray.getString(R.styleable.settingItemAttrs_siTitle);
        final String desc = typedArray.getString(R.styleable.settingItemAttrs_siDescribe);
        final boolean showDescImage = typedArray.getBoolean(R.styleable.settingItemAttrs_siShowImageDescribe, false);// 默认不显示
        final boolean showRightImage = typedArray.getBoolean(R.styleable.settingItemAttrs_siShowImageRight, true);// 默认显示
        final Drawable titleDrawable = typedArray.getDrawable(R.styleable.settingItemAttrs_siImageTitle);
        final Drawable descDrawable = typedArray.getDrawable(R.styleable.settingItemAttrs_siImageDescribe);
        final boolean showLine = typedArray.getBoolean(R.styleable.settingItemAttrs_siLine, true);// 默认显示
        setTitle(title);
        setDesc(desc);
        setImgDescVisible(showDescImage);
        setImgRightVisible(showRightImage);

        // A missing title drawable explicitly clears any image set in the layout.
        if (titleDrawable != null) {
            titleImage.setImageDrawable(titleDrawable);
        } else {
            titleImage.setImageDrawable(null);
        }
        // A null description drawable clears the image the same way.
        descImage.setImageDrawable(descDrawable);

        setLineVisible(showLine);
        typedArray.recycle();
    }

    /// region public method
    public void setTitle(String title) {
        // A null title is ignored and keeps the previous text, unlike setDesc, which clears on
        // null.
        if (title != null) titleView.setText(title);
    }

    public void setDesc(String desc) {
        // Null or empty text clears the description.
        if (TextUtils.isEmpty(desc))
            descView.setText("");
        else
            descView.setText(desc);
    }

    public void setImgTitle(@DrawableRes int res) {
        titleImage.setImageResource(res);
    }

    public void setImgDesc(@DrawableRes int res) {
        descImage.setImageResource(res);
    }

    public void setImgDescVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden image takes no space in the row.
        descImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setImgRightVisible(boolean visible) {
        rightImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /// endregion

    /// region private method

    private void setLineVisible(boolean visible) {
        lineView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /// endregion
}
