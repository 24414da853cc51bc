package aspiring.photofuniaeffect;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Help shown the first time the shape panel opens: how bokeh shapes are placed. A tap closes it.
 */
public class BokehHelpScreenActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView help = new TextView(this);
		help.setText("Pick a shape, then touch the photo to place it there.\n"
				+ "The slider sets the size of the next shape.\n"
				+ "Undo, then a touch on the photo, takes the last one back.\n\n"
				+ "Tap to close.");
		help.setPadding(40, 40, 40, 40);
		help.setOnClickListener(this);
		setContentView(help);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
