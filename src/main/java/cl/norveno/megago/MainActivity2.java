/*
 * Hosts the main screen's toolbar and bottom navigation, then starts a chain of asynchronous loads
 * once the identity-provider user info arrives. With that user info it requests an MFB token,
 * signs in to Firebase with it, and only then enables the Firestore listeners, syncs favorites
 * into the local repository and calls setupProfile. In the same callback it starts loading
 * playlists, news, categories and series from the remote adapters into their repositories, without
 * waiting for the sign-in. setupProfile reloads the user info, looks up or creates the subscriber
 * (plus MN user and device token), records ids in MegaGOPreferences, then loads avatars and
 * Firestore profiles into the application object and shows the active profile's avatar. The
 * preferences keys and the application's avatar and profile lists are state shared with other
 * screens.
 */
package cl.norveno.megago;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import cl.norveno.megago.application.MegaGOMobileApplication;
import cl.norveno.megago.databinding.ActivityMain2Binding;
import cl.norveno.megago.datasource.remote.ResultProcess3;
import cl.norveno.megago.datasource.remote.firebase.FirestoreAdapter;
import cl.norveno.megago.datasource.remote.meganoticias.MNOApiAdapter;
import cl.norveno.megago.datasource.remote.mfb.MFBApiAdapter;
import cl.norveno.megago.datasource.remote.mn.MNApiAdapter;
import cl.norveno.megago.datasource.remote.ms.MSApiAdapter;
import cl.norveno.megago.datasource.remote.ott.OttApiAdapter;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.datasource.remote.sso.IDPAdapter;
import cl.norveno.megago.datasource.remote.sso.UserInfo;
import cl.norveno.megago.model.mfb.MFBToken;
import cl.norveno.megago.model.mn.MNDevices;
import cl.norveno.megago.model.mn.MNUser;
import cl.norveno.megago.model.ms.Subscriber;
import cl.norveno.megago.model.ott.Avatar;
import cl.norveno.megago.model.ott.Category;
import cl.norveno.megago.model.ott.Favorite;
import cl.norveno.megago.model.ott.News;
import cl.norveno.megago.model.ott.PlayList;
import cl.norveno.megago.model.ott.Serie;
import cl.norveno.megago.model.user.Profile;
import cl.norveno.megago.model.user.ProfileSerie;
import cl.norveno.megago.repository.CategoryRepository;
import cl.norveno.megago.repository.FavoriteRepository;
import cl.norveno.megago.repository.NewsRepository;
import cl.norveno.megago.repository.PlaylistRepository;
import cl.norveno.megago.repository.SerieRepository;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.UUID;

/**
 * Relies on the parent MegaGOMobileActivity for ivBackLogo, ivProfile, cvProfile, eventMap and the
 * logging, toolbar and onboarding helpers, none of which are declared in this class.
 */
public class MainActivity2 extends MegaGOMobileActivity {
    /**
     * Log tag used by every Log call in this class.
     */
    private static final String TAG = "MainActivity";

