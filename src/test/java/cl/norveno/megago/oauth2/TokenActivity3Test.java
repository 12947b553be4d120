/*
 * Drives TokenActivity3 through Robolectric with a JSON string in the payload extra. The idToken
 * view shows it pretty-printed with a two-space indent, and an empty payload shows the
 * failed_token_obtain string. The logout menu item finishes the activity, and the shown text
 * survives recreation.
 */
package cl.norveno.megago.oauth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cl.norveno.megago.ottlib.R;

@RunWith(RobolectricTestRunner.class)
public class TokenActivity3Test {

    /**
     * setup() runs create, start and resume, so the view is already filled when the activity is
     * returned.
     */
    private static TokenActivity3 show(String payload) {
        return Robolectric.buildActivity(TokenActivity3.class, new Intent().putExtra("payload", payload)).setup().get();
    }

    @Test
    public void thePayloadIsIndentedAnEmptyOneFailsAndLogoutCloses() {
        TokenActivity3 activity = show("{\"sub\":\"s-1\",\"roles\":[\"a\"]}");
        assertEquals("{\n  \"sub\": \"s-1\",\n  \"roles\": [\n    \"a\"\n  ]\n}",
                ((TextView) activity.findViewById(R.id.idToken)).getText().toString());
        shadowOf(activity).clickMenuItem(R.id.logout);
        assertTrue(activity.isFinishing());

        TokenActivity3 empty = show("");
        assertEquals(empty.getString(R.string.failed_token_obtain), ((TextView) empty.findViewById(R.id.idToken)).getText().toString());
    }

    @Test
    public void thePayloadStaysWhenTheScreenIsRecreated() {
        ActivityController<TokenActivity3> controller = Robolectric.buildActivity(TokenActivity3.class,
                new Intent().putExtra("payload", "{\"sub\":\"s-1\"}")).setup();
        // recreate() destroys and rebuilds the activity as a configuration change would; the
        // indented text must be shown again afterwards.
        controller.recreate();
        assertEquals("{\n  \"sub\": \"s-1\"\n}", ((TextView) controller.get().findViewById(R.id.idToken)).getText().toString());
    }
}
