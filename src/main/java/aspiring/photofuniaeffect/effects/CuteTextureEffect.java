package aspiring.photofuniaeffect.effects;

/**
 * Cute texture: a raised grid of square cells of the given size and relief (depth).
 */
public class CuteTextureEffect extends EffectUtils.PixelEffect {
	private final int size;
	private final int depth;

	public CuteTextureEffect(int size, int depth) {
		this.size = size;
		this.depth = depth;
	}

	protected int pixel(int p, int r, int g, int b, int x, int y, int w, int h) {
		int cx = x % size, cy = y % size, bevel = Math.max(1, size / 4);
		int d = Math.min(Math.min(cx, cy), Math.min(size - 1 - cx, size - 1 - cy));
		if (d >= bevel) {
			return p;
		}
		// lit on the top and left edges of a cell, shaded on the bottom and right
		int s = depth * (bevel - d) / bevel / 2 * (cx + cy < size - 1 ? 1 : -1);
		return EffectUtils.pack(p, r + s, g + s, b + s);
	}
}
