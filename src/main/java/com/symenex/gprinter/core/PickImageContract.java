package com.symenex.gprinter.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lets the user pick one image from the gallery. The callers launch it with null; the result is
 * the picked image's URI, or null when nothing was picked.
 */
public final class PickImageContract extends ActivityResultContract<String, Uri> {

    @Override
    public Intent createIntent(final Context context, final String input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new Intent(Intent.ACTION_PICK)
                .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    }

    @Override
    public Uri parseResult(final int resultCode, final Intent intent) {
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
