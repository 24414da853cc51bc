package aspiring.photofuniaeffect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import aspiring.photofuniaeffect.filter.TutorialActivity;

/**
 * Launcher: picks a picture from the gallery for the frame screen, or opens the walkthrough, the
 * tutorial or the settings.
 */
public class BokehMainActivity extends Activity {

    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_gallery:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
                break;
            case R.id.main_walkthrough:
                startActivity(new Intent(this, BokehWalkThroughActivity.class));
                break;
            case R.id.main_tutorial:
                startActivity(new Intent(this, TutorialActivity.class));
                break;
            case R.id.main_settings:
                startActivity(new Intent(this, BokehSettingActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked picture's Uri becomes the frame screen's data; a cancelled pick does nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            startActivity(new Intent(this, BokehResizeActivity.class).setData(data.getData()));
        }
    }
}
