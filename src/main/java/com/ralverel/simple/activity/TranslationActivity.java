/*
 * Builds a translation screen. Two popup lists pick the source and target language codes, which
 * are kept in left and right. Either the send button or the input's end icon posts the input text
 * with those codes to a web endpoint, and the by field of the JSON reply is written into the
 * result view. Each request shows the shared loading dialog held by Utils, and both callbacks
 * dismiss it. The result can be read aloud through TextToSpeech, which onDestroy stops and shuts
 * down, or copied to the clipboard.
 */
package com.ralverel.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.view.ViewCompat;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.R;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityTranslationBinding;
import com.ralverel.simple.utils.CutoutCircleEdgeTreatment;
import com.ralverel.simple.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class TranslationActivity extends BaseActivity<ActivityTranslationBinding> {

    private ListPopupWindow listPopupWindow;
    /**
     * froms and lefts are parallel arrays: the label at each index maps to the code at the same
     * index, with auto at index 0. Picking index 2, for example, sets left to en.
     */
    private String[] froms = new String[]{"自动", "简体中文", "英语", "日语", "韩语", "法语", "俄语", "越南语"};
    private String[] lefts = new String[]{"auto", "zh", "en", "jp", "kor", "fra", "ru", "vie"};

    private ListPopupWindow listPopupWindow1;
    /**
     * tos and rights are parallel in the same way but have no auto entry, so each language sits
     * one index lower than in froms. Index 2 here is jp.
     */
    private String[] tos = new String[]{"简体中文", "英语", "日语", "韩语", "法语", "俄语", "越南语"};
    private String[] rights = new String[]{"zh", "en", "jp", "kor", "fra", "ru", "vie"};

    private TextToSpeech tts;

    /**
     * The source code sent with each request starts as auto and the target code in right starts as
     * zh. Only the popup selections change them.
     */
    private String left = "auto";

    private String right = "zh";

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Status bar text and navigation icons are drawn dark unless uiMode equals 33.
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle("在线翻译");
        binding.toolbar.setSubtitle("支持多种语言的相互翻译");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Gives the linear panel a shape with all four corners rounded by 20 dp and a top edge
        // drawn by CutoutCircleEdgeTreatment, filled with the surfaceVariant color.
        CutoutCircleEdgeTreatment topEdge = new CutoutCircleEdgeTreatment(getResources(), 56, 12, 24, 0);
        ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel().toBuilder().setTopLeftCorner(0, Utils.dp2px(context, 20)).setTopRightCorner(0, Utils.dp2px(context, 20)).setBottomLeftCorner(0, Utils.dp2px(context, 20)).setBottomRightCorner(0, Utils.dp2px(context, 20)).setTopEdge(topEdge).build();
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(getResources().getColor(R.color.md_theme_surfaceVariant)));
        ViewCompat.setBackground(binding.linear, materialShapeDrawable);

        tts = new TextToSpeech(getApplicationContext(), null);

        binding.fab.setOnClickListener(v -> {
            // Empty input only shows a toast, and no request or dialog is started.
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                Toast.makeText(context, "输入不能为空", Toast.LENGTH_SHORT).show();
            } else {
                Utils.LoadingDialog(context);
                // The source code goes into both sgid and sbid, and the target code into both egid
                // and ebid. left and right are read at click time, so a popup change applies to
                // the next request.
                OkHttpUtils.post().url("https://translate-api-fykz.xiangtatech.com/translation/webs/index").addParams("appid", "YOUR_APP_ID").addParams("sgid", left).addParams("sbid", left).addParams("egid", right).addParams("ebid", right).addParams("content", String.valueOf(binding.textInputEditText.getText())).addParams("type", "2").build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only closes the dialog and leaves the previous result
                        // text in place.
                        Utils.loadDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.loadDialog.dismiss();
                        try {
                            // Gson parses the body into a generic map, and only the by entry is
                            // used; a missing key shows the text null through String.valueOf. A
                            // non-JSON body throws JsonSyntaxException, and an empty body makes
                            // fromJson return null so that map.get throws NullPointerException.
                            // Both are caught and printed, leaving the result unchanged.
                            HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            binding.textview.setText(String.valueOf(map.get("by")));
                        } catch (JsonSyntaxException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        // Replaces the input with the clipboard text from Utils.paste and sends it at once, with
        // the same request and parsing as the send button but no empty-input check.
        binding.textInputLayout.setEndIconOnClickListener((v) -> {
            binding.textInputEditText.setText(Utils.paste(context));
            Utils.LoadingDialog(context);
            OkHttpUtils.post().url("https://translate-api-fykz.xiangtatech.com/translation/webs/index").addParams("appid", "YOUR_APP_ID").addParams("sgid", left).addParams("sbid", left).addParams("egid", right).addParams("ebid", right).addParams("content", String.valueOf(binding.textInputEditText.getText())).addParams("type", "2").build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Utils.loadDialog.dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    Utils.loadDialog.dismiss();
                    try {
                        HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        binding.textview.setText(String.valueOf(map.get("by")));
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });
        });

        // QUEUE_ADD appends to the speech queue, so repeated taps play the result several times in
        // a row rather than restarting it.
        binding.volume.setOnClickListener((v) -> tts.speak(binding.textview.getText().toString(), TextToSpeech.QUEUE_ADD, null));

        binding.copy.setOnClickListener((v) -> {
            ((ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(binding.textview.getText())));
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        });

        listPopupWindow = new ListPopupWindow(context);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, com.google.android.material.R.layout.support_simple_spinner_dropdown_item, froms);
        listPopupWindow.setAdapter(adapter);
        listPopupWindow.setAnchorView(binding.button1);
        // Dismisses the popup first, then shows the chosen label on the button and sets left to
        // the code at the same index. The target popup below does the same for right.
        listPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            listPopupWindow.dismiss();
            binding.button1.setText(froms[position]);
            left = lefts[position];
        });

        binding.button1.setOnClickListener((v) -> listPopupWindow.show());

        listPopupWindow1 = new ListPopupWindow(context);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(context, com.google.android.material.R.layout.support_simple_spinner_dropdown_item, tos);
        listPopupWindow1.setAdapter(adapter1);
        listPopupWindow1.setAnchorView(binding.button2);
        listPopupWindow1.setOnItemClickListener((parent, view, position, id) -> {
            listPopupWindow1.dismiss();
            binding.button2.setText(tos[position]);
            right = rights[position];
        });
        binding.button2.setOnClickListener((v) -> listPopupWindow1.show());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any speech in progress, then shuts the engine down.
        tts.stop();
        tts.shutdown();
    }
}
