/*
 * Reads and writes the signed-in user's data in Firestore through one shared instance. Writes use
 * merge, so each call sets only its own fields and keeps the others in the document. One-shot
 * reads report through their callback, with an empty list or null when the read fails. Two
 * snapshot listeners refill in-memory maps, which getVod and getProfileSerie read under the
 * instance lock. The enable methods store their context and register profileChange, which
 * re-registers both listeners whenever either preference id changes.
 */
package cl.norveno.megago.datasource.remote.firebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.SetOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cl.norveno.megago.datasource.remote.ResultProcess;
import cl.norveno.megago.datasource.remote.ResultProcess3;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.datasource.remote.sso.UserInfo;
import cl.norveno.megago.model.ott.Event;
import cl.norveno.megago.model.ott.MediaContent;
import cl.norveno.megago.model.ott.SerieSeasons;
import cl.norveno.megago.model.ott.VOD;
import cl.norveno.megago.model.user.Profile;
import cl.norveno.megago.model.user.ProfileSerie;
import cl.norveno.megago.model.user.Thumb;

/**
 * The user's data in Firestore: users/{sub} with its profiles, and per active profile
 * (prefSubscriberId, prefProfileId) its series (favourite, thumb) and continue-watching VODs.
 * Positions and durations are stored in seconds. getVod and getProfileSerie read the caches
 * that enableCWListener and enableSeriesListener keep; both listeners follow the active profile's
 * ids as they are stored, and with no ids stored none is registered.
 */
public class FirestoreAdapter {

    private static final String TAG = "FirestoreAdapter";
    // Within the last 10 seconds an episode counts as viewed, as in the player's resume rule.
    private static final float VIEWED_MARGIN_MS = 10000;

    private static FirestoreAdapter instance;

    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Series of the active profile keyed by document id, which setSerieField makes the serie id;
     * replaced whole on each snapshot.
     */
    private final Map<String, ProfileSerie> profileSeries = new HashMap<>();
    /**
     * Continue-watching VODs keyed by media id; replaced whole on each snapshot.
     */
    private final Map<String, MediaContent> vods = new HashMap<>();
    private ListenerRegistration seriesRegistration;
    private ListenerRegistration cwRegistration;
    /**
     * Contexts and callback stored by the enable methods, so profileChange can re-register the
     * listeners without the caller. A null context means that listener was never enabled.
     */
    private Context seriesContext;
    private ResultProcess3<Context, List<ProfileSerie>> seriesProcess;
    private Context cwContext;
    // Kept here: SharedPreferences holds its change listeners weakly.
    private final SharedPreferences.OnSharedPreferenceChangeListener profileChange = (preferences, key) -> {
        // Other keys in the same preferences are ignored. A change to either id moves both
        // listeners to the new profile path.
        if ("prefSubscriberId".equals(key) || "prefProfileId".equals(key)) {
            listenSeries();
            listenCW();
        }
    };

    /**
     * Lazily made and synchronized, so all callers share the maps and listener registrations.
     */
    public static synchronized FirestoreAdapter getInstance() {
        if (instance == null) {
            instance = new FirestoreAdapter();
        }
        return instance;
    }

    public FirebaseFirestore getDb() {
        return db;
    }

    /**
     * Merge sets name and email and keeps the document's other fields.
     */
    public void create(String sub, String name, String email) {
        Map<String, Object> user = new HashMap<>();
        user.put("name", name);
        user.put("email", email);
        db.collection("users").document(sub).set(user, SetOptions.merge());
    }

    public void saveDeviceInfo(Context context, String deviceId, Map<String, Object> info) {
        // Merged into devices/{deviceId}, so repeated saves update the same document.
        db.collection("devices").document(deviceId).set(info, SetOptions.merge());
    }

    public void getProfiles(Context context, UserInfo userInfo, ResultProcess<List<Profile>> resultProcess) {
        // The callback runs on success and on failure; on failure the list is empty and the error
        // is logged.
        profiles(userInfo).get().addOnCompleteListener(task -> {
            List<Profile> list = new ArrayList<>();
            if (task.isSuccessful()) {
                for (QueryDocumentSnapshot document : task.getResult()) {
                    list.add(document.toObject(Profile.class));
                }
            } else {
                Log.w(TAG, "Error getting profiles", task.getException());
            }
            resultProcess.onComplete(list);
        });
    }

