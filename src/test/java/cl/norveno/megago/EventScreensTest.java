/*
 * Opens EventDetailsActivity and EventCalendarActivity by event id, with a signed-in, unpaid
 * subscriber written to preferences before each test. Helpers open a screen with an id extra and
 * wait until its rvMediaPlaylist shows an expected number of rows. They also read a row's text and
 * turn the next started Intent into one string made of the class name and the id, mediaId and
 * videoType extras. The tests cover the section tabs, the favourite write to Firestore, calendar
 * status labels and hour ranges, the paid lock and the plans screen, and the error screen for an
 * unknown event. The last test reuses adapter rows across items that lack images or a stored
 * position.
 */
package cl.norveno.megago;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;

import cl.norveno.megago.adapter.EventCalendarRecyclerAdapter;
import cl.norveno.megago.adapter.EventContentRecyclerAdapter;
import cl.norveno.megago.datasource.remote.StandIn;
import cl.norveno.megago.datasource.remote.firebase.FirestoreAdapter;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.model.ott.CalendarItem;
import cl.norveno.megago.model.ott.Content;

@RunWith(RobolectricTestRunner.class)
public class EventScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        StandIn.signIn(context, "ana");
        // Subscriber and profile ids are stored with the same value, and the paid flag is written
        // as false rather than left missing, so paid items start locked.
        MegaGOPreferences.getInstance(context).storePrefData("prefSubscriberId", "sub-ana");
        MegaGOPreferences.getInstance(context).storePrefData("prefProfileId", "sub-ana");
        MegaGOPreferences.getInstance(context).storePrefData("prefSubscriptionPaidOut", false);
    }

    /**
     * setup() takes the screen through create, start and resume with the id extra; the generic
     * type lets callers use screen-specific methods without casting.
     */
    private <T extends Activity> T open(Class<T> screen, String eventId) {
        return Robolectric.buildActivity(screen, new Intent(context, screen).putExtra("id", eventId)).setup().get();
    }

    /**
     * The wait ends only when an adapter is attached and exactly count child views are laid out,
     * so count must equal the number of rows the screen shows; the child at position is then
     * returned.
     */
    private static View row(Activity screen, int count, int position) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.rvMediaPlaylist);
        StandIn.waitFor(() -> list.getAdapter() != null && list.getChildCount() == count);
        return list.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String started(Activity screen) throws InterruptedException {
        // The one-slot array lets the lambda keep the Intent it removed, since a lambda can only
        // capture effectively final locals and getNextStartedActivity cannot be called a second
        // time for the same Intent.
        Intent[] next = new Intent[1];
        StandIn.waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        // A missing extra is concatenated as "null", so a plans screen opened without extras reads
        // as the class name followed by "null null null".
        return next[0].getComponent().getClassName() + " " + next[0].getStringExtra("id")
                + " " + next[0].getStringExtra("mediaId") + " " + next[0].getStringExtra("videoType");
    }

    @Test
    public void sectionsAreTabsTheFavouriteReachesFirestoreAndTheCalendarTabOpensTheCalendar() throws Exception {
        EventDetailsActivity details = open(EventDetailsActivity.class, "event-copa-verano");
        TabLayout tabs = details.findViewById(R.id.tab_main);
        // The details screen lists two rows; row 0 is the live signal checked below.
        View live = row(details, 2, 0);

        assertEquals("Destacados", tabs.getTabAt(0).getText());
        assertEquals("Calendario", tabs.getTabAt(1).getText());
        assertEquals("24 Horas en vivo", text(live, R.id.tvEpisodeTitle));
        assertEquals("La señal en vivo, todo el día.", text(live, R.id.tvEpisodeResumen));
        // The banner ad layout is expected to be visible here; the user was stored as unpaid in
        // setup.
        assertEquals(View.VISIBLE, details.findViewById(R.id.banner_ad_layout).getVisibility());

        // The series listener is enabled with a no-op callback before the click; the test then
        // polls getProfileSerie with the event id until an entry appears.
        FirestoreAdapter.getInstance().enableSeriesListener(context, (c, favourites) -> { });
        details.findViewById(R.id.btSSerieFavorite).performClick();
        StandIn.waitFor(() -> FirestoreAdapter.getInstance().getProfileSerie("event-copa-verano") != null);
        assertTrue(FirestoreAdapter.getInstance().getProfileSerie("event-copa-verano").isFavorite());

        // Selecting the second tab must open the calendar screen for the same event, with no
        // mediaId or videoType, and the selection must fall back to tab 0.
        tabs.getTabAt(1).select();
        assertEquals(EventCalendarActivity.class.getName() + " event-copa-verano null null", started(details));
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void calendarItemsAreLabelledByTheirDatesAndTheOnGoingOnePlaysItsLive() throws Exception {
        EventCalendarActivity calendar = open(EventCalendarActivity.class, "event-copa-verano");
        View semifinal = row(calendar, 3, 1);
        // The expected start is the current hour, truncated, minus one hour, shown at offset -3.
        // At 15:40 UTC this gives 14:00 UTC, shown as 11:00, and the expected range is "11:00 -
        // 13:00".
        LocalDateTime start = LocalDateTime.ofInstant(Instant.now().truncatedTo(ChronoUnit.HOURS)
                .minus(1, ChronoUnit.HOURS), ZoneOffset.ofHours(-3));
        DateTimeFormatter hour = DateTimeFormatter.ofPattern("HH:mm");

        // The three calendar rows are expected in order as finished, on going and soon.
        assertEquals(context.getString(R.string.status_finished), text(row(calendar, 3, 0), R.id.status));
        assertEquals(context.getString(R.string.status_on_going), text(semifinal, R.id.status));
        assertEquals(start.format(hour) + " - " + start.plusHours(2).format(hour), text(semifinal, R.id.hourRange));
        View end = row(calendar, 3, 2);
        assertEquals(context.getString(R.string.status_soon), text(end, R.id.status));

        // Tapping an item that has not started only shows the soon text in a toast; the null check
        // confirms that no screen was opened.
        end.findViewById(R.id.cvAll).performClick();
        assertEquals(context.getString(R.string.status_soon), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(calendar).getNextStartedActivity());

        // The on-going item opens PlayerActivity as LIVE with a media id and no id extra.
        semifinal.findViewById(R.id.cvAll).performClick();
        assertEquals(PlayerActivity.class.getName() + " null 65f1a0c2e4b0a1b2c3d4e801 LIVE", started(calendar));
    }

    @Test
    public void aCalendarFirstEventOpensTheCalendarOnceAndItsPaidEpisodeNeedsAPlan() throws Exception {
        EventDetailsActivity details = open(EventDetailsActivity.class, "event-gala-faro");
        // This event opens the calendar as soon as its details screen starts; the null check right
        // after proves it was started only once.
        assertEquals(EventCalendarActivity.class.getName() + " event-gala-faro null null", started(details));
        assertNull(shadowOf(details).getNextStartedActivity());

        ((TabLayout) details.findViewById(R.id.tab_main)).getTabAt(1).select();
        // After switching to the second tab, the list holds a single episode.
        View episode = row(details, 1, 0);
        // The lock shows because the paid flag is false.
        assertEquals(View.VISIBLE, episode.findViewById(R.id.ivLock).getVisibility());
        episode.findViewById(R.id.cvAll).performClick();
        // Tapping the locked episode opens the plans screen with no extras.
        assertEquals(PlanActivity.class.getName() + " null null null", started(details));

        // Flipping the flag and tapping the same, already bound row now starts the player, so the
        // paid check happens at tap time rather than at bind time.
        MegaGOPreferences.getInstance(context).storePrefData("prefSubscriptionPaidOut", true);
        episode.findViewById(R.id.cvAll).performClick();
        assertEquals(PlayerActivity.class.getName() + " vod-el-faro-1-2 65f1a0c2e4b0a1b2c3d4e512 VOD", started(details));
    }

    @Test
    public void anUnknownEventOpensTheErrorScreenFromBothScreens() throws Exception {
        // The raw Class array lets one loop run both screens with an id that matches no event;
        // each must open ErrorActivity and finish itself.
        for (Class<? extends Activity> screen : new Class[] {EventDetailsActivity.class, EventCalendarActivity.class}) {
            Activity activity = open(screen, "event-none");
            assertEquals(ErrorActivity.class.getName() + " null null null", started(activity));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void aCalendarWithNoDatesShowsTheEventWithoutTabs() throws Exception {
        EventCalendarActivity calendar = open(EventCalendarActivity.class, "event-feria-libro");
        TextView resume = calendar.findViewById(R.id.tvMediaHilightedResume);
        // The summary is filled asynchronously, so the test waits for non-empty text before
        // reading it.
        StandIn.waitFor(() -> resume.getText().length() > 0);

        assertEquals("Las charlas de la feria, con fechas por anunciar.", resume.getText().toString());
        // An event whose calendar has no dates shows no tabs at all.
        assertEquals(0, ((TabLayout) calendar.findViewById(R.id.tab_main)).getTabCount());
    }

    /** Binds position 0 and then position 1 to one row; returns the image shown before the second bind. */
    private static <H extends RecyclerView.ViewHolder> Drawable rebind(RecyclerView.Adapter<H> adapter, H row) throws InterruptedException {
        // Position 0 must carry an image, because the wait below polls until a drawable is set.
        adapter.bindViewHolder(row, 0);
        ImageView image = row.itemView.findViewById(R.id.ivEpisodeMedia);
        StandIn.waitFor(() -> image.getDrawable() != null);
        Drawable first = image.getDrawable();
        // Position 1 has no images, so whatever the view shows after this bind must not be the
        // first item's drawable.
        adapter.bindViewHolder(row, 1);
        return first;
    }

    @Test
    public void aRecycledRowWhoseItemHasNoImagesShowsAndOpensThatItem() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Gson gson = new Gson();
        // The fragment starts with a comma so it can be appended after other fields inside the
        // braces; items built without it have no imagesMobile field.
        String images = ",\"imagesMobile\":{\"thumbnail\":\"https://images.example/ott/vod-el-faro-1-1/mobile-thumbnail.jpg\"}";
        FirestoreAdapter.getInstance().enableCWListener(context);
        // A position of 60000 ms out of 2640000 ms is stored for the first content item; polling
        // getVod until it is present makes sure it is cached before the rows are bound.
        FirestoreAdapter.getInstance().setPosition(context, "serie-el-faro", "vod-el-faro-1-1", 60000, 2640000);
        StandIn.waitFor(() -> FirestoreAdapter.getInstance().getVod("vod-el-faro-1-1") != null);

        // Both calendar items share the same dates, so the image is the only thing that differs
        // between the two binds.
        String dates = "\"dateStart\":\"2030-05-04T20:00:00.000Z\",\"dateEnd\":\"2030-05-04T22:00:00.000Z\"";
        EventCalendarRecyclerAdapter calendar = new EventCalendarRecyclerAdapter(activity, List.of(
                gson.fromJson("{" + dates + images + "}", CalendarItem.class), gson.fromJson("{" + dates + "}", CalendarItem.class)));
        EventCalendarRecyclerAdapter.EventCalendarViewHolder calendarRow = calendar.createViewHolder(new FrameLayout(activity), 0);
        Drawable thumbnail = rebind(calendar, calendarRow);
        // assertNotSame checks identity, so it passes as long as the drawable loaded for item 0 is
        // no longer the one shown.
        assertNotSame(thumbnail, ((ImageView) calendarRow.itemView.findViewById(R.id.ivEpisodeMedia)).getDrawable());

        EventContentRecyclerAdapter contents = new EventContentRecyclerAdapter(activity, List.of(
                gson.fromJson("{\"id\":\"vod-el-faro-1-1\",\"title\":\"La tormenta\"" + images + "}", Content.class),
                gson.fromJson("{\"id\":\"vod-cocina-1-2\",\"title\":\"La Vega\"}", Content.class)), null);
        EventContentRecyclerAdapter.EventContentViewHolder row = contents.createViewHolder(new FrameLayout(activity), 0);
        thumbnail = rebind(contents, row);
        assertNotSame(thumbnail, ((ImageView) row.itemView.findViewById(R.id.ivEpisodeMedia)).getDrawable());
        // The row previously held the item with a stored position; the item now bound has none, so
        // its progress bar must be GONE.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.pbEpisodeProgress).getVisibility());
        row.itemView.findViewById(R.id.cvAll).performClick();
        // The tap must open the item bound last, with its own id and media id, not the one the row
        // held before.
        assertEquals(PlayerActivity.class.getName() + " vod-cocina-1-2 65f1a0c2e4b0a1b2c3d4e612 VOD", started(activity));
    }
}
