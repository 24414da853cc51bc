/*
 * Walks the editor's text tools in one test. It types text through the input panel, edits it, and
 * drags it within the picture's bounds. It then styles the text through the font list dialog, the
 * size seekbar dialog and the colour dialog. The dialogs are found through Robolectric's
 * latest-dialog shadows, so each check has to follow the click that opened its dialog.
 */
package aspiring.photofuniaeffect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TextToolsTest {

    @Test
    public void textIsTypedDraggedAndStyledFromItsButtons() {
        BokehResizeActivity.croppedBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        ModerniseFilterActivity a = Robolectric.buildActivity(ModerniseFilterActivity.class).setup().get();
        TextView text = a.findViewById(R.id.text_view);
        View photo = a.findViewById(R.id.user_layout);
        View panel = a.findViewById(R.id.text_layout);
        // The panel's second child is used as its OK button.
        View ok = ((ViewGroup) panel).getChildAt(1);

        // Text opens the panel; OK copies the typed text into text_view, hides the panel and keeps
        // the photo shown, and Edit reopens the panel for new text.
        a.findViewById(R.id.text).performClick();
        assertEquals(true, panel.isShown());
        ((EditText) a.findViewById(R.id.edit_text)).setText("Hello");
        ok.performClick();
        assertEquals("Hello", text.getText().toString());
        assertEquals(View.VISIBLE, photo.getVisibility());
        assertEquals(View.GONE, panel.getVisibility());
        a.findViewById(R.id.edit).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        ((EditText) a.findViewById(R.id.edit_text)).setText("World");
        ok.performClick();
        assertEquals("World", text.getText().toString());
        assertEquals(View.VISIBLE, photo.getVisibility());

        // Drag by 20,30, then past the right and top edges of the (screen-fitted) picture.
        shadowOf(Looper.getMainLooper()).idle();
        // x must stop at w minus the text's width, and y at 0.
        int w = BokehResizeActivity.croppedBitmap.getWidth();
        // The DOWN at 5,5 anchors the drag, so moving to 25,35 places the view at 20,30 from its
        // start at 0,0.
        touch(text, MotionEvent.ACTION_DOWN, 5, 5);
        touch(text, MotionEvent.ACTION_MOVE, 25, 35);
        assertEquals(20f, text.getX(), 0);
        assertEquals(30f, text.getY(), 0);
        touch(text, MotionEvent.ACTION_MOVE, 5000, -500);
        touch(text, MotionEvent.ACTION_UP, 5000, -500);
        assertEquals(w - text.getWidth(), text.getX(), 0);
        assertEquals(0f, text.getY(), 0);

        // Font: a row sets its typeface.
        a.findViewById(R.id.font).performClick();
        Dialog fonts = ShadowDialog.getLatestDialog();
        ListView list = fonts.findViewById(R.id.id_list_view);
        // The font list has 22 rows; row 4 must set caviardreams.ttf and close the dialog.
        assertEquals(22, list.getAdapter().getCount());
        list.performItemClick(null, 4, 4);
        assertEquals("caviardreams.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
        assertEquals(false, fonts.isShowing());

        // Size: 20 + progress.
        a.findViewById(R.id.size).performClick();
        AlertDialog size = ShadowAlertDialog.getLatestAlertDialog();
        SeekBar bar = (SeekBar) shadowOf(size).getView();
        // The bar opens at 10, and progress 35 gives a size of 20 + 35 = 55.
        assertEquals(10, bar.getProgress());
        bar.setProgress(35);
        assertEquals(55f, text.getTextSize(), 0);

        // Colour: Cancel keeps the text white, OK sets the colour picked on the hue bar.
        a.findViewById(R.id.color).performClick();
        // Cancel leaves the text white.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        a.findViewById(R.id.color).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog colors = ShadowAlertDialog.getLatestAlertDialog();
        View hue = colors.findViewById(R.id.ambilwarna_viewHue);
        // A touch at the hue bar's left edge, half way down, picks the hue there, which the test
        // expects to come out as cyan after OK.
        touch(hue, MotionEvent.ACTION_DOWN, 1, hue.getMeasuredHeight() / 2f);
        colors.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.CYAN, text.getCurrentTextColor());
    }

    /**
     * Events carry zero times, and the coordinates are in the view's own frame.
     */
    private static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }
}
