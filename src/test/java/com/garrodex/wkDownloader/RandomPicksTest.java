/*
 * Covers three screens that fetch random content: a video screen built from a tools tab intent, an
 * article screen reached by title through ItemOnClick2, and a face code screen opened from its
 * home tile. The tests read private fields through field, await results from the services, then
 * press next, download or load more and check the new state. The video test first makes
 * ShadowMediaPlayer give every source an 8000 ms length.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.HomeTabTest.await;
import static com.garrodex.wkDownloader.HomeTabTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.arialyy.aria.core.Aria;
import com.garrodex.wkDownloader.activity.PinchFaceActivity;
import com.garrodex.wkDownloader.activity.RandomArticleActivity;
import com.garrodex.wkDownloader.activity.RandomBeautiesActivity;
import com.garrodex.wkDownloader.click.ItemOnClick2;
import com.garrodex.wkDownloader.vip.utils.FileUtil;
import com.google.android.material.tabs.TabLayout;
import com.ralverel.simple.activity.PinchFaceParticularsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.List;

/** 随机美女视频, 随机文章 and 和平精英捏脸; their services are the stand-ins of stubs/server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RandomPicksTest {

    /** The screen the title opens from the launcher (随机文章 has no tile: the dispatcher's route). */
    private static <T extends android.app.Activity> T route(String title, Class<T> cls) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The title goes through the dispatcher, which also covers titles with no tile, and
        // Me.next returns the started screen.
        ItemOnClick2.item(main, title, null);
        return Me.next(main, cls);
    }

    private static Object field(Object owner, Class<?> cls, String name) {
        // The field is looked up on the given class, not owner's runtime class, so mUrl declared
        // in BaseVideoView can be read from the video view.
        try {
            java.lang.reflect.Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aRandomVideoPlaysAndIsDownloaded() {
        // Every source reports 8000 ms with no preparation delay, so the view can prepare whatever
        // address the service returns.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8000, 0));
        // The activity is built from the intent tapTool returns for tool 9.
        RandomBeautiesActivity video = Robolectric.buildActivity(RandomBeautiesActivity.class, ToolsTabTest.tapTool(9, "随机美女视频")).setup().get(); // 日常
        await(() -> field(video, RandomBeautiesActivity.class, "VideoUrl") != null);
        String url = (String) field(video, RandomBeautiesActivity.class, "VideoUrl");
        assertTrue(url, url.matches("https://api\\.yujn\\.cn/video/\\d+\\.mp4"));
        // The video view was handed the same address the screen fetched.
        assertEquals(url, field(video.findViewById(R.id.videoview), xyz.doikki.videoplayer.player.BaseVideoView.class, "mUrl"));
        video.findViewById(R.id.button1).performClick(); // 下一个
        settle(500);
        assertTrue(((String) field(video, RandomBeautiesActivity.class, "VideoUrl")).startsWith("https://api.yujn.cn/video/"));
        // Aria saves only into a folder that exists (a device that has used the app has it)
        new File(FileUtil.getExternalStorageDir(), video.getString(R.string.app_name) + "/视频").mkdirs();
        video.findViewById(R.id.button2).performClick(); // 下载
        // The task list can be null before any task exists, so it is checked first; the match
        // needs the 视频 folder, a Video- name of three two-digit groups and the service's address.
        await(() -> Aria.download(video).getTaskList() != null && Aria.download(video).getTaskList().stream()
                .anyMatch(task -> task.getFilePath().matches(".*/视频/Video-\\d\\d-\\d\\d-\\d\\d\\.mp4") && task.getUrl().startsWith("https://api.yujn.cn/video/")));
    }

    @Test
    public void aRandomArticleIsShownAndAnotherFetched() {
        RandomArticleActivity article = route("随机文章", RandomArticleActivity.class);
        TextView title = article.findViewById(R.id.title);
        await(() -> title.getText().length() > 0);
        assertTrue(List.of("春天的约定", "雨夜书房", "故乡的桥").contains(title.getText().toString()));
        assertTrue(((TextView) article.findViewById(R.id.subtitle)).getText().toString().startsWith("作者："));
        String content = ((TextView) article.findViewById(R.id.content)).getText().toString();
        // The content must contain a full stop followed by a line break, so it is split into
        // lines.
        assertTrue(content, content.contains("。\n"));
        // Clearing the title first makes the next await pass only once a fresh article has set it.
        title.setText("");
        article.findViewById(R.id.ivDownload).performClick();
        await(() -> title.getText().length() > 0);
    }

    @Test
    public void theFaceCodesComeInTabsPageOnAndOpenTheirDetails() {
        PinchFaceActivity faces = Tiles.open("和平精英捏脸", PinchFaceActivity.class);
        TabLayout tabs = faces.findViewById(R.id.tab_layout);
        // Ten tabs, the third labelled 古风.
        assertEquals(10, tabs.getTabCount());
        assertEquals("古风", tabs.getTabAt(2).getText().toString());
        ViewPager pager = faces.findViewById(R.id.viewpager);
        @SuppressWarnings("unchecked") List<View> pages = (List<View>) field(faces, PinchFaceActivity.class, "viewList");
        RecyclerView all = pages.get(0).findViewById(R.id.recycler_view);
        // Page 2's list is awaited as well as page 0's, so it fills without being selected.
        await(() -> all.getAdapter().getItemCount() == 10 && ((RecyclerView) pages.get(2).findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, faces.findViewById(R.id.searchEmpty).getVisibility());
        ((SmartRefreshLayout) all.getParent()).autoLoadMore();
        await(() -> all.getAdapter().getItemCount() == 12);
        pager.setCurrentItem(2);
        RecyclerView ancient = pages.get(2).findViewById(R.id.recycler_view);
        // Same layout as PptSearchTest.page, so row 0 has a view holder to click.
        ancient.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        ancient.layout(0, 0, 1080, ancient.getMeasuredHeight());
        ancient.findViewHolderForAdapterPosition(0).itemView.performClick();
        PinchFaceParticularsActivity details = Me.next(faces, PinchFaceParticularsActivity.class);
        // The details screen shows the code with the 捏脸代码：HPJY prefix.
        assertTrue(((TextView) details.findViewById(R.id.code)).getText().toString().startsWith("捏脸代码：HPJY"));
    }
}
