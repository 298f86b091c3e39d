/*
 * Gives every item the same inset on all four sides, whatever its position or column.
 */
package com.elnedor.mchet.widget.recycleview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for a four-column grid: every cell gets space px around it.
 */
public class HorizontalItemFourDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HorizontalItemFourDecoration(int space, Context context) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Neighbouring insets add up, so two adjacent cells end up 2 × space apart while the
        // RecyclerView's edges get a single space.
        outRect.set(space, space, space, space);
    }
}
