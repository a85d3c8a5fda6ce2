/*
 * Base for RecyclerView adapters whose rows are HashMaps. Subclasses inflate a view binding and
 * fill it from one map, and this class creates holders, binds rows and wires row taps to the
 * listener. The list is the caller's own, so outside changes show after a notify, while addData
 * and removeDataAll change it and notify themselves. text and image help subclasses read map
 * values and load pictures with Glide.
 */
package com.ralverel.simple.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A list of rows read from a list of maps (the adapter keeps the caller's list, so rows added to it show after a
 * notify), one binding per row; a tap on a row goes to the click listener with its map.
 */
public abstract class BaseMapAdapter<VB extends ViewBinding> extends RecyclerView.Adapter<BaseMapAdapter.Holder<VB>> {

    public interface OnItemClickListener {
        void onItemClick(View view, HashMap<String, Object> item, int position);
    }

    public static class Holder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
        /**
         * The binding whose root is the holder's itemView, kept so bind can reach the row's views.
         */
        final VB binding;

        Holder(VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    protected final ArrayList<HashMap<String, Object>> list;
    private OnItemClickListener onItemClickListener;

    protected BaseMapAdapter(ArrayList<HashMap<String, Object>> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    protected abstract VB inflate(LayoutInflater inflater, ViewGroup parent);

    protected abstract void bind(VB binding, HashMap<String, Object> item, int position);

    /** The map's value as text ("" when absent). */
    protected static String text(HashMap<String, Object> item, String key) {
        Object value = item.get(key);
        // String.valueOf turns any non-null value into text, so the number 12 becomes "12".
        return value == null ? "" : String.valueOf(value);
    }

    protected static void image(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    @NonNull
    @Override
    public Holder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder<>(inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder<VB> holder, int position) {
        HashMap<String, Object> item = list.get(position);
        bind(holder.binding, item, position);
        // The map is captured at bind time, but the position is read at tap time. After an insert
        // above the row, the listener therefore gets the current position, which is
        // RecyclerView.NO_POSITION if the row is being removed.
        holder.itemView.setOnClickListener(v -> {
            // A tap with no listener set does nothing, and a listener set later is used because it
            // is read on each tap.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, item, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addData(HashMap<String, Object> item) {
        list.add(item);
        // The new item is last, so adding to 3 rows inserts at index 3.
        notifyItemInserted(list.size() - 1);
    }

    public void removeDataAll() {
        list.clear();
        // Clearing removes every row, so the whole set is refreshed instead of a range.
        notifyDataSetChanged();
    }
}
