/*
 * Gives every screen shared helpers. setToobarActions finds the toolbar views of the current
 * layout and makes each one visible or gone. The logging overloads write to Logcat. The
 * lauchErrorActivity overloads log the failure together with eventErrorMap, then replace the
 * current screen with ErrorActivity. The class also offers immersive fullscreen, black system
 * bars, and a sign-out path that restarts the app from its launcher.
 */
package cl.norveno.megago;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

import cl.norveno.megago.datasource.remote.Resultproces4Abstract;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.player.MegaGOMDSPlayer;

/**
 * Base of every screen: the toolbar views of appbar_with_buttons, event and error logging, and the
 * error screen.
 */
public class MegaGOMobileActivity extends AppCompatActivity {

    private static final String TAG = "MegaGOMobileActivity";

    /**
     * Parameters for logged events; subclasses fill this map, and the logCustomEvent overload with
     * a key and value adds the pair to whatever map it is given.
     */
    protected HashMap<String, String> eventMap = new HashMap<>();
    /**
     * Added to the log line of every error-screen launch.
     */
    protected HashMap<String, String> eventErrorMap = new HashMap<>();

    protected View mbBack;
    protected ImageView ivBackLogo;
    protected ImageView ivProfile;
    protected View cvProfile;
    protected View btNotifications;
    protected View btRemove;
    protected MegaGOMDSPlayer player;

    protected FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * Looks up the toolbar views (after setContentView) and shows or hides each one.
     */
    public void setToobarActions(boolean showLogo, boolean showBack, boolean showProfile, boolean showCast,
                                 boolean showSearch, boolean showNotifications, boolean showRemove) {
        // Must run after setContentView; findViewById returns null for a view the layout lacks,
        // and show then leaves that view alone.
        ivBackLogo = findViewById(R.id.ivToolbarLogo);
        mbBack = findViewById(R.id.btBack);
        cvProfile = findViewById(R.id.cvProfile);
        ivProfile = findViewById(R.id.ivProfile);
        MediaRouteButton mbCast = findViewById(R.id.mbCast);
        // If setting up the Cast button throws, the error is logged and the button is hidden, so
        // the screen still opens.
        if (showCast) {
            try {
                CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), mbCast);
            } catch (Exception e) {
                logCustomCrashlitcs(e);
                showCast = false;
            }
        }
        show(ivBackLogo, showLogo);
        show(mbBack, showBack);
        show(cvProfile, showProfile);
        show(mbCast, showCast);
        show(findViewById(R.id.mbSearch), showSearch);
        // show skips null views, so these two take effect only if a subclass has already set the
        // fields.
        show(btNotifications, showNotifications);
        show(btRemove, showRemove);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button takes up no room in the toolbar.
     */
    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void logCustomEvent(String event, Map<String, String> params) {
        Log.i(TAG, event + " " + params);
    }

    /**
     * Writes the pair into the caller's map, so the entry stays in that map for later events.
     */
    public void logCustomEvent(String event, Map<String, String> params, String key, String value) {
        params.put(key, value);
        logCustomEvent(event, params);
    }

    public void logCustomCrashlitcs(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public void logCustomCrashlitcs(String message) {
        Log.e(TAG, message);
    }

    public void logCustomCrashlitcs(String message, Map<String, String> params) {
        Log.e(TAG, message + " " + params);
    }

    public void logCustomCrashlitcs(String message, Map<String, String> params, Throwable t) {
        Log.e(TAG, message + " " + params, t);
    }

    public void lauchErrorActivity(String tag, Throwable t, int code, String message) {
        startErrorActivity(tag, t, code, message, false);
    }

    public void lauchErrorActivity(String tag, Throwable t, int code) {
        startErrorActivity(tag, t, code, "", false);
    }

    /**
     * The error code becomes the message text; for example, code 3 and errorCode 42 show the code
     * 3 with "42" on the line below it.
     */
    public void lauchErrorActivity(String tag, int code, int errorCode) {
        startErrorActivity(tag, null, code, "" + errorCode, false);
    }

    public void lauchErrorActivityNetwork(String tag, Throwable t, int code, String message) {
        startErrorActivity(tag, t, code, message, true);
    }

    /**
     * Logs first, then starts ErrorActivity and finishes this screen, so pressing back on the
     * error screen does not come back here.
     */
    private void startErrorActivity(String tag, Throwable t, int code, String message, boolean network) {
        logCustomCrashlitcs(tag + " " + code + " " + message, eventErrorMap, t);
        Intent intent = new Intent(this, ErrorActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("message", message);
        intent.putExtra("network", network);
        startActivity(intent);
        finish();
    }

    public void hideSystemUI() {
        // Sticky immersive mode: the bars hide, return briefly on a swipe, then hide again; the
        // layout flags draw the content behind them so it does not shift when they appear.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * The app is dark: status and navigation bars are black.
     */
    public void darkness() {
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().setNavigationBarColor(Color.BLACK);
    }

    /**
     * Forgets the stored tokens and goes back to onboarding (the launcher), closing every screen.
     */
    public void updateAuthAndReturnToOnboard(Context ctx) {
        MegaGOPreferences.getInstance(ctx).storePrefData("prefTokenResponse", null);
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // NEW_TASK with CLEAR_TASK replaces the whole current task with the launcher activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Lets screens create anonymous result handlers bound to a context, as PlanActivity does for
     * user info; it adds nothing to its base class.
     */
    public abstract static class ResultProces4Impl<T, R> extends Resultproces4Abstract<T, R> {
        public ResultProces4Impl(T context) {
            super(context);
        }
    }
}
