package aspiring.photofuniaeffect.effects;

import aspiring.photofuniaeffect.filter.EffectFilter;

// SKELETON (compile-only, to be written by the effects issue)
public class MirrorEffect implements EffectFilter {

	public MirrorEffect(int strips) {
	}

	public FilterImage apply(FilterImage image) {
		return image;
	}
}
