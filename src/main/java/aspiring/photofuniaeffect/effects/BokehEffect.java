package aspiring.photofuniaeffect.effects;

import aspiring.photofuniaeffect.filter.EffectFilter;

/**
 * Bokeh: a blur in which the bright spots stay round and bright.
 */
public class BokehEffect implements EffectFilter {

	public FilterImage apply(FilterImage image) {
		int w = image.width, h = image.height, radius = Math.max(2, Math.min(w, h) / 40);
		int[] px = image.pixels, out = EffectUtils.blur(px, w, h, radius);
		for (int i = 0; i < px.length; i++) {
			if (EffectUtils.luma(px[i]) > 200) {
				disc(out, w, h, i % w, i / w, radius, px[i]);
			}
		}
		System.arraycopy(out, 0, px, 0, px.length);
		return image;
	}

	/** Lightens a disc of the given radius around x, y to colour p. */
	private static void disc(int[] out, int w, int h, int x, int y, int radius, int p) {
		for (int j = Math.max(0, y - radius); j <= Math.min(h - 1, y + radius); j++) {
			for (int i = Math.max(0, x - radius); i <= Math.min(w - 1, x + radius); i++) {
				int q = out[j * w + i];
				if ((i - x) * (i - x) + (j - y) * (j - y) <= radius * radius) {
					out[j * w + i] = EffectUtils.pack(q, Math.max(q >> 16 & 255, p >> 16 & 255),
							Math.max(q >> 8 & 255, p >> 8 & 255), Math.max(q & 255, p & 255));
				}
			}
		}
	}
}
