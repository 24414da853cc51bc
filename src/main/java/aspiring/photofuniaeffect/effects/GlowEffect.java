package aspiring.photofuniaeffect.effects;

import aspiring.photofuniaeffect.filter.EffectFilter;

// SKELETON (compile-only, to be written by the effects issue)
public class GlowEffect implements EffectFilter {

	public GlowEffect() {
	}

	public FilterImage apply(FilterImage image) {
		return image;
	}
}
