/*
 * Drives the app end to end under Robolectric and prints what each screen shows, without asserting
 * anything. The onboarding activity is launched as from the launcher, and the intent its button
 * starts is followed through OnboardingActivity2Test.browse. The resulting redirect is fed back as
 * a new intent. The activity that onboarding then starts builds MainActivity2, and the main looper
 * runs until a profile is active and the loading cover is hidden. print and walk dump the visible
 * views depth-first, so the test only fails on an exception.
 */
package cl.norveno.megago;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import cl.norveno.megago.application.MegaGOMobileApplication;
import cl.norveno.megago.datasource.remote.StandIn;
import standin.StandInServer;

/**
 * The README's start command (mvn -B -q test -Dstart; no test pattern names it): the launcher for a user
 * with no stored tokens, the browser's part of the sign-in, and the main screen it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before any screen is built, so every request from here on finds StandInServer
        // up.
        StandInServer.start();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<OnboardingActivity2> onboarding = Robolectric.buildActivity(OnboardingActivity2.class, launcher).setup();
        print(onboarding.get());

        onboarding.get().findViewById(R.id.button).performClick();
        // getNextStartedActivity removes the button's intent from the queue, so the later peek and
        // get only see what the redirect starts.
        Uri authorize = shadowOf(onboarding.get()).getNextStartedActivity().getData();
        System.out.println("The app opens " + authorize);
        Uri redirect = OnboardingActivity2Test.browse(authorize);
        System.out.println("The SSO redirects to " + redirect);
        // newIntent hands the redirect to the running activity as a VIEW intent, the way a browser
        // returns to the app.
        onboarding.newIntent(new Intent(Intent.ACTION_VIEW, redirect));
        // peek rather than get, so the intent stays queued for the get that builds MainActivity2;
        // if the wait runs out it ends without failing and that get returns null.
        StandIn.waitFor(() -> shadowOf(onboarding.get()).peekNextStartedActivity() != null);

        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, shadowOf(onboarding.get()).getNextStartedActivity()).setup().get();
        // until the profile is set up and home has hidden its loading cover (a delayed task)
        for (int i = 0; i < 200 && (((MegaGOMobileApplication) main.getApplication()).getProfileActive() == null
                || main.findViewById(R.id.clMainLoadding).getVisibility() == View.VISIBLE); i++) {
            // idleFor moves the looper clock by 100 ms, which lets the delayed task that hides the
            // cover run; 200 rounds cap it at about 20 s of looper time, and the sleep gives
            // background threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        print(main);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        walk(activity.getWindow().getDecorView());
    }

    private static void walk(View v) {
        // isShown is false when this view or any ancestor is not visible, so whole hidden subtrees
        // are skipped.
        if (!v.isShown()) {
            return;
        }
        // Tab and bottom navigation bars print one summary line and return, so their inner text
        // views are not printed again.
        if (v instanceof TabLayout) {
            TabLayout tabs = (TabLayout) v;
            // Printed 1-based: selected index 0 shows as selected 1.
            System.out.println("  tab dots: " + tabs.getTabCount() + ", selected " + (tabs.getSelectedTabPosition() + 1));
            return;
        }
        if (v instanceof BottomNavigationView) {
            Menu menu = ((BottomNavigationView) v).getMenu();
            StringBuilder tabs = new StringBuilder("  tabs:");
            for (int i = 0; i < menu.size(); i++) {
                tabs.append(i == 0 ? " " : " | ").append(menu.getItem(i).getTitle()).append(menu.getItem(i).isChecked() ? " (selected)" : "");
            }
            System.out.println(tabs);
            return;
        }
        // A ViewPager prints its page count and current page but does not return, so its children
        // are still walked below.
        if (v instanceof ViewPager) {
            System.out.println("  pages: " + ((ViewPager) v).getAdapter().getCount() + ", showing " + (((ViewPager) v).getCurrentItem() + 1));
        } else if (v instanceof Button) {
            System.out.println("  [" + ((Button) v).getText() + "]");
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                walk(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
