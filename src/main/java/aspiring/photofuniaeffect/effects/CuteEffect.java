/*
 * Brightens each channel with a curve, then pulls colours toward grey to 170/256 saturation.
 */
package aspiring.photofuniaeffect.effects;

/**
 * Cute: brighter, soft pastel colours.
 */
public class CuteEffect extends EffectUtils.PixelEffect {

	protected int pixel(int p, int r, int g, int b, int x, int y, int w, int h) {
		return EffectUtils.saturate(EffectUtils.pack(p, lift(r), lift(g), lift(b)), 170);
	}

	/**
	 * Lifts darks and mids most: 128 becomes 192, while 0 and 255 stay.
	 */
	private static int lift(int c) {
		return 255 - (255 - c) * (255 - c) / 255;
	}
}
