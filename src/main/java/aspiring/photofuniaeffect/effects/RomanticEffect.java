package aspiring.photofuniaeffect.effects;

import aspiring.photofuniaeffect.filter.EffectFilter;

// SKELETON (compile-only, to be written by the effects issue)
public class RomanticEffect implements EffectFilter {

	public RomanticEffect() {
	}

	public FilterImage apply(FilterImage image) {
		return image;
	}
}
