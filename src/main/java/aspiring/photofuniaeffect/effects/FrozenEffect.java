package aspiring.photofuniaeffect.effects;

import aspiring.photofuniaeffect.filter.EffectFilter;

// SKELETON (compile-only, to be written by the effects issue)
public class FrozenEffect implements EffectFilter {

	public FrozenEffect(float degrees) {
	}

	public FilterImage apply(FilterImage image) {
		return image;
	}
}
