/*
 * Exercises the almanac and its hour list, the battery readout, the clock screen, the dead pixel
 * test, the account book and the habit statistics. Each test taps through the screens and reads
 * their bound views. Some tools fill their views later, so those tests wait with await on a view
 * condition rather than asserting at once. Inputs are planted before a screen opens: the battery
 * broadcast and charge counter, or the habit records in shared preferences.
 */
package com.ralverel.simple;

import static com.ralverel.simple.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;


import com.ralverel.simple.activity.AccountBookActivity;
import com.ralverel.simple.activity.AccountRecordsActivity;
import com.ralverel.simple.activity.AlmanacActivity;
import com.ralverel.simple.activity.AlmanacHourLuckActivity;
import com.ralverel.simple.activity.BatteryStatusActivity;
import com.ralverel.simple.activity.DailyCheckInDetailActivity;
import com.ralverel.simple.activity.HabitCheckinActivity;
import com.ralverel.simple.activity.ScreenActivity;
import com.ralverel.simple.activity.TimeActivity;
import com.ralverel.simple.databinding.ActivityAlmanacBinding;
import com.ralverel.simple.databinding.ActivityBatteryStatusBinding;
import com.ralverel.simple.databinding.ActivityDailyCheckinDetailBinding;
import com.ralverel.simple.databinding.ItemHourLuckBinding;
import com.ralverel.simple.databinding.ToolActivityTimeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** The calendar, device and record tools, opened from the launcher by their titles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DailyToolsTest {

    /** Picks the date in the almanac's date dialog. */
    private static void pickDate(View dateText, int year, int month, int day) {
        // The date text opens the dialog, and the latest dialog shown is taken to be the date
        // picker.
        dateText.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months run from 0, so the 1-based month is lowered by one: January
        // passes 0.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Confirming sets the new date. settle gives the dialog's callbacks a moment to run before
        // the caller checks the views.
        settle(100);
    }

    @Test
    public void almanacShowsTheChosenDayAndSaysWhenItHasNoData() {
        AlmanacActivity activity = open("万年历");
        ActivityAlmanacBinding b = activity.getBinding();
        // Waits for the opening load to finish first, so its result cannot arrive after the picked
        // date and overwrite it.
        await(() -> text(b.tvLunar).length() > 0); // today's
        pickDate(b.tvGregorian, 2025, 1, 29);
        // 29 January 2025 is the first day of the lunar year 乙巳 and a Wednesday. So the lunar line
        // must read 正月初一 and the week line must contain 星期三.
        assertEquals("2025年01月29日", text(b.tvGregorian));
        await(() -> text(b.tvLunar).equals("乙巳年正月初一"));
        assertTrue(text(b.tvWeekAndGanzhi), text(b.tvWeekAndGanzhi).contains("星期三"));
        // Next moves one day forward, so the lunar line becomes 正月初二.
        b.btnNext.performClick();
        await(() -> text(b.tvLunar).equals("乙巳年正月初二"));
        // A date the data does not cover, here in 2035, shows the error group with 暂无该日数据.
        pickDate(b.tvGregorian, 2035, 1, 1);
        await(() -> b.errorGroup.getVisibility() == View.VISIBLE);
        assertEquals("暂无该日数据", text(b.tvError));
    }

    @Test
    public void hourLuckListsTheTwelveHoursOfTheDayTheAlmanacShows() {
        AlmanacActivity almanac = open("万年历");
        await(() -> text(almanac.getBinding().tvLunar).length() > 0);
        pickDate(almanac.getBinding().tvGregorian, 2025, 1, 29);
        // The hour-luck button carries the shown date to the next screen. That screen lists one
        // row per two-hour period, 12 in all.
        almanac.getBinding().btnCheckTime.performClick();
        AlmanacHourLuckActivity hours = next(almanac);
        assertEquals("2025年01月29日", text(hours.getBinding().tvDate));
        await(() -> count(hours.getBinding().recyclerView) == 12);
        ItemHourLuckBinding first = ItemHourLuckBinding.bind(row(hours.getBinding().recyclerView, 0));
        // The first row is 子时, which spans 23:00 to 00:59. Its badge must be either 吉 or 凶.
        assertTrue(text(first.tvHour).endsWith("子时"));
        assertEquals("23:00-00:59", text(first.tvTime));
        assertTrue(text(first.tvBadge).equals("吉") || text(first.tvBadge).equals("凶"));
    }

    @Test
    public void batteryStatusShowsWhatTheBatteryReports() {
        // The screen reads this sticky battery broadcast: level 45 of scale 100 gives 45%. Voltage
        // 4200 mV is shown as 4.200V, and temperature 312 in tenths of a degree as 31.2°C.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200).putExtra(BatteryManager.EXTRA_TEMPERATURE, 312));
        // 1,500,000 µAh left at 45%: a full battery holds 3333 mAh
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(BatteryManager.class))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 1_500_000);
        BatteryStatusActivity activity = open("电池状态");
        ActivityBatteryStatusBinding b = activity.getBinding();
        settle(100);
        assertEquals("45%", text(b.tvBatteryPercent));
        assertEquals("充电中", text(b.tvChargingStatus));
        assertEquals("4.200V", text(b.tvVoltage));
        assertEquals("31.2°C", text(b.tvTemperature));
        assertEquals("3333mAh", text(b.tvMaxCapacity));
        // The circular gauge must be given the same level as the percentage text.
        assertEquals(45, ((com.ralverel.simple.widget.CircularBatteryView) b.circularBatteryView).getBatteryLevel());
    }

    @Test
    public void clockTicksAndItsControlsShowOnATap() {
        TimeActivity activity = open("时间屏幕");
        ToolActivityTimeBinding b = activity.getBinding();
        // Waiting just over a second lets the clock tick at least once. After that the ticker
        // reads HH:mm:ss and the date line starts with this year.
        settle(1100);
        assertTrue(b.tickerView.getText().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(LocalDate.now().getYear() + "年", text(b.textView).substring(0, 5));
        // The controls start hidden, and a tap on the root shows them. add then grows the ticker
        // text by 10 pixels.
        assertEquals(View.GONE, b.layout2.getVisibility());
        b.getRoot().performClick();
        assertEquals(View.VISIBLE, b.layout2.getVisibility());
        float size = b.tickerView.getTextSize();
        b.add.performClick();
        assertEquals(size + 10, b.tickerView.getTextSize(), 0.01);
    }

    @Test
    public void deadPixelTestCyclesColoursThenCloses() {
        ScreenActivity activity = open("屏幕坏点检测");
        View root = activity.getBinding().getRoot();
        // Each tap moves the background to the next colour in this fixed order. A tap after the
        // last colour closes the screen.
        int[] colours = {0xFF00FF01, 0xFF0000FE, 0xFFFFFFFF};
        for (int colour : colours) {
            root.performClick();
            assertEquals(colour, ((ColorDrawable) root.getBackground()).getColor());
        }
        root.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void accountBookSavesARecordListsItAndEditsIt() {
        AccountBookActivity book = open("简单记账");
        // Saving with no amount is refused with a toast.
        book.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入金额", toast());
        ((TextView) book.findViewById(R.id.et_amount)).setText("25.5");
        book.findViewById(R.id.tv_category).performClick();
        // The category picker is a dialog holding a list. Tapping a row puts that category into
        // the tv_category text.
        android.app.Dialog categories = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = categories.findViewById(R.id.rv_categories);
        row(list, 3).performClick(); // 交通
        assertEquals("交通", text(book.findViewById(R.id.tv_category)));
        ((TextView) book.findViewById(R.id.et_description)).setText("地铁");
        // A complete record saves, toasts 保存成功 and closes the book.
        book.findViewById(R.id.btn_save).performClick();
        assertEquals("保存成功", toast());
        assertTrue(book.isFinishing());

        // Reopening from the launcher shows the record was kept. The records screen totals 25.50
        // as expense and labels the row with type, category and the signed amount to two decimals.
        AccountBookActivity again = open("简单记账");
        again.findViewById(R.id.btn_view_records).performClick();
        AccountRecordsActivity records = next(again);
        assertEquals("支出：25.50", text(records.getBinding().tvExpense));
        View row = row(records.getBinding().rvRecords, 0);
        assertEquals("支出  交通  -25.50", text(row.findViewById(android.R.id.text1)));
        // Tapping a record opens the book again in edit mode, titled 编辑记账. The amount is filled in
        // as entered, 25.5 rather than 25.50.
        row.performClick();
        AccountBookActivity edit = next(records);
        assertEquals("编辑记账", ((androidx.appcompat.widget.Toolbar) edit.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("25.5", text(edit.findViewById(R.id.et_amount)));
    }

    @Test
    public void habitStatisticsCountTheCheckInsOfOneHabitOrOfAll() {
        LocalDate today = LocalDate.now();
        // Habits and check-ins are written as JSON into the habit_checkin preferences before the
        // list opens. commit makes the write finish before the screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("habit_checkin", Context.MODE_PRIVATE).edit()
                .putString("habits", "[{\"id\":1,\"name\":\"跑步\"},{\"id\":2,\"name\":\"读书\"}]")
                .putString("checkins", "[{\"habitId\":1,\"checkInDate\":\"" + today + "\"},{\"habitId\":1,\"checkInDate\":\"" + today.minusDays(1)
                        + "\"},{\"habitId\":2,\"checkInDate\":\"" + today.minusDays(3) + "\"}]").commit();
        HabitCheckinActivity list = open("习惯打卡");
        list.getBinding().toolbar.getMenu().performIdentifierAction(0, 0); // 统计
        // With no habit id, the statistics cover all habits. Habit 1 has today and yesterday,
        // giving a streak of 2, and the three records give a total of 3.
        DailyCheckInDetailActivity all = next(list);
        ActivityDailyCheckinDetailBinding b = all.getBinding();
        assertEquals("2", text(b.tvStreakDays));
        assertEquals("3", text(b.tvTotalDays));
        assertEquals("1/1", text(b.tvDailyProgress));
        assertEquals(View.VISIBLE, b.barChart.getVisibility());
        assertEquals(4, b.barChart.getData().size());

        // Setting EXTRA_HABIT_ID to 2 limits the screen to 读书. Its only check-in was three days
        // ago, so the streak is 0, the total is 1 and today's progress is not complete.
        Intent one = new Intent(all, DailyCheckInDetailActivity.class).putExtra(DailyCheckInDetailActivity.EXTRA_HABIT_ID, 2L);
        // Built directly with the intent rather than through a tap, so the habit id can be passed
        // in.
        DailyCheckInDetailActivity reading = org.robolectric.Robolectric.buildActivity(DailyCheckInDetailActivity.class, one).setup().get();
        assertEquals("读书 - 打卡统计", reading.getBinding().toolbar.getTitle().toString());
        assertEquals("0", text(reading.getBinding().tvStreakDays));
        assertEquals("1", text(reading.getBinding().tvTotalDays));
        assertFalse(text(reading.getBinding().tvDailyProgress).equals("1/1"));
    }
}
