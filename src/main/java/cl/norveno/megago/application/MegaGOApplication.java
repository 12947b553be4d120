/*
 * Holds the app's process-wide in-memory state (the signed-in user, profiles, avatars, series
 * catalog, playlists, news, continue-watching items and the content picked for local or cast
 * playback) and runs the start-up chain that fills part of it. onCreate initializes Firebase and
 * creates the cast progress listener. setupProfile nests asynchronous calls: it loads user info
 * from the identity provider, then looks up the subscriber (creating it and registering the
 * messaging user and device token when absent), records subscriber and profile ids in preferences,
 * loads avatars and finally loads or creates Firestore profiles and picks the active one. Only
 * values written through MegaGOPreferences outlive the process; every field here is rebuilt on
 * each launch.
 */
package cl.norveno.megago.application;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cl.norveno.megago.datasource.remote.ResultProcess;
import cl.norveno.megago.datasource.remote.ResultProcess4;
import cl.norveno.megago.datasource.remote.ResultProcess6Fail;
import cl.norveno.megago.datasource.remote.Resultproces4Abstract;
import cl.norveno.megago.datasource.remote.firebase.FirestoreAdapter;
import cl.norveno.megago.datasource.remote.mn.MNApiAdapter;
import cl.norveno.megago.datasource.remote.ms.MSApiAdapter;
import cl.norveno.megago.datasource.remote.ott.OttApiAdapter;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.datasource.remote.sso.IDPAdapter;
import cl.norveno.megago.datasource.remote.sso.UserInfo;
import cl.norveno.megago.domain.User;
import cl.norveno.megago.model.mfb.MFBToken;
import cl.norveno.megago.model.mn.MNDevices;
import cl.norveno.megago.model.mn.MNUser;
import cl.norveno.megago.model.ms.Subscriber;
import cl.norveno.megago.model.ott.Avatar;
import cl.norveno.megago.model.ott.Category;
import cl.norveno.megago.model.ott.MediaContent;
import cl.norveno.megago.model.ott.PlayList;
import cl.norveno.megago.model.ott.Serie;
import cl.norveno.megago.model.ott.SerieSeasons;
import cl.norveno.megago.model.ott.VOD;
import cl.norveno.megago.model.user.Profile;
import cl.norveno.megago.model.user.ProfileSerie;
import cl.norveno.megago.ottlib.R;

