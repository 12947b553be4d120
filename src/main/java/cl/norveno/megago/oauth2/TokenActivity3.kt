/*
 * Shows a token payload passed in the launching intent as indented JSON, or a failure message when
 * the payload is empty. The displayed text is saved and restored across recreation, and the logout
 * menu item closes the screen.
 */
package cl.norveno.megago.oauth2

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cl.norveno.megago.ottlib.R
import org.json.JSONObject

class TokenActivity3 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_token3)
        val tokenTextView = findViewById<TextView>(R.id.idToken)
        if (savedInstanceState == null) {
            val extras = intent.extras
                // The result is cast to a non-null String, so a missing extras bundle or payload
                // makes this line throw.
                val jsonToken = extras?.get(getString(R.string.payload)) as String
            if(jsonToken.isEmpty()) {
                tokenTextView.text = getString(R.string.failed_token_obtain)
            } else {
                // An indent of 2 turns {"a":1} into a multi-line object with two-space
                // indentation; text that is not a JSON object throws here.
                tokenTextView.text =JSONObject(jsonToken).toString(2)
            }
        } else {
            // The restored value is the already formatted text, so it is not parsed again.
            tokenTextView.text = savedInstanceState.getSerializable(getString(R.string.payload)).toString()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(getString(R.string.payload), findViewById<TextView>(R.id.idToken).text.toString())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_logout, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.logout) {
            // Logout here only finishes this activity; it does not call TokenManager.endSession.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
