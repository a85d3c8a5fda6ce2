/*
 * Shows one random article taken from a web page and loads another on each tap of the download
 * button. onCreate binds the views, styles the status and navigation bars, then calls get() once
 * straight away. get() skips the request when a VPN is connected; otherwise it shows a loading
 * dialog and sends a GET. Both callbacks dismiss the dialog. On success, text between fixed HTML
 * markers fills the title, author and body, and the scroll view returns to the top.
 */
package com.garrodex.wkDownloader.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.garrodex.appupdate.util.TextUtil;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.utils.DarkThemeUtil;
import com.garrodex.wkDownloader.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class RandomArticleActivity extends AppCompatActivity {
    @BindView(R.id.root) ViewGroup root;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.subtitle) TextView subtitle;
    @BindView(R.id.content) TextView content;
    @BindView(R.id.nsv) NestedScrollView nsv;
    @BindView(R.id.ivDownload) ImageButton ivDownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_article);
        // Must run after setContentView, because the bindings look views up in the inflated
        // layout; the @BindView fields stay null until then.
        ButterKnife.bind(this);
        // Dark status-bar text is used only when the system is not in dark mode, so the icons
        // contrast with a light background.
        ImmersionBar.with(this).statusBarDarkFont(!DarkThemeUtil.systemIsInDarkMode(this))
                .titleBar(findViewById(R.id.toolbar))
                .navigationBarColor(R.color.main_bg_color).init();

        get();

        // Despite its id, this button reloads: each tap fetches a new random article and
        // overwrites the text on screen.
        ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                get();
            }
        });
        findViewById(R.id.ivFinish).setOnClickListener(view -> finish());
    }

    private void get() {
        // Returning here means no dialog is shown and the current article stays unchanged.
        if (Utils.isVPNConnected(this))
            return;
        Utils.loadingDialog(this);
        OkHttpUtils.get().url("https://m.dushu.com/meiwen/random/")
                .addHeader("User-Agent", WebSettings.getDefaultUserAgent(this))
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.dismissLoadingDialog();
                        try {
                            // Must come before the setText calls, so the size changes caused by
                            // the new text are animated.
                            TransitionManager.beginDelayedTransition(root, new AutoTransition());
                            Log.d("content作者", response);
                            // Title and author are searched for only inside articleBlock, the text
                            // cut out between the article-detail markers, rather than in the whole
                            // page.
                            String articleBlock = Utils.JieQu(RandomArticleActivity.this, response, "<div class=\"article-detail\">", "</div></div>");
                            title.setText(Utils.JieQu(RandomArticleActivity.this, articleBlock, "<h1>", "</h1>"));
                            String author = "作者：" + Utils.JieQu(RandomArticleActivity.this, articleBlock, "<span class=\"border-right\">", "</span></div>");
                            subtitle.setText(author);
                            // Unlike the title, the body is cut from the full response, using the
                            // text-div marker.
                            String bodyText = TextUtil.getCentreText2(response, "<div class=\"text\">", "</div></div>");
                            // Each call gives a marker and its replacement: <p> and spaces map to
                            // nothing, and </p> maps to a newline, so each paragraph ends on its
                            // own line.
                            bodyText = TextUtil.filtration(bodyText, "<p>", "");
                            bodyText = TextUtil.filtration(bodyText, " ", "");
                            bodyText = TextUtil.filtration(bodyText, "</p>", "\n");
                            content.setText(bodyText);
                            // Returns to the top so the new article is read from its start.
                            nsv.smoothScrollTo(0, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
