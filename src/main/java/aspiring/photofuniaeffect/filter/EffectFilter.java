package aspiring.photofuniaeffect.filter;

import aspiring.photofuniaeffect.effects.FilterImage;

/**
 * One effect of the effects gallery. ApplyFilterTask hands it a FilterImage of the original
 * bitmap and renders what it returns.
 */
public interface EffectFilter {

	FilterImage apply(FilterImage image);
}
