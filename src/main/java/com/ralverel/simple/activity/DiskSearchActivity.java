/*
 * Sends one keyword to three search fragments shown as tabs. The fragments are made once and
 * attached with TabFragments. The keyboard's search action passes the trimmed keyword to each
 * fragment's refresh method, so all tabs hold results for the same keyword.
 */
package com.ralverel.simple.activity;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivitySniffBinding;
import com.ralverel.simple.fragment.PanFourFragment;
import com.ralverel.simple.fragment.PanThreeFragment;
import com.ralverel.simple.fragment.PanTwoFragment;
import com.ralverel.simple.utils.TabFragments;

/**
 * 网盘搜索: the keyword typed in searchEdit is searched on the three cloud-disk sites at once, each site's results
 * under its tab (PanTwo/Three/FourFragment), on the address-and-tabs layout of 资源嗅探.
 */
public class DiskSearchActivity extends BaseActivity<ActivitySniffBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        binding.toolbar.setTitle("网盘搜索");
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.searchEdit.setHint("输入关键词搜索网盘资源");
        binding.searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        PanTwoFragment two = new PanTwoFragment();
        PanThreeFragment three = new PanThreeFragment();
        PanFourFragment four = new PanFourFragment();
        TabFragments.attach(this, binding.tab, binding.container.getId(), new String[]{"猫狸云盘", "兄弟盘", "爱盘搜"},
                new Fragment[]{two, three, four});
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false and keep their default handling, while the search
            // action is always consumed, even when only a toast is shown.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            String keyword = v.getText().toString().trim();
            if (keyword.isEmpty()) {
                Toast.makeText(this, "请输入关键词", Toast.LENGTH_SHORT).show();
            } else {
                two.refresh(keyword);
                three.refresh(keyword);
                four.refresh(keyword);
            }
            return true;
        });
    }
}
