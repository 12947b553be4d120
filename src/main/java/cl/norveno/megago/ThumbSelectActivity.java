package cl.norveno.megago;

import android.content.Intent;
import android.os.Bundle;

import cl.norveno.megago.databinding.ActivityThumbSelectBinding;
import cl.norveno.megago.datasource.remote.firebase.FirestoreAdapter;
import cl.norveno.megago.model.user.Thumb;

/**
 * Lets the user rate a serie or event up or down. The choice is stored in the profile and returned
 * as "thumbId"; choosing the current thumb again clears it.
 */
public class ThumbSelectActivity extends MegaGOMobileActivity {

    private String serieId;
    private Thumb thumb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityThumbSelectBinding binding = ActivityThumbSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        serieId = getIntent().getStringExtra("serieId");
        thumb = Thumb.fromValue(getIntent().getStringExtra("thumbId"));
        binding.btThumbUp.setOnClickListener(view -> choose(Thumb.UP));
        binding.btThumbDowm.setOnClickListener(view -> choose(Thumb.DOWN));
        binding.btClose.setOnClickListener(view -> finish());
    }

    private void choose(Thumb chosen) {
        Thumb newThumb = chosen == thumb ? Thumb.NONE : chosen;
        FirestoreAdapter.getInstance().setThumb(this, serieId, newThumb, saved -> {
            setResult(RESULT_OK, new Intent().putExtra("thumbId", newThumb.getValue()));
            finish();
        });
    }
}
