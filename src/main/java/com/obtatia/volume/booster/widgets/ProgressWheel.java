package com.obtatia.volume.booster.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circular rim with an arc over it that grows one degree at each incrementProgress.
 */
public class ProgressWheel extends View
{

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    // Written by the splash's background threads and read when drawing.
    private volatile int progress;

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp in pixels, so 16 px at density 2.
        float width = 8 * getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(width);
        rimPaint.setColor(Color.GRAY);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(width);
        barPaint.setColor(Color.WHITE);
    }

    /**
     * Adds one degree of 360; safe to call off the UI thread.
     */
    public void incrementProgress() {
        progress++;
        // postInvalidate rather than invalidate, because callers may be on another thread.
        postInvalidate();
    }

    public void setRimColor(int color) {
        rimPaint.setColor(color);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the whole stroke inside the view; without it the
        // outer half would be clipped at the edges.
        float inset = rimPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        // Starts at the top and sweeps clockwise; progress is not capped, and a sweep of 360 or
        // more draws the full circle.
        canvas.drawArc(bounds, -90, progress, false, barPaint);
    }
}
