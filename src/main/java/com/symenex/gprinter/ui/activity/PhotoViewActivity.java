/*
 * Shows an image from a url in a PhotoView. Companion.launch puts the url into an intent extra and
 * starts the activity, and onCreate has Glide load that url into the view.
 */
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

public final class PhotoViewActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion(null);

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492915);

        PhotoView photoView = this.findViewById(2131296766);
        // The key "url" must match the one written by Companion.launch.
        String stringExtra = getIntent().getStringExtra("url");
        RequestBuilder<Drawable> load = Glide.with(this).load(stringExtra);
        Intrinsics.checkNotNull(photoView);
        // Glide.with(this) ties the request to this activity's lifecycle, so the load is cleared
        // when the activity is destroyed.
        load.into(photoView);
    }

    public static final class Companion {
        private Companion() {
        }

        public final void launch(Context context, String url) {
            Intrinsics.checkNotNullParameter(context, "context");
            // A null or empty url starts nothing, so the activity is only opened when there is an
            // address to show.
            if (url == null || url.length() <= 0) {
                return;
            }
            Intent intent = new Intent(context, PhotoViewActivity.class);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
