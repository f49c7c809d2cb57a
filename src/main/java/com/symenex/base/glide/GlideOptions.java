package com.symenex.base.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type of the generated Glide API (GlideRequests, GlideRequest), which Glide's
 * annotation processor would make; the app adds no options of its own.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
