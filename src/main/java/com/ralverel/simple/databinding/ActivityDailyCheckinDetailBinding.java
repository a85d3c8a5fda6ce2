/*
 * Binds the activity_daily_checkin_detail layout to 25 typed view fields: a bar chart, a
 * time-period button, two grids, six progress bars, a toolbar and fourteen text views. inflate
 * builds the tree from that layout and hands its top view to bind. bind looks up each id in
 * alphabetical order of the id names and stops at the first miss, throwing with that id's resource
 * name; only when all 25 are found does it build the binding. The top view must be a LinearLayout,
 * which getRoot returns.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralverel.simple.R;
import com.ralverel.simple.widget.BarChartView;

public final class ActivityDailyCheckinDetailBinding implements ViewBinding {
  /**
   * The layout's top view; getRoot returns it typed as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field here, it was checked non-null in bind before the binding existed, so readers
   * of the binding need no null check.
   */
  @NonNull
  public final BarChartView barChart;

  @NonNull
  public final MaterialButton btnTimePeriod;

  /**
   * Typed as the platform android.widget.GridLayout, so the view with this id in the layout must
   * be that class, or the assignment in bind fails with ClassCastException; the same holds for
   * glWeekdays.
   */
  @NonNull
  public final GridLayout glCalendar;

  @NonNull
  public final GridLayout glWeekdays;

  @NonNull
  public final ProgressBar progressDaily;

  /**
   * progressMonth and progressMonthly are separate views with ids progress_month and
   * progress_monthly, not aliases; tvMonthProgressPercent and tvMonthlyProgress are likewise
   * distinct.
   */
  @NonNull
  public final ProgressBar progressMonth;

  @NonNull
  public final ProgressBar progressMonthly;

  @NonNull
  public final ProgressBar progressQuarterly;

  @NonNull
  public final ProgressBar progressWeekly;

  @NonNull
  public final ProgressBar progressYearly;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDailyProgress;

  @NonNull
  public final TextView tvMaxStreak;

  @NonNull
  public final TextView tvMonthMaxStreak;

  @NonNull
  public final TextView tvMonthNext;

  @NonNull
  public final TextView tvMonthPrev;

  @NonNull
  public final TextView tvMonthProgressPercent;

  @NonNull
  public final TextView tvMonthTotalCheckin;

  @NonNull
  public final TextView tvMonthYear;

  @NonNull
  public final TextView tvMonthlyProgress;

  @NonNull
  public final TextView tvQuarterlyProgress;

  @NonNull
  public final TextView tvStreakDays;

  @NonNull
  public final TextView tvTotalDays;

  @NonNull
  public final TextView tvWeeklyProgress;

  @NonNull
  public final TextView tvYearlyProgress;

  /**
   * All 25 views arrive in the same order as the fields. With six ProgressBar and fourteen
   * TextView parameters side by side, swapping two of the same type still compiles but puts a view
   * in the wrong field, so any change must keep this list aligned with the call in bind.
   */
  private ActivityDailyCheckinDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BarChartView barChart, @NonNull MaterialButton btnTimePeriod,
      @NonNull GridLayout glCalendar, @NonNull GridLayout glWeekdays,
      @NonNull ProgressBar progressDaily, @NonNull ProgressBar progressMonth,
      @NonNull ProgressBar progressMonthly, @NonNull ProgressBar progressQuarterly,
      @NonNull ProgressBar progressWeekly, @NonNull ProgressBar progressYearly,
      @NonNull Toolbar toolbar, @NonNull TextView tvDailyProgress, @NonNull TextView tvMaxStreak,
      @NonNull TextView tvMonthMaxStreak, @NonNull TextView tvMonthNext,
      @NonNull TextView tvMonthPrev, @NonNull TextView tvMonthProgressPercent,
      @NonNull TextView tvMonthTotalCheckin, @NonNull TextView tvMonthYear,
      @NonNull TextView tvMonthlyProgress, @NonNull TextView tvQuarterlyProgress,
      @NonNull TextView tvStreakDays, @NonNull TextView tvTotalDays,
      @NonNull TextView tvWeeklyProgress, @NonNull TextView tvYearlyProgress) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.btnTimePeriod = btnTimePeriod;
    this.glCalendar = glCalendar;
    this.glWeekdays = glWeekdays;
    this.progressDaily = progressDaily;
    this.progressMonth = progressMonth;
    this.progressMonthly = progressMonthly;
    this.progressQuarterly = progressQuarterly;
    this.progressWeekly = progressWeekly;
    this.progressYearly = progressYearly;
    this.toolbar = toolbar;
    this.tvDailyProgress = tvDailyProgress;
    this.tvMaxStreak = tvMaxStreak;
    this.tvMonthMaxStreak = tvMonthMaxStreak;
    this.tvMonthNext = tvMonthNext;
    this.tvMonthPrev = tvMonthPrev;
    this.tvMonthProgressPercent = tvMonthProgressPercent;
    this.tvMonthTotalCheckin = tvMonthTotalCheckin;
    this.tvMonthYear = tvMonthYear;
    this.tvMonthlyProgress = tvMonthlyProgress;
    this.tvQuarterlyProgress = tvQuarterlyProgress;
    this.tvStreakDays = tvStreakDays;
    this.tvTotalDays = tvTotalDays;
    this.tvWeeklyProgress = tvWeeklyProgress;
    this.tvYearlyProgress = tvYearlyProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyCheckinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view's layout_ attributes have no container to build params from,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyCheckinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's top view rather than the parent,
    // which bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_daily_checkin_detail, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the view has already been added to the parent when attachToParent was true,
    // because addView runs first.
    return bind(root);
  }

  @NonNull
  public static ActivityDailyCheckinDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      // Lookups stop at the first missing id, so if both bar_chart and toolbar were absent the
      // message would name only bar_chart, and none of the other 24 ids would be searched.
      id = R.id.bar_chart;
      BarChartView barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.btn_time_period;
      MaterialButton btnTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (btnTimePeriod == null) {
        break missingId;
      }

      id = R.id.gl_calendar;
      GridLayout glCalendar = ViewBindings.findChildViewById(rootView, id);
      if (glCalendar == null) {
        break missingId;
      }

      id = R.id.gl_weekdays;
      GridLayout glWeekdays = ViewBindings.findChildViewById(rootView, id);
      if (glWeekdays == null) {
        break missingId;
      }

      id = R.id.progress_daily;
      ProgressBar progressDaily = ViewBindings.findChildViewById(rootView, id);
      if (progressDaily == null) {
        break missingId;
      }

      id = R.id.progress_month;
      ProgressBar progressMonth = ViewBindings.findChildViewById(rootView, id);
      if (progressMonth == null) {
        break missingId;
      }

      id = R.id.progress_monthly;
      ProgressBar progressMonthly = ViewBindings.findChildViewById(rootView, id);
      if (progressMonthly == null) {
        break missingId;
      }

      id = R.id.progress_quarterly;
      ProgressBar progressQuarterly = ViewBindings.findChildViewById(rootView, id);
      if (progressQuarterly == null) {
        break missingId;
      }

      id = R.id.progress_weekly;
      ProgressBar progressWeekly = ViewBindings.findChildViewById(rootView, id);
      if (progressWeekly == null) {
        break missingId;
      }

      id = R.id.progress_yearly;
      ProgressBar progressYearly = ViewBindings.findChildViewById(rootView, id);
      if (progressYearly == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Here toolbar is the androidx.appcompat Toolbar; a MaterialToolbar in the layout would
      // still pass because it extends that class.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_daily_progress;
      TextView tvDailyProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyProgress == null) {
        break missingId;
      }

      id = R.id.tv_max_streak;
      TextView tvMaxStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxStreak == null) {
        break missingId;
      }

      id = R.id.tv_month_max_streak;
      TextView tvMonthMaxStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthMaxStreak == null) {
        break missingId;
      }

      id = R.id.tv_month_next;
      TextView tvMonthNext = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthNext == null) {
        break missingId;
      }

      id = R.id.tv_month_prev;
      TextView tvMonthPrev = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPrev == null) {
        break missingId;
      }

      id = R.id.tv_month_progress_percent;
      TextView tvMonthProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthProgressPercent == null) {
        break missingId;
      }

      id = R.id.tv_month_total_checkin;
      TextView tvMonthTotalCheckin = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTotalCheckin == null) {
        break missingId;
      }

      id = R.id.tv_month_year;
      TextView tvMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthYear == null) {
        break missingId;
      }

      id = R.id.tv_monthly_progress;
      TextView tvMonthlyProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyProgress == null) {
        break missingId;
      }

      id = R.id.tv_quarterly_progress;
      TextView tvQuarterlyProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterlyProgress == null) {
        break missingId;
      }

      id = R.id.tv_streak_days;
      TextView tvStreakDays = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakDays == null) {
        break missingId;
      }

      id = R.id.tv_total_days;
      TextView tvTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDays == null) {
        break missingId;
      }

      id = R.id.tv_weekly_progress;
      TextView tvWeeklyProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyProgress == null) {
        break missingId;
      }

      id = R.id.tv_yearly_progress;
      TextView tvYearlyProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyProgress == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the cast then requires the passed view to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityDailyCheckinDetailBinding((LinearLayout) rootView, barChart, btnTimePeriod,
          glCalendar, glWeekdays, progressDaily, progressMonth, progressMonthly, progressQuarterly,
          progressWeekly, progressYearly, toolbar, tvDailyProgress, tvMaxStreak, tvMonthMaxStreak,
          tvMonthNext, tvMonthPrev, tvMonthProgressPercent, tvMonthTotalCheckin, tvMonthYear,
          tvMonthlyProgress, tvQuarterlyProgress, tvStreakDays, tvTotalDays, tvWeeklyProgress,
          tvYearlyProgress);
    }
    // Resolves the last id tried before leaving the block; for example, a missing
    // tv_yearly_progress gives a message ending in id/tv_yearly_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
