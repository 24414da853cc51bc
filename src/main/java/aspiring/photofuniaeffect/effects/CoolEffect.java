package aspiring.photofuniaeffect.effects;

import aspiring.photofuniaeffect.filter.EffectFilter;

// SKELETON (compile-only, to be written by the effects issue)
public class CoolEffect implements EffectFilter {

	public CoolEffect(float amount, float value) {
	}

	public FilterImage apply(FilterImage image) {
		return image;
	}
}
