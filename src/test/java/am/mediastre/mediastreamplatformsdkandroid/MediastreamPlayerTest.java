/*
 * Drives the SDK player under Robolectric inside a FrameLayout of a real activity. Each test
 * builds a player from a config, acts on it, checks the ExoPlayer it wraps or the views it drew,
 * then releases it. Callbacks are captured by a dynamic proxy that records method names. runUntil
 * advances the main looper's clock until a condition holds, because the player's work is posted
 * and timed.
 */
package am.mediastre.mediastreamplatformsdkandroid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MediastreamPlayerTest {
    private static final String TRAILER = "65f1a0c2e4b0a1b2c3d4e500";
    private static final String STREAM = "https://embed.vendor.example/stream/" + TRAILER + "/";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    /**
     * Names of the callback methods in the order the player called them, duplicates kept.
     */
    private final List<String> events = new ArrayList<>();

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    private static MediastreamPlayerConfig vod(String id) {
        MediastreamPlayerConfig config = new MediastreamPlayerConfig();
        config.id = id;
        return config;
    }

    private MediastreamPlayerCallback recorder() {
        // Any interface method, whatever its arguments, just appends its name.
        return (MediastreamPlayerCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MediastreamPlayerCallback.class}, (proxy, method, args) -> events.add(method.getName()));
    }

    /** Lets the main looper and the player's threads run until done, the clock moving stepMs at a time. */
    private static void runUntil(BooleanSupplier done, long stepMs) throws InterruptedException {
        // Gives up after 15 seconds of real time without failing; the assertions that follow catch
        // a condition that never held.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs));
            // A short real sleep lets the player's own threads progress between looper steps.
            Thread.sleep(5);
        }
    }

    @Test
    public void aCustomLayoutPlayerPlays() throws Exception {
        // customLayout is static; the finally clears it so the custom skin does not carry into
        // later tests.
        Field layout = MediastreamPlayer.class.getDeclaredField("customLayout");
        layout.setAccessible(true);
        try {
            MediastreamPlayer player = new MediastreamPlayer(activity, vod(TRAILER), container, R.layout.skin_player);
            player.play();
            // Checked right after play with no looper run, so it tests the request to play rather
            // than actual playback.
            assertTrue(player.getMsPlayer().getPlayWhenReady());
            player.releasePlayer();
        } finally {
            layout.set(null, null);
        }
    }

    @Test
    public void aPlayerViewPlayerPlays() {
        MediastreamPlayer player = new MediastreamPlayer(activity, vod(TRAILER), container, new PlayerView(activity));
        player.play();
        assertTrue(player.getMsPlayer().getPlayWhenReady());
        player.releasePlayer();
    }

    @Test
    public void aVodThatStallsInItsLastSecondEndsOnceAndGoesToTheNextEpisodeOnce() throws Exception {
        MediastreamPlayerConfig config = vod("65f1a0c2e4b0a1b2c3d4e511");
        config.loadNextAutomatically = true;
        MediastreamPlayer player = new MediastreamPlayer(activity, config, container);
        player.addPlayerCallback(recorder());
        // Asked before the media is ready, so playback starts at 2639000 ms.
        player.seekTo(2639000);
        runUntil(() -> player.getMsPlayer().getPlaybackState() == Player.STATE_READY, 10);
        player.play();
        // The position is sampled on a timer of its own; the clock stands still meanwhile.
        runUntil(() -> player.getFixedCurrentTime() >= 2639000, 0);
        // Moves 990 ms further, into the last second the test is named for.
        player.seekTo(2639990);
        runUntil(() -> events.contains("onEnd"), 10);
        // Two more seconds of looper time give a repeated end or a second advance the chance to
        // fire before counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // With loadNextAutomatically on, exactly one onEnd then one onNext is expected; other
        // callbacks are filtered out.
        assertEquals(List.of("onEnd", "onNext"), events.stream().filter(e -> e.equals("onEnd") || e.equals("onNext")).collect(Collectors.toList()));
        player.releasePlayer();
    }

    @Test
    public void aLocalSourceTakesANextEpisode() {
        MediastreamPlayerConfig local = new MediastreamPlayerConfig();
        local.src = STREAM + "0.mp3";
        MediastreamPlayer player = new MediastreamPlayer(activity, local, container);
        MediastreamPlayerConfig next = new MediastreamPlayerConfig();
        next.src = STREAM + "1.mp3";

        // The next config has a src and no id, so the current item's URI must equal that src.
        player.SetNextActionConfig(next);
        player.playNext();
        assertEquals(next.src, player.getMsPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        player.releasePlayer();
    }

    @Test
    public void afterFullscreenAReloadShowsTheNewTitle() {
        MediastreamPlayer player = new MediastreamPlayer(activity, vod(TRAILER), container);
        // A fullscreen round trip first; the reload must still write the new title into the vod
        // skin found under container.
        player.enterFullscreen();
        player.exitFullscreen();

        player.reloadPlayer(vod("65f1a0c2e4b0a1b2c3d4e511"));
        assertEquals("La tormenta", ((TextView) container.findViewById(R.id.vod_txt_title)).getText().toString());
        player.releasePlayer();
    }

    @Test
    public void aCastPlayerIsReleasedWhereNoCastContextIsFound() {
        MediastreamPlayerConfig config = vod(TRAILER);
        // With castAvailable set and no cast context found, release must still null msPlayer.
        config.castAvailable = true;
        MediastreamPlayer player = new MediastreamPlayer(activity, config, container);

        player.releasePlayer();
        assertNull(player.msPlayer);
    }
}
