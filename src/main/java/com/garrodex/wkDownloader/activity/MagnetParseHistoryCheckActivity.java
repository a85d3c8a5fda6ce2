/*
 * Lists the parse history, newest first, with a check box per row kept in sync with the checked
 * set. Tapping a row toggles it, "all" selects or clears every row, and delete removes the checked
 * records in one transaction after confirmation. After each deletion the list reloads and the
 * static listener runs, so the history list can refresh.
 */
package com.garrodex.wkDownloader.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrodex.magertdownload.dao.MagnetParseHistoryDao;
import com.garrodex.magertdownload.entity.MagnetParseHistory;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.adapter.MagnetParseHistoryAdapter;
import com.garrodex.wkDownloader.app.App;
import com.garrodex.wkDownloader.dialog.MyDialog;

import java.util.HashSet;
import java.util.Set;

/**
 * 管理记录: the parse history with a check box on each row, to select (or select all) and delete records. The
 * listener set by the history list hears of each deletion.
 */
public class MagnetParseHistoryCheckActivity extends AppCompatActivity {
    /**
     * Static so that it can be set before this screen is started; it stays in place after the
     * activity is gone.
     */
    private static Runnable listener;
    /**
     * Membership depends on MagnetParseHistory's equals and hashCode.
     */
    private final Set<MagnetParseHistory> checked = new HashSet<>();
    private final CheckAdapter adapter = new CheckAdapter();
    private Button btnDelete;

    public static void setListener(Runnable listener) {
        MagnetParseHistoryCheckActivity.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magnet_parse_history_check);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        btnDelete = findViewById(R.id.btnDelete);
        adapter.setOnItemClickListener((a, view, position) -> {
            MagnetParseHistory item = adapter.getItem(position);
            // remove returns false when the item was absent, so this one line toggles its
            // membership.
            if (!checked.remove(item)) checked.add(item);
            adapter.notifyItemChanged(position);
            showCount();
        });
        findViewById(R.id.tvAll).setOnClickListener(v -> {
            // Works as a toggle: with 5 rows and 2 checked, all 5 become checked; with all 5
            // checked, none are.
            if (checked.size() == adapter.getData().size()) checked.clear();
            else checked.addAll(adapter.getData());
            adapter.notifyDataSetChanged();
            showCount();
        });
        btnDelete.setOnClickListener(v -> {
            // With nothing checked, no dialog is shown.
            if (checked.isEmpty()) return;
            MyDialog.showDialog("是否删除选中的" + checked.size() + "条记录?", this, which -> {
                // Only which == 0 goes ahead with the deletion.
                if (which != 0) return;
                // The checked records are deleted in one transaction. The set is then cleared
                // because those rows are gone, the list is reloaded, and the listener is told.
                App.getDaoSession().getMagnetParseHistoryDao().deleteInTx(checked);
                checked.clear();
                load();
                if (listener != null) listener.run();
            });
        });
        load();
    }

    private void load() {
        // Newest records come first, ordered by Time descending.
        adapter.setList(App.getDaoSession().getMagnetParseHistoryDao().queryBuilder()
                .orderDesc(MagnetParseHistoryDao.Properties.Time).list());
        showCount();
    }

    private void showCount() {
        // The label shows the checked count through the delete_count format string, and the button
        // is disabled while nothing is checked.
        btnDelete.setText(getString(R.string.delete_count, checked.size()));
        btnDelete.setEnabled(!checked.isEmpty());
    }

    /**
     * An inner class so that convert can read the activity's checked set.
     */
    private class CheckAdapter extends MagnetParseHistoryAdapter {
        CheckAdapter() {
            super(R.layout.item_magnet_parse_history_check);
        }

        @Override
        protected void convert(BaseViewHolder holder, MagnetParseHistory item) {
            // The base row is drawn first, then the check box is set from the checked set.
            super.convert(holder, item);
            ((CheckBox) holder.getView(R.id.checkBox)).setChecked(checked.contains(item));
        }
    }
}
