/*
 * Makes each pixel paler and lighter, then adds grain that depends only on x and y, so it is the
 * same on every run.
 */
package aspiring.photofuniaeffect.effects;

/**
 * Paper: a fixed paper grain over a lighter, paler picture.
 */
public class PaperEffect extends EffectUtils.PixelEffect {
	private static final int SEED = 0x5EED;

	protected int pixel(int p, int r, int g, int b, int x, int y, int w, int h) {
		// Integer hash of the position and SEED.
		int n = x * 374761393 + y * 668265263 + SEED;
		n = (n ^ n >>> 13) * 1274126177;
		// The low five bits minus 16 give grain from -16 to 15.
		int grain = ((n ^ n >>> 16) & 31) - 16;
		int q = EffectUtils.saturate(p, 96);
		return EffectUtils.pack(p, 72 + (q >> 16 & 255) * 3 / 4 + grain,
				72 + (q >> 8 & 255) * 3 / 4 + grain, 72 + (q & 255) * 3 / 4 + grain);
	}
}
