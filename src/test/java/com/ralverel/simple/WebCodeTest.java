/*
 * Drives the web-source screen opened through its launcher label. An empty address and an ftp
 * address each put a specific error on the input layout. An address without a scheme loads, shows
 * a body containing "hitokoto" and clears the error. A host that cannot resolve writes a failure
 * message into the text view and leaves the shared loading dialog hidden.
 */
package com.ralverel.simple;

import static com.ralverel.simple.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.inputmethod.EditorInfo;

import com.ralverel.simple.activity.WebCodeActivity;
import com.ralverel.simple.databinding.ActivityWebCodeBinding;
import com.ralverel.simple.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 网页获源, opened from the launcher: the source of a page of a stand-in host, and the addresses it refuses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebCodeTest {

    @Test
    public void showsThePagesSourceAndSaysWhatIsWrongWithAnAddress() {
        ActivityWebCodeBinding b = ((WebCodeActivity) open("网页获源")).getBinding();
        // Pressing GO with nothing typed must set the empty-address error.
        b.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("请输入网址", String.valueOf(b.textInputLayout.getError()));
        b.textInputEditText.setText("ftp://v1.hitokoto.cn/");
        b.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("请输入正确的网址", String.valueOf(b.textInputLayout.getError()));

        // An address with no scheme is still expected to load, and the error left from the ftp
        // attempt must be cleared (null) afterwards.
        b.textInputEditText.setText("v1.hitokoto.cn/?c=a");
        b.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_GO);
        await(() -> text(b.text).contains("\"hitokoto\""));
        assertEquals(null, b.textInputLayout.getError());

        b.textInputEditText.setText("https://no-such-host.invalid/");
        b.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_GO);
        await(() -> text(b.text).startsWith("获取失败："));
        // Utils.loadDialog is static and shared, so the failure path must dismiss it.
        assertFalse(Utils.loadDialog.isShowing());
    }
}
