/*
 * Runs the photo editing screen. It takes the cropped bitmap left in
 * BokehResizeActivity.croppedBitmap, scales it to the screen width and offers four tool panels: an
 * effects gallery, bokeh filter, bokeh shape and text. onClick shows or hides these panels and
 * swaps the button highlight drawables. Each effect runs off the UI thread in ApplyFilterTask and
 * starts from originalBitmap, not from the previous result. The bokeh listeners are handed this
 * activity, and bokeh state sits in public fields such as bokehSize, backupBitmap, undoRequested
 * and bokehUndoStack. On done, the image container is captured from its drawing cache, written as
 * a JPEG by saveBitmap, and BokehFinalActivity is started.
 */
package aspiring.photofuniaeffect;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import aspiring.photofuniaeffect.adapter.BokehThumbAdapter;
import aspiring.photofuniaeffect.adapter.FontListAdapter;
import aspiring.photofuniaeffect.adapter.LoveEffectAdapter;
import aspiring.photofuniaeffect.adapter.ShapeThumbAdapter;
import aspiring.photofuniaeffect.effects.FilterImage;
import aspiring.photofuniaeffect.filter.EffectFilter;
import aspiring.photofuniaeffect.listener.BokehFilterClickListener;
import aspiring.photofuniaeffect.listener.BokehShapeClickListener;
import aspiring.photofuniaeffect.listener.TextColorListener;
import aspiring.photofuniaeffect.listener.TextTouchHandler;
import aspiring.photofuniaeffect.gestures.BokehSandboxView;
import aspiring.photofuniaeffect.view.BokehMyGallery;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Stack;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * One instance serves as the click listener for the toolbar and panel buttons and as the listener
 * for the bokeh size seek bar, so both interfaces are implemented here.
 */
