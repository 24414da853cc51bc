package aspiring.photofuniaeffect.effects;

import aspiring.photofuniaeffect.filter.EffectFilter;

// SKELETON (compile-only, to be written by the effects issue)
public class CartoonEffect implements EffectFilter {

	public CartoonEffect() {
	}

	public FilterImage apply(FilterImage image) {
		return image;
	}
}
