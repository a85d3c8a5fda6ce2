/*
 * Hosts MaterialSniffingFragment in the R.id.fragmen container.
 */
package com.garrodex.wkDownloader.video_analysis

import android.os.Bundle

import com.ralverel.simple.base.BaseActivity
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.databinding.ActivityMaterialSniffingBinding

class MaterialSniffingActivity : BaseActivity<ActivityMaterialSniffingBinding>() {
    override fun initActivity(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the existing fragment, so a fresh one is
        // only added on first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmen, MaterialSniffingFragment()).commit()
        }
    }
}
