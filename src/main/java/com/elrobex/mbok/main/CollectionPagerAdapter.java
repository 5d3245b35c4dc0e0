/*
 * Feeds a ViewPager with one CustomFragment page per bookmark entry, using each entry's id to
 * build the page and its name as the tab title. The entry list is swapped or cleared from outside,
 * and positions index straight into it.
 */
package com.elrobex.mbok.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.elrobex.mbok.db.model.bookmark.Bookmark;

import java.util.ArrayList;
import java.util.List;

public class CollectionPagerAdapter extends FragmentStatePagerAdapter {

    private List<FragmentName> fragments = new ArrayList<>();

    public CollectionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        return CustomFragment.newInstance(fragments.get(i).id);
    }

    public void refresh(List<FragmentName> fragments) {
        // Keeps the caller's list by reference and does not notify the pager of the change.
        this.fragments = fragments;
    }

    public void removeAll() {
        fragments.clear();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).name;
    }

    public static class FragmentName {
        public final int id;
        public final String name;

        /**
         * Copies only the bookmark's id and name, so later changes to the Bookmark do not reach
         * the tab.
         */
        FragmentName(Bookmark bookmark) {
            this.id = bookmark.getId();
            this.name = bookmark.getName();
        }
    }
}
