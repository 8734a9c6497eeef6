// Stand-in for persistent RecyclerView: the home page's outer list, a RecyclerView.
package com.stone.persistent.recyclerview.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ParentRecyclerView extends RecyclerView {

    public ParentRecyclerView(Context context) {
        super(context);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // RecyclerView ignores scrollTo; the home page calls scrollTo(0, 0) to go back to the top.
    @Override
    public void scrollTo(int x, int y) {
        if (x == 0 && y == 0) {
            scrollToPosition(0);
        } else {
            super.scrollTo(x, y);
        }
    }
}
