/*
 * Reads the cut-out person back from the file path in the Intent and builds three bitmaps from it,
 * each shown with its own save button. photo() scales the person to cover a canvas of the asked
 * size on the colour. The high-definition bitmap is drawn from the person at twice the size, not
 * enlarged from the standard one. print() tiles the standard bitmap onto paper, and show() binds
 * each bitmap to its image and save button.
 */
package com.garrodex.wkDownloader.id_Photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.Toast;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.databinding.ActivityIdPhotoResultBinding;
import com.garrodex.wkDownloader.utils.BitmapUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.utils.FileUtil;

/**
 * The 证件照 made from the cut-out person (extra path) on the background colour (color) at the size (width x
 * height): the standard photo, a high-definition one at twice the size, and a 6-inch print (1800 x 1200) holding
 * as many standard photos as fit; each can be saved.
 */
public class IdPhotoResultActivity extends BaseActivity<ActivityIdPhotoResultBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("证件照");
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        Bitmap person = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        // The defaults match the first preset (一寸, 295×413) and white. They apply when an extra is
        // absent.
        int width = getIntent().getIntExtra("width", 295), height = getIntent().getIntExtra("height", 413);
        int color = getIntent().getIntExtra("color", Color.WHITE);
        Bitmap standard = photo(person, width, height, color);
        show(binding.standardImage, binding.standardSave, standard, "标准照");
        show(binding.hdImage, binding.hdSave, photo(person, width * 2, height * 2, color), "高清照");
        show(binding.layoutImage, binding.layoutSave, print(standard), "排版照");
    }

    private void show(android.widget.ImageView image, android.view.View save, Bitmap bitmap, String name) {
        image.setImageBitmap(bitmap);
        save.setOnClickListener(v -> {
            // Files go under the app's folder, named with the photo kind and the current
            // milliseconds, so repeated saves do not overwrite each other.
            String path = FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/证件照-" + name + "-" + System.currentTimeMillis() + ".jpg";
            if (BitmapUtils.saveFile(path, bitmap)) {
                // The media scan makes the new file appear in the gallery.
                EasyPhotos.notifyMedia(context, path);
                Toast.makeText(context, "已保存到：" + path, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The person scaled to fill the photo (cropped around its middle) on the colour. */
    static Bitmap photo(Bitmap person, int width, int height, int color) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(color);
        // Taking the larger ratio makes the person cover the whole photo. For example, a 600×800
        // person at 295×413 gives scale max(0.492, 0.516) = 0.516, drawn at 310×413.
        float scale = Math.max(width / (float) person.getWidth(), height / (float) person.getHeight());
        int w = Math.round(person.getWidth() * scale), h = Math.round(person.getHeight() * scale);
        // Centres the scaled person, so any overflow is cut evenly. In the example, left =
        // (295−310)/2 = −7 and top = 0, trimming about 7 px from each side.
        int left = (width - w) / 2, top = (height - h) / 2;
        canvas.drawBitmap(person, null, new Rect(left, top, left + w, top + h), new Paint(Paint.FILTER_BITMAP_FLAG));
        return photo;
    }

    /** Copies of the photo in rows on white 6-inch paper, 20 px apart. */
    private static Bitmap print(Bitmap photo) {
        int gap = 20, paperWidth = 1800, paperHeight = 1200;
        Bitmap paper = Bitmap.createBitmap(paperWidth, paperHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(paper);
        canvas.drawColor(Color.WHITE);
        // Rows and columns advance by the photo size plus the gap for as long as the photo still
        // fits. A 295×413 photo gets columns at 20, 335, 650, 965 and 1280 and rows at 20 and 453,
        // giving 10 copies.
        for (int top = gap; top + photo.getHeight() <= paperHeight; top += photo.getHeight() + gap) {
            for (int left = gap; left + photo.getWidth() <= paperWidth; left += photo.getWidth() + gap) {
                canvas.drawBitmap(photo, left, top, null);
            }
        }
        return paper;
    }
}
