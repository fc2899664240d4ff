/*
 * Fills a regular hexagon behind a TextView's text and compound drawables, and darkens the fill
 * while the view is pressed. onSizeChanged rebuilds the hexagon path whenever the size changes.
 * onDraw fills that path and then lets TextView draw on top. drawableStateChanged forces a redraw,
 * so press and release repaint the fill.
 */
package com.Galdator.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A home-page tile: its text (and any compound drawable) drawn on a pointy-top blue hexagon,
 * darker while pressed.
 */
public class HexagonView extends TextView {

    public interface OnHexagonViewClickListener {
        void onClick(View v);
    }

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mPath = new Path();
    private int mColor = 0xFF2E9BD6;

    public HexagonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    public void setOnHexagonClickListener(final OnHexagonViewClickListener listener) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A pointy-top hexagon with circumradius r is r·√3 wide and 2r tall, so this is the
        // largest r that fits both sides; for w=120, h=100: 120/1.732≈69.3 and 100/2=50, so r=50
        // and the hexagon is centred with side gaps.
        float r = Math.min(w / (float) Math.sqrt(3), h / 2f);
        mPath.reset();
        for (int i = 0; i < 6; i++) {
            // Starts at -90°, the top point; because screen y grows downward, each further 60°
            // step goes clockwise.
            double angle = Math.toRadians(60 * i - 90);
            float x = w / 2f + (float) (r * Math.cos(angle));
            float y = h / 2f + (float) (r * Math.sin(angle));
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = mColor;
        if (isPressed()) {
            float[] hsv = new float[3];
            Color.colorToHSV(mColor, hsv);
            // Cuts HSV brightness by 20% but keeps hue, saturation and the original alpha.
            hsv[2] *= 0.8f;
            color = Color.HSVToColor(Color.alpha(mColor), hsv);
        }
        mPaint.setColor(color);
        canvas.drawPath(mPath, mPaint);
        // Called after the fill so the text and drawables are drawn over the hexagon, not hidden
        // by it.
        super.onDraw(canvas);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // A press change alone does not redraw the view; without this, onDraw would not re-check
        // isPressed and the colour would not change.
        invalidate();
    }
}
