/* Stand-in for MPAndroidChart v3 (com.github.mikephil.charting.charts): draws each data set's bars horizontally (x from top to bottom, value from left to right), their values and a legend row, and reports taps on bars. */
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
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * Unlike MPAndroidChart's HorizontalBarChart, which builds on BarChart, this stub extends View
 * directly and never draws the description label or any axis label text. It also splits the value
 * axis into four fixed grid steps rather than computed label intervals.
 */
public class HorizontalBarChart extends View {

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private BarData data;
    private OnChartValueSelectedListener listener;
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean drawGridBackground;
    private boolean pinchZoom;
    private boolean fitBars;
    private int maxVisibleValueCount = 100;
    /** Share of each bar's length drawn so far (animateY runs it from 0 to 1). */
    private float phaseY = 1f;

    public HorizontalBarChart(Context context) {
        this(context, null);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        invalidate();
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

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    /** Values are written only while the chart holds fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    /** This chart does not zoom, so the setting is only kept. */
    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    /** Bars always keep half a bar of room at both ends here, so the setting is only kept. */
    public void setFitBars(boolean enabled) {
        this.fitBars = enabled;
    }

    /** Grows the bars from zero to full length over the given milliseconds. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** Pixel rectangle of the bar drawn for the entry. */
    public void getBarBounds(BarEntry e, RectF outputRect) {
        float half = data.getBarWidth() / 2f;
        float base = valueToPixel(Math.max(0f, yMin(axisLeft)), axisLeft);
        // Bounds always use the left axis, whatever axis the entry's data set depends on, while
        // MPAndroidChart uses the transformer of the set's own axis dependency.
        float end = valueToPixel(e.getY(), axisLeft);
        outputRect.set(Math.min(base, end), xToPixel(e.getX() - half), Math.max(base, end), xToPixel(e.getX() + half));
    }

    /** Pixel position of the entry's value end; recycle it through MPPointF.recycleInstance. */
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        YAxis yAxis = axis == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
        return MPPointF.getInstance(valueToPixel(e.getY(), yAxis), xToPixel(e.getX()));
    }

    private float contentLeft() {
        return getPaddingLeft() + 8 * density;
    }

    private float contentRight() {
        return getWidth() - getPaddingRight() - 40 * density;
    }

    private float contentTop() {
        return getPaddingTop() + 8 * density;
    }

    private float contentBottom() {
        return getHeight() - getPaddingBottom() - legendHeight();
    }

    private float legendHeight() {
        return (legend.getFormSize() + 12) * density;
    }

    private float yMin(YAxis axis) {
        if (axis.getAxisMinimum() != null) {
            return axis.getAxisMinimum();
        }
        return data == null ? 0f : Math.min(0f, data.getYMin());
    }

    private float yMax(YAxis axis) {
        float max = data == null ? 1f : data.getYMax();
        return max > yMin(axis) ? max : yMin(axis) + 1f;
    }

    private float valueToPixel(float value, YAxis axis) {
        float min = yMin(axis);
        float span = yMax(axis) - min;
        return contentLeft() + (value - min) / span * (contentRight() - contentLeft()) * phaseY;
    }

    private float xToPixel(float x) {
        float half = data.getBarWidth() / 2f;
        float min = data.getXMin() - half;
        float span = data.getXMax() + half - min;
        return contentTop() + (x - min) / span * (contentBottom() - contentTop());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, while MPAndroidChart shows its no-data text.
        if (data == null || data.getDataSetCount() == 0) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(contentLeft(), contentTop(), contentRight(), contentBottom(), paint);
        }
        drawAxes(canvas);
        int entryCount = 0;
        for (int d = 0; d < data.getDataSetCount(); d++) {
            entryCount += data.getDataSetByIndex(d).getValues().size();
        }
        paint.setTextSize(data.getValueTextSize() * density);
        paint.setTypeface(data.getValueTypeface());
        for (int d = 0; d < data.getDataSetCount(); d++) {
            IBarDataSet set = data.getDataSetByIndex(d);
            for (BarEntry e : set.getValues()) {
                getBarBounds(e, rect);
                if (drawBarShadow) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(contentLeft(), rect.top, contentRight(), rect.bottom, paint);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(rect, paint);
                if (entryCount < maxVisibleValueCount) {
                    // Values are written with String.valueOf and fixed colours, so a value of 5
                    // shows as "5.0", while MPAndroidChart formats them through the data set's
                    // value formatter and value text colour.
                    String text = String.valueOf(e.getY());
                    float textX = drawValueAboveBar ? rect.right + 4 * density
                            : rect.right - paint.measureText(text) - 4 * density;
                    paint.setColor(drawValueAboveBar ? Color.DKGRAY : Color.WHITE);
                    canvas.drawText(text, textX, rect.centerY() + paint.getTextSize() / 3f, paint);
                }
                if (set.isDrawIconsEnabled() && e.getIcon() != null) {
                    int size = (int) (16 * density);
                    int left = (int) (rect.right + 4 * density);
                    int top = (int) (rect.centerY() - size / 2f);
                    e.getIcon().setBounds(left, top, left + size, top + size);
                    e.getIcon().draw(canvas);
                }
            }
        }
        drawLegend(canvas);
    }

    private void drawAxes(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.GRAY);
        if (xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(contentLeft(), contentTop(), contentLeft(), contentBottom(), paint);
        }
        if (xAxis.isDrawGridLinesEnabled() && xAxis.getGranularity() > 0) {
            for (float x = data.getXMin(); x <= data.getXMax(); x += xAxis.getGranularity()) {
                float y = xToPixel(x);
                canvas.drawLine(contentLeft(), y, contentRight(), y, paint);
            }
        }
        if (axisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(contentLeft(), contentTop(), contentRight(), contentTop(), paint);
        }
        if (axisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(contentLeft(), contentBottom(), contentRight(), contentBottom(), paint);
        }
        if (axisLeft.isDrawGridLinesEnabled() || axisRight.isDrawGridLinesEnabled()) {
            for (int i = 1; i <= 4; i++) {
                float x = contentLeft() + (contentRight() - contentLeft()) * i / 4f;
                canvas.drawLine(x, contentTop(), x, contentBottom(), paint);
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        float form = legend.getFormSize() * density;
        float x = getPaddingLeft() + 8 * density;
        float top = contentBottom() + (legendHeight() - form) / 2f;
        paint.setTypeface(null);
        paint.setTextSize(11 * density);
        for (int d = 0; d < data.getDataSetCount(); d++) {
            IBarDataSet set = data.getDataSetByIndex(d);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            canvas.drawRect(x, top, x + form, top + form, paint);
            x += form + 4 * density;
            paint.setColor(Color.DKGRAY);
            canvas.drawText(set.getLabel(), x, top + form, paint);
            x += paint.measureText(set.getLabel()) + legend.getXEntrySpace() * density;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP || data == null || listener == null) {
            return super.onTouchEvent(event);
        }
        for (int d = 0; d < data.getDataSetCount(); d++) {
            List<BarEntry> values = data.getDataSetByIndex(d).getValues();
            for (BarEntry e : values) {
                getBarBounds(e, rect);
                // Only a tap inside a drawn bar selects it, and tapping the same bar again selects
                // it again. MPAndroidChart instead picks the nearest entry, draws a highlight, and
                // clears the selection when the same bar is tapped twice.
                if (rect.contains(event.getX(), event.getY())) {
                    listener.onValueSelected(e, new Highlight(e.getX(), e.getY(), d));
                    return true;
                }
            }
        }
        listener.onNothingSelected();
        return true;
    }
}
