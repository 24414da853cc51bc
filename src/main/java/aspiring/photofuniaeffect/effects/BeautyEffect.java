package aspiring.photofuniaeffect.effects;

import aspiring.photofuniaeffect.filter.EffectFilter;

/**
 * Beauty: smoothed skin, a light blur blended with the picture, a little brighter.
 */
public class BeautyEffect implements EffectFilter {

	public FilterImage apply(FilterImage image) {
		int[] px = image.pixels, soft = EffectUtils.blur(px, image.width, image.height, 2);
		for (int i = 0; i < px.length; i++) {
			px[i] = EffectUtils.add(EffectUtils.blend(px[i], soft[i], 160), 0xFFFFFF, 16);
		}
		return image;
	}
}
