package com.devbrackets.android.playlistcore.components.image;

import android.graphics.Bitmap;

import com.devbrackets.android.playlistcore.api.PlaylistItem;

/**
 * Stand-in for PlaylistCore's image provider: the images of the media controls.
 */
public interface ImageProvider<I extends PlaylistItem> {
    int getNotificationIconRes();

    Bitmap getLargeNotificationImage();

    /** Starts loading the item's images. */
    void updateImages(I playlistItem);
}
