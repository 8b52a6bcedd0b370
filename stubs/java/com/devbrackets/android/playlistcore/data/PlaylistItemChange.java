/*
 * Holds one item change as fixed values; the manager builds a new one each time the handler
 * reports an item.
 */
package com.devbrackets.android.playlistcore.data;

/**
 * Stand-in for PlaylistCore's item change: the current item and its neighbours' presence.
 */
public class PlaylistItemChange<I> {
    private final I currentItem;
    private final boolean hasNext;
    private final boolean hasPrevious;

    public PlaylistItemChange(I currentItem, boolean hasNext, boolean hasPrevious) {
        this.currentItem = currentItem;
        this.hasNext = hasNext;
        this.hasPrevious = hasPrevious;
    }

    public I getCurrentItem() {
        return currentItem;
    }

    public boolean getHasNext() {
        return hasNext;
    }

    public boolean getHasPrevious() {
        return hasPrevious;
    }
}
