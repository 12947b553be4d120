package cl.norveno.megago.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;

import cl.norveno.megago.MegaGOMobileActivity;
import cl.norveno.megago.application.MegaGOMobileApplication;

/**
 * Base of the main screen's tabs: the hosting activity (event and error logging), the application
 * and the parameters attached to the tab's events.
 */
public class MegaGOFragment extends Fragment {

    protected HashMap<String, String> eventMap = new HashMap<>();
    protected MegaGOMobileActivity megaGOActivity;
    protected MegaGOMobileApplication megaGOApplication;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        megaGOActivity = (MegaGOMobileActivity) getActivity();
        megaGOApplication = (MegaGOMobileApplication) megaGOActivity.getApplication();
    }
}
