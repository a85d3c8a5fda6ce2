package com.garrodex.wkDownloader.click;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.activity.LookBelleActivity;
import com.garrodex.wkDownloader.aiPhotos.CompletionsImageEntrance;
import com.garrodex.wkDownloader.ai_doc.activity.MarkmapActivity;
import com.garrodex.wkDownloader.ai_file.AiFileEntranceHomeFragment;
import com.garrodex.wkDownloader.aitool.activity.AiImageDisposeActivity;
import com.garrodex.wkDownloader.aitool.activity.AiToolHostActivity;
import com.garrodex.wkDownloader.aitool.fragment.AiImageErasureFragment;
import com.garrodex.wkDownloader.aitool.fragment.AiImageMattingFragment;
import com.garrodex.wkDownloader.aitool.helper.InputHelper;
import com.garrodex.wkDownloader.audio.AudioQuTouWeiActivity;
import com.garrodex.wkDownloader.objectRecognition.DetectFragment;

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
            case "万物识别":
                AiToolHostActivity.start(context, DetectFragment.class, name, true);
                break;
            case "智能抠图":
            case "AI智能在线抠图2.0":
                AiToolHostActivity.start(context, AiImageMattingFragment.class, name);
                break;
            case "擦除水印":
            case "AI擦除水印":
                AiToolHostActivity.start(context, AiImageErasureFragment.class, name);
                break;
            case "图像无损放大":
            case "AI图像无损放大":
                AiImageDisposeActivity.start(context, "图像无损放大");
                break;
            case "拍照解题":
                if (context instanceof AppCompatActivity) {
                    CompletionsImageEntrance.start((AppCompatActivity) context, "请解答图片中的题目，并给出解题步骤");
                }
                break;
            case "生成脑图":
                InputHelper.show(context, name, "请输入Markdown内容", "", text ->
                        context.startActivity(new Intent(context, MarkmapActivity.class).putExtra("text", text)));
                break;
            case "找文档":
                AiToolHostActivity.start(context, AiFileEntranceHomeFragment.class, "文档工具");
                break;
            case "音频批量去头尾":
                start(context, AudioQuTouWeiActivity.class);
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
