package com.elrobex.mbok.main;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrobex.mbok.App;
import com.elrobex.mbok.ColorsFromApi;
import com.elrobex.mbok.R;
import com.elrobex.mbok.db.DbFlowHelper;
import com.elrobex.mbok.db.model.Img;
import com.elrobex.mbok.db.model.bookmark.Bookmark;
import com.elrobex.mbok.utils.Parser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static com.elrobex.mbok.AppDriver.copyData;
import static com.elrobex.mbok.AppDriver.logIn;
import static com.elrobex.mbok.AppDriver.startApi;
import static com.elrobex.mbok.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private HttpServer api;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void logInAndOpenTheMainScreen() throws Exception {
        api = startApi(copyData());
        Intent main = logIn(true);
        controller = Robolectric.buildActivity(MainActivity.class, main).setup().visible();
        activity = controller.get();
        // Only a shown dialog is the latest one; the sync may already have dismissed it.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        waitFor(() -> !progress.isShowing());
        assertTrue(ShadowToast.getLatestToast() != null);
    }

    @After
    public void closeTheScreenAndStopApiStandIn() {
        controller.pause().stop().destroy();
        api.stop(0);
    }

    /** What the WebView of the bookmark's tab was last given. */
    private String page(int bookmarkId) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("id") == bookmarkId) {
                WebView webView = fragment.getView().findViewById(R.id.custom_fragment_web_view);
                waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
                return shadowOf(webView).getLastLoadDataWithBaseURL().data;
            }
        }
        throw new AssertionError("no tab for bookmark " + bookmarkId);
    }

    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void syncedScreenShowsTheDivisionAndOneTabPerShownBookmark() {
        assertEquals("Synchronization finished", ShadowToast.getTextOfLatestToast());
        assertEquals("Optima", activity.getSupportActionBar().getTitle());
        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals("Start", activity.tabLayout.getTabAt(0).getText());
        assertEquals("News", activity.tabLayout.getTabAt(1).getText());
        assertEquals(Color.parseColor("#2E7D32"), color(activity.toolbar));
        assertEquals(Color.parseColor("#2E7D32"), color(activity.tabLayout));
    }

    @Test
    public void staticPageHasItsFilesInlined() {
        String page = page(1);
        assertTrue(page.contains("<style>body {"));
        assertTrue(page.contains("@font-face { font-family: 'Optima Sans'; src: url('data:application/font-truetype;charset=utf-8;base64,AAEAAA"));
        assertTrue(page.contains("h1 { color: #2E7D32; }</style>"));
        assertTrue(page.contains("<script>document.addEventListener('DOMContentLoaded'"));
        assertTrue(page.contains("<img src=\"data:image/png;base64,iVBORw0KGgo"));
        assertTrue(page.contains("Welcome to Optima"));
    }

    @Test
    public void fontFaceWithoutSingleQuotesIsKeptAsItIs() {
        String css = "@font-face { src: url(\"img/font.ttf\"); }";
        Img style = Img.get("style.css");
        style.setBase64(Base64.encodeToString(css.getBytes(), Base64.NO_WRAP));
        style.save();
        assertTrue(Parser.getDocument("<link rel=\"stylesheet\" href=\"img/style.css\">").html().contains(css));
    }

    @Test
    public void recreatedScreenReleasesTheRunningSyncAndStartsItsOwn() {
        api.stop(0);
        ShadowToast.reset();
        NavigationView navigation = activity.findViewById(R.id.navigation_view);
        navigation.getMenu().performIdentifierAction(R.id.nav_refresh, 0);
        Dialog progress = ShadowDialog.getLatestDialog();
        controller.recreate();
        assertFalse(progress.isShowing());
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Synchronization failed", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void dynamicPageIsFetchedOnLoadElseTheDisabledPageShows() {
        waitFor(() -> page(2).contains("New opening hours"));
        api.stop(0);
        controller.pause().resume();
        waitFor(() -> page(2).contains("Page not available"));
    }

    @Test
    public void disabledPageFallsBackToTheFirstDisabledThenToTheErrorText() {
        assertTrue(Bookmark.getDisabledBookmarkHtml(4).contains("Offline copy"));
        assertTrue(Bookmark.getDisabledBookmarkHtml(0).contains("Page not available"));
        DbFlowHelper.clearDB();
        assertEquals("This page cannot be loaded now. Please try again later.", Bookmark.getDisabledBookmarkHtml(4));
    }

    @Test
    public void pullToRefreshSyncsAndReloads() throws Exception {
        ShadowToast.reset();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.custom_fragment_swiperefresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitFor(() -> ShadowToast.getLatestToast() != null && !swipe.isRefreshing());
        assertEquals("Synchronization finished", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lostConnectionShowsTheOfflineSubtitle() {
        page(1);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        Spanned subtitle = (Spanned) activity.getSupportActionBar().getSubtitle();
        assertEquals("You are offline", subtitle.toString());
        ForegroundColorSpan red = subtitle.getSpans(0, subtitle.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.parseColor("#cc0000"), red.getForegroundColor());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", activity.getSupportActionBar().getSubtitle().toString());
    }

    @Test
    public void drawerShowsTheDivisionAndItsMenuWorks() {
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        NavigationView navigation = activity.findViewById(R.id.navigation_view);
        View header = navigation.getHeaderView(0);
        assertEquals("Optima Service Centre", ((TextView) header.findViewById(R.id.nav_header_main_name)).getText().toString());
        assertEquals("81-300 Gdynia", ((TextView) header.findViewById(R.id.nav_header_main_city_and_zip)).getText().toString());
        assertEquals(View.GONE, header.findViewById(R.id.nav_header_main_info2).getVisibility());
        assertEquals("ver : 20180222.1920", ((TextView) header.findViewById(R.id.nav_header_main_version)).getText().toString());
        assertTrue(((TextView) header.findViewById(R.id.nav_header_main_sync_time)).getText().toString().matches("sync : \\d{4}-.+"));
        assertNotNull(((ImageView) header.findViewById(R.id.nav_header_main_imageView)).getDrawable());
        assertEquals(App.getColorOrDefault(ColorsFromApi.colorbgup), color(header));
        assertEquals(Color.parseColor("#F1F8E9"), color(activity.drawerLayout));

        ShadowToast.reset();
        navigation.getMenu().performIdentifierAction(R.id.nav_refresh, 0);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        navigation.getMenu().performIdentifierAction(R.id.nav_log_out, 0);
        assertTrue(activity.isFinishing());
    }
}
