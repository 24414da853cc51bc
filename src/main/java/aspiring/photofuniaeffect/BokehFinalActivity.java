package aspiring.photofuniaeffect;

import android.app.Activity;

import java.io.File;

// SKELETON (compile-only, to be written by the frame-screen issue)
public class BokehFinalActivity extends Activity {
    static File savedFile;
}
