package com.telrevan.www.tuner_supermen.Tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The dial of the general tuner. Turning it round its centre changes the value by one for every
 * angleRate degrees, within min..max; the FrequencyListener hears the value when the finger is
 * lifted. A tap that does not change the value goes to the TempListener instead.
 */
public class TempControlView extends View {

    public interface FrequencyListener {
        void onFrequencyChanged(int frequency);
    }

    public interface TempListener {
        void onTempChanged(int temp);
    }

    public int minTemp;
    public int maxTemp = 1;
    public int temp;
    // Degrees of turn for one Hz.
    public int angleRate = 1;
    public boolean canRotate;
    public FrequencyListener frequencyListener;
    public TempListener tempListener;

    // The drag in progress: the value when it began, the angle last seen and the angle turned since.
    public int downTemp;
    public float lastAngle;
    public float turnedAngle;
    public boolean turned;

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TempControlView(Context context) {
        super(context);
    }

    public TempControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TempControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAngleRate(int angleRate) {
        this.angleRate = angleRate;
    }

    public void initTemp(int minTemp, int maxTemp, int temp) {
        this.minTemp = minTemp;
        this.maxTemp = maxTemp;
        setTemp(temp);
    }

    public void setCanRotate(boolean canRotate) {
        this.canRotate = canRotate;
    }

    public void setOnTempChangeListener(FrequencyListener frequencyListener) {
        this.frequencyListener = frequencyListener;
    }

    public void setOnClickListener(TempListener tempListener) {
        this.tempListener = tempListener;
    }

    public int getTemp() {
        return temp;
    }

    public void setTemp(int temp) {
        this.temp = Math.max(minTemp, Math.min(maxTemp, temp));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF37474F);
        canvas.drawCircle(cx, cy, radius, paint);

        // 60 ticks round the dial, every fifth one longer.
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
        for (int i = 0; i < 60; i++) {
            float length = i % 5 == 0 ? radius * 0.15f : radius * 0.07f;
            canvas.save();
            canvas.rotate(i * 6, cx, cy);
            canvas.drawLine(cx, cy - radius, cx, cy - radius + length, paint);
            canvas.restore();
        }

        // The pointer turns with the value, angleRate degrees a Hz.
        paint.setColor(0xFFFF7043);
        paint.setStrokeWidth(8);
        canvas.save();
        canvas.rotate((temp - minTemp) * angleRate % 360, cx, cy);
        canvas.drawLine(cx, cy - radius * 0.8f, cx, cy - radius * 0.5f, paint);
        canvas.restore();

        paint.setStrokeWidth(0);
        paint.setColor(Color.WHITE);
        paint.setTextSize(radius * 0.35f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(temp + " HZ", cx, cy + paint.getTextSize() / 3, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float angle = (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTemp = temp;
                lastAngle = angle;
                turnedAngle = 0;
                turned = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (canRotate) {
                    // The step is taken the short way round, so crossing ±180° keeps adding up.
                    float step = angle - lastAngle;
                    if (step > 180) step -= 360;
                    if (step < -180) step += 360;
                    lastAngle = angle;
                    turnedAngle += step;
                    int newTemp = downTemp + Math.round(turnedAngle / angleRate);
                    if (newTemp != temp) {
                        setTemp(newTemp);
                        turned = true;
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (turned) {
                    if (frequencyListener != null) frequencyListener.onFrequencyChanged(temp);
                } else if (tempListener != null) {
                    tempListener.onTempChanged(temp);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
