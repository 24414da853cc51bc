/*
 * Checks the editor's effects gallery end to end, from a tap on an effect to the picture shown.
 * AsyncTasks are forced to run inline, and the looper is idled after each tap, so the result is on
 * screen when it is read. The test compares pixel arrays of the shown picture across taps on items
 * 1, 13 and 0.
 */
package aspiring.photofuniaeffect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;

import aspiring.photofuniaeffect.effects.EffectsTest;

@RunWith(RobolectricTestRunner.class)
public class EffectsGalleryTest {

	@Test
	public void effectsButtonShowsTheTappedEffectAndNoneBringsTheOriginalBack() {
		// Each AsyncTask runs at once on the calling thread, so applying an effect finishes before
		// the tap returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The varied picture has distinct pixels, so effects can be told apart by comparing pixel
		// arrays.
		BokehResizeActivity.croppedBitmap = EffectsTest.varied();
		ModerniseFilterActivity editor = Robolectric.buildActivity(ModerniseFilterActivity.class)
				.setup().get();
		editor.findViewById(R.id.filter).performClick();
		Gallery gallery = (Gallery) editor.findViewById(R.id.filter_gallary);
		int[] original = shown(editor);

		// Items 1 and 13 must each change the picture and differ from each other; item 0 must
		// restore the original pixels exactly.
		int[] rosy = tap(gallery, 1, editor);
		int[] blackWhite = tap(gallery, 13, editor);
		assertFalse(Arrays.equals(original, rosy));
		assertFalse(Arrays.equals(original, blackWhite));
		assertFalse(Arrays.equals(rosy, blackWhite));
		assertArrayEquals(original, tap(gallery, 0, editor));
	}

	/**
	 * Passes a real item view from the adapter, then idles the looper so the picture has been
	 * updated before it is read.
	 */
	private static int[] tap(Gallery gallery, int position, ModerniseFilterActivity editor) {
		gallery.performItemClick(gallery.getAdapter().getView(position, null, gallery), position,
				position);
		shadowOf(Looper.getMainLooper()).idle();
		return shown(editor);
	}

	/**
	 * Reads the pixels behind user_img, whose drawable is cast to BitmapDrawable.
	 */
	private static int[] shown(ModerniseFilterActivity editor) {
		ImageView image = (ImageView) editor.findViewById(R.id.user_img);
		return EffectsTest.pixels(((BitmapDrawable) image.getDrawable()).getBitmap());
	}
}
