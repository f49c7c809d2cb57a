/*
 * Launches a camera capture that writes the photo to the Uri passed in, after granting write and
 * read access on that Uri to each activity that resolves the capture intent. The result is only
 * whether the activity returned RESULT_OK, since the caller already holds the output Uri.
 */
package com.symenex.gprinter.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TakePictureContract extends ActivityResultContract<Uri, Boolean> {

    @Override
    public Intent createIntent(final Context context, final Uri input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, input);
        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
        // 授权
        final List<ResolveInfo> resInfoList = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        Intrinsics.checkNotNullExpressionValue(resInfoList, "queryIntentActivities(...)");
        // Access is granted per package because the camera app, not this one, writes into the Uri.
        // With no matching activity the list is empty and nothing is granted.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, input, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return intent;
    }

    @Override
    public Boolean parseResult(final int resultCode, final Intent intent) {
        return resultCode == Activity.RESULT_OK;
    }
}
