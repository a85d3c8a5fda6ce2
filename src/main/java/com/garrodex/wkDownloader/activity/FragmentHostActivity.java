/*
 * Hosts the single fragment a subclass creates in R.id.container; the fragment brings its own
 * title bar.
 */
package com.garrodex.wkDownloader.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.garrodex.wkDownloader.R;

/** A screen that shows one fragment (which brings its own title bar). */
abstract class FragmentHostActivity extends AppCompatActivity {

    /**
     * Called only on the activity's first creation, never on recreation.
     */
    abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            // commitNow attaches the fragment before onCreate returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, createFragment()).commitNow();
        }
    }
}
