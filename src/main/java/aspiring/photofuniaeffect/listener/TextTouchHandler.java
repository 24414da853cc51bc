package aspiring.photofuniaeffect.listener;

import android.graphics.Bitmap;
import android.widget.TextView;

// SKELETON (compile-only, to be written by the text issue)
public class TextTouchHandler {

	public TextTouchHandler(TextView view, int margin, Bitmap bitmap) {
	}

	public void attach() {
	}
}
