/*
 * Computes each card's offsets from its adapter position alone. The column is the position modulo
 * spanCount, and integer shares of spacing split each gap between the two neighbouring cards so
 * that the gap adds up to spacing.
 */
package com.mivorio.dev759850.app974335;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spreads spacing pixels between the columns and rows of a grid of spanCount columns, and
 * around its outer edge too when includeEdge is true.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public SpacesItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // With spacing 25 and two columns, column 0 gets left 25 and right 12, and column 1
            // gets left 13 and right 25, so the middle gap is 12 + 13 = 25.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // With spacing 25 and three columns, the right offsets are 17, 9 and 0 and the left
            // offsets are 0, 8 and 16, so each gap is 17 + 8 or 9 + 16.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
