package aspiring.photofuniaeffect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import aspiring.photofuniaeffect.gestures.PointerTracker;
import aspiring.photofuniaeffect.gestures.Vector2D;

/**
 * The picture in the square frame of BokehResizeActivity. From setBitmap() on it shows bitmap
 * centred and scaled to cover the view; one finger drags it and two fingers pinch-zoom it.
 */
public class BokehMyCustomView extends View {
    public Bitmap bitmap;

    /** One slot per pointer id a hand can put down. */
    private final PointerTracker tracker = new PointerTracker(10);
    private final Vector2D center = new Vector2D();
    private float scale;
    private boolean shown;

    /** Where bitmap is drawn: its centre at center, scaled by scale. */
    final Matrix matrix = new Matrix();

    public BokehMyCustomView(Context context) {
        super(context);
    }

    public void setBitmap() {
        shown = true;
        fit(getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit(w, h);
    }

    /**
     * Centres bitmap and scales it by the larger of the two ratios, so its shorter side fills the
     * view. Example: 20×40 in 310×310 gives scale 15.5, shown as 310×620.
     */
    private void fit(int w, int h) {
        if (shown) {
            center.set(w / 2f, h / 2f);
            scale = Math.max((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            place();
        }
    }

    private void place() {
        matrix.reset();
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postScale(scale, scale);
        matrix.postTranslate(center.getX(), center.getY());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shown) {
            canvas.drawBitmap(bitmap, matrix, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!shown) {
            return false;
        }
        try {
            tracker.updatePointers(event);
            if (tracker.getPointerCount() == 1) {
                // One finger moves the centre by the finger's movement since the previous event.
                center.add(tracker.getPointerMovement(0));
            } else if (tracker.getPointerCount() == 2) {
                // Ratio of finger spacing now to before; a zero previous spacing leaves scale as
                // is.
                float previous = tracker.getPreviousVector(0, 1).length();
                if (previous != 0) {
                    scale *= tracker.getPointerVector(0, 1).length() / previous;
                }
            }
        } catch (RuntimeException e) {
            // As in BokehSandboxView: the tracker throws when two fingers are down but not in
            // slots 0 and 1 (after one of three was lifted); that event is ignored.
        }
        place();
        return true;
    }
}
