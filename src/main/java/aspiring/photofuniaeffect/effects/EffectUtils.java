package aspiring.photofuniaeffect.effects;

import aspiring.photofuniaeffect.filter.EffectFilter;

/**
 * Pixel arithmetic that several effects share. Colours are ARGB ints; channel helpers keep the
 * alpha of their first pixel and clamp every channel to 0..255.
 */
public class EffectUtils {

	/** CoolEffect's default blend of its tone over the picture: the full tone. */
	public static float defaultValue() {
		return 1.0f;
	}

	/** An effect that works out every pixel on its own, from its channels and place. */
	public abstract static class PixelEffect implements EffectFilter {

		public FilterImage apply(FilterImage image) {
			int w = image.width, h = image.height;
			int[] px = image.pixels;
			for (int y = 0; y < h; y++) {
				for (int x = 0; x < w; x++) {
					int p = px[y * w + x];
					px[y * w + x] = pixel(p, p >> 16 & 255, p >> 8 & 255, p & 255, x, y, w, h);
				}
			}
			return image;
		}

		/** The new colour of pixel p (channels r, g, b) at x, y of a w x h picture. */
		protected abstract int pixel(int p, int r, int g, int b, int x, int y, int w, int h);
	}

	static int clamp(int c) {
		return c < 0 ? 0 : c > 255 ? 255 : c;
	}

	/** The alpha of p with the given channels. */
	static int pack(int p, int r, int g, int b) {
		return p & 0xFF000000 | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
	}

	static int luma(int p) {
		return ((p >> 16 & 255) * 77 + (p >> 8 & 255) * 150 + (p & 255) * 29) >> 8;
	}

	/** Moves each channel of p away from its grey by f / 256 (below 256: toward grey). */
	static int saturate(int p, int f) {
		int l = luma(p);
		return pack(p, l + ((p >> 16 & 255) - l) * f / 256, l + ((p >> 8 & 255) - l) * f / 256,
				l + ((p & 255) - l) * f / 256);
	}

	/** p moved toward q by a / 256. */
	static int blend(int p, int q, int a) {
		return pack(p, mix(p >> 16, q >> 16, a), mix(p >> 8, q >> 8, a), mix(p, q, a));
	}

	private static int mix(int c, int d, int a) {
		c &= 255;
		return c + ((d & 255) - c) * a / 256;
	}

	/** p with a / 256 of q added to it. */
	static int add(int p, int q, int a) {
		return pack(p, (p >> 16 & 255) + (q >> 16 & 255) * a / 256,
				(p >> 8 & 255) + (q >> 8 & 255) * a / 256, (p & 255) + (q & 255) * a / 256);
	}

	/** A box blur of the given radius (edges repeated), as a new array. */
	static int[] blur(int[] px, int w, int h, int radius) {
		int[] across = new int[px.length], out = new int[px.length];
		blurLines(px, across, w, h, 1, w, radius);
		blurLines(across, out, h, w, w, 1, radius);
		return out;
	}

	/** Blurs lines of n pixels, step apart, that start lineStep apart. */
	private static void blurLines(int[] in, int[] out, int n, int lines, int step, int lineStep,
			int radius) {
		for (int line = 0; line < lines; line++) {
			for (int k = 0; k < n; k++) {
				int r = 0, g = 0, b = 0;
				for (int j = k - radius; j <= k + radius; j++) {
					int q = in[line * lineStep + Math.max(0, Math.min(n - 1, j)) * step];
					r += q >> 16 & 255;
					g += q >> 8 & 255;
					b += q & 255;
				}
				int count = 2 * radius + 1, i = line * lineStep + k * step;
				out[i] = in[i] & 0xFF000000 | r / count << 16 | g / count << 8 | b / count;
			}
		}
	}
}
