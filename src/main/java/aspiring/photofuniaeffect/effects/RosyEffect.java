package aspiring.photofuniaeffect.effects;

import aspiring.photofuniaeffect.filter.EffectFilter;

// SKELETON (compile-only, to be written by the effects issue)
public class RosyEffect implements EffectFilter {

	public RosyEffect() {
	}

	public FilterImage apply(FilterImage image) {
		return image;
	}
}
