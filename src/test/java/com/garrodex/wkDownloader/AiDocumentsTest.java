/*
 * Drives the document tools screen and the mind-map screen from their launcher titles, using
 * AiTestSupport to open screens, answer pickers and fill dialogs. Each preview test goes through
 * previewed, which reads the address loaded by the first WebView child of the preview screen and
 * fetches that page over HTTP so the test can check its text. The mind-map test follows the asset
 * page load, the injected setContent call and an SVG export through the bottom menu, ending at the
 * file written in the configured poster folder.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.AiTestSupport.clickRow;
import static com.garrodex.wkDownloader.AiTestSupport.pick;
import static com.garrodex.wkDownloader.HomeTabTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.wkDownloader.ai_doc.activity.DocFilePreviewActivity;
import com.garrodex.wkDownloader.ai_doc.activity.MarkmapActivity;
import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.aitool.activity.AiToolHostActivity;
import com.garrodex.wkDownloader.click.ItemOnClick2;
import com.garrodex.wkDownloader.config.LocalConfig;
import com.kongzue.dialogx.dialogs.BottomMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Documents: the document tools and the preview of a file or a link; the mind map of a markdown text. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AiDocumentsTest {

    /** The page the preview shows, once it shows one, fetched from the preview service. */
    private static String previewed(DocFilePreviewActivity preview) throws Exception {
        ViewGroup web = preview.findViewById(R.id.webLayout);
        // The condition needs both a visible container and at least one child, because reading
        // child 0 before the WebView is added would throw.
        await(() -> web.getVisibility() == View.VISIBLE && web.getChildCount() > 0);
        String url = shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl();
        // Passing url as the message shows the actual address if the preview-service prefix check
        // fails.
        assertTrue(url, url.startsWith("https://doc-tools.example/preview/"));
        // The call blocks on the test thread, and the whole body is read into one string so
        // callers can search it with contains.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    @Test
    public void theDocumentToolsListTheirPdfToolsAndPreviewALink() throws Exception {
        AiToolHostActivity tools = AiTestSupport.open("找文档", AiToolHostActivity.class);
        RecyclerView convert = tools.findViewById(R.id.rvConvert);
        // Eight converters show at first, and tapping ll_more_convert grows the same adapter to
        // twelve.
        assertEquals(8, convert.getAdapter().getItemCount());
        tools.findViewById(R.id.ll_more_convert).performClick();
        assertEquals(12, convert.getAdapter().getItemCount());
        clickRow(convert, 4); // PDF转XML is not usable
        assertEquals("PDF转XML暂不可用", ShadowToast.getTextOfLatestToast());
        // peekNextStartedActivity returns null here, which proves the disabled converter only
        // toasted and launched nothing, without consuming the queue.
        assertNull(shadowOf(tools).peekNextStartedActivity());
        clickRow(convert, 2);
        // Row 2 opens the browser screen, and the converter's page arrives as the url extra.
        assertEquals("https://doc-tools.example/pdf-to-word", AiTestSupport.next(tools, BrowserActivity.class).getIntent().getStringExtra("url"));

        tools.findViewById(R.id.preview).performClick();
        // The preview button offers a bottom list, and the network-link choice leads to the input
        // dialog that input fills.
        AiTestSupport.choose("网络链接");
        AiTestSupport.input("https://doc-tools.example/pdf-to-word");
        // The fetched preview page must contain the linked page's title text.
        assertTrue(previewed(AiTestSupport.next(tools, DocFilePreviewActivity.class)).contains("PDF to word"));
    }

    @Test
    public void aLocalFileIsPreviewedAndAnEmptyLinkRefused() throws Exception {
        AiToolHostActivity tools = AiTestSupport.open("找文档", AiToolHostActivity.class);
        tools.findViewById(R.id.preview).performClick();
        AiTestSupport.choose("网络链接");
        AiTestSupport.input("");
        // An empty link is stopped by a toast before any preview screen starts.
        assertEquals("请输入文档链接", ShadowToast.getTextOfLatestToast());

        File notes = File.createTempFile("notes", ".txt");
        // The text has two lines, and the preview is checked for the second one, so the file's
        // contents must reach the preview, not just its name.
        Files.writeString(notes.toPath(), "第一章 总则\n第一条 为了规范管理，制定本办法。");
        tools.findViewById(R.id.preview).performClick();
        AiTestSupport.choose("本地文件");
        pick(tools, notes);
        assertTrue(previewed(AiTestSupport.next(tools, DocFilePreviewActivity.class)).contains("第一条 为了规范管理，制定本办法。"));
    }

    @Test
    public void aMindMapIsDrawnFromTheMarkdownAndExportedAsSvg() throws Exception {
        // Permission is granted first because the export later writes a file that this test reads
        // back.
        AiTestSupport.grantStorage();
        MainActivity main = AiTestSupport.main();
        ItemOnClick2.item(main, "生成脑图", null);
        // The markdown is wrapped in a code fence, and the setContent argument checked below keeps
        // only the inner text, with a leading and trailing newline left where the fence lines
        // were.
        AiTestSupport.input("```markdown\n# 学习计划\n## 数学\n```");
        MarkmapActivity map = AiTestSupport.next(main, MarkmapActivity.class);
        WebView web = map.findViewById(R.id.main);
        assertEquals("file:///android_asset/markmap/index.html", shadowOf(web).getLastLoadedUrl());
        // Robolectric does not run the page, so the client's onPageFinished is called by hand, and
        // that is what makes the app load the javascript: call.
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/markmap/index.html");
        // The doubled backslashes mean the newlines arrive escaped as \n inside the quoted
        // JavaScript string, so "\n# 学习计划\n## 数学\n" is passed as one literal.
        assertEquals("javascript:setContent(\"\\n# 学习计划\\n## 数学\\n\")", shadowOf(web).getLastLoadedUrl());

        Object page = shadowOf(web).getJavascriptInterface("app");
        // The bridge registered under app is held only as Object, so downloadSvg is found and
        // called by reflection with an SVG fragment.
        page.getClass().getMethod("downloadSvg", String.class).invoke(page, "<g><text>学习计划</text></g>");
        java.util.List<com.kongzue.dialogx.interfaces.BaseDialog> shown = com.kongzue.dialogx.interfaces.BaseDialog.getRunningDialogList();
        // The export menu is taken as the last entry of DialogX's running dialog list.
        BottomMenu menu = (BottomMenu) shown.get(shown.size() - 1);
        assertEquals("[保存为PNG图片, 保存为SVG图片]", menu.getMenuList().toString());
        // Calling the listener with the label and index 1 selects the SVG branch directly, without
        // touch handling.
        menu.getOnMenuItemClickListener().onClick(menu, "保存为SVG图片", 1);
        // The save ends by showing a system dialog, and the test waits on that dialog rather than
        // on the file.
        await(() -> ShadowDialog.getLatestDialog().isShowing());
        File[] saved = new File(LocalConfig.POSTER_SAVE_AIPPT_PATH).listFiles((d, n) -> n.endsWith(".svg"));
        // Exactly one .svg file is expected in the folder.
        assertEquals(1, saved.length);
        String svg = Files.readString(saved[0].toPath(), StandardCharsets.UTF_8);
        // The fragment must come back wrapped in an svg root carrying the SVG namespace, and only
        // the start and end are checked, not the attributes between them.
        assertTrue(svg, svg.startsWith("<svg xmlns=\"http://www.w3.org/2000/svg\"") && svg.endsWith("<g><text>学习计划</text></g></svg>"));
        // The message must begin with 已导出至： followed by the saved file's path.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().startsWith("已导出至：" + saved[0]));
    }
}
