package aspiring.photofuniaeffect.effects;

import aspiring.photofuniaeffect.filter.EffectFilter;

// SKELETON (compile-only, to be written by the effects issue)
public class DazzlingEffect implements EffectFilter {

	public DazzlingEffect(int radius, float a, float b) {
	}

	public FilterImage apply(FilterImage image) {
		return image;
	}
}
