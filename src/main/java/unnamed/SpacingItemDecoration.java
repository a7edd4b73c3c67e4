/*
 * Gives every cell the same inset on all four sides, half the requested gap, so two neighbours
 * together leave the full gap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Leaves the given number of dp between the cells of a grid. */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int halfSpace;

    public SpacingItemDecoration(Context context, float dp) {
        // For 8 dp at density 2.0, round(8 * 2 / 2) gives 8 px per side, which makes 16 px between
        // cells.
        halfSpace = Math.round(dp * context.getResources().getDisplayMetrics().density / 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(halfSpace, halfSpace, halfSpace, halfSpace);
    }
}
