/*
 * Settings screen built from the preference XML, with a banner ad from ad_layout. On the first run
 * it unchecks checkbox_preference and records firsttimestatus so that reset happens only once. The
 * checkbox, contact, rate and policy preferences all report clicks to onPreferenceClick, which
 * dispatches on the preference key. The checkbox state is mirrored, inverted, into a separate
 * disableLink preference.
 */
package aspiring.photofuniaeffect;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

@SuppressWarnings("deprecation")
public class BokehSettingActivity extends PreferenceActivity implements Preference.OnPreferenceClickListener {

    private SharedPreferences preferences;

    private AdView adView;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.preference);
        setContentView(R.layout.ad_layout);

        adView=findViewById(R.id.ad);
     
        adView.loadAd(new  AdRequest.Builder().build());
        preferences= PreferenceManager.getDefaultSharedPreferences(this);

        boolean firsttimeStatus=preferences.getBoolean("firsttimestatus",false);

        // firsttimestatus is false only until this block has run once, so a later choice in the
        // checkbox is not overwritten on later visits.
        if(!firsttimeStatus) {

            SharedPreferences.Editor editor=preferences.edit();
            editor.putBoolean("firsttimestatus",true);
            editor.commit();

            CheckBoxPreference linkCheckBox=(CheckBoxPreference)findPreference("checkbox_preference");
            linkCheckBox.setChecked(false);
        }

        // Looked up again because the reference from the first-run block is scoped to that block.
        CheckBoxPreference linkCheckBox=(CheckBoxPreference)findPreference("checkbox_preference");
        linkCheckBox.setOnPreferenceClickListener(this);

        Preference preference=findPreference("prefcontactus");

        preference.setOnPreferenceClickListener(this);

        preference=findPreference("prefrateus");

        preference.setOnPreferenceClickListener(this);

        preference=findPreference("prefpolicy");

        preference.setOnPreferenceClickListener(this);

    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        String key=preference.getKey();

        if(key.equals("checkbox_preference")) {

            // Reads the value stored for the checkbox. Checked stores disableLink as false,
            // unchecked stores it as true, so code that reads disableLink must use the opposite
            // sense.
            if(preferences.getBoolean("checkbox_preference", false)) {

                SharedPreferences.Editor editor=preferences.edit();
                editor.putBoolean("disableLink", false);
                editor.commit();

            } else {

                SharedPreferences.Editor editor=preferences.edit();
                editor.putBoolean("disableLink", true);
                editor.commit();
            }

        } else if(key.equals("prefcontactus")) {

            sendFeedbackEmail();

        } else if(key.equals("prefrateus")) {

            // The market scheme needs an installed store app to handle it. It opens the listing
            // for this package; without a store app a toast says so.
            Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+getPackageName()));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No store app to open", Toast.LENGTH_SHORT).show();
            }

        } else if(key.equals("prefpolicy")) {

            startActivity(new Intent(this, WebActivity.class));

        }

        // Returning false lets the framework go on with its default click handling, such as
        // starting an intent that the XML attaches to the preference.
        return false;
    }

    /**
     * The message/rfc822 type narrows the chooser to apps that handle email. The recipient,
     * subject and empty body are filled in before the user picks an app.
     */
    private void sendFeedbackEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);

        emailIntent.setType("message/rfc822");

        emailIntent.putExtra(Intent.EXTRA_EMAIL,
                new String[] { "feedback@studio.example" });
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for" + getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT,
                "");

        startActivity(Intent.createChooser(emailIntent, "Choose"));

    }
}
