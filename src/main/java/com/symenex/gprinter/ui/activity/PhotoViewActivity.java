package com.symenex.gprinter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.chrisbanes.photoview.PhotoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Full-screen zoomable view of an image that Glide loads from the "url" extra.
 */
public final class PhotoViewActivity extends AppCompatActivity {
    public static final Companion2 Companion = new Companion2(null);

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492915);

        PhotoView photoView = this.findViewById(2131296766);
        // The key must match the one written by launch.
        String stringExtra = getIntent().getStringExtra("url");
        RequestBuilder<Drawable> load = Glide.with(this).load(stringExtra);
        Intrinsics.checkNotNull(photoView);
        load.into(photoView);
    }

    public static final class Companion2 {
        private Companion2() {
        }

        public final void launch(Context context, String str) {
            Intrinsics.checkNotNullParameter(context, "context");
            // A null or empty URL does nothing, so the screen is never opened without one.
            if (str == null || str.length() <= 0) {
                return;
            }
            Intent intent = new Intent(context, PhotoViewActivity.class);
            intent.putExtra("url", str);
            context.startActivity(intent);
        }

        public /* synthetic */ Companion2(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
