/*
 * Checks the editor's start-up, its Done action and the final and viewer screens. The editor must
 * finish without a cropped picture, and otherwise show it at screen width. Done must save numbered
 * JPEGs under Filter Mania in external storage and count them in default preferences. The saved
 * file reaches BokehFinalActivity through its static savedFile, and the final screen hands its
 * path to the viewer as an Intent extra.
 */
package aspiring.photofuniaeffect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BokehFinalActivityTest {

    /**
     * Builds an activity and runs it through setup with the given Intent; null is passed where the
     * screen reads no extras.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Returns the bitmap behind an ImageView, or null when it shows no drawable; any drawable it
     * has is cast to BitmapDrawable.
     */
    private static Bitmap shown(ImageView v) {
        return v.getDrawable() == null ? null : ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    @Test
    public void editorFitsSnapshotToScreenWidthOrClosesWithoutOne() {
        // With no cropped picture the editor finishes at once and toasts.
        BokehResizeActivity.croppedBitmap = null;
        assertTrue(start(ModerniseFilterActivity.class, null).isFinishing());
        assertTrue(ShadowToast.showedToast("Sorry unable to load image try again later"));

        // A 40x20 picture is scaled to the screen width and keeps its 2:1 ratio, so its height
        // must be half that width.
        BokehResizeActivity.croppedBitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        ModerniseFilterActivity editor = start(ModerniseFilterActivity.class, null);
        Bitmap b = shown((ImageView) editor.findViewById(R.id.user_img));
        int width = editor.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, b.getWidth());
        assertEquals(width / 2, b.getHeight());
    }

    @Test
    public void doneSavesNumberedPicturesThenFinalScreenOrToastsWithoutStorage() {
        BokehResizeActivity.croppedBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The two passes save FM0.jpg and then FM1.jpg, each non-empty, and each is handed to the
        // final screen; the count stored under fno ends at 2.
        for (int n = 0; n < 2; n++) {
            ModerniseFilterActivity editor = start(ModerniseFilterActivity.class, null);
            shadowOf(editor).clickMenuItem(R.id.action_done);
            File saved = new File(Environment.getExternalStorageDirectory(), "Filter Mania/FM" + n + ".jpg");
            assertTrue(saved.length() > 0);
            assertEquals(saved, BokehFinalActivity.savedFile);
            assertEquals(BokehFinalActivity.class.getName(),
                    shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(
                org.robolectric.RuntimeEnvironment.getApplication()).getInt("fno", 0));

        // With storage unmounted Done toasts instead of saving, and a final screen started
        // afterwards finishes at once.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        shadowOf(start(ModerniseFilterActivity.class, null)).clickMenuItem(R.id.action_done);
        assertTrue(ShadowToast.showedToast("You Dont have SD card!!"));
        assertTrue(start(BokehFinalActivity.class, null).isFinishing());

        // A write that fails (FM2.jpg is a folder) hands the final screen no file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The count stands at 2 here, so the next save aims at FM2.jpg, which this folder blocks.
        new File(Environment.getExternalStorageDirectory(), "Filter Mania/FM2.jpg").mkdir();
        shadowOf(start(ModerniseFilterActivity.class, null)).clickMenuItem(R.id.action_done);
        assertNull(BokehFinalActivity.savedFile);
    }

    @Test
    public void finalScreenShowsPictureAndTapOpensViewer() throws Exception {
        // Uses the resize test's helper for a real 40x30 JPEG on disk.
        BokehFinalActivity.savedFile = BokehResizeActivityTest.jpeg(40, 30);
        BokehFinalActivity done = start(BokehFinalActivity.class, null);
        ImageView picture = (ImageView) ((ViewGroup) done.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(30, shown(picture).getHeight());
        // Tapping the picture opens the viewer with the file's absolute path under the extra
        // imgview.
        picture.performClick();
        Intent view = shadowOf(done).getNextStartedActivity();
        assertEquals(BokehPhotoViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(BokehFinalActivity.savedFile.getAbsolutePath(), view.getStringExtra("imgview"));

        Bitmap full = shown((ImageView) start(BokehPhotoViewActivity.class, view).findViewById(R.id.gallery_pic));
        assertEquals(40, full.getWidth());
        assertEquals(30, full.getHeight());
        // With invalid image data disallowed, decoding a path that does not exist yields no
        // bitmap, so the viewer shows nothing.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        view.putExtra("imgview", "/no/such/pic.jpg");
        assertNull(shown((ImageView) start(BokehPhotoViewActivity.class, view).findViewById(R.id.gallery_pic)));
    }
}
