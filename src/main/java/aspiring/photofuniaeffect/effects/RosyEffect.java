package aspiring.photofuniaeffect.effects;

/**
 * Rosy: a rosy pink tint over the picture.
 */
public class RosyEffect extends EffectUtils.PixelEffect {

	protected int pixel(int p, int r, int g, int b, int x, int y, int w, int h) {
		return EffectUtils.blend(p, 0xFFFF7799, 72);
	}
}
