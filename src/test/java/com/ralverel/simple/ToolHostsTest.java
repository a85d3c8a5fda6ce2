/*
 * Robolectric tests of tool screens that host the app's own screens (music search, random article,
 * software search, Lanzou folder), hot search boards, disk search, habit check-in, and an app
 * manager over packages installed into Robolectric's package manager. Each screen is reached
 * through Screens' open or tap with a label, or built directly as a second instance to check that
 * added data is kept. The file's own helpers are install and rowOf. install registers a package
 * with a 2048-byte apk and, optionally, a launcher entry. rowOf finds a list row by the app name
 * it shows.
 */
package com.ralverel.simple;

import static com.ralverel.simple.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.wkDownloader.activity.RandomArticleActivity;
import com.garrodex.wkDownloader.searchGathe.FolderActivity;
import com.garrodex.wkDownloader.searchMusic.MusicSearchActivity;
import com.garrodex.wkDownloader.searchSoftware.SearchSeActivityV2;
import com.ralverel.simple.activity.AddHabitActivity;
import com.ralverel.simple.activity.AppManagerActivity;
import com.ralverel.simple.activity.AppSearchActivity;
import com.ralverel.simple.activity.AvatarOneV2Activity;
import com.ralverel.simple.activity.DailyCheckInDetailActivity;
import com.ralverel.simple.activity.DiskSearchActivity;
import com.ralverel.simple.activity.HabitCheckinActivity;
import com.ralverel.simple.activity.HotSearchActivity;
import com.ralverel.simple.activity.LanzouActivity;
import com.ralverel.simple.databinding.ActivityAddHabitBinding;
import com.ralverel.simple.databinding.DialogAddLanzouBinding;
import com.ralverel.simple.databinding.ItemAppManagerBinding;
import com.ralverel.simple.databinding.ItemHabitCheckinBinding;
import com.ralverel.simple.databinding.ItemHotSearchBinding;
import com.ralverel.simple.databinding.ItemPanTwoBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** The tools that host the app's own lists and searches, the installed apps, the Lanzou library and the habits. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ToolHostsTest {

    @Test
    public void hotSearchShowsEachPlatformsBoardUnderItsTab() {
        HotSearchActivity activity = open("热搜榜单");
        // Two board tabs, the second labelled 知乎; the settle lets the pager create its first page
        // before that page's list is looked up.
        assertEquals(2, activity.getBinding().tab.getTabCount());
        assertEquals("知乎", activity.getBinding().tab.getTabAt(1).getText().toString());
        settle(500);
        RecyclerView weibo = ((ViewGroup) activity.getBinding().viewPager.getChildAt(0)).findViewById(R.id.rv);
        await(() -> count(weibo) == 3);
        // The first page's top row reads 春节档票房; ItemHotSearchBinding.bind reads it from the row
        // view.
        assertEquals("春节档票房", text(ItemHotSearchBinding.bind(row(weibo, 0)).text));
        // rebuilt as after a rotation, the restored board loads its own list again
        HotSearchActivity rotated = Robolectric.buildActivity(HotSearchActivity.class, activity.getIntent()).setup().recreate().get();
        RecyclerView again = ((ViewGroup) rotated.getBinding().viewPager.getChildAt(0)).findViewById(R.id.rv);
        await(() -> count(again) == 3);
    }

    @Test
    public void diskSearchAsksTheThreeSitesAndRefusesAnEmptyKeyword() {
        DiskSearchActivity activity = tap(8, "网盘搜索"); // 查询
        EditText keyword = activity.getBinding().searchEdit;
        // The search action with an empty box gives the 请输入关键词 toast.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键词", toast());
        keyword.setText("java");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewGroup pages = activity.getBinding().container;
        // One search fills three pages in container, one per site.
        assertEquals(3, pages.getChildCount());
        for (int i = 0; i < 3; i++) {
            // rv is declared inside the loop, so each lambda captures that page's list; each page
            // must reach five rows with the same first name.
            RecyclerView rv = pages.getChildAt(i).findViewById(R.id.rv);
            await(() -> count(rv) == 5);
            assertEquals("Java编程思想.pdf", text(ItemPanTwoBinding.bind(row(rv, 0)).name));
        }
    }

    @Test
    public void musicSearcherIsTheAppsMusicSearch() {
        // The label opens the app's MusicSearchActivity, so its edit, search and rv ids work as on
        // the app's own screen, and one search yields ten rows.
        MusicSearchActivity music = open("音乐搜索器");
        ((EditText) music.findViewById(R.id.edit)).setText("周杰伦");
        music.findViewById(R.id.search).performClick();
        await(() -> count(music.findViewById(R.id.rv)) == 10);
    }

    @Test
    public void stickerSearchRefusesAnEmptyKeyword() {
        AvatarOneV2Activity stickers = open("表情包搜索");
        // The sticker screen refuses an empty keyword with a toast.
        stickers.getBinding().searchButton.performClick();
        assertEquals("请输入搜索关键词", toast());
    }

    @Test
    public void dailyArticleIsTheAppsRandomArticle() {
        RandomArticleActivity article = open("每日一文");
        // Waits for the article title to be filled, then checks that the subtitle starts with the
        // 作者： prefix.
        await(() -> text(article.findViewById(R.id.title)).length() > 0);
        assertTrue(text(article.findViewById(R.id.subtitle)).startsWith("作者："));
    }

    @Test
    public void softwareSearchOpensTheAppsSoftwareSearch() {
        AppSearchActivity activity = open("软件搜索");
        // AppSearchActivity only forwards: it starts SearchSeActivityV2 and finishes itself.
        assertEquals(SearchSeActivityV2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static void install(String packageName, String label, String version, boolean launcher) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel gives the app its display name without a string resource.
        info.applicationInfo.nonLocalizedLabel = label;
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), packageName + ".apk");
        // 2048 zero bytes; the expected size 2.05 kB is 2048 / 1000 rounded, that is, the size is
        // shown in units of 1000.
        Files.write(apk.toPath(), new byte[2048]);
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // Only a launcher app gets a ResolveInfo for MAIN/LAUNCHER limited to its package, so
        // opening it resolves to packageName + .Main; without one the screen shows 该应用没有可打开的界面.
        if (launcher) {
            ResolveInfo main = new ResolveInfo();
            main.activityInfo = new android.content.pm.ActivityInfo();
            main.activityInfo.packageName = packageName;
            main.activityInfo.name = packageName + ".Main";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), main);
        }
    }

    private static int rowOf(RecyclerView rv, String name) {
        // Rows are looked up by the name shown rather than by fixed positions; an absent name
        // fails with that name in the message.
        for (int i = 0; i < count(rv); i++) if (text(ItemAppManagerBinding.bind(row(rv, i)).name).equals(name)) return i;
        throw new AssertionError("no " + name);
    }

    @Test
    public void appManagerListsTheInstalledAppsAndOpensUninstallsOrSharesOne() throws Exception {
        install("com.example.notes", "便签", "2.1", true);
        install("com.example.helper", "助手", "1.0", false);
        AppManagerActivity activity = open("软件管理");
        RecyclerView rv = activity.getBinding().rv;
        ItemAppManagerBinding notes = ItemAppManagerBinding.bind(row(rv, rowOf(rv, "便签")));
        // The version is shown with a v prefix, so 2.1 becomes v2.1.
        assertEquals("v2.1", text(notes.versionName));
        assertEquals("2.05 kB", text(notes.size));
        notes.getRoot().performClick();
        // Menu item 0 opens, item 1 uninstalls and item 2 shares, as the calls below use them.
        dialog().getListView().performItemClick(null, 0, 0); // 打开
        assertEquals("com.example.notes", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        row(rv, rowOf(rv, "助手")).performClick();
        dialog().getListView().performItemClick(null, 0, 0); // 打开: it has no screen to open
        assertEquals("该应用没有可打开的界面", toast());
        row(rv, rowOf(rv, "助手")).performClick();
        dialog().getListView().performItemClick(null, 1, 1); // 卸载
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        // Uninstall starts ACTION_DELETE with a package: URI naming the app.
        assertEquals("package:com.example.helper", uninstall.getDataString());
        row(rv, rowOf(rv, "助手")).performClick();
        dialog().getListView().performItemClick(null, 2, 2); // 分享
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text is the label, a space, the version with v, a newline, then 包名： and the
        // package name.
        assertEquals("助手 v1.0\n包名：com.example.helper", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void lanzouLibraryKeepsAFolderItsLinkOpens() {
        LanzouActivity activity = open("蓝奏云软件库");
        RecyclerView rv = activity.getBinding().rv;
        // One row is present before any addition.
        assertEquals(1, count(rv)); // the app's own collection
        activity.getBinding().fab.performClick();
        settle(100);
        // The dialog's binding is taken from the parent of textInputLayout1, so both fields and
        // both layouts are reached.
        DialogAddLanzouBinding add = DialogAddLanzouBinding.bind((ViewGroup) dialog().findViewById(R.id.textInputLayout1).getParent());
        add.textInputEditText1.setText("游戏");
        add.textInputEditText2.setText("https://pan.example/b0games");
        press(AlertDialog.BUTTON_POSITIVE);
        // A link at another host sets the error on the second layout, and the dialog stays open.
        assertEquals("请输入蓝奏云文件夹的分享链接", String.valueOf(add.textInputLayout2.getError()));
        assertTrue(dialog().isShowing());
        add.textInputEditText2.setText("https://www.lanzoui.com/b0games");
        press(AlertDialog.BUTTON_POSITIVE);
        // A link of the expected form is accepted and adds a second row.
        assertEquals(2, count(rv));

        // kept: the library opened again has it, and it opens the folder
        LanzouActivity again = Robolectric.buildActivity(LanzouActivity.class).setup().get();
        // A new instance lists the added folder at row 1; opening it shows the folder name 游戏 and
        // three entries.
        row(again.getBinding().rv, 1).performClick();
        FolderActivity folder = next(again);
        assertEquals("游戏", text(folder.findViewById(R.id.title)));
        await(() -> count(folder.findViewById(R.id.rv)) == 3);
    }

    @Test
    public void aHabitIsAddedCheckedInOnceADayAndItsStatisticsCountIt() {
        HabitCheckinActivity list = open("习惯打卡");
        // The habit list starts empty.
        assertEquals(0, count(list.getBinding().rv));
        list.getBinding().fab.performClick();
        AddHabitActivity add = next(list);
        ActivityAddHabitBinding b = add.getBinding();
        b.btnSave.performClick();
        // Saving with no name sets an error on the name field and does not finish the screen.
        assertEquals("请输入习惯名称", String.valueOf(b.etHabitName.getError()));
        b.etHabitName.setText("跑步");
        b.switchHasGoal.setChecked(true);
        b.etDailyAmount.setText("5");
        b.tvUnitKm.performClick();
        // With a daily goal of 5 and the km unit, saving finishes the add screen.
        b.btnSave.performClick();
        assertTrue(add.isFinishing());

        HabitCheckinActivity again = Robolectric.buildActivity(HabitCheckinActivity.class).setup().get();
        ItemHabitCheckinBinding habit = ItemHabitCheckinBinding.bind(row(again.getBinding().rv, 0));
        assertEquals("跑步", text(habit.tvHabitName));
        // A new list instance shows the kept habit, with its goal shown as 每天 5公里.
        assertEquals("每天 5公里", text(habit.tvHabitFrequency));
        habit.checkIn.performClick();
        assertEquals("打卡成功", toast());
        // The row is bound again after the check-in, so the day count and status are read from the
        // row as it now stands.
        habit = ItemHabitCheckinBinding.bind(row(again.getBinding().rv, 0));
        assertEquals("已打卡1天", text(habit.tvCheckinDays));
        assertEquals("今日已打卡", text(habit.tvCheckinStatus));
        habit.checkIn.performClick();
        // A second check-in on the same day is refused with a toast instead of being counted.
        assertEquals("今天已经打过卡了", toast());

        habit.getRoot().performClick();
        DailyCheckInDetailActivity statistics = next(again);
        assertEquals("跑步 - 打卡统计", statistics.getBinding().toolbar.getTitle().toString());
        // The statistics screen titles itself with the habit name plus - 打卡统计 and counts one day
        // in total.
        assertEquals("1", text(statistics.getBinding().tvTotalDays));
    }
}
