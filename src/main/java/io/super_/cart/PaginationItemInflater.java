/*
 * Inflates the pagination row and packs its FrameLayout root, load-more button and progress
 * indicator into a PaginationItemBinding. The shared INSTANCE is passed around as a two-argument
 * function, and invoke simply forwards to inflate.
 */
package io.super_.cart;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class PaginationItemInflater extends Lambda<PaginationItemBinding> implements Function2<LayoutInflater, ViewGroup, PaginationItemBinding> {

    public static final PaginationItemInflater INSTANCE = new PaginationItemInflater();

    public PaginationItemInflater() {
        super(2);
    }

    public final PaginationItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ImageLoader.checkParamNotNull(layoutInflater, "layoutInflater");
        ImageLoader.checkParamNotNull(viewGroup, "parent");
        // The row is not attached to the parent here; the list attaches it itself.
        View inflate = layoutInflater.inflate(ru.sysavik.cosmetic.R.layout.item_pagination, viewGroup, false);
        // i holds the ID being looked up, so the error below names the first view that was not
        // found.
        int i = ru.sysavik.cosmetic.R.id.btnLoadMore;
        Button button = (Button) ViewBindings.findChildViewById(inflate, ru.sysavik.cosmetic.R.id.btnLoadMore);
        if (button != null) {
            i = ru.sysavik.cosmetic.R.id.cpiLoader;
            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(inflate, ru.sysavik.cosmetic.R.id.cpiLoader);
            if (circularProgressIndicator != null) {
                // The cast requires the layout's root to be a FrameLayout.
                return new PaginationItemBinding((FrameLayout) inflate, button, circularProgressIndicator);
            }
        }
        // Reached when either child view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final PaginationItemBinding invoke(LayoutInflater obj, ViewGroup obj2) {
        return inflate(obj, obj2);
    }
}
