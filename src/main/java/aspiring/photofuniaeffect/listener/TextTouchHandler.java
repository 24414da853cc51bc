package aspiring.photofuniaeffect.listener;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Lets one finger drag the text overlay over the photo. The text is moved by translation and kept
 * inside the picture (the bitmap's size), the margin in pixels away from its edges.
 */
public class TextTouchHandler implements View.OnTouchListener {

	private final TextView view;
	private final int margin;
	private final Bitmap bitmap;
	// Offsets from the finger's raw position to the view's position, taken at ACTION_DOWN.
	private float offsetX;
	private float offsetY;

	public TextTouchHandler(TextView view, int margin, Bitmap bitmap) {
		this.view = view;
		this.margin = margin;
		this.bitmap = bitmap;
	}

	public void attach() {
		view.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				offsetX = view.getX() - event.getRawX();
				offsetY = view.getY() - event.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				view.setX(clamp(event.getRawX() + offsetX, bitmap.getWidth() - view.getWidth()));
				view.setY(clamp(event.getRawY() + offsetY, bitmap.getHeight() - view.getHeight()));
				break;
		}
		return true;
	}

	private float clamp(float position, int far) {
		return Math.max(margin, Math.min(position, far - margin));
	}
}
