/*
 * Shows the privacy policy web page in a WebView with JavaScript enabled. LocalWebViewClient loads
 * every followed link in the same view, so the user never leaves this screen for an external
 * browser.
 */
package aspiring.photofuniaeffect;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity);

        webView=findViewById(R.id.webView1);

        WebSettings settings=webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new LocalWebViewClient());

        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        webView.loadUrl("https://studio.example/privacy-policy.html");
    }

    private class LocalWebViewClient extends WebViewClient {

        /**
         * Loading the URL here and returning true keeps each link inside this WebView instead of
         * passing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

}
