package aspiring.photofuniaeffect.effects;

/**
 * Elegant: a border of the given colour that fades inward.
 */
public class ElegantEffect extends EffectUtils.PixelEffect {
	private final int color;

	public ElegantEffect(int color) {
		this.color = color;
	}

	protected int pixel(int p, int r, int g, int b, int x, int y, int w, int h) {
		int band = Math.max(1, Math.min(w, h) / 6);
		int d = Math.min(Math.min(x, y), Math.min(w - 1 - x, h - 1 - y));
		return d >= band ? p : EffectUtils.blend(p, color, 256 * (band - d) / band);
	}
}
