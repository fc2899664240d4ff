package com.Galdator.Widget.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: shows a few items around the selected one, which sits between two lines in the
 * middle. A vertical drag moves the items, from the first to the last; on release they snap so
 * one item is centred and the listener is told its index.
 */
public class LoopView extends View {

    /**
     * Rows the default height fits. An odd count leaves one row in the middle with three above and
     * three below.
     */
    private static final int VISIBLE_COUNT = 7;

    private List<String> mItems = new ArrayList<String>();
    private OnItemSelectedListener mListener;
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mLinePaint = new Paint();
    private int mItemHeight;
    /** Scroll position in pixels: item i is centred when mOffset == i * mItemHeight. */
    private int mOffset;
    private float mLastY;
    private Scroller mScroller;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0xFFD5D5D5);
        setTextSize(16);
    }

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setItems(List<String> items) {
        // Keeps the caller's list itself and leaves the offset as it was; setInitPosition chooses
        // the shown item.
        mItems = items;
        invalidate();
    }

    public void setInitPosition(int position) {
        mScroller.forceFinished(true);
        removeCallbacks(mSettle);
        // Any snap in progress is stopped first so it cannot overwrite this position.
        mOffset = position * mItemHeight;
        invalidate();
    }

    /** @param size text size in sp */
    public void setTextSize(float size) {
        // The selected index is taken before the row height changes, so the same item stays
        // centred. It is 0 while no height is set yet (the constructor call).
        int index = mItemHeight > 0 ? Math.round(mOffset / (float) mItemHeight) : 0;
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        // E.g. 16sp at scaled density 2 is 32px text and 76px rows.
        mItemHeight = (int) (mTextPaint.getTextSize() * 2.4f); // two lines of text
        mOffset = index * mItemHeight;
        requestLayout();
        invalidate();
    }

    /** Keeps the selected item within the list: the wheel ends at the first and last item. */
    public void setNotLoop() {
        mOffset = Math.max(0, Math.min(mOffset, maxOffset()));
        invalidate();
    }

    private int maxOffset() {
        // An empty list gives 0, so the wheel cannot move.
        return Math.max(0, mItems.size() - 1) * mItemHeight;
    }

    /** Index of the item nearest the middle. */
    private int selectedIndex() {
        // Clamped to a valid index. With an empty list this is still 0.
        return Math.max(0, Math.min(Math.round(mOffset / (float) mItemHeight), mItems.size() - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for seven rows; the parent's spec may cap it.
        int height = resolveSize(mItemHeight * VISIBLE_COUNT, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);
        int size = mItems.size();
        if (size == 0) {
            return;
        }
        // Row at or above the middle. floor keeps this right while the offset is between two rows.
        int first = (int) Math.floor(mOffset / (float) mItemHeight);
        // Shift from the text's vertical centre to its baseline, so each item is centred on its y.
        float baseline = -(mTextPaint.ascent() + mTextPaint.descent()) / 2f;
        // Three rows each side plus one spare, so rows partly scrolled in at the edges are drawn
        // too.
        for (int i = first - VISIBLE_COUNT / 2 - 1; i <= first + VISIBLE_COUNT / 2 + 1; i++) {
            if (i < 0 || i >= size) {
                continue;
            }
            // Centre of row i. E.g. with rows 60px high, mOffset 150 and i = 3, it is 30px below
            // the middle.
            float y = centerY + i * mItemHeight - mOffset;
            // Only the row between the two lines is drawn dark.
            mTextPaint.setColor(Math.abs(y - centerY) < mItemHeight / 2f ? 0xFF313131 : 0xFFAFAFAF);
            canvas.drawText(mItems.get(i), getWidth() / 2f, y + baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                removeCallbacks(mSettle);
                mLastY = event.getY();
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging up (y falling) raises the offset and brings later items up.
                mOffset += (int) (mLastY - event.getY());
                mLastY = event.getY();
                // Clamped on every move, so the wheel stops at the first and last item.
                mOffset = Math.max(0, Math.min(mOffset, maxOffset()));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                snap();
                break;
        }
        // Every event is consumed, so the whole gesture comes to this view.
        return true;
    }

    /** Moves to the nearest item, then reports it. */
    private void snap() {
        // Nearest multiple of the row height. E.g. rows 60px and offset 100 give 120.
        int target = Math.round(mOffset / (float) mItemHeight) * mItemHeight;
        if (target == mOffset) {
            // Reported only once the offset sits exactly on a row.
            if (mListener != null && !mItems.isEmpty()) {
                mListener.onItemSelected(selectedIndex());
            }
            return;
        }
        // A 200 ms animation from the current offset to the target; only the y values are used.
        mScroller.startScroll(0, mOffset, 0, target - mOffset, 200);
        postOnAnimation(mSettle);
    }

    /** Runs the snap frame by frame; when it ends, snaps (or reports, once snapped). */
    private Runnable mSettle = new Runnable() {
        @Override
        public void run() {
            if (mScroller.computeScrollOffset()) {
                mOffset = mScroller.getCurrY();
                invalidate();
                postOnAnimation(this);
            } else {
                // The scroller ends on the target, so this second snap finds the wheel aligned and
                // reports.
                snap();
            }
        }
    };
}
