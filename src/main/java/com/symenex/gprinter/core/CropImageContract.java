/*
 * Launches an image-crop activity that reads a source image and writes a JPEG to a caller-supplied
 * output Uri, then hands that Uri back on success. createIntent stores the output Uri in a field.
 * It also grants write and read access on that Uri to every activity that can handle the crop
 * intent. parseResult returns the stored Uri, so both calls must happen on the same instance, in
 * that order.
 */
package com.symenex.gprinter.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Pair;

public final class CropImageContract extends ActivityResultContract<Pair<Uri, Uri>, Uri> {

    /**
     * Set by createIntent and read by parseResult; it is null until createIntent has run.
     */
    private Uri outputUri;

    @Override
    public Intent createIntent(final Context context, final Pair<Uri, Uri> inputOutput) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(inputOutput, "inputOutput");

        outputUri = inputOutput.getSecond();

        final Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(inputOutput.getFirst(), "image/*");
        intent.putExtra("crop", true);
        intent.putExtra("scale", true);
        // With return-data off, the cropped image is written to the EXTRA_OUTPUT Uri instead of
        // coming back inside the result Intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // 授权
        final List<ResolveInfo> resInfoList = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        Intrinsics.checkNotNullExpressionValue(resInfoList, "queryIntentActivities(...)");
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, outputUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return intent;
    }

    @Override
    public Uri parseResult(final int resultCode, final Intent intent) {
        return resultCode == Activity.RESULT_OK ? outputUri : null;
    }
}