    /**
     * The first profile has the user's sub as id, the id the callers store as prefProfileId.
     */
    public void createFirstProfile(Context context, UserInfo userInfo, String avatarId, ResultProcess<Profile> resultProcess) {
        Map<String, Object> profile = new HashMap<>();
        profile.put("id", userInfo.getSub());
        profile.put("idAvatar", avatarId);
        profile.put("fake", false);
        // resultProcess is reached only through the read that follows a successful write, so the
        // caller gets the profile as stored.
        profiles(userInfo).document(userInfo.getSub()).set(profile)
                .addOnSuccessListener(unused -> getFistProfile(context, userInfo, resultProcess));
    }

    /**
     * Null when the first profile does not exist.
     */
    public void getFistProfile(Context context, UserInfo userInfo, ResultProcess<Profile> resultProcess) {
        profiles(userInfo).document(userInfo.getSub()).get().addOnCompleteListener(task ->
                resultProcess.onComplete(task.isSuccessful() ? task.getResult().toObject(Profile.class) : null));
    }

    public void setSerie(Context context, SerieSeasons serie, ResultProcess<Boolean> resultProcess) {
        Map<String, Object> data = new HashMap<>();
        data.put("serieId", serie.getId());
        data.put("title", serie.getTitle());
        // Writes to the active profile's series, the path listenSeries watches, so the change
        // reaches profileSeries through the listener.
        profile(context).collection("series").document(serie.getId()).set(data, SetOptions.merge())
                .addOnCompleteListener(task -> resultProcess.onComplete(task.isSuccessful()));
    }

    public void setFavoriteSerie(Context context, SerieSeasons serie, boolean favorite, ResultProcess<Boolean> resultProcess) {
        setFavorite(context, serie.getId(), favorite, resultProcess);
    }

    /**
     * An event is kept as a serie under its own id.
     */
    public void setFavoriteEvent(Context context, Event event, boolean favorite, ResultProcess<Boolean> resultProcess) {
        setFavorite(context, event.getId(), favorite, resultProcess);
    }

    private void setFavorite(Context context, String serieId, boolean favorite, ResultProcess<Boolean> resultProcess) {
        setSerieField(context, serieId, "favorite", favorite, resultProcess);
    }

    public void setThumb(Context context, String serieId, Thumb thumb, ResultProcess<Boolean> resultProcess) {
        setSerieField(context, serieId, "thumb", thumb.getValue(), resultProcess);
    }

    /**
     * Each call sets serieId and one field, so favorite and thumb written separately end up in one
     * document.
     */
    private void setSerieField(Context context, String serieId, String field, Object value, ResultProcess<Boolean> resultProcess) {
        Map<String, Object> data = new HashMap<>();
        data.put("serieId", serieId);
        data.put(field, value);
        profile(context).collection("series").document(serieId).set(data, SetOptions.merge())
                .addOnCompleteListener(task -> resultProcess.onComplete(task.isSuccessful()));
    }

    /**
     * Null when the active profile keeps nothing for the serie (or the listener has not run).
     */
    public synchronized ProfileSerie getProfileSerie(String serieId) {
        return profileSeries.get(serieId);
    }

    /**
     * Keeps the series of the active profile cached; each change delivers its favourites.
     */
    public synchronized void enableSeriesListener(Context context, ResultProcess3<Context, List<ProfileSerie>> resultProcess) {
        seriesContext = context;
        seriesProcess = resultProcess;
        followProfile(context);
        listenSeries();
    }

    private synchronized void listenSeries() {
        // Removed first so at most one series listener is registered, including when enable is
        // called again or the profile changes.
        if (seriesRegistration != null) {
            seriesRegistration.remove();
            seriesRegistration = null;
        }
        // With no stored profile ids the old listener is gone and none replaces it, so the cache
        // keeps its last contents.
        if (seriesContext == null || !hasProfile(seriesContext)) {
            return;
        }
        // Copied into locals so each snapshot goes to the context and callback that were current
        // at registration.
        Context context = seriesContext;
        ResultProcess3<Context, List<ProfileSerie>> resultProcess = seriesProcess;
        seriesRegistration = profile(context).collection("series").addSnapshotListener((snapshot, e) -> {
            if (e != null) {
                Log.w(TAG, "Series listen failed.", e);
                return;
            }
            List<ProfileSerie> favorites = new ArrayList<>();
            // Cleared and refilled under the lock used by getProfileSerie, so a reader never sees
            // a half-filled map. Documents deleted in Firestore drop out.
            synchronized (FirestoreAdapter.this) {
                profileSeries.clear();
                for (QueryDocumentSnapshot document : snapshot) {
                    ProfileSerie profileSerie = document.toObject(ProfileSerie.class);
                    profileSeries.put(document.getId(), profileSerie);
                    if (profileSerie.isFavorite()) {
                        favorites.add(profileSerie);
                    }
                }
            }
            // Called outside the lock; favorites holds only the entries whose favorite flag is
            // set.
            resultProcess.onComplete(context, favorites);
        });
    }

