package aspiring.photofuniaeffect.effects;

import android.graphics.Bitmap;

// SKELETON (compile-only, to be written by the effects issue)
public class FilterImage {
	public Bitmap sourceBitmap;
	public Bitmap resultBitmap;

	public FilterImage(Bitmap bitmap) {
		sourceBitmap = bitmap;
		resultBitmap = bitmap;
	}

	public void render() {
	}

	public Bitmap getBitmap() {
		return resultBitmap;
	}
}
