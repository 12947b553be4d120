/*
 * Room entity and JSON model for catalogue items; Serie extends it and gets its own table. Room
 * builds rows through the one constructor not marked @Ignore and then assigns the remaining stored
 * fields (idTrailer, season, onAir, serieId) directly. The other two constructors are for code.
 * Playback state is updated through chaining setters, and getPlayProgress and
 * getPositionInMilliseconds derive display values from it.
 */
package cl.norveno.megago.model.ott;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * One playable or listable item (episode, live channel, news, serie). Stored in Room and read from
 * the APIs with Gson; position and duration are in seconds.
 */
@Entity
public class MediaContent {

    /**
     * _id is the primary key, so a DAO insert with REPLACE overwrites the row that holds the same
     * _id.
     */
    @PrimaryKey
    @NonNull
    public String _id;
    public String name;
    public String title;
    public String resume;
    public String url;
    /**
     * Image sets, serie, season and the string lists have no SQLite type and are stored as TEXT
     * through the database's registered converters.
     */
    public SerieImagesSite imagesSite;
    public SerieImagesSite imagesMobile;
    public SerieImagesSite imagesTV;
    public String preview;
    public String idTrailer;
    public String createdAt;
    public String datePublishing;
    public String dateUnPublishing;
    /**
     * Primitive boolean and float fields become NOT NULL columns; the Integer order stays
     * nullable.
     */
    public boolean pay;
    public StatusEnum status;
    public Integer order;
    public List<String> categories;
    public List<String> genres;
    public List<String> tags;
    public float position;
    public float duration;
    public String idMedia;
    public String urlAmp;
    public String categoria;
    public String titulo;
    public String bajada;
    public String imagen;
    public SerieSeasons serie;
    public Season season;
    public boolean isViewed;
    public boolean onAir;
    public String serieId;

    /**
     * Not a column, but Gson can still fill it because it is not transient.
     */
    @Ignore
    public String type;

    /**
     * Next episode, linked on the device; neither stored nor read from JSON.
     */
    @Ignore
    public transient MediaContent nextMediaContent;

    @Ignore
    public MediaContent() {
    }

    /**
     * Takes the fields that Content carries, except its calendar items; name, url, dates and
     * playback values stay at their defaults (null, false, 0).
     */
    @Ignore
    public MediaContent(String id, String title, String resume, SerieImagesSite imagesSite, SerieImagesSite imagesMobile,
                        SerieImagesSite imagesTV, boolean pay, String idMedia, String type) {
        this._id = id;
        this.title = title;
        this.resume = resume;
        this.imagesSite = imagesSite;
        this.imagesMobile = imagesMobile;
        this.imagesTV = imagesTV;
        this.pay = pay;
        this.idMedia = idMedia;
        this.type = type;
    }

    /**
     * Room's constructor. It has no parameters for idTrailer, season, onAir or serieId, so Room
     * assigns those public fields after construction.
     */
    public MediaContent(@NonNull String _id, String name, String title, String resume, String url, SerieImagesSite imagesSite,
                        SerieImagesSite imagesMobile, SerieImagesSite imagesTV, String preview, String createdAt,
                        String datePublishing, String dateUnPublishing, boolean pay, StatusEnum status, Integer order,
                        List<String> categories, List<String> genres, List<String> tags, float position, float duration,
                        String idMedia, String urlAmp, String categoria, String titulo, String bajada, String imagen,
                        SerieSeasons serie, boolean isViewed) {
        this._id = _id;
        this.name = name;
        this.title = title;
        this.resume = resume;
        this.url = url;
        this.imagesSite = imagesSite;
        this.imagesMobile = imagesMobile;
        this.imagesTV = imagesTV;
        this.preview = preview;
        this.createdAt = createdAt;
        this.datePublishing = datePublishing;
        this.dateUnPublishing = dateUnPublishing;
        this.pay = pay;
        this.status = status;
        this.order = order;
        this.categories = categories;
        this.genres = genres;
        this.tags = tags;
        this.position = position;
        this.duration = duration;
        this.idMedia = idMedia;
        this.urlAmp = urlAmp;
        this.categoria = categoria;
        this.titulo = titulo;
        this.bajada = bajada;
        this.imagen = imagen;
        this.serie = serie;
        this.isViewed = isViewed;
    }

    /**
     * getId and get_id both return the primary key.
     */
    public String getId() {
        return _id;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getResume() {
        return resume;
    }

    public String getUrl() {
        return url;
    }

    public SerieImagesSite getImagesSite() {
        return imagesSite;
    }

    public SerieImagesSite getImagesMobile() {
        return imagesMobile;
    }

    public boolean isPay() {
        return pay;
    }

    public Integer getOrder() {
        return order;
    }

    public float getPosition() {
        return position;
    }

    /**
     * Returns this so that updates chain, e.g.
     * setPosition(30f).setDuration(120f).setIsViewed(false); nothing is written to the database
     * here.
     */
    public MediaContent setPosition(float position) {
        this.position = position;
        return this;
    }

    public float getDuration() {
        return duration;
    }

    public MediaContent setDuration(float duration) {
        this.duration = duration;
        return this;
    }

    public boolean getIsViewed() {
        return isViewed;
    }

    public MediaContent setIsViewed(boolean isViewed) {
        this.isViewed = isViewed;
        return this;
    }

    public long getPositionInMilliseconds() {
        // The cast truncates toward zero: 12.3456 s gives 12345 ms.
        return (long) (position * 1000);
    }

    /**
     * Watched share in percent (0-100), 0 while the duration is unknown.
     */
    public Integer getPlayProgress() {
        if (duration <= 0) {
            return 0;
        }
        // The float percent is truncated to int: a position of 90 in 120 gives 75, and 119 in 120
        // gives 99. Math.min caps a position past the end, such as 130 in 120, at 100.
        return (int) Math.min(100, position * 100 / duration);
    }

    public String getIdMedia() {
        return idMedia;
    }

    public String getUrlAmp() {
        return urlAmp;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getImagen() {
        return imagen;
    }

    public SerieSeasons getSerie() {
        return serie;
    }

    public Season getSeason() {
        return season;
    }

    public enum MediaType {
        VOD,
        LIVE;

        /**
         * Returns the constant's name, e.g. "VOD"; no field of this class has the type MediaType.
         */
        public String getValue() {
            return name();
        }
    }
}
