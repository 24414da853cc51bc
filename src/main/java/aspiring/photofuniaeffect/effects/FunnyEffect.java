/*
 * Magnifies a disc at the centre, with radius half the shorter side, reading from a copy; pixels
 * outside the disc stay.
 */
package aspiring.photofuniaeffect.effects;

import aspiring.photofuniaeffect.filter.EffectFilter;

/**
 * Funny: a bulge that swells the middle of the picture.
 */
public class FunnyEffect implements EffectFilter {

	public FilterImage apply(FilterImage image) {
		int w = image.width, h = image.height, cx = w / 2, cy = h / 2, radius = Math.min(cx, cy);
		int[] px = image.pixels, src = px.clone();
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int dx = x - cx, dy = y - cy, d = (int) Math.sqrt(dx * dx + dy * dy);
				if (d < radius) {
					// A pixel at distance d samples the source at d·d/radius from the centre, so
					// with radius 100, d 50 reads from 25.
					px[y * w + x] = src[(cy + dy * d / radius) * w + cx + dx * d / radius];
				}
			}
		}
		return image;
	}
}
