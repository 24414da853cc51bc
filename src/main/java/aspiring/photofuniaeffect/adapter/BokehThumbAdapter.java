/*
 * Supplies a fixed strip of bokeh filter thumbnails to an AdapterView. Each position maps straight
 * to one drawable in the thumbnails array, and getView builds a fresh center-cropped ImageView for
 * it. Items carry no data object, so only the position identifies a choice.
 */
package aspiring.photofuniaeffect.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import aspiring.photofuniaeffect.R;

public class BokehThumbAdapter extends BaseAdapter { 
	Context context;
	
	/**
	 * The array order is the display order: position 0 shows the first drawable and position 20
	 * the last, giving 21 items in all.
	 */
	private final int[] thumbnails = {
			R.drawable.asc_bokehfilterthumb0_select, 
			R.drawable.pf_bokehfilterthumb1, 
			R.drawable.pf_bokehfilterthumb2, 
			R.drawable.pf_bokehfilterthumb3, 
			R.drawable.pf_bokehfilterthumb4,
			R.drawable.pf_bokehfilterthumb5,
			R.drawable.pf_bokehfilterthumb6, 
			R.drawable.pf_bokehfilterthumb7, 
			R.drawable.pf_bokehfilterthumb8, 
			R.drawable.pf_bokehfilterthumb9, 
			R.drawable.pf_bokehfilterthumb10,
			R.drawable.pf_bokehfilterthumb11,
			R.drawable.pf_bokehfilterthumb12, 
			R.drawable.pf_bokehfilterthumb13, 
			R.drawable.pf_bokehfilterthumb14, 
			R.drawable.pf_bokehfilterthumb15, 
			R.drawable.pf_bokehfilterthumb16,
			R.drawable.pf_bokehfilterthumb17,
			R.drawable.pf_bokehfilterthumb18,
			R.drawable.pf_bokehfilterthumb19,
			R.drawable.pf_bokehfilterthumb20,
	};

	public BokehThumbAdapter(Context context) {
		this.context = context;
	}

	/**
	 * This override and the others here that only call super keep BaseAdapter's defaults: a single
	 * view type, every item enabled, no stable ids, and drop-down views built through getView.
	 */
	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		return super.getViewTypeCount();
	}

	public int getCount() {
		return thumbnails.length;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return super.areAllItemsEnabled();
	}

	@Override
	public boolean isEmpty() {
		return super.isEmpty();
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		super.unregisterDataSetObserver(observer);
	}

	/**
	 * Returns no item here and id 0 below for every position, so two rows can be told apart only
	 * by their position.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getDropDownView(int position, View view, ViewGroup group) {
		return super.getDropDownView(position, view, group);
	}

	@Override
	public boolean isEnabled(int position) {
		return super.isEnabled(position);
	}

	@Override
	public void notifyDataSetInvalidated() {
		super.notifyDataSetInvalidated();
	}

	@Override
	public boolean hasStableIds() {
		return super.hasStableIds();
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		super.registerDataSetObserver(observer);
	}

	/**
	 * Ignores the recycled view and allocates a new ImageView on each call; a position outside 0
	 * to 20 throws ArrayIndexOutOfBoundsException from the array lookup.
	 */
	public View getView(int position, View view, ViewGroup group) {
		ImageView thumb = new ImageView(context);
		thumb.setImageResource(thumbnails[position]);
		thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return thumb;
	}
}
