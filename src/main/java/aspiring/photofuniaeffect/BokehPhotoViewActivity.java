/*
 * Shows one picture on screen. onCreate reads a path string from the launching intent's "imgview"
 * extra, decodes that file into a bitmap and places it in the gallery_pic view of activity_view.
 * Every other method only forwards to Activity, so all the display work happens once, at creation,
 * and no fields hold state.
 */
package aspiring.photofuniaeffect;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;

public class BokehPhotoViewActivity extends Activity {



    /**
     * This override and the others apart from onCreate add no behavior; each does exactly what
     * Activity does.
     */
    @Override
    public void closeOptionsMenu() {
        super.closeOptionsMenu();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(
            AccessibilityEvent event) {
        return super.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        super.addContentView(view, params);
    }

    @Override
    public void closeContextMenu() {
        super.closeContextMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view);

        // Parsing the extra as a Uri and calling toString gives back the same text, so decodeFile
        // gets the raw string and it must be a plain file path. decodeFile returns null for a
        // missing or unreadable file.
        Bitmap mBitmap = BitmapFactory.decodeFile(Uri.parse(getIntent().getStringExtra("imgview")).toString());
        ImageView image = findViewById(R.id.gallery_pic);
        // A null bitmap here leaves the image view empty instead of failing.
        image.setImageBitmap(mBitmap);
    }

    @Override
    public PendingIntent createPendingResult(int requestCode, Intent data,
                                             int flags) {
        return super.createPendingResult(requestCode, data, flags);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onContextMenuClosed(Menu menu) {
        super.onContextMenuClosed(menu);
    }

    @Override
    public void finishActivity(int requestCode) {
        super.finishActivity(requestCode);
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        return super.getLayoutInflater();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public CharSequence onCreateDescription() {
        return super.onCreateDescription();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
