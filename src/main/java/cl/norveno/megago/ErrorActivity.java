/*
 * Builds one centered text view from the intent extras: the network or the generic error string
 * with the code filled in, and the message on a new line after it.
 */
package cl.norveno.megago;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows the code of the error that closed the previous screen.
 */
public class ErrorActivity extends MegaGOMobileActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        String message = getIntent().getStringExtra("message");
        // The code is 0 when the extra is absent; a null or empty message adds no second line.
        text.setText(getString(getIntent().getBooleanExtra("network", false) ? R.string.error_network : R.string.error_code,
                getIntent().getIntExtra("code", 0)) + (message == null || message.isEmpty() ? "" : "\n" + message));
        setContentView(text);
    }
}
