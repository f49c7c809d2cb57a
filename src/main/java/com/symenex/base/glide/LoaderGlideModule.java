package com.symenex.base.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * Lets Glide load the image addresses the labels use: "oss://" objects, "base64://" data and the
 * https image host. Named to Glide by the manifest (meta-data value "GlideModule").
 */
@SuppressWarnings("deprecation")
public class LoaderGlideModule implements GlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.prepend(String.class, InputStream.class, new GlideOssLoader.Factory(context));
        registry.prepend(String.class, InputStream.class, new GlideBase64Loader.Factory());
        registry.prepend(String.class, InputStream.class, new GlideHttpsLoader.Factory());
    }
}
