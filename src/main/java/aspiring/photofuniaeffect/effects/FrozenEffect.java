package aspiring.photofuniaeffect.effects;

import android.graphics.Color;

/**
 * Frozen: hues turned toward cyan by up to the given degrees, and lighter.
 */
public class FrozenEffect extends EffectUtils.PixelEffect {
	private final float degrees;

	public FrozenEffect(float degrees) {
		this.degrees = degrees;
	}

	protected int pixel(int p, int r, int g, int b, int x, int y, int w, int h) {
		float[] hsv = new float[3];
		Color.colorToHSV(p, hsv);
		hsv[0] += Math.max(-degrees, Math.min(degrees, 180 - hsv[0]));
		hsv[2] += (1 - hsv[2]) / 4;
		return Color.HSVToColor(p >>> 24, hsv);
	}
}
