package aspiring.photofuniaeffect.effects;

import aspiring.photofuniaeffect.filter.EffectFilter;

// SKELETON (compile-only, to be written by the effects issue)
public class BlackWhiteEffect implements EffectFilter {

	public BlackWhiteEffect() {
	}

	public FilterImage apply(FilterImage image) {
		return image;
	}
}
