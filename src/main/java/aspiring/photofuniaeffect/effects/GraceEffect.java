package aspiring.photofuniaeffect.effects;

/**
 * Grace: a soft faded look, with lifted shadows and less saturation.
 */
public class GraceEffect extends EffectUtils.PixelEffect {

	protected int pixel(int p, int r, int g, int b, int x, int y, int w, int h) {
		return EffectUtils.saturate(EffectUtils.pack(p, 48 + r * 11 / 16, 48 + g * 11 / 16,
				48 + b * 11 / 16), 140);
	}
}
