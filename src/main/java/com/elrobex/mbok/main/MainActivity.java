/*
 * Hosts the bookmark pages as tabs in a ViewPager under a toolbar with a navigation drawer, and
 * drives the in-app sync. onCreate wires the drawer and pager, builds pages and theme through
 * MainActivityHelper, then starts a sync that shows a blocking progress dialog. When SyncInApp
 * reports back through isSuccess, pages, colors and title are rebuilt and the dialog is dismissed.
 * The drawer contents are set up lazily on its first slide and again after each finished sync.
 */
package com.elrobex.mbok.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elrobex.mbok.App;
import com.elrobex.mbok.ColorsFromApi;
import com.elrobex.mbok.R;
import com.elrobex.mbok.SyncInApp;
import com.elrobex.mbok.syncBackground.AccountGeneral;
import com.elrobex.mbok.utils.CustomUtils;
import com.elrobex.mbok.utils.SharedPrefsVals;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, SyncInApp.OnFinish {

	Toolbar toolbar;
	TabLayout tabLayout;
	CollectionPagerAdapter pagerAdapter;
	ViewPager viewPager;
	DrawerLayout drawerLayout;
	private ProgressDialog progressDialog;
	private SyncInApp syncTask;
	/**
	 * Stays false until MainActivityHelper.initDrawer reports success; isSuccess sets it back so
	 * the next slide rebuilds the drawer with fresh colors.
	 */
	boolean drawerInitialized = false;

	public static void start(Context context) {
		context.startActivity(new Intent(context, MainActivity.class));
	}

	private void updateSyncTime(TextView syncTimeTV) {
		syncTimeTV.setText(String.format("sync : %s", CustomUtils.getFromPrefs(SharedPrefsVals.SYNC_TIME)));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		drawerLayout = findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				// The sync time is reread from shared preferences every time the drawer opens.
				updateSyncTime(drawerView.findViewById(R.id.nav_header_main_sync_time));
			}

			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {
				if (!drawerInitialized) {
					// This runs on every slide until initDrawer returns true, and the header and
					// drawer colors are reapplied on each such attempt.
					drawerInitialized = MainActivityHelper.initDrawer(drawerLayout);
					drawerLayout.findViewById(R.id.nav_header_main).setBackgroundColor(App.getColorOrDefault(ColorsFromApi.colorbgup));
					drawerLayout.setBackgroundColor(App.getColorOrDefault(ColorsFromApi.colorbgdn));
				}
				super.onDrawerSlide(drawerView, slideOffset);
			}
		};
		drawerLayout.addDrawerListener(toggle);
		toggle.syncState();

		// Set up the ViewPager and its tabs.
		viewPager = findViewById(R.id.pager);
		tabLayout = findViewById(R.id.tabs);
		int PAGE_LIMIT = 1;
		// Keeps one page on each side of the current page alive.
		viewPager.setOffscreenPageLimit(PAGE_LIMIT);
		tabLayout.setupWithViewPager(viewPager);

		NavigationView navigationView = findViewById(R.id.navigation_view);
		navigationView.setNavigationItemSelectedListener(this);

		// Pages, theme and title are built from current data before the sync starts, then rebuilt
		// in isSuccess.
		MainActivityHelper.refreshBookmarkPages(this);
		MainActivityHelper.applyThemeColors(this);
		MainActivityHelper.setActionBarTitle(getSupportActionBar());
		startSync();
	}

	@Override
	public void onBackPressed() {
		if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
			drawerLayout.closeDrawer(GravityCompat.START);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onNavigationItemSelected(@NonNull MenuItem item) {
		// Handle navigation view item clicks here.
		int id = item.getItemId();
		if (id == R.id.nav_refresh) {
			startSync();
		} else if (id == R.id.nav_log_out) {
			// Log out only finishes this activity.
			finish();
		}
		drawerLayout.closeDrawer(GravityCompat.START);
		return true;
	}

	private void startSync() {
		// A new non-cancelable dialog is shown for each sync and stays until isSuccess, or
		// onDestroy, dismisses it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle(getString(R.string.data_sync));
		progressDialog.setCancelable(false);
		progressDialog.show();
		syncTask = new SyncInApp(this, App.getUID());
		syncTask.execute();
		// Also sets up the account-based background sync with its default time, alongside the
		// in-app task.
		AccountGeneral.createSyncAccountWithDefaultTime(this, false, App.getUID());
	}

	@Override
	protected void onDestroy() {
		// The running sync no longer reports here; a recreated activity starts its own.
		if (syncTask != null) {
			syncTask.cancel(false);
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void isSuccess(boolean isSuccess) {
		// Shows the result, then rebuilds the pages from the synced data; clearing syncTask stops
		// onDestroy from cancelling a finished task.
		Toast.makeText(this, (isSuccess ? R.string.sync_success : R.string.sync_fail), Toast.LENGTH_SHORT).show();
		MainActivityHelper.refreshBookmarkPages(this);
		syncTask = null;
		drawerInitialized = false;
		if (progressDialog != null) {
			// The dialog reference is kept after dismissal, so onDestroy dismisses it again, which
			// has no visible effect.
			progressDialog.dismiss();
		}
		MainActivityHelper.applyThemeColors(this);
		MainActivityHelper.setActionBarTitle(getSupportActionBar());
	}


}
