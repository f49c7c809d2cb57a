/*
 * Backs the second label-menu buttons: adding a date label, clearing the label background, opening
 * the goods screen and picking a background image. Label and background actions reach the label
 * board only as RxBus events, type 3 with a label and type 4 with no payload. Picking a background
 * takes one permission path on Android 11 and later and another on older releases, but both end in
 * the same gallery request.
 */
package com.symenex.gprinter.ui.fragment;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.base.util.GalleryPickUtil;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.Label;
import com.symenex.gprinter.entity.LabelDate;
import com.symenex.gprinter.entity.event.LabelBoardEvent;
import com.symenex.gprinter.ui.activity.GoodsMainActivity;

import org.jetbrains.annotations.NotNull;

import permission.NeedPermission;

import com.symenex.base.util.ContextUtilKt;

import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.bus.RxBus;
import xyz.mxlei.mvvmx.utils.KLog;

public final class LabelMenu2ViewModel extends BaseViewModel {

    public LabelMenu2ViewModel(@NonNull Application application) {
        super(application);
    }

    public void clickLabelDate(@NotNull View v) {
        LabelDate labelLine = new LabelDate();
        // Dates start with a four-digit year down to minutes, in 24-hour time.
        labelLine.setFormat("yyyy-MM-dd HH:mm");
        addLabelToPanel(labelLine);
    }


    private void addLabelToPanel(@Nullable Label label) {
        if (label != null) {
            KLog.i("addLabel event " + label);
            RxBus.getDefault().post(new LabelBoardEvent(3, label, null));
        }
    }

    public void clickRemoveLabelBackground(@NotNull View v) {
        // Only the event type matters here, since both payload arguments are null.
        RxBus.getDefault().post(new LabelBoardEvent(4, null, null));
    }

    public void clickProduct(@NotNull View v) {
        startActivity(GoodsMainActivity.class);
    }


    private void clickAddBackgroundHighSdk(@NotNull View view) {
        var context = view.getContext();
        // Without all-files access the user is sent to this package's system settings page and no
        // image is picked, so the button must be tapped again after granting.
        if (!Environment.isExternalStorageManager()) { // 判断是否有访问所有文件权限
            var intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        } else {
            // Uses request code 10, the same as the older path, so the picked image comes back
            // under one code either way.
            GalleryPickUtil.INSTANCE.pickImage(ContextUtilKt.getActivity(view.getContext()), 10);
        }
    }

    /**
     * The annotation names the read-storage permission and the tip string shown for it.
     */
    @NeedPermission(value = Manifest.permission.READ_EXTERNAL_STORAGE, info = R.string.back_photo_tip)
    void clickAddBackgroundLowSdk(@NotNull View view) {
        GalleryPickUtil.INSTANCE.pickImage(ContextUtilKt.getActivity(view.getContext()), 10);
    }



    public void clickAddBackground(@NotNull View v) {
        // Environment.isExternalStorageManager exists only from API 30, so this check also keeps
        // that call off older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            clickAddBackgroundHighSdk(v);
        } else {
            clickAddBackgroundLowSdk(v);
        }
    }
}
