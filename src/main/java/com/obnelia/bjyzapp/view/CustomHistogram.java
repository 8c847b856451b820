/*
 * Draws a horizontal bar for one count: a light grey rounded bar across the parent's content width
 * stands for the total, and a coloured rounded bar from the left covers progress/total of that
 * width. Colour, radius and text size are converted to pixels once in the constructor. onDraw
 * reads the parent's width on every draw, so the bar follows the container.
 */
package com.obnelia.bjyzapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 横向柱状图：灰色底条表示总数，彩色条按 progress/total 的比例画出同意的数量，
 * isShowText为true时在右端写出"同意数/总数"
 */

public class CustomHistogram extends View {

    private int progress;
    private boolean isShowText;
    private int barColor;
    private int total;
    private float radius;
    private LinearLayout parentView;

    private Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rectF = new RectF();

    /**
     * @param progress   同意的数量（人数或面积）
     * @param isShowText 是否显示"同意数/总数"
     * @param colorId    柱子颜色的资源id
     * @param total      总数
     * @param radius     柱子圆角，单位dp
     * @param parentView 柱状图所在的容器，柱子的满长度取它的内容宽度
     */
    public CustomHistogram(Context context, int progress, boolean isShowText, int colorId, int total,
                           int radius, LinearLayout parentView) {
        super(context);
        this.progress = progress;
        this.isShowText = isShowText;
        this.barColor = context.getResources().getColor(colorId);
        this.total = total;
        // The radius in pixels also serves as the right inset of the count text.
        this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius,
                context.getResources().getDisplayMetrics());
        this.parentView = parentView;
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float fullWidth = parentView.getWidth() - parentView.getPaddingLeft() - parentView.getPaddingRight();
        float height = getHeight();

        // 底条：总数
        barPaint.setColor(Color.parseColor("#EEEEEE"));
        rectF.set(0, 0, fullWidth, height);
        canvas.drawRoundRect(rectF, radius, radius, barPaint);

        // 彩色条：同意数所占的比例；总数为0时没有比例可画
        float ratio = total > 0 ? (float) progress / total : 0f;
        if (ratio > 0) {
            barPaint.setColor(barColor);
            rectF.set(0, 0, fullWidth * ratio, height);
            canvas.drawRoundRect(rectF, radius, radius, barPaint);
        }

        if (isShowText) {
            String text = progress + "/" + total;
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float x = fullWidth - textPaint.measureText(text) - radius;
            // Centres the text vertically: ascent is negative and descent positive, so with ascent
            // -14, descent 4 and height 40 the baseline is 20 - (-5) = 25.
            float y = height / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(text, x, y, textPaint);
        }
    }
}
