package aspiring.photofuniaeffect.effects;

import aspiring.photofuniaeffect.filter.EffectFilter;

/**
 * Mirror: the picture cut into upright strips, every other one flipped left to right.
 */
public class MirrorEffect implements EffectFilter {
	private final int strips;

	public MirrorEffect(int strips) {
		this.strips = strips;
	}

	public FilterImage apply(FilterImage image) {
		int w = image.width;
		int[] px = image.pixels, src = px.clone();
		for (int s = 1; s < strips; s += 2) {
			int start = s * w / strips, end = (s + 1) * w / strips;
			for (int row = 0; row < px.length; row += w) {
				for (int x = start; x < end; x++) {
					px[row + x] = src[row + start + end - 1 - x];
				}
			}
		}
		return image;
	}
}
