/*
 * Declares a named type adding nothing to ViewPager.OnPageChangeListener's page-change callbacks.
 */
package aspiring.photofuniaeffect.filter;

import android.support.v4.view.ViewPager;

public interface TutorialPageListener extends ViewPager.OnPageChangeListener{

}
