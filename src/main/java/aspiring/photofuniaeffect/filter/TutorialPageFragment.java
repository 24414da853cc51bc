/*
 * Shows, as a plain ImageView, the drawable from PAGES at the index given by the "position"
 * argument.
 */
package aspiring.photofuniaeffect.filter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import aspiring.photofuniaeffect.R;

/**
 * One tutorial page: the how-to picture for the "position" (0..2) in its arguments.
 */
public class TutorialPageFragment extends Fragment {

	/**
	 * Array order is page order. A missing "position" key reads as 0, while an index outside 0..2
	 * throws.
	 */
	private static final int[] PAGES = { R.drawable.walk1, R.drawable.walk2, R.drawable.walk3 };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ImageView image = new ImageView(getActivity());
		image.setImageResource(PAGES[getArguments().getInt("position")]);
		return image;
	}
}
