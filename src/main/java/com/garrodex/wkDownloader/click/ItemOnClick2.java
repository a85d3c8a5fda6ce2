package com.garrodex.wkDownloader.click;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.activity.LookBelleActivity;
import com.garrodex.wkDownloader.SearchVideo.VideoResourceActivity;
import com.garrodex.wkDownloader.fragment.MovieSearchActivity;
import com.garrodex.wkDownloader.searchMagnet.activity.SearchMagnetActivity;

/**
 * Opens the screen of a tool by its title, as the home tab and the tools tab name it.
 */
public class ItemOnClick2 {

    public static void item(Context context, String name, View view) {
        switch (name) {
            case "美女看看":
                start(context, LookBelleActivity.class);
                break;
            case "GIF表情包":
                BrowserActivity.openUrl(context, "https://m.soogif.com/index");
                break;
            case "Emoji表情包":
                BrowserActivity.openUrl(context, "https://emoji6.com/emojiall/");
                break;
            case "找磁力":
                start(context, SearchMagnetActivity.class);
                break;
            case "找影视":
                start(context, VideoResourceActivity.class);
                break;
            case "影视搜索":
                start(context, MovieSearchActivity.class);
                break;
            default:
                Log.w("ItemOnClick2", "no screen for " + name);
        }
    }

    private static void start(Context context, Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
