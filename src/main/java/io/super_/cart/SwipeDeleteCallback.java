/*
 * Swipe-to-delete support for cart rows through ItemTouchHelper. getMovementFlags lets only
 * holders whose item is a CartListItem.ProductItem move, and onChildDraw paints a tinted
 * background and a trash icon in the strip that a left swipe uncovers. onSwiped removes the swiped
 * product through the CartController's fragment, or, while swipeEnabled is false, redraws the row
 * through the adapter so it returns to place. The constructor resolves the icon, colours and
 * margin once, and the draw code reuses them on every frame.
 */
package io.super_.cart;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.ext.RecyclerViewExtKt;
import ru.sysavik.cosmetic.feature.cart.ui.CartController;
import ru.sysavik.cosmetic.feature.cart.ui.CartFragment;

/**
 * Настройки свайпа карточек
 */
public abstract class SwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {

    public final RecyclerView.Adapter<?> adapter;
    /**
     * Erasing paint: the constructor sets CLEAR mode, so drawing with it makes the covered pixels
     * transparent.
     */
    public final Paint clearPaint;
    public final ColorDrawable background;
    public final Drawable deleteIcon;
    /**
     * The icon size is read once from the drawable's intrinsic size and fixes the icon's bounds in
     * onChildDraw.
     */
    public final int iconHeight;
    public final int iconWidth;
    /**
     * Gap in pixels between the row's right edge and the icon's right edge.
     */
    public final int iconMargin;

    /**
     * Read by isItemViewSwipeEnabled and onSwiped; while it is false, touch starts no swipes, and
     * any swipe that does complete is undone.
     */
    public boolean swipeEnabled = true;

    /**
     * @param context context
     * @param adapter инстанс адаптера
     */
    public SwipeDeleteCallback(Context context, RecyclerView.Adapter<?> adapter) {
        // Rows are not dragged; they are swiped to the left to delete them.
        super(0, ItemTouchHelper.LEFT);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
        Drawable deleteIcon1 =
                AndroidUtils.getDrawableCompat(context, R.drawable.ic_trash);
        deleteIcon1.setTint(AndroidUtils.resolveThemeAttribute(context, R.attr.ds_colorIconPrimary));
        deleteIcon = deleteIcon1;
        background = new ColorDrawable(AndroidUtils.resolveThemeAttribute(context, R.attr.ds_colorButtonSecondaryActive));
        Paint clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = clearPaint;
        this.iconWidth = deleteIcon.getIntrinsicWidth();
        this.iconHeight = deleteIcon.getIntrinsicHeight();
        iconMargin = AndroidUtils.dpToPx(context, 24);
    }

    /**
     * Параметры свайпа
     * @param recyclerView recyclerView
     * @param viewHolder viewHolder
     * @return параметры свайпа
     */
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        int flags;
        if (viewHolder instanceof AdapterDelegateViewBindingViewHolder
                && (((AdapterDelegateViewBindingViewHolder<?, ?>) viewHolder).getItem() instanceof CartListItem.ProductItem)) {
            // SimpleCallback returns the directions given to its constructor unless a subclass
            // overrides these methods: no drag directions, and LEFT for swipe.
            final int dragFlags = getDragDirs(recyclerView, viewHolder);
            final int swipeFlags = getSwipeDirs(recyclerView, viewHolder);
            final int totalFlags = dragFlags | swipeFlags;

            // Packs the drag directions into bits 16 and up, the swipe ones into bits 8 and up, and their OR into the low byte.
            // Each must fit in 8 bits or the fields overlap. For e = 0 and d = 4 the result is
            // 0x0404.
            flags = dragFlags << 16 | swipeFlags << 8 | totalFlags << 0;
        } else {
            // Zero flags mean ItemTouchHelper neither drags nor swipes rows that are not products.
            flags = 0;
        }
        return flags;
    }

    /**
     * Описание действия при свайпе
     * @param canvas canvas
     * @param recyclerView recyclerView
     * @param viewHolder viewHolder
     * @param dX dX
     * @param dY dY
     * @param actionState actionState
     * @param isCurrentlyActive isCurrentlyActive
     */
    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        final View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
        // A dX of zero with no active touch means the row is back at rest, after a cancelled or
        // finished swipe animation.
        final boolean isCanceled = dX == 0F && !isCurrentlyActive;

        if (isCanceled) {
            // The strip from right + dX to the right edge is erased with clearPaint, the row is
            // drawn by the default code, and the background and icon are skipped.
            canvas.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), clearPaint);
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }

        if (viewHolder instanceof AdapterDelegateViewBindingViewHolder
                && (((AdapterDelegateViewBindingViewHolder<?, ?>) viewHolder).getItem() instanceof CartListItem.ProductItem)) {
            // Clipping to the uncovered strip keeps the background and icon out of the row's own
            // area; for a right edge of 1080 and a dX of -300, the strip spans x 780 to 1080.
            canvas.clipRect(itemView.getRight() + (int)dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());

            final int itemHeight = itemView.getBottom() - itemView.getTop();
            background.setBounds(itemView.getRight()  + (int)dX,itemView.getTop(), itemView.getRight(), itemView.getBottom());
            background.draw(canvas);
            // Centres the icon vertically: for top 100, bottom 300 and a 48 px icon, deleteTop is
            // 100 + 100 - 24 = 176.
            final int deleteTop = itemView.getTop() + (itemHeight / 2) - iconHeight / 2;
            // The icon is pinned iconMargin from the right edge whatever dX is, so it shows only
            // once the clipped strip is wide enough to reach it.
            final int deleteLeft = itemView.getRight() - iconMargin - iconWidth;
            deleteIcon.setBounds(deleteLeft, deleteTop, deleteLeft + iconWidth, deleteTop + iconHeight);
            deleteIcon.draw(canvas);
        }

        // The default drawing then moves the row by dX and dY.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Обработчик перемещения позиции на другую
     * @param recyclerView recyclerView
     * @param viewHolder viewHolder
     * @param target target
     */
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Always false, so rows are never reordered.
        return false;
    }

    /**
     * Обработчик свайпа объекта
     * @param viewHolder viewHolder
     */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Rows whose data is not a ProductItem fall through with nothing done.
        final Object extractHolderData = RecyclerViewExtKt.extractHolderData(viewHolder);
        final CartListItem.ProductItem productItem =
                extractHolderData instanceof CartListItem.ProductItem ? (CartListItem.ProductItem) extractHolderData : null;
        if (productItem != null) {
            if (swipeEnabled) {
                final CartProduct cartProduct = productItem.getCartProduct();
                // this is cast to CartController, so removal works only when the callback is a
                // CartController.
                final CartController controller = ((CartController) this);
                Intrinsics.checkNotNullParameter(cartProduct, "product");
                controller.fragment.removeProduct(cartProduct);
            } else {
                final RecyclerView.Adapter<?> itemAdapter = adapter;
                // notifyItemChanged rebinds the row at its adapter position, which brings the
                // swiped-away view back.
                final int position = viewHolder.getAdapterPosition();
                itemAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Разрешён ли свайп
     * @return значение swipeEnabled
     */
    @Override
    public final boolean isItemViewSwipeEnabled() {
        // ItemTouchHelper checks this before it starts a swipe from touch, so false blocks new
        // swipes on every row.
        return swipeEnabled;
    }
}
