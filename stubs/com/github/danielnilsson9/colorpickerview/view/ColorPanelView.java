package com.github.danielnilsson9.colorpickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the colour picker view library's colour panel (not served by Maven Central): a
 * rectangle filled with its colour, in a thin grey frame.
 */
public class ColorPanelView extends View {
    private int color = Color.BLACK;
    private final Paint paint = new Paint();

    public ColorPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.GRAY);
        paint.setColor(color);
        canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, paint);
    }
}
