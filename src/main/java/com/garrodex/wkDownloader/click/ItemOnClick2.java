package com.garrodex.wkDownloader.click;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.activity.LookBelleActivity;
import com.garrodex.wkDownloader.tool.activity.AIDivinationsWebActivity;
import com.garrodex.wkDownloader.tool.activity.AIDreamWebActivity;
import com.garrodex.wkDownloader.tool.activity.AIMarriageWebActivity;
import com.garrodex.wkDownloader.tool.activity.AINamingWebActivity;
import com.garrodex.wkDownloader.tool.activity.AINumerologyWebActivity;
import com.garrodex.wkDownloader.tool.activity.AITarotCardWebActivity;
import com.garrodex.wkDownloader.tool.activity.NewMessageActivity;
import com.garrodex.wkDownloader.tool.activity.WhiteNoiseActivity;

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
            case "新闻资讯":
                start(context, NewMessageActivity.class);
                break;
            case "白噪音":
                start(context, WhiteNoiseActivity.class);
                break;
            case "梦境解读":
                AIDreamWebActivity.start(context);
                break;
            case "每日卜卦":
                AIDivinationsWebActivity.start(context);
                break;
            case "新生儿命名系统":
                AINamingWebActivity.start(context);
                break;
            case "八字命理分析":
                AINumerologyWebActivity.start(context);
                break;
            case "姻缘测试":
                AIMarriageWebActivity.start(context);
                break;
            case "塔罗牌抽取与解读":
                AITarotCardWebActivity.start(context);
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
