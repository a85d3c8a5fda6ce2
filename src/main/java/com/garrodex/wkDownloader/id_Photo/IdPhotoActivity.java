/*
 * Collects a photo, a size and a background colour, sends the photo to the AI tools' 人像分割, and
 * hands the cut-out person to IdPhotoResultActivity. The picker fills photoPath, and the size
 * spinner and colour row set what create() reads. create() checks its inputs in a fixed order
 * (photo, size, typed colour) before starting the cut-out. Preset sizes and colours come from the
 * static tables, while the last spinner entry and the last colour row switch to the typed fields.
 * While the request runs, creating() disables the button, so it cannot be pressed again until an
 * answer arrives.
 */
package com.garrodex.wkDownloader.id_Photo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.wkDownloader.aitool.callback.Callback;
import com.garrodex.wkDownloader.aitool.widget.AiCommonManager;
import com.garrodex.wkDownloader.databinding.ActivityIdPhotoBinding;
import com.garrodex.wkDownloader.databinding.ListItemIdPhotoImageModelBinding;
import com.garrodex.wkDownloader.utils.BitmapUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.SimpleHelperBridge;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.utils.FileUtil;

import java.io.File;

/**
 * 证件照: a photo is picked, its person cut out (the AI tools' 人像分割) and put on the chosen background colour at
 * the chosen size; the result screen shows and saves it.
 */
