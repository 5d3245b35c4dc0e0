/*
 * Sets up the main screen from locally stored data: it fills the drawer header from the first
 * Division row and a base64 logo image, titles the action bar, applies server-supplied theme
 * colors to the toolbar and tabs, and rebuilds the view pager with one page per active bookmark.
 * Each method reads the database itself, so what is shown reflects whatever the last sync saved. A
 * false return from initDrawer tells the caller that the header lacks the division, the logo or
 * both.
 */
package com.elrobex.mbok.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrobex.mbok.App;
import com.elrobex.mbok.BuildConfig;
import com.elrobex.mbok.ColorsFromApi;
import com.elrobex.mbok.R;
import com.elrobex.mbok.db.DbFlowHelper;
import com.elrobex.mbok.db.model.Img;
import com.elrobex.mbok.db.model.bookmark.Bookmark;
import com.elrobex.mbok.db.model.bookmark.Bookmark_Table;
import com.elrobex.mbok.db.model.division.Division;
import com.elrobex.mbok.utils.CustomUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

public class MainActivityHelper {

    /**
     * Fills the navigation view's header; returns false while the division or the logo is missing.
     */
    static boolean initDrawer(DrawerLayout drawerLayout) {
        NavigationView navigationView = drawerLayout.findViewById(R.id.navigation_view);
        return fillNavHeader(navigationView.getHeaderView(0));
    }

    /**
     * The version text is set before any data is read. The division fields and the logo are
     * handled independently, so a missing division still lets the logo load and vice versa.
     * Returns true only when a division row exists and the logo row has base64 text.
     */
    static boolean fillNavHeader(View headerLayout) {
        TextView tvName = headerLayout.findViewById(R.id.nav_header_main_name);
        TextView tvAddress = headerLayout.findViewById(R.id.nav_header_main_address);
        TextView tvCityAndZip = headerLayout.findViewById(R.id.nav_header_main_city_and_zip);
        TextView tvEmail = headerLayout.findViewById(R.id.nav_header_main_email);
        TextView tvUrl = headerLayout.findViewById(R.id.nav_header_main_url);
        TextView tvInfo1 = headerLayout.findViewById(R.id.nav_header_main_info);
        TextView tvInfo2 = headerLayout.findViewById(R.id.nav_header_main_info2);
        TextView tvContacts = headerLayout.findViewById(R.id.nav_header_main_contacts);
        TextView tvVersion = headerLayout.findViewById(R.id.nav_header_main_version);
        tvVersion.setText(String.format("ver : %s", BuildConfig.VERSION_NAME));
        final ImageView imageView = headerLayout.findViewById(R.id.nav_header_main_imageView);
        boolean result = true;
        Division division = DbFlowHelper.getFirst(Division.class);
        if (division != null) {
            CustomUtils.setTextForItem(tvName, division.getName());
            CustomUtils.setTextForItem(tvAddress, division.getAddress());
            // Zip comes first, then one space, then city; zip "12345" and city "Springfield" give
            // "12345 Springfield".
            CustomUtils.setTextForItem(tvCityAndZip, division.getZip() + " " + division.getCity());
            CustomUtils.setTextForItem(tvEmail, division.getEmail());
            CustomUtils.setTextForItem(tvUrl, division.getUrl());
            CustomUtils.setTextForItem(tvContacts, division.getContacts());
            CustomUtils.setTextForItem(tvInfo1, division.getInfo());
            CustomUtils.setTextForItem(tvInfo2, division.getInfo2());
        } else {
            result = false;
        }
        // The logo is the Img row that Img.get returns for the name logo.png. Its base64 text is
        // decoded to bytes with the default flags, and the bytes are then decoded into a Bitmap.
        Img img = Img.get("logo.png");
        if (img == null || img.getBase64() == null) {
            result = false;
        } else {
            byte[] decodedString = Base64.decode(img.getBase64(), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imageView.setImageBitmap(decodedByte);
        }
        return result;
    }

    /**
     * Uses the division's short name as the title when it is non-empty, otherwise its full name.
     * Does nothing when no division is stored or the activity has no action bar.
     */
    static void setActionBarTitle(@Nullable ActionBar actionBar) {
        Division division = DbFlowHelper.getFirst(Division.class);
        if (division != null && actionBar != null) {
            actionBar.setTitle(division.getName());
            String actionBarTitle = (TextUtils.isEmpty(division.getShortname())
                    ? division.getName() : division.getShortname());
            actionBar.setTitle(actionBarTitle);
        }
    }

    /**
     * Each color is read through App.getColorOrDefault by its ColorsFromApi key. Toolbar and tabs
     * share one background color and one font color, and the tab text uses the same color for both
     * the normal and the selected state.
     */
    static void applyThemeColors(MainActivity activity) {
        activity.toolbar.setTitleTextColor(App.getColorOrDefault(ColorsFromApi.colorfnt1));
        activity.toolbar.setBackgroundColor(App.getColorOrDefault(ColorsFromApi.colorbgup));
        activity.tabLayout.setSelectedTabIndicatorColor(App.getColorOrDefault(ColorsFromApi.colorsel));
        activity.tabLayout.setBackgroundColor(App.getColorOrDefault(ColorsFromApi.colorbgup));
        activity.tabLayout.setTabTextColors(App.getColorOrDefault(ColorsFromApi.colorfnt1), App.getColorOrDefault(ColorsFromApi.colorfnt1));
    }

    /**
     * Takes the current UID's bookmarks whose load is neither disabled nor offline, in ascending
     * id order, and turns each into a page. A new adapter replaces the old one instead of the old
     * one being updated, and the previous tab index is reapplied afterwards.
     */
    static void refreshBookmarkPages(MainActivity activity) {
        List<Bookmark> bookmarks = SQLite.select()
                .from(Bookmark.class)
                .where(Bookmark_Table.UID.eq(App.getUID()))
                .and(Bookmark_Table.load.notEq("disabled"))
                .and(Bookmark_Table.load.notEq("offline"))
                .orderBy(Bookmark_Table.id.asc())
                .queryList();
        // Read before the adapter is replaced, so that the old position can be restored once the
        // new pages exist.
        int currentFragment = activity.viewPager.getCurrentItem();
        List<CollectionPagerAdapter.FragmentName> newNames = new ArrayList<>();
        for (Bookmark bookmark : bookmarks) {
            newNames.add(new CollectionPagerAdapter.FragmentName(bookmark));
        }
        // The new adapter is stored in activity.pagerAdapter, replacing the previous one, and it
        // receives the bookmark names only through refresh after it is attached.
        activity.pagerAdapter = new CollectionPagerAdapter(activity.getSupportFragmentManager());
        activity.viewPager.setAdapter(activity.pagerAdapter);
        activity.pagerAdapter.notifyDataSetChanged();
        activity.pagerAdapter.refresh(newNames);
        // Restores the previous tab index when the new list still has that index, otherwise goes
        // to the first tab.
        if (newNames.size() > currentFragment) {
            // Example: index 3 with five new pages stays on 3; index 3 with three pages (0 to 2)
            // falls through to 0.
            activity.viewPager.setCurrentItem(currentFragment);
        } else {
            activity.viewPager.setCurrentItem(0);
        }
        activity.pagerAdapter.notifyDataSetChanged();
    }
}
