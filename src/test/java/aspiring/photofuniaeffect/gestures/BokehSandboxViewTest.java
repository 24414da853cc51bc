/*
 * Robolectric test of BokehSandboxView's touch handling and of PointerTracker. event() builds the
 * MotionEvents fed to the view, and drawn() reads back the matrix the view paints its bitmap with,
 * to see where a bitmap point lands. The test checks that one finger drags, a sudden large jump is
 * ignored, and two fingers scale and turn. It also checks that the tracker drops each lifted
 * pointer by id.
 */
package aspiring.photofuniaeffect.gestures;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BokehSandboxViewTest {

    /** A MotionEvent with pointers 0..n-1 at the given x,y pairs. */
    public static MotionEvent event(int action, float... xy) {
        // Pointer ids equal their index; an odd trailing coordinate is dropped by the integer
        // division.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, n, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Where the view draws the given point of its bitmap. */
    public static float[] drawn(BokehSandboxView view, float x, float y) {
        final Matrix drawnWith = new Matrix();
        // Only the drawBitmap(Bitmap, Matrix, Paint) overload is captured; if the view drew any
        // other way, the identity matrix would come back.
        view.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
                drawnWith.set(matrix);
            }
        });
        float[] point = { x, y };
        drawnWith.mapPoints(point);
        return point;
    }

    @Test
    public void oneFingerMovesTwoFingersScaleAndTurnJumpsAndLiftedPointersDrop() {
        BokehSandboxView view = new BokehSandboxView(RuntimeEnvironment.getApplication(),
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        view.layout(0, 0, 100, 100);
        // The bitmap's own centre lands on the view's centre.
        assertArrayEquals(new float[] { 50, 50 }, drawn(view, 20, 20), 0.01f);

        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 15, 15));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 25, 30));
        // The drag from (10,10) to (25,30) shifts the drawing by (15,20), moving (50,50) to
        // (65,70).
        assertArrayEquals(new float[] { 65, 70 }, drawn(view, 20, 20), 0.01f);
        // A 100 px leap in one move leaves the drawing where it was.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 125, 30));
        assertArrayEquals(new float[] { 65, 70 }, drawn(view, 20, 20), 0.01f);

        // Pointer-down with 1 in the action's pointer-index bits: the second finger touching.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        view.dispatchTouchEvent(event(secondDown, 25, 30, 45, 30));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 25, 30, 45, 30));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 15, 30, 55, 30));
        // The finger spread doubles from 20 to 40 about the same midpoint (35,30), so the bitmap
        // pixel right of (20,20) now lies 2 px right of (65,70).
        assertArrayEquals(new float[] { 67, 70 }, drawn(view, 21, 20), 0.01f);
        // Same spread and midpoint, but the fingers turn from horizontal to vertical, so that 2 px
        // offset swings a quarter turn from x to y.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 35, 10, 35, 50));
        assertArrayEquals(new float[] { 65, 72 }, drawn(view, 21, 20), 0.01f);

        PointerTracker tracker = new PointerTracker(2);
        tracker.updatePointers(event(MotionEvent.ACTION_DOWN, 10, 10));
        tracker.updatePointers(event(secondDown, 10, 10, 30, 10));
        assertEquals(2, tracker.getPointerCount());
        int secondUp = MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // Lifting index 1 removes id 1, leaving only id 0.
        tracker.updatePointers(event(secondUp, 10, 10, 30, 10));
        assertEquals(1, tracker.getPointerCount());
        assertEquals(false, tracker.hasPointer(1));

        // The first finger lifted, the second (id 1, now at index 0) moves on, then lifts.
        tracker.updatePointers(event(secondDown, 10, 10, 30, 10));
        // No index bits means index 0, so id 0 lifts and id 1 remains.
        tracker.updatePointers(event(MotionEvent.ACTION_POINTER_UP, 10, 10, 30, 10));
        MotionEvent.PointerProperties id1 = new MotionEvent.PointerProperties();
        id1.id = 1;
        // A move carrying only id 1, now at index 0, checks that the tracker follows the id rather
        // than the index.
        MotionEvent second = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1,
                new MotionEvent.PointerProperties[] { id1 }, new MotionEvent.PointerCoords[] { new MotionEvent.PointerCoords() },
                0, 0, 1, 1, 0, 0, 0, 0);
        tracker.updatePointers(second);
        assertEquals(true, tracker.hasPointer(1));
        second.setAction(MotionEvent.ACTION_UP);
        tracker.updatePointers(second);
        assertEquals(0, tracker.getPointerCount());
    }
}
