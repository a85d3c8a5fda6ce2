/*
 * Holds a list of title/url items, which Item.toItem builds from JSON objects, and shows each in
 * the platform's two-line list row with the title above the url. A tap on a row hands its Item to
 * the listener set by setOnItemClickListen, if there is one.
 */
package com.garrodex.appupdate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The official accounts to follow for the new version: each row shows the account's name and its link.
 */
public class WeChatOfficialAccountUpdateListAdapter extends RecyclerView.Adapter<WeChatOfficialAccountUpdateListAdapter.Holder> {
    private final List<Item> items = new ArrayList<>();
    private OnItemClickListen onItemClickListen;

    public interface OnItemClickListen {
        void onItemClick(Item item);
    }

    public static class Item {
        public String url;
        public String title;

        /**
         * optString gives an empty string for a missing key, so an item built from sparse JSON
         * holds "" rather than null.
         */
        public static Item toItem(JSONObject object) {
            Item item = new Item();
            item.title = object.optString("title");
            item.url = object.optString("url");
            return item;
        }
    }

    public void setOnItemClickListen(OnItemClickListen onItemClickListen) {
        this.onItemClickListen = onItemClickListen;
    }

    /**
     * add does not notify the adapter, so items added after the list is attached appear only once
     * the caller triggers a notify or a rebind.
     */
    public void add(Item item) {
        items.add(item);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Item item = items.get(position);
        holder.title.setText(item.title);
        holder.url.setText(item.url);
        // The listener is read at click time, so one set after binding still takes effect.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListen != null) onItemClickListen.onItemClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title, url;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            url = itemView.findViewById(android.R.id.text2);
        }
    }
}
