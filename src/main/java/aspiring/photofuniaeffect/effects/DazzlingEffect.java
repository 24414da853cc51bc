package aspiring.photofuniaeffect.effects;

import aspiring.photofuniaeffect.filter.EffectFilter;

/**
 * Dazzling: a soft glow, a blur of the given radius blended in by a and added on by b.
 */
public class DazzlingEffect implements EffectFilter {
	private final int radius;
	private final int blend;
	private final int glow;

	public DazzlingEffect(int radius, float a, float b) {
		this.radius = radius;
		blend = (int) (a * 256);
		glow = (int) (b * 256);
	}

	public FilterImage apply(FilterImage image) {
		int[] px = image.pixels, soft = EffectUtils.blur(px, image.width, image.height, radius);
		for (int i = 0; i < px.length; i++) {
			px[i] = EffectUtils.add(EffectUtils.blend(px[i], soft[i], blend), soft[i], glow);
		}
		return image;
	}
}
