package aspiring.photofuniaeffect.listener;

import android.widget.TextView;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Colour picker callback for the text overlay: keeps the colour (the given one at first), and on
 * OK takes the picked colour and sets it on the text. Cancel leaves the text as it is.
 */
public class TextColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

	private final TextView view;
	private int color;

	public TextColorListener(TextView view, int color) {
		this.view = view;
		this.color = color;
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		this.color = color;
		view.setTextColor(this.color);
	}
}
