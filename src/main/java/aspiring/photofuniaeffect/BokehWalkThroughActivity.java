/*
 * Runs a swipeable walkthrough. A custom horizontal scroll view holds three full-width picture
 * pages and a fourth, empty page, and a close button sits at the top right. The activity ends when
 * the close button is tapped or when the scroll view's page-end listener fires. The page count of
 * 4 and the screen width passed to the scroll view must match the pages added below.
 */
package aspiring.photofuniaeffect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import aspiring.photofuniaeffect.view.BokehCustomHorizontalScrollView;

public class BokehWalkThroughActivity extends Activity {


    private BokehCustomHorizontalScrollView scrollView;

    private RelativeLayout rootLayout;

    private ImageView closeButton;

    /**
     * This override and the others apart from onCreate only forward to Activity and add no
     * behavior.
     */
    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        super.addContentView(view, params);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return super.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public ComponentName getCallingActivity() {
        return super.getCallingActivity();
    }

    @Override
    public void closeContextMenu() {
        super.closeContextMenu();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_help);

        // Built in code and added to the root layout after the scroll view, so it is drawn above
        // the pages and stays tappable.
        closeButton=new ImageView(this);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        closeButton.setImageResource(R.drawable.finishpad);
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // This width is passed to the scroll view and also used as the width of every page. That
        // way each page fills exactly one screen.
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        scrollView = new BokehCustomHorizontalScrollView (this, 4, screenWidth);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
        {
            // Turned off on API level 9 and above so no overscroll glow shows at the ends of the
            // walkthrough.
            scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setVerticalScrollBarEnabled(false);

        scrollView.setEndAction(new BokehCustomHorizontalScrollView.PageEndListener() {

            @Override
            public void onPageEnd() {
                Log.i("check","onend");
                finish();
            }
        });

        // The scroll view and close button go into the layer layout from photo_help rather than
        // replacing the content view.
        rootLayout = (RelativeLayout) findViewById(R.id.layer);
        rootLayout.addView(scrollView);
        rootLayout.addView(closeButton, params);

        // LinearLayout is horizontal by default, so the pages are laid out side by side, one
        // screen width apart.
        LinearLayout linearLayout = new LinearLayout (this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        linearLayout.setLayoutParams(layoutParams);

        ImageView img = new ImageView (this);
        ViewGroup.LayoutParams imgParams = new ViewGroup.LayoutParams(screenWidth,
                ViewGroup.LayoutParams.FILL_PARENT);
        img.setLayoutParams(imgParams);
        img.setImageResource(R.drawable.walk1);
        // FIT_XY stretches each picture to fill the page exactly, without keeping its aspect
        // ratio.
        img.setScaleType(ImageView.ScaleType.FIT_XY);

        linearLayout.addView(img);

        img = new ImageView (this);
        imgParams = new ViewGroup.LayoutParams(screenWidth,
                ViewGroup.LayoutParams.FILL_PARENT);
        img.setLayoutParams(imgParams);
        img.setImageResource(R.drawable.walk2);
        img.setScaleType(ImageView.ScaleType.FIT_XY);

        linearLayout.addView(img);

        img = new ImageView (this);
        imgParams = new ViewGroup.LayoutParams(screenWidth,
                ViewGroup.LayoutParams.FILL_PARENT);
        img.setLayoutParams(imgParams);
        img.setImageResource(R.drawable.walk3);
        img.setScaleType(ImageView.ScaleType.FIT_XY);

        linearLayout.addView(img);

        // Empty last page; scrolling onto it ends the walkthrough
         img = new ImageView (this);
        imgParams = new ViewGroup.LayoutParams(screenWidth,
                ViewGroup.LayoutParams.FILL_PARENT);
        img.setLayoutParams(imgParams);

        linearLayout.addView(img);
        // All pages go into the scroll view through this single LinearLayout child.
        scrollView.addView(linearLayout);

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public ComponentName getComponentName() {
        return super.getComponentName();
    }

    @Override
    public boolean hasWindowFocus() {
        return super.hasWindowFocus();
    }

    @Override
    public PendingIntent createPendingResult(int requestCode, Intent data,
                                             int flags) {
        return super.createPendingResult(requestCode, data, flags);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getChangingConfigurations() {
        return super.getChangingConfigurations();
    }

    @Override
    public String getLocalClassName() {
        return super.getLocalClassName();
    }

}
