/*
 * Gallery whose only changed behaviour is in onSingleTapUp: after the superclass handles a single
 * tap, onDown is invoked again with the same event. All other overrides pass straight through to
 * Gallery.
 */
package aspiring.photofuniaeffect.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Gallery;

public class BokehMyGallery extends Gallery{

	public BokehMyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int computeHorizontalScrollRange() {
		return super.computeHorizontalScrollRange();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	public BokehMyGallery(Context context) {
		super(context);
	}

	@Override
	public void dispatchSetSelected(boolean selected) {
		super.dispatchSetSelected(selected);
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		
		boolean returnValue = super.onSingleTapUp(e);
		
		// onDown runs after the superclass's tap handling and with the tap's up event, so
		// Gallery's press handling is repeated for it; the returned value still comes from the
		// superclass.
		onDown(e);
		
		return returnValue;
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return super.generateLayoutParams(attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	public boolean showContextMenu() {
		return super.showContextMenu();
	}
	
}
