/*
 * Posterises every pixel and paints it black where brightness changes steeply, reading neighbours
 * from an untouched copy so earlier writes never skew later gradients.
 */
package aspiring.photofuniaeffect.effects;

import aspiring.photofuniaeffect.filter.EffectFilter;

/**
 * Cartoon: four levels a colour channel, with dark edges where the brightness jumps.
 */
public class CartoonEffect implements EffectFilter {

	public FilterImage apply(FilterImage image) {
		int w = image.width, h = image.height;
		int[] px = image.pixels, src = px.clone();
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int p = src[y * w + x];
				// Neighbours are clamped at the border, so a pixel on an edge is compared with
				// itself on that side.
				int dx = EffectUtils.luma(src[y * w + Math.min(x + 1, w - 1)])
						- EffectUtils.luma(src[y * w + Math.max(x - 1, 0)]);
				int dy = EffectUtils.luma(src[Math.min(y + 1, h - 1) * w + x])
						- EffectUtils.luma(src[Math.max(y - 1, 0) * w + x]);
				// A gradient sum over 96 keeps only alpha, which is opaque black for opaque
				// pixels; otherwise each channel keeps its top two bits plus 32, so 200 becomes
				// 192 + 32 = 224.
				px[y * w + x] = Math.abs(dx) + Math.abs(dy) > 96 ? p & 0xFF000000
						: p & 0xFF000000 | (p & 0xC0C0C0) + 0x202020;
			}
		}
		return image;
	}
}
