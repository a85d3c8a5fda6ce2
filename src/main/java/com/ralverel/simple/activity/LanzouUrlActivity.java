/*
 * Passes the share link to ParseWebViewKt and shows the direct link or the error it reports. The
 * action returns a progress message at once, and the parser's callbacks later replace it through
 * show, which posts to the main thread.
 */
package com.ralverel.simple.activity;

import android.os.Handler;
import android.text.InputType;
import android.os.Looper;

import com.garrodex.appupdate.util.ParseWebViewKt;

import kotlin.Unit;

/** 蓝奏云直链提取: the share link's direct download link, resolved by the app's Lanzou parser page. */
public class LanzouUrlActivity extends TextToolActivity {
    /**
     * Posting through this handler lets the callbacks update the view whichever thread they run
     * on.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    protected String title() {
        return "蓝奏云直链提取";
    }

    @Override
    protected void initTool() {
        setHint("请输入蓝奏云分享链接", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        action(binding.button2, "提取直链", input -> {
            // Only input starting with http is passed on; anything else throws and ends the
            // action.
            if (!input.trim().startsWith("http")) throw new IllegalArgumentException("not a link");
            ParseWebViewKt parser = new ParseWebViewKt(context);
            parser.setOnSuccess(url -> show(url));
            parser.setOnError(error -> show("提取失败：" + error));
            parser.paresLink(input.trim());
            return "正在提取...";
        }, "请输入正确的链接");
    }

    private Unit show(String text) {
        main.post(() -> binding.textview.setText(text));
        // The callbacks are Kotlin functions returning Unit, so the Java lambda must return
        // Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
