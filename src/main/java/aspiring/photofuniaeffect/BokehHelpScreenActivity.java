package aspiring.photofuniaeffect;

import android.app.Activity;

// SKELETON (compile-only, to be written by the bokeh issue)
public class BokehHelpScreenActivity extends Activity {
}
