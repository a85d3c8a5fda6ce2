/*
 * Switches among fragments in one container by hiding and showing rather than replacing, so each
 * keeps its view and state. attach adds one tab per fragment, commits all fragments in one
 * transaction, then registers a listener that shows the selected fragment and hides the others.
 * titles needs at least as many entries as fragments.
 */
package com.ralverel.simple.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

/** Pages under tabs: every fragment is added to the container at once (so each has its view), the selected one shown. */
public class TabFragments {

    public static void attach(FragmentActivity activity, TabLayout tab, int containerId, String[] titles, Fragment[] fragments) {
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tab.addTab(tab.newTab().setText(titles[i]));
            transaction.add(containerId, fragments[i]);
            // Only the first fragment starts visible, matching the tab TabLayout selects on the
            // first addTab. That selection happens before the listener below is registered, so it
            // would not show or hide anything.
            if (i > 0) transaction.hide(fragments[i]);
        }
        // commitNow applies the additions synchronously, so all fragments are in place before any
        // tab switch.
        transaction.commitNow();
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab selected) {
                FragmentTransaction show = manager.beginTransaction();
                for (int i = 0; i < fragments.length; i++) {
                    // Every fragment is visited, so exactly the selected one is visible after the
                    // commit.
                    if (i == selected.getPosition()) show.show(fragments[i]);
                    else show.hide(fragments[i]);
                }
                show.commitNow();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab unselected) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab reselected) {
            }
        });
    }
}
