/*
 * Shows check-in statistics for habits stored as JSON in shared preferences: streak and total
 * cards, a month calendar, month and goal progress bars, and a bar chart of check-in rates.
 * initData reads an optional habit id from the intent. loadData parses the check-ins into
 * checkInRecords, keeping either that habit's records or all of them. updateUI redraws every
 * section from that list. The month arrows change only currentCalendar, which drives the calendar
 * and month progress; goal progress and the charts always count back from the real today. Dates
 * are matched as yyyy-MM-dd strings, so stored check-in dates must use exactly that form.
 */
package com.ralverel.simple.activity

import android.app.AlertDialog
import android.os.Bundle
import android.content.SharedPreferences
import android.view.Gravity
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.R
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityDailyCheckinDetailBinding
import com.ralverel.simple.entity.Habit
import com.ralverel.simple.entity.HabitCheckIn
import com.ralverel.simple.utils.GsonUtils
import com.ralverel.simple.widget.BarChartView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DailyCheckInDetailActivity : BaseActivity<ActivityDailyCheckinDetailBinding>() {

    /**
     * The three storage names must match the keys the data was saved under. EXTRA_HABIT_ID is
     * public so a caller can put a habit id in the launching intent.
     */
    companion object {
        private const val PREFS_NAME = "habit_checkin"
        private const val KEY_HABITS = "habits"
        private const val KEY_CHECKINS = "checkins"
        const val EXTRA_HABIT_ID = "habit_id"
    }

    /**
     * Assigned in initData, so initData must run before loadData or loadHabitName, or the lateinit
     * read throws.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * One habit can have several records on the same date, and unfiltered lists hold many habits
     * per date. Every count therefore takes distinct dates first.
     */
    private val checkInRecords = mutableListOf<HabitCheckIn>()
    /**
     * The month shown in the calendar and month progress. The arrows shift it by one month, and
     * Calendar rolls the year over as needed.
     */
    private var currentCalendar = Calendar.getInstance()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val monthFormat = SimpleDateFormat("yyyy年MM月", Locale.getDefault())
    /**
     * Holds one of the dialog's options; updateChart treats any other value as weekly.
     */
    private var chartTimePeriod = "周"
    /**
     * -1 means no habit filter, so records of all habits are shown.
     */
    private var filterHabitId: Long = -1L

    /**
     * The order matters: initData sets the preferences and the filter id, loadData then fills
     * checkInRecords, and updateUI reads that list.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        // 33: normal UI type combined with night mode
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(resources.configuration.uiMode != 33)
            .navigationBarDarkIcon(resources.configuration.uiMode != 33)
            .init()

        initViews()
        initData()
        setupListeners()
        loadData()
        updateUI()
    }

    private fun initViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }

        initWeekdayLabels()
    }

    /**
     * Labels start on Sunday to match the calendar grid, whose leading cells come from
     * DAY_OF_WEEK, where Sunday is 1. A width of 0 with column weight 1 gives every column an
     * equal share. Clearing first keeps a second call from adding a second row of labels.
     */
    private fun initWeekdayLabels() {
        val weekdays = arrayOf("日", "一", "二", "三", "四", "五", "六")
        binding.glWeekdays.removeAllViews()

        for (day in weekdays) {
            val textView = TextView(this).apply {
                text = day
                textSize = 12f
                setTextColor(ContextCompat.getColor(context, R.color.hui))
                gravity = Gravity.CENTER
                layoutParams = GridLayout.LayoutParams().apply {
                    columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                    width = 0
                    height = GridLayout.LayoutParams.WRAP_CONTENT
                }
            }
            binding.glWeekdays.addView(textView)
        }
    }

    private fun initData() {
        sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        filterHabitId = intent.getLongExtra(EXTRA_HABIT_ID, -1L)

        if (filterHabitId != -1L) {
            loadHabitName()
        }
    }

    /**
     * A missing key falls back to an empty JSON array, and a parse failure gives an empty list. In
     * both cases, or if no habit has the id, the toolbar keeps its current title.
     */
    private fun loadHabitName() {
        val habitsJson = sharedPreferences.getString(KEY_HABITS, "[]")
        val habits = try {
            GsonUtils.gson.fromJson(habitsJson, Array<Habit>::class.java).toList()
        } catch (e: Exception) {
            emptyList()
        }
        val habit = habits.find { it.id == filterHabitId }
        habit?.let {
            binding.toolbar.title = "${it.name} - 打卡统计"
        }
    }

    private fun setupListeners() {
        // updateUI also redraws month progress, so the month card follows the arrows along with
        // the calendar.
        binding.tvMonthPrev.setOnClickListener {
            currentCalendar.add(Calendar.MONTH, -1)
            updateCalendar()
            updateUI()
        }

        binding.tvMonthNext.setOnClickListener {
            currentCalendar.add(Calendar.MONTH, 1)
            updateCalendar()
            updateUI()
        }

        binding.btnTimePeriod.setOnClickListener {
            showTimePeriodDialog()
        }
    }

    /**
     * Clearing before refilling keeps repeated calls from onResume from duplicating records. A
     * parse failure leaves the list empty, so every section shows zero instead of crashing.
     */
    private fun loadData() {
        val checkinsJson = sharedPreferences.getString(KEY_CHECKINS, "[]")
        val allCheckins = try {
            GsonUtils.gson.fromJson(checkinsJson, Array<HabitCheckIn>::class.java).toList()
        } catch (e: Exception) {
            emptyList()
        }

        checkInRecords.clear()
        if (filterHabitId != -1L) {
            checkInRecords.addAll(allCheckins.filter { it.habitId == filterHabitId })
        } else {
            checkInRecords.addAll(allCheckins)
        }
    }

    private fun updateUI() {
        updateStatisticsCards()
        updateCalendar()
        updateMonthProgress()
        updateGoalProgress()
        updateChart()
    }

    private fun updateStatisticsCards() {
        val streakDays = calculateCurrentStreak()
        binding.tvStreakDays.text = streakDays.toString()

        val totalDays = checkInRecords.map { it.checkInDate }.distinct().size
        binding.tvTotalDays.text = totalDays.toString()

        binding.tvMaxStreak.text = calculateMonthMaxStreak("").toString()
    }

    /**
     * Walks back one day at a time from today while each date has a check-in. If today is
     * unchecked, the streak is 0 even when yesterday was checked. Example: checked today,
     * yesterday and three days ago gives 2.
     */
    private fun calculateCurrentStreak(): Int {
        if (checkInRecords.isEmpty()) return 0

        val calendar = Calendar.getInstance()
        var streak = 0

        val checkedDates = checkInRecords.map { it.checkInDate }.distinct().toSet()

        val checkCalendar = calendar.clone() as Calendar
        while (checkedDates.contains(dateFormat.format(checkCalendar.time))) {
            streak++
            checkCalendar.add(Calendar.DAY_OF_YEAR, -1)
        }

        return streak
    }

    /**
     * Builds a 6-by-7 grid: greyed tail days of the previous month, this month's days, then greyed
     * leading days of the next month. Checked days are coloured, and today is marked.
     */
    private fun updateCalendar() {
        binding.tvMonthYear.text = monthFormat.format(currentCalendar.time)

        binding.glCalendar.removeAllViews()

        val tempCalendar = currentCalendar.clone() as Calendar
        tempCalendar.set(Calendar.DAY_OF_MONTH, 1)

        val firstDayOfWeek = tempCalendar.get(Calendar.DAY_OF_WEEK)
        val daysInMonth = tempCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        val currentMonthStr = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(currentCalendar.time)
        // substring(8) takes the day part of yyyy-MM-dd, so "05" becomes 5. Non-numeric day parts
        // map to 0 and are dropped.
        val checkedDays = checkInRecords
            .filter { it.checkInDate.startsWith(currentMonthStr) }
            .map { it.checkInDate.substring(8).toIntOrNull() ?: 0 }
            .filter { it > 0 }
            .toSet()

        val today = Calendar.getInstance()
        val isCurrentMonth = today.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR) &&
                today.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH)
        // -1 never matches a day number, so no cell is marked as today outside the real current
        // month.
        val todayDay = if (isCurrentMonth) today.get(Calendar.DAY_OF_MONTH) else -1

        val prevMonthCalendar = tempCalendar.clone() as Calendar
        prevMonthCalendar.add(Calendar.MONTH, -1)
        val prevMonthDays = prevMonthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // Leading cells number firstDayOfWeek - 1, because Sunday is 1. Example: a month starting
        // Wednesday (4) after a 31-day month gets three cells showing 31-4+1+1 = 29, then 30 and
        // 31.
        for (i in 1 until firstDayOfWeek) {
            val dayView = layoutInflater.inflate(R.layout.item_calendar_day, binding.glCalendar, false) as TextView
            dayView.text = (prevMonthDays - firstDayOfWeek + i + 1).toString()
            dayView.setTextColor(ContextCompat.getColor(this, R.color.hui))
            dayView.layoutParams = GridLayout.LayoutParams().apply {
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                width = 0
                height = GridLayout.LayoutParams.WRAP_CONTENT
            }
            binding.glCalendar.addView(dayView)
        }

        for (day in 1..daysInMonth) {
            val dayView = layoutInflater.inflate(R.layout.item_calendar_day, binding.glCalendar, false) as TextView

            // The today cell shows its marker text instead of its number, so its check-in colour
            // is not shown.
            if (isCurrentMonth && day == todayDay) {
                dayView.setTextColor(ContextCompat.getColor(this, R.color.white))
                dayView.setBackgroundResource(R.drawable.bg_circle_blue)
                dayView.text = "今"
            } else {
                dayView.text = day.toString()

                if (checkedDays.contains(day)) {
                    dayView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                } else {
                    dayView.setTextColor(ContextCompat.getColor(this, R.color.black))
                }
                // Clears any background the item layout sets, so only the today cell shows the
                // circle.
                dayView.background = null
            }

            dayView.layoutParams = GridLayout.LayoutParams().apply {
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                width = 0
                height = GridLayout.LayoutParams.WRAP_CONTENT
            }
            binding.glCalendar.addView(dayView)
        }

        // The grid always shows 6 weeks of 7 days
        val totalCells = 42
        // Example: three leading cells plus a 30-day month fill 33 cells, leaving 9 next-month
        // days. The fullest case, 6 + 31 = 37, still leaves 5.
        val filledCells = (firstDayOfWeek - 1) + daysInMonth
        val remainingCells = totalCells - filledCells

        for (day in 1..remainingCells) {
            val dayView = layoutInflater.inflate(R.layout.item_calendar_day, binding.glCalendar, false) as TextView
            dayView.text = day.toString()
            dayView.setTextColor(ContextCompat.getColor(this, R.color.hui))
            dayView.layoutParams = GridLayout.LayoutParams().apply {
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                width = 0
                height = GridLayout.LayoutParams.WRAP_CONTENT
            }
            binding.glCalendar.addView(dayView)
        }
    }

    /**
     * The percentage divides distinct checked days by days elapsed for the real current month and
     * by the full length for any other month. Example: the 10th with 6 checked days gives 60%.
     * Integer division truncates, so 2 of 3 gives 66.
     */
    private fun updateMonthProgress() {
        val today = Calendar.getInstance()
        val currentMonthStr = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(currentCalendar.time)
        val todayMonthStr = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(today.time)

        val monthCheckins = checkInRecords.filter { it.checkInDate.startsWith(currentMonthStr) }
        val checkedDays = monthCheckins.map { it.checkInDate }.distinct().size
        val monthDays = if (currentMonthStr == todayMonthStr) {
            today.get(Calendar.DAY_OF_MONTH)
        } else {
            currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        }

        // The cap matters only when records are dated after today in the current month, which
        // could push the count above the elapsed days.
        val progress = if (monthDays > 0) (checkedDays * 100 / monthDays).coerceAtMost(100) else 0

        binding.progressMonth.progress = progress
        binding.tvMonthProgressPercent.text = "$progress%"
        binding.tvMonthTotalCheckin.text = "共打卡${checkedDays}天"

        val maxStreak = calculateMonthMaxStreak(currentMonthStr)
        binding.tvMonthMaxStreak.text = "最高连续打卡${maxStreak}天"
    }

    /**
     * Zero-padded yyyy-MM-dd strings sort chronologically, so a sorted scan finds runs. Each step
     * adds one day to the previous date and compares year and day-of-year, so runs crossing month
     * or year ends still count. Example: days 3, 4, 5, 7 give runs of 3 and 1, returning 3.
     */
    private fun calculateMonthMaxStreak(monthString: String): Int {
        val monthCheckins = checkInRecords
            .filter { it.checkInDate.startsWith(monthString) }
            .map { it.checkInDate }
            .distinct()
            .sorted()

        if (monthCheckins.isEmpty()) return 0

        var maxStreak = 1
        var currentStreak = 1

        for (i in 1 until monthCheckins.size) {
            val prevDate = dateFormat.parse(monthCheckins[i - 1])
            val currDate = dateFormat.parse(monthCheckins[i])

            // The return inside apply leaves calculateMonthMaxStreak itself with 0.
            val prevCal = Calendar.getInstance().apply { time = prevDate ?: return 0 }
            val currCal = Calendar.getInstance().apply { time = currDate ?: return 0 }

            prevCal.add(Calendar.DAY_OF_YEAR, 1)
            if (prevCal.get(Calendar.YEAR) == currCal.get(Calendar.YEAR) &&
                prevCal.get(Calendar.DAY_OF_YEAR) == currCal.get(Calendar.DAY_OF_YEAR)) {
                currentStreak++
                maxStreak = maxOf(maxStreak, currentStreak)
            } else {
                currentStreak = 1
            }
        }

        return maxStreak
    }

    /**
     * Each goal walks every date from the start of its period and counts dates with at least one
     * record, so several records on one day count once. The daily goal checks only today.
     */
    private fun updateGoalProgress() {
        val today = Calendar.getInstance()
        val todayStr = dateFormat.format(today.time)

        val todayCheckin = checkInRecords.any { it.checkInDate == todayStr }
        binding.progressDaily.progress = if (todayCheckin) 100 else 0
        binding.tvDailyProgress.text = if (todayCheckin) "1/1" else "0/1"

        // firstDayOfWeek is set before the time, so setting DAY_OF_WEEK to Sunday moves back to
        // the Sunday of the current week, not forward.
        val weekStart = Calendar.getInstance().apply {
            firstDayOfWeek = Calendar.SUNDAY
            time = today.time
            set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        }
        var weeklyChecked = 0
        for (i in 0..6) {
            val checkCal = weekStart.clone() as Calendar
            checkCal.add(Calendar.DAY_OF_YEAR, i)
            val dateStr = dateFormat.format(checkCal.time)
            if (checkInRecords.any { it.checkInDate == dateStr }) {
                weeklyChecked++
            }
        }
        // Divides by all seven days of the week, including ones still ahead. Example: 3 checked
        // days gives 3*100/7 = 42.
        val weeklyProgress = (weeklyChecked * 100 / 7).coerceAtMost(100)
        binding.progressWeekly.progress = weeklyProgress
        binding.tvWeeklyProgress.text = "$weeklyChecked/7"

        val monthStart = Calendar.getInstance().apply {
            time = today.time
            set(Calendar.DAY_OF_MONTH, 1)
        }
        // The bar divides by days elapsed, while the text shows the month's full length. Example:
        // on the 15th of a 30-day month with 12 checked days, the bar shows 80 and the text shows
        // 12/30.
        val daysInCurrentMonth = today.get(Calendar.DAY_OF_MONTH)
        var monthlyChecked = 0
        for (i in 0 until daysInCurrentMonth) {
            val checkCal = monthStart.clone() as Calendar
            checkCal.add(Calendar.DAY_OF_YEAR, i)
            val dateStr = dateFormat.format(checkCal.time)
            if (checkInRecords.any { it.checkInDate == dateStr }) {
                monthlyChecked++
            }
        }
        val monthlyProgress = if (daysInCurrentMonth > 0) (monthlyChecked * 100 / daysInCurrentMonth).coerceAtMost(100) else 0
        binding.progressMonthly.progress = monthlyProgress
        binding.tvMonthlyProgress.text = "$monthlyChecked/${today.getActualMaximum(Calendar.DAY_OF_MONTH)}"

        val quarterStart = Calendar.getInstance().apply {
            time = today.time
            // Months are 0-based, so May (4) maps to 3, which is April, the first month of its
            // quarter.
            val quarterMonth = (get(Calendar.MONTH) / 3) * 3
            set(Calendar.MONTH, quarterMonth)
            set(Calendar.DAY_OF_MONTH, 1)
        }
        // quarterStart keeps today's time of day, because only month and day are set, so the
        // difference is whole days. The +1 includes today. Example: May 10 is 39 days after April
        // 1, giving 40.
        val daysInCurrentQuarter = ((today.timeInMillis - quarterStart.timeInMillis) / (1000 * 60 * 60 * 24)).toInt() + 1
        var quarterlyChecked = 0
        for (i in 0 until daysInCurrentQuarter) {
            val checkCal = quarterStart.clone() as Calendar
            checkCal.add(Calendar.DAY_OF_YEAR, i)
            val dateStr = dateFormat.format(checkCal.time)
            if (checkInRecords.any { it.checkInDate == dateStr }) {
                quarterlyChecked++
            }
        }
        val quarterlyProgress = if (daysInCurrentQuarter > 0) (quarterlyChecked * 100 / daysInCurrentQuarter).coerceAtMost(100) else 0
        binding.progressQuarterly.progress = quarterlyProgress
        binding.tvQuarterlyProgress.text = "$quarterlyChecked/90"

        val yearStart = Calendar.getInstance().apply {
            time = today.time
            set(Calendar.MONTH, 0)
            set(Calendar.DAY_OF_MONTH, 1)
        }
        // Day-of-year equals the days elapsed since January 1, including today.
        val daysInCurrentYear = today.get(Calendar.DAY_OF_YEAR)
        var yearlyChecked = 0
        for (i in 0 until daysInCurrentYear) {
            val checkCal = yearStart.clone() as Calendar
            checkCal.add(Calendar.DAY_OF_YEAR, i)
            val dateStr = dateFormat.format(checkCal.time)
            if (checkInRecords.any { it.checkInDate == dateStr }) {
                yearlyChecked++
            }
        }
        val yearlyProgress = if (daysInCurrentYear > 0) (yearlyChecked * 100 / daysInCurrentYear).coerceAtMost(100) else 0
        binding.progressYearly.progress = yearlyProgress
        binding.tvYearlyProgress.text = "$yearlyChecked/365"
    }

    /**
     * Each generator returns values between 0 and 1 for valid dates, in chronological order.
     */
    private fun updateChart() {
        val chartData = when (chartTimePeriod) {
            "周" -> generateWeeklyChartData()
            "月" -> generateMonthlyChartData()
            "年" -> generateYearlyChartData()
            else -> generateWeeklyChartData()
        }

        if (chartData.isEmpty()) {
            binding.barChart.visibility = View.GONE
            return
        }

        binding.barChart.visibility = View.VISIBLE

        val barData = chartData.map { BarChartView.ChartData(it.label, it.value) }
        // The floor of 1.0 keeps the chart scale at a full 100% rate, so bars are not stretched
        // when every rate is low.
        val maxValue = chartData.maxOfOrNull { it.value }?.toDouble()?.coerceAtLeast(1.0) ?: 1.0
        binding.barChart.setData(barData, maxValue)
    }

    /**
     * Four Sunday-to-Saturday weeks, oldest first, ending with the current week. Each rate is
     * checked days divided by 7. Labels read MM/dd-MM/dd from the week's first and last days.
     */
    private fun generateWeeklyChartData(): List<ChartData> {
        val today = Calendar.getInstance()
        val chartData = mutableListOf<ChartData>()

        for (i in 3 downTo 0) {
            val weekStart = Calendar.getInstance().apply {
                firstDayOfWeek = Calendar.SUNDAY
                time = today.time
                add(Calendar.WEEK_OF_YEAR, -i)
                set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            }

            val weekEnd = weekStart.clone() as Calendar
            weekEnd.add(Calendar.DAY_OF_YEAR, 6)

            val weekCheckins = mutableSetOf<String>()
            for (j in 0..6) {
                val checkCal = weekStart.clone() as Calendar
                checkCal.add(Calendar.DAY_OF_YEAR, j)
                val dateStr = dateFormat.format(checkCal.time)
                if (checkInRecords.any { it.checkInDate == dateStr }) {
                    weekCheckins.add(dateStr)
                }
            }

            val rate = weekCheckins.size.toDouble() / 7.0
            val weekLabel = String.format("%02d/%02d-%02d/%02d",
                weekStart.get(Calendar.MONTH) + 1, weekStart.get(Calendar.DAY_OF_MONTH),
                weekEnd.get(Calendar.MONTH) + 1, weekEnd.get(Calendar.DAY_OF_MONTH))

            chartData.add(ChartData(weekLabel, rate))
        }

        return chartData
    }

    /**
     * Six months, oldest first, ending with the current month. Each rate divides distinct checked
     * dates by the month's full length, so the current month counts days still ahead.
     */
    private fun generateMonthlyChartData(): List<ChartData> {
        val today = Calendar.getInstance()
        val chartData = mutableListOf<ChartData>()

        for (i in 5 downTo 0) {
            val monthStart = Calendar.getInstance().apply {
                time = today.time
                // Adding months first and then setting day 1 avoids landing in the wrong month:
                // when a later month is shorter, add only clamps the day, and day 1 always exists.
                add(Calendar.MONTH, -i)
                set(Calendar.DAY_OF_MONTH, 1)
            }

            val monthEnd = monthStart.clone() as Calendar
            monthEnd.set(Calendar.DAY_OF_MONTH, monthEnd.getActualMaximum(Calendar.DAY_OF_MONTH))

            val monthStr = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(monthStart.time)
            val monthCheckins = checkInRecords
                .filter { it.checkInDate.startsWith(monthStr) }
                .map { it.checkInDate }
                .distinct()
                .size

            val daysInMonth = monthStart.getActualMaximum(Calendar.DAY_OF_MONTH)
            val rate = if (daysInMonth > 0) monthCheckins.toDouble() / daysInMonth else 0.0

            val monthLabel = String.format("%d月", monthStart.get(Calendar.MONTH) + 1)
            chartData.add(ChartData(monthLabel, rate))
        }

        return chartData
    }

    /**
     * Five calendar years, oldest first, ending with the current year. Dates are matched by their
     * four-digit year prefix.
     */
    private fun generateYearlyChartData(): List<ChartData> {
        val today = Calendar.getInstance()
        val chartData = mutableListOf<ChartData>()

        for (i in 4 downTo 0) {
            val yearStart = Calendar.getInstance().apply {
                time = today.time
                add(Calendar.YEAR, -i)
                set(Calendar.MONTH, 0)
                set(Calendar.DAY_OF_MONTH, 1)
            }

            val yearStr = yearStart.get(Calendar.YEAR).toString()
            val yearCheckins = checkInRecords
                .filter { it.checkInDate.startsWith(yearStr) }
                .map { it.checkInDate }
                .distinct()
                .size

            // Gregorian rule: a year divisible by 4 is a leap year unless divisible by 100, and
            // years divisible by 400 are leap years again.
            val isLeapYear = (yearStart.get(Calendar.YEAR) % 4 == 0 && yearStart.get(Calendar.YEAR) % 100 != 0) || yearStart.get(Calendar.YEAR) % 400 == 0
            val daysInYear = if (isLeapYear) 366 else 365
            val rate = yearCheckins.toDouble() / daysInYear

            val yearLabel = "${yearStart.get(Calendar.YEAR)}年"
            chartData.add(ChartData(yearLabel, rate))
        }

        return chartData
    }

    /**
     * A choice changes only the chart and the button text. Every other section is independent of
     * chartTimePeriod.
     */
    private fun showTimePeriodDialog() {
        val options = arrayOf("周", "月", "年")
        AlertDialog.Builder(this)
            .setTitle("选择时间段")
            .setItems(options) { _, which ->
                chartTimePeriod = options[which]
                binding.btnTimePeriod.text = options[which]
                updateChart()
            }
            .show()
    }

    /**
     * Mapped to BarChartView.ChartData in updateChart before being passed to the view.
     */
    private data class ChartData(val label: String, val value: Double)

    /**
     * Reloads from storage and redraws, so check-ins saved while this screen was in the background
     * appear on return.
     */
    override fun onResume() {
        super.onResume()
        loadData()
        updateUI()
    }
}
