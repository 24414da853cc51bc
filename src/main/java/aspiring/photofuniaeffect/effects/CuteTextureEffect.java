package aspiring.photofuniaeffect.effects;

import aspiring.photofuniaeffect.filter.EffectFilter;

// SKELETON (compile-only, to be written by the effects issue)
public class CuteTextureEffect implements EffectFilter {

	public CuteTextureEffect(int size, int depth) {
	}

	public FilterImage apply(FilterImage image) {
		return image;
	}
}
