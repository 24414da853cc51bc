/*
 * Shows a three-page tutorial in a ViewPager with a page indicator, under a support action bar
 * whose colour, title and home button are set in code. On API levels up to HONEYCOMB_MR2 the
 * action bar content is first replaced by an inflated custom view holding a dismiss control. The
 * home button, the dismiss menu item and the custom dismiss view each close the screen with
 * finish(). Most of the remaining overrides only pass through to the superclass.
 */
package aspiring.photofuniaeffect.filter;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import aspiring.photofuniaeffect.R;

public class TutorialActivity extends AppCompatActivity implements View.OnClickListener{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_howitworks);
		// HONEYCOMB_MR2 is API 13, so only devices at 13 or below get the custom view; it is set
		// up before styleActionBar, whose background, title and home settings are then applied on
		// top of it.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR2)
			setupLegacyActionBar();		

		styleActionBar();
		ViewPager pager = findViewById(R.id.pager);
		CirclePageIndicator indicator = findViewById(R.id.activity_tutorial_indicator);

		// The fragments are managed by the support FragmentManager, and the indicator is handed
		// the pager only after the pager has its adapter.
		pager.setAdapter(new TutorialPagerAdapter(getSupportFragmentManager()));
		indicator.setViewPager(pager);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {	
		// The inflater is built on the application context rather than taken from
		// getMenuInflater(); the superclass result decides whether the menu is shown.
		new MenuInflater(getApplication()).inflate(
				R.menu.activity_tutorial_filter_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}


	@Override
	public void addContentView(View view, ViewGroup.LayoutParams params) {
		
		super.addContentView(view, params);
	}

	@Override
	public Intent getSupportParentActivityIntent() {
		
		return super.getSupportParentActivityIntent();
	}

	@Override
	public void onCreateSupportNavigateUpTaskStack(TaskStackBuilder builder) {
		
		super.onCreateSupportNavigateUpTaskStack(builder);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Both the home button and the dismiss item end the activity and report the item as
		// handled; any other id goes to the superclass and its answer is returned.
		boolean returnValue = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			returnValue = true;
			break;
			case R.id.action_dismiss:
				finish();
				returnValue = true;
				break;

			default:
				returnValue = super.onOptionsItemSelected(item);
				break;
		}
		return returnValue;
	}

	@Override
	public ActionBar getSupportActionBar() {
		
		return super.getSupportActionBar();
	}

	@Override
	public MenuInflater getMenuInflater() {
		
		return super.getMenuInflater();
	}

	@Override
	public void setSupportProgress(int progress) {
		
		super.setSupportProgress(progress);
	}

	@Override
	public void supportNavigateUpTo(Intent upIntent) {
		
		super.supportNavigateUpTo(upIntent);
	}

	@Override
	public boolean onCreatePanelMenu(int featureId, Menu menu) {
		
		return super.onCreatePanelMenu(featureId, menu);
	}

	@Override
	public boolean onPreparePanel(int featureId, View view, Menu menu) {
		
		return super.onPreparePanel(featureId, view, menu);
	}

	@Override
	public void onSupportActionModeFinished(ActionMode mode) {
		
		super.onSupportActionModeFinished(mode);
	}

	/** This method will style the action bar */
	private void styleActionBar(){

		ActionBar actionbar = getSupportActionBar();

		// The colour is ARGB with alpha FF, so the bar background is fully opaque.
		actionbar.setBackgroundDrawable(new ColorDrawable(0xFFF43603));

		actionbar.setTitle(getString(R.string.app_name));

		// Showing home and making it clickable is what makes home presses arrive in
		// onOptionsItemSelected as android.R.id.home.
		actionbar.setDisplayShowHomeEnabled(true);
		actionbar.setHomeButtonEnabled(true);
	}



	/** This method will set up the custom view of action bar on devices used in 
	 * legacy mode */
	private void setupLegacyActionBar(){
		// Taking the inflater from the action bar's themed context makes the custom view inflate
		// with the action bar's theme; with a null parent, its size comes from the LayoutParams
		// passed to setCustomView below.
		LayoutInflater layoutInflater = 
				(LayoutInflater) getSupportActionBar().getThemedContext().getSystemService(LAYOUT_INFLATER_SERVICE);

		// Instantiate custom view
		View customView = 
				layoutInflater.inflate(R.layout.my_dimes_activity, null);

		// Clicks on the dismiss control are routed to this activity's onClick, which finishes it.
		customView.findViewById(R.id.dismiss).setOnClickListener(this);

		// Set Custom View
		ActionBar actionBar = getSupportActionBar();
		// The mask covers custom, home and title, so home and title are switched off, the custom
		// view is switched on, and the other display flags are left as they were.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
				ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE);
		// MATCH_PARENT in both directions lets the custom view fill the whole bar.
		actionBar.setCustomView(customView, new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT));
	}



	@Override
	public void onClick(View v) {
		// Only the dismiss view gets this listener here; dismiss and home both finish, and any
		// other id is ignored.
		switch (v.getId()) {
		case R.id.dismiss :
			finish();
			break;
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}
		
	}
}
