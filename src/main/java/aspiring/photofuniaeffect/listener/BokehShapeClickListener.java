package aspiring.photofuniaeffect.listener;

import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import aspiring.photofuniaeffect.ModerniseFilterActivity;

// SKELETON (compile-only, to be written by the bokeh issue)
public class BokehShapeClickListener implements AdapterView.OnItemClickListener {

	public BokehShapeClickListener(ImageView userImage, ModerniseFilterActivity activity, Resources resources) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
