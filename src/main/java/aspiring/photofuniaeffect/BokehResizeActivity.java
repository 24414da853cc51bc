/*
 * Lets the user place a picked image inside a square frame, then captures that frame as a bitmap
 * for the filter screen. onCreate sets up ads and the toolbar, works out imageSize and passes the
 * intent's data Uri to loadImage. loadImage decodes a downsampled copy, corrects its orientation
 * and hands it to a BokehMyCustomView inside resize_View. Saving goes through the action_save menu
 * item, or the tweetter button on old devices. Either one draws relative_view into the static
 * croppedBitmap and starts ModerniseFilterActivity. adPendingOnBack links that step to the next
 * back or home press, which then shows an interstitial instead of leaving.
 */
package aspiring.photofuniaeffect;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BokehResizeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so the captured frame outlives this activity and other classes can read it without
     * passing the bitmap in an intent; each save replaces it.
     */
    static Bitmap croppedBitmap;
    /**
     * Set in onCreate from the screen width. For example, a width of 1080 gives (int)(1.2 * 1340 /
     * 180) = (int)8.93 = 8, because the cast cuts off the fraction.
     */
    static int imageSize;
    /**
     * Replaced with a new view on each loadImage call.
     */
    BokehMyCustomView customView;

    private int densityDpi;
    private Toolbar toolbar;
    private BokehMyApplication app;
    private AdView bannerAd;
    private SharedPreferences preferences;
    private InterstitialAd interstitialAd;
    private StartAppAd startAppAd;
    // Set once the filter screen was opened, so the next back/home shows the interstitial
    private boolean adPendingOnBack=false;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater mInflater = new MenuInflater(getApplication());
        mInflater.inflate(R.menu.activity_select_pic_menu, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // On the first back/home press after returning from the filter screen, the
                // interstitial is shown if it has loaded, and the user stays here. The flag is
                // cleared either way, so the next press leaves.
                if (adPendingOnBack) {
                    showInterstitialAd();
                    adPendingOnBack = false;
                } else {
                    finish();
                }
                return true;

            case R.id.action_cancel:
                finish();
                return true;

            case R.id.action_save:
                // The frame is captured before the filter screen starts, so croppedBitmap already
                // holds this save's pixels when that screen opens.
                croppedBitmap = captureView(findViewById(R.id.relative_view));
                if (croppedBitmap != null) {
                    startActivity(new Intent(this, ModerniseFilterActivity.class));
                    adPendingOnBack = true;
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

    }

    /**
     * Used only on old API levels. It builds a custom bar whose three clickable views all go to
     * onClick. The display options keep only the custom view and hide the home icon and title.
     */
    private void initCustomActionBar() {
        LayoutInflater inflator = (LayoutInflater) getSupportActionBar().getThemedContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflator.inflate(R.layout.my_custom_actionbar, null);
        View tweet = v.findViewById(R.id.tweetter);
        tweet.setOnClickListener(this);
        View cancel = v.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        View home = v.findViewById(R.id.image);
        home.setOnClickListener(this);
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
                ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE);
        actionbar.setCustomView(v, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picresize);

        // HONEYCOMB_MR2 is API level 13, so the custom bar appears only on level 13 and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR2) {
            initCustomActionBar();
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_id));
        // Requested early so it may be ready by the time showInterstitialAd runs; showing does
        // nothing while it is not loaded.
        loadInterstitialAd();

        DisplayMetrics metrics=getResources().getDisplayMetrics();
        startAppAd=new StartAppAd(this);

        preferences=PreferenceManager.getDefaultSharedPreferences(this);

        boolean startAppShowedOnce=preferences.getBoolean("startAppAdShown",false);

        if(!startAppShowedOnce) {

            // Alternates between StartApp and the other ad networks on each visit
            boolean showInterstitial=preferences.getBoolean("show_interstitial",false);

            if(showInterstitial) {
                SharedPreferences.Editor editor=preferences.edit();
                editor.putBoolean("show_interstitial",false);
                editor.commit();

                // StartApp is shown only when isReady reports true; otherwise this turn of the
                // alternation shows nothing.
                if(startAppAd.isReady()) {
                    startAppAd.loadAd();
                    startAppAd.showAd();
                }

            } else {
                SharedPreferences.Editor editor=preferences.edit();
                editor.putBoolean("show_interstitial",true);
                editor.commit();

                if(AppLovinInterstitialAd.isAdReadyToDisplay(this)) {
                    AppLovinInterstitialAd.show(this);
                } else if(InterstitialAdManager.isAdLoaded()) {
                    InterstitialAdManager.showAd();
                    InterstitialAdManager.loadAd(this);
                } else {
                    if(startAppAd.isReady()) {
                        startAppAd.loadAd();
                        startAppAd.showAd();
                    }
                }
            }

            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("startAppAdShown", false);
            editor.commit();
        }

        AppLovinSdk.initializeSdk(this);

        initToolbar();
        bannerAd = findViewById(R.id.adView);
        bannerAd.loadAd(new AdRequest.Builder().build());

        // Stored for loadImage, which picks a larger downsampling target on screens of 320 dpi or
        // less.
        densityDpi = metrics.densityDpi;

        app = (BokehMyApplication) getApplication();

        imageSize = (int) (1.2f * (app.getScreenWidth() + 260) / 180);

        Uri uri = getIntent().getData();

        Log.d("check","File Uri :"+uri);

        // With no data Uri, nothing is decoded and the frame stays empty.
        if (uri != null) {

            loadImage(uri);
        }

        Toast.makeText(this, "Use your finger to tap and zoom the image", Toast.LENGTH_SHORT).show();
    }

    /**
     * The result is truncated to whole pixels. For example, 10 dp at density 3.0 gives 30 px.
     */
    int dpToPx(float dp) {
        int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
        return pixel;
    }

    /**
     * Decoding targets a square larger than the screen, so the user can zoom without the image
     * blurring at once. At 320 dpi and above the side is 1.25 times the screen width, otherwise
     * 1.5 times. For example, a width of 1080 asks for 1350 or 1620. The frame itself is a square
     * of screen width minus 10 dp, centred with a 5 dp top margin.
     */
    private void loadImage(Uri uri) {

        customView = new BokehMyCustomView(getApplicationContext());

        float angle = getImageRotation(this, uri);

        Bitmap bitmap = null;
        if (densityDpi >= 320)
            bitmap = decodeSampledBitmap(uri, app.getScreenWidth() + (app.getScreenWidth() / 4),
                    app.getScreenWidth() + (app.getScreenWidth() / 4));
        else
            bitmap = decodeSampledBitmap(uri, app.getScreenWidth() + (app.getScreenWidth() / 2),
                    app.getScreenWidth() + (app.getScreenWidth() / 2));

        RelativeLayout relativeView = findViewById(R.id.resize_View);
        // Clears any earlier view so that loading again does not stack a second custom view in the
        // frame.
        relativeView.removeAllViews();

        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(
                (app.getScreenWidth()-dpToPx(10)), (app.getScreenWidth()-dpToPx(10)));
        params.topMargin=dpToPx(5);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        relativeView.setLayoutParams(params);
        relativeView.addView(customView);

        if (bitmap != null) {

            // rotateBitmap returns a rotated copy. After this branch the view gets that copy in
            // place of the decoded bitmap, and both branches end by giving the view a bitmap
            // through setBitmap.
            if (angle != 0) {
                Bitmap tmpBitmap = rotateBitmap(bitmap, (int) angle);
                bitmap.recycle();
                bitmap = tmpBitmap;

                customView.bitmap = bitmap;
                customView.setBitmap();
            } else {
                customView.bitmap = bitmap;
                customView.setBitmap();
            }
            Log.d("check", "RV W : " + customView.bitmap.getWidth() + " H : " + customView.bitmap.getHeight());
        }
    }

    @Override
    public void onBackPressed() {

        // Same two-step behavior as the toolbar home button: after a save, the first back shows
        // the interstitial and the second one leaves.
        if(adPendingOnBack) {
            showInterstitialAd();
            adPendingOnBack=false;
        } else {
            super.onBackPressed();
        }

    }
    
    public void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showInterstitialAd() {

        if(interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
   
    @Override
    protected void onResume() {
        super.onResume();
        // bannerAd is assigned in onCreate. These null checks cover a lifecycle call that comes
        // before that assignment.
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

       @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {

        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Decodes in two passes. The first pass sets inJustDecodeBounds, so only the image size is
     * read and no pixel memory is used. That size picks inSampleSize, and the second pass decodes
     * the pixels at that reduced scale. The stream is opened again because the first decode has
     * consumed it. Returns null if the file is missing, which also shows a toast, or on any other
     * exception, which shows nothing.
     */
    private final Bitmap decodeSampledBitmap(Uri uri, int reqWidth,
                                             int reqHeight) {

        Bitmap bitmap = null;
        InputStream stream = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        try {
            stream = getContentResolver().openInputStream(uri);
            BitmapFactory
                    .decodeStream(stream, null, options);
            stream.close();

            options.inSampleSize = calculateInSampleSize(options, reqWidth,
                    reqHeight);

            options.inJustDecodeBounds = false;
            stream = getContentResolver().openInputStream(uri);

            bitmap = BitmapFactory.decodeStream(stream, null, options);
            stream.close();

        } catch (FileNotFoundException e) {

            Log.e("check", "decodeBitmap: " + e.toString());

            Toast.makeText(
                    this.getApplicationContext(),
                    "The file doesnot exist on phone. Please download it and then try",
                    Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }

        return bitmap;

    }

    /**
     * Scales by the shorter side against its requested size. Take a 4000x3000 image with a request
     * of 1350x1350: width is larger, so the result is round(3000/1350) = round(2.22) = 2, and the
     * decoder halves both sides to 2000x1500. A result of 0, as for a 1400x500 image, is treated
     * by the decoder as 1. The decoder also rounds other values down to a power of two.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                inSampleSize = Math.round((float) height / reqHeight);
            } else {
                inSampleSize = Math.round((float) width / reqWidth);
            }
        }
        return inSampleSize;

    }

    /**
     * Measures the view using its layout-param sizes with UNSPECIFIED mode, lays it out at the
     * origin and draws it into a new bitmap, so the result does not depend on where the frame sits
     * on screen. RGB_565 uses two bytes per pixel and stores no alpha, so any transparent areas
     * come out black.
     */
    Bitmap captureView(View v) {

        v.measure(
                View.MeasureSpec.makeMeasureSpec(v.getLayoutParams().width, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(v.getLayoutParams().height, View.MeasureSpec.UNSPECIFIED));

        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(b);
        v.draw(canvas);

        return b;

    }

    /**
     * Rotates about the bitmap's centre. createBitmap sizes the result to fit the rotation, so 90
     * or 270 degrees swap width and height, and filtering smooths the resampled pixels. When a new
     * bitmap is made, the source is recycled, so the caller must not draw the passed-in bitmap
     * afterward.
     */
    private Bitmap rotateBitmap(Bitmap background, int angle) {

        if (angle == 0 || background == null) {
            return background;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(angle, background.getWidth() / 2.0f, background.getHeight() / 2.0f);
        Bitmap tmpBitmap = Bitmap.createBitmap(background, 0, 0,
                background.getWidth(),
                background.getHeight(), matrix, true);
        if (background != tmpBitmap) {
            background.recycle();
            background = tmpBitmap;
        }
        return background;
    }

    /**
     * For content Uris the angle is read from the media store's ORIENTATION column in degrees. For
     * file Uris it is read from EXIF and converted to degrees. Any other scheme, an empty query
     * result or an EXIF read error gives 0.
     */
    private float getImageRotation(Context context, Uri imageUri) {

        int orientation = 0;
        if (imageUri.getScheme().equals("content")) {
            String[] projection = {MediaStore.Images.ImageColumns.ORIENTATION};
            Cursor c = context.getContentResolver().query(imageUri, projection,
                    null, null, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    orientation = c.getInt(0);
                }
                c.close();
            }
        } else if (imageUri.getScheme().equals("file")) {
            try {
                ExifInterface exif = new ExifInterface(imageUri.getPath());
                int rotation = (int) exifToDegrees(exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
                orientation = rotation;
            } catch (IOException e) {
                Log.e("Image", "Error checking exif", e);
            }
        }
        return orientation;
    }

    /**
     * Only the three plain rotation tags map to an angle. Mirrored, transposed and unknown values
     * all give 0, so such images are shown unrotated.
     */
    private float exifToDegrees(int rotation) {
        if (rotation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (rotation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (rotation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        return 0;
    }

    /**
     * Click handler for the custom action bar of old API levels. tweetter does the same capture
     * and navigation as action_save, and both image and cancel close the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image:
                finish();
                break;

            case R.id.tweetter:
                croppedBitmap = captureView(findViewById(R.id.relative_view));
                if (croppedBitmap != null) {

                    Intent intent = new Intent(this,
                            ModerniseFilterActivity.class);
                    adPendingOnBack=true;
                    startActivity(intent);

                }
                break;
            case R.id.cancel:
                finish();
                break;
            default:
                break;
        }
    }
}
