/*
 * Turns numeric strings into numbers, compares strings with null handling, and resolves a content
 * Uri to a file path through MediaStore queries. getRealPathFromUri checks whether the Uri is a
 * document Uri and hands it to one of two query routines. Each routine reads the DATA column of
 * the first row it finds.
 */
package com.tools.aplayer.utils;

import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Global common string processing methods.
 */
public class StringUtil {

    /**
     * Input is lowercased first, so an "0x" or "0X" prefix switches to base 16 and anything else
     * parses as decimal; for example "0X1F" becomes "1f" and yields 31. Text that does not parse
     * in the chosen base throws NumberFormatException.
     */
    public static long StringToLong(String value) {
        value = value.toLowerCase();
        int redix = 10;
        if ( value.startsWith("0x") )
        {
            redix = 16;
            value = value.substring(2);
        }
        return Long.valueOf(Long.parseLong(value, redix));
    }

    /**
     * Parses as a long, then keeps only the low 32 bits, so "0x100000001" gives 1.
     */
    public static int StringToInt(String value) {
        return Long.valueOf(StringToLong(value)).intValue();
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        // Two nulls count as equal, and exactly one null counts as unequal; otherwise the strings
        // are compared ignoring case.
        if (a == null && b == null) {
            return true;
        } else if (a == null && b != null) {
            return false;
        } else if (a != null && b == null) {
            return false;
        }
        return a.equalsIgnoreCase(b);
    }

    /**
     * Convert uri information to file path.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        // Non-document Uris are queried directly; document Uris go through their document id.
        if (!DocumentsContract.isDocumentUri(context, contentUri)) {
            return getRealPathFromUri_BelowApi11(context, contentUri);
        }
        return getRealPathFromUri_AboveApi19(context, contentUri);
    }

    private static String getRealPathFromUri_BelowApi11(Context context, Uri contentUri) {
        String[] column = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().
                query(contentUri, column, null, null, null);
        String filePath = null;
        if (cursor != null) {
            cursor.moveToFirst();
            filePath = cursor.getString(cursor.getColumnIndex(column[0]));
            cursor.close();
        }
        return filePath;
    }

    private static String getRealPathFromUri_AboveApi19(Context context, Uri uri) {
        String id = DocumentsContract.getDocumentId(uri);
        // A document id such as "image:42" gives the media id "42"; an id without a colon is used
        // whole.
        String[] split = id.split(":");
        if (split == null) return null;
        String mediaId = split.length>1?split[1]:split[0];

        String[] projection = new String[]{MediaStore.Images.Media.DATA};
        // Matches the media id against the _ID column of the external images table.
        String where = MediaStore.Images.Media._ID + "=?";
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, where, new String[]{mediaId}, null);
        int columnIndex = cursor.getColumnIndex(projection[0]);
        String picturePath = null;

        if (cursor.moveToFirst()) {
            picturePath = cursor.getString(columnIndex);
        }
        cursor.close();
        return picturePath;
    }

    private static String getRealPathFromUri_Api11To18(Context context, Uri contentUri) {
        String[] proj = new String[]{MediaStore.Images.Media.DATA};
        String result = null;

        CursorLoader cursorLoader = new CursorLoader(
                context,
                contentUri, proj, null, null, null);
        // loadInBackground runs the query on the calling thread.
        Cursor cursor = cursorLoader.loadInBackground();

        if (cursor != null) {
            cursor.moveToFirst();
            int column_index =
                    cursor.getColumnIndex(proj[0]);
            result = cursor.getString(column_index);
            cursor.close();
        }
        return result;
    }
}
