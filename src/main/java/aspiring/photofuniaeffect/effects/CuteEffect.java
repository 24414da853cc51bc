package aspiring.photofuniaeffect.effects;

import aspiring.photofuniaeffect.filter.EffectFilter;

// SKELETON (compile-only, to be written by the effects issue)
public class CuteEffect implements EffectFilter {

	public CuteEffect() {
	}

	public FilterImage apply(FilterImage image) {
		return image;
	}
}