    /**
     * Holds the inflated layout; its root becomes the content view and its navView is wired to the
     * NavController.
     */
    private ActivityMain2Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated and set before the findViewById calls below, which would
        // otherwise return null.
        binding = ActivityMain2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar has to be the support action bar before setupActionBarWithNavController,
        // which drives that action bar's title and Up button.
        setSupportActionBar(toolbar);

        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_category, R.id.navigation_novelty, R.id.navigation_favorites)
                .build();
        // The NavController is looked up by the nav host fragment id in the inflated layout, so it
        // is only available after setContentView.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main2);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        // Links bottom-navigation selections to destination changes in the same NavController that
        // the action bar follows.
        NavigationUI.setupWithNavController(binding.navView, navController);

        // The seven flags are interpreted by the parent activity's setToobarActions to choose
        // which toolbar elements this screen uses.
        setToobarActions(true, false, true, true, true, false, false);


        // Reads each key of the launching intent's extras into a local value.
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
            }
        }
        // Tags custom analytics events sent from this screen with view=home; the back-logo click
        // below sends this map.
        eventMap.put("view", "home");

        // The back logo logs a click event with eventMap and then asks the NavController to go up
        // one destination.
        ivBackLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logCustomEvent("click_iv_back_logo", eventMap);
                navController.navigateUp();
            }
        });

        // Root of the startup chain: every remote load below runs only inside this callback, and
        // only when user info is non-null.
        IDPAdapter.loadUserInfo4(this, new MegaGOMobileActivity.ResultProces4Impl<Context, UserInfo>(MainActivity2.this) {
            @Override
            public void onComplete(Context contextUI, @Nullable UserInfo userInfo) {

                try {
                    if (userInfo != null) {
                        // The MFB token request runs in parallel with the playlist, news, category
                        // and series loads started further down; none of those wait for it.
                        MFBApiAdapter.createMFBTokenAsync(contextUI, userInfo, new MegaGOMobileActivity.ResultProces4Impl<Context, MFBToken>(contextUI) {
                            @Override
                            public void onComplete(Context contextCT, @Nullable MFBToken mfbToken) {
                                if (mfbToken != null) {
                                    try {
                                        // Exchanges the MFB token for a Firebase session; the
                                        // listener is registered with this activity, so the Tasks
                                        // API drops it when the activity stops.
                                        FirebaseAuth.getInstance().signInWithCustomToken(mfbToken.getToken())
                                                .addOnCompleteListener(MainActivity2.this, new OnCompleteListener<AuthResult>() {
                                                    @Override
                                                    public void onComplete(@NonNull Task<AuthResult> task) {
                                                        // Firestore listeners and setupProfile start only
                                                        // after the custom-token sign-in succeeds, since
                                                        // they read and write Firestore as that user. A
                                                        // failed sign-in is reported.
                                                        if (task.isSuccessful()) {
                                                            try {
                                                                // The series listener may deliver many times; each
                                                                // delivery reloads the favorite series from the OTT
                                                                // API and inserts them again.
                                                                FirestoreAdapter.getInstance().enableSeriesListener(contextCT, new ResultProcess3<Context, List<ProfileSerie>>() {
                                                                    @Override
                                                                    public void onComplete(Context contextUI, List<ProfileSerie> profileSeries) {
                                                                        OttApiAdapter.loadFavorite(contextUI, profileSeries, new MegaGOMobileActivity.ResultProces4Impl<Context, List<Serie>>(contextUI) {

                                                                            @Override
                                                                            public void onComplete(Context contextFav, @Nullable List<Serie> seriesList) {

                                                                                if (seriesList != null) {
                                                                                    try {
                                                                                        // Each loaded Serie becomes a Favorite tagged with
                                                                                        // the current profile id; prefProfileId falls back
                                                                                        // to an empty string when it is not stored yet.
                                                                                        List<Favorite> favList = new ArrayList<>();
                                                                                        for (Serie serie : seriesList) {
                                                                                            Favorite favorite = new Favorite(serie).setProfileId(MegaGOPreferences.getInstance(contextUI).getPreferences().getString("prefProfileId", ""));
                                                                                            favList.add(favorite);
                                                                                        }

                                                                                        // The repository instance is looked up by the same
                                                                                        // profile id, so favorites land under the profile
                                                                                        // that was active when the list arrived.
                                                                                        FavoriteRepository.getInstance(MainActivity2.this.getApplication(), MegaGOPreferences.getInstance(contextUI).getPreferences().getString("prefProfileId", "")).insert(favList);
                                                                                    } catch (Exception e) {
                                                                                        // A failure while building or inserting favorites is
                                                                                        // logged and reported, and it does not stop later
                                                                                        // listener deliveries.
                                                                                        Log.e(TAG, "Error in loadFavorite: ", e);
                                                                                        MainActivity2.this.logCustomCrashlitcs(e);
                                                                                    }


                                                                                }
                                                                            }
                                                                        });

                                                                    }
                                                                });

                                                                // The continue-watching listener gets the
                                                                // application context rather than the activity.
                                                                FirestoreAdapter.getInstance().enableCWListener(getApplicationContext());
                                                                // setupProfile is only reached after a successful
                                                                // custom-token sign-in, so its Firestore reads and
                                                                // writes run as the signed-in user.
                                                                setupProfile();
                                                            } catch(Exception e){
                                                                // An exception while starting the listeners or
                                                                // setupProfile is printed and reported; setupProfile
                                                                // is skipped if the series listener call throws
                                                                // first.
                                                                e.printStackTrace();
                                                                logCustomCrashlitcs(e);
                                                            }

                                                        } else {
                                                            // A failed sign-in reports the task's exception, and
                                                            // no listeners or profile setup start.
                                                            logCustomCrashlitcs(task.getException());
                                                        }
                                                    }
                                                });
                                    } catch (Exception e) {
                                        // Covers exceptions thrown while starting the sign-in
                                        // itself.
                                        Log.e(TAG, "Error in loadSeries: ", e);
                                        MainActivity2.this.logCustomCrashlitcs(e);
                                    }
                                }
                            }
                        });

                        // ivProfile comes from the parent and may be null; the avatar is only set
                        // when the view exists.
                        if (ivProfile != null) {
                            try{
                                // defineProfileActive may leave no active profile, so the
                                // application's getProfileActive result is checked before its
                                // avatar id is used.
                                OttApiAdapter.defineProfileActive(MainActivity2.this, userInfo);
                                if (((MegaGOMobileApplication) getApplication()).getProfileActive() != null) {
                                    try {
                                        // Resolves the active profile's avatar id through the
                                        // application's avatar lookup and loads that image URL
                                        // into the toolbar profile view.
                                        Glide.with(getApplicationContext())
                                                .load(((MegaGOMobileApplication) getApplication()).getAvatar(((MegaGOMobileApplication) getApplication()).getProfileActive().getIdAvatar()).getImageUrl())
                                                .into(ivProfile);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        MainActivity2.this.logCustomCrashlitcs(e);
                                    }
                                }
                            } catch (Exception e) {
                                // Errors from choosing the active profile are logged as warnings
                                // and reported, and the later loads still start.
                                Log.w(TAG, "Error in define profile active", e);
                                MainActivity2.this.logCustomCrashlitcs(e);
                            }

                        }

                        // Playlists are inserted as delivered; a null or bad list throws inside
                        // the try and is only reported.
                        OttApiAdapter.loadPlayLists(MainActivity2.this, new MegaGOMobileActivity.ResultProces4Impl<Context, List<PlayList>>(contextUI) {
                            @Override
                            public void onComplete(Context contextUI, @Nullable List<PlayList> list) {
                                try {
                                    PlaylistRepository.getInstance(MainActivity2.this.getApplication()).insert(list);
                                } catch (Exception e) {
                                    MainActivity2.this.logCustomCrashlitcs(e);
                                }
                            }
                        });

                        // News items get their ids rewritten before insertion.
                        MNOApiAdapter.loadNews(MainActivity2.this, new MegaGOMobileActivity.ResultProces4Impl<Context, List<News>>(contextUI) {
                            @Override
                            public void onComplete(Context contextUI, @Nullable List<News> list) {

                                try {
                                    // First pass gives each item without an _id a random UUID
                                    // string.
                                    for (News news: list) {
                                        if (news.get_id() == null) {
                                            news.set_id(UUID.randomUUID().toString());
                                        }
                                    }

                                    // Second pass then sets every _id to its 1-based position, so
                                    // three items end up with ids "1", "2" and "3" whatever ids
                                    // they had.
                                    int i = 0;
                                    for (News news: list) {
                                        news.set_id(String.valueOf(++i));
                                    }

                                    // The renumbered list is inserted; any exception in the loops
                                    // or the insert is logged and reported.
                                    NewsRepository.getInstance(MainActivity2.this.getApplication()).insert(list);
                                } catch (Exception e) {
                                    Log.e(TAG, "Error in loadNews: ", e);
                                    MainActivity2.this.logCustomCrashlitcs(e);
                                }
                            }
                        });

                        // Categories are inserted only when the list is non-null.
                        OttApiAdapter.loadCategories(MainActivity2.this, new MegaGOMobileActivity.ResultProces4Impl<Context, List<Category>>(contextUI) {
                            @Override
                            public void onComplete(Context contextUI, @Nullable List<Category> categoryList) {
                                if (categoryList != null) {
                                    try {
                                        CategoryRepository.getInstance(MainActivity2.this.getApplication()).insert(categoryList);
                                    } catch (Exception e) {
                                        Log.e(TAG, "Error in loadCategories: ", e);
                                        MainActivity2.this.logCustomCrashlitcs(e);
                                    }
                                }
                            }
                        });

                        // Series are inserted only when the list is non-null, separately from the
                        // favorites sync above.
                        OttApiAdapter.loadSeries(MainActivity2.this, new MegaGOMobileActivity.ResultProces4Impl<Context, List<Serie>>(contextUI) {
                            @Override
                            public void onComplete(Context contextUI, @Nullable List<Serie> seriesList) {
                                if (seriesList != null) {
                                    try {
                                        SerieRepository.getInstance(MainActivity2.this.getApplication()).insert(seriesList);
                                    } catch (Exception e) {
                                        Log.e(TAG, "Error in loadSeries: ", e);
                                        MainActivity2.this.logCustomCrashlitcs(e);
                                    }
                                }
                            }
                        });
                    } else {
                        // Without user info nothing is loaded, and the message is only logged.
                        Log.e(TAG, "Error en  userinfo3");
                    }
                } catch (Exception e) {
                    // Catches exceptions thrown while starting any of the calls above; the
                    // callbacks have their own handlers.
                    Log.e(TAG, "Error in loadUserInfo3: ", e);
                    MainActivity2.this.logCustomCrashlitcs(e);
                }
            }
        });

        ((MegaGOMobileApplication)getApplication()).setupGCM();
    }

    /**
     * Calls the parent's darkness() each time the activity returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        darkness();
    }

    /**
     * Loads user info again and then finds or creates the subscriber, records ids in preferences
     * and loads avatars and profiles; the subscriber lookup and the avatar load are started one
     * after another without waiting on each other.
     */
    public void setupProfile() {
        IDPAdapter.loadUserInfo4(MainActivity2.this, new MegaGOMobileActivity.ResultProces4Impl<Context, UserInfo>(MainActivity2.this) {
            @Override
            public void onComplete(Context contextUI, @Nullable UserInfo userInfo) {
                if (userInfo != null) {
                    // Looks up the subscriber by the user's sub.
                    MSApiAdapter.loadSubscriberFromApi(contextUI, userInfo.getSub(), new MegaGOMobileActivity.ResultProces4Impl<Context, Subscriber>(contextUI) {
                        @Override
                        public void onCompleteError(Context contextUI, int errorCode) {
                            super.onCompleteError(contextUI, errorCode);
                            MegaGOPreferences.getInstance(MainActivity2.this.getApplicationContext()).storePrefData("prefSubscriberId", null);
                            MegaGOPreferences.getInstance(MainActivity2.this.getApplicationContext()).storePrefData("prefProfileId", null);
                            MegaGOPreferences.getInstance(MainActivity2.this.getApplicationContext()).storePrefData("prefNotificationBadgeCount", 0);

                            MainActivity2.this.updateAuthAndReturnToOnboard(contextUI);

                        }

                        @Override
                        public void onComplete(Context contextSub, @Nullable Subscriber subscriber) {
                            // A null subscriber is treated as not registered yet, which starts
                            // first-time setup.
                            if (subscriber == null) {

                                // setupGCM is wrapped in a Throwable catch so a failure there
                                // still lets the subscriber be created.
                                try {
                                    ((MegaGOMobileApplication) MainActivity2.this.getApplication()).setupGCM();
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }


                                // On creation the subscriber's ids are stored, and the MN user,
                                // device token and Firestore user record are created.
                                MSApiAdapter.createSubscriber(contextUI, userInfo, new MegaGOMobileActivity.ResultProces4Impl<Context, Subscriber>(contextSub) {
                                    @Override
                                    public void onComplete(Context contextCreated, @Nullable Subscriber subscriber) {

                                        if (subscriber != null) {

                                            if (userInfo != null) {
                                                // Stores the new subscriber's IdP id and external
                                                // customer id as the active subscription keys.
                                                MegaGOPreferences.getInstance(contextUI).storePrefData("prefActiveSubscriptionIdpId", subscriber.getIdp_id());
                                                MegaGOPreferences.getInstance(contextUI).storePrefData("prefActiveCostumerIdIdp", subscriber.getExternal_customer_id());

                                                // The subscription state in preferences is refreshed
                                                // from the user info before the MN user is created.
                                                MSApiAdapter.updateSubscriptionOnPreferences(contextUI, userInfo);
                                                MNApiAdapter.createMNUser(contextUI, userInfo, new MegaGOMobileActivity.ResultProces4Impl<Context, MNUser>(contextCreated) {
                                                    @Override
                                                    public void onComplete(Context contextUser, @Nullable MNUser mnUser) {
                                                        try {
                                                            if (mnUser != null) {

                                                                // The FCM registration token is fetched only once
                                                                // the MN user exists, since it is registered against
                                                                // that user.
                                                                FirebaseMessaging.getInstance().getToken()
                                                                        .addOnCompleteListener(new OnCompleteListener<String>() {
                                                                            @Override
                                                                            public void onComplete(@NonNull Task<String> task) {
                                                                                try {
                                                                                    // Without a token no device is registered; the
                                                                                    // failure is only logged.
                                                                                    if (!task.isSuccessful()) {
                                                                                        Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                                                                                        return;
                                                                                    }

                                                                                    // Get new FCM registration token
                                                                                    String token = task.getResult();
                                                                                    // Registers this device's FCM token for the MN user.
                                                                                    MNApiAdapter.createMNUserDeviceToken(contextUI, mnUser, token, new MegaGOMobileActivity.ResultProces4Impl<Context, MNDevices>(contextUI) {
                                                                                        @Override
                                                                                        public void onComplete(Context contextDevice, @Nullable MNDevices mnDevices) {
                                                                                            try {
                                                                                                if (mnDevices != null) {
                                                                                                    // The token returned by the MN API, not the FCM
                                                                                                    // token itself, is stored as prefMNDeviceToken.
                                                                                                    MegaGOPreferences.getInstance(contextUser).storePrefData("prefMNDeviceToken", mnDevices.getToken());
                                                                                                } else {
                                                                                                    Log.w(TAG, "Device dont created");
                                                                                                }
                                                                                            } catch (Exception e) {
                                                                                                Log.e(TAG, "Error en create createMNUserDeviceToken", e);
                                                                                                MainActivity2.this.logCustomCrashlitcs(e);
                                                                                            }

                                                                                        }
                                                                                    });
                                                                                } catch (Exception e) {
                                                                                    Log.e(TAG, "Error in getToken", e);
                                                                                    MainActivity2.this.logCustomCrashlitcs(e);
                                                                                }
                                                                            }
                                                                        });
                                                            } else {
                                                                Log.w(TAG, "MNUser Dont't Created");
                                                            }
                                                        } catch (Exception e) {
                                                            Log.e(TAG, "Error en create MNUser", e);
                                                            MainActivity2.this.logCustomCrashlitcs(e);
                                                        }
                                                    }
                                                });

                                                // Creates the Firestore user record with sub, name
                                                // and email; this call does not wait for the MN user
                                                // creation above.
                                                FirestoreAdapter.getInstance().create(userInfo.getSub(), userInfo.getName(), userInfo.getEmail());

                                            } else {
                                                Log.w(TAG, "UserInfo indefinido en loadSubscriberFromApi");
                                            }
                                        } else {
                                            Log.e(TAG, "Error creando subscriber");
                                            // When creation returns no subscriber,
                                            // prefSubscriptionPaidOut is set to false.
                                            MegaGOPreferences.getInstance(getApplicationContext()).storePrefData("prefSubscriptionPaidOut", false);
                                        }

                                        // Whether or not creation returned a subscriber, both the
                                        // subscriber id and the profile id are set to the user's
                                        // sub and the badge count to 0.
                                        MegaGOPreferences.getInstance(getApplicationContext()).storePrefData("prefSubscriberId", userInfo.getSub());
                                        MegaGOPreferences.getInstance(getApplicationContext()).storePrefData("prefProfileId", userInfo.getSub());
                                        MegaGOPreferences.getInstance(getApplicationContext()).storePrefData("prefNotificationBadgeCount", 0);
                                    }

                                    @Override
                                    public void onCompleteError(Context contextCreated, int errorCode) {
                                        super.onCompleteError(contextCreated, errorCode);
                                        MegaGOPreferences.getInstance(MainActivity2.this.getApplicationContext()).storePrefData("prefSubscriberId", null);
                                        MegaGOPreferences.getInstance(MainActivity2.this.getApplicationContext()).storePrefData("prefProfileId", null);
                                        MegaGOPreferences.getInstance(MainActivity2.this.getApplicationContext()).storePrefData("prefNotificationBadgeCount", 0);

                                        MainActivity2.this.updateAuthAndReturnToOnboard(contextCreated);
                                    }
                                });
                            } else {

                                // For an existing subscriber the subscription preferences are
                                // refreshed and its IdP and customer ids stored; no MN user or
                                // Firestore record is created.
                                MSApiAdapter.updateSubscriptionOnPreferences(contextUI, userInfo);

                                MegaGOPreferences.getInstance(contextUI).storePrefData("prefActiveSubscriptionIdpId", subscriber.getIdp_id());
                                MegaGOPreferences.getInstance(contextUI).storePrefData("prefActiveCostumerIdIdp", subscriber.getExternal_customer_id());

                            }
                        }
                    });

                    // Runs right after the subscriber lookup is started, not after it completes.
                    SharedPreferences sharedPref = MegaGOPreferences.getInstance(getApplicationContext()).getPreferences();

                    // The comparison ignores case; a missing stored id (null) never matches, so
                    // the first run writes the sub as both subscriber and profile id and resets
                    // the badge count.
                    if (!userInfo.getSub().equalsIgnoreCase(sharedPref.getString("prefSubscriberId", null))) {
                        MegaGOPreferences.getInstance(getApplicationContext()).storePrefData("prefSubscriberId", userInfo.getSub());
                        MegaGOPreferences.getInstance(getApplicationContext()).storePrefData("prefProfileId", userInfo.getSub());
                        MegaGOPreferences.getInstance(getApplicationContext()).storePrefData("prefNotificationBadgeCount", 0);
                    }
                    Log.d(TAG, "userInfo.sub ->: " + userInfo.getSub());

                    // Avatars must be loaded before profiles, since a first profile needs a
                    // default avatar id and the avatar view needs the lookup table.
                    OttApiAdapter.loadAvatarsFromApi(MainActivity2.this, new MegaGOMobileActivity.ResultProces4Impl<Context, List<Avatar>>(contextUI) {
                        @Override
                        public void onComplete(Context contextUI, @Nullable List<Avatar> avatarList) {
                            if (avatarList != null) {
                                ((MegaGOMobileApplication) getApplication()).setAvatarList(avatarList);

                                // The first avatar in the API's order becomes the default avatar
                                // for a newly created first profile.
                                String firstAvatarId = avatarList.get(0).get_id();

                                ((MegaGOMobileApplication) getApplication()).setAvatarHashtable(new Hashtable<String, Avatar>());

                                for (Avatar avatar : ((MegaGOMobileApplication) getApplication()).getAvatarList()) {
                                    ((MegaGOMobileApplication) getApplication()).getAvatarHashtable().put(avatar.get_id(), avatar);
                                }

                                // Profiles are read from Firestore for this user; the result
                                // decides whether a first profile must be created.
                                FirestoreAdapter.getInstance().getProfiles(getApplicationContext(), userInfo, profiles -> {
                                    // With no profiles, a first profile using the default avatar
                                    // is created and becomes the only profile and the active one.
                                    if (profiles.size() == 0) {
                                        FirestoreAdapter.getInstance().createFirstProfile(MainActivity2.this.getApplicationContext(), userInfo, firstAvatarId,
                                                profile -> {
                                                    ((MegaGOMobileApplication) getApplication()).setProfileList(new ArrayList<Profile>());

                                                    ((MegaGOMobileApplication) getApplication()).getProfileList().add(profile);

                                                    // The new profile's id in preferences is the user's
                                                    // sub, and the subscription is marked not paid out.
                                                    MegaGOPreferences.getInstance(getApplicationContext()).storePrefData("prefSubscriberId", userInfo.getSub());
                                                    MegaGOPreferences.getInstance(getApplicationContext()).storePrefData("prefProfileId", userInfo.getSub());
                                                    MegaGOPreferences.getInstance(getApplicationContext()).storePrefData("prefSubscriptionPaidOut", false);
                                                    MegaGOPreferences.getInstance(getApplicationContext()).storePrefData("prefNotificationBadgeCount", 0);

                                                    ((MegaGOMobileApplication) getApplication()).setProfileActive(contextUI, profile);

                                                });
                                    } else {
                                        ((MegaGOMobileApplication) getApplication()).setProfileList(profiles);

                                        // With existing profiles the list is stored on the
                                        // application and the active one is chosen from the user
                                        // info.
                                        OttApiAdapter.defineProfileActive(MainActivity2.this, userInfo);
                                    }
                                    // The avatar is shown only when the view exists and an active
                                    // profile has been set on the application.
                                    if (ivProfile != null && ((MegaGOMobileApplication) getApplication()).getProfileActive() != null) {
                                        try {
                                            // Loads the active profile's avatar image, then
                                            // reveals both the card and the image view.
                                            Glide.with(getApplicationContext())
                                                    .load(((MegaGOMobileApplication) getApplication()).getAvatar(((MegaGOMobileApplication) getApplication()).getProfileActive().getIdAvatar()).getImageUrl())
                                                    .into(ivProfile);
                                            cvProfile.setVisibility(View.VISIBLE);
                                            ivProfile.setVisibility(View.VISIBLE);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            MainActivity2.this.logCustomCrashlitcs(e);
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
}
