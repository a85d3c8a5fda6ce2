package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.HomeTabTest.await;
import static com.garrodex.wkDownloader.HomeTabTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garrodex.wkDownloader.fragment.MeFragment;
import com.garrodex.wkDownloader.vip.helper.UserHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Steps the account tests share: the 我的 tab opened from the launcher, screens it starts, signing in. */
final class Me {
    private Me() {
    }

    static MainActivity openTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav)).setSelectedItemId(R.id.tab_me);
        // This gives the fragment transaction time to run, so tab() can find MeFragment.
        settle(300);
        return main;
    }

    static MeFragment tab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) return (MeFragment) f;
        }
        throw new AssertionError("no 我的 tab");
    }

    static <T extends View> T view(MainActivity main, int id) {
        // requireView throws if the tab's fragment has no view yet.
        return tab(main).requireView().findViewById(id);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The activity the given one started last, which must be of the given class, started from that intent. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns. A second call sees only later
        // starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Fills and sends the login form; an account the service does not know is registered from the offer. */
    static void logIn(Activity login, String user, String pass) {
        ((TextView) login.findViewById(R.id.user)).setText(user);
        ((TextView) login.findViewById(R.id.pass)).setText(pass);
        ((CheckBox) login.findViewById(R.id.scb)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        // The screen either finishes, or it shows the offer to register an account the service
        // does not know. && binds tighter than ||.
        await(() -> login.isFinishing() || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        if (!login.isFinishing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
            await(login::isFinishing);
        }
    }

    /** Signs in from the tab's login entry, as a user does. */
    static void signIn(MainActivity main, String user, String pass) {
        view(main, R.id.ll_Login).performClick();
        logIn(next(main, com.garrodex.wkDownloader.vip2.activity.LogInActivity.class), user, pass);
        // Login completes in the background, so the test waits until UserHelper reports it.
        await(UserHelper::isLogin);
        settle(100);
    }

    /** Clicks the view showing the text (or the row holding it), in the latest dialog. */
    static void choose(String text) {
        // Only the latest dialog is searched, and only for an exact text match.
        View found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("no " + text, found);
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) found = (View) found.getParent();
        found.performClick();
        settle(100);
    }

    static View find(View root, String text) {
        // The search is depth-first, and the first match in child order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
