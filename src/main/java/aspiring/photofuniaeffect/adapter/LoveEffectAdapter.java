/*
 * Feeds an AdapterView with one icon per photo effect and maps each position to an effect filter.
 * The constructor builds a list of filter and name pairs in a fixed order. getCount and getView
 * work from the static icon array, while getItem looks the position up in that list. The icon
 * array has one entry more than the filter list, so the two counts come from different sources.
 */
package aspiring.photofuniaeffect.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import aspiring.photofuniaeffect.R;
import aspiring.photofuniaeffect.effects.BeautyEffect;
import aspiring.photofuniaeffect.effects.BlackWhiteEffect;
import aspiring.photofuniaeffect.effects.BokehEffect;
import aspiring.photofuniaeffect.effects.CartoonEffect;
import aspiring.photofuniaeffect.effects.ColorfulEffect;
import aspiring.photofuniaeffect.effects.CoolEffect;
import aspiring.photofuniaeffect.effects.CuteEffect;
import aspiring.photofuniaeffect.effects.CuteTextureEffect;
import aspiring.photofuniaeffect.effects.DazzlingEffect;
import aspiring.photofuniaeffect.effects.ElegantEffect;
import aspiring.photofuniaeffect.effects.EffectUtils;
import aspiring.photofuniaeffect.effects.FreshEffect;
import aspiring.photofuniaeffect.effects.FrozenEffect;
import aspiring.photofuniaeffect.effects.FunnyEffect;
import aspiring.photofuniaeffect.effects.GlowEffect;
import aspiring.photofuniaeffect.effects.GraceEffect;
import aspiring.photofuniaeffect.effects.MirrorEffect;
import aspiring.photofuniaeffect.effects.OldEffect;
import aspiring.photofuniaeffect.effects.PaperEffect;
import aspiring.photofuniaeffect.effects.RomanticEffect;
import aspiring.photofuniaeffect.effects.RosyEffect;
import aspiring.photofuniaeffect.filter.EffectFilter;

import java.util.ArrayList;
import java.util.List;

public class LoveEffectAdapter extends BaseAdapter {

	private Context context;

	private List<Entry> effects;

	/**
	 * Pairs an effect filter with its display label; the constructor fills effects with these in
	 * list order.
	 */
	private class Entry {
		public EffectFilter filter;
		public String name;

		public Entry(EffectFilter filter, String name) {
			this.filter = filter;
			this.name = name;
		}
	}

	/**
	 * Each add fixes that filter's position, so Rosy sits at 0 and Funny at 19; reordering these
	 * lines changes what getItem returns for a given position. Every filter is built once here,
	 * and each getItem call returns that same instance.
	 */
	public LoveEffectAdapter(Context context) {
		this.context = context;
		effects = new ArrayList<Entry>();
		effects.add(new Entry(new RosyEffect(), "Rosy"));
		effects.add(new Entry(new CuteEffect(), "cute"));
		effects.add(new Entry(new GraceEffect(), "Grace"));
		effects.add(new Entry(new OldEffect(), "old"));
		effects.add(new Entry(new PaperEffect(), "paper"));
		effects.add(new Entry(new ElegantEffect(0xFF0000), "Elegant"));
		effects.add(new Entry(new CoolEffect(5.0F, EffectUtils.defaultValue()), "cool"));
		effects.add(new Entry(new FreshEffect(), "Fresh"));
		effects.add(new Entry(new MirrorEffect(3), "Mirror"));
		effects.add(new Entry(new DazzlingEffect(10, 0.1F, 0.1F), "Dazzing"));
		effects.add(new Entry(new CuteTextureEffect(16, 100), "cuteTexture"));
		effects.add(new Entry(new FrozenEffect(20.0F), "Frozen"));
		effects.add(new Entry(new BlackWhiteEffect(), "Black & white"));
		effects.add(new Entry(new CartoonEffect(), "cartoon"));
		effects.add(new Entry(new BeautyEffect(), "Beauty"));
		
		effects.add(new Entry(new ColorfulEffect(), "Colorfull"));
		effects.add(new Entry(new GlowEffect(), "Glow"));
		effects.add(new Entry(new BokehEffect(), "Bokeh"));
		effects.add(new Entry(new RomanticEffect(), "Romantic"));
		effects.add(new Entry(new FunnyEffect(), "Funny"));
	}

	@Override
	public int getCount() {
		// The count comes from effectIcons, which has 21 entries, not from the 20 filters in
		// effects.
		return effectIcons.length;
	}

	@Override
	public Object getItem(int position) {
		// Positions past the end of effects yield null instead of throwing: with 20 filters,
		// getItem(19) returns the Funny filter and getItem(20) returns null.
		return position < effects.size() ? effects.get(position).filter : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder;
		if (view == null) {
			// Casts the context to Activity to reach its inflater, so this adapter must be
			// constructed with an Activity or this line throws ClassCastException. Passing the
			// parent with attachToRoot false applies the parent's layout parameters without adding
			// the row to it.
			view = ((Activity) context).getLayoutInflater().inflate(R.layout.item_gallery_image_layout,
					parent, false);
			viewHolder = new ViewHolder();
			viewHolder.imageView = view.findViewById(R.id.gallery_image_preview_item);
			view.setTag(viewHolder);
		} else {
			// A recycled row already carries its ViewHolder in the tag, set when the row was first
			// inflated.
			viewHolder = (ViewHolder) view.getTag();
		}
		viewHolder.imageView.setImageResource(effectIcons[position]);
		return view;
	}

	/**
	 * Shared by all instances. Its length sets the item count, and position i shows the icon at
	 * index i, starting with love_none at 0.
	 */
	private static final int[] effectIcons = {
			R.drawable.love_none,
			R.drawable.love_rosy,
			R.drawable.love_cute,
			R.drawable.love_grace,
			R.drawable.love_old,
			R.drawable.love_paper,
			R.drawable.love_elegant,
			R.drawable.love_cool,
			R.drawable.love_fresh,
			R.drawable.love_mirror,
			R.drawable.love_dazzing,
			R.drawable.love_cutetexture,
			R.drawable.love_frozen,
			R.drawable.love_black_white,
			R.drawable.love_cartoon,
			R.drawable.love_beauty,
			R.drawable.love_colorful,
			R.drawable.love_glow,
			R.drawable.love_bokeh,
			R.drawable.love_romantic,
			R.drawable.love_funny,
			
	};

	/**
	 * the view holder for this adapter
	 */
	private class ViewHolder {
		private ImageView imageView;
	}

}
