package aspiring.photofuniaeffect.filter;

import android.support.v4.app.Fragment;

// SKELETON (compile-only, to be written by the screens issue)
public class TutorialPageFragment extends Fragment {
}
