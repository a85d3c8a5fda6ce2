/*
 * Holds a selecting flag and a sorted set of checked positions for subclasses to read when
 * binding. longClick turns selecting on, checked and cancelChecked edit the set, and
 * cancelSelecting turns it off and empties the set. The two "2" refresh methods skip the refresh
 * entirely while a finger is down, rather than queueing it.
 */
package com.garrodex.wkDownloader.adapter.listSelectView;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.wkDownloader.widget.TouchRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * An adapter whose rows can be checked after a long press starts the selecting mode. Its refreshes
 * (notifyItemChanged2 / notifyDataSetChanged2) wait while a finger is on a row of its TouchRecyclerView.
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final Context context;
    protected TouchRecyclerView mRecyclerView;
    private boolean selecting;
    /**
     * A TreeSet keeps positions unique and ascending, so checking a row twice stores it once.
     */
    private final TreeSet<Integer> checkedPositions = new TreeSet<>();

    public SelectableAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a TouchRecyclerView reports touches; in any other RecyclerView this field stays
        // null, isTouching is false, and the "2" refreshes always run.
        if (recyclerView instanceof TouchRecyclerView) mRecyclerView = (TouchRecyclerView) recyclerView;
    }

    public boolean isSelecting() {
        return selecting;
    }

    public boolean isChecked(int position) {
        return checkedPositions.contains(position);
    }

    public void checked(int position) {
        checkedPositions.add(position);
    }

    public void cancelChecked(int position) {
        // The int is boxed, so this removes that position value, not the element at that index.
        checkedPositions.remove(position);
    }

    /** Checked positions, in order. */
    public List<Integer> getCheckedPositions() {
        // A new list, so callers may change it without touching the set.
        return new ArrayList<>(checkedPositions);
    }

    /** A long press starts selecting with that row checked. */
    public boolean longClick(int position) {
        // A long press while already selecting changes nothing but still returns true, so the
        // press counts as handled.
        if (!selecting) {
            selecting = true;
            checked(position);
            notifyDataSetChanged();
        }
        return true;
    }

    public void cancelSelecting() {
        selecting = false;
        checkedPositions.clear();
        notifyDataSetChanged();
    }

    public void notifyItemChanged2(int position) {
        // A refresh asked for while touching is dropped; the row updates only on a later call made
        // after the finger lifts.
        if (!isTouching()) notifyItemChanged(position);
    }

    public void notifyDataSetChanged2() {
        if (!isTouching()) notifyDataSetChanged();
    }

    private boolean isTouching() {
        return mRecyclerView != null && mRecyclerView.isTouching();
    }
}
