package com.garrodex.wkDownloader.config;

import android.os.Environment;

/**
 * Folders on the shared storage where the app saves what it makes.
 */
public class LocalConfig {
    private static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/资源大师/";
    /** Mind maps and AI posters exported as PNG or SVG. */
    public static final String POSTER_SAVE_AIPPT_PATH = ROOT + "AIPPT/";
}
