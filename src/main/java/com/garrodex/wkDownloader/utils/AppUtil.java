package com.garrodex.wkDownloader.utils;

import com.arialyy.aria.core.common.AbsEntity;

public class AppUtil {
    /** Whether an Aria task entity can be acted on: it exists and has been stored (has an id). */
    public static boolean chekEntityValid(AbsEntity entity) {
        // The null check comes first so getId is never called on null.
        return entity != null && entity.getId() != -1;
    }
}
