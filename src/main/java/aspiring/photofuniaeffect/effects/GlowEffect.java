/*
 * Keeps only pixels with luma over 170, blurs them with radius 4, and adds 160/256 of that glow
 * back onto every pixel.
 */
package aspiring.photofuniaeffect.effects;

import aspiring.photofuniaeffect.filter.EffectFilter;

/**
 * Glow: the blurred highlights added back onto the picture.
 */
public class GlowEffect implements EffectFilter {

	public FilterImage apply(FilterImage image) {
		int[] px = image.pixels, lights = new int[px.length];
		for (int i = 0; i < px.length; i++) {
			// Darker pixels become 0, whose channels add nothing.
			lights[i] = EffectUtils.luma(px[i]) > 170 ? px[i] : 0;
		}
		lights = EffectUtils.blur(lights, image.width, image.height, 4);
		for (int i = 0; i < px.length; i++) {
			px[i] = EffectUtils.add(px[i], lights[i], 160);
		}
		return image;
	}
}
