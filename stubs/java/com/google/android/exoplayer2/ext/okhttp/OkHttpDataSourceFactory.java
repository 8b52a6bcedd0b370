package com.google.android.exoplayer2.ext.okhttp;

import okhttp3.Call;

/**
 * Plain stand-in for ExoPlayer's OkHttp data source factory: keeps what it is made with.
 */
public class OkHttpDataSourceFactory {
    private final Call.Factory callFactory;
    private final String userAgent;
    private final Object listener;

    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent, Object listener) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        this.listener = listener;
    }
}
