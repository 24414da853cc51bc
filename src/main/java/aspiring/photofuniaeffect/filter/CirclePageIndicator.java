/*
 * Draws one circle per adapter page in a centred row, filling the circle of the last selected page
 * and outlining the rest. setViewPager must be called first: until then onDraw draws nothing. Only
 * onPageSelected changes currentPage and redraws.
 */
package aspiring.photofuniaeffect.filter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of circles under the tutorial pager, one per page of its adapter; the current page's circle
 * is filled.
 */
public class CirclePageIndicator extends View implements TutorialPageListener {

	private ViewPager viewPager;

	/**
	 * Starts at 0 before any selection event.
	 */
	private int currentPage;

	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		fillPaint.setColor(0xFFF43603);
		strokePaint.setColor(0xFFF43603);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(2);
	}

	/** Follows the given pager: this view becomes its page listener. */
	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		// Takes the pager's single page listener slot, replacing any earlier one.
		pager.setOnPageChangeListener(this);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewPager == null)
			return;
		int count = viewPager.getAdapter().getCount();
		// Radius is a quarter of the height, so circles span half of it; centres are three radii
		// apart, leaving one radius of gap.
		float radius = getHeight() / 4f;
		float step = radius * 3;
		// Centres the row: width 300, height 40 and three pages give radius 10, step 30, left (300
		// - 60) / 2 = 120, circles at 120, 150 and 180.
		float left = (getWidth() - step * (count - 1)) / 2;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + i * step, getHeight() / 2f, radius, i == currentPage ? fillPaint : strokePaint);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		invalidate();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
