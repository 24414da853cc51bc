/*
 * Lists bundled fonts, with each row showing a font's display name drawn in that same font. Two
 * parallel arrays hold the asset file and the label for each position, and getCount takes its size
 * from the label array. getView inflates or reuses a row through a ViewHolder, then loads the
 * typeface from the app's assets.
 */
package aspiring.photofuniaeffect.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import aspiring.photofuniaeffect.R;

public class FontListAdapter extends BaseAdapter {
	
	private Context context;
	private LayoutInflater inflater;
	
	/**
	 * Index i here must match index i in fontNames, since getView reads both with the same
	 * position. Both hold 22 entries, so a file added to one array without the other shifts every
	 * later pairing or overruns the shorter array.
	 */
	private final String[] fontFiles = {
			"babybloc.ttf", 
			"batmfa.ttf", 
			"brannbollfet.ttf", 
			"calphi.ttf", 
			"caviardreams.ttf",
			"cheri.ttf",
			"chinrg.ttf", 
			"floralie.ttf", 
			"gisele.ttf", 
			"goodfoot.ttf", 
			"halohandletter.ttf",
			"hand_writing_mutlu.ttf",
			"handsean.ttf",
			"ihatcs.ttf",
			"jester.ttf",
			"josheoriginal.ttf",
			"korean_calligraphy.ttf",
			"myluckypenny.ttf",
			"otttrial.ttf",
			"simplelife.ttf",
			"tabitha.ttf",
			"wildflowers_and_wings.ttf",
	};
	
	private final String fontNames[] = {
			"baby blocks",
			"batman",
			"brannbollfet",
			"calphi",
			"caviar dreams",
			"cheri",
			"chinrg",
			"floralie",
			"gisele",
			"good foot",
			"hand letter",
			"hand writing",
			"hand sean",
			"i hate cs",
			"jester",
			"joshe",
			"korean calligraphy",
			"lucky penny",
			"ott trial",
			"simple life",
			"tabitha",
			"wildflowers n wings"
	};
	
	public FontListAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		return super.getViewTypeCount();
	}

	@Override
	public int getCount() {
		return fontNames.length;
	}

	/**
	 * The item is the boxed position itself and the id equals the position, so position 3 yields
	 * Integer 3 and id 3.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return super.getDropDownView(position, convertView, parent);
	}

	@Override
	public boolean isEmpty() {
		return super.isEmpty();
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		super.registerDataSetObserver(observer);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if(convertView == null) {
			// Inflated with a null parent, so the layout parameters on the row's root element are
			// not applied against the list.
			convertView = inflater.inflate(R.layout.list_item_icon_text, null);
			
			viewHolder = new ViewHolder();
			viewHolder.label = convertView.findViewById(R.id.fontTextType);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Reads the font file from assets on every bind, recycled rows included; position 1, for
		// example, loads batmfa.ttf and labels it batman.
		Typeface tf = Typeface.createFromAsset(context.getAssets(), fontFiles[position]);
		
		viewHolder.label.setTypeface(tf);
		viewHolder.label.setText(fontNames[position]);
		
		return convertView;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return super.areAllItemsEnabled();
	}

	@Override
	public boolean isEnabled(int position) {
		return super.isEnabled(position);
	}

	@Override
	public void notifyDataSetInvalidated() {
		super.notifyDataSetInvalidated();
	}
	
	/**
	 * Caches the row's TextView in the view's tag so recycled rows skip findViewById.
	 */
	class ViewHolder {
		TextView label;
	}

}
