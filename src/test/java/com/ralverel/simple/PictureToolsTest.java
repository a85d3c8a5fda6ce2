/*
 * Robolectric tests of the picture, wallpaper, avatar, sticker, face-code and temperature-map
 * screens. Each screen is reached from the launcher's feature list, through the Screens helpers
 * open or tap with a label, or built directly from an Intent carrying bt and id extras. Picked
 * pictures come from the picture helper wrapped in uncheck, which turns a checked exception into
 * an AssertionError so the helper can be called inside a lambda. Checks read the screens' view
 * bindings, toasts, dialog buttons, the clipboard and started intents, and wait on list counts
 * that fill from network answers.
 */
package com.ralverel.simple;

import static com.ralverel.simple.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.arialyy.aria.core.Aria;
import com.garrodex.wkDownloader.MainActivity;
import com.ralverel.simple.activity.AvatarActivity;
import com.ralverel.simple.activity.AvatarDetailsActivity;
import com.ralverel.simple.activity.AvatarOneV2Activity;
import com.ralverel.simple.activity.AvatarTwoActivity;
import com.ralverel.simple.activity.BrowserActivity;
import com.ralverel.simple.activity.PictureColorActivity;
import com.ralverel.simple.activity.PictureTextActivity;
import com.ralverel.simple.activity.PictureUrlActivity;
import com.ralverel.simple.activity.PinchFaceActivity;
import com.ralverel.simple.activity.PinchFaceParticularsActivity;
import com.ralverel.simple.activity.SearchPictureActivity;
import com.ralverel.simple.activity.TemperatureMapActivity;
import com.ralverel.simple.activity.WallpaperSearchActivity;
import com.ralverel.simple.activity.WallpaperTwoActivity;
import com.ralverel.simple.databinding.ActivityAvatarOneV2Binding;
import com.ralverel.simple.databinding.ActivityPictureColorBinding;
import com.ralverel.simple.databinding.ActivityPictureTextBinding;
import com.ralverel.simple.databinding.ActivityPictureUrlBinding;
import com.ralverel.simple.databinding.ActivityWallpaperSearchBinding;
import com.ralverel.simple.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** The picture, wallpaper and avatar tools; their hosts are the stand-ins of stubs/server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PictureToolsTest {

    /** Starts the launcher and taps the row of its home tab's feature list. */
    private static <T extends android.app.Activity> T feature(int row) {
        // Builds the launcher through setup and settles 3100 ms before clicking a row of
        // funRecyclerView; the row index picks the feature (5 is 表情包大全), and next(main) gives the
        // started screen as T, inferred from the caller.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(3100);
        row(main.findViewById(com.garrodex.wkDownloader.R.id.funRecyclerView), row).performClick();
        return next(main);
    }

    private static void touch(android.app.Activity activity, int action, float x, float y) {
        // Down time and event time are both now and meta state is 0; the event goes to the
        // activity's onTouchEvent, so the screen's own touch handling reads the raw x and y.
        long now = SystemClock.uptimeMillis();
        activity.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void colourPickerReadsThePixelUnderTheCursorAndCopiesIt() {
        PictureColorActivity activity = open("图片取色");
        ActivityPictureColorBinding b = activity.getBinding();
        touch(activity, MotionEvent.ACTION_DOWN, 100, 100);
        // Touching before any picture is picked leaves the prompt 请选择图片 in place of a colour.
        assertEquals("请选择图片", text(b.mTVr));
        grantStorage();
        b.xztp.performClick();
        // The picture is filled with rgb(0x12, 0x34, 0x56), so any pixel under the cursor has that
        // colour.
        pick(activity, uncheck(() -> picture("colour.png", Color.rgb(0x12, 0x34, 0x56))));
        touch(activity, MotionEvent.ACTION_DOWN, 300, 500);
        settle(100);
        touch(activity, MotionEvent.ACTION_MOVE, 301, 500);
        // After a down then a move, the read colour is alpha FF followed by 12 34 56; the red
        // channel 0x12 is 18 in decimal, hence R=18.
        assertEquals("#FF123456", text(b.mTVr));
        assertEquals("R=18", text(b.mTVc));
        b.copy.performClick();
        // Copy opens a dialog, and its positive button is what puts the colour on the clipboard.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("#FF123456", clipboard());
    }

    @Test
    public void textPictureIsDrawnFromThePickedPictureAndSaved() {
        PictureTextActivity activity = open("图片文字化");
        ActivityPictureTextBinding b = activity.getBinding();
        b.button2.performClick();
        // Saving with no text sets an error on the layout; with text but no picture a toast asks
        // for a picture, so both preconditions are checked in that order.
        assertEquals("请输入文字内容", b.textInputLayout.getError().toString());
        b.textInputEditText.setText("字");
        b.button2.performClick();
        assertEquals("请选择图片", toast());
        grantStorage();
        b.button1.performClick();
        pick(activity, uncheck(() -> picture("text.png")));
        // The card becomes visible only once a picture has been picked.
        assertEquals(View.VISIBLE, b.card.getVisibility());
        b.button2.performClick();
        await(() -> toast().startsWith("已保存到："));
        // Removing the prefix's length leaves the saved file's path, which must point at a
        // non-empty file inside a folder ending in /wkDownloader/图片.
        File saved = new File(toast().substring("已保存到：".length()));
        assertTrue(saved.getPath(), saved.length() > 0);
        assertTrue(saved.getParent().endsWith("/wkDownloader/图片"));
    }

    @Test
    public void pictureLinkUploadsThePickedPictureAndShowsItsLink() {
        PictureUrlActivity activity = open("图片转链接");
        ActivityPictureUrlBinding b = activity.getBinding();
        b.button2.performClick();
        // Uploading before a picture is picked gives the same 请选择图片 toast.
        assertEquals("请选择图片", toast());
        grantStorage();
        b.button1.performClick();
        pick(activity, uncheck(() -> picture("upload.png")));
        // The path view shows the picked file, ending in its name upload.png.
        assertTrue(text(b.path).endsWith("upload.png"));
        b.button2.performClick();
        await(() -> text(b.textview).length() > 0);
        // The link must be a lowercase-hex file name with .png at the expected host; copy then
        // puts exactly that text on the clipboard.
        assertTrue(text(b.textview), text(b.textview).matches("https://changyan\\.sohu\\.com/img/[0-9a-f]+\\.png"));
        b.copy.performClick();
        assertEquals(text(b.textview), clipboard());
    }

    @Test
    public void reverseImageSearchOpensTheResultsOfTheUploadedPicture() {
        SearchPictureActivity activity = tap(4, "以图搜图");
        grantStorage();
        activity.getBinding().fab.performClick();
        pick(activity, uncheck(() -> picture("search.png")));
        // The screen's WebView is the first child of linear; its last loaded url is awaited
        // because the upload finishes asynchronously.
        WebView web = (WebView) activity.getBinding().linear.getChildAt(0);
        await(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        // The keyword parameter carries the uploaded picture's URL in URL-encoded form (%3A%2F%2F
        // is ://), so the search results are those of that picture.
        assertTrue(url, url.startsWith("https://pic.sogou.com/pic/ris_searchList.jsp?statref=pic_index_common&keyword=https%3A%2F%2Fpic.sogou.com%2Fimg%2F"));
    }

    @Test
    public void wallpaperSearchFindsPortraitWallpapersAndCopiesOnesLink() {
        WallpaperSearchActivity activity = Robolectric.buildActivity(WallpaperSearchActivity.class).setup().get();
        ActivityWallpaperSearchBinding b = activity.getBinding();
        // A search action with an empty box sets 输入不能为空 on the layout instead of searching.
        b.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("输入不能为空", b.textInputLayout.getError().toString());
        b.textInputEditText.setText("猫");
        b.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        press(AlertDialog.BUTTON_POSITIVE); // 搜索竖屏壁纸
        // Four rows are expected for 猫 once the portrait search has been chosen in the dialog.
        await(() -> count(b.rv) == 4);
        row(b.rv, 0).performClick();
        press(AlertDialog.BUTTON_NEUTRAL); // 复制
        assertEquals("http://so.picasso.adesk.com/img/vertical-38.png", clipboard());
    }

    @Test
    public void wallpaperCategoryListsNewestThenLandscapeWallpapers() {
        // The title is the bt extra followed by 壁纸, so 风景 gives 风景壁纸.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WallpaperTwoActivity.class).putExtra("bt", "风景").putExtra("id", "0");
        WallpaperTwoActivity activity = Robolectric.buildActivity(WallpaperTwoActivity.class, intent).setup().get();
        RecyclerView rv = activity.getBinding().rv;
        assertEquals("风景壁纸", activity.getBinding().toolbar.getTitle().toString());
        await(() -> count(rv) == 12);
        activity.getBinding().toggle2.check(R.id.b4); // 横屏
        // The adapter type is awaited along with the count, because the old adapter already held
        // 12 rows and a count check alone would pass before the swap.
        await(() -> rv.getAdapter() instanceof com.ralverel.simple.adapter.WallpaperThreeAdapter && count(rv) == 12);
        row(rv, 0).performClick();
        press(AlertDialog.BUTTON_POSITIVE); // 打开
        // The dialog's positive button starts BrowserActivity with the wallpaper's link as its url
        // extra.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://service.aibizhi.adesk.com/img/wallpaper-44.png", open.getStringExtra("url"));
    }

    @Test
    public void avatarSiteListsAlbumsAndAnAlbumsPictures() {
        AvatarActivity activity = tap(4, "我要个性网"); // 图片
        // Six category tabs; the settle lets the pager create its first page before that page's
        // list is looked up.
        assertEquals(6, activity.getBinding().tab.getTabCount());
        settle(500);
        // getChildAt(0) is the first page view the pager holds; its list is found by the id rv.
        RecyclerView albums = ((ViewGroup) activity.getBinding().viewPager.getChildAt(0)).findViewById(R.id.rv);
        await(() -> count(albums) == 6);
        // rebuilt as after a rotation, the restored category loads its own albums again
        AvatarActivity rotated = Robolectric.buildActivity(AvatarActivity.class, activity.getIntent()).setup().recreate().get();
        RecyclerView again = ((ViewGroup) rotated.getBinding().viewPager.getChildAt(0)).findViewById(R.id.rv);
        await(() -> count(again) == 6);
        // The click goes to the first instance's list, so next is asked about that instance, not
        // the recreated one.
        row(albums, 0).performClick();
        AvatarDetailsActivity album = next(activity);
        // The album screen lists five pictures, with the album name as toolbar title and its
        // author as subtitle.
        await(() -> count(album.getBinding().rv) == 5);
        assertEquals("情侣头像 第1组", album.getBinding().toolbar.getTitle().toString());
        assertEquals("作者1", album.getBinding().toolbar.getSubtitle().toString());
        row(album.getBinding().rv, 0).performClick();
        press(AlertDialog.BUTTON_POSITIVE); // 打开
        assertEquals("https://www.woyaogexing.com/img/qinglv-1-1.png", shadowOf(album).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void avatarCategoryListsItsMostLikedAvatarsFirstAndCopiesOne() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AvatarTwoActivity.class).putExtra("bt", "萌宠").putExtra("id", "2");
        AvatarTwoActivity activity = Robolectric.buildActivity(AvatarTwoActivity.class, intent).setup().get();
        // The category built with id 2 lists twelve avatars; the neutral button of row 0's dialog
        // copies its thumbnail link.
        await(() -> count(activity.getBinding().rv) == 12);
        row(activity.getBinding().rv, 0).performClick();
        press(AlertDialog.BUTTON_NEUTRAL); // 复制
        assertEquals("http://service.aibizhi.adesk.com/img/avatar-30-thumb.png", clipboard());
    }

    @Test
    public void stickerSearchFromTheHomeTabFindsAndDownloadsStickersOrSaysThereAreNone() {
        AvatarOneV2Activity activity = feature(5); // 表情包大全
        ActivityAvatarOneV2Binding b = activity.getBinding();
        b.searchButton.performClick();
        // An empty keyword gives a toast before any list is read.
        assertEquals("请输入搜索关键词", toast());
        settle(500);
        RecyclerView rv = ((ViewGroup) b.viewpager.getChildAt(0)).findViewById(R.id.rv);
        b.searchEditText.setText("猫猫");
        b.searchButton.performClick();
        await(() -> count(rv) == 2);
        // A search fills the first page with two stickers and puts the keyword in the toolbar
        // title.
        assertEquals("猫猫", b.toolbar.getTitle().toString());
        Aria.download(activity).removeAllTask(false); // Aria keeps the run's earlier tasks, which could take this one's turn
        row(rv, 0).performClick(); // hands the sticker to Aria
        assertEquals("已添加到下载列表", toast());
        // The task file paths checked below must sit in this folder, with names starting Image-.
        File stickers = new File(FileUtil.getExternalStorageDir() + "/资源大师/图片/");
        assertTrue(stickers.isDirectory());
        // the task, not its file: in a whole run Aria's downloads can stall behind the state it keeps across tests
        assertTrue(Aria.download(activity).getTaskList().stream().anyMatch(t -> t.getUrl().startsWith("https://cn.apihz.cn/img/")
                && t.getFilePath().startsWith(stickers.getPath() + "/Image-")));
        b.searchEditText.setText("海豚");
        b.searchButton.performClick();
        // A keyword with no results ends in the 没有找到相关图片 toast.
        await(() -> toast().equals("没有找到相关图片"));
    }

    @Test
    public void faceCodesListFacesAndCopyACode() {
        // the tools module's own screen (ItemOnClick's route; the home tab's 和平精英捏脸 opens the app's sibling)
        PinchFaceActivity activity = Robolectric.buildActivity(PinchFaceActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The pager's TabAdapter and at least one child page are both awaited before the ten tabs
        // and the first page's list are read.
        await(() -> pager.getAdapter() instanceof com.ralverel.simple.adapter.TabAdapter && pager.getChildCount() > 0);
        assertEquals(10, ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount());
        RecyclerView all = pager.getChildAt(0).findViewById(R.id.recycler_view);
        await(() -> count(all) == 10);
        row(all, 0).performClick();
        PinchFaceParticularsActivity face = next(activity);
        // The particulars screen shows the face name both as the toolbar title and in the name
        // view.
        String name = face.getBinding().toolbar.getTitle().toString();
        assertEquals(name, text(face.getBinding().name));
        assertTrue(text(face.getBinding().code).startsWith("捏脸代码：HPJY"));
        face.getBinding().copy.performClick();
        // substring(5) drops the five characters 捏脸代码：, so the clipboard holds the bare code that
        // starts with HPJY.
        assertEquals(text(face.getBinding().code).substring(5), clipboard());
    }

    @Test
    public void temperatureMapShowsTheCurrentMapSharesItsLinkAndSavesIt() {
        TemperatureMapActivity activity = open("全国气温图");
        // Waits until the update time has been filled from the answer, that is, the prefix is
        // followed by a 2.
        await(() -> text(activity.getBinding().tvUpdateTime).startsWith("更新时间：2"));
        activity.getBinding().btnShare.performClick();
        // The share is a chooser whose EXTRA_INTENT holds the actual share intent with the map
        // link as text.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://api.magicalbox.cn/img/temperature-"));
        activity.getBinding().btnSave.performClick();
        // Saving is finished only when the 已保存到相册 toast appears.
        await(() -> toast().equals("已保存到相册"));
    }

    private interface Maker {
        /**
         * Unlike Supplier, make may throw a checked exception, so the picture helper can be passed
         * as a lambda.
         */
        Uri make() throws Exception;
    }

    private static Uri uncheck(Maker maker) {
        try {
            return maker.make();
        } catch (Exception e) {
            // Wrapping the exception as the cause of an AssertionError fails the test and keeps
            // the original stack trace.
            throw new AssertionError(e);
        }
    }
}
