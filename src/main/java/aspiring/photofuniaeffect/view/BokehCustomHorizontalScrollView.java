/*
 * HorizontalScrollView that snaps to whole pages of width pageWidth and tracks currentPage,
 * clamped between 0 and pageCount - 1. Only the three-argument constructor creates the
 * GestureDetector and registers the touch listener. Each touch event goes to the gesture detector
 * first; onFling can act only while locked is false. Otherwise onTouch compares the raw x of press
 * and release, turns a page when the gap exceeds a tenth of pageWidth, smooth-scrolls to
 * currentPage * pageWidth, and calls the PageEndListener when the last page is reached.
 */
package aspiring.photofuniaeffect.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class BokehCustomHorizontalScrollView extends HorizontalScrollView implements GestureDetector.OnGestureListener, View.OnTouchListener{

	/**
	 * Horizontal scroll offset in pixels for the current page, currentPage * pageWidth.
	 */
	private int scrollTarget = 0;
	private int pageCount = 0;
	private int currentPage = 0;
	/**
	 * Raw screen x of the press and of the release, compared in onTouch.
	 */
	private float downX = 0;
	private float upX;
	private GestureDetector gestureDetector;
	/**
	 * While true, the next ACTION_DOWN or ACTION_MOVE records downX; ACTION_UP sets it back.
	 */
	private boolean moveStarted = true;
	private int pageWidth = 0;
	private boolean locked = true;
	private PageEndListener endListener = null;

	@Override
	public void addView(View child) {
		super.addView(child);
	}

	@Override
	public void addView(View child, int index) {
		super.addView(child, index);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void requestChildFocus(View child, View focused) {
		super.requestChildFocus(child, focused);
	}

	@Override
	public void requestLayout() {
		super.requestLayout();
	}

	@Override
	public void setFillViewport(boolean fillViewport) {
		super.setFillViewport(fillViewport);
	}

	@Override
	public boolean arrowScroll(int direction) {
		return super.arrowScroll(direction);
	}
	
	public void setEndAction(PageEndListener action){
		this.endListener = action;
	}
	
	public BokehCustomHorizontalScrollView(Context context) {
		super(context);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
	}
	
	public BokehCustomHorizontalScrollView(Context context, int pageCount, int pageWidth){
		this(context);
		this.pageCount = pageCount;
		this.pageWidth = pageWidth;
		gestureDetector = new GestureDetector(this);
		setOnTouchListener(this);	
	}

	@Override
	public boolean isSmoothScrollingEnabled() {
		return super.isSmoothScrollingEnabled();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(ev);
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		
		// Returning false keeps the detector from consuming ACTION_DOWN, so the event still
		// reaches onTouch's switch where downX is recorded.
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		boolean returnValue = false;
		
		if(!locked){
			if (e1 != null && e2 != null){
				// moveX is positive when the finger moves left, which advances a page; for e1.x
				// 700 and e2.x 100 it is 600, above 480, so with speed over 200 px/s the page goes
				// up by one.
				float moveX = e1.getX() - e2.getX();

				if (moveX > 480 && Math.abs(velocityX) > 200){
					if (currentPage < pageCount - 1){
						currentPage++;
					}
					returnValue = true;
				} else if (moveX < -480 && Math.abs(velocityX) > 200){
					if (currentPage > 0){
						currentPage--;
					}
					returnValue = true;
				}
				// The target is recomputed even when no branch fired, so a short fling settles
				// back on the current page.
				scrollTarget = currentPage * pageWidth;

				smoothScrollTo(0, scrollTarget);	
			}
		}  
		
		return returnValue;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		// Not consuming scrolls lets ACTION_MOVE events fall through to onTouch.
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
	public interface PageEndListener{
		public void onPageEnd();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean returnValue = false;
		
		// When the detector consumes an event, the manual swipe measuring below is skipped for
		// that event.
		if(gestureDetector.onTouchEvent(event)){
			returnValue = true;
			
		}else{
			 // Raw screen coordinates do not shift as the view scrolls, so downX and upX stay
			 // comparable.
			 int rawX = (int) event.getRawX();
			// The action is compared unmasked, so multi-touch actions carrying index bits match no
			// case and return false.
			switch (event.getAction()){
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				// downX comes from the ACTION_DOWN, or else the first ACTION_MOVE, after a release.
				if (moveStarted) {
					moveStarted = false;
					downX = rawX;
				}
				break;
			case MotionEvent.ACTION_UP:
				moveStarted = true;
				upX = rawX;
				// Integer tenth of the page width: at 720 px it is 72, so a release 100 px left of
				// the press advances one page.
				int swipeInterval = pageWidth/10;
				
				if (downX - upX > swipeInterval){
					if (currentPage < pageCount - 1){
						currentPage++;
					}
				} else if (upX - downX > swipeInterval){
					if (currentPage > 0){
						currentPage--;
					}
				}
				
				System.out.println("horizontal : "+currentPage);
			
				// For example, page 2 at width 720 scrolls to x = 1440.
				scrollTarget = currentPage * pageWidth;

				smoothScrollTo(scrollTarget, 0);		
				// The listener fires on every release that leaves currentPage on the last page,
				// including repeat swipes there.
				if(currentPage == pageCount-1 && endListener != null)
					endListener.onPageEnd();
				// Consuming ACTION_UP keeps HorizontalScrollView's own onTouchEvent from handling
				// the release, so the page snap replaces its fling; down and move events return
				// false and still scroll the view under the finger.
				returnValue = true;
				break;
			}
			
		}
		
		return returnValue;
	}

}
