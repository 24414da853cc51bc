package aspiring.photofuniaeffect.listener;

import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import aspiring.photofuniaeffect.ModerniseFilterActivity;

// SKELETON (compile-only, to be written by the bokeh issue)
public class BokehFilterClickListener implements AdapterView.OnItemClickListener {

	public BokehFilterClickListener(ModerniseFilterActivity activity, Resources resources, ImageView userImage) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	public void reset() {
	}
}
