package aspiring.photofuniaeffect.effects;

import aspiring.photofuniaeffect.filter.EffectFilter;

// SKELETON (compile-only, to be written by the effects issue)
public class PaperEffect implements EffectFilter {

	public PaperEffect() {
	}

	public FilterImage apply(FilterImage image) {
		return image;
	}
}
