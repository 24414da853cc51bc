package aspiring.photofuniaeffect.listener;

import android.widget.TextView;

import yuku.ambilwarna.AmbilWarnaDialog;

// SKELETON (compile-only, to be written by the text issue)
public class TextColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

	public TextColorListener(TextView view, int color) {
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
	}
}
