package aspiring.photofuniaeffect.effects;

/**
 * Romantic: a pink-purple tint with a soft dark vignette.
 */
public class RomanticEffect extends EffectUtils.PixelEffect {

	protected int pixel(int p, int r, int g, int b, int x, int y, int w, int h) {
		int dx = x - w / 2, dy = y - h / 2, corner = (w * w + h * h) / 4 + 1;
		return EffectUtils.blend(EffectUtils.blend(p, 0xFFC060C0, 80), 0,
				112 * (dx * dx + dy * dy) / corner);
	}
}
