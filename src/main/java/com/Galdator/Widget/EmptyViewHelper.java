package com.Galdator.Widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Gives a list an empty-state view (text and hint) that takes the list's place while its
 * adapter is empty; tapping it calls the listener (e.g. to reload). Building a helper again for
 * the same list reuses the view already attached.
 */
public class EmptyViewHelper {

    public interface EmptyViewListener {
        void sendOnClick();
    }

    private TextView mText;
    private TextView mHint;

    public EmptyViewHelper(ListView listView, final EmptyViewListener listener) {
        // The cast expects any empty view already on this list to be the LinearLayout built here.
        // A reused one keeps its texts and gets a new click listener.
        LinearLayout emptyView = (LinearLayout) listView.getEmptyView();
        if (emptyView == null) {
            emptyView = new LinearLayout(listView.getContext());
            emptyView.setOrientation(LinearLayout.VERTICAL);
            emptyView.setGravity(Gravity.CENTER);
            TextView text = new TextView(listView.getContext());
            text.setTextSize(16);
            text.setTextColor(0xFF666666);
            text.setGravity(Gravity.CENTER);
            text.setText("暂无数据");
            emptyView.addView(text);
            TextView hint = new TextView(listView.getContext());
            hint.setTextSize(13);
            hint.setTextColor(0xFF999999);
            hint.setGravity(Gravity.CENTER);
            hint.setText("点击重新加载");
            emptyView.addView(hint);
            // Same place and size as the list; the list view hides one of the two at a time.
            ViewGroup parent = (ViewGroup) listView.getParent();
            // Needs the list to be attached to a parent already. The view is inserted right after
            // the list.
            parent.addView(emptyView, parent.indexOfChild(listView) + 1, listView.getLayoutParams());
            listView.setEmptyView(emptyView);
        }
        // Child 0 is the main text and child 1 the hint, in the order they were added above.
        mText = (TextView) emptyView.getChildAt(0);
        mHint = (TextView) emptyView.getChildAt(1);
        // Replaces any earlier listener, so the listener given to the latest helper is the one
        // called.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.sendOnClick();
                }
            }
        });
    }

    /**
     * @param imageRes unused (callers pass 0: no image)
     * @param text     main text
     * @param hint     smaller text below it
     */
    public void SetViewVText(int imageRes, String text, String hint) {
        mText.setText(text);
        mHint.setText(hint);
    }
}
