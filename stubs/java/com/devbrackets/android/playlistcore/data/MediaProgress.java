/*
 * Holds one progress report; a buffered percent of 50 reads as 0.5f from getBufferPercentFloat.
 */
package com.devbrackets.android.playlistcore.data;

/**
 * Stand-in for PlaylistCore's progress: position and duration in milliseconds, buffered percent.
 */
public class MediaProgress {
    private final long position;
    private final int bufferPercent;
    private final long duration;

    public MediaProgress(long position, int bufferPercent, long duration) {
        this.position = position;
        this.bufferPercent = bufferPercent;
        this.duration = duration;
    }

    public long getPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    public float getBufferPercentFloat() {
        return bufferPercent / 100f;
    }
}
