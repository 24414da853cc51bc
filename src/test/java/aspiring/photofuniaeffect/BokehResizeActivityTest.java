/*
 * Checks the resize screen that frames a picked picture before editing. The jpeg helper writes
 * real files, which are opened as Intent data, and the tests read the view's matrix to see where
 * the picture lands. They cover EXIF rotation, drag and pinch gestures, and the Save snapshot in
 * croppedBitmap. They also cover Back, Cancel, a missing file, and the sample size used when
 * decoding.
 */
package aspiring.photofuniaeffect;

import static android.view.MotionEvent.*;
import static aspiring.photofuniaeffect.gestures.BokehSandboxViewTest.event;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BokehResizeActivityTest {

    /**
     * Writes a blank JPEG of the given size to a temp file at quality 90; other tests reuse it
     * when they need a real file to decode.
     */
    static File jpeg(int w, int h) throws Exception {
        File f = File.createTempFile("pic", ".jpg");
        FileOutputStream out = new FileOutputStream(f);
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return f;
    }

    /**
     * Starts the resize screen with the file's Uri as the data of an ACTION_VIEW Intent.
     */
    private static BokehResizeActivity open(File f) {
        return Robolectric.buildActivity(BokehResizeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(f))).setup().get();
    }

    @Test
    public void exifRotatedFileOpensTurnedAndCoversTheFrame() throws Exception {
        File f = jpeg(40, 20);
        ExifInterface exif = new ExifInterface(f.getPath());
        // Orientation ROTATE_90 must make the 40x20 picture load as 20x40.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_ROTATE_90);
        exif.saveAttributes();
        BokehResizeActivity a = open(f);
        BokehMyCustomView v = a.customView;
        assertEquals(20, v.bitmap.getWidth());
        assertEquals(40, v.bitmap.getHeight());
        int w = a.findViewById(R.id.resize_View).getLayoutParams().width;
        assertEquals(w, v.getWidth());
        // Scaling 20 to w makes 40 become 2w; with its centre at w/2 that gives top -w/2 and
        // bottom 1.5w, so the picture spans the frame's width and overflows top and bottom
        // equally.
        RectF shown = new RectF(0, 0, 20, 40);
        v.matrix.mapRect(shown);
        assertEquals(new RectF(0, -w / 2f, w, w * 1.5f), shown);
    }

    @Test
    public void oneFingerDragsAndTwoFingersZoom() throws Exception {
        BokehResizeActivity a = open(jpeg(40, 40));
        BokehMyCustomView v = a.customView;
        RectF start = new RectF(0, 0, 40, 40), shown = new RectF(start);
        v.matrix.mapRect(start);
        // The first MOVE repeats the DOWN point; the second goes 30 right and 10 up, which the
        // picture's centre must follow.
        v.dispatchTouchEvent(event(ACTION_DOWN, 100, 100));
        v.dispatchTouchEvent(event(ACTION_MOVE, 100, 100));
        v.dispatchTouchEvent(event(ACTION_MOVE, 130, 90));
        v.dispatchTouchEvent(event(ACTION_UP, 130, 90));
        v.dispatchTouchEvent(event(ACTION_DOWN, 100, 100));
        // A second finger at 150,100 starts a pinch 50 apart; moving it to 200 doubles the
        // spacing, so the picture's width must double.
        v.dispatchTouchEvent(event(ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, 100, 100, 150, 100));
        v.dispatchTouchEvent(event(ACTION_MOVE, 100, 100, 150, 100));
        v.dispatchTouchEvent(event(ACTION_MOVE, 100, 100, 200, 100));
        v.matrix.mapRect(shown);
        assertEquals(start.centerX() + 30, shown.centerX(), 0.01);
        assertEquals(start.centerY() - 10, shown.centerY(), 0.01);
        assertEquals(2 * start.width(), shown.width(), 0.01);

        // Save must leave the matrix as the gestures left it.
        shadowOf(a).clickMenuItem(R.id.action_save);
        v.matrix.mapRect(start = new RectF(0, 0, 40, 40));
        assertEquals(shown, start);
    }

    @Test
    public void saveOpensEditorWithSnapshotCancelClosesBackNeedsTwoPresses() throws Exception {
        BokehResizeActivity a = open(jpeg(40, 30));
        ShadowActivity s = shadowOf(a);
        // Save stores a snapshot in the static croppedBitmap, as wide as the frame and as tall as
        // its bottom edge, and starts the editor.
        s.clickMenuItem(R.id.action_save);
        assertEquals(ModerniseFilterActivity.class.getName(),
                s.getNextStartedActivity().getComponent().getClassName());
        View frame = a.findViewById(R.id.resize_View);
        assertEquals(frame.getWidth(), BokehResizeActivity.croppedBitmap.getWidth());
        assertEquals(frame.getBottom(), BokehResizeActivity.croppedBitmap.getHeight());
        // The first Back does not finish the screen; only the second does.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());

        a = open(jpeg(40, 30));
        shadowOf(a).clickMenuItem(R.id.action_cancel);
        assertTrue(a.isFinishing());
    }

    @Test
    public void missingFileToastsAndStays() {
        // A file that does not exist gives a toast, and the screen stays open.
        BokehResizeActivity a = open(new File("/no/such/pic.jpg"));
        assertTrue(ShadowToast.showedToast("The file doesnot exist on phone. Please download it and then try"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void sampleSizeFromTheShorterSide() {
        // With a 1000x1000 target, 800x600 needs no reduction, while 4000x3000 and 3000x4000 both
        // give 3, matching the shorter side of 3000.
        BitmapFactory.Options o = new BitmapFactory.Options();
        int[][] cases = {{800, 600, 1}, {4000, 3000, 3}, {3000, 4000, 3}};
        for (int[] c : cases) {
            o.outWidth = c[0];
            o.outHeight = c[1];
            assertEquals(c[2], BokehResizeActivity.calculateInSampleSize(o, 1000, 1000));
        }
    }
}
