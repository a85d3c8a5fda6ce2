/*
 * Keeps habits and check-ins as JSON arrays in SharedPreferences and lists each habit with its
 * count of distinct check-in days and whether today is one of them. load reads both arrays, builds
 * one map per habit into rows and refreshes the adapter; it runs on each resume and after every
 * new check-in. checkIn scans the in-memory checkins list for today's record of that habit,
 * appends one if it is absent, and writes the whole list back. The static read and write helpers
 * hold the preference file and key names and are package-visible.
 */
package com.ralverel.simple.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.ralverel.simple.adapter.BaseMapAdapter;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityCollectManageBinding;
import com.ralverel.simple.databinding.ItemHabitCheckinBinding;
import com.ralverel.simple.entity.Habit;
import com.ralverel.simple.entity.HabitCheckIn;
import com.ralverel.simple.utils.GsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 习惯打卡: the habits kept (in the SharedPreferences habit_checkin, habits and checkins, where the statistics screen
 * reads them), each with its days checked in and today's state. 打卡 checks today in, a tap on a habit opens its
 * statistics, 统计 those of all habits, 添加 the screen of a new habit.
 */
public class HabitCheckinActivity extends BaseActivity<ActivityCollectManageBinding> {
    /**
     * Each row is a map keyed id, icon, name, frequency, days and today; load fills the rows and
     * the adapter's bind reads them.
     */
    private final ArrayList<HashMap<String, Object>> rows = new ArrayList<>();
    /**
     * Holds the check-ins last read by load; checkIn appends to this list and writes it back, so
     * the list must be loaded before a tap, which onResume ensures.
     */
    private List<HabitCheckIn> checkins;
    private BaseMapAdapter<ItemHabitCheckinBinding> adapter;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        binding.toolbar.setTitle("习惯打卡");
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // This is the toolbar's only menu item, so the listener opens the statistics screen
        // whichever item it is given.
        binding.toolbar.getMenu().add("统计").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        binding.toolbar.setOnMenuItemClickListener(item -> {
            startActivity(new Intent(this, DailyCheckInDetailActivity.class));
            return true;
        });
        binding.root.setEnableRefresh(false);
        binding.root.setEnableLoadMore(false);
        binding.fab.setText("添加习惯");
        binding.fab.setOnClickListener(v -> startActivity(new Intent(this, AddHabitActivity.class)));
        adapter = new BaseMapAdapter<ItemHabitCheckinBinding>(rows) {
            @Override
            protected ItemHabitCheckinBinding inflate(LayoutInflater inflater, ViewGroup parent) {
                return ItemHabitCheckinBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bind(ItemHabitCheckinBinding row, HashMap<String, Object> item, int position) {
                row.tvHabitIcon.setText(text(item, "icon"));
                row.tvHabitName.setText(text(item, "name"));
                row.tvHabitFrequency.setText(text(item, "frequency"));
                row.tvCheckinDays.setText("已打卡" + text(item, "days") + "天");
                row.tvCheckinStatus.setText(Boolean.TRUE.equals(item.get("today")) ? "今日已打卡" : "打卡");
                // The id was stored by load as the habit's id and is unboxed here for checkIn.
                row.checkIn.setOnClickListener(v -> checkIn((long) item.get("id")));
            }
        };
        adapter.setOnItemClickListener((view, item, position) -> startActivity(new Intent(this, DailyCheckInDetailActivity.class)
                .putExtra(DailyCheckInDetailActivity.EXTRA_HABIT_ID, (long) item.get("id"))));
        binding.rv.setAdapter(adapter);
    }

    /** The list is read again whenever the screen comes back (after a habit is added). */
    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        // read returns a new ArrayList, so checkIn can add to it.
        checkins = read(this, "checkins", HabitCheckIn[].class);
        String today = today();
        rows.clear();
        for (Habit habit : read(this, "habits", Habit[].class)) {
            Set<String> days = new HashSet<>();
            // A set keeps one entry per date, so two records on the same day count as one day.
            for (HabitCheckIn checkin : checkins) if (checkin.getHabitId() == habit.getId()) days.add(checkin.getCheckInDate());
            HashMap<String, Object> row = new HashMap<>();
            row.put("id", habit.getId());
            row.put("icon", habit.getIcon());
            row.put("name", habit.getName());
            // Trimming drops the joining space when the second part is blank.
            row.put("frequency", (habit.getFrequency() + " " + habit.getDisplayText()).trim());
            row.put("days", days.size());
            // Dates are compared as yyyy-MM-dd strings from today(), so a check-in belongs to the
            // day as formatted in the device's default time zone.
            row.put("today", days.contains(today));
            rows.add(row);
        }
        binding.toolbar.setSubtitle(rows.isEmpty() ? "点击添加习惯开始打卡" : null);
        adapter.notifyDataSetChanged();
    }

    private void checkIn(long habitId) {
        String today = today();
        // Scanning the list, rather than relying on the row's today flag, keeps a second tap on
        // the same day from adding another record.
        for (HabitCheckIn checkin : checkins) {
            if (checkin.getHabitId() == habitId && checkin.getCheckInDate().equals(today)) {
                Toast.makeText(this, "今天已经打过卡了", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The new record carries today's date string, so the reload below counts it at once.
        checkins.add(new HabitCheckIn(System.currentTimeMillis(), habitId, today, System.currentTimeMillis()));
        // The whole list is serialised again, replacing the stored array.
        write(this, "checkins", checkins);
        Toast.makeText(this, "打卡成功", Toast.LENGTH_SHORT).show();
        // Reloading rereads storage and rebuilds every row, so the day counts and today's state
        // update.
        load();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /** The kept list under the key (habits or checkins); an unreadable one counts as empty, as for the statistics. */
    static <T> List<T> read(Context context, String key, Class<T[]> type) {
        try {
            T[] items = GsonUtils.gson.fromJson(context.getSharedPreferences("habit_checkin", MODE_PRIVATE).getString(key, "[]"), type);
            // Arrays.asList returns a fixed-size list, so copying it into an ArrayList makes it
            // growable; a stored JSON null parses to null and gives an empty list.
            return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
        } catch (JsonSyntaxException e) {
            // Only malformed JSON is caught here; a missing key already defaults to an empty JSON
            // array.
            return new ArrayList<>();
        }
    }

    /**
     * Serialises the whole list with GsonUtils.toJson and stores it with apply, which writes in
     * the background; read and write share the file name habit_checkin.
     */
    static void write(Context context, String key, List<?> items) {
        context.getSharedPreferences("habit_checkin", MODE_PRIVATE).edit().putString(key, GsonUtils.toJson(items)).apply();
    }
}
