/*
 * Pushes every channel away from the pixel's grey by 400/256, about 1.56 times the distance.
 */
package aspiring.photofuniaeffect.effects;

/**
 * Colorful: stronger saturation.
 */
public class ColorfulEffect extends EffectUtils.PixelEffect {

	protected int pixel(int p, int r, int g, int b, int x, int y, int w, int h) {
		return EffectUtils.saturate(p, 400);
	}
}
