package com.garrodex.wkDownloader.SearchVideo;

import android.text.Html;

/** The text of an HTML fragment, without its tags and entities. */
public class DelTagsUtils {

    public static String getTextFromHtml(String html) {
        // null gives "". trim drops the line breaks that block tags leave at the ends.
        return html == null ? "" : Html.fromHtml(html).toString().trim();
    }
}
