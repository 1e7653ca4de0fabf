/*
 * Gives each child present at inflation a click handler that records the child's index as the
 * position and passes it to the listener. setPosition works the other way, moving focus to the
 * child at that index.
 */
package com.milenor.lxtream.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The home menu: each child is an item, and a click reports its position. */
public class HomePage extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener listener;
    private int position;

    public HomePage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once after inflation, so children added later get no click handler.
        for (int i = 0; i < getChildCount(); i++) {
            // A final copy of i lets each lambda capture its own index.
            final int item = i;
            getChildAt(i).setOnClickListener(view -> {
                // The position is recorded even when no listener is set.
                position = item;
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
        }
    }

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Remembers the position and focuses its item. */
    public void setPosition(int position) {
        this.position = position;
        // getChildAt returns null for an index out of range, so a bad position throws
        // NullPointerException here.
        getChildAt(position).requestFocus();
    }

    public int getPosition() {
        return position;
    }
}
