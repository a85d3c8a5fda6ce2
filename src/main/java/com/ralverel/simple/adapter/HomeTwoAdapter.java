/*
 * Builds the tools page from category maps. Each map becomes a card, and its name value is split
 * at "|" into tool names, one chip per tool. getItemViewType gives the last position its own
 * layout, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts it back and
 * passes its views to one shared bind method. Chip taps and long presses hand the tool name to
 * ItemOnClick, together with the context taken from the fragment's root view.
 */
package com.ralverel.simple.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ralverel.simple.click.ItemOnClick;
import com.ralverel.simple.databinding.FragmentHomeTwoBinding;
import com.ralverel.simple.databinding.ItemChipBinding;
import com.ralverel.simple.databinding.ItemHomeTwoBinding;
import com.ralverel.simple.databinding.ItemHomeTwoBottomBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The tools page: one card per category (icon, title, subtitle) with a chip per tool of its "name" ("|" between
 * tools); a tap on a chip runs the tool, a long press offers its menu. The last card leaves room below it.
 */
public class HomeTwoAdapter extends RecyclerView.Adapter<HomeTwoAdapter.Holder> {
    /**
     * Held by reference, not copied, so the caller's later changes show once the adapter is
     * notified.
     */
    private final ArrayList<HashMap<String, Object>> categories;
    /**
     * Context of the fragment's views; every chip listener passes this one rather than the chip's
     * own context.
     */
    private final Context context;

    /**
     * Holds either item binding type; onBindViewHolder tells them apart with instanceof.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ViewBinding binding;

        Holder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public HomeTwoAdapter(FragmentHomeTwoBinding binding, ArrayList<HashMap<String, Object>> categories) {
        this.context = binding.getRoot().getContext();
        this.categories = categories;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the last card and type 0 all others; with a single category, that card is
        // type 1.
        return position == categories.size() - 1 ? 1 : 0;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Both layouts expose the same view names, so only the binding class differs between the
        // two types.
        return new Holder(viewType == 1 ? ItemHomeTwoBottomBinding.inflate(inflater, parent, false) : ItemHomeTwoBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HashMap<String, Object> category = categories.get(position);
        // The bar is escaped because split takes a regex; for example, "A|B|C" gives three tools.
        String[] tools = String.valueOf(category.get("name")).split("\\|");
        if (holder.binding instanceof ItemHomeTwoBinding) {
            ItemHomeTwoBinding b = (ItemHomeTwoBinding) holder.binding;
            bind(category, tools, b.title, b.subTitle, b.text, b.icon, b.group);
        } else {
            ItemHomeTwoBottomBinding b = (ItemHomeTwoBottomBinding) holder.binding;
            bind(category, tools, b.title, b.subTitle, b.text, b.icon, b.group);
        }
    }

    private void bind(HashMap<String, Object> category, String[] tools, android.widget.TextView title, android.widget.TextView subTitle,
                      android.widget.TextView count, android.widget.ImageView icon, ChipGroup group) {
        title.setText(String.valueOf(category.get("title")));
        subTitle.setText(String.valueOf(category.get("subtitle")));
        // Tool count followed by 个; for example, three tools show 3个.
        count.setText(tools.length + "个");
        // The icon value must be a Drawable; anything else makes the cast throw
        // ClassCastException.
        icon.setImageDrawable((Drawable) category.get("icon"));
        // A recycled holder still carries the chips of the card it showed before, so they are
        // cleared first.
        group.removeAllViews();
        for (String tool : tools) {
            Chip chip = ItemChipBinding.inflate(LayoutInflater.from(group.getContext()), group, false).chip;
            chip.setText(tool);
            // Each lambda captures its own chip's tool name.
            chip.setOnClickListener(v -> ItemOnClick.item(context, tool, v));
            chip.setOnLongClickListener(v -> {
                // Returning true consumes the long press, so no click follows it.
                ItemOnClick.itemOnLongClick(context, tool);
                return true;
            });
            group.addView(chip);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
