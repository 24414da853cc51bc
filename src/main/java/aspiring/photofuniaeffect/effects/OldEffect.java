/*
 * Maps each pixel's channels through a fixed weighted mix into warm sepia tones, each sum divided
 * by 256 and clamped.
 */
package aspiring.photofuniaeffect.effects;

/**
 * Old: sepia tones.
 */
public class OldEffect extends EffectUtils.PixelEffect {

	protected int pixel(int p, int r, int g, int b, int x, int y, int w, int h) {
		return EffectUtils.pack(p, (r * 101 + g * 197 + b * 48) >> 8, (r * 89 + g * 176 + b * 43) >> 8,
				(r * 70 + g * 137 + b * 34) >> 8);
	}
}