import com.bumptech.glide.Glide;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class MegaGOApplication extends Application {


    protected static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";

    protected File downloadDirectory;

    protected UserInfo userInfo;

    protected String profileId;

    protected String subscriberId;

    protected Profile profile;
    protected List<Profile> profileList;

    protected ResultProcess profileResultProcess;

    /**
     * Avatars keyed by their _id, rebuilt in setupProfile from avatarList; until that runs it is
     * null, and getAvatar then returns null.
     */
    protected Hashtable<String,Avatar> avatarHashtable;
    protected List<Avatar> avatarList;
    protected List<Category> categories;

    protected Profile profileActive;

    protected List<Serie> series;
    /**
     * Serie by id, built by createHashSeries; unrelated to serieHash below, which maps a string
     * key to a list and is only set from outside.
     */
    protected Hashtable<String,Serie> seriesHash;
    protected Hashtable<String,List<Serie>> serieHash;
    protected List<PlayList> playLists;

    protected List<MediaContent> newsList;
    protected List<VOD> cwList;

    protected int maxProfiles = 5;

    protected Hashtable<String, ProfileSerie> profileSeriesHash;
    protected List<ProfileSerie> profileSeries;

    protected User user;

    protected Hashtable<String,MediaContent> episodesHash;

    protected SerieSeasons serie;
    /**
     * mediaContentToPlay is what the next local playback uses; mediaContentToPlayCast is a
     * separate snapshot that the cast progress listener reads, so picking new content locally does
     * not redirect saved cast positions.
     */
    protected MediaContent mediaContentToPlay;
    protected MediaContent mediaContentToPlayCast;

    protected String vType;
    protected MFBToken mfbToken;

    public SerieSeasons getSerie() {
        return serie;
    }

    public void setSerie(SerieSeasons serie) {
        this.serie = serie;
    }

    public MediaContent getMediaContentToPlay() {
        return mediaContentToPlay;
    }

    /**
     * Content and its vType are set together so the type always describes the content it was
     * stored with.
     */
    public void setMediaContentToPlay(MediaContent mediaContentToPlay,String vType) {
        this.mediaContentToPlay = mediaContentToPlay;
        this.vType = vType;
    }

    public MediaContent getMediaContentToPlayCast() {
        return mediaContentToPlayCast;
    }

    /**
     * Copies the current mediaContentToPlay reference, so call it after setMediaContentToPlay;
     * called earlier it stores whatever was there, possibly null, and the progress listener then
     * hits its catch block on every update.
     */
    public void setMediaContentToPlayCast() {
        this.mediaContentToPlayCast = this.mediaContentToPlay;
    }

    public void setMfbToken(MFBToken mfbToken) {
        this.mfbToken = mfbToken;
    }

    public List<Profile> getProfileList() {
        return profileList;
    }

    public Profile getProfileActive() {
        return profileActive;
    }

    /**
     * Replaces the active profile reference; defineProfileActive and the first-profile branch of
     * setupProfile both end here.
     */
    public void setProfileActive(Context context,Profile profile) {
        this.profileActive = profile;
    }

    /**
     * Returns null both before avatars have loaded and for an id absent from the table, so callers
     * must null-check before reading the image URL.
     */
    public Avatar getAvatar(String avtId){
        if(avatarHashtable!= null){
            return avatarHashtable.get(avtId);
        }else{
            return null;
        }
    }

    public List<Avatar> getAvatarList() {
        return avatarList;
    }

    // Not getUser(): that name is taken by the platform's hidden Context.getUser().
    public User getAppUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Replaces seriesHash with a new table built from the given list and leaves the series field
     * untouched. A repeated id keeps the later entry: ids "a", "b", "a" give two keys, with "a"
     * mapped to the third element. A null list throws NullPointerException.
     */
    public void createHashSeries(List<Serie> series) {
        seriesHash = new Hashtable<>();
        for (Serie serie : series) {
            seriesHash.put(serie.getId(), serie);
        }
    }

    public List<Serie> getSeries() {
        return series;
    }

    public void setSeries(List<Serie> series) {
        this.series = series;
    }

    public Hashtable<String, List<Serie>> getSerieHash() {
        return serieHash;
    }

    /**
     * Stores the caller's table itself; later changes the caller makes to it show through
     * getSerieHash.
     */
    public void setSerieHash(Hashtable<String, List<Serie>> serieHash) {
        this.serieHash = serieHash;
    }

    public Hashtable<String, Serie> getSeriesHash() {
        return seriesHash;
    }

    public List<PlayList> getPlayLists() {
        return playLists;
    }

    public void setPlayLists(List<PlayList> playLists) {
        this.playLists = playLists;
    }

    public List<MediaContent> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<MediaContent> newsList) {
        this.newsList = newsList;
    }

    public List<VOD> getCwList() {
        return cwList;
    }

    public void setCwList(List<VOD> cwList) {
        this.cwList = cwList;
    }

    public Hashtable<String, ProfileSerie> getProfileSeriesHash() {
        return profileSeriesHash;
    }

    public void setProfileList(List<Profile> profileList) {
        this.profileList = profileList;
    }

    public void setAvatarList(List<Avatar> avatarList) {
        this.avatarList = avatarList;
    }

    public Hashtable<String, Avatar> getAvatarHashtable() {
        return avatarHashtable;
    }

    public void setAvatarHashtable(Hashtable<String, Avatar> avatarHashtable) {
        this.avatarHashtable = avatarHashtable;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    static String TAG = "MegaGOApplication";
    /**
     * Creates the default notification channel and subscribes this install to the "MEGAGO"
     * messaging topic. Any exception is logged and swallowed, so a failure here never stops the
     * caller, which in setupProfile is the new-subscriber branch.
     */
    public void setupGCM()
    {
        try {
            // Notification channels exist only from Android 8.0 (API 26); creating one with an id
            // already present is allowed by the platform and does not duplicate it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    String channelId = getString(R.string.default_notification_channel_id);
                    String channelName = getString(R.string.default_notification_channel_name);
                    NotificationManager notificationManager =
                            getSystemService(NotificationManager.class);
                    notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                            channelName, NotificationManager.IMPORTANCE_LOW));
                }catch (Exception e2)
                {
                    Log.e(TAG,"Setup Channel",e2);
                }
            }

                // The subscription completes asynchronously; its outcome reaches only this
                // listener and is not reported back to the caller.
                FirebaseMessaging.getInstance().subscribeToTopic("MEGAGO")
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                String msg = getString(R.string.msg_subscribed);
                                if (!task.isSuccessful()) {
                                    msg = getString(R.string.msg_subscribe_failed);
                                }
                            }
                        });

        }catch (Exception e)
        {
            Log.e(MegaGOApplication.TAG,"Error in Setup GCM",e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase must be initialized before any FirebaseMessaging or Firestore call made later
        // in setupProfile, setupGCM or the progress listener.
        FirebaseApp.initializeApp(this);

        // Created once per process; it receives updates only after being added to a
        // RemoteMediaClient.
        progressListener = new MegaGOProgressListener();

    }

    /**
     * These lifecycle and registration overrides only delegate to the superclass and add no
     * behavior.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void registerComponentCallbacks(ComponentCallbacks callback) {
        super.registerComponentCallbacks(callback);
    }

    @Override
    public void unregisterComponentCallbacks(ComponentCallbacks callback) {
        super.unregisterComponentCallbacks(callback);
    }

    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        super.registerActivityLifecycleCallbacks(callback);
    }

    @Override
    public void unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        super.unregisterActivityLifecycleCallbacks(callback);
    }

    @Override
    public void registerOnProvideAssistDataListener(OnProvideAssistDataListener callback) {
        super.registerOnProvideAssistDataListener(callback);
    }

    @Override
    public void unregisterOnProvideAssistDataListener(OnProvideAssistDataListener callback) {
        super.unregisterOnProvideAssistDataListener(callback);
    }


    /**
     * Each Resultproces4Abstract gets resultProcess6Fail at construction, except the avatar
     * callback, which gets the context. resultProcess4 is called only from the failure handler of
     * subscriber creation; success shows up as the active profile being set and preferences being
     * written. The subscriber branch, the user-change check and the avatar and profile load all
     * start from the same user-info callback without waiting on each other.
     */
    public void setupProfile(Context context,ResultProcess4<Context,UserInfo> resultProcess4,ResultProcess6Fail<Context> resultProcess6Fail)
    {
        //Load UserInfo
       IDPAdapter.loadUserInfo4(context,new Resultproces4Abstract<Context,UserInfo>(resultProcess6Fail){
           @Override
           public void onComplete(Context context, UserInfo userInfoF) {
               // A null UserInfo ends the chain silently: no preferences change, no avatars or
               // profiles load, and no callback is invoked.
               if(userInfoF!=null) {

                   // Inside the nested callbacks, "context" is the callback's own context field
                   MSApiAdapter.loadSubscriberFromApi(context, userInfoF.getSub(), new Resultproces4Abstract<Context, Subscriber>(resultProcess6Fail) {
                       @Override
                       public void onComplete(Context context1, Subscriber subscriber) {
                           //No existe subcription
                           if (subscriber == null) {
                               //Setup GCM
                               setupGCM();
                               //Create Subscription
                               MSApiAdapter.createSubscriber(context, userInfoF, new Resultproces4Abstract<Context, Subscriber>(resultProcess6Fail) {
                                   @Override
                                   public void onComplete(Context context2, Subscriber subscriber) {
                                       if (subscriber != null) {
                                           // The newly created subscriber's identity-provider id
                                           // and external customer id go into preferences so later
                                           // code can read the active subscription without another
                                           // API call.
                                           MegaGOPreferences.getInstance(context).storePrefData("prefActiveSubscriptionIdpId", subscriber.getIdp_id());
                                           MegaGOPreferences.getInstance(context).storePrefData("prefActiveCostumerIdIdp", subscriber.getExternal_customer_id());

                                           if (userInfoF != null) {
                                               MSApiAdapter.updateSubscriptionOnPreferences(context, userInfoF);

                                               // Strictly ordered: the device-token call needs both
                                               // the MNUser returned here and the FCM token fetched
                                               // next, so each step starts only inside the previous
                                               // step's callback.
                                               MNApiAdapter.createMNUser(context, userInfoF, new Resultproces4Abstract<Context, MNUser>(resultProcess6Fail) {
                                                   @Override
                                                   public void onComplete(Context context1, MNUser item) {

                                                       try {
                                                           if (item != null) {
                                                               //Create Device
                                                               FirebaseMessaging.getInstance().getToken()
                                                                       .addOnCompleteListener(new OnCompleteListener<String>() {
                                                                           @Override
                                                                           public void onComplete(Task<String> task) {

                                                                               try {
                                                                                   // When the FCM token cannot be fetched, no device is
                                                                                   // registered and prefMNDeviceToken keeps its
                                                                                   // previous value.
                                                                                   if (!task.isSuccessful()) {
                                                                                       Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                                                                                       return;
                                                                                   }

                                                                                   // Get new FCM registration token
                                                                                   String token = task.getResult();

                                                                                   //Create MN USer Device Token
                                                                                   MNApiAdapter.createMNUserDeviceToken(context, item, token, new Resultproces4Abstract<Context, MNDevices>(resultProcess6Fail) {
                                                                                       @Override
                                                                                       public void onComplete(Context context2, MNDevices mnDevices) {

                                                                                           try {
                                                                                               if (mnDevices != null) {
                                                                                                   // Stores the token the server returned for the
                                                                                                   // device, not the raw FCM token passed in.
                                                                                                   MegaGOPreferences.getInstance(context1).storePrefData("prefMNDeviceToken", mnDevices.getToken());
                                                                                               } else {
                                                                                                   Log.w(TAG, "Device dont created");
                                                                                               }
                                                                                           } catch (Exception e) {
                                                                                               Log.e(TAG, "Error en create createMNUserDeviceToken", e);
                                                                                           }

                                                                                       }
                                                                                   });
                                                                               } catch (Exception e) {
                                                                                   Log.e(TAG, "Error in getToken", e);
                                                                               }
                                                                           }
                                                                       });
                                                           } else {
                                                               Log.w(TAG, "MNUser Dont't Created");
                                                           }
                                                       } catch (Exception e) {
                                                           Log.e(TAG, "Error en create MNUser", e);
                                                       }
                                                   }
                                               });
                                               //create user in firestore
                                               FirestoreAdapter.getInstance().create(userInfoF.getSub(),userInfoF.getName(),userInfoF.getEmail());
                                           } else {
                                               Log.w(TAG, "UserInfo indefinido en loadSubscriberFromApi");
                                           }
                                       } else {
                                           // A failed creation marks the subscription as unpaid
                                           // and blanks both subscription ids, so stale values
                                           // from an earlier account are not reused.
                                           Log.e(TAG, "Eroor creando subscriber");
                                           MegaGOPreferences.getInstance(context.getApplicationContext()).storePrefData("prefSubscriptionPaidOut", false);
                                           MegaGOPreferences.getInstance(context).storePrefData("prefActiveSubscriptionIdpId", "");
                                           MegaGOPreferences.getInstance(context).storePrefData("prefActiveCostumerIdIdp", "");
                                       }
                                       // Runs whether creation succeeded or not: subscriber and
                                       // profile ids are both set to the identity-provider sub,
                                       // and the notification badge count is reset to 0.
                                       MegaGOPreferences.getInstance(context.getApplicationContext()).storePrefData("prefSubscriberId", userInfoF.getSub());
                                       MegaGOPreferences.getInstance(context.getApplicationContext()).storePrefData("prefProfileId", userInfoF.getSub());

                                       MegaGOPreferences.getInstance(context.getApplicationContext()).storePrefData("prefNotificationBadgeCount", 0);
                                   }

                                   @Override
                                   public void onCallFailure(Context context, Throwable t) {
                                       resultProcess4.onCallFailure(context,t);
                                   }
                               });


                           } else {
                               // An existing subscriber only refreshes subscription preferences;
                               // topic subscription, messaging-user creation and device
                               // registration are not repeated on this path.
                               MSApiAdapter.updateSubscriptionOnPreferences(context, userInfoF);
                               MegaGOPreferences.getInstance(context).storePrefData("prefActiveSubscriptionIdpId", subscriber.getIdp_id());
                               MegaGOPreferences.getInstance(context).storePrefData("prefActiveCostumerIdIdp", subscriber.getExternal_customer_id());
                           }
                       }
                   });

                   //User Change
                   String currentSubscriberId = MegaGOPreferences.getInstance(context.getApplicationContext()).getPreferences().getString("prefSubscriberId", null);
                   // Detects an account switch. The comparison ignores case, so stored "abc" and
                   // sub "ABC" count as the same user. On first run the stored value is null,
                   // equalsIgnoreCase returns false and the ids are written. prefProfileId is
                   // reset to the sub, so a profile chosen under the previous account is not
                   // carried over. This check runs right away, before the subscriber lookup above
                   // has returned.
                   if (!userInfoF.getSub().equalsIgnoreCase(currentSubscriberId)) {
                       MegaGOPreferences.getInstance(context.getApplicationContext()).storePrefData("prefSubscriberId", userInfoF.getSub());
                       MegaGOPreferences.getInstance(context.getApplicationContext()).storePrefData("prefProfileId", userInfoF.getSub());
                       MegaGOPreferences.getInstance(context.getApplicationContext()).storePrefData("prefNotificationBadgeCount", 0);
                   }

                   //Load Avatars
                   OttApiAdapter.loadAvatarsFromApi(context, new Resultproces4Abstract<Context, List<Avatar>>(context) {
                       @Override
                       public void onComplete(Context context, List<Avatar> avatars) {
                           // A null avatar list stops the chain: profiles are not loaded and no
                           // active profile is set.
                           if (avatars != null) {
                               setAvatarList(avatars);

                               // The first avatar returned becomes the default for a newly created
                               // first profile, so the order of the API list decides that default.
                               // An empty list gives no default, and the profiles still load.
                               String avatarDefault = avatars.isEmpty() ? null : avatars.get(0).get_id();

                               // Rebuilt on every call from the fresh list; when two avatars share
                               // an id, the later one wins.
                               setAvatarHashtable(new Hashtable<String, Avatar>());
                               for (Avatar avt : getAvatarList()) {
                                   getAvatarHashtable().put(avt.get_id(),avt);
                               }
                               //Load Profiles
                               FirestoreAdapter.getInstance().getProfiles(context.getApplicationContext(), userInfoF, listProfiles -> {

                                   //Create Profile
                                   if (listProfiles.size() == 0) {
                                       // No stored profiles means a new account: one profile is
                                       // created with the default avatar, becomes the whole
                                       // profile list and is made active, and the subscription is
                                       // marked unpaid.
                                       FirestoreAdapter.getInstance().createFirstProfile(context.getApplicationContext(), userInfoF, avatarDefault, profile -> {
                                           setProfileList(new ArrayList<>());
                                           getProfileList().add(profile);

                                           // Inside this lambda, this is the enclosing anonymous
                                           // callback object, so this.context is that callback's
                                           // context field.
                                           MegaGOPreferences.getInstance(this.context.getApplicationContext()).storePrefData("prefSubscriberId", userInfoF.getSub());
                                           MegaGOPreferences.getInstance(this.context.getApplicationContext()).storePrefData("prefProfileId", userInfoF.getSub());
                                           MegaGOPreferences.getInstance(this.context.getApplicationContext()).storePrefData("prefSubscriptionPaidOut", false);
                                           MegaGOPreferences.getInstance(this.context.getApplicationContext()).storePrefData("prefNotificationBadgeCount", 0);

                                           //Define Profile Active
                                           setProfileActive(this.context, profile);
                                       });
                                   }
                                   //Setup Profiles
                                   else {
                                       // Existing profiles replace the list, and the active one is
                                       // chosen by the stored prefProfileId in
                                       // defineProfileActive.
                                       setProfileList(listProfiles);
                                       //Define Profile Active
                                       defineProfileActive(context, userInfoF);
                                   }

                                   // getProfileActive() is read right after the branch above. If
                                   // that branch sets the profile in a later callback
                                   // (createFirstProfile, or the Firestore fallback in
                                   // defineProfileActive), the active profile may still be unset
                                   // here and no image is shown.
                                   if (ivProfile != null) {
                                       if (getProfileActive() != null) {

                                           try {
                                               // An avatar id missing from the table makes
                                               // getAvatar return null; the resulting exception is
                                               // caught and printed, and the view stays as it was.
                                               Glide.with(this.context.getApplicationContext()).load(getAvatar(getProfileActive().getIdAvatar()).getImageUrl()).into(ivProfile);
                                               ivProfile.setVisibility(View.VISIBLE);
                                           } catch (Exception e) {
                                               e.printStackTrace();
                                           }
                                       }


                                   }
                               });

                           }
                       }
                   });

               }
            }
        });

    }

    /**
     * Picks the first non-fake profile whose id matches prefProfileId, ignoring case, and
     * otherwise asks Firestore for the first profile. Example: stored "u1" with profiles [fake
     * "u1", real "U1"] selects the real "U1". A missing preference gives null,
     * equalsIgnoreCase(null) is false for every profile, and the Firestore fallback runs.
     */
    public void defineProfileActive(Context context,UserInfo userInfo)
    {

        SharedPreferences preferences =MegaGOPreferences.getInstance(context.getApplicationContext()).getPreferences();
        String profileIdActive = preferences.getString("prefProfileId",null);

        Profile profileActive = null;

        if(getProfileList()!=null&&getProfileList().size()>0)
        {
            for(Profile p : getProfileList())
            {
                // Fake profiles are skipped, so a stored id can only activate a real profile.
                if(!p.isFake())
                {
                    if(p.getId().equalsIgnoreCase(profileIdActive))
                    {
                        profileActive = p;
                        break;
                    }
                }
            }
        }

        if(profileActive!=null)
        {
            setProfileActive(context,profileActive);
        }else{

            try {
                // Asynchronous: the active profile is set later, inside the callback. A null
                // result sets it to null, and a non-Profile result raises ClassCastException,
                // which is printed and leaves the active profile unchanged.
                FirestoreAdapter.getInstance().getFistProfile(context.getApplicationContext(), userInfo, new ResultProcess() {
                    @Override
                    public void onComplete(Object o) {
                        try {
                            setProfileActive(context, (Profile) o);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }catch (Exception e)
            {
                Log.e(TAG,"Error in getFirstProflle",e);
            }
        }
    }



    /**
     * Receives cast playback progress in milliseconds. It saves the position to Firestore only for
     * content that belongs to a series, keyed by the series id and content id; a film has no serie
     * and is only logged. Any exception, including one raised when no cast content has been set,
     * is caught so that progress updates keep arriving.
     */
    private class  MegaGOProgressListener implements RemoteMediaClient.ProgressListener{
        @Override
        public void onProgressUpdated(long progress, long duration) {
            try {
                Log.w(TAG, "Progress " + progress + "ms - duration "+duration+"ms" );

                if(mediaContentToPlayCast.getSerie()!=null)
                {
                    FirestoreAdapter.getInstance().setPosition(getApplicationContext(),mediaContentToPlayCast.getSerie().getId(),mediaContentToPlayCast.getId(),progress,duration);
                }

            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * The single listener instance created in onCreate; it is stored here so the same object can
     * be added to and removed from a RemoteMediaClient.
     */
    protected RemoteMediaClient.ProgressListener progressListener;

    protected static int appCount;

    /**
     * When set, setupProfile loads the active profile's avatar into this view and makes it visible
     * once the profile list has loaded.
     */
    protected  ImageView ivProfile;


    protected  TextView tvBadge;

    protected String userAgent;
}
