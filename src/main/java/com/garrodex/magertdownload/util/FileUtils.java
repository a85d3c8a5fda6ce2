package com.garrodex.magertdownload.util;

import java.io.File;

public class FileUtils {
    public static boolean isExists(String path) {
        return path != null && new File(path).exists();
    }

    /** The file called name in dir or in a folder below it (the engine lays torrents out in folders); null if none. */
    public static String getFilePath(String dir, String name) {
        File file = new File(dir, name);
        // Only a regular file matches; a directory called name does not.
        if (file.isFile()) return file.getAbsolutePath();
        File[] children = new File(dir).listFiles(File::isDirectory);
        // listFiles returns null for a missing or unreadable dir, which ends the search down that
        // branch.
        if (children == null) return null;
        for (File child : children) {
            String found = getFilePath(child.getPath(), name);
            if (found != null) return found;
        }
        return null;
    }
}
