/*
 * Holds the color, images, album and song names, and the next and previous flags that a
 * notification or mini player shows, all set one field at a time through setters; only the image
 * URL and the song name can be read back.
 */
package am.mediastre.mediastreamplatformsdkandroid;

/**
 * What a notification or mini player shows for the current media.
 */
public class MediastreamMiniPlayerConfig {
    private int color;
    private String imageUrl;
    private String imageIconUrl;
    private String albumName;
    private String songName;
    /**
     * These two are false until set, so the next and previous controls are off by default.
     */
    private boolean hasNext;
    private boolean hasPrevious;

    public void setColor(int color) {
        this.color = color;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageIconUrl(String imageIconUrl) {
        this.imageIconUrl = imageIconUrl;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setHasPrevious(boolean hasPrevious) {
        this.hasPrevious = hasPrevious;
    }
}
