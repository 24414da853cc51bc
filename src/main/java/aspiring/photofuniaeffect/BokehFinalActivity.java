package aspiring.photofuniaeffect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * Last screen after the editor's Done: shows the saved picture, and a tap on it opens the picture
 * in BokehPhotoViewActivity.
 */
public class BokehFinalActivity extends Activity {
    /**
     * Set by ModerniseFilterActivity.saveBitmap before it starts this screen. Null when nothing
     * was saved (no storage or a failed write), and then this screen closes at once.
     */
    static File savedFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedFile == null) {
            finish();
            return;
        }
        ImageView image = new ImageView(this);
        image.setImageBitmap(BitmapFactory.decodeFile(savedFile.getAbsolutePath()));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BokehFinalActivity.this, BokehPhotoViewActivity.class)
                        .putExtra("imgview", savedFile.getAbsolutePath()));
            }
        });
        setContentView(image);
    }
}
