/*
 * Sets up the nine-grid cutting screen and leaves picking, the nine-cell preview and saving to
 * PictureFilter, giving it the nine cells and cut as the function that turns one picture into the
 * pictures shown. cut finds the largest square with a side that divides by three, centred in the
 * picture, and returns its nine cells as separate bitmaps taken from the source.
 */
package com.ralverel.simple.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityPictureNineBinding;
import com.ralverel.simple.utils.PictureFilter;
import com.ralverel.simple.utils.Utils;

/** 九宫格切图: cuts the middle square of a picked picture into nine, previewed as a post, and saves the nine. */
public class PictureNineActivity extends BaseActivity<ActivityPictureNineBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("九宫格切图");
        binding.toolbar.setSubtitle("将图片切成九张发朋友圈");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        ImageView[] cells = {binding.ivImage1, binding.ivImage2, binding.ivImage3, binding.ivImage4, binding.ivImage5,
                binding.ivImage6, binding.ivImage7, binding.ivImage8, binding.ivImage9};
        // The cells array is in reading order, matching the row-by-row order of the bitmaps that
        // cut returns.
        new PictureFilter(this, binding.button1, binding.button2, cells, "九宫格", PictureNineActivity::cut);
    }

    /** The nine cells of the picture's middle square, row by row. */
    static Bitmap[] cut(Bitmap source) {
        // The cell side is a third of the shorter edge, rounded down: a 1000x700 picture gives
        // side 233 and a 699-pixel square.
        int side = Math.min(source.getWidth(), source.getHeight()) / 3;
        // These offsets centre the square. For 1000x700 with side 233, left = (1000 - 699) / 2 =
        // 150 and top = (700 - 699) / 2 = 0.
        int left = (source.getWidth() - side * 3) / 2, top = (source.getHeight() - side * 3) / 2;
        Bitmap[] cells = new Bitmap[9];
        for (int i = 0; i < 9; i++) {
            // i % 3 is the column and i / 3 is the row, so cell 5 starts at (left + 2 * side, top
            // + side).
            cells[i] = Bitmap.createBitmap(source, left + i % 3 * side, top + i / 3 * side, side, side);
        }
        return cells;
    }
}
