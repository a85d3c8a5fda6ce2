/*
 * Screen that only hosts VideoResourceFragment in R.id.container.
 */
package com.garrodex.wkDownloader.SearchVideo;

import android.os.Bundle;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.SearchVideo.fragment.VideoResourceFragment;
import com.garrodex.wkDownloader.databinding.ActivityVideoResourceBinding;
import com.ralverel.simple.base.BaseActivity;

/** 找影视: hosts the video source search. */
public class VideoResourceActivity extends BaseActivity<ActivityVideoResourceBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // On recreation the fragment manager restores the existing fragment, so adding one here
        // again would stack a second.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new VideoResourceFragment()).commitNow();
        }
    }
}
