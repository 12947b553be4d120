package cl.norveno.megago.model.ott;

/**
 * The episode a serie resumes with, and whether it is a started one or the next to watch.
 */
public class MediaContentNext {

    private MediaContentNextTypeEnum type;
    private MediaContent mediaContent;

    public MediaContentNext(MediaContentNextTypeEnum type, MediaContent mediaContent) {
        this.type = type;
        this.mediaContent = mediaContent;
    }

    public MediaContentNextTypeEnum getType() {
        return type;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public enum MediaContentNextTypeEnum {
        CONTINUE_WATCHING,
        NEXT
    }
}