    /**
     * Adds the media to continue watching, or moves it first; a stored position is kept.
     */
    public void createCWMedia(Context context, MediaContent mediaContent) {
        Map<String, Object> data = new HashMap<>();
        data.put("_id", mediaContent.getId());
        // A VOD with no serie object falls back to its serieId field.
        data.put("serieId", mediaContent.getSerie() != null ? mediaContent.getSerie().getId() : mediaContent.serieId);
        // The fresh timestamp puts this media first in getCW's descending order.
        data.put("updated", System.currentTimeMillis());
        cw(context).document(mediaContent.getId()).set(data, SetOptions.merge());
    }

    /**
     * Position and duration come from the player in milliseconds and are stored in seconds.
     */
    public void setPosition(Context context, String serieId, String mediaContentId, float position, float duration) {
        Map<String, Object> data = new HashMap<>();
        data.put("_id", mediaContentId);
        data.put("serieId", serieId);
        data.put("position", position / 1000);
        data.put("duration", duration / 1000);
        // Worked case: position 3595000 and duration 3600000 store 3595 and 3600 seconds. The 5000
        // ms left is within the margin, so isViewed is true. A duration of 0 always gives false.
        data.put("isViewed", duration > 0 && duration - position <= VIEWED_MARGIN_MS);
        data.put("updated", System.currentTimeMillis());
        cw(context).document(mediaContentId).set(data, SetOptions.merge());
    }

    /**
     * Continue watching of the active profile, latest first; an empty list when it cannot be read.
     */
    public void getCW(Context context, ResultProcess3<Context, List<VOD>> resultProcess) {
        // Ordered by the updated time that createCWMedia and setPosition write, newest first.
        cw(context).orderBy("updated", Query.Direction.DESCENDING).get().addOnCompleteListener(task -> {
            List<VOD> list = new ArrayList<>();
            if (task.isSuccessful()) {
                for (QueryDocumentSnapshot document : task.getResult()) {
                    list.add(document.toObject(VOD.class));
                }
            } else {
                Log.w(TAG, "Error getting continue watching", task.getException());
            }
            resultProcess.onComplete(context, list);
        });
    }

    /**
     * Null when the active profile has no stored position for the VOD.
     */
    public synchronized MediaContent getVod(String vodId) {
        return vods.get(vodId);
    }

    public synchronized void enableCWListener(Context context) {
        cwContext = context;
        followProfile(context);
        listenCW();
    }

    private synchronized void listenCW() {
        if (cwRegistration != null) {
            cwRegistration.remove();
            cwRegistration = null;
        }
        if (cwContext == null || !hasProfile(cwContext)) {
            return;
        }
        // Same replace-on-change pattern as listenSeries, under the same lock; this listener has
        // no callback and only feeds getVod.
        cwRegistration = cw(cwContext).addSnapshotListener((snapshot, e) -> {
            if (e != null) {
                Log.w(TAG, "Continue watching listen failed.", e);
                return;
            }
            synchronized (FirestoreAdapter.this) {
                vods.clear();
                for (QueryDocumentSnapshot document : snapshot) {
                    vods.put(document.getId(), document.toObject(VOD.class));
                }
            }
        });
    }

    private void followProfile(Context context) {
        // Uses the given context only to reach the preferences; both enable methods call this
        // before they listen.
        MegaGOPreferences.getInstance(context).getPreferences().registerOnSharedPreferenceChangeListener(profileChange);
    }

    private boolean hasProfile(Context context) {
        SharedPreferences preferences = MegaGOPreferences.getInstance(context).getPreferences();
        // Both ids are needed because profile builds its path from them.
        return preferences.getString("prefSubscriberId", null) != null && preferences.getString("prefProfileId", null) != null;
    }

    private CollectionReference profiles(UserInfo userInfo) {
        return db.collection("users").document(userInfo.getSub()).collection("profiles");
    }

    private DocumentReference profile(Context context) {
        SharedPreferences preferences = MegaGOPreferences.getInstance(context).getPreferences();
        // The path is users/{prefSubscriberId}/profiles/{prefProfileId}, read fresh on each call,
        // so reads and writes follow a profile switch at once.
        return db.collection("users").document(preferences.getString("prefSubscriberId", null))
                .collection("profiles").document(preferences.getString("prefProfileId", null));
    }

    private CollectionReference cw(Context context) {
        // Continue watching lives under the active profile, so each profile has its own list.
        return profile(context).collection("cw");
    }
}
