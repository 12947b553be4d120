/*
 * Lets Room keep SerieImagesSite, StatusEnum, SerieSeasons, Season, VOD, and lists of strings and
 * of seasons in text columns. Each type has a to-text and a from-text method marked
 * @TypeConverter, and Room picks the pair by the field's type. All JSON goes through the one
 * shared Gson.
 */
package cl.norveno.megago.datasource.room;

import androidx.room.TypeConverter;

import cl.norveno.megago.model.ott.Season;
import cl.norveno.megago.model.ott.SerieImagesSite;
import cl.norveno.megago.model.ott.SerieSeasons;
import cl.norveno.megago.model.ott.StatusEnum;
import cl.norveno.megago.model.ott.VOD;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Column conversions of the Room tables: objects and lists are kept as JSON text, the status by
 * its name. A null value is stored as NULL and read back as null.
 */
public class Converters {

    /**
     * Gson instances are thread-safe, so one static copy serves every converter.
     */
    private static final Gson gson = new Gson();

    @TypeConverter
    public static String fromSerieImagesSiteToStrring(SerieImagesSite value) {
        return value == null ? null : gson.toJson(value);
    }

    @TypeConverter
    public static SerieImagesSite fromStringToSerieImagesSite(String value) {
        // Gson returns null for a null string, which keeps the null round trip without an explicit
        // check.
        return gson.fromJson(value, SerieImagesSite.class);
    }

    @TypeConverter
    public static String fromStatusEnumToStrring(StatusEnum value) {
        // Stored by name, not ordinal, so reordering the constants leaves saved rows valid, but
        // renaming one does not.
        return value == null ? null : value.name();
    }

    @TypeConverter
    public static StatusEnum fromStringToStatusEnum(String value) {
        // valueOf throws IllegalArgumentException for a name with no matching constant, such as
        // one renamed after the row was written.
        return value == null ? null : StatusEnum.valueOf(value);
    }

    @TypeConverter
    public static String fromList(List<String> value) {
        return value == null ? null : gson.toJson(value);
    }

    @TypeConverter
    public static List<String> fromString(String value) {
        // The TypeToken keeps the element type that erasure would drop, so Gson builds a List of
        // String.
        return gson.fromJson(value, new TypeToken<List<String>>() {}.getType());
    }

    @TypeConverter
    public static String fromSerieSeasonsToStrring(SerieSeasons value) {
        return value == null ? null : gson.toJson(value);
    }

    @TypeConverter
    public static SerieSeasons fromStringToSerieSeasons(String value) {
        return gson.fromJson(value, SerieSeasons.class);
    }

    @TypeConverter
    public static String fromSeasonToStrring(Season value) {
        return value == null ? null : gson.toJson(value);
    }

    @TypeConverter
    public static Season fromStringToSeason(String value) {
        return gson.fromJson(value, Season.class);
    }

    @TypeConverter
    public static String fromVODToStrring(VOD value) {
        return value == null ? null : gson.toJson(value);
    }

    @TypeConverter
    public static VOD fromStringToVOD(String value) {
        return gson.fromJson(value, VOD.class);
    }

    @TypeConverter
    public static String fromSeasonListToString(List<Season> value) {
        return value == null ? null : gson.toJson(value);
    }

    @TypeConverter
    public static List<Season> fromStringToSeasonList(String value) {
        // Needs a TypeToken for the same reason as the string list, here so the elements come back
        // as Season objects.
        return gson.fromJson(value, new TypeToken<List<Season>>() {}.getType());
    }
}
