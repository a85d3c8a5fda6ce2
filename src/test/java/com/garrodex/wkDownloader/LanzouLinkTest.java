/*
 * Follows 蓝奏云直链提取 from a menu item to LanzouUrlActivity and drives its binding. An input that is
 * not a link is rejected in the text view. A valid link loads the parser page in a recording
 * WebView. The test then plays that page's script: it takes the JavaScript interface registered as
 * "app", fetches the target through its ajax, and reports success and then an error, checking
 * after each that the screen shows the result.
 */
package com.garrodex.wkDownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garrodex.appupdate.util.ParseWebViewKt;
import com.garrodex.wkDownloader.click.ItemOnClick2;
import com.ralverel.simple.activity.LanzouUrlActivity;
import com.ralverel.simple.databinding.ActivityBase64Binding;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 蓝奏云直链提取: a share link resolved by the parser page the update uses (its script played as in UpdateTest). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = UpdateTest.RecordingWebView.class)
public class LanzouLinkTest {

    @Test
    public void aShareLinkGivesItsDirectLinkAndABadLinkIsTold() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ItemOnClick2.item starts the activity, whose intent is then used to build it.
        ItemOnClick2.item(main, "蓝奏云直链提取", null);
        Intent started = shadowOf(main).getNextStartedActivity();
        ActivityBase64Binding b = Robolectric.buildActivity(LanzouUrlActivity.class, started).setup().get().getBinding();
        b.textInputEditText.setText("lanzou");
        b.button2.performClick();
        // Text that is not a link is answered in the text view, and nothing is loaded.
        assertEquals("请输入正确的链接", b.textview.getText().toString());

        // The link has spaces around it; the target read back below has none, so the input is
        // trimmed.
        b.textInputEditText.setText(" http://api.update-service.example/s/2_0_0_lz ");
        b.button2.performClick();
        assertEquals("正在提取...", b.textview.getText().toString());
        // This is the last recording WebView that loaded the parser page, and the interface it
        // registered under the name "app".
        ParseWebViewKt parser = (ParseWebViewKt) shadowOf(UpdateTest.RecordingWebView.last("https://company.example/page/lanzous.html"))
                .getJavascriptInterface("app");
        assertEquals("http://api.update-service.example/s/2_0_0_lz", parser.getTarget());
        // ajax takes a JSON request and answers JSON whose body is the share page; the first .apk
        // href in it is the direct link.
        String answer = parser.ajax(new JSONObject().put("method", "GET").put("url", parser.getTarget()).toString());
        Matcher link = Pattern.compile("href=\"([^\"]+\\.apk)\"").matcher(new JSONObject(answer).getString("body"));
        assertTrue(link.find());
        parser.success(link.group(1));
        // The callback's work is posted, so a settle is needed before the text view changes.
        HomeTabTest.settle(100);
        assertEquals(link.group(1), b.textview.getText().toString());
        parser.error("no file");
        HomeTabTest.settle(100);
        // An error is shown after the 提取失败： prefix.
        assertEquals("提取失败：no file", b.textview.getText().toString());
    }
}
