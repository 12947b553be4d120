/*
 * Lists the sources in the databinding source folder and loads each class by its file name. It
 * then calls the static inflate(LayoutInflater) with an inflater taken from a started activity.
 * Failures are collected with their deepest cause instead of stopping at the first, then reported
 * in one message. The count check catches a folder that is read as empty or only partly.
 */
package cl.norveno.megago.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import cl.norveno.megago.MegaGOMobileActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every binding class inflates its layout, so no screen fails for want of a view or resource. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The activity's inflater carries its theme, so layouts that use theme attributes can
        // resolve them.
        AppCompatActivity activity = Robolectric.buildActivity(MegaGOMobileActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Relative path, so the working directory must be the module directory; otherwise list()
        // returns null and the loop throws.
        File dir = new File("src/main/java/cl/norveno/megago/databinding");
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String file : dir.list()) {
            String name = file.replace(".java", "");
            Class<?> type = Class.forName("cl.norveno.megago.databinding." + name);
            Method inflate = type.getMethod("inflate", LayoutInflater.class);
            try {
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                assertNotNull(binding.getRoot());
                count++;
            } catch (Exception e) {
                Throwable cause = e;
                // Reflection wraps the error in InvocationTargetException, and inflation errors
                // may wrap further, so only the innermost cause is reported.
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(name + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
        // At least 61 bindings must have inflated without error.
        assertTrue(count >= 61);
    }
}
