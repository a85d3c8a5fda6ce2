/*
 * Builds one new Habit from the form and appends it to the stored habit list. The Habit is created
 * with the screen and filled in place: the icon and frequency dialogs and the unit labels write to
 * it as the user picks, and save() copies the text fields into it and checks them. It then reads
 * the list kept under "habits" through HabitCheckinActivity, adds the habit and writes the whole
 * list back. A failed check sets an error on its field and leaves the screen open.
 */
package com.ralverel.simple.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.simple.R;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityAddHabitBinding;
import com.ralverel.simple.entity.Habit;

import java.util.List;

/**
 * 添加习惯: a new habit (name, icon, frequency, an optional daily goal in a unit of its own, a motivation), kept with
 * the others of 习惯打卡.
 */
public class AddHabitActivity extends BaseActivity<ActivityAddHabitBinding> {
    private static final String[] ICONS = {"📌", "🏃", "📖", "💧", "🧘", "💤", "🍎", "✍️"};
    private static final String[] FREQUENCIES = {"每天", "每周", "每月"};
    /**
     * The icon and frequency labels start out showing whatever a new Habit holds, before any pick.
     */
    private final Habit habit = new Habit();

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.ivIconSelector.setText(habit.getIcon());
        binding.iconCard.setOnClickListener(v -> new MaterialAlertDialogBuilder(this).setTitle("选择图标").setItems(ICONS, (dialog, which) -> {
            habit.setIcon(ICONS[which]);
            binding.ivIconSelector.setText(ICONS[which]);
        }).show());
        binding.tvFrequency.setText(habit.getFrequency());
        binding.tvFrequency.setOnClickListener(v -> new MaterialAlertDialogBuilder(this).setTitle("打卡频率").setItems(FREQUENCIES, (dialog, which) -> {
            habit.setFrequency(FREQUENCIES[which]);
            binding.tvFrequency.setText(FREQUENCIES[which]);
        }).show());
        binding.switchHasGoal.setOnCheckedChangeListener((button, checked) -> {
            binding.cardDailyAmount.setVisibility(checked ? View.VISIBLE : View.GONE);
            binding.cardUnit.setVisibility(checked ? View.VISIBLE : View.GONE);
        });
        // The unit labels act as one single-choice group. A tap stores the tapped label's text as
        // the unit, tints that label with the primary color and all the others grey, and shows the
        // custom-unit field only for the last label.
        TextView[] units = {binding.tvUnitTimes, binding.tvUnitMinutes, binding.tvUnitKm, binding.tvUnitMl, binding.tvUnitCustom};
        for (TextView unit : units) {
            unit.setOnClickListener(v -> {
                habit.setUnit(unit.getText().toString());
                for (TextView other : units) {
                    other.setTextColor(ContextCompat.getColor(this, other == unit ? R.color.colorPrimary : R.color.hui));
                }
                binding.tilCustomUnit.setVisibility(unit == binding.tvUnitCustom ? View.VISIBLE : View.GONE);
            });
        }
        // Selecting the first label from code makes it the default, so the habit has a unit and
        // the colors are set even if the user never taps one.
        units[0].performClick();
        binding.btnSave.setOnClickListener(v -> save());
    }

    /**
     * Checks run in the order name, daily amount, custom unit; the first failure returns before
     * anything is stored.
     */
    private void save() {
        String name = String.valueOf(binding.etHabitName.getText()).trim();
        if (name.isEmpty()) {
            binding.etHabitName.setError("请输入习惯名称");
            return;
        }
        habit.setName(name);
        habit.setHasGoal(binding.switchHasGoal.isChecked());
        if (habit.getHasGoal()) {
            // Text that doesn't parse counts as 0, so "abc", empty text, "0" and "-2" all hit the
            // same error, while "2.5" passes.
            double amount;
            try {
                amount = Double.parseDouble(String.valueOf(binding.etDailyAmount.getText()));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) {
                binding.etDailyAmount.setError("请输入每日目标量");
                return;
            }
            habit.setDailyAmount(amount);
            habit.setCustomUnit(String.valueOf(binding.etCustomUnit.getText()).trim());
            // A custom unit is required only when the chosen label reads 自定义, but when a goal is
            // set its text is stored whichever label was chosen.
            if (habit.getUnit().equals("自定义") && habit.getCustomUnit().isEmpty()) {
                binding.tilCustomUnit.setError("请输入单位");
                return;
            }
        }
        habit.setMotivation(String.valueOf(binding.etMotivation.getText()).trim());
        // The creation time in milliseconds serves as the id.
        habit.setId(System.currentTimeMillis());
        // Read, add, write: the whole list is rewritten on each save.
        List<Habit> habits = HabitCheckinActivity.read(this, "habits", Habit[].class);
        habits.add(habit);
        HabitCheckinActivity.write(this, "habits", habits);
        Toast.makeText(this, "已添加", Toast.LENGTH_SHORT).show();
        finish();
    }
}
