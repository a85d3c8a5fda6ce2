/*
 * Drives each picture tool through its real screen under Robolectric with native graphics, opening
 * it from the launcher by its title and answering its picker with PNG files made on the spot. The
 * shared helpers in Screens do the opening, waiting, picking and toast reading. The local file
 * helper adds two-colour pictures, so that sharpening and cut-out results can be checked pixel by
 * pixel. Each test that saves a file calls grantStorage first, and then decodes the saved file
 * from the path that follows the toast's prefix.
 */
package com.ralverel.simple;

import static com.ralverel.simple.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.garrodex.wkDownloader.databinding.ActivityIdPhotoBinding;
import com.garrodex.wkDownloader.id_Photo.IdPhotoActivity;
import com.garrodex.wkDownloader.id_Photo.IdPhotoResultActivity;
import com.ralverel.simple.activity.AvatarOneActivity;
import com.ralverel.simple.activity.AvatarTwoActivity;
import com.ralverel.simple.activity.IconSearchActivity;
import com.ralverel.simple.activity.PictureBingActivity;
import com.ralverel.simple.activity.PictureClarityActivity;
import com.ralverel.simple.activity.PictureHideActivity;
import com.ralverel.simple.activity.WallpaperOneActivity;
import com.ralverel.simple.activity.WallpaperTwoActivity;
import com.ralverel.simple.databinding.ActivityPictureClarityBinding;
import com.ralverel.simple.databinding.ActivityPictureHideBinding;
import com.ralverel.simple.databinding.ActivityWallpaperSearchBinding;
import com.ralverel.simple.utils.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The picture screens: hidden pictures, clarity, ID photos, wallpaper and avatar categories, Bing's pictures, icons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureScreensTest {

    /** Native graphics set themselves up on first use, which has to be on the main thread, not a worker's. */
    @Before
    public void useNativeGraphicsOnTheMainThreadFirst() {
        // The compressed bytes are thrown away; only the side effect of the first native encode
        // matters.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new java.io.ByteArrayOutputStream());
    }

    /** A w x h picture of one colour with a block of another from (left, top) to (right, bottom), as a file uri. */
    private static Uri file(String name, int w, int h, int ground, int left, int top, int right, int bottom, int block) throws Exception {
        // ARGB_8888 keeps a full alpha channel and exact 8-bit channels, so the colours asked for
        // are the ones written.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(ground);
        // Both ranges are half-open. For example, left 20 and right 40 on a 40-wide picture fill
        // columns 20 to 39, which is the whole right half.
        for (int x = left; x < right; x++) for (int y = top; y < bottom; y++) bitmap.setPixel(x, y, block);
        // The name is the only key in the cache directory, so a second call with the same name
        // overwrites the earlier file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so every pixel reaches the screen unchanged, unlike the JPEG
            // checked at the end of the ID photo test.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void hiddenPictureShowsTheCoverOverWhiteAndTheHiddenOneOverBlack() throws Exception {
        grantStorage();
        // The cover and hidden pictures are each 60 x 40 and of one colour, so pixel (10, 10)
        // stands for the whole result.
        PictureHideActivity hide = open("隐藏图制作");
        ActivityPictureHideBinding b = hide.getBinding();
        // Only the cover is picked before the first save, so the check that both pictures are
        // chosen must refuse it.
        b.button1.performClick();
        pick(hide, picture("cover.png", Color.rgb(100, 100, 100)));
        b.fab.performClick();
        assertEquals("请先选择表图和里图", toast());

        b.button2.performClick();
        pick(hide, picture("hidden.png", Color.rgb(200, 200, 200)));
        b.fab.performClick();
        assertTrue(toast(), toast().startsWith("已保存到"));
        // The saved path is whatever follows the prefix in the latest toast.
        int p = BitmapFactory.decodeFile(toast().substring("已保存到".length())).getPixel(10, 10);
        float alpha = Color.alpha(p) / 255f;
        // Both checks hold together only for one alpha and red pair. Over white the cover 100 must
        // come out as 178, and over black the hidden 200 must come out as 100. Solving gives alpha
        // near 0.69 (about 177 of 255) and red near 144, within 2 either way.
        assertEquals(128 + 100 / 2, Color.red(p) * alpha + 255 * (1 - alpha), 2); // over white: the cover, lifted
        assertEquals(200 / 2, Color.red(p) * alpha, 2); // over black: the hidden picture, darkened
    }

    @Test
    public void clarityShowsTheSharpenedPictureAndSavesIt() throws Exception {
        grantStorage();
        PictureClarityActivity clarity = open("图片清晰度提升");
        ActivityPictureClarityBinding b = clarity.getBinding();
        b.button2.performClick();
        // Saving before any picture is picked must only toast, with nothing written.
        assertEquals("请选择图片", toast());
        b.button1.performClick();
        // The ground is 100 grey, with a 160 grey block filling columns 20 to 39, which gives one
        // vertical edge between columns 19 and 20.
        pick(clarity, file("edge.png", 40, 40, Color.rgb(100, 100, 100), 20, 0, 40, 40, Color.rgb(160, 160, 160)));
        // The sharpened result arrives asynchronously; the card turning visible marks that the
        // image view holds it.
        await(() -> b.imgCard.getVisibility() == View.VISIBLE);
        Bitmap sharp = ((BitmapDrawable) b.img.getDrawable()).getBitmap();
        // Sharpening overshoots on both sides of the edge: column 19 must fall below its 100 and
        // column 20 must rise above its 160.
        assertTrue(Color.red(sharp.getPixel(19, 20)) < 100 && Color.red(sharp.getPixel(20, 20)) > 160); // the edge is steeper
        b.button2.performClick();
        // The saved file keeps the 40-pixel width, so it is not scaled on the way out.
        assertEquals(40, BitmapFactory.decodeFile(toast().substring("已保存到".length())).getWidth());
    }

    @Test
    public void idPhotoPutsThePersonOnTheChosenColourAtTheChosenSizeAndSavesIt() throws Exception {
        grantStorage();
        IdPhotoActivity idPhoto = open("证件照");
        ActivityIdPhotoBinding b = idPhoto.getBinding();
        b.create.performClick();
        assertEquals("请先上传照片", toast());
        b.placeholderLayout.performClick();
        // A 60 x 80 white picture with a dark block in columns 20 to 39 and rows 20 to 69 stands
        // in for a person on a plain ground.
        pick(idPhoto, file("person.png", 60, 80, Color.WHITE, 20, 20, 40, 70, Color.rgb(30, 30, 30))); // a dark figure on white
        // Consuming the picker's intent here means the later peek can only find the result screen
        // that create starts.
        shadowOf(idPhoto).getNextStartedActivity(); // the picker
        // With the custom size chosen and its fields empty, the size check must refuse to create
        // the photo.
        b.dimensionSpinner.setSelection(5); // 自定义尺寸 (the last), left empty
        // Spinner selections reach their listener through the main looper, so it is run before
        // clicking.
        settle(100);
        b.create.performClick();
        assertEquals("请输入50到2000之间的宽高", toast());

        b.dimensionSpinner.setSelection(0); // 一寸
        settle(100);
        row(b.backColorRv, 1).performClick(); // 蓝
        b.create.performClick();
        // Creating runs off the main thread; the started result activity is the signal that it
        // finished.
        await(() -> shadowOf(idPhoto).peekNextStartedActivity() != null);
        IdPhotoResultActivity result = next(idPhoto);
        Bitmap standard = ((BitmapDrawable) result.getBinding().standardImage.getDrawable()).getBitmap();
        // Size index 0 must give a 295 x 413 standard picture.
        assertEquals(295, standard.getWidth());
        assertEquals(413, standard.getHeight());
        // Corner pixel (5, 5) lies outside the figure and must be exactly the blue chosen at row
        // 1.
        assertEquals(Color.rgb(67, 142, 219), standard.getPixel(5, 5));
        // (147, 300) is the horizontal middle of 295 and low in the frame, where the dark figure
        // (red 30, within 3) must land.
        assertEquals(30, Color.red(standard.getPixel(147, 300)), 3); // the figure, in the middle
        result.getBinding().layoutSave.performClick();
        // This screen's prefix ends in a full-width colon, unlike the others' prefixes.
        Bitmap print = BitmapFactory.decodeFile(toast().substring("已保存到：".length()));
        assertEquals(1800, print.getWidth());
        // JPEG may turn white into 254. ORing in 0x010101 sets each channel's lowest bit, so
        // 0xFFFEFEFE and 0xFFFFFFFF both compare equal to white.
        assertEquals(Color.WHITE, print.getPixel(1790, 10) | 0x010101); // the paper past the last photo (JPEG: nearly white)
    }

    @Test
    public void wallpaperCategoriesOpenTheirWallpapers() {
        WallpaperOneActivity categories = open("壁纸大全");
        RecyclerView rv = categories.getBinding().rv;
        // The categories load asynchronously; four rows mean the whole list has arrived.
        await(() -> count(rv) == 4);
        row(rv, 1).performClick();
        WallpaperTwoActivity wallpapers = next(categories);
        // The next screen takes its title from the tapped category.
        assertEquals("动漫壁纸", wallpapers.getBinding().toolbar.getTitle().toString());
        await(() -> count(wallpapers.getBinding().rv) == 12);
    }

    @Test
    public void avatarCategoriesOpenTheirAvatars() {
        AvatarOneActivity categories = open("头像大全");
        RecyclerView rv = categories.getBinding().rv;
        await(() -> count(rv) == 4);
        row(rv, 2).performClick();
        AvatarTwoActivity avatars = next(categories);
        assertEquals("萌宠", avatars.getBinding().toolbar.getTitle().toString());
        await(() -> count(avatars.getBinding().rv) == 12);
    }

    @Test
    public void bingListsThePicturesOfTheDayPageByPageAndOpensAndDownloadsOne() {
        grantStorage();
        PictureBingActivity bing = open("Bing每日一图");
        RecyclerView rv = bing.getBinding().rv;
        // The first page holds 8 pictures; auto load more must append a second page of 8, giving
        // 16.
        await(() -> count(rv) == 8);
        bing.getBinding().srl.autoLoadMore();
        await(() -> count(rv) == 16);
        View first = row(rv, 0);
        String today = java.time.LocalDate.now().toString();
        // LocalDate.toString gives yyyy-MM-dd, which the first row's description must begin with.
        assertTrue(text(first.findViewById(R.id.tv_description)).startsWith(today));
        first.findViewById(R.id.iv_wallpaper).performClick();
        // Tapping the picture opens a screen whose url extra is a web search.
        assertTrue(shadowOf(bing).getNextStartedActivity().getStringExtra("url").startsWith("https://www.bing.com/search?q="));
        first.findViewById(R.id.iv_download).performClick();
        assertEquals("已添加到下载列表", toast());
        // Aria keys tasks by their source address, which here is built from today's date.
        DownloadEntity task = Aria.download(bing).getFirstDownloadEntity("https://api.simple-tools.example/img/bing-" + today + ".jpg");
        // The file name keeps the date with its hyphens removed, so yyyy-MM-dd becomes yyyyMMdd.
        assertTrue(task.getFilePath(), task.getFilePath().endsWith("/wkDownloader/图片/Bing-" + today.replace("-", "") + ".jpg"));
        // Aria's queue outlives the test: let the task end here (0 failed, 1 complete) and leave the queue
        await(() -> Aria.download(bing).load(task.getId()).getTaskState() <= 1);
        // Ten 50 ms looper steps let Aria finish its bookkeeping before the next test starts.
        settle(500);
    }

    @Test
    public void iconSearchRefusesAnEmptyKeywordFindsIconsAndCopiesAndSavesOne() {
        grantStorage();
        IconSearchActivity icons = open("图标库搜索");
        ActivityWallpaperSearchBinding b = icons.getBinding();
        // An empty keyword sets an error on the input layout rather than toasting.
        b.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("输入不能为空", String.valueOf(b.textInputLayout.getError()));
        b.textInputEditText.setText("收藏");
        b.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword must find exactly two icons, the first titled as checked below.
        await(() -> count(b.rv) == 2);
        assertEquals("星星-线性", text(row(b.rv, 0).findViewById(R.id.title)));
        row(b.rv, 1).performClick();
        // The neutral button copies the icon's SVG source, in the colour given by its fill.
        press(AlertDialog.BUTTON_NEUTRAL); // 复制
        assertTrue(clipboard(), clipboard().startsWith("<svg") && clipboard().contains("fill=\"#333333\""));
        // Pressing a button closed the dialog, so the row is tapped again to bring it back for
        // saving.
        row(b.rv, 1).performClick();
        press(AlertDialog.BUTTON_POSITIVE); // 保存
        // The file takes the second row's title and an .svg ending, inside the app-named folder's
        // picture directory of shared storage.
        assertTrue(new File(FileUtil.getExternalStorageDir(), icons.getString(R.string.app_name) + "/图片/星星-面性.svg").exists());
        b.textInputEditText.setText("火箭");
        b.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no hits only toasts, so there is no list change to wait on; a fixed settle
        // lets the answer arrive.
        settle(500);
        assertEquals("没有找到相关图标", toast());
    }
}
