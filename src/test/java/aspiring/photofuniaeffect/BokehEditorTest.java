/*
 * Drives the photo editor through Robolectric to check its Bokeh tools. Each test first builds the
 * editor through open(), which stores a 40x40 picture in the static
 * BokehResizeActivity.croppedBitmap. One test lays overlay views from the Bokeh gallery, drags the
 * newest one and undoes them in turn. The other switches to shape mode and checks the help screen,
 * the size seekbar, and a stamp on touch. It also checks that Undo takes effect on the next touch
 * and that Bokeh mode stamps nothing.
 */
package aspiring.photofuniaeffect;

import static aspiring.photofuniaeffect.gestures.BokehSandboxViewTest.drawn;
import static aspiring.photofuniaeffect.gestures.BokehSandboxViewTest.event;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import aspiring.photofuniaeffect.gestures.BokehSandboxView;

@RunWith(RobolectricTestRunner.class)
public class BokehEditorTest {

    /**
     * The editor reads the static croppedBitmap during setup, so it must be set before the build;
     * the looper is idled so posted work has run before a test touches views.
     */
    private ModerniseFilterActivity open() {
        BokehResizeActivity.croppedBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        ModerniseFilterActivity editor = Robolectric.buildActivity(ModerniseFilterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    @Test
    public void bokehOverlaysAreLaidDraggedAndUndone() {
        ModerniseFilterActivity editor = open();
        editor.findViewById(R.id.bokeh_filter).performClick();
        AdapterView<?> gallery = editor.findViewById(R.id.bokeh_filter_gallery);
        gallery.performItemClick(null, 0, 0);
        // The count stays at two after item 0, so that item lays no overlay; the two undos later
        // bring the count back to this baseline.
        assertEquals(2, editor.imageRelative.getChildCount());
        gallery.performItemClick(null, 1, 0);
        BokehSandboxView first = editor.currentBokehView;
        gallery.performItemClick(null, 20, 0);
        BokehSandboxView newest = editor.currentBokehView;
        // Items 1 and 20 each add an overlay on top, so the first sits at child index 2 and the
        // newest at 3.
        assertSame(newest, editor.imageRelative.getChildAt(3));
        float[] firstAt = drawn(first, 0, 0);
        float[] newestAt = drawn(newest, 0, 0);

        // From the DOWN at 30,30 to the last MOVE at 45,40 is 15,10 in total, which the newest
        // overlay's drawn origin must shift by; the first overlay must stay where it was.
        newest.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 30, 30));
        newest.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 35, 30));
        newest.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 45, 40));
        assertArrayEquals(new float[] { newestAt[0] + 15, newestAt[1] + 10 }, drawn(newest, 0, 0), 0.01f);
        assertArrayEquals(firstAt, drawn(first, 0, 0), 0.01f);

        // Two undos remove the two overlays with no toast; a third finds nothing left and toasts.
        editor.findViewById(R.id.undo_bokeh_filter).performClick();
        editor.findViewById(R.id.undo_bokeh_filter).performClick();
        assertEquals(2, editor.imageRelative.getChildCount());
        assertNull(ShadowToast.getTextOfLatestToast());
        editor.findViewById(R.id.undo_bokeh_filter).performClick();
        assertEquals("No more undo", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shapesAreStampedWhereTouchedAndUndone() {
        ModerniseFilterActivity editor = open();
        editor.findViewById(R.id.bokeh_filter).performClick();
        ((AdapterView<?>) editor.findViewById(R.id.bokeh_filter_gallery)).performItemClick(null, 3, 0);
        // The first press opens the help screen, and the two presses after it start nothing.
        View shapeButton = editor.findViewById(R.id.bokeh_shape);
        shapeButton.performClick();
        Intent help = shadowOf(editor).getNextStartedActivity();
        assertEquals(BokehHelpScreenActivity.class.getName(), help.getComponent().getClassName());
        shapeButton.performClick();
        shapeButton.performClick();
        assertNull(shadowOf(editor).getNextStartedActivity());
        // The help screen is built from the captured Intent; tapping its root content view
        // finishes it.
        Activity helpScreen = Robolectric.buildActivity(BokehHelpScreenActivity.class, help).setup().get();
        ((ViewGroup) helpScreen.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(helpScreen.isFinishing());

        ((SeekBar) editor.findViewById(R.id.bokeh_size_seekbar)).setProgress(5);
        assertEquals(15, editor.bokehSize);
        Bitmap photo = editor.appliedBitmap;
        ((AdapterView<?>) editor.findViewById(R.id.bokeh_shape_gallery)).performItemClick(null, 24, 0);
        // The overlay laid while the Bokeh panel was up no longer takes touches.
        assertFalse(editor.currentBokehView.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 20, 20)));
        // An Undo before any stamp raises no undo, so the next touch stamps.
        editor.findViewById(R.id.undo_bokeh_shape).performClick();
        assertFalse(editor.undoRequested);
        // A touch on the picture stamps the chosen shape, so appliedBitmap becomes a new bitmap,
        // backupBitmap keeps the old one and the image view shows the new one.
        editor.userImageView.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 20, 20));
        Bitmap stamped = editor.appliedBitmap;
        assertNotSame(photo, stamped);
        assertSame(photo, editor.backupBitmap);
        assertSame(stamped, ((BitmapDrawable) editor.userImageView.getDrawable()).getBitmap());

        // Undo after a stamp changes nothing at once; the next touch swaps the backup back in and
        // clears the flag instead of stamping again.
        editor.findViewById(R.id.undo_bokeh_shape).performClick();
        assertSame(stamped, editor.appliedBitmap);
        editor.userImageView.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 20, 20));
        assertSame(photo, editor.appliedBitmap);
        assertSame(photo, ((BitmapDrawable) editor.userImageView.getDrawable()).getBitmap());
        assertFalse(editor.undoRequested);

        // Back in Bokeh mode, a touch on the picture stamps nothing.
        editor.findViewById(R.id.bokeh_filter).performClick();
        editor.userImageView.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 20, 20));
        assertSame(photo, editor.appliedBitmap);
    }
}
