package net.brabero.myshow.shared;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options that GlideRequests keeps.
 */
public final class GlideOptions extends RequestOptions {
}
