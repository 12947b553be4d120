/*
 * Loads a news page into a WebView with JavaScript enabled, and the back button closes the screen.
 */
package cl.norveno.megago;

import android.os.Bundle;
import android.webkit.WebViewClient;

import cl.norveno.megago.databinding.ActivityNewsBinding;

/**
 * Shows a news item's page: its AMP version when it has one, else its url.
 */
public class NewsActivity extends MegaGOMobileActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNewsBinding binding = ActivityNewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btBack.setOnClickListener(view -> finish());

        String url = getIntent().getStringExtra("urlAmp");
        // An empty urlAmp counts as missing, so url is used for it just as when urlAmp is null.
        if (url == null || url.isEmpty()) {
            url = getIntent().getStringExtra("url");
        }
        // A plain WebViewClient keeps link navigation inside the WebView instead of passing it to
        // a browser.
        binding.wvNews.setWebViewClient(new WebViewClient());
        binding.wvNews.getSettings().setJavaScriptEnabled(true);
        binding.wvNews.loadUrl(url);
    }
}
