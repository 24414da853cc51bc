package aspiring.photofuniaeffect.listener;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import aspiring.photofuniaeffect.ModerniseFilterActivity;
import aspiring.photofuniaeffect.gestures.BokehSandboxView;

/**
 * Lays the picked bokeh art over the photo in a new BokehSandboxView that one finger drags and two
 * fingers scale and rotate. Position 0 is the "none" entry and adds nothing.
 */
public class BokehFilterClickListener implements AdapterView.OnItemClickListener {

	private ModerniseFilterActivity activity;

	public BokehFilterClickListener(ModerniseFilterActivity activity, Resources resources, ImageView userImage) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			return;
		}
		// The thumbnail the adapter shows is the only art there is, so it is scaled up to the
		// photo's fitted size.
		Bitmap art = ((BitmapDrawable) ((ImageView) parent.getAdapter().getView(position, null, parent))
				.getDrawable()).getBitmap();
		art = Bitmap.createScaledBitmap(art, ModerniseFilterActivity.imageWidth,
				ModerniseFilterActivity.imageHeight, true);

		BokehSandboxView bokehView = new BokehSandboxView(activity, art);
		activity.imageRelative.addView(bokehView,
				new RelativeLayout.LayoutParams(art.getWidth(), art.getHeight()));
		activity.bokehUndoStack.push(bokehView);
		activity.currentBokehView = bokehView;
	}

	/**
	 * Ends touch editing of every overlay, so touches fall through to the photo and the text.
	 */
	public void reset() {
		for (BokehSandboxView bokehView : activity.bokehUndoStack) {
			bokehView.setOnTouchListener(null);
		}
	}
}
