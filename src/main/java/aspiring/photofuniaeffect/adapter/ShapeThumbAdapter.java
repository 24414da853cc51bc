/*
 * Supplies a fixed set of shape thumbnail images to an AdapterView, one drawable per position from
 * the thumbnails array. getView builds a new center-cropped ImageView for each request. The
 * adapter exposes no item objects or distinct ids, so a selection is known only by its position.
 */
package aspiring.photofuniaeffect.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import aspiring.photofuniaeffect.R;

public class ShapeThumbAdapter extends BaseAdapter { 
	Context context;
	
	/**
	 * Holds 25 drawables, and the array order is the display order: position 0 shows the first
	 * entry and position 24 the last.
	 */
	private final int[] thumbnails = {
			R.drawable.pf_heart_type1_thumb, 
			R.drawable.pf_star_type4_thumb, 
			R.drawable.pf_heart_type2_thumb, 
			R.drawable.pf_circle_type1_thumb, 
			R.drawable.pf_pentagon_thumb, 
			R.drawable.pf_heart_type3_thumb, 
			R.drawable.pf_circle_type2_thumb,
			R.drawable.pf_flower_type7_thumb,
			R.drawable.pf_star_type3_thumb, 
			R.drawable.pf_circle_type3_thumb, 
			R.drawable.pf_butterfly_thumb,
			R.drawable.pf_flower_type1_thumb,
			R.drawable.pf_star_type1_thumb, 
			R.drawable.pf_flower_type2_thumb, 
			R.drawable.pf_hexagonal_thumb,
			R.drawable.pf_flower_type3_thumb, 
			R.drawable.pf_chilli_thumb, 
			R.drawable.pf_flower_type4_thumb,
			R.drawable.pf_polygon_type1_thumb,
			R.drawable.pf_flower_type5_thumb, 
			R.drawable.pf_footprint_thumb, 
			R.drawable.pf_polygon_type2_thumb,
			R.drawable.pf_flower_type6_thumb,
			R.drawable.pf_star_type2_1_thumb, 
			R.drawable.pf_umbrella_1_thumb
	};

	public ShapeThumbAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Like the other overrides here that only delegate to super, this keeps BaseAdapter's default
	 * of one view type. isEmpty likewise stays true only when getCount is 0, which this fixed
	 * array never gives.
	 */
	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		return super.getViewTypeCount();
	}

	@Override
	public boolean areAllItemsEnabled() {
		return super.areAllItemsEnabled();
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
	public void unregisterDataSetObserver(DataSetObserver observer) {
		super.unregisterDataSetObserver(observer);
	}

	@Override
	public boolean isEmpty() {
		return super.isEmpty();
	}

	@Override
	public void notifyDataSetInvalidated() {
		super.notifyDataSetInvalidated();
	}

	public int getCount() {
		return thumbnails.length;
	}

	/**
	 * Every position reports a null item here and id 0 below, so nothing but the position
	 * distinguishes rows.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * The recycled view is not used: each call allocates a fresh ImageView, and a position outside
	 * 0 to 24 throws from the array lookup.
	 */
	public View getView(int position, View view, ViewGroup group) {
		ImageView thumb = new ImageView(context);
		thumb.setImageResource(thumbnails[position]);
		thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return thumb;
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
}
