package aspiring.photofuniaeffect.effects;

import aspiring.photofuniaeffect.filter.EffectFilter;

// SKELETON (compile-only, to be written by the effects issue)
public class ElegantEffect implements EffectFilter {

	public ElegantEffect(int color) {
	}

	public FilterImage apply(FilterImage image) {
		return image;
	}
}
