/*
 * Keeps one fragment per bottom tab and switches between them with hide and show instead of
 * replacing, so each tab keeps its state while another is visible. A tab selection goes through
 * tabFragment, which creates fragments lazily, into startFragmentAdd, which records the visible
 * one in current. The two home fragments are public static fields, and onCreate clears them
 * together with any restored container fragments, so a recreated activity builds fresh ones. Key
 * presses reach the visible fragment first when it is a BaseFragment.
 */
package com.garrodex.wkDownloader;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garrodex.wkDownloader.fragment.BaseFragment;
import com.garrodex.wkDownloader.fragment.HomeFragment;
import com.garrodex.wkDownloader.fragment.HomeFragmentV2;
import com.garrodex.wkDownloader.fragment.downloadFragment.DownloadFragment;
import com.garrodex.wkDownloader.fragment.MeFragment;
import com.garrodex.wkDownloader.tool.fragment.HomeTwoFragmentV2;
import com.garrodex.wkDownloader.utils.SettingUtils;
import com.garrodex.wkDownloader.utils.UpdateChecker;

/**
 * The launcher: the bottom tabs 首页 / 工具 / 下载 / 我的, each a fragment kept alive and shown or hidden. The home
 * tab shows HomeFragment or HomeFragmentV2, as the setting home_fragment_type says (1: V2).
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Set in onCreate to the newest activity; getInstance returns null before the first onCreate.
     */
    private static MainActivity instance;
    public static HomeFragment homeFragment;
    public static HomeFragmentV2 homeFragmentV2;
    private Fragment current;
    private HomeTwoFragmentV2 toolFragment;
    private DownloadFragment downloadFragment;
    private MeFragment meFragment;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        homeFragment = null; // fragments of an earlier MainActivity belong to its fragment manager
        homeFragmentV2 = null;
        setContentView(R.layout.activity_main);
        if (savedInstanceState != null) {
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                // After recreation the fragment manager restores the old tab fragments into the
                // container, while the fields tracking them start null, so without this removal a
                // second copy would be added over each one.
                if (f.getId() == R.id.container) restored.remove(f);
            }
            // commitNow finishes the removal before the first tab is added below.
            restored.commitNow();
        }
        BottomNavigationView nav = findViewById(R.id.nav);
        nav.setOnItemSelectedListener(item -> {
            Fragment tab = tabFragment(item.getItemId());
            // Returning false tells the navigation not to select an item that has no screen.
            if (tab == null) return false;
            startFragmentAdd(tab);
            return true;
        });
        startFragmentAdd(tabFragment(R.id.tab_home));
        UpdateChecker.check(this);
    }

    /** The fragment of a tab; null for a tab whose screen is not in this build yet. */
    private Fragment tabFragment(int tabId) {
        if (tabId == R.id.tab_home) {
            // Read on every home selection, so a changed setting switches the home screen the next
            // time the tab is chosen; the other home fragment, if it was added, just stays hidden.
            if (SettingUtils.getIntSetting("home_fragment_type", 0) == 1) {
                if (homeFragmentV2 == null) homeFragmentV2 = new HomeFragmentV2();
                return homeFragmentV2;
            }
            if (homeFragment == null) homeFragment = new HomeFragment();
            return homeFragment;
        }
        if (tabId == R.id.tab_tool) {
            if (toolFragment == null) toolFragment = HomeTwoFragmentV2.newInstance();
            return toolFragment;
        }
        if (tabId == R.id.tab_download) {
            if (downloadFragment == null) downloadFragment = new DownloadFragment();
            return downloadFragment;
        }
        if (tabId == R.id.tab_me) {
            if (meFragment == null) meFragment = new MeFragment();
            return meFragment;
        }
        return null;
    }

    /** Shows the fragment in the tab area, adding it the first time, and hides the one shown before. */
    public void startFragmentAdd(Fragment fragment) {
        // Reselecting the visible tab does nothing, which also keeps the same fragment from being
        // added twice.
        if (fragment == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) transaction.hide(current);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.container, fragment);
        }
        // commitNow applies the change at once, so isAdded is already true on the next call and
        // current matches the screen.
        transaction.commitNow();
        current = fragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A fragment that returns true consumes the key, for example Back; otherwise the
        // activity's default handling runs.
        if (current instanceof BaseFragment && ((BaseFragment) current).onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
