package aspiring.photofuniaeffect.effects;

import aspiring.photofuniaeffect.filter.EffectFilter;

// SKELETON (compile-only, to be written by the effects issue)
public class GraceEffect implements EffectFilter {

	public GraceEffect() {
	}

	public FilterImage apply(FilterImage image) {
		return image;
	}
}
