/*
 * Shows the starred tools in a single fragment under a toolbar whose back arrow closes the screen;
 * other code opens the screen through start.
 */
package com.garrodex.wkDownloader.tool.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.databinding.ActivityFavoriteToolsBinding
import com.garrodex.wkDownloader.tool.fragment.FavoriteToolsFragment
import com.ralverel.simple.base.BaseActivity

/** 我的收藏: the favourite tools (FavoriteToolsFragment) under a toolbar. */
class FavoriteToolsActivity : BaseActivity<ActivityFavoriteToolsBinding>() {

    override fun initActivity(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { finish() }
        // A non-null state means the fragment manager has already restored the earlier fragment
        // into the container, so adding one here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, FavoriteToolsFragment.newInstance())
                .commit()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FavoriteToolsActivity::class.java))
        }
    }
}
