/*
 * Plain bean whose private fields are read and written only through their getters and setters.
 * Nothing checks the values, so any field may be null.
 */
package net.brabero.myshow.listen;

import java.util.Date;

/**
 * A media document: an audio url, or a YouTube video.
 */
public class Media {
    /**
     * PlaybackTest expects a media with a null id to be left out of the playlist.
     */
    private String id;
    private String title;
    private Date date;
    private String description;
    /**
     * PlaybackTest gives its video item only this id and no url.
     */
    private String youTubeId;
    /**
     * PlaybackTest sets this for audio and registers the same address with the shadow player.
     */
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getYouTubeId() {
        return youTubeId;
    }

    public void setYouTubeId(String youTubeId) {
        this.youTubeId = youTubeId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
