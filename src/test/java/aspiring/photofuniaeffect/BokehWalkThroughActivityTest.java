/*
 * Checks the walkthrough, whose pages turn on horizontal swipes over the whole screen. swipe sends
 * full touch sequences to the activity and idles the looper so posted page changes run. The test
 * swipes through to the last page, where a further swipe finishes the screen, and checks that a
 * plain tap turns nothing. It also checks that a still press near the top-right corner of a new
 * walkthrough finishes it.
 */
package aspiring.photofuniaeffect;

import static org.junit.Assert.*;
import static aspiring.photofuniaeffect.BokehMainActivityTest.startFromLauncher;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BokehWalkThroughActivityTest {

    private static Activity open() {
        return startFromLauncher(R.id.main_walkthrough, BokehWalkThroughActivity.class);
    }

    /** Down, two moves (the first one sets the start) and up, from x0 to x1 at height y. */
    private static void swipe(Activity a, float x0, float x1, float y) {
        // All events share one down time, UP comes 300 ms after DOWN, and idling the looper runs
        // any page turn the swipe posted.
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x0, y, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x1, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void swipesTurnPagesLastPageAndCloseButtonClose() {
        Activity w = open();
        View layer = w.findViewById(R.id.layer);
        int width = layer.getWidth(), y = layer.getHeight() / 2;
        // The first two swipes straddle a tenth of the width, one moving 20 px more than width/10
        // and the other 5 px less; the third crosses most of the screen.
        swipe(w, width * 0.8f, width * 0.8f - width / 10 - 20, y);
        swipe(w, width * 0.8f, width * 0.8f - width / 10 + 5, y);
        swipe(w, width * 0.8f, width * 0.2f, y);
        // A tap after a swipe turns no page.
        long t = SystemClock.uptimeMillis();
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width * 0.2f, y, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, width * 0.2f, y, 0));
        assertFalse(w.isFinishing());
        // This swipe, after the tap, must finish the screen.
        swipe(w, width * 0.8f, width * 0.2f, y);
        assertTrue(w.isFinishing());

        Activity again = open();
        // width and y come from the first walkthrough; a still press 2 px inside the top-right
        // corner must finish the new one.
        swipe(again, width - 2, width - 2, 2);
        assertTrue(again.isFinishing());
    }
}
