/*
 * Builds a solid-colour bitmap whose width and height come from two sliders and whose colour comes
 * from a colour picker, and saves it as a PNG from a toolbar item. Every slider change and colour
 * choice calls preview, which rebuilds the bitmap with make and shows it beside a swatch of the
 * colour. Saving calls make again instead of reusing the preview, so the saved file matches the
 * current sliders and colour.
 */
package com.ralverel.simple.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.R;
import com.ralverel.simple.SimpleHelperBridge;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityPictureColorMakeBinding;
import com.ralverel.simple.utils.Utils;

/** 纯色图制作: a picture of one colour in the chosen size, saved from the toolbar. */
public class PictureColorMakeActivity extends BaseActivity<ActivityPictureColorMakeBinding> {
    /**
     * Id of the toolbar save item; onOptionsItemSelected passes any other id to the superclass.
     */
    private static final int SAVE = 1;
    /**
     * Black until a colour is picked.
     */
    private int color = Color.BLACK;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("纯色图制作");
        binding.toolbar.setSubtitle("制作任意尺寸的纯色图片");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);

        binding.seekbar1.addOnChangeListener((slider, value, fromUser) -> preview());
        binding.seekbar2.addOnChangeListener((slider, value, fromUser) -> preview());
        binding.selectColor.setOnClickListener(v -> WordBoardActivity.pickColor(this, color, "选择颜色", selected -> {
            color = selected;
            preview();
        }));
        // First call, so a preview is shown before any slider moves.
        preview();
    }

    private Bitmap make() {
        // Slider values are floats truncated to whole pixels, so 1080.7 becomes 1080; createBitmap
        // throws if either side is zero or less.
        Bitmap bitmap = Bitmap.createBitmap((int) binding.seekbar1.getValue(), (int) binding.seekbar2.getValue(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private void preview() {
        binding.color.setBackgroundColor(color);
        binding.img.setImageBitmap(make());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, SAVE, Menu.NONE, "保存").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != SAVE) return super.onOptionsItemSelected(item);
        // Without storage permission it only asks for it and reports the item as handled.
        if (!SimpleHelperBridge.checkPermission(context)) {
            SimpleHelperBridge.getPermission(context);
            return true;
        }
        // The millisecond timestamp keeps repeated saves from sharing a name; a null path from
        // SaveImage is reported as failure.
        String path = Utils.SaveImage(context, make(), "/" + getString(R.string.app_name) + "/图片/", "纯色图片" + System.currentTimeMillis() + ".png");
        Toast.makeText(context, path == null ? "保存失败" : "已保存到" + path, Toast.LENGTH_SHORT).show();
        return true;
    }
}
