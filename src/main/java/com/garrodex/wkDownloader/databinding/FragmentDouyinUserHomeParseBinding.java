/*
 * Extends the parse-form binding with a toolbar: the superclass constructor first resolves the
 * form views from the same root, then this class looks up its toolbar. inflate uses
 * fragment_douyin_user_home_parse, so that layout must carry the form's ids for those inherited
 * fields to be non-null.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import com.garrodex.wkDownloader.R;
import com.google.android.material.appbar.MaterialToolbar;

/** The views of res/layout/fragment_douyin_user_home_parse.xml: a title bar over the parse form. */
public final class FragmentDouyinUserHomeParseBinding extends FragmentMaterialGetBinding {
    public final MaterialToolbar toolbar;

    private FragmentDouyinUserHomeParseBinding(View root) {
        super(root);
        toolbar = root.findViewById(R.id.toolbar);
    }

    @NonNull
    public static FragmentDouyinUserHomeParseBinding inflate(@NonNull LayoutInflater inflater) {
        return new FragmentDouyinUserHomeParseBinding(inflater.inflate(R.layout.fragment_douyin_user_home_parse, null, false));
    }
}
