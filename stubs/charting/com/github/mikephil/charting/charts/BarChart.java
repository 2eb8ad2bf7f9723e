// Stand-in written for this project from its caller (charts/BarChartView.kt): a plain View that
// keeps the data and settings it is given and draws plain bars. It is not the real chart library.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Bars (grouped side by side once groupBars is called) over the x range of the x axis, values from
 * the left axis's minimum up; the legend along the top, x labels below. A tap on a bar shows the
 * marker over it.
 */
public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    /**
     * Only an enabled flag is kept and onDraw never uses it, whereas the library draws the
     * description text at the lower right by default.
     */
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private MarkerView marker;
    private int highlightedSet = -1;
    private BarEntry highlighted;
    private boolean grouped;
    private float groupFromX, groupSpace, barSpace;
    private boolean drawGridBackground, drawBorders, drawMarkers = true, drawValueAboveBar = true;
    private float phase = 1f;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public BarData getData() {
        return data;
    }

    public BarData getBarData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
    }

    public void setDrawBorders(boolean draw) {
        drawBorders = draw;
    }

    public void setDrawMarkers(boolean draw) {
        drawMarkers = draw;
    }

    public void setDrawValueAboveBar(boolean above) {
        drawValueAboveBar = above;
    }

    /** Bars grow to their height over the longer of the two durations. */
    public void animateXY(int durationX, int durationY) {
        // One phase grows bar heights only, over the longer duration; the library runs separate x
        // and y phases over durationX and durationY.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(Math.max(durationX, durationY));
        animator.addUpdateListener(it -> {
            phase = (float) it.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Entry i of every series goes into group i, from fromX on, one group after another. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // The library's groupBars rewrites the entries' x values and throws without data or with
        // fewer than two series; here the settings are only kept, applied in bar() and unchecked.
        grouped = true;
        groupFromX = fromX;
        this.groupSpace = groupSpace;
        this.barSpace = barSpace;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data != null && event.getAction() == MotionEvent.ACTION_UP) {
            highlighted = null;
            for (int set = 0; set < data.dataSets.size(); set++) {
                for (BarEntry entry : data.dataSets.get(set).entries) {
                    RectF bar = bar(set, entry);
                    if (event.getX() >= bar.left && event.getX() <= bar.right) {
                        highlightedSet = set;
                        highlighted = entry;
                    }
                }
            }
            if (highlighted != null && marker != null) marker.refreshContent(highlighted);
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this stub draws nothing, whereas the library's chart draws its no-data
        // text.
        if (data == null || getWidth() == 0) return;
        RectF plot = plot();
        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(plot, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(dp(legend.textSize));
        paint.setTypeface(legend.typeface);
        float x = dp(legend.xOffset);
        float y = dp(legend.yOffset);
        for (BarDataSet set : data.dataSets) {
            paint.setColor(set.color);
            canvas.drawRect(x, y, x + dp(8), y + dp(8), paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(set.label, x + dp(10), y + dp(8), paint);
            x += dp(18) + paint.measureText(set.label);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(9));
        for (int set = 0; set < data.dataSets.size(); set++) {
            for (BarEntry entry : data.dataSets.get(set).entries) {
                RectF bar = bar(set, entry);
                paint.setColor(data.dataSets.get(set).color);
                canvas.drawRect(bar, paint);
                if (data.drawValues) {
                    paint.setColor(Color.DKGRAY);
                    float textY = drawValueAboveBar ? bar.top - dp(2) : bar.top + dp(10);
                    canvas.drawText(format(data.valueFormatter, entry.y), bar.centerX(), textY, paint);
                }
            }
        }
        drawAxes(canvas, plot);
        if (drawMarkers && marker != null && highlighted != null) {
            RectF bar = bar(highlightedSet, highlighted);
            marker.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
            canvas.save();
            canvas.translate(bar.centerX() - marker.getWidth() / 2f, bar.top - marker.getHeight());
            marker.draw(canvas);
            canvas.restore();
        }
    }

    private void drawAxes(Canvas canvas, RectF plot) {
        paint.setColor(Color.GRAY);
        if (xAxis.isEnabled()) {
            paint.setTypeface(xAxis.typeface);
            // Granularity sets the label step even when isGranularityEnabled is false; the library
            // applies it only when enabled.
            float step = xAxis.granularity > 0 ? xAxis.granularity : 1f;
            for (float at = (float) Math.ceil(minX()); at < maxX(); at += step) {
                float px = toX(plot, at + (xAxis.centerAxisLabels ? step / 2 : 0));
                canvas.drawText(format(xAxis.valueFormatter, at), px, plot.bottom + dp(14), paint);
                if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(px, plot.top, px, plot.bottom, paint);
            }
            if (xAxis.isDrawAxisLineEnabled()) canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled()) continue;
            float edge = axis == axisLeft ? plot.left : plot.right;
            paint.setTypeface(axis.typeface);
            paint.setTextAlign(axis == axisLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            // Both axes get five ticks over the left axis's range, where the library gives each
            // axis its own range and six labels by default.
            for (int tick = 0; tick <= 4; tick++) {
                float value = minY() + (maxY() - minY()) * tick / 4;
                float py = plot.bottom - plot.height() * tick / 4;
                canvas.drawText(format(axis.valueFormatter, value), edge + (axis == axisLeft ? -dp(2) : dp(2)), py, paint);
                if (axis.isDrawGridLinesEnabled()) canvas.drawLine(plot.left, py, plot.right, py, paint);
            }
            if (axis.isDrawAxisLineEnabled()) canvas.drawLine(edge, plot.top, edge, plot.bottom, paint);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(plot, paint);
        }
    }

    /** Where bars go: below the legend, above the x labels, right of the left axis labels. */
    private RectF plot() {
        return new RectF(dp(36), dp(legend.yOffset) + dp(24), getWidth() - dp(8), getHeight() - dp(20));
    }

    /** The rectangle of an entry of series set, at its full height times the animation phase. */
    private RectF bar(int set, BarEntry entry) {
        RectF plot = plot();
        float start = grouped
                ? groupFromX + entry.x * data.getGroupWidth(groupSpace, barSpace) + groupSpace / 2 + set * (data.barWidth + barSpace) + barSpace / 2
                : entry.x - data.barWidth / 2;
        float top = plot.bottom - (entry.y - minY()) / (maxY() - minY()) * plot.height() * phase;
        return new RectF(toX(plot, start), top, toX(plot, start + data.barWidth), plot.bottom);
    }

    private float toX(RectF plot, float x) {
        return plot.left + (x - minX()) / (maxX() - minX()) * plot.width();
    }

    private float minX() {
        return Float.isNaN(xAxis.axisMinimum) ? 0f : xAxis.axisMinimum;
    }

    private float maxX() {
        if (!Float.isNaN(xAxis.axisMaximum) && xAxis.axisMaximum > minX()) return xAxis.axisMaximum;
        float max = minX() + 1;
        for (BarDataSet set : data.dataSets) for (BarEntry entry : set.entries) max = Math.max(max, entry.x + 1);
        return max;
    }

    private float minY() {
        return Float.isNaN(axisLeft.axisMinimum) ? 0f : axisLeft.axisMinimum;
    }

    private float maxY() {
        // Any set axisMaximum is ignored and no top spacing is added, unlike the library.
        float max = minY() + 1;
        for (BarDataSet set : data.dataSets) for (BarEntry entry : set.entries) max = Math.max(max, entry.y);
        return max;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private static String format(ValueFormatter formatter, float value) {
        return formatter != null ? formatter.getFormattedValue(value) : String.valueOf(value);
    }
}
