/*
 * Hosts two pages in a tabbed ViewPager and sends every search through search(): the keyboard's
 * search or Enter key, the search button, and an AppEvent posted on the default EventBus. search()
 * checks the key, hides the keyboard, switches to page 1 and passes the key to the one result
 * fragment held in mResultFragment. The activity registers on the bus in onCreate and unregisters
 * in onDestroy, so events arrive only while it lives.
 */
package com.garrodex.wkDownloader.searchLanzy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.BaseActivity;
import com.garrodex.wkDownloader.adapter.DynamicFragmentAdapter;
import com.garrodex.wkDownloader.searchLanzy.AppEvent;
import com.garrodex.wkDownloader.searchLanzy.fragment.SelectedFragment;
import com.garrodex.wkDownloader.searchLanzy.fragment.VxatAppFragment;
import com.garrodex.wkDownloader.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Arrays;
import java.util.List;

/**
 * 找蓝奏云: the 精选 page (selected lists and tags) and the 搜索 page, which shows the apps found for the keyword
 * typed here or the tag tapped on 精选.
 */
public class SearchLanzyActivity extends BaseActivity {
    private EditText mEdit;
    private ViewPager mViewPager;
    /**
     * Created with the activity and placed at page index 1, so search() can address the exact
     * fragment the adapter shows without looking it up.
     */
    private final VxatAppFragment mResultFragment = VxatAppFragment.newInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_lanzy);
        titleBar(R.id.toolbar);
        findViewById(R.id.fanhui).setOnClickListener(v -> finish());
        mEdit = findViewById(R.id.edit);
        mEdit.setOnEditorActionListener((v, actionId, event) -> {
            // An Enter key can come with any action id; only its ACTION_DOWN counts, so one press
            // does not search twice, once for down and once for up.
            boolean enter = event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            if (actionId != EditorInfo.IME_ACTION_SEARCH && !enter) return false;
            search(mEdit.getText().toString());
            return true;
        });
        findViewById(R.id.search).setOnClickListener(v -> search(mEdit.getText().toString()));

        // Order matters: index 0 is 精选 and index 1 is the results page that setCurrentItem(1) in
        // search() selects, and the titles added below follow the same order.
        List<Fragment> pages = Arrays.asList(SelectedFragment.newInstance(), mResultFragment);
        DynamicFragmentAdapter adapter = new DynamicFragmentAdapter(getSupportFragmentManager(), pages);
        adapter.addTitle("精选");
        adapter.addTitle("搜索");
        mViewPager = findViewById(R.id.viewpager);
        mViewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(mViewPager);
        // Registered last, after mEdit and mViewPager are set, because onAppEvent uses both.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onAppEvent(AppEvent event) {
        // The tapped tag is put into the box first, so the box and the shown results stay in step.
        mEdit.setText(event.key);
        search(event.key);
    }

    private void search(String key) {
        // A null or empty key only shows a toast; the current page and results stay as they were.
        if (TextUtils.isEmpty(key)) {
            Toast("请输入关键字");
            return;
        }
        Utils.hideKeyboard(mEdit);
        mViewPager.setCurrentItem(1);
        mResultFragment.onMessageEvent(key);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
