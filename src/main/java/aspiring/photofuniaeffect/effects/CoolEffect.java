package aspiring.photofuniaeffect.effects;

/**
 * Cool: a cool blue tone of the given strength, blended over the picture by value (1: fully).
 */
public class CoolEffect extends EffectUtils.PixelEffect {
	private final int shift;
	private final int blend;

	public CoolEffect(float amount, float value) {
		shift = (int) (amount * 6);
		blend = (int) (value * 256);
	}

	protected int pixel(int p, int r, int g, int b, int x, int y, int w, int h) {
		return EffectUtils.blend(p, EffectUtils.pack(p, r - shift, g + shift / 4, b + 2 * shift),
				blend);
	}
}
