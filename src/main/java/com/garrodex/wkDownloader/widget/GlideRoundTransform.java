package com.garrodex.wkDownloader.widget;

import com.garrodex.wkDownloader.app.App;

/** Glide transform: centre-crop with rounded corners of the given dp. */
public class GlideRoundTransform extends com.garrodex.wkDownloader.searchMusic.GlideRoundTransform {
    public GlideRoundTransform(int dp) {
        // Uses the application context, so callers need no context of their own.
        super(App.getContext(), dp);
    }
}
