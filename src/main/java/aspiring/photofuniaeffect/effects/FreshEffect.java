package aspiring.photofuniaeffect.effects;

/**
 * Fresh: more contrast, with livelier greens and cyans.
 */
public class FreshEffect extends EffectUtils.PixelEffect {

	protected int pixel(int p, int r, int g, int b, int x, int y, int w, int h) {
		r = 128 + (r - 128) * 5 / 4;
		g = 128 + (g - 128) * 5 / 4;
		b = 128 + (b - 128) * 5 / 4;
		int lift = Math.max(0, g - r) / 3;
		return EffectUtils.pack(p, r, g + lift, b + lift / 2);
	}
}
