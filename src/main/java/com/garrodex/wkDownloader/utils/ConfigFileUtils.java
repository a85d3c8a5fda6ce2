/*
 * Reads and writes single keys in a java.util.Properties file at a given path. Each read and each
 * write loads the whole file again. A write stores every key back with the one changed, so the
 * other keys in the file are kept.
 */
package com.garrodex.wkDownloader.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/** Values kept in a small key=value file (such as the daily download count beside the downloads). */
public class ConfigFileUtils {

    public static String getConfigFile(String path, String key, String def) {
        // def is returned when the file or the key is missing.
        return load(path).getProperty(key, def);
    }

    public static void saveConfigFile(String path, String key, String value) {
        Properties properties = load(path);
        properties.setProperty(key, value);
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // store rewrites the whole file, and Properties puts a timestamp comment line at the
            // top even though no comment text is passed.
            properties.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static Properties load(String path) {
        Properties properties = new Properties();
        // Any read failure, including a missing file, leaves an empty set, and the first save then
        // creates the file.
        try (InputStream in = new FileInputStream(path)) {
            properties.load(in);
        } catch (IOException ignored) {
            // no file yet: no values
        }
        return properties;
    }
}
