package com.github.danielnilsson9.colorpickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the colour picker view library (not served by Maven Central): a small working
 * picker. It draws a saturation and brightness area for the chosen hue, with a hue bar beside it;
 * touching either picks a colour (keeping the alpha that was set) and reports it to the listener.
 */
public class ColorPickerView extends View {

    public interface OnColorChangedListener {
        void onColorChanged(int newColor);
    }

    private static final int[] HUES = {Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED};

    private final float[] hsv = {0f, 0f, 1f};
    private int alpha = 0xFF;
    private OnColorChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    public void setColor(int color) {
        setColor(color, false);
    }

    public void setColor(int color, boolean callback) {
        alpha = Color.alpha(color);
        Color.colorToHSV(color, hsv);
        invalidate();
        if (callback && listener != null) {
            listener.onColorChanged(getColor());
        }
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    /** The saturation and brightness area: all but the hue bar on the right. */
    private RectF area() {
        return new RectF(getPaddingLeft(), getPaddingTop(), hueBar().left - getWidth() / 20f, getHeight() - getPaddingBottom());
    }

    private RectF hueBar() {
        float right = getWidth() - getPaddingRight();
        return new RectF(right - getWidth() / 8f, getPaddingTop(), right, getHeight() - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF area = area();
        RectF bar = hueBar();
        int pureHue = Color.HSVToColor(new float[] {hsv[0], 1f, 1f});
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new LinearGradient(area.left, 0, area.right, 0, Color.WHITE, pureHue, Shader.TileMode.CLAMP));
        canvas.drawRect(area, paint);
        paint.setShader(new LinearGradient(0, area.top, 0, area.bottom, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(area, paint);
        paint.setShader(new LinearGradient(0, bar.top, 0, bar.bottom, HUES, null, Shader.TileMode.CLAMP));
        canvas.drawRect(bar, paint);
        // Markers: a ring on the picked point and a line across the hue bar at the picked hue.
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getWidth() / 100f + 2);
        paint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(area.left + hsv[1] * area.width(), area.top + (1 - hsv[2]) * area.height(), getWidth() / 40f + 4, paint);
        float hueY = bar.top + (1 - hsv[0] / 360f) * bar.height();
        paint.setColor(Color.BLACK);
        canvas.drawLine(bar.left, hueY, bar.right, hueY, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return true;
        }
        RectF area = area();
        RectF bar = hueBar();
        float y = fraction(event.getY(), area.top, area.height());
        // Each event picks its panel by its own x, so a drag can cross from the area into the hue
        // bar. The library keeps a drag in the panel where it began.
        if (event.getX() >= bar.left) {
            hsv[0] = 360f * (1 - y);
        } else {
            hsv[1] = fraction(event.getX(), area.left, area.width());
            hsv[2] = 1 - y;
        }
        invalidate();
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
        return true;
    }

    private static float fraction(float position, float start, float length) {
        return Math.max(0f, Math.min(1f, (position - start) / length));
    }
}
