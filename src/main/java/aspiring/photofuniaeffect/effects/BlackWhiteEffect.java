/*
 * Turns every pixel grey: all three channels take the pixel's luma, and alpha is kept.
 */
package aspiring.photofuniaeffect.effects;

/**
 * Black & white: grey scale.
 */
public class BlackWhiteEffect extends EffectUtils.PixelEffect {

	protected int pixel(int p, int r, int g, int b, int x, int y, int w, int h) {
		int l = EffectUtils.luma(p);
		return EffectUtils.pack(p, l, l, l);
	}
}
