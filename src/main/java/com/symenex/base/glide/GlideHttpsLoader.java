/*
 * Rewrites image URLs for two fixed hosts from their https form to an http form on another port
 * before Glide fetches them. handles claims strings that start with either https prefix, and
 * getUrl swaps in the matching http prefix. The base class then wraps the rewritten string in a
 * GlideUrl and passes it to the GlideUrl-to-InputStream loader that the Factory takes from Glide's
 * registry.
 */
package com.symenex.base.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import java.io.InputStream;

public class GlideHttpsLoader extends BaseGlideUrlLoader<String> {

    private static final String SCHEMA_HTTPS_TEST = "https://test.images.example:8889";
    private static final String SCHEMA_HTTPS = "https://images.example:8889";
    private static final String SCHEMA_HTTP_TEST = "http://test.images.example:8888";
    private static final String SCHEMA_HTTP = "http://images.example:8888";

    protected GlideHttpsLoader(ModelLoader<GlideUrl, InputStream> concreteLoader) {
        super(concreteLoader);
    }

    @Override
    protected String getUrl(String model, int width, int height, Options options) {
        if (model.startsWith(SCHEMA_HTTPS)) {
            return model.replace(SCHEMA_HTTPS, SCHEMA_HTTP);
        }
        // Because of handles, only test-host URLs reach this line; on any other string replace
        // finds nothing and the model comes back unchanged.
        return model.replace(SCHEMA_HTTPS_TEST, SCHEMA_HTTP_TEST);
    }

    @Override
    public boolean handles(String model) {
        return model.startsWith(SCHEMA_HTTPS) || model.startsWith(SCHEMA_HTTPS_TEST);
    }

    public static class Factory implements ModelLoaderFactory<String, InputStream> {
        @Override
        public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The wrapped loader does the actual HTTP fetch of the rewritten URL.
            return new GlideHttpsLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // ignored
        }
    }
}
