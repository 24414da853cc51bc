/*
 * Checks the picture effects served by LoveEffectAdapter, one by one, on a fixed 24x24 picture of
 * random colours. run applies an effect to a FilterImage, renders it and checks that the size is
 * kept. The first test holds effects 0 to 19 to shared rules. The second checks the colour or
 * layout rule of effects 3, 5, 8 and 12. varied and pixels are also used by the editor's gallery
 * test.
 */
package aspiring.photofuniaeffect.effects;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import aspiring.photofuniaeffect.adapter.LoveEffectAdapter;
import aspiring.photofuniaeffect.filter.EffectFilter;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {

	/** A 24x24 picture of fixed random colours. */
	public static Bitmap varied() {
		// Seed 3 fixes the colours, and OR-ing in the top byte makes every pixel opaque.
		Random random = new Random(3);
		Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
		for (int i = 0; i < 24 * 24; i++) {
			bitmap.setPixel(i % 24, i / 24, random.nextInt() | 0xFF000000);
		}
		return bitmap;
	}

	public static int[] pixels(Bitmap bitmap) {
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] px = new int[w * h];
		// Reads the pixels row by row with a stride of w.
		bitmap.getPixels(px, 0, w, 0, 0, w, h);
		return px;
	}

	/** What ApplyFilterTask does with an effect. */
	private static int[] run(EffectFilter effect, Bitmap source) {
		// render() is called before the bitmap is read, and the result must be the source's size.
		FilterImage image = effect.apply(new FilterImage(source));
		image.render();
		assertEquals(source.getWidth(), image.getBitmap().getWidth());
		assertEquals(source.getHeight(), image.getBitmap().getHeight());
		return pixels(image.getBitmap());
	}

	private static EffectFilter effect(int k) {
		// Item k of a new effects adapter is cast to EffectFilter.
		return (EffectFilter) new LoveEffectAdapter(RuntimeEnvironment.getApplication()).getItem(k);
	}

	@Test
	public void everyEffectKeepsTheSizeAndGivesItsOwnPictureWithoutTouchingTheSource() {
		Bitmap source = varied();
		int[] before = pixels(source);
		Set<Integer> pictures = new HashSet<Integer>();
		// Each of effects 0 to 19 must leave the source untouched, change the picture, differ from
		// the others by hash, and give the same pixels on a second run.
		for (int k = 0; k < 20; k++) {
			int[] out = run(effect(k), source);
			assertArrayEquals("source kept by effect " + k, before, pixels(source));
			assertNotEquals("effect " + k + " changes the picture", Arrays.hashCode(before),
					Arrays.hashCode(out));
			assertTrue("effect " + k + " differs from the others", pictures.add(Arrays.hashCode(out)));
			assertArrayEquals("effect " + k + " is deterministic", out, run(effect(k), source));
		}
	}

	@Test
	public void argumentsAndNamesFixTheirRules() {
		Bitmap source = varied();
		int[] src = pixels(source);
		long red = 0, blue = 0;
		// Effect 3 must keep every pixel's red at least as high as its blue, and the red total
		// above the blue total.
		for (int p : run(effect(3), source)) { // Old
			assertTrue((p >> 16 & 255) >= (p & 255));
			red += p >> 16 & 255;
			blue += p & 255;
		}
		assertTrue(red > blue);
		// Effect 5 turns the top-left corner and the middle of the right edge opaque red and keeps
		// the centre pixel as it was.
		int[] elegant = run(effect(5), source);
		assertEquals(0xFFFF0000, elegant[0]);
		assertEquals(0xFFFF0000, elegant[24 * 12 + 23]);
		assertEquals(src[24 * 12 + 12], elegant[24 * 12 + 12]);
		int[] mirror = run(effect(8), source); // Mirror(3): strips of 8, the middle one flipped
		// Columns 0 to 7 and 16 to 23 match the source, while column 8+x takes source column 15-x,
		// so x=0 puts column 15 at column 8.
		for (int y = 0; y < 24; y++) {
			for (int x = 0; x < 8; x++) {
				assertEquals(src[y * 24 + x], mirror[y * 24 + x]);
				assertEquals(src[y * 24 + 15 - x], mirror[y * 24 + 8 + x]);
				assertEquals(src[y * 24 + 16 + x], mirror[y * 24 + 16 + x]);
			}
		}
		// Effect 12 must give equal red, green and blue in every pixel.
		for (int p : run(effect(12), source)) { // Black & white
			assertEquals(p >> 16 & 255, p >> 8 & 255);
			assertEquals(p >> 8 & 255, p & 255);
		}
	}
}
