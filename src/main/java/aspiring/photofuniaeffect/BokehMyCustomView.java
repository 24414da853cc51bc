package aspiring.photofuniaeffect;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

// SKELETON (compile-only, to be written by the frame-screen issue)
public class BokehMyCustomView extends View {
    public Bitmap bitmap;

    public BokehMyCustomView(Context context) {
        super(context);
    }

    public void setBitmap() {
    }
}
