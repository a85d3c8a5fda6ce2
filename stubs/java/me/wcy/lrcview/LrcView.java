// Stand-in for LrcView (me.wcy.lrcview), not served by Maven Central: only the members this app calls.
package me.wcy.lrcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Shows the lines of an LRC lyric, the line of the current time highlighted in the middle. */
public class LrcView extends View {
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d{1,2}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");
    private final List<Long> times = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int current = -1;

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    /** Parses lines like "[01:02.30]text" (one or more time tags, then the text); other lines are skipped. */
    public void loadLrc(String lrc) {
        Map<Long, String> lines = new TreeMap<>();
        for (String line : lrc == null ? new String[0] : lrc.split("\\r?\\n")) {
            Matcher tag = TIME_TAG.matcher(line);
            List<Long> lineTimes = new ArrayList<>();
            int end = 0;
            while (tag.find() && tag.start() == end) {
                long ms = (Long.parseLong(tag.group(1)) * 60 + Long.parseLong(tag.group(2))) * 1000;
                if (tag.group(3) != null) ms += Math.round(Double.parseDouble("0." + tag.group(3)) * 1000);
                lineTimes.add(ms);
                end = tag.end();
            }
            for (Long time : lineTimes) lines.put(time, line.substring(end).trim());
        }
        times.clear();
        texts.clear();
        times.addAll(lines.keySet());
        texts.addAll(lines.values());
        current = -1;
        invalidate();
    }

    /** Highlights the last line whose time (ms) is not after the given time. */
    public void updateTime(long time) {
        int line = -1;
        for (int i = 0; i < times.size() && times.get(i) <= time; i++) line = i;
        if (line != current) {
            current = line;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float lineHeight = paint.getFontSpacing() * 1.6f;
        // Jumps straight to the current line, without LrcView's scroll animation; with no lines
        // nothing is drawn, where LrcView shows its label text.
        float y = getHeight() / 2f - Math.max(current, 0) * lineHeight;
        for (int i = 0; i < texts.size(); i++, y += lineHeight) {
            paint.setColor(i == current ? Color.parseColor("#1976D2") : Color.GRAY);
            canvas.drawText(texts.get(i), getWidth() / 2f, y, paint);
        }
    }
}
