package aspiring.photofuniaeffect.effects;

import android.graphics.Bitmap;

/**
 * The picture an effect works on: a copy of the source bitmap's ARGB pixels, which the effect
 * changes in place and render() writes into a new resultBitmap. The source bitmap is never changed.
 */
public class FilterImage {
	public Bitmap sourceBitmap;
	public Bitmap resultBitmap;
	public final int width;
	public final int height;
	/** ARGB pixels, row by row: pixels[y * width + x]. */
	public final int[] pixels;

	public FilterImage(Bitmap bitmap) {
		sourceBitmap = bitmap;
		resultBitmap = bitmap;
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
	}

	public void render() {
		resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		resultBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
	}

	public Bitmap getBitmap() {
		return resultBitmap;
	}
}
