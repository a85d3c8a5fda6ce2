/*
 * Hosts each tool list fragment in a bare AppCompatActivity and checks that it fills its
 * RecyclerView, pages on after a load-more, and opens the right screen from a row. Every test goes
 * through host() first, because the fragment's view must exist before the test can look up
 * R.id.rv. After hosting, the tests read the Intent recorded by the activity's Robolectric shadow.
 */
package com.ralverel.simple;

import static com.ralverel.simple.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.ralverel.simple.activity.MovieDetailsActivity;
import com.ralverel.simple.databinding.ItemHotSearchBinding;
import com.ralverel.simple.databinding.ItemMovieOneBinding;
import com.ralverel.simple.databinding.ItemPanTwoBinding;
import com.ralverel.simple.fragment.HotSearchFragment;
import com.ralverel.simple.fragment.MovieSearchFragment;
import com.ralverel.simple.fragment.PanFourFragment;
import com.ralverel.simple.fragment.PanThreeFragment;
import com.ralverel.simple.fragment.PanTwoFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The list fragments of the tools whose host screens are not in this build (hot-search boards, cloud-disk search
 * sources), each shown in a plain screen as its host would show it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ToolListsTest {

    /**
     * Adds the fragment straight into android.R.id.content of a fully set-up activity. It does not
     * use a layout of its own, so the fragment's root view is the whole screen.
     */
    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction synchronously, so the fragment's view is created before
        // host returns and the callers' requireView() calls do not throw. A plain commit() would
        // defer this.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle(100);
        return activity;
    }

    @Test
    public void hotSearchBoardListsItsTopicsAndOpensOne() {
        AppCompatActivity activity = host(new HotSearchFragment("https://api.simple-tools.example/hot/weibo"));
        RecyclerView rv = activity.findViewById(R.id.rv);
        await(() -> count(rv) == 3);
        ItemHotSearchBinding first = ItemHotSearchBinding.bind(row(rv, 0));
        assertEquals("1", text(first.order));
        assertEquals("春节档票房", text(first.text));
        first.getRoot().performClick();
        // getNextStartedActivity takes the next recorded Intent off the shadow. It gives null if
        // the click started nothing, which would make getComponent() throw a NullPointerException
        // here.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The expected address is the board address given to the fragment with "/1.html" appended,
        // which is the first row's order "1".
        assertEquals("https://api.simple-tools.example/hot/weibo/1.html", browser.getStringExtra("url"));
    }

    @Test
    public void filmResultsOfACmsSourcePageOnAndOpenAFilm() {
        MovieSearchFragment fragment = new MovieSearchFragment();
        Bundle args = new Bundle();
        args.putString("url", "https://49zyw.com/api.php/provide/vod/");
        args.putString("string", "星");
        fragment.setArguments(args);
        AppCompatActivity activity = host(fragment);
        // R.id.rv is looked up inside the fragment's own view rather than the activity, unlike the
        // hot-search test.
        RecyclerView rv = fragment.requireView().findViewById(R.id.rv);
        await(() -> count(rv) == 3);
        settle(1500); // the refresh finishes
        ((SmartRefreshLayout) fragment.requireView()).autoLoadMore();
        // The first page gives 3 rows and the load-more adds exactly one, for 4 in all.
        await(() -> count(rv) == 4);
        String name = text(ItemMovieOneBinding.bind(row(rv, 0)).text);
        row(rv, 0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(name, details.getStringExtra("name"));
        // Only the prefix of playurl is checked: the first episode's label, followed by "$".
        assertTrue(details.getStringExtra("playurl").startsWith("第1集$"));
    }

    @Test
    public void eachCloudDiskSourceSearchesPagesOnAndOpensAShare() {
        Object[][] sources = {{new PanTwoFragment(), "https://www.maoliyun.com/cv/"}, {new PanThreeFragment(), "https://www.xiongdipan.com/s/"},
            {new PanFourFragment(), "https://www.aipanso.com/cv/"}};
        // Each source gets a fresh activity, so the Intent read at the end of an iteration comes
        // from that source's screen alone.
        for (Object[] source : sources) {
            Fragment fragment = (Fragment) source[0];
            AppCompatActivity activity = host(fragment);
            RecyclerView rv = fragment.requireView().findViewById(R.id.rv);
            // Each fragment is cast to its own class to call refresh("java"), which starts that
            // source's search.
            if (fragment instanceof PanTwoFragment) ((PanTwoFragment) fragment).refresh("java");
            if (fragment instanceof PanThreeFragment) ((PanThreeFragment) fragment).refresh("java");
            if (fragment instanceof PanFourFragment) ((PanFourFragment) fragment).refresh("java");
            await(() -> count(rv) == 5);
            assertEquals("Java编程思想.pdf", text(ItemPanTwoBinding.bind(row(rv, 0)).name));
            settle(1500); // the refresh finishes
            ((SmartRefreshLayout) fragment.requireView()).autoLoadMore();
            // The first page gives 5 rows; the load-more must add 2, for 7.
            await(() -> count(rv) == 7);
            row(rv, 0).performClick();
            press(AlertDialog.BUTTON_POSITIVE); // 打开
            String url = shadowOf(activity).getNextStartedActivity().getStringExtra("url");
            // The first argument is the failure message. The expected address is the source's
            // prefix followed by Integer.toHexString of the file name's String.hashCode(). All
            // three sources share the same file name, so only the prefix differs between them.
            assertEquals(url, source[1] + Integer.toHexString("Java编程思想.pdf".hashCode()), url);
        }
    }
}
