/*
 * Builds a search screen that sends one typed keyword to every source in titles at once, with one
 * tab and one MovieSearchFragment per source. initActivity wires everything in one pass: window
 * styling, toolbar, floating-button insets, collapsing-header behaviour and input error handling.
 * Pressing the floating button checks the text, then rebuilds the pager from scratch, so each
 * search replaces the previous fragments and tabs. The fragments and titles lists are shared by
 * the click handler and the tab mediator, which reads titles by page position.
 */
package com.garrodex.wkDownloader.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.adapter.ViewPager2Adapter;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityMovieSearchBinding;
import com.ralverel.simple.utils.TextInputLayoutUtils;
import com.ralverel.simple.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MovieSearchActivity extends BaseActivity<ActivityMovieSearchBinding> {

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Each entry joins a tab label and a source base URL with "|". The same string feeds both the
     * fragment's url argument and the tab text through Utils.JieQu.
     */
    private List<String> titles = new ArrayList<>();

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        TextInputLayoutUtils.setIconViewPadding(binding.textInputLayout);
        binding.toolbar.setTitle("影视搜索");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
        // Runs again whenever window insets change. It keeps a 20 dp margin on every side and adds
        // the bottom system inset: where 20 dp is 60 px and the inset is 48 px, the bottom margin
        // becomes 108 px.
        ViewUtils.doOnApplyWindowInsets(binding.fab, ((v, insets, initialState) -> {
            ((CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams()).setMargins(
                    (int) ViewUtils.dpToPx(context, 20),
                    (int) ViewUtils.dpToPx(context, 20),
                    (int) ViewUtils.dpToPx(context, 20),
                    (int) ViewUtils.dpToPx(context, 20) + insets.getSystemWindowInsetBottom());
            return insets;
        }));
        binding.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener)
                (appBarLayout, verticalOffset) -> {
                    // The offset goes negative while the header collapses, so its absolute value
                    // is compared. From 90 px of collapse on, the input is INVISIBLE, which keeps
                    // its space in the layout.
                    if (Math.abs(verticalOffset) >= 90) {
                        //隐藏搜索框
                        binding.textInputLayout.setVisibility(View.INVISIBLE);
                    } else {
                        //全部展开
                        binding.textInputLayout.setVisibility(View.VISIBLE);
                    }
                });
        titles.add("量子|https://cj.lziapi.com/api.php/provide/vod/");
        titles.add("非凡|http://www.ffzy.tv/api.php/provide/vod/");
        titles.add("新浪|https://api.xinlangapi.com/xinlangapi.php/provide/vod/");
        titles.add("49|https://49zyw.com/api.php/provide/vod/");
        titles.add("索尼|https://suoniapi.com/api.php/provide/vod/");
        titles.add("夸克|http://kuakezy1.com/api.php/provide/vod/");
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the empty-input error raised by the button handler.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.fab.setOnClickListener(view -> {
            if (TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError("输入不能为空");
            } else {
                // When Utils.isVPNConnected reports true, the click does nothing: no search and no
                // message.
                if (!Utils.isVPNConnected(context)) {
                    Utils.hideSoftInput(context, view);
                    // Detaching first means the pager no longer serves pages from the old adapter
                    // while the fragments list it was given is cleared and refilled.
                    binding.viewpager.setAdapter(null);
                    fragments.clear();
                    for (int i = 0; i < titles.size(); i++) {
                        Bundle args = new Bundle();
                        args.putString("url", Utils.JieQu(context, titles.get(i), "|", ""));
                        args.putString("string", String.valueOf(binding.textInputEditText.getText()));
                        MovieSearchFragment fragment = new MovieSearchFragment();
                        fragment.setArguments(args);
                        fragments.add(fragment);
                    }
                    ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(MovieSearchActivity.this, fragments);
                    // Keeps up to two pages on each side of the current one alive, so neighbouring
                    // sources are created and start loading before their tab is selected.
                    binding.viewpager.setOffscreenPageLimit(2);
                    binding.viewpager.setAdapter(viewPager2Adapter);
                    new TabLayoutMediator(binding.tab, binding.viewpager, (tab, position) -> tab.setText(Utils.JieQu(context, titles.get(position), "", "|"))).attach();
                }
            }
        });
    }
}
