/*
 * Checks the settings list reached from the launcher. The click helper taps a row with a real row
 * view and returns whatever Intent it started. The first test follows the checkbox values in
 * default preferences across clicks and reopening. It then covers the feedback mail, the store
 * page and its fallback toast, and the policy page. The second test builds WebActivity from row
 * 3's Intent and checks that links load inside it.
 */
package aspiring.photofuniaeffect;

import static org.junit.Assert.*;
import static aspiring.photofuniaeffect.BokehMainActivityTest.startFromLauncher;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BokehSettingActivityTest {

    private static BokehSettingActivity open() {
        return startFromLauncher(R.id.main_settings, BokehSettingActivity.class);
    }

    /** Clicks the row of the settings list as a finger would; returns the Intent it started. */
    private static Intent click(BokehSettingActivity s, int row) {
        // The row view comes from the adapter so the click listener gets a real view; the row
        // number doubles as the id.
        ListView list = s.getListView();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return shadowOf(s).getNextStartedActivity();
    }

    @Test
    public void settingsStoreInverseAndOpenMailStoreAndPolicy() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Stored true reads back false once the screen opens; the first click on row 0 starts
        // nothing and stores true.
        prefs.edit().putBoolean("checkbox_preference", true).commit();
        BokehSettingActivity s = open();
        assertFalse(prefs.getBoolean("checkbox_preference", true));
        assertNull(click(s, 0));
        assertTrue(prefs.getBoolean("checkbox_preference", false));
        // disableLink is false after the first click and true after the second.
        assertFalse(prefs.getBoolean("disableLink", true));
        click(s, 0);
        assertTrue(prefs.getBoolean("disableLink", false));
        // After the third click, a freshly opened settings screen leaves checkbox_preference true.
        click(s, 0);
        open();
        assertTrue(prefs.getBoolean("checkbox_preference", false));

        // Row 1 wraps an ACTION_SEND message/rfc822 Intent with a fixed recipient and subject in a
        // chooser.
        Intent chooser = click(s, 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[] {"feedback@studio.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback forPhoto Bokeh Effects", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // Row 2 opens the store details page for this package; row 3 opens WebActivity.
        Intent store = click(s, 2);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=aspiring.photofuniaeffect"), store.getData());
        assertEquals(WebActivity.class.getName(), click(s, 3).getComponent().getClassName());

        // With no store app installed, Rate us stays on the screen and says so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on, starting an Intent nothing resolves throws, and the row must
        // toast rather than leave the screen.
        click(s, 2);
        assertTrue(ShadowToast.showedToast("No store app to open"));
    }

    @Test
    public void policyPageLoadsAndKeepsLinksInside() {
        // Builds WebActivity from the Intent that row 3 started.
        WebActivity w = Robolectric.buildActivity(WebActivity.class, click(open(), 3)).setup().get();
        WebView web = w.findViewById(R.id.webView1);
        ShadowWebView shadow = shadowOf(web);
        // The policy page loads with JavaScript on; for a link the client returns true and loads
        // it itself, so the page stays in this WebView.
        assertEquals("https://studio.example/privacy-policy.html", shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://studio.example/terms.html"));
        assertEquals("http://studio.example/terms.html", shadow.getLastLoadedUrl());
    }
}
