/*
 * Draws a horizontal divider line under RecyclerView items and pads every item. The constructor
 * turns a bit mask into inset, thickness, color, alpha and last-item settings, converting dp to
 * pixels once so drawing reuses fixed values. onDraw asks an ItemPairFilter about each visible
 * child, and that filter defers to shouldDivide. It then skips the final adapter item unless
 * drawLast is set.
 */
package io.super_.cart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ru.sysavik.cosmetic.R;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    public final float startInset;
    public final float endInset;
    public final float thickness;
    public final Paint paint;
    public final boolean drawFirst;
    public final boolean drawLast;
    public final int horizontalPadding;
    public final int verticalPadding;

    /** Every setting at its default, as the Kotlin callers' one-argument call asks. */
    public DividerDecoration(Context context) {
        // Passing -1 sets every flag bit, so this yields 16dp start and end insets, 1dp thickness,
        // the divider color attribute, full opacity, and drawLast forced to false.
        this(context, false, -1);
    }

    public DividerDecoration(Context context, boolean drawLast, int flags) {
        // Each bit of flags switches one optional setting on
        int inset = (flags & 8) != 0 ? 16 : 0;
        int thickness = 0;
        int color = (flags & 2) != 0 ? R.attr.ds_colorDividerPrimary : 0;
        thickness = (flags & 4) != 0 ? 1 : thickness;
        int startInset = (flags & 0x10) != 0 ? inset : 0;
        int endInset = (flags & 0x20) != 0 ? inset : 0;
        // Bit 0x100 overrides the caller's drawLast with false, so the one-argument constructor
        // never draws under the last item.
        drawLast = (flags & 0x100) != 0 ? false : drawLast;
        // Alpha is either 0 or 1, so without bit 0x400 the paint is fully transparent and its
        // lines cannot be seen.
        double alpha = (flags & 0x400) != 0 ? 1d : 0d;
        this.drawLast = drawLast;
        this.drawFirst = false;

        this.startInset = AndroidUtils.dpToPx(context, startInset);
        this.endInset = AndroidUtils.dpToPx(context, endInset);
        this.thickness = AndroidUtils.dpToPx(context, thickness);
        this.horizontalPadding = AndroidUtils.dpToPx(context, 0);
        this.verticalPadding = AndroidUtils.dpToPx(context, 0);

        Paint paint = new Paint();
        paint.setColor(AndroidUtils.resolveThemeAttribute(context, color));
        paint.setAlpha((int) (255d * alpha));
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // The stroke width equals the thickness, so each drawLine paints a band of that height
        // centered on its y.
        paint.setStrokeWidth(this.thickness);
        this.paint = paint;
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        ImageLoader.checkParamNotNull(canvas, "canvas");
        ImageLoader.checkParamNotNull(parent, "parent");
        ImageLoader.checkParamNotNull(state, "state");
        ItemPairFilter filter = new ItemPairFilter(parent, this);
        for (int index = 0; index < parent.getChildCount(); index++) {
            View view = parent.getChildAt(index);
            // The filter returns shouldDivide's answer for this child and the one after it; false
            // skips the child entirely.
            if (!((Boolean) filter.invoke(index, view))) {
                continue;
            }
            int count = state.getItemCount();

            final int pos = parent.getChildAdapterPosition(view);
            // Example: with 5 items, positions 0 to 3 pass and position 4 is drawn only when
            // drawLast is true.
            boolean notLast = pos < count - 1;
            if (notLast || drawLast) {
                // The save count is restored in finally, so an exception while drawing cannot
                // leave the translation applied to later children.
                int save = canvas.save();
                canvas.translate(0, this.verticalPadding);
                try {
                    final boolean isFirst = parent.getChildAdapterPosition(view) == 0;
                    if (isFirst && drawFirst) {
                        final float y = view.getTop() + thickness / 2;
                        canvas.drawLine(
                                view.getLeft() + startInset,
                                y,
                                view.getRight() - endInset,
                                y,
                                paint
                        );
                    }
                    // Subtracting half the thickness keeps the centered stroke inside the child:
                    // bottom 100 and thickness 3 give y 98.5, covering 97 to 100.
                    final float y = view.getBottom() - thickness / 2;
                    canvas.drawLine(
                            view.getLeft() + startInset,
                            y,
                            view.getRight() - endInset,
                            y,
                            paint
                    );
                } finally {
                    canvas.restoreToCount(save);
                }
            }
        }
    }

    @Override
    public final void getItemOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state
    ) {
        ImageLoader.checkParamNotNull(outRect, "outRect");
        ImageLoader.checkParamNotNull(view, "view");
        ImageLoader.checkParamNotNull(parent, "parent");
        ImageLoader.checkParamNotNull(state, "state");
        // Every item gets the same padding on all four sides regardless of its position or the
        // divider flags.
        outRect.set(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
        );
    }

    /**
     * Hook consulted through ItemPairFilter for each visible child; next is null when the child is
     * the last one on screen. Overriding it to return false suppresses that child's divider.
     */
    public boolean shouldDivide(
            @NonNull RecyclerView.ViewHolder holder,
            @Nullable RecyclerView.ViewHolder next
    ) {
        return true;
    }
}
