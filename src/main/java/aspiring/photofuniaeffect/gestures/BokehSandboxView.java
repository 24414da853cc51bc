/*
 * Draws a bitmap that one finger drags and two fingers scale and rotate, plus debug circles and
 * lines for the touch points. onTouch feeds each MotionEvent to a two-slot PointerTracker, updates
 * the shared center, scale and rotation fields and invalidates; onDraw rebuilds a Matrix from
 * those fields on every frame. The center starts at the view's middle on the first draw and then
 * accumulates drag movement. Only the bitmap constructor registers the touch listener, while the
 * inflation constructor leaves bitmap null.
 */
package aspiring.photofuniaeffect.gestures;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BokehSandboxView extends View implements View.OnTouchListener{
	
    /**
     * Debug points for the most recent touch event, read by onDraw; they are null when that event
     * had fewer pointers.
     */
    private Vector2D firstPoint;
    private Vector2D secondPoint;
    private Vector2D firstPrevPoint;
    private Vector2D secondPrevPoint;
	private boolean initialized;
	
	
	/**
	 * Matrix.postRotate takes degrees, so the accumulated radians are converted; for example PI/2
	 * becomes 90.
	 */
	private static float toDegrees(float radians) {
	    return (float) (radians * 180.0 / Math.PI);
	}
	
	/**
	 * Center is in view pixels, scale is multiplicative starting at 1, and rotation is accumulated
	 * in radians.
	 */
	private Vector2D center = new Vector2D();
	private float scale = 1;
	private float rotation;
	
	/** A Matrix is used to scale and translate the image. */
	private Matrix matrix = new Matrix();

	public BokehSandboxView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shows bitmap at scale 1, centred in the view on the first draw; the view handles its own
	 * touches.
	 */
	public BokehSandboxView(Context context, Bitmap bitmap) {
		super(context);
		this.bitmap = bitmap;
		bitmapWidth = bitmap.getWidth();
		bitmapHeight = bitmap.getHeight();
		setOnTouchListener(this);
	}
	
    /**
     * Slots exist only for pointer ids 0 and 1; an id of 2 or more would index past the tracker's
     * arrays.
     */
    private PointerTracker tracker = new PointerTracker(2);
	private Bitmap bitmap;
	
	private int bitmapWidth;
	private int bitmapHeight;
    
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (!initialized) {
			int viewWidth = getWidth();
			int viewHeight = getHeight();
			// Integer halves of the view size, for example 1080x1920 gives (540, 960).
			center.set(viewWidth / 2, viewHeight / 2);

			initialized = true;
		}

		Paint paint = new Paint();
		// Each post call applies after the previous one: the bitmap's middle is moved to the
		// origin, rotated and scaled about it, then moved to center; for a 200x100 bitmap, its
		// middle (100, 50) ends up exactly at center.
		matrix.reset();
		matrix.postTranslate(-bitmapWidth / 2.0f, -bitmapHeight / 2.0f);
		matrix.postRotate(toDegrees(rotation));
		matrix.postScale(scale, scale);
		matrix.postTranslate(center.getX(), center.getY());
		// An inflated view has no bitmap to draw.
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, matrix, paint);
		}

		// Draw lines between the pointers for debugging. 
		try {
			paint.setColor(0xff007f00); // green
			// With one finger down, secondPoint is null, so the green circle is drawn and the next
			// call throws, skipping the remaining markers; with no fingers nothing is drawn.
			canvas.drawCircle(firstPoint.getX(), firstPoint.getY(), 64f, paint);
			paint.setColor(0xff7f0000); // dark red
			canvas.drawCircle(secondPoint.getX(), secondPoint.getY(), 64f, paint);
			paint.setColor(0xffff0000); // red
			canvas.drawLine(firstPrevPoint.getX(), firstPrevPoint.getY(), secondPrevPoint.getX(), secondPrevPoint.getY(), paint);
			paint.setColor(0xff00ff00); // bright green
			canvas.drawLine(firstPoint.getX(), firstPoint.getY(), secondPoint.getX(), secondPoint.getY(), paint);
		} catch (NullPointerException e) {            
			// The debugging points are null when fewer than two pointers are down
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Reset the debugging points
		firstPoint = null;
		secondPoint = null;
		firstPrevPoint = null;
		secondPrevPoint = null;

		try {

			tracker.updatePointers(event);

			// Count is of occupied tracker slots; one pointer moves the center by that pointer's
			// step since the previous event.
			if (tracker.getPointerCount() == 1) {

				firstPoint = tracker.getCurrentPoint(0);
				firstPrevPoint = tracker.getPreviousPoint(0);

				center.add(tracker.getPointerMovement(0));

			} else if (tracker.getPointerCount() == 2) {

				firstPoint = tracker.getCurrentPoint(0);
				firstPrevPoint = tracker.getPreviousPoint(0);
				secondPoint = tracker.getCurrentPoint(1);
				secondPrevPoint = tracker.getPreviousPoint(1);

				Vector2D pointerVector = tracker.getPointerVector(0, 1);
				Vector2D prevPointerVector = tracker.getPreviousVector(0, 1);

				// The ratio of finger distances gives the zoom step, for example from 100 px apart
				// to 150 px gives 1.5; a zero previous distance would make the ratio infinite or
				// NaN, which the check below keeps out of scale.
				float scaleFactor = pointerVector.length() / prevPointerVector.length();
				if (prevPointerVector.length() != 0) {
					scale *= scaleFactor;
				}

				// angleBetween returns the previous angle minus the current one, so subtracting it
				// adds the fingers' turn to rotation; a jump of 2π where atan2 wraps leaves the
				// drawn angle unchanged.
				rotation -= Vector2D.angleBetween(pointerVector, prevPointerVector);

			}

			// Invalidation schedules onDraw, which applies the new center, scale and rotation.
			invalidate();
			return true;

		} catch (Throwable t) {
			// Returning true consumes the event even on error, so the view keeps receiving the
			// rest of the gesture.
			return true;
		}

	}

}
