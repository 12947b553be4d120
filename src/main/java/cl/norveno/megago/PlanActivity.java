/*
 * Shows the plan name, price and feature list from resources, and opens the plan URL in a Custom
 * Tab when the plan card is tapped. While the screen is resumed, any change to the app preferences
 * makes it check the paid flag and close if the flag is set. On each resume it also checks the
 * flag at once and asks the identity provider for user info, then passes that info to
 * MSApiAdapter.updateSubscriptionOnPreferences; if that sets the flag while the listener is
 * registered, the screen closes.
 */
package cl.norveno.megago;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cl.norveno.megago.databinding.PlanRowItemsBinding;
import cl.norveno.megago.databinding.PlanScreenLayoutBinding;
import cl.norveno.megago.datasource.remote.ms.MSApiAdapter;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.datasource.remote.sso.IDPAdapter;
import cl.norveno.megago.datasource.remote.sso.UserInfo;

/**
 * The paywall: the plan and its features. Choosing it opens the subscription service's page; back
 * here the subscription state is refreshed, and the screen closes once it is paid.
 */
public class PlanActivity extends MegaGOMobileActivity {

    private SharedPreferences preferences;
    /**
     * Kept in a field because SharedPreferences holds its listeners only weakly, and a listener
     * created inline could be garbage-collected and stop firing. The listener ignores the key, so
     * any preference change rechecks the flag.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener paidListener = (prefs, key) -> closeIfPaid();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlanScreenLayoutBinding binding = PlanScreenLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preferences = MegaGOPreferences.getInstance(this).getPreferences();

        binding.tvPlanName.setText(R.string.plan_name);
        binding.tvPlanTotal.setText(R.string.plan_price);
        binding.rvPlanFeatures.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPlanFeatures.setAdapter(new FeatureAdapter(getResources().getStringArray(R.array.plan_features)));
        binding.cvPlanes.setOnClickListener(view -> {
            logCustomEvent("click_plan", eventMap);
            new CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(getString(R.string.plan_url)));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so changes made while the subscription
        // page is in front are not heard here.
        preferences.registerOnSharedPreferenceChangeListener(paidListener);
        // Checks straight away to catch a flag that was set while the listener was unregistered.
        closeIfPaid();
        // Runs on every resume; a null user info leaves the stored subscription as it is.
        IDPAdapter.loadUserInfo4(this, new ResultProces4Impl<Context, UserInfo>(this) {
            @Override
            public void onComplete(Context context, UserInfo userInfo) {
                if (userInfo != null) {
                    MSApiAdapter.updateSubscriptionOnPreferences(context, userInfo);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        preferences.unregisterOnSharedPreferenceChangeListener(paidListener);
    }

    private void closeIfPaid() {
        // A missing flag counts as unpaid.
        if (preferences.getBoolean("prefSubscriptionPaidOut", false)) {
            finish();
        }
    }

    /**
     * Shows one string of the plan_features array in each row, so the row count is the length of
     * the array.
     */
    private static class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder> {
        private final String[] features;

        FeatureAdapter(String[] features) {
            this.features = features;
        }

        @NonNull
        @Override
        public FeatureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FeatureViewHolder(PlanRowItemsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FeatureViewHolder holder, int position) {
            holder.binding.tvFeature.setText(features[position]);
        }

        @Override
        public int getItemCount() {
            return features.length;
        }

        static class FeatureViewHolder extends RecyclerView.ViewHolder {
            final PlanRowItemsBinding binding;

            FeatureViewHolder(PlanRowItemsBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
