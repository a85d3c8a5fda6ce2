package com.ralverel.simple.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralverel.simple.databinding.ItemMovieOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Films of a CMS search answer (maps with vod_name, vod_pic, vod_remarks ...): poster, name and remarks.
 */
public class MovieOneAdapter extends RecyclerView.Adapter<MovieOneAdapter.Holder> {
    private final ArrayList<HashMap<String, Object>> data;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, HashMap<String, Object> item, int position);
    }

    public MovieOneAdapter(ArrayList<HashMap<String, Object>> data) {
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemMovieOneBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HashMap<String, Object> item = data.get(position);
        holder.binding.text.setText(String.valueOf(item.get("vod_name")));
        holder.binding.position.setText(String.valueOf(item.get("vod_remarks")));
        Glide.with(holder.binding.image).load(String.valueOf(item.get("vod_pic"))).into(holder.binding.image);
        holder.binding.getRoot().setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(holder.binding.image, item, holder.getBindingAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemMovieOneBinding binding;

        Holder(ItemMovieOneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
