/*
 * A custom View that draws one bar per ChartData, spread evenly across its width. setData copies
 * the list, stores the scale and invalidates; onDraw reads both. Each bar's height is
 * value/maxValue of the chart area, capped at full height. The rounded percentage sits above each
 * bar and the label below.
 */
package com.ralverel.simple.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar chart: one labelled bar per value, scaled to maxValue, with the value as a percentage above it.
 */
public class BarChartView extends View {
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<ChartData> data = new ArrayList<>();
    private double maxValue = 1;

    public static class ChartData {
        public final String label;
        public final double value;

        public ChartData(String label, double value) {
            this.label = label;
            this.value = value;
        }
    }

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bar.setColor(Color.parseColor("#FF3F51B5"));
        text.setColor(Color.GRAY);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<ChartData> data, double maxValue) {
        this.data = new ArrayList<>(data);
        // A zero or negative maximum becomes 1, so the division in onDraw stays finite.
        this.maxValue = maxValue > 0 ? maxValue : 1;
        invalidate();
    }

    public List<ChartData> getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) return;
        // One line is 1.5 text heights, reserved once above the bars for percentages and once
        // below for labels.
        float line = text.getTextSize() * 1.5f;
        // Each item gets an equal slot, and its bar takes the middle half. Width 400 with 4 items
        // gives slot 100, bar from 25 to 75 within it.
        float slot = getWidth() / (float) data.size();
        float chartHeight = getHeight() - 2 * line;
        for (int i = 0; i < data.size(); i++) {
            ChartData d = data.get(i);
            float centre = slot * i + slot / 2;
            float top = line + chartHeight * (float) (1 - Math.min(d.value / maxValue, 1));
            canvas.drawRect(centre - slot / 4, top, centre + slot / 4, line + chartHeight, bar);
            // The percentage is value×100 whatever maxValue is, so 0.456 shows "46%".
            canvas.drawText(Math.round(d.value * 100) + "%", centre, top - line / 4, text);
            canvas.drawText(d.label, centre, getHeight() - line / 4, text);
        }
    }
}
