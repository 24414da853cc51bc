/*
 * Supplies exactly three tutorial pages to a ViewPager, each a new TutorialPageFragment that
 * carries its page index in its argument bundle. FragmentPagerAdapter calls getItem only when it
 * has no fragment stored for a position, so the index travels with the fragment rather than being
 * held by the adapter. Apart from getItem, getItemPosition and getCount, every override only
 * delegates to FragmentPagerAdapter.
 */
package aspiring.photofuniaeffect.filter;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class TutorialPagerAdapter extends FragmentPagerAdapter {

	public TutorialPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int i) {
		
		TutorialPageFragment fragment = new TutorialPageFragment();
		
		Bundle args = new Bundle();
		// With getCount at 3 the stored index is 0, 1 or 2; arguments are attached before the
		// fragment is returned, as the framework requires setArguments to happen before the
		// fragment is added.
		args.putInt("position", i);
		
		fragment.setArguments(args);
		
		return fragment;
		
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		
		super.destroyItem(container, position, object);
	}

	@Override
	public long getItemId(int position) {
		
		return super.getItemId(position);
	}

	@Override
	public Parcelable saveState() {
		
		return super.saveState();
	}

	@Override
	public void startUpdate(ViewGroup container) {
		
		super.startUpdate(container);
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE reports every item as no longer present, so after notifyDataSetChanged the
		// ViewPager tears down and re-instantiates each page instead of leaving it in place.
		return POSITION_NONE;
	}

	@Override
	public int getCount() {
		
		// The page count is fixed, so positions 0 to 2 are the only ones getItem receives.
		return 3;
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		
		super.finishUpdate(container);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		
		return super.isViewFromObject(view, object);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		
		super.setPrimaryItem(container, position, object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		
		return super.instantiateItem(container, position);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		
		super.restoreState(state, loader);
	}

}
