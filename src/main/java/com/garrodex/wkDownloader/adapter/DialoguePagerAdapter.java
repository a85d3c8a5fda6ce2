/*
 * Keeps fragments and titles in two parallel lists, where index i of each belongs to the same
 * page. addFragment is the only writer and keeps both lists the same length.
 */
package com.garrodex.wkDownloader.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pages of fragments with their tab titles, in the order they are added. */
public class DialoguePagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<CharSequence> titles = new ArrayList<>();

    public DialoguePagerAdapter(FragmentManager fm) {
        // Only the page on screen reaches RESUMED; the other pages stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(Fragment fragment, CharSequence title) {
        fragments.add(fragment);
        titles.add(title);
        // Tells the ViewPager the count changed; without it a page added later would not appear.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
