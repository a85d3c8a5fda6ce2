package com.garrodex.wkDownloader.config;

import android.os.Environment;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.app.App;

/** Where the tools save their files: folders under <shared storage>/<app name>/. */
public class LocalConfig {
    /**
     * The path is fixed at class load, so App.getContext() must already be usable when this class
     * is first touched.
     */
    private static final String APP_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
            + App.getContext().getString(R.string.app_name) + "/";
    /** The 八字命理 tool's files. */
    public static final String NUMEROLOGY_SAVE_PATH = APP_DIR + "八字命理/";
    /** The 姻缘测试 tool's reports. */
    public static final String MARRIAGE_SAVE_PATH = APP_DIR + "姻缘测试/";
    /** Mind maps and AI posters exported as PNG or SVG. */
    public static final String POSTER_SAVE_AIPPT_PATH = APP_DIR + "AIPPT/";
}
