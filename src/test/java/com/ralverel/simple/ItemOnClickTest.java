/*
 * Drives the tools page fragment, the tool search and the dialogs that ItemOnClick shows. Each
 * step checks the next started activity, a toast, the dialog text or the clipboard. The tools page
 * is hosted in a bare AppCompatActivity so its rows and chips can be tapped on their own. Fetched
 * texts and dialogs are driven from MainActivity, with fetched texts awaited by polling the latest
 * dialog for its title.
 */
package com.ralverel.simple;

import static com.ralverel.simple.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.wkDownloader.MainActivity;
import com.garrodex.wkDownloader.ToolsTabTest;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.simple.activity.Base64Activity;
import com.ralverel.simple.activity.SearchActivity;
import com.ralverel.simple.click.ItemOnClick;
import com.ralverel.simple.databinding.ItemHomeTwoBinding;
import com.ralverel.simple.fragment.HomeTwoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The tools page and its search, which dispatch through ItemOnClick, and ItemOnClick's own jobs (texts fetched from
 * the stand-ins, device info, the QQ dialogs, the hint). Wallpaper extraction is not here: Robolectric's
 * WallpaperManager needs a class (android.app.wallpaper.WallpaperDescription) its android-all 15 lacks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ItemOnClickTest {

    /** The view showing exactly this text below the root, or null. */
    private static View withText(View root, String text) {
        // Searches depth-first from root. A TextView whose whole text matches exactly is returned;
        // otherwise the children are searched in order and the first hit wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null tells the caller that no view under root shows the text.
        return null;
    }

    private static String dialogText() {
        // Reads the message view of the current dialog, which holds the body of message dialogs.
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void toolsPageRunsATappedToolAndKeepsALongPressedOneAsFavourite() {
        grantStorage();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment at once, so its list can be read straight away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeTwoFragment()).commitNow();
        RecyclerView rv = host.findViewById(R.id.rv);
        // The page has 8 sections. Row 6 is 文字相关, with 13 tool chips.
        assertEquals(8, count(rv));
        ItemHomeTwoBinding text = ItemHomeTwoBinding.bind(row(rv, 6));
        assertEquals("文字相关", text.title.getText().toString());
        ChipGroup chips = text.group;
        assertEquals(13, chips.getChildCount());
        // Tapping a chip runs its tool; Base64加解密 starts Base64Activity.
        withText(chips, "Base64加解密").performClick();
        assertEquals(Base64Activity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // A long press opens a menu dialog whose 收藏 entry adds the tool to favourites. settle lets
        // the dialog show before it is searched.
        withText(chips, "脑筋急转弯").performLongClick();
        settle(100);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "收藏").performClick();
        assertEquals("收藏成功", toast());
        // Favouriting the same tool a second time does not add it again and toasts 已收藏 instead.
        withText(chips, "脑筋急转弯").performLongClick();
        settle(100);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "收藏").performClick();
        assertEquals("已收藏", toast());
        host.findViewById(R.id.ivSearch).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void toolSearchFiltersAsYouTypeAndRunsTheTool() {
        grantStorage();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeTwoFragment()).commitNow();
        host.findViewById(R.id.ivSearch).performClick();
        SearchActivity search = next(host);
        RecyclerView rv = search.getBinding().rv;
        // An empty query lists all 87 tools. BASE in capitals still narrows the list to Base64加解密,
        // so matching ignores case. Its single row's button runs the tool.
        assertEquals(87, count(rv));
        search.getBinding().edittext1.setText("BASE");
        settle(100);
        assertEquals(1, count(rv));
        row(rv, 0).findViewById(R.id.button1).performClick();
        assertEquals(Base64Activity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void happyTextsFromTheHomeTabAreFetchedAndShownToCopy() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the home tab to build its lists before rows are tapped.
        settle(3100);
        RecyclerView happy = main.findViewById(com.garrodex.wkDownloader.R.id.RecyclerView3);
        String[] titles = {"舔狗日记", "我在人间凑数的日子", "神回复", "疯狂星期四"};
        // Each of the four rows fetches a text and shows it in a dialog titled with the row's
        // name. Waiting for that title keeps the previous round's dialog from being mistaken for
        // the new one.
        for (int i = 0; i < titles.length; i++) {
            row(happy, i).performClick();
            String title = titles[i];
            await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && dialog().isShowing()
                    && withText(dialog().getWindow().getDecorView(), title) != null);
            assertTrue(dialogText().length() > 4);
            press(AlertDialog.BUTTON_POSITIVE); // 复制
            // The positive button copies the shown body, so the clipboard must equal it.
            assertEquals(dialogText(), clipboard());
        }
        // The last body must not hold a raw <br> tag unless it also has blank-line breaks.
        assertTrue(dialogText().contains("\n\n") || !dialogText().contains("<br>"));
    }

    @Test
    public void jokesFromTheToolsTabAreFetchedAndShown() {
        // Both joke fetchers are tapped from the tools tab, and each must show a dialog with its
        // title and some body.
        for (String title : new String[] {"随机笑话①", "随机笑话②"}) {
            ToolsTabTest.tapTool(11, title); // 文字
            await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && dialog().isShowing()
                    && withText(dialog().getWindow().getDecorView(), title) != null);
            assertTrue(dialogText().length() > 4);
        }
    }

    @Test
    public void jokeFetchersMakeNoRequestThroughAVpn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        // The active network now reports a VPN transport. The fetch must then show nothing: after
        // two seconds, the latest dialog is still the one from before.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), vpn);
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        ItemOnClick.item(main, "随机笑话①", null);
        settle(2000);
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void deviceInfoAndTheApkHintAreShownToCopy() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Device info shows a dialog whose body starts with the brand line. The APK installer
        // entry shows a hint dialog instead.
        ItemOnClick.item(main, "设备信息", null);
        settle(100);
        assertTrue(dialogText().startsWith("设备品牌："));
        ItemOnClick.item(main, "APK.1安装器", null);
        settle(100);
        assertTrue(dialogText().startsWith("解决QQ/微信无法打开APK的问题"));
    }

    @Test
    public void qqDialogsAskAgainForAnEmptyNumberAndOpenQqWithOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each entry holds the tool name, the exact URI expected for the number 10001, and the
        // error shown for an empty number.
        String[][] dialogs = {{"QQ临时会话", "mqqwpa://im/chat?chat_type=wpa&uin=10001&version=1", "请输入QQ帐号"},
            {"搜索隐藏Q群", "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=10001&card_type=group&source=qrcode", "请输入QQ群号码"}};
        for (String[] d : dialogs) {
            ItemOnClick.item(main, d[0], null);
            settle(100);
            AlertDialog qq = dialog();
            // Confirming with an empty number sets the error on the input layout and keeps the
            // dialog open.
            qq.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            TextInputLayout layout = qq.findViewById(R.id.textInputLayout);
            assertEquals(d[2], layout.getError().toString());
            assertTrue(qq.isShowing());
            ((TextView) qq.findViewById(R.id.textInputEditText)).setText("10001");
            // With a number entered, confirming starts an ACTION_VIEW intent whose URI carries
            // that number.
            qq.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(d[1], open.getDataString());
        }
    }
}
