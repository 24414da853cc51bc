/*
 * Robolectric test that opens the tutorial screen through the launcher's tutorial menu item and
 * checks that its pager holds three pages. It then checks that the page image and the indicator's
 * filled circle move together from the first page to the third, and that both the dismiss item and
 * the home (up) item finish the activity.
 */
package aspiring.photofuniaeffect.filter;

import static org.junit.Assert.*;
import static aspiring.photofuniaeffect.BokehMainActivityTest.startFromLauncher;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

import aspiring.photofuniaeffect.R;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    private static TutorialActivity open() {
        return startFromLauncher(R.id.main_tutorial, TutorialActivity.class);
    }

    /**
     * True when any current pager child shows the given drawable resource; every child is cast to
     * ImageView, so a pager child of another type throws.
     */
    private static boolean shows(ViewPager pager, int picture) {
        for (int i = 0; i < pager.getChildCount(); i++)
            if (shadowOf(((ImageView) pager.getChildAt(i)).getDrawable()).getCreatedFromResId() == picture)
                return true;
        return false;
    }

    /** Draws the indicator and returns the index of its filled circle (-1 when none). */
    private static int filled(CirclePageIndicator indicator) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        indicator.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        // Exactly three circles must be drawn, matching the three pages, so the returned index
        // maps straight to a page.
        assertEquals(3, shadow.getCirclePaintHistoryCount());
        for (int i = 0; i < 3; i++)
            if (shadow.getDrawnCircle(i).paint.getStyle() == Paint.Style.FILL)
                return i;
        return -1;
    }

    @Test
    public void threePagesIndicatorFollowsDismissAndUpClose() {
        TutorialActivity t = open();
        ViewPager pager = t.findViewById(R.id.pager);
        CirclePageIndicator indicator = t.findViewById(R.id.activity_tutorial_indicator);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(shows(pager, R.drawable.walk1));
        assertEquals(0, filled(indicator));
        pager.setCurrentItem(2);
        // Runs the work queued on the main looper so the page change settles before the pager
        // children and the indicator are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(pager, R.drawable.walk3));
        assertEquals(2, filled(indicator));

        assertTrue(shadowOf(t).clickMenuItem(R.id.action_dismiss));
        assertTrue(t.isFinishing());
        // A second instance is opened because t is already finishing.
        TutorialActivity up = open();
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());
    }
}
