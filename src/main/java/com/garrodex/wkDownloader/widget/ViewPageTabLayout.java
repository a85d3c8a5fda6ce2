package com.garrodex.wkDownloader.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The tabs over a ViewPager (setupWithViewPager): one tab a page, named by the page title.
 */
public class ViewPageTabLayout extends TabLayout {

    /**
     * Adds nothing to TabLayout; the tabs come from the pager's page titles once set up with it.
     */
    public ViewPageTabLayout(Context context) {
        super(context);
    }

    public ViewPageTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