@SuppressLint("NewApi")
public class ModerniseFilterActivity extends AppCompatActivity
		implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
	public ImageView userImageView;
	public RelativeLayout imageRelative;
	private SeekBar bokehSizeSeekBar;
	/**
	 * Set true by the bokeh filter and effects buttons and false by the bokeh shape button.
	 */
	public boolean bokehFilterMode;
	public BokehSandboxView currentBokehView;
	/**
	 * The scaled starting image. Gallery position 0 restores it, and ApplyFilterTask builds every
	 * effect from it.
	 */
	public Bitmap originalBitmap;
	/**
	 * Starts as the scaled crop; each successful effect result replaces it.
	 */
	public Bitmap currentBitmap;
	public Bitmap appliedBitmap;
	/**
	 * Only read in this class: the shape undo button raises undoRequested only when this is
	 * non-null.
	 */
	public Bitmap backupBitmap;
	public boolean undoRequested;
	/**
	 * Static, so its value outlives this instance. It is true after the effects or bokeh panels
	 * are opened and false after the text tool is opened.
	 */
	public static boolean panelActive;
	private ProgressDialog progressDialog;
	/**
	 * Together with selectedFilterView, records which gallery thumbnail shows its hover icon, so
	 * the next tap can set that one back to its normal icon.
	 */
	private int selectedFilterIndex;
	private View selectedFilterView;
	/**
	 * Indexed directly by the gallery position. Both icon arrays hold 21 entries in the same
	 * order, so a position above 20 would throw.
	 */
	private static final int[] filterIconsNormal = {
			R.drawable.love_none, R.drawable.love_rosy, R.drawable.love_cute,
			R.drawable.love_grace, R.drawable.love_old, R.drawable.love_paper,
			R.drawable.love_elegant, R.drawable.love_cool,
			R.drawable.love_fresh, R.drawable.love_mirror,
			R.drawable.love_dazzing, R.drawable.love_cutetexture,
			R.drawable.love_frozen, R.drawable.love_black_white,
			R.drawable.love_cartoon, R.drawable.love_beauty,
			R.drawable.love_colorful, R.drawable.love_glow,
			R.drawable.love_bokeh, R.drawable.love_romantic,
			R.drawable.love_funny, };

	/**
	 * Shown for the selected thumbnail; uses the same index as filterIconsNormal.
	 */
	private static final int[] filterIconsHover = {
			R.drawable.love_none_hover, R.drawable.love_rosy_hover,
			R.drawable.love_cute_hover, R.drawable.love_grace_hover,
			R.drawable.love_old_hover, R.drawable.love_paper_hover,
			R.drawable.love_elegant_hover, R.drawable.love_cool_hover,
			R.drawable.love_fresh_hover, R.drawable.love_mirror_hover,
			R.drawable.love_dazzing_hover, R.drawable.love_cutetexture_hover,
			R.drawable.love_frozen_hover, R.drawable.love_black_white_hover,
			R.drawable.love_cartoon_hover, R.drawable.love_beauty_hover,
			R.drawable.love_colorful_hover, R.drawable.love_glow_hover,
			R.drawable.love_bokeh_hover, R.drawable.love_romantic_hover,
			R.drawable.love_funny_hover };

	private BokehFilterClickListener filterClickListener;
	private BokehShapeClickListener shapeClickListener;

	private RelativeLayout userLayout;
	private RelativeLayout textLayout;

	private Toolbar toolBar;
	/**
	 * screenWidth and fitSize are both set to the display width in onCreate; imageWidth and
	 * imageHeight then hold the fitted image size.
	 */
	public static int screenWidth;
	public static int fitSize;
	public static int imageWidth;
	public static int imageHeight;
	/**
	 * In scaled pixels (the default unit of TextView.setTextSize). The size dialog keeps it
	 * between 20 and 55.
	 */
	private int textSize = 30;
	/**
	 * undoBokeh pops the top view from this stack and removes it from imageRelative.
	 */
	public Stack<BokehSandboxView> bokehUndoStack = new Stack<BokehSandboxView>();
	/**
	 * Defaults to 90. The seek bar never sets it below 15, and the shape undo button sets it back
	 * to 90.
	 */
	public int bokehSize = 90;
	private AdView adView;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filters);

		// On API 13 and lower, a custom action bar view with done and back buttons is installed;
		// setupToolbar runs on every version.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR2) {
			setupCustomActionBar();
		}

		setupToolbar();

		// Loads a banner ad into the layout's AdView.
		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		fitSize = displayMetrics.widthPixels;

		// The crop from the previous screen comes through a static field, not the intent.
		currentBitmap = BokehResizeActivity.croppedBitmap;

		// If bitmap is null then show a Toast and finish the activity
		if (currentBitmap == null) {
			Toast.makeText(this, "Sorry unable to load image try again later",
					Toast.LENGTH_LONG).show();
			this.finish();
			return;
		}

		imageWidth = currentBitmap.getWidth();
		imageHeight = currentBitmap.getHeight();

		// Need to fit height & width of the image with screen.
		if (imageWidth >= imageHeight) {
			imageHeight = (screenWidth * imageHeight) / imageWidth;
			imageWidth = screenWidth;
		} else {
			imageWidth = (fitSize * imageWidth) / imageHeight;
			imageHeight = fitSize;
		}
		// With filter set to false the scaling does no bilinear smoothing.
		currentBitmap = Bitmap.createScaledBitmap(currentBitmap, imageWidth,
				imageHeight, false);
		// The screen-sized copy is written back, so later reads of croppedBitmap get the fitted
		// image.
		BokehResizeActivity.croppedBitmap = currentBitmap;

        /*Linking image view from layout to the objects*/
		userImageView = findViewById(R.id.user_img);

		userImageView.setImageBitmap(currentBitmap);

		initProgressDialog();

		// Initializing all the Bitmaps
		appliedBitmap = currentBitmap;
		originalBitmap = currentBitmap;

        /*Bokeh Effect Start*/
		BokehMyGallery gallaryBokeh = findViewById(R.id.bokeh_filter_gallery);
		gallaryBokeh.setAdapter(new BokehThumbAdapter(this));
		filterClickListener = new BokehFilterClickListener(this, getResources(), userImageView);
		gallaryBokeh.setOnItemClickListener(filterClickListener);

		BokehMyGallery gallaryShape = findViewById(R.id.bokeh_shape_gallery);
		gallaryShape.setAdapter(new ShapeThumbAdapter(this));
		shapeClickListener = new BokehShapeClickListener(userImageView, this, getResources());
		gallaryShape.setOnItemClickListener(shapeClickListener);

		// The left margin becomes negative. For a 1080 px screen it is -(540 + 180) = -720 px; the
		// same value is used for both galleries.
		ViewGroup.MarginLayoutParams mlpGallaryBokeh=(ViewGroup.MarginLayoutParams) gallaryBokeh.getLayoutParams();
		mlpGallaryBokeh.setMargins(-(screenWidth/2+ screenWidth/6), mlpGallaryBokeh.topMargin, mlpGallaryBokeh.rightMargin, mlpGallaryBokeh.bottomMargin);

		ViewGroup.MarginLayoutParams mlpGallaryShape=(ViewGroup.MarginLayoutParams) gallaryShape.getLayoutParams();
		mlpGallaryShape.setMargins(-(screenWidth/2+ screenWidth/6), mlpGallaryShape.topMargin, mlpGallaryShape.rightMargin, mlpGallaryShape.bottomMargin);

        /*Bokeh Effect End*/

        /*TextView Start*/
		TextView tv = findViewById(R.id.text_view);
		tv.setTextSize(textSize);
		tv.setTextColor(Color.WHITE); // Text Color
		// Shadow with a 0.01 radius, offset 3 px right and down, in black at alpha 100 of 255.
		tv.setShadowLayer(.01f, 3, 3, Color.argb(100, 0, 0, 0));
		TextTouchHandler textTouchHandler = new TextTouchHandler(tv, 0, currentBitmap);
		textTouchHandler.attach();
        /*TextView End*/

		userLayout = findViewById(R.id.user_layout);
		imageRelative = findViewById(R.id.image_relative);
		textLayout = findViewById(R.id.text_layout);

		// The text overlay gets the fitted image size and is centred in its parent.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		textLayout.setLayoutParams(params);

		// Changes from the bokeh size seek bar go to this activity's onProgressChanged.
		bokehSizeSeekBar = findViewById(R.id.bokeh_size_seekbar);
		bokehSizeSeekBar.setOnSeekBarChangeListener(this);

	}

	/**
	 * Inflates the custom bar layout. Its done button (action_ok) and back button (image) are
	 * routed to onClick, which handles both ids in its switch.
	 */
	private void setupCustomActionBar() {
		LayoutInflater inflater = (LayoutInflater) getSupportActionBar().getThemedContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View customActionBarView = inflater.inflate(R.layout.my_actionbar_editi,
				null);

		View doneBtn = customActionBarView.findViewById(R.id.action_ok);
		doneBtn.setOnClickListener(this);

		View backBtn = customActionBarView.findViewById(R.id.image);
		backBtn.setOnClickListener(this);

		ActionBar actionBar = getSupportActionBar();
		// show only the custom view; home and title are masked out
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
				ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE);
		actionBar.setCustomView(customActionBarView, new ActionBar.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Makes the layout's toolbar the support action bar, with the home-as-up arrow and title
	 * shown; the arrow arrives as android.R.id.home in onOptionsItemSelected.
	 */
	private void setupToolbar() {
		toolBar = findViewById(R.id.tool_bar);
		setSupportActionBar(toolBar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(true);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = new MenuInflater(getApplication());
		inflater.inflate(R.menu.filter_action, menu);
		return (super.onCreateOptionsMenu(menu));
	}

	/**
	 * Home closes the screen without saving. Done takes the same path as action_ok in onClick:
	 * reset the four tool highlights, capture, save, open the final screen and finish.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		ImageButton effects_button = findViewById(R.id.filter);
		ImageButton filter_button = findViewById(R.id.bokeh_filter);
		ImageButton text_button = findViewById(R.id.text);
		ImageButton shape_button = findViewById(R.id.bokeh_shape);

		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return (true);

			case R.id.action_done:
				effects_button.setBackgroundResource(R.drawable.asc_effects_normal);
				filter_button.setBackgroundResource(R.drawable.asc_filter_normal);
				text_button.setBackgroundResource(R.drawable.asc_text_normal);
				shape_button.setBackgroundResource(R.drawable.asc_bokeh_normal);
				// isTemp is false, so a new numbered FM<n>.jpg is written and the stored counter
				// goes up.
				saveBitmap(captureBitmap(), false);

				startActivity(new Intent(ModerniseFilterActivity.this, BokehFinalActivity.class));
				finish();
				return (true);
		}

		return (super.onOptionsItemSelected(item));
	}

	private void initProgressDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);

	}

	/**
	 * Runs on every press of the effects button and builds a new adapter and click listener each
	 * time.
	 */
	private void setupFilterGallery() {
		Gallery filterGallery = findViewById(R.id.filter_gallary);
		final LoveEffectAdapter adapter = new LoveEffectAdapter(this);
		filterGallery.setAdapter(adapter);
		// Sets the gallery animation duration to 3000 ms.
		filterGallery.setAnimationDuration(3000);
		filterGallery
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// Swaps the previously selected thumbnail back to its normal icon before
						// highlighting the tapped one.
						if (selectedFilterView != null) {
							((ImageView) selectedFilterView)
									.setImageResource(filterIconsNormal[selectedFilterIndex]);
							selectedFilterView.invalidate();
						}
						((ImageView) view).setImageResource(filterIconsHover[position]);
						view.invalidate();
						selectedFilterView = view;
						selectedFilterIndex = position;
						// Position 0 stands for no effect and shows originalBitmap at once. Other
						// positions are shifted down by one into the adapter, so a tap at position
						// 3 runs adapter.getItem(2).
						if (position == 0) {
							userImageView.setImageBitmap(originalBitmap);
						} else {
							EffectFilter effect = (EffectFilter) adapter
									.getItem(position - 1);
							new ApplyFilterTask(effect).execute();
						}
					}
				});
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		ImageButton effects_button = findViewById(R.id.filter);
		ImageButton filter_button = findViewById(R.id.bokeh_filter);
		ImageButton text_button = findViewById(R.id.text);
		ImageButton shape_button = findViewById(R.id.bokeh_shape);

		switch (v.getId()) {
			case R.id.image:
				finish();
				break;

			case R.id.action_ok:
				effects_button.setBackgroundResource(R.drawable.asc_effects_normal);
				filter_button.setBackgroundResource(R.drawable.asc_filter_normal);
				text_button.setBackgroundResource(R.drawable.asc_text_normal);
				shape_button.setBackgroundResource(R.drawable.asc_bokeh_normal);
				saveBitmap(captureBitmap(), false);

				startActivity(new Intent(ModerniseFilterActivity.this, BokehFinalActivity.class));
				finish();
				break;
		}

		// Panel containers and the four text sub-tool buttons are looked up again on each click.
		RelativeLayout effects_rlayout = findViewById(R.id.filter_gallery_rel);
		RelativeLayout text_rlayout = findViewById(R.id.shutter_text);
		RelativeLayout filter_rlayout = findViewById(R.id.bokeh_filter_rel);
		RelativeLayout shape_rlayout = findViewById(R.id.bokeh_shape_rel);
		RelativeLayout shape_seekbar = findViewById(R.id.bokeh_shape_seekabr_rel);

		ImageButton edit_button = findViewById(R.id.edit);
		ImageButton font_button = findViewById(R.id.font);
		ImageButton size_button = findViewById(R.id.size);
		ImageButton color_button = findViewById(R.id.color);

		// Only raises undoRequested, and only once a shape has been stamped. bokehSize goes back
		// to its default of 90 either way.
		if (v.getId() == R.id.undo_bokeh_shape) {
			if (backupBitmap != null) {
				undoRequested = true;
			} else {
				Toast.makeText(this, "Apply bokeh first",Toast.LENGTH_SHORT).show();
			}
			bokehSize = 90;
		} else if (v.getId() == R.id.bokeh_shape) {
			filterClickListener.reset();
			bokehFilterMode = false;
			panelActive = true;
			textLayout.setVisibility(View.GONE);
			userLayout.setVisibility(View.VISIBLE);
			text_rlayout.setVisibility(View.GONE);

			SharedPreferences settings = getSharedPreferences("filter", MODE_PRIVATE);
			// The flag defaults to false, so the first press counts as first time. It is committed
			// before the help screen starts, so later presses skip it.
			boolean firstTime = settings.getBoolean("filterhelp", false);
			if (!firstTime) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("filterhelp", true);
				editor.commit();
				startActivity(new Intent(ModerniseFilterActivity.this,BokehHelpScreenActivity.class));
				Log.i("check", "first time");
			}

			effects_button.setBackgroundResource(R.drawable.asc_effects_normal);
			filter_button.setBackgroundResource(R.drawable.asc_filter_normal);
			text_button.setBackgroundResource(R.drawable.asc_text_normal);
			shape_button.setBackgroundResource(R.drawable.asc_bokeh_hover);
			edit_button.setBackgroundResource(R.drawable.asc_edit_normal);
			font_button.setBackgroundResource(R.drawable.asc_font_normal);
			size_button.setBackgroundResource(R.drawable.asc_size_normal);
			color_button.setBackgroundResource(R.drawable.asc_color_normal);

			effects_rlayout.setVisibility(View.GONE);
			filter_rlayout.setVisibility(View.GONE);

			// isShown is true only if the view and all its ancestors are visible, so this toggles
			// the panel on each press.
			if (shape_rlayout.isShown()) {
				shape_rlayout.setVisibility(View.GONE);
				shape_seekbar.setVisibility(View.GONE);
			} else {
				shape_rlayout.setVisibility(View.VISIBLE);
				shape_seekbar.setVisibility(View.VISIBLE);
			}

		} else if (v.getId() == R.id.bokeh_filter) {
			bokehFilterMode = true;
			panelActive = true;
			text_rlayout.setVisibility(View.GONE);
			textLayout.setVisibility(View.GONE);
			userLayout.setVisibility(View.VISIBLE);
			shape_seekbar.setVisibility(View.GONE);

			effects_button.setBackgroundResource(R.drawable.asc_effects_normal);
			filter_button.setBackgroundResource(R.drawable.asc_filter_hover);
			text_button.setBackgroundResource(R.drawable.asc_text_normal);
			shape_button.setBackgroundResource(R.drawable.asc_bokeh_normal);
			edit_button.setBackgroundResource(R.drawable.asc_edit_normal);
			font_button.setBackgroundResource(R.drawable.asc_font_normal);
			size_button.setBackgroundResource(R.drawable.asc_size_normal);
			color_button.setBackgroundResource(R.drawable.asc_color_normal);

			effects_rlayout.setVisibility(View.GONE);
			shape_rlayout.setVisibility(View.GONE);

			if (filter_rlayout.isShown()) {
				filter_rlayout.setVisibility(View.GONE);
			} else {
				filter_rlayout.setVisibility(View.VISIBLE);
			}

		} else if (v.getId() == R.id.undo_bokeh_filter) {
			undoBokeh();
		} else if (v.getId() == R.id.filter) {
			// Sets bokehFilterMode, the same flag the bokeh filter button sets.
			bokehFilterMode = true;
			panelActive = true;
			textLayout.setVisibility(View.GONE);
			userLayout.setVisibility(View.VISIBLE);
			// The gallery is rebuilt before its panel is toggled, so a press that hides the panel
			// still builds it.
			setupFilterGallery();
			shape_seekbar.setVisibility(View.GONE);

			effects_button.setBackgroundResource(R.drawable.asc_effects_hover);
			filter_button.setBackgroundResource(R.drawable.asc_filter_normal);
			text_button.setBackgroundResource(R.drawable.asc_text_normal);
			shape_button.setBackgroundResource(R.drawable.asc_bokeh_normal);
			edit_button.setBackgroundResource(R.drawable.asc_edit_normal);
			font_button.setBackgroundResource(R.drawable.asc_font_normal);
			size_button.setBackgroundResource(R.drawable.asc_size_normal);
			color_button.setBackgroundResource(R.drawable.asc_color_normal);

			text_rlayout.setVisibility(View.GONE);
			filter_rlayout.setVisibility(View.GONE);
			shape_rlayout.setVisibility(View.GONE);

			if (effects_rlayout.isShown()) {
				effects_rlayout.setVisibility(View.GONE);
			} else {
				effects_rlayout.setVisibility(View.VISIBLE);
			}

		} else if (v.getId() == R.id.text) {
			filterClickListener.reset();
			panelActive = false;
			shape_seekbar.setVisibility(View.GONE);

			effects_button.setBackgroundResource(R.drawable.asc_effects_normal);
			filter_button.setBackgroundResource(R.drawable.asc_filter_normal);
			text_button.setBackgroundResource(R.drawable.asc_text_hover);
			shape_button.setBackgroundResource(R.drawable.asc_bokeh_normal);

			effects_rlayout.setVisibility(View.GONE);
			filter_rlayout.setVisibility(View.GONE);
			shape_rlayout.setVisibility(View.GONE);

			if (text_rlayout.isShown()) {
				edit_button.setBackgroundResource(R.drawable.asc_edit_normal);
				font_button.setBackgroundResource(R.drawable.asc_font_normal);
				size_button.setBackgroundResource(R.drawable.asc_size_normal);
				color_button.setBackgroundResource(R.drawable.asc_color_normal);
				text_rlayout.setVisibility(View.GONE);
				textLayout.setVisibility(View.GONE);
				userLayout.setVisibility(View.VISIBLE);
			} else {
				text_rlayout.setVisibility(View.VISIBLE);
				textLayout.setVisibility(View.VISIBLE);
				// INVISIBLE, unlike GONE, keeps userLayout's space in the layout while the text
				// layer is shown.
				userLayout.setVisibility(View.INVISIBLE);
			}

		} else if (v.getId() == R.id.color) {
			textLayout.setVisibility(View.GONE);
			userLayout.setVisibility(View.VISIBLE);

			edit_button.setBackgroundResource(R.drawable.asc_edit_normal);
			font_button.setBackgroundResource(R.drawable.asc_font_normal);
			size_button.setBackgroundResource(R.drawable.asc_size_normal);
			color_button.setBackgroundResource(R.drawable.asc_color_hover);

			TextView mTV = findViewById(R.id.text_view);

			TextColorListener listener = new TextColorListener(mTV, Color.RED);
			AmbilWarnaDialog dialog = new AmbilWarnaDialog(ModerniseFilterActivity.this, Color.RED, listener);
			dialog.show();

		} else if (v.getId() == R.id.size) {
			showTextSizeDialog();
			textLayout.setVisibility(View.GONE);
			userLayout.setVisibility(View.VISIBLE);

			edit_button.setBackgroundResource(R.drawable.asc_edit_normal);
			font_button.setBackgroundResource(R.drawable.asc_font_normal);
			size_button.setBackgroundResource(R.drawable.asc_size_hover);
			color_button.setBackgroundResource(R.drawable.asc_color_normal);

		} else if (v.getId() == R.id.font) {
			textLayout.setVisibility(View.GONE);
			userLayout.setVisibility(View.VISIBLE);

			edit_button.setBackgroundResource(R.drawable.asc_edit_normal);
			font_button.setBackgroundResource(R.drawable.asc_font_hover);
			size_button.setBackgroundResource(R.drawable.asc_size_normal);
			color_button.setBackgroundResource(R.drawable.asc_color_normal);

			showFontDialog();
		} else if (v.getId() == R.id.edit) {
			edit_button.setBackgroundResource(R.drawable.asc_edit_hover);
			font_button.setBackgroundResource(R.drawable.asc_font_normal);
			size_button.setBackgroundResource(R.drawable.asc_size_normal);
			color_button.setBackgroundResource(R.drawable.asc_color_normal);

			if (textLayout.isShown()) {
				userLayout.setVisibility(View.VISIBLE);
				textLayout.setVisibility(View.GONE);
			} else {
				textLayout.setVisibility(View.VISIBLE);
				userLayout.setVisibility(View.GONE);
			}

		}

	}

	/**
	 * Returns imageRelative's drawing cache, so the capture includes every child view, such as the
	 * bokeh views that undoBokeh removes.
	 */
	public Bitmap captureBitmap() {
		userImageView.invalidate();
		imageRelative.setDrawingCacheEnabled(true);
		imageRelative.buildDrawingCache();
		return imageRelative.getDrawingCache();
	}

	/**
	 * Undo works only when imageRelative does not have exactly two children and the stack is not
	 * empty. The popped view is also kept in currentBokehView. Otherwise, for example with an
	 * empty stack, only the toast appears.
	 */
	private void undoBokeh() {
		Log.i("check", "child shape" + imageRelative.getChildCount() + "bokeh stack size "+ bokehUndoStack.size());
		if (imageRelative.getChildCount() != 2 && bokehUndoStack.size() > 0) {

			currentBokehView = bokehUndoStack.pop();
			imageRelative.removeView(currentBokehView);
		} else {
			Toast.makeText(this, "No more undo",Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Compresses to JPEG at quality 100 in memory, then writes the bytes. Temp saves always
	 * overwrite FMtemp1.jpg; other saves get a new numbered name. Any exception is printed and
	 * shown in a toast; BokehFinalActivity.savedFile is set only once the file is written.
	 */
	public void saveBitmap(Bitmap bitmap, boolean isTemp) {
		// Cleared first, so a failed or skipped save leaves it null.
		BokehFinalActivity.savedFile = null;
		try {
			boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
			if (isSDPresent) {
				File dir = new File(Environment.getExternalStorageDirectory()
						+ File.separator + "Filter Mania");
				// The result of mkdir is not checked. If the folder is missing, opening the stream
				// below throws, and the catch shows the failure toast.
				if (!dir.exists())
					dir.mkdir();

				ByteArrayOutputStream stream = new ByteArrayOutputStream();

				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
				SharedPreferences prefs = PreferenceManager
						.getDefaultSharedPreferences(this);
				// Example: with fno at 0 the file is FM0.jpg and 1 is stored, so the next save is
				// FM1.jpg. The counter is committed before the write, so a failed write still uses
				// up its number.
				int fileNumber = prefs.getInt("fno", 0);
				String imageName = null;
				if (isTemp) {
					imageName = "FMtemp1.jpg";
				} else {
					imageName = "FM" + (fileNumber) + ".jpg";
					SharedPreferences.Editor editor = prefs.edit();
					editor.putInt("fno", fileNumber + 1);
					editor.commit();
				}

				File file = new File(dir, imageName);

				FileOutputStream f = new FileOutputStream(file);
				// The finally block closes the stream even when write or flush throws.
				try {
					f.write(stream.toByteArray());

					f.flush();
				} finally {
					f.close();
				}
				BokehFinalActivity.savedFile = file;

				Toast.makeText(this, "File saved to:" + dir, Toast.LENGTH_LONG)
						.show();

				// The new file's path is handed to the scanner.
				MediaScannerConnection
						.scanFile(
								this,
								new String[] { file.getAbsolutePath() },
								null,
								new MediaScannerConnection.OnScanCompletedListener() {
									public void onScanCompleted(String path,
																Uri uri) {
									}
								});
			} else {
				Toast.makeText(this, "You Dont have SD card!!",
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "Unable to save the picture", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Copies the typed text into text_view, hides the soft keyboard and switches back from the
	 * text entry layer to the image layer.
	 */
	public void textLayoutClick(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		EditText txtBody = findViewById(R.id.edit_text);
		TextView tv = findViewById(R.id.text_view);

		userLayout.setVisibility(View.VISIBLE);
		textLayout.setVisibility(View.GONE);
		imm.hideSoftInputFromWindow(txtBody.getWindowToken(), 0);
		tv.setText(txtBody.getText());
		tv.setVisibility(View.VISIBLE);
		tv.invalidate();
	}

	private void showFontDialog() {
		final TextView text = findViewById(R.id.text_view);
		// There are 22 file names, loaded from the app assets. The list position indexes this
		// array directly, so the list adapter's rows must keep this order.
		final String[] fonts = { "babybloc.ttf", "batmfa.ttf",
				"brannbollfet.ttf", "calphi.ttf", "caviardreams.ttf",
				"cheri.ttf", "chinrg.ttf", "floralie.ttf", "gisele.ttf",
				"goodfoot.ttf", "halohandletter.ttf", "hand_writing_mutlu.ttf",
				"handsean.ttf", "ihatcs.ttf", "jester.ttf", "josheoriginal.ttf",
				"korean_calligraphy.ttf", "myluckypenny.ttf", "otttrial.ttf",
				"simplelife.ttf", "tabitha.ttf", "wildflowers_and_wings.ttf", };

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View listView = inflater.inflate(R.layout.font_list, null, false);
		ListView lv = listView.findViewById(R.id.id_list_view);
		lv.setAdapter(new FontListAdapter(this));
		lv.setTextFilterEnabled(true);
		lv.setCacheColorHint(Color.TRANSPARENT);
		lv.requestFocus(0);

		final Dialog dialog = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setTitle("Select Font");
		dialog.setContentView(listView);
		dialog.setCancelable(true);
		// Pins the dialog window to the top-left corner.
		dialog.getWindow().getAttributes().gravity = Gravity.LEFT | Gravity.TOP;
		dialog.show();

		/* Adds a listener to the ListView */
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> av, View v, int index, long arg) {
				// A new Typeface is created from the asset on every tap.
				Typeface tf = Typeface.createFromAsset(getAssets(),fonts[index]);
				text.setTypeface(tf);
				text.invalidate();
				dialog.dismiss();
			}
		});
	}

	/**
	 * Runs one EffectFilter off the UI thread. A modal progress dialog is shown before the work
	 * and dismissed afterwards, and a successful result is shown in userImageView.
	 */
	public class ApplyFilterTask extends AsyncTask<Void, Void, Bitmap> {

		private EffectFilter effect;

		public ApplyFilterTask(EffectFilter effect) {
			super();
			this.effect = effect;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The message is set only when the dialog is not already showing. initProgressDialog
			// made it non-cancelable, so it stays until showResult dismisses it.
			if (!progressDialog.isShowing()) {
				progressDialog.setMessage("Apply_Effect....");
			}
			progressDialog.show();
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			FilterImage filteredImage = null;
			try {

				// Starts each time from originalBitmap, so effects are not layered on one another.
				filteredImage = new FilterImage(originalBitmap);
				// With a null effect, the wrapped bitmap is returned without rendering.
				if (effect != null) {
					filteredImage = effect.apply(filteredImage);
					filteredImage.render();
				}
				// Any exception during apply or render ends in the catch below and gives a null
				// result.
				return filteredImage.getBitmap();
			} catch (Exception e) {

				if (filteredImage != null && filteredImage.resultBitmap.isRecycled()) {
					filteredImage.resultBitmap.recycle();
					filteredImage.resultBitmap = null;
					System.gc();
				}
				return null;

			} finally {

				if (filteredImage != null && filteredImage.sourceBitmap.isRecycled()) {
					filteredImage.sourceBitmap.recycle();
					filteredImage.sourceBitmap = null;
					System.gc();
				}

			}

		}

		@Override
		protected void onPostExecute(Bitmap result) {
			showResult(result);

		}

		/**
		 * A null result leaves the image and the stored bitmaps as they were, but the progress
		 * dialog is still dismissed.
		 */
		protected void showResult(Bitmap result) {

			if (result != null) {
				super.onPostExecute(result);

				appliedBitmap = result;
				currentBitmap = result;
				userImageView.setImageBitmap(result);

			}

			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	/**
	 * The seek bar runs from 0 to 35 and maps to text sizes 20 to 55. The default size of 30
	 * starts it at 10, and progress 15 gives 35. Sizes apply live as the bar moves; Ok only closes
	 * the dialog.
	 */
	private void showTextSizeDialog() {
		AlertDialog.Builder alert_box = new AlertDialog.Builder(this);
		alert_box.setTitle("Adjust Text Size");
		SeekBar s = new SeekBar(this);
		s.setMax(35);
		s.setProgress(textSize - 20);
		s.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
										  boolean fromUser) {
				TextView mtv = findViewById(R.id.text_view);
				textSize = 20 + progress;
				mtv.setTextSize(textSize);
				mtv.invalidate();
			}
		});

		alert_box.setView(s);
		alert_box.setNegativeButton("Ok", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		alert_box.create();
		alert_box.show();
	}

	/**
	 * Keeps bokehSize at 15 or above: progress 7 gives 15, and 60 gives 60. fromUser is ignored,
	 * so changes made in code also update bokehSize.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
								  boolean fromUser) {
		if (progress < 15) {
			bokehSize = 15;
		} else {
			bokehSize = progress;
		}

	}

	/**
	 * Empty, as are both tracking callbacks; only onProgressChanged changes state.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