public class IdPhotoActivity extends BaseActivity<ActivityIdPhotoBinding> {
    /** Preset sizes in pixels at 300 dpi; the last entry takes the typed size. */
    private static final String[] SIZES = {"一寸 295×413", "二寸 413×579", "小一寸 260×378", "大一寸 390×567", "小二寸 413×531", "自定义尺寸"};
    /**
     * Pixel sizes in the same order as SIZES. Its length (5) is also the spinner position of
     * 自定义尺寸.
     */
    private static final int[][] PIXELS = {{295, 413}, {413, 579}, {260, 378}, {390, 567}, {413, 531}};
    /** Preset backgrounds (白, 蓝, 红); the row after them takes the typed colour. */
    private static final int[] COLORS = {Color.WHITE, Color.rgb(67, 142, 219), Color.rgb(255, 0, 0)};
    /**
     * Path of the picked photo. It stays null until a photo is picked, and create() refuses to go
     * on while it is null.
     */
    private String photoPath;
    /**
     * Selected row of the colour list. A value of COLORS.length (3) means the typed RGB colour.
     */
    private int colorIndex = 0;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("证件照");
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // The launcher is registered while the activity is being set up, as the result API
        // requires. Backing out of the picker gives a null uri, which changes nothing.
        ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri == null) return;
            // The content uri is turned into a file path, because both the preview and the cut-out
            // request read the photo by path.
            photoPath = FileUtil.convertUriToFilePath(context, uri);
            binding.imageView.setImageBitmap(android.graphics.BitmapFactory.decodeFile(photoPath));
            binding.updateImage.setVisibility(View.GONE);
            binding.updateText.setText("点击更换照片");
        });
        binding.placeholderLayout.setOnClickListener(v -> {
            // Without storage permission, the tap only asks for it. The picker opens on a later
            // tap, once the permission is held.
            if (SimpleHelperBridge.checkPermission(context)) {
                picker.launch("image/*");
            } else {
                SimpleHelperBridge.getPermission(context);
            }
        });
        binding.dimensionSpinner.setItems(SIZES);
        binding.dimensionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 5 (自定义尺寸) shows the width and height fields, and any preset hides them.
                binding.custom.setVisibility(position == PIXELS.length ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.backColorRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.backColorRv.setAdapter(new ColorAdapter());
        binding.create.setOnClickListener(v -> create());
    }

    private void create() {
        int size = binding.dimensionSpinner.getSelectedItemPosition();
        // A preset takes its pixels from the table, while 自定义尺寸 reads the typed fields. There, -1
        // marks an empty or out-of-range value; for example, typed 3000 gives -1.
        int width = size < PIXELS.length ? PIXELS[size][0] : number(binding.editWidth, 50, 2000);
        int height = size < PIXELS.length ? PIXELS[size][1] : number(binding.editHight, 50, 2000);
        // The RGB fields are read on every press, but they are checked and used only when the
        // typed-colour row is chosen.
        int[] rgb = {number(binding.editR, 0, 255), number(binding.editG, 0, 255), number(binding.editB, 0, 255)};
        boolean typedColor = colorIndex == COLORS.length;
        if (photoPath == null) {
            Toast.makeText(context, "请先上传照片", Toast.LENGTH_SHORT).show();
        } else if (width < 0 || height < 0) {
            Toast.makeText(context, "请输入50到2000之间的宽高", Toast.LENGTH_SHORT).show();
        } else if (typedColor && (rgb[0] < 0 || rgb[1] < 0 || rgb[2] < 0)) {
            Toast.makeText(context, "请输入0到255之间的RGB值", Toast.LENGTH_SHORT).show();
        } else {
            // A preset colour is taken from COLORS by index. The typed one is packed from the
            // three checked channels, for example Color.rgb(0, 128, 255).
            int color = typedColor ? Color.rgb(rgb[0], rgb[1], rgb[2]) : COLORS[colorIndex];
            creating(true);
            // The cut-out runs through the AI tools. Its answer comes back to one of the two
            // methods below, and each of them restores the button first.
            AiCommonManager.getInstance().imageDispose("人像分割", photoPath, new Callback<Bitmap>() {
                @Override
                public void succeed(Bitmap person) {
                    creating(false);
                    // The person is written to one fixed cache file, so each new photo replaces
                    // the last. Only the path travels in the Intent, not the bitmap.
                    String path = new File(getCacheDir(), "id_photo_person.png").getPath();
                    // A null bitmap and a failed write both go through failed(), which gives the
                    // same restored button and 制作失败 toast.
                    if (person == null || !BitmapUtils.saveFile(path, person)) {
                        failed("人像读取失败");
                        return;
                    }
                    // Width, height and the packed colour travel as extras, which
                    // IdPhotoResultActivity reads with its own defaults.
                    startActivity(new Intent(context, IdPhotoResultActivity.class).putExtra("path", path)
                            .putExtra("width", width).putExtra("height", height).putExtra("color", color));
                }

                @Override
                public void failed(String errorMsg) {
                    creating(false);
                    Toast.makeText(context, "制作失败：" + errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * While a request runs, the button is disabled, the spinner shows and the text reads 制作中...
     * Passing false restores the idle state.
     */
    private void creating(boolean on) {
        binding.create.setEnabled(!on);
        binding.createLoading.setVisibility(on ? View.VISIBLE : View.GONE);
        binding.createText.setText(on ? "制作中..." : "生成证件照");
    }

    /** The field's whole number if it lies in [min, max], else -1. */
    private static int number(EditText field, int min, int max) {
        String text = field.getText().toString().trim();
        // Text longer than four digits is refused before parsing, so parseInt never sees a value
        // too long to fit. isDigitsOnly rejects a minus sign or letters, so "12a" and "-5" both
        // give -1.
        if (TextUtils.isEmpty(text) || !TextUtils.isDigitsOnly(text) || text.length() > 4) return -1;
        int value = Integer.parseInt(text);
        // For example, number("30", 50, 2000) gives -1 and number("600", 50, 2000) gives 600.
        return value < min || value > max ? -1 : value;
    }

    /** The background colours, one swatch each, the chosen one ticked; the last row is the typed colour. */
    private class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            final ListItemIdPhotoImageModelBinding item;

            Holder(ListItemIdPhotoImageModelBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ListItemIdPhotoImageModelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Rows 0–2 draw a swatch of their preset colour. Row 3 draws the edit icon that stands
            // for the typed colour.
            if (position < COLORS.length) {
                holder.item.imageView.setImageDrawable(new android.graphics.drawable.ColorDrawable(COLORS[position]));
            } else {
                holder.item.imageView.setImageResource(android.R.drawable.ic_menu_edit);
            }
            // The tick shows only on the row whose position equals colorIndex.
            holder.item.checked.setVisibility(position == colorIndex ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> {
                // The position is read from the holder when the click happens, not captured at
                // bind time, so it stays right even if rows shift.
                colorIndex = holder.getBindingAdapterPosition();
                // The colour picker fields appear only when the typed-colour row is chosen.
                binding.colorPickerView.setVisibility(colorIndex == COLORS.length ? View.VISIBLE : View.GONE);
                // Rebinds every row, so the old tick clears and the new one appears.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            // One row for each preset, plus the typed-colour row.
            return COLORS.length + 1;
        }
    }
}
