/*
 * Supplies the media notification's small icon and large image. updateImages starts an
 * asynchronous bitmap load of the item's artwork URL. When the load finishes, the bitmap is kept
 * and the listener is told to refresh.
 */
package net.brabero.myshow.shared;

import android.app.Application;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.devbrackets.android.playlistcore.components.image.ImageProvider;

import net.brabero.myshow.R;

/**
 * Loads the playing item's artwork for the media controls and tells the listener when it is ready.
 */
public class PlaylistImageProvider implements ImageProvider<PlaylistItem> {
    private final Application application;
    private final OnImageUpdatedListener listener;
    /**
     * Null until the first load completes. After that it holds the most recently finished bitmap,
     * which can still be the previous item's while a new load runs.
     */
    private Bitmap artwork;

    public interface OnImageUpdatedListener {
        void onImageUpdated();
    }

    public PlaylistImageProvider(Application application, OnImageUpdatedListener listener) {
        this.application = application;
        this.listener = listener;
    }

    @Override
    public int getNotificationIconRes() {
        return R.drawable.ic_play_arrow_black;
    }

    @Override
    public Bitmap getLargeNotificationImage() {
        return artwork;
    }

    @Override
    public void updateImages(PlaylistItem playlistItem) {
        // Loading with the application context ties the request to the app's lifetime rather than
        // to a screen. PlaybackTest polls until the notification shows this image.
        Glide.with(application).asBitmap().load(playlistItem.getArtworkUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                artwork = resource;
                listener.onImageUpdated();
            }
        });
    }
}
