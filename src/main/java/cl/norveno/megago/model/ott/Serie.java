/*
 * Serie entity: MediaContent's columns plus favorite and two VOD episodes, stored in a Serie table
 * of its own.
 */
package cl.norveno.megago.model.ott;

import androidx.room.Entity;

/**
 * A serie of the catalogue, with its trailer and preview episodes.
 */
@Entity
public class Serie extends MediaContent {

    public boolean favorite;
    private VOD vodTrailer;
    private VOD vodPreview;

    /**
     * Room uses this constructor, then fills the fields, setting the two VODs through their
     * setters.
     */
    public Serie() {
    }

    public VOD getVodTrailer() {
        return vodTrailer;
    }

    public void setVodTrailer(VOD vodTrailer) {
        this.vodTrailer = vodTrailer;
    }

    public VOD getVodPreview() {
        return vodPreview;
    }

    public void setVodPreview(VOD vodPreview) {
        this.vodPreview = vodPreview;
    }
}
