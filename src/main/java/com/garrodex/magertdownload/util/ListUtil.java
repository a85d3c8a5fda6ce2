package com.garrodex.magertdownload.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtil {
    /** A new list with the same elements. */
    public static <T> List<T> copyList(List<T> list) {
        // Shallow copy: the elements are shared, and a null list throws.
        return new ArrayList<>(list);
    }
}
