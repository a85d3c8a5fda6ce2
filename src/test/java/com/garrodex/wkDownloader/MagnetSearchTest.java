/*
 * Drives the magnet search screen under Robolectric. Each test opens SearchMagnetActivity from a
 * plain Intent, types a keyword, clicks search, then waits with HomeTabTest's await and settle
 * until the result tabs appear, one per site that answered. rows() switches the ViewPager to a tab
 * and lays it out by hand so the tab's RecyclerView has rows to click. tabName() reads a tab's
 * label, because tab order depends on which site answered first. IllegalHelper.ILLEGAL_WORD_STATE
 * is static state that all tests share, so filterOff() clears it after each one.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.HomeTabTest.await;
import static com.garrodex.wkDownloader.HomeTabTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrodex.wkDownloader.app.App;
import com.garrodex.wkDownloader.searchMagnet.IllegalHelper;
import com.garrodex.wkDownloader.searchMagnet.SearchHistoryModel;
import com.garrodex.wkDownloader.searchMagnet.activity.SearchMagnetActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The magnet search, started from its own Intent (no title of the app opens it); the sites are the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MagnetSearchTest {

    /**
     * Runs after every test, even a failed one, so a test that turns the word filter on cannot
     * leave it on for later tests in the same JVM.
     */
    @After
    public void filterOff() {
        IllegalHelper.ILLEGAL_WORD_STATE = false;
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist when it is
     * returned.
     */
    private static SearchMagnetActivity open() {
        return Robolectric.buildActivity(SearchMagnetActivity.class, new Intent(App.getAppContext(), SearchMagnetActivity.class)).setup().get();
    }

    /**
     * Only sets the text and clicks. Results come back asynchronously, so callers wait on the tab
     * count afterwards.
     */
    private static void search(SearchMagnetActivity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.edit)).setText(keyword);
        activity.findViewById(R.id.search).performClick();
    }

    /**
     * Tests count this group's children to know when a search has finished answering.
     */
    private static ViewGroup tabs(SearchMagnetActivity activity) {
        return activity.findViewById(R.id.tabGruop);
    }

    /**
     * Nothing lays these views out here on its own, so the pager and then the list are measured
     * and laid out by hand. Without that, findViewHolderForAdapterPosition returns null. The pager
     * gets exactly 1080×1800. The list may grow up to 4000 (AT_MOST) and is then laid out at its
     * measured height, so every row of a short list gets a holder.
     */
    private static RecyclerView rows(SearchMagnetActivity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(tab);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1800);
        settle(100);
        // The adapter's item is cast to a Fragment, whose view holds the recycler for that tab.
        RecyclerView rv = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView().findViewById(R.id.recycler);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    private static String tabName(SearchMagnetActivity activity, int i) {
        return ((TextView) tabs(activity).getChildAt(i).findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void aKeywordGivesATabPerSiteThatAnsweredAndARowShowsItsMagnet() {
        SearchMagnetActivity activity = open();
        search(activity, "ubuntu");
        await(() -> tabs(activity).getChildCount() == 2);
        // Tab order is not fixed, so the tab whose label starts with Alpha is picked. For this
        // keyword that site yields exactly one row.
        RecyclerView alpha = rows(activity, tabName(activity, 0).startsWith("Alpha") ? 0 : 1);
        assertEquals(1, alpha.getAdapter().getItemCount());
        alpha.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The dialog opens asynchronously. Waiting for the link view as well ensures its content
        // is inflated before it is read.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.link) != null);
        TextView link = ShadowDialog.getLatestDialog().findViewById(R.id.link);
        // Requires a full magnet URI: the btih part must be exactly 40 lowercase hex digits and
        // nothing may follow.
        assertTrue(link.getText().toString().matches("magnet:\\?xt=urn:btih:[0-9a-f]{40}"));
        ShadowDialog.getLatestDialog().findViewById(R.id.copy).performClick();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button must put exactly the shown link into the first clip item.
        assertEquals(link.getText().toString(), clip.getPrimaryClip().getItemAt(0).getText().toString());
        // the other site's rows link to a detail page, which is fetched for the magnet
        RecyclerView beta = rows(activity, tabName(activity, 0).startsWith("Beta") ? 0 : 1);
        beta.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The check l != link keeps the first dialog's view from satisfying the wait. The Beta
        // magnet only shows once its detail page has been fetched.
        await(() -> {
            TextView l = ShadowDialog.getLatestDialog().findViewById(R.id.link);
            return l != null && l != link && l.getText().toString().startsWith("magnet:?xt=urn:btih:");
        });
        // the keyword is in the history, newest first, and the history can be cleared
        assertEquals("ubuntu", LitePal.order("id desc").find(SearchHistoryModel.class).get(0).getKeyword());
        SearchMagnetActivity again = open();
        again.findViewById(R.id.history).performClick();
        settle(100);
        // clickText walks the dialog's whole view tree to find the clear entry by its text. The
        // next assertion reads the database itself, so clearing must delete the stored rows.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "清空记录");
        assertEquals(0, LitePal.order("id desc").find(SearchHistoryModel.class).size());
    }

    /** Clicks the first view under root that shows this text. */
    static boolean clickText(View root, String text) {
        // Depth-first: a view is tested before its children, and children in index order, so the
        // first match in that order is clicked.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            // Returns what performClick returns. A matching view with no click listener gives
            // false, and the search goes on to later siblings.
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        // False when nothing matched, or when every match declined the click.
        return false;
    }

    @Test
    public void onlyTheSiteThatHasTheTitlesGetsATabAndItPages() {
        SearchMagnetActivity activity = open();
        search(activity, "Vol.");
        await(() -> tabs(activity).getChildCount() == 1);
        // After the first tab appears, 500 ms more gives any second site time to add a tab before
        // the count is asserted again.
        settle(500);
        assertEquals(1, tabs(activity).getChildCount());
        assertEquals("Alpha磁力", tabName(activity, 0));
        RecyclerView rv = rows(activity, 0);
        // page 1 has 10 rows; reaching the end of the list (or loading more) brings page 2's 5, and page 3 none
        ((SmartRefreshLayout) ((View) rv.getParent())).autoLoadMore();
        // 10 rows from page 1 plus 5 from page 2 make 15.
        await(() -> rv.getAdapter().getItemCount() == 15);
        ((SmartRefreshLayout) ((View) rv.getParent())).autoLoadMore();
        // A fixed wait is used here because nothing should change: page 3 is empty, so the count
        // must stay 15.
        settle(1000);
        assertEquals(15, rv.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyKeywordIsRefusedAndTheWordFilterDropsBlockedTitles() {
        SearchMagnetActivity activity = open();
        search(activity, "");
        // The empty keyword is refused at once with a toast, so no wait is needed.
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        search(activity, "纪录片");
        // With the filter off, this keyword gets an answer from exactly one site.
        await(() -> tabs(activity).getChildCount() == 1);
        // with the word lists in force, the only title found names a blocked country, so no site answers
        IllegalHelper.ILLEGAL_WORD_STATE = true;
        search(activity, "纪录片");
        // No tab is expected, so a fixed wait replaces await, which would only time out.
        settle(2000);
        assertEquals(0, tabs(activity).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.searchEmpty).getVisibility());
    }
}
